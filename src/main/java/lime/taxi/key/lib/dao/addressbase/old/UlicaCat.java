/*
 * Holds a street category whose space-separated abbreviations Ulica puts before its name in the
 * search words and matches against search parts, and which Place adds through the building's
 * street.
 */
package lime.taxi.key.lib.dao.addressbase.old;

public class UlicaCat extends BaseAddress {
    String abbrs;

    public UlicaCat() {
    }

    public String getAbbrs() {
        return abbrs;
    }

    @Override
    public int getType() {
        return ULICACAT_TYPE;
    }

    public void setAbbrs(String abbrs) {
        this.abbrs = abbrs;
    }

    public UlicaCat(int idx, String name, String abbrs) {
        this.idx = idx;
        this.name = name;
        this.abbrs = abbrs;
    }
}
