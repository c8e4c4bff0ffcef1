/*
 * Models a public place tied to a category, a city and optionally a building, and ranks it during
 * address search. fillNameArr gathers search words from the place and from each linked object, so
 * the links must be set before it runs. getAddRelev scores the place against the search parts and
 * the caller's city. The coordinate getters fall back to the linked building when the place has no
 * coordinates of its own.
 */
package lime.taxi.key.lib.dao.addressbase.old;

import java.util.Iterator;
import java.util.List;

import lime.taxi.key.lib.comm.FindRec;

public class Place extends BaseAddress {
    int publicplacecategoryid, buildingid, ulicaid, cityid, displaypriority;
    double latitude, longitude;
    String namesyn;
    PlacesCat placesCatRef;
    City cityRef;
    Building buildingRef;

    public Place() {
    }

    @Override
    public Boolean canSearch(int idxUlica) {
        return true;
    }

    @Override
    public void fillNameArr() {
        if ((nameArr = name.toUpperCase().split(" ")) != null) {
            if ((placesCatRef != null) && (placesCatRef.getAbbrs() != null))
                nameArr = addElements(nameArr, placesCatRef.getAbbrs().toUpperCase().split(" "));
            if ((cityRef != null) && (cityRef.getName() != null))
                nameArr = addElements(nameArr, cityRef.getName().toUpperCase().split(" "));
            // The street is reached through the building, so street words are added only when a
            // building with a linked street is set.
            if ((buildingRef != null) && (buildingRef.getUlicaRef() != null) &&
                    (buildingRef.getUlicaRef().getUlicaCatRef() != null) &&
                    (buildingRef.getUlicaRef().getUlicaCatRef().getAbbrs() != null))
                nameArr = addElements(nameArr, buildingRef.getUlicaRef().getUlicaCatRef().getAbbrs().toUpperCase().split(" "));
            if ((buildingRef != null) && (buildingRef.getUlicaRef() != null) &&
                    (buildingRef.getUlicaRef().getName() != null))
                nameArr = addElements(nameArr, buildingRef.getUlicaRef().getName().toUpperCase().split(" "));
        }
    }

    @Override
    public int getAddRelev(int cityid, List<FindRec> findRecList) {
        Boolean find = false;
        if ((placesCatRef != null) && (placesCatRef.getAbbrs() != null)) {
            Iterator<FindRec> itrFindRecList = findRecList.iterator();
            FindRec findRec;
            while (itrFindRecList.hasNext()) {
                findRec = itrFindRecList.next();
                if (placesCatRef.getAbbrs().toUpperCase().startsWith(findRec.getFindpart()))
                    find = true;
            }
        }
        int relev = find ? 100 : 0;
        if (cityRef.getDefaultcity())
            relev = relev + 70;
        if (cityid == this.cityid)
            relev = relev + 100;
        return relev;
    }

    public Building getBuildingRef() {
        return buildingRef;
    }

    public int getBuildingid() {
        return buildingid;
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

    public double getLatitude() {
        // A stored 0 counts as unset, so the building's latitude is used instead, or 0 when no
        // building is linked; a place lying exactly on latitude 0 also takes this path.
        if (latitude != 0)
            return latitude;
        if (getBuildingRef() != null) {
            return getBuildingRef().getLatitude();
        }
        return 0;
    }

    public double getLongitude() {
        // Same fallback as getLatitude: a stored 0 means unset, then the building's value, then 0.
        if (longitude != 0)
            return longitude;
        if (getBuildingRef() != null) {
            return getBuildingRef().getLongitude();
        }
        return 0;
    }

    public String getNamesyn() {
        return namesyn;
    }

    public PlacesCat getPlacesCatRef() {
        return placesCatRef;
    }

    public int getPublicplacecategoryid() {
        return publicplacecategoryid;
    }

    @Override
    public int getType() {
        return PLACE_TYPE;
    }

    public int getUlicaid() {
        return ulicaid;
    }

    public void setBuildingRef(Building buildingRef) {
        this.buildingRef = buildingRef;
    }

    public void setBuildingid(int buildingid) {
        this.buildingid = buildingid;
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

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setNamesyn(String namesyn) {
        this.namesyn = namesyn;
    }

    public void setPlacesCatRef(PlacesCat placesCatRef) {
        this.placesCatRef = placesCatRef;
    }

    public void setPublicplacecategoryid(int publicplacecategoryid) {
        this.publicplacecategoryid = publicplacecategoryid;
    }

    public void setUlicaid(int ulicaid) {
        this.ulicaid = ulicaid;
    }

    /**
     * The category, city and building links are not set here; link them with their setters before
     * calling fillNameArr or getAddRelev.
     */
    public Place(int idx, String name, int publicplacecategoryid,
                 int buildingid, double latitude, double longitude, int ulicaid,
                 int cityid, String namesyn, int displaypriority) {
        this.idx = idx;
        this.name = name;
        this.publicplacecategoryid = publicplacecategoryid;
        this.buildingid = buildingid;
        this.latitude = latitude;
        this.longitude = longitude;
        this.ulicaid = ulicaid;
        this.cityid = cityid;
        this.namesyn = namesyn;
        this.displaypriority = displaypriority;
    }
}
