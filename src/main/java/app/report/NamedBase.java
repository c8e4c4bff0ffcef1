/*
 * Abstract JSON record base whose name starts empty, not null.
 */
package app.report;

public abstract class NamedBase implements JsonRecord{
    protected String name = "";

    public NamedBase() {

    }

    public void setName(String name) {
        this.name = name;
    }
}
