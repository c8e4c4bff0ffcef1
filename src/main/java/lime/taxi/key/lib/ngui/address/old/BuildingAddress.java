/*
 * Wraps a building record from the old address base as an address with an optional comment. It
 * produces the serialized form for the web API, the two display lines, the icon and the map point,
 * all from the same building field, so one instance describes one building.
 */
package lime.taxi.key.lib.ngui.address.old;

import lime.taxi.key.lib.dao.addressbase.old.BaseAddress;
import lime.taxi.key.lib.dao.addressbase.old.Building;
import lime.taxi.key.lib.ngui.address.Address;
import lime.taxi.key.lib.ngui.address.DisplayAddress;
import lime.taxi.key.lib.ngui.address.storeserialized.StoreSerializedAddress;
import lime.taxi.taxiclient.webAPIv2.ParamPoint;
import lime.taxi.taxiclient.webAPIv2.SerializedLimeAddress;
import lime.taxi.taxiclient.webAPIv2.SerializedLimeBuildingAddress;

import app.res2.DrawableIds;

public class BuildingAddress extends LimeAddress {

	Building building;
	
	public BuildingAddress(Building building, String comment) {
		this.building = building;
		this.comment = comment;
	}

	@Override
	public SerializedLimeAddress getSerializedAddress() {
		return new SerializedLimeBuildingAddress(building.getIdx(), comment);
	}

	@Override
	public DisplayAddress getDisplayAddress() {
		return new DisplayAddress(getIcon(), "", formatStreetLine(), formatCityName(), "");
	}

	private String formatStreetLine() {
		// For a street named Main, building 5 and comment "gate 2", the line reads "Main 5, gate
		// 2"; a null or empty comment leaves just "Main 5".
		String line = building.getUlicaRef().getName() + " " + building.getName();
		if (comment!=null && !comment.equals("")) {
			line += ", " + comment;
		}
		return line;
	}



	private String formatCityName() {
		return ""+building.getUlicaRef().getCityRef().getName();
	}

	public Integer getIcon() {
		return DrawableIds.buildingIcon;
	}

	@Override
	public StoreSerializedAddress getStoreSerializedAddress() {
		return null;
	}

	public BaseAddress getBaseAddress() {
		return building;
	}

	@Override
	public ParamPoint getParamPoint() {
		// Returns null when no building is set.
		ParamPoint ret = null;
		if (building != null) {
			ret = new ParamPoint(building.getLatitude(), building.getLongitude());
		}
		return ret;
	}

	@Override
	public Address clone() {
		return new BuildingAddress(building, comment);
	}
}
