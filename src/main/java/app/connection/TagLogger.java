/*
 * Holds a log tag of at most 23 characters plus an optional suffix.
 */
package app.connection;

public final class TagLogger {

    private final String tag;
    private final String suffix;

    public TagLogger(String tag) {
        this(tag, null);
    }

    public TagLogger(String tag, String suffix) {
        Preconditions.checkNotNullWithMessage(tag, "log tag cannot be null");
        Preconditions.checkArgumentFormatted(tag.length() <= 23, "tag \"%s\" is longer than the %d character maximum", tag, 23);
        this.tag = tag;
        // An empty suffix is stored as null, the same as a missing one.
        if (suffix != null && suffix.length() > 0) {
            this.suffix = suffix;
        } else {
            this.suffix = null;
        }
    }
}
