/*
 * Shared base of the building, city, manual and place address classes in this package. It holds an
 * int index and a comment, compares instances by those two fields, and lets each subclass supply
 * its own type label.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class SerializedLimeAddress extends SerializedAddress {
    private static final long serialVersionUID = 1L;

    /**
     * This is a primitive int, so a missing index reads as 0, unlike the nullable Integer in
     * SerializedEmptyAddress.
     */
    private int idx;
    private String comment;

    /**
     * The subclasses' no-argument constructors call this one implicitly, so removing it breaks
     * them.
     */
    public SerializedLimeAddress() {
    }

    public SerializedLimeAddress(int idx, String comment) {
        this.idx = idx;
        this.comment = comment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, a building address never equals a city address, even when
        // idx and comment match.
        if (o == null || getClass() != o.getClass()) return false;

        SerializedLimeAddress that = (SerializedLimeAddress) o;

        if (idx != that.idx) return false;
        return comment != null ? comment.equals(that.comment) : that.comment == null;
    }

    public String getComment() {
        return comment;
    }
    public int getIdx() {
        return idx;
    }
    /**
     * Empty label; each of the four subclasses shown overrides it.
     */
    @Override public String getType() {
        return "";
    }
    @Override
    public int hashCode() {
        // For example, idx 5 with a null comment gives 31 * 5 + 0 = 155; equal objects share idx
        // and comment, so they share this value.
        int result = idx;
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        return result;
    }
    public void setComment(String comment) {
        this.comment = comment;
    }
    public void setIdx(int idx) {
        this.idx = idx;
    }
    @Override
    public String toString() {
        // Prints the base class name even for subclasses, so this text does not show which kind of
        // address it is.
        return "SerializedLimeAddress [idx=" + idx + ", comment=" + comment + "]";
    }
}
