/*
 * Google-based provider: suggestions come from SuggestGoogleAddressAdapter, and nearby search
 * comes from NearbySearch, which receives only the coordinates.
 */
package lime.taxi.key.lib.ngui.address.provider;

import core.NearbySearch;

import java.util.List;

import lime.taxi.key.lib.ngui.address.Address;
import lime.taxi.key.lib.ngui.address.MapAddress;
import lime.taxi.key.lib.ngui.address.adapter.IParentToSuggestAdapter;
import lime.taxi.key.lib.ngui.address.adapter.ISuggestAddressAdapter;
import lime.taxi.key.lib.ngui.address.adapter.SuggestGoogleAddressAdapter;

public class GoogleAddressProvider extends AddressProvider {

    private boolean needsComment(boolean closeActivity){
        // Reduces to: the address is non-empty and is either a map address or closeActivity is
        // true. For example, a non-empty Google address with closeActivity false gives false.
        return ((address instanceof MapAddress || (closeActivity && !address.isEmpty())) && !address.isEmpty());
    }

    @Override
    public ISuggestAddressAdapter createSuggestAdapter(IParentToSuggestAdapter at) {
        return new SuggestGoogleAddressAdapter(at);
    }

    @Override
    public boolean applyAddress(Address address, boolean closeActivity) {
        // The field is set first because needsComment reads it.
        this.address = address;
        return needsComment(closeActivity);
    }

    @Override
    public List findNearbyAddresses(double latitude, double longitude, double accuracy, int radius) {
        return NearbySearch.Companion.getInstance().findNearby(latitude, longitude);
    }
}
