/*
 * Abstract base for JSON records of an event. It holds five string fields that subclasses read
 * directly, and each field is set through a plain setter with no checks.
 */
package app.report;

public abstract class BaseEventRecord implements JsonRecord{
    protected String action;
    protected String tag;
    protected String category;
    protected String label;
    protected String value;

    public void setValue(String value) {
        this.value = value;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
