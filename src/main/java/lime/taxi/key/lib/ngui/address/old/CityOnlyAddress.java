/*
 * Represents an address known only down to city level. It serializes as the city's index plus the
 * comment, shows the city name with the comment as its main line and a localized city label
 * beneath, and takes its map point from the city's coordinates.
 */
package lime.taxi.key.lib.ngui.address.old;

import lime.taxi.key.lib.dao.addressbase.old.BaseAddress;
import lime.taxi.key.lib.dao.addressbase.old.City;
import lime.taxi.key.lib.ngui.ClientApplication;
import lime.taxi.key.lib.ngui.address.Address;
import lime.taxi.key.lib.ngui.address.DisplayAddress;
import lime.taxi.key.lib.ngui.address.storeserialized.StoreSerializedAddress;
import lime.taxi.taxiclient.webAPIv2.ParamPoint;
import lime.taxi.taxiclient.webAPIv2.SerializedLimeAddress;
import lime.taxi.taxiclient.webAPIv2.SerializedLimeCityAddress;

import app.res2.DrawableIds;
import app.res2.StringIds;

/**
 * Адрес на уровне города
 */
public class CityOnlyAddress extends LimeAddress {

	private City city;

	public CityOnlyAddress(City city, String comment) {
		this.city = city;
		this.comment = comment;
	}

	@Override
	public SerializedLimeAddress getSerializedAddress() {
		return new SerializedLimeCityAddress(getCity().getIdx(), comment);
	}

	@Override
	public DisplayAddress getDisplayAddress() {
		// The second and last slots stay empty, and the label string is looked up through the
		// application instance each time the display address is built.
		return new DisplayAddress(getIconRes(), "", formatAddress(), getTypeLabel(), "");
	}

	@Override
	public StoreSerializedAddress getStoreSerializedAddress() {
		return null;
	}

	public City getCity() {
		return city;
	}

	private String formatAddress() {
		String first = getCity().getName();
		String line = first;
		// A city "Springfield" with comment "north gate" gives "Springfield, north gate"; a null
		// or empty comment leaves just the name.
		if (comment!=null && !comment.equals("")) {
			line = line + ", " + comment;
		}
		return line;
	}

	private String getTypeLabel() {
		return ClientApplication.getInstance().getString(StringIds.cityAddressLabel);
	}

	private Integer getIconRes() {
		return DrawableIds.cityIcon;
	}

	public BaseAddress getBaseAddress() {
		return getCity();
	}

	@Override
	public ParamPoint getParamPoint() {
		ParamPoint ret = null;
		if (getCity() != null) {
			ret = new ParamPoint(getCity().getLatitude(), getCity().getLongitude());
		}
		return ret;
	}

	@Override
	public Address clone() {
		// The copy shares the same City object rather than duplicating it.
		return new CityOnlyAddress(city, comment);
	}
}
