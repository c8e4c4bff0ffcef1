/*
 * Immutable pair of two objects, used to pass a bound item its previous and next neighbours;
 * equals compares both slots by value, and a null slot equals only another null.
 */
package lime.taxi.key.lib.ngui.adapter.other;

public class Touple<A,B> {
    private Object first;
    private Object second;

    public Touple(Object first,Object second){
        this.first=first;
        this.second=second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Touple pair = (Touple) o;

        if (first != null ? !first.equals(pair.first) : pair.first != null) return false;
        return second != null ? second.equals(pair.second) : pair.second == null;

    }

    @Override
    public int hashCode() {
        int result = first != null ? first.hashCode() : 0;
        // Uses the usual 31-multiplier combine with 0 for a null slot. Hashes 2 and 3 give 31*2+3
        // = 65.
        result = 31 * result + (second != null ? second.hashCode() : 0);
        return result;
    }
}
