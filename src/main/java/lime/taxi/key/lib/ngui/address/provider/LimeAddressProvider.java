/*
 * Turns stored Lime address records back into live addresses, decides whether a chosen address
 * still has to be resolved, and fetches addresses near a point from the order server.
 * restoreAddress looks up the stored id in the local place, building or city table. It rebuilds a
 * ParamRespAddressInfo from the row it finds and wraps that with the stored comment. applyAddress
 * stores the address in the inherited field that needsResolving then reads, so the two work as a
 * pair. findNearbyAddresses sends one nearest-address request and drops repeated results before
 * returning them.
 */
package lime.taxi.key.lib.ngui.address.provider;

import android.text.TextUtils;

import app.geo.CrashLogger;

import core.OrderManager;

import java.util.ArrayList;
import java.util.List;

import lime.taxi.key.lib.dao.addressbase.old.Building;
import lime.taxi.key.lib.dao.addressbase.old.City;
import lime.taxi.key.lib.dao.addressbase.old.Place;
import lime.taxi.key.lib.dao.dbhelpers.old.AddressBuildingDBHelper;
import lime.taxi.key.lib.dao.dbhelpers.old.AddressCityDBHelper;
import lime.taxi.key.lib.dao.dbhelpers.old.AddressPlaceDBHelper;
import lime.taxi.key.lib.ngui.address.Address;
import lime.taxi.key.lib.ngui.address.LimeAddress;
import lime.taxi.key.lib.ngui.address.LimeBuildingAddress;
import lime.taxi.key.lib.ngui.address.LimeCityAddress;
import lime.taxi.key.lib.ngui.address.LimePlaceAddress;
import lime.taxi.key.lib.ngui.address.MapAddress;
import lime.taxi.key.lib.ngui.address.adapter.IParentToSuggestAdapter;
import lime.taxi.key.lib.ngui.address.adapter.ISuggestAddressAdapter;
import lime.taxi.key.lib.ngui.address.adapter.SuggestLimeAddressAdapter;
import lime.taxi.key.lib.ngui.address.old.BuildingAddress;
import lime.taxi.key.lib.ngui.address.old.CityOnlyAddress;
import lime.taxi.key.lib.ngui.address.old.PlaceAddress;
import lime.taxi.taxiclient.webAPIv2.ParamPoint;
import lime.taxi.taxiclient.webAPIv2.ParamReqNearestAdr;
import lime.taxi.taxiclient.webAPIv2.ParamRespAddressInfo;
import lime.taxi.taxiclient.webAPIv2.SerializedLimeAddress;
import lime.taxi.taxiclient.webAPIv2.SerializedLimeBuildingAddress;
import lime.taxi.taxiclient.webAPIv2.SerializedLimeCityAddress;
import lime.taxi.taxiclient.webAPIv2.SerializedLimePlaceAddress;

public class LimeAddressProvider extends AddressProvider {
	private CrashLogger logger;
	public LimeAddressProvider() {
		logger = CrashLogger.getInstance();
	}
	// Removes the last occurrence of ", <comment>" from the address text
	private static String removeTrailingComment(String address,String comment) {
		// Example: the text "Main St 5, gate 2" with the comment "gate 2" becomes "Main St 5". A
		// null or empty comment returns the text unchanged. Only the last match is cut, so an
		// earlier identical part stays in place.
		if(!TextUtils.isEmpty(comment)) {
			StringBuilder sb = new StringBuilder(address);
			String commentPart = ", "+comment;
			sb.replace(address.lastIndexOf(commentPart),address.lastIndexOf(commentPart)+commentPart.length(),"");
			address = sb.toString();
		}
		return address;
	}

