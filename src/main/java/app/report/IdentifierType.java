package app.report;

/**
 * The kind of device identifier a report request carries.
 */
public enum IdentifierType {
    IMEI,
    UDID,
    SN
}
