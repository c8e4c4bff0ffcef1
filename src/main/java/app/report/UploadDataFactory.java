/*
 * Assembles an upload packet for a batch of events from a request part, an identifier part, a
 * header part, a title and the events, each built from per-country, per-app settings.
 * generateUploadData drives the flow and calls each builder in turn, while buildHeaders is a
 * separate entry point for transport headers. Shared singletons supply the uuid, the stored and
 * cached values and the key pair, and configuration supplies the active state, tag, title and
 * extra header properties.
 */
package app.report;

import android.util.Pair;

import java.util.List;
import java.util.Map;

import app.util.IdGenerator;

/**
 * 新事件数据类工厂
 */
public abstract class UploadDataFactory extends BaseUploadFactory {

    protected static UploadRequest buildUploadRequest(String subAppID, String countryCode,
                                                      String appId, String accessToken) {
        UploadRequest uploadRequest = createRequest(subAppID, countryCode, appId, accessToken);
        // The active state selects which uuid TelemetryManager hands back, and that uuid feeds the
        // request id.
        boolean activeState = ConfigAccessor.isActive(countryCode, appId);
        String id = TelemetryManager.getInstance().getUuid(activeState);
        StringBuilder stringBuilder = new StringBuilder();
        // A single clock reading serves both the id seed and the timestamp, so the two match; for
        // prefix P, uuid U and time T the seed is P, U and T joined with no separators.
        long time = System.currentTimeMillis();
        stringBuilder.append(ConstantsProvider.getPrefix()).append(id).append(time);
        String reqId = IdGenerator.generateId(stringBuilder.toString());
        uploadRequest.setTimestamp(String.valueOf(time));
        uploadRequest.setRequestId(reqId);
        return uploadRequest;
    }

    /**
     * 创建事件数据包
     *
     * @param events      事件数据
     * @param countryCode 区域码
     * @param appId       appid
     * @param accessToken 数据上报的token
     * @param subAppID    订阅成员id
     * @return 返回上报的事件数据包
     */
    public static UploadData generateUploadData(List events, String countryCode, String appId, String accessToken,
                                                String subAppID) {
        Logger2.log("hmsSdk", "generate UploadData");
        UploadData uploadData = createUploadData(countryCode, appId);
        // Without base upload data for this country and app, no other part is built and null is
        // returned.
        if (uploadData == null) {
            return null;
        }
        uploadData.setRequest(buildUploadRequest(DataSourceFactory.getInstance().createDataSource(),
                countryCode, appId, accessToken));
        uploadData.setIdentifier(buildIdentifierRequest(countryCode, appId));
        // subAppID fills the third header argument, which buildRequestHeader names ach.
        uploadData.setHeader(buildRequestHeader(appId, countryCode, subAppID));
        uploadData.setTitle(ConfigAccessor.getTitle(countryCode, appId));
        uploadData.setEvents(events);
        return uploadData;
    }

    protected static IdentifierRequest buildIdentifierRequest(String countryCode, String appId) {
        IdentifierRequest identifierRequest = createIdentifierRequest(countryCode, appId);
        RequestEntry requestEntry = TelemetryManager.getInstance().createEntry(countryCode, appId);
        identifierRequest.setUuid(TelemetryManager.getInstance().getUuid(ConfigAccessor.isActive(countryCode, appId)));
        identifierRequest.setTag(ConfigAccessor.getTag(countryCode, appId));
        identifierRequest.setStoredValue(TelemetryManager.getInstance().readStoredValue(countryCode, appId));
        IdentifierType identifierType = requestEntry.getEntry();
        // Only one of IMEI, UDID or serial number is set, taken from the entry's tag; any other
        // type leaves all three unset.
        switch (identifierType) {
            case IMEI:
                identifierRequest.setImei(requestEntry.getTag());
                break;
            case UDID:
                identifierRequest.setUdid(requestEntry.getTag());
                break;
            case SN:
                identifierRequest.setSn(requestEntry.getTag());
                break;
            default:
                break;
        }
        return identifierRequest;
    }

    public static Map buildHeaders(String countryCode, String appId, String ach) {
        Map result = createHeaders(countryCode, ach);
        Map headerProperties = ConfigAccessor.getProperties(countryCode, appId);
        if (headerProperties == null) {
            return result;
        }
        // Configured properties are copied last, so a key present in both maps takes the
        // configured value.
        result.putAll(headerProperties);
        return result;
    }

    protected static RequestHeader buildRequestHeader(String appId, String countryCode, String ach) {
        RequestHeader requestHeader = createRequestHeader(appId, countryCode, ach);
        // The pair's first and second values become the header's first and second keys in that
        // order.
        Pair<String, String> pair = TelemetryManager.getInstance().resolveKeys(countryCode, appId);
        requestHeader.setFirstKey(pair.first);
        requestHeader.setSecondKey(pair.second);
        requestHeader.setHeaderValues(HeaderValues.getInstance());
        requestHeader.setCachedValue(TelemetryManager.getInstance().readCachedValue(countryCode, appId));
        return requestHeader;
    }
}
