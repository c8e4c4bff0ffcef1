/*
 * Value type that wraps a non-null encoding name. Instances are created through of, and equality
 * and hashing follow the name.
 */
package app.request;

public final class Encoding {
    private final String name;

    private Encoding(String name) {
        // Rejecting null lets equals, hashCode and toString use name without a check.
        if (name == null) {
            throw new NullPointerException("name is null");
        } else {
            this.name = name;
        }
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Encoding)) {
            return false;
        } else {
            // The comparison is case-sensitive, so "UTF-8" and "utf-8" are different encodings.
            return this.name.equals(((Encoding) other).name);
        }
    }

    public String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        // Equal names always give equal hashes, which keeps hashing consistent with equals.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Encoding{name=\"");
        builder.append(this.name);
        builder.append("\"}");
        return builder.toString();
    }
}
