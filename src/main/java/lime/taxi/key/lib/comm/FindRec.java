package lime.taxi.key.lib.comm;

/**
 * One word of an address search, matched against the words of the old address base's names.
 */
public interface FindRec {

    String getFindpart();
}
