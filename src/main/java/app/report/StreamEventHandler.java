/*
 * Turns one stream event into an EventRecord and starts an EventReportTask for a one-item batch.
 * It adds session data for "oper" events. Build the handler with the event fields, then call
 * handle.
 */
package app.report;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class StreamEventHandler {
    private String appId;
    private String type;
    private String event;
    private String properties;
    private long eventTime;


    public StreamEventHandler(String appId, String type, String event, String properties, long eventTime) {
        this.appId = appId;
        this.type = type;
        this.event = event;
        this.properties = properties;
        this.eventTime = eventTime;
    }

    public void handle() {
        Logger2.info("StreamEventHandler", "Begin to handle stream events...");
        EventRecord eventRecord = new EventRecord();
        eventRecord.setEvent(event);
        eventRecord.setType(type);
        eventRecord.setProperties(properties);
        eventRecord.setEventTime(String.valueOf(eventTime));

        // The session name and first-event flag are attached only to "oper" events whose app has
        // sessions enabled; other events go out without them.
        if ("oper".equals(type)
                && ReportConfig.isSessionEnabled(appId, "oper")) {
            SessionInfo appSessionWrapper = SessionManager.getInstance().getSession(appId, eventTime);
            String session = appSessionWrapper.getSessionName();
            Boolean firstEvent = appSessionWrapper.isFirstEvent();
            eventRecord.setSessionName(session);
            eventRecord.setFirstSessionEvent(String.valueOf(firstEvent));
        }

        // A random UUID with the dashes removed gives a 32-character hex token for this batch.
        String token = UUID.randomUUID().toString().replace("-", "");
        List<EventRecord> eventList = new ArrayList<>();
        eventList.add(eventRecord);
        new EventReportTask(appId, type, ConstantsProvider.getGlobalConfig(), eventList, token).execute();
    }

}
