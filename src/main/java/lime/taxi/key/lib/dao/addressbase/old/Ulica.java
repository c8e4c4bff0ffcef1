/*
 * Represents a street with its category and city, and ranks it in address search. fillNameArr puts
 * the category abbreviations ahead of the street name in the search words. getAddRelev scores the
 * street against the search parts and the requested city. Both methods read the linked UlicaCat,
 * and scoring also reads the linked City.
 */
package lime.taxi.key.lib.dao.addressbase.old;

import java.util.Iterator;
import java.util.List;

import lime.taxi.key.lib.comm.FindRec;

public class Ulica extends BaseAddress {
    int cityid, ulicacategoryid, displaypriority;
    UlicaCat ulicaCatRef;
    City cityRef;

    public Ulica() {
    }

    @Override
    public Boolean canSearch(int idxUlica) {
        return true;
    }

    @Override
    public void fillNameArr() {
        if (name != null) {
            nameArr = name.toUpperCase().split(" ");
            if ((ulicaCatRef != null) && (ulicaCatRef.getAbbrs() != null))
                nameArr = (ulicaCatRef.getAbbrs() + " " + name).toUpperCase().split(" ");
        }
    }

    @Override
    public int getAddRelev(int cityid, List<FindRec> findRecList) {
        Boolean find = false;
        if (ulicaCatRef.getAbbrs() != null) {

            Iterator<FindRec> itrFindRecList = findRecList.iterator();
            FindRec findRec;
            while (itrFindRecList.hasNext()) {
                findRec = itrFindRecList.next();
                if (ulicaCatRef.getAbbrs().toUpperCase().startsWith(findRec.getFindpart()))
                    find = true;
            }
        }
        int relev = find ? 150 : 50;
        if (cityRef.getDefaultcity())
            relev = relev + 70;
        if (cityid == this.cityid)
            relev = relev + 100;

        return relev;
    }

    public City getCityRef() {
        return cityRef;
    }

    public int getCityid() {
        return cityid;
    }

    public int getDisplaypriority() {
        return displaypriority;
    }

    @Override
    public int getType() {
        return ULICA_TYPE;
    }

    public UlicaCat getUlicaCatRef() {
        return ulicaCatRef;
    }

    public int getUlicacategoryid() {
        return ulicacategoryid;
    }

    public void setCityRef(City cityRef) {
        this.cityRef = cityRef;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public void setDisplaypriority(int displaypriority) {
        this.displaypriority = displaypriority;
    }

    public void setUlicaCatRef(UlicaCat ulicaCatRef) {
        this.ulicaCatRef = ulicaCatRef;
    }

    public void setUlicacategoryid(int ulicacategoryid) {
        this.ulicacategoryid = ulicacategoryid;
    }

    /**
     * The category and city links stay null here and must be set with their setters before
     * getAddRelev is called; until a category is linked, fillNameArr uses only the name.
     */
    public Ulica(int idx, String name, String abbrs, int ulicabdidx, int cityid, int displaypriority) {
        this.idx = idx;
        this.name = name;
        this.ulicacategoryid = ulicabdidx;
        this.cityid = cityid;
        this.displaypriority = displaypriority;
    }

}
