/*
 * Immutable pair of an IdentifierType and a tag, the type that TelemetryManager.createEntry
 * returns.
 */
package app.report;

public class RequestEntry {
    private IdentifierType entry;

    private String tag;

    public RequestEntry(IdentifierType entry, String tag) {
        this.entry = entry;
        this.tag = tag;
    }

    public IdentifierType getEntry() {
        return entry;
    }

    public String getTag() {
        return tag;
    }
}
