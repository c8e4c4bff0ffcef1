/*
 * Holds the six string fields of an event record and lets subclasses fill them through setters; it
 * offers no getters, so subclasses read the protected fields directly, and producing the JSON form
 * is left to them.
 */
package app.report;

public abstract class BaseEventRecord2 implements JsonRecord {
    protected String type;
    protected String eventTime;
    protected String event;
    protected String sessionName;
    protected String properties;
    protected String firstSessionEvent;

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public void setFirstSessionEvent(String firstSessionEvent) {
        this.firstSessionEvent = firstSessionEvent;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }
}
