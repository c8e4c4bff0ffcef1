/*
 * Models an address of kind empty with an optional index and comment. Both fields can be null, and
 * equals and hashCode treat null as a value of its own. Unknown JSON properties are ignored when
 * reading.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SerializedEmptyAddress extends SerializedAddress {
    private static final long serialVersionUID = 1L;

    private Integer idx;
    private String comment;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means only another SerializedEmptyAddress can be equal, never a
        // subclass or a sibling type with the same idx and comment.
        if (o == null || getClass() != o.getClass()) return false;

        SerializedEmptyAddress that = (SerializedEmptyAddress) o;

        // Two null indexes count as equal; a null on only one side makes the objects unequal.
        if (idx != null ? !idx.equals(that.idx) : that.idx != null) return false;
        return comment != null ? comment.equals(that.comment) : that.comment == null;
    }

    public String getComment() {
        return comment;
    }
    public Integer getIdx() {
        return idx;
    }
    @Override
    public String getType() {
        // Constant type label for this class, whatever the field values are.
        return "empty";
    }

    @Override
    public int hashCode() {
        // A null field adds 0, so idx 3 with a null comment hashes to 31 * 3 + 0 = 93, which keeps
        // it consistent with equals.
        int result = idx != null ? idx.hashCode() : 0;
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        return result;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setIdx(Integer idx) {
        this.idx = idx;
    }

    @Override
    public String toString() {
        return "SerializedEmptyAddress{" +
                "idx=" + idx +
                ", comment='" + comment + '\'' +
                '}';
    }
}
