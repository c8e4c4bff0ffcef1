/*
 * Picks the Yandex-backed suggest adapter and hands nearby search to GeocodeManager. It keeps the
 * same applyAddress contract as the Lime provider: store the address, then report whether it needs
 * resolving.
 */
package lime.taxi.key.lib.ngui.address.provider;

import managers.GeocodeManager;

import java.util.List;

import lime.taxi.key.lib.ngui.address.Address;
import lime.taxi.key.lib.ngui.address.MapAddress;
import lime.taxi.key.lib.ngui.address.adapter.IParentToSuggestAdapter;
import lime.taxi.key.lib.ngui.address.adapter.ISuggestAddressAdapter;
import lime.taxi.key.lib.ngui.address.adapter.SuggestYandexAddressAdapter;

public class YandexAddressProvider extends AddressProvider {
	@Override
	public ISuggestAddressAdapter createSuggestAdapter(IParentToSuggestAdapter parent) {
		return new SuggestYandexAddressAdapter(parent);
	}

	@Override
	public boolean applyAddress(Address address,boolean suggestIsOpened) {
		this.address = address;
		return needsResolving(suggestIsOpened);
	}

	/**
	 * A map address, or any address while the suggest list is open, needs resolving when
	 * non-empty; in every other case nothing is resolved.
	 */
	private boolean needsResolving(boolean suggestIsOpened) {
		if(address instanceof MapAddress) {
			return !address.isEmpty();
		}
		if(suggestIsOpened) {
			return !address.isEmpty();
		}
		return false;
	}

	@Override
	public List findNearbyAddresses(double lat, double lon, double radius, int limit) {
		return GeocodeManager.Companion.getInstance().searchByCoordinates(lat,lon);
	}
}