	/**
	 * Tries place, then building, then city, according to the serialized subtype. A subtype whose
	 * id is not found in its table, or any other subtype, yields Address.EMPTY. Any exception
	 * thrown while rebuilding is caught and also yields Address.EMPTY.
	 */
	public static Address restoreAddress(SerializedLimeAddress address) {
		try {
			Address restoredAddress = Address.EMPTY;
			ParamRespAddressInfo respAddress = new ParamRespAddressInfo();
			if(address instanceof SerializedLimePlaceAddress) {
				Place place = AddressPlaceDBHelper.getInstance().getPlaceById(address.getIdx());
				if(place!=null) {
					PlaceAddress placeAddress = new PlaceAddress(place,address.getComment());
					respAddress.setCoords(placeAddress.getParamPoint());
					// The comment is cut from the display text here and handed to the
					// LimePlaceAddress constructor separately.
					respAddress.setFirstLine(removeTrailingComment(placeAddress.getDisplayAddress().getPrimaryText(),address.getComment()));
					respAddress.setPlaceName(placeAddress.getPlace().getName());
					respAddress.setSecondLine(placeAddress.getDisplayAddress().getSecondaryText());
					respAddress.setIdx(placeAddress.getPlace().getIdx());
					respAddress.setType("place");
					restoredAddress = new LimePlaceAddress(respAddress,address.getComment());
					return restoredAddress;
				}
			}
			if(address instanceof SerializedLimeBuildingAddress) {
				Building building = AddressBuildingDBHelper.getInstance().getBuildingById(address.getIdx());
				if(building!=null) {
					BuildingAddress buildingAddress = new BuildingAddress(building,address.getComment());
					respAddress.setCoords(buildingAddress.getParamPoint());
					respAddress.setFirstLine(removeTrailingComment(buildingAddress.getDisplayAddress().getPrimaryText(),address.getComment()));
					// The street name comes from the building's street reference, and the house
					// number comes from the building's own name.
					respAddress.setUlicaName(building.getUlicaRef().getName());
					respAddress.setHouseNumber(building.getName());
					respAddress.setSecondLine(buildingAddress.getDisplayAddress().getSecondaryText());
					respAddress.setIdx(buildingAddress.getBaseAddress().getIdx());
					respAddress.setType("building");
					restoredAddress = new LimeBuildingAddress(respAddress,address.getComment());
					return restoredAddress;
				}
			}
			if(address instanceof SerializedLimeCityAddress) {
				City city = AddressCityDBHelper.getInstance().getCityById(address.getIdx());
				if(city!=null) {
					CityOnlyAddress cityAddress = new CityOnlyAddress(city,address.getComment());
					respAddress.setCoords(cityAddress.getParamPoint());
					respAddress.setCityName(city.getName());
					respAddress.setFirstLine(removeTrailingComment(cityAddress.getDisplayAddress().getPrimaryText(),address.getComment()));
					respAddress.setSecondLine(cityAddress.getDisplayAddress().getSecondaryText());
					respAddress.setIdx(cityAddress.getBaseAddress().getIdx());
					respAddress.setType("city");
					restoredAddress = new LimeCityAddress(respAddress,address.getComment());
					return restoredAddress;
				}
			}
			return Address.EMPTY;
		} catch(Exception e) {
			return Address.EMPTY;
		}
	}
	/**
	 * Each call returns a new adapter bound to the given parent.
	 */
	@Override
	public ISuggestAddressAdapter createSuggestAdapter(IParentToSuggestAdapter parent) {
		return new SuggestLimeAddressAdapter(parent);
	}

	@Override
	public boolean applyAddress(Address address,boolean suggestIsOpened) {
		this.address = address;
		return needsResolving(suggestIsOpened);
	}
	// Places need resolving only when they have details; map addresses always do unless empty
	private boolean needsResolving(Boolean suggestIsOpened) {
		// With the suggest list open, a non-empty Lime address needs resolving unless it is a
		// place without details. For example, a non-empty building or city address returns true,
		// while a place whose info has no detail returns false.
		if(suggestIsOpened && address instanceof LimeAddress) {
			return !address.isEmpty() && (
					address instanceof LimeBuildingAddress
					||
					(address instanceof LimePlaceAddress && ((LimeAddress)address).getAddressInfo().getHasDetail())
					||
					(!(address instanceof LimeBuildingAddress || address instanceof LimePlaceAddress))
			);
		} else if(suggestIsOpened || address instanceof MapAddress){
			return !address.isEmpty();
		}
		return false;
	}

	@Override
	public List findNearbyAddresses(double lat, double lon, double radius, int limit) {
		ParamReqNearestAdr req = new ParamReqNearestAdr();
		req.setRange(radius*1000.);
		ParamPoint coord = new ParamPoint();
		coord.setLat(lat);
		coord.setLon(lon);
		req.setCoord(coord);
		req.setLimit(limit);
		req.setAuthrec(OrderManager.getInstance().getSettings().getAuthRec());
		List<Address> addresses = new ArrayList<Address>();
		try {
			// A result is skipped when an address already collected has the same type and idx. Of
			// two "building" results with idx 42, only the first is kept. The check rescans the
			// whole collected list for each result.
			List<ParamRespAddressInfo> infos = (List<ParamRespAddressInfo>) OrderManager.getInstance().sendRequest(req);
			for(ParamRespAddressInfo info:infos) {
				boolean addressAlreadyExists = false;
				for(Address existingAddress:addresses) {
					int idx = info.getIdx();
					if(existingAddress.getSerializedAddress().getType().equals(info.getType())&&((SerializedLimeAddress) existingAddress.getSerializedAddress()).getIdx()==idx) {
						addressAlreadyExists = true;
					}
				}
				if(!addressAlreadyExists) {
					addresses.add(LimeAddress.Companion.create(info,null));
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		logger.logInfo("result search size="+addresses.size());
		return addresses;
	}
}
