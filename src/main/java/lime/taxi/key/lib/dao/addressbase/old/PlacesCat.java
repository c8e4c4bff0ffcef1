/*
 * Holds a public-place category: a name, an icon file name, a displayed abbreviation and the
 * space-separated abbreviations that Place adds to its search words and compares with search parts
 * when scoring.
 */
package lime.taxi.key.lib.dao.addressbase.old;

public class PlacesCat extends BaseAddress {
    String abbrs;
    String showedabbrs;
    String iconfilename;

    public PlacesCat() {
    }

    public String getAbbrs() {
        return abbrs;
    }

    public String getIconfilename() {
        return iconfilename;
    }

    public String getShowedabbrs() {
        return showedabbrs;
    }

    @Override
    public int getType() {
        return PLACE_TYPE;
    }

    public void setAbbrs(String abbrs) {
        this.abbrs = abbrs;
    }

    public void setIconfilename(String iconf) {
        this.iconfilename = iconf;
    }

    public void setShowedabbrs(String showedabbrs) {
        this.showedabbrs = showedabbrs;
    }

    /**
     * Leaves showedabbrs null; only setShowedabbrs assigns it.
     */
    public PlacesCat(int idx, String name, String abbrs, String iconfilename) {
        this.idx = idx;
        this.name = name;
        this.abbrs = abbrs;
        this.iconfilename = iconfilename;
        setName(name);
    }

}
