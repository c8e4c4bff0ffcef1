/*
 * Represents a named place from the old address base. The display shows the place name with its
 * comment, plus a second line made of the city name and, when known, the street and building. The
 * icon is chosen from the place's category, and the map point prefers the place's own coordinates,
 * falling back to its building's.
 */
package lime.taxi.key.lib.ngui.address.old;

import lime.taxi.key.lib.dao.addressbase.old.BaseAddress;
import lime.taxi.key.lib.dao.addressbase.old.Building;
import lime.taxi.key.lib.dao.addressbase.old.Place;
import lime.taxi.key.lib.ngui.address.Address;
import lime.taxi.key.lib.ngui.address.DisplayAddress;
import lime.taxi.key.lib.ngui.address.PlacesIcons;
import lime.taxi.key.lib.ngui.address.storeserialized.StoreSerializedAddress;
import lime.taxi.taxiclient.webAPIv2.ParamPoint;
import lime.taxi.taxiclient.webAPIv2.SerializedLimeAddress;
import lime.taxi.taxiclient.webAPIv2.SerializedLimePlaceAddress;

import app.res2.DrawableIds;

/**
 * Адрес в виде place
 */
public class PlaceAddress extends LimeAddress {
	
	Place place;

	public PlaceAddress(Place place, String comment) {
		this.place = place;
		this.comment = comment;
	}
	
	@Override
	public SerializedLimeAddress getSerializedAddress() {
		return new SerializedLimePlaceAddress(place.getIdx(), comment);
	}

	@Override
	public DisplayAddress getDisplayAddress() {
		return new DisplayAddress(getIconRes(), "", formatName(), formatFullAddress(), "");
	}

	private String formatName() {
		String nameAndComment = place.getName();
		if(comment != null && !comment.equals("")){
			nameAndComment += ", " + comment;
		}
		return nameAndComment;
	}

	private Integer getIconRes() {
        // The category's icon file name is matched against PlacesIcons constant names. A missing
        // category, a missing name or a name with no matching constant all fall back to the
        // generic place icon.
        if((getPlace().getPlacesCatRef() != null) && (getPlace().getPlacesCatRef().getIconfilename() != null)) {
            String key = getPlace().getPlacesCatRef().getIconfilename();
            try {
                PlacesIcons icon = PlacesIcons.valueOf(key);
                return icon.getIcon();
            } catch (IllegalArgumentException ignore) {
            }
        }
        return DrawableIds.placeIcon;
	}

	private String formatFullAddress() {
		String country = place.getCityRef().getName();
		String street = getStreetName();
		String building = getBuildingName();
		String addressString = country;
		// Street and building are added only when both are non-empty, e.g. "Springfield, Main, 5";
		// if either is missing, only the city name remains.
		if (street != null && building != null
				&& !street.equals("")
				&& !building.equals("")) {
				addressString += ", " + street + ", " + building;
		}
		return addressString;
	}

	private String getStreetName(){
		String streetName;
		Building buildingRef = place.getBuildingRef();
		if (buildingRef!=null) {
			BaseAddress ulica = buildingRef.getUlicaRef();
			if (ulica != null) {
				streetName = ulica.getName();
			} else {
				streetName = "";
			}
		} else {
			streetName = "";
		}
		// Never returns null: a missing building or street yields an empty string, which
		// formatFullAddress treats as absent.
		return streetName.trim();
	}
	
	public Place getPlace() {
		return place;
	}

	@Override
	public StoreSerializedAddress getStoreSerializedAddress() {
		return null;
	}

	@Override
	public ParamPoint getParamPoint() {
		ParamPoint ret = null;

		// A latitude or longitude of exactly zero is treated as unset, so the building's
		// coordinates are used instead; when neither is available the result is null.
		if (place != null && place.getLatitude()!=0 && place.getLongitude()!=0) {
			ret = new ParamPoint(place.getLatitude(), place.getLongitude());
		} else {
			if (place!=null && place.getBuildingRef()!=null) {
				Building building = place.getBuildingRef();
				ret = new ParamPoint(building.getLatitude(), building.getLongitude());
			}
		}
		return ret;
	}

	private String getBuildingName(){
		// Returns null rather than an empty string when the building or its name is missing.
		if(place.getBuildingRef() == null) return null;
		String name = place.getBuildingRef().getName();
		if(name == null) return null;
		return name.trim();
	}

    public Place getPlaceEntity(){
        return place;
    }
    
	@Override
	public Address clone() {
		return new PlaceAddress(place, comment);
	}
}
