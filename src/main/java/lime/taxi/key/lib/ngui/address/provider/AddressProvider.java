/*
 * Base for address providers. It holds the address currently being edited and a separate comment
 * string, builds the suggest screens for entering an address, and rebuilds the held address when
 * its comment changes. Subclasses supply the suggest adapter, the applyAddress rule and the nearby
 * search. setAddressComment and fromSerialized each recognise a fixed set of address types and
 * throw IllegalStateException for any other.
 */
package lime.taxi.key.lib.ngui.address.provider;

import android.os.Bundle;

import java.util.List;

import lime.taxi.key.lib.ngui.AbstractBaseFragment;

import lime.taxi.key.lib.ngui.address.Address;
import lime.taxi.key.lib.ngui.address.CustomAddress;
import lime.taxi.key.lib.ngui.address.GoogleAddress;
import lime.taxi.key.lib.ngui.address.LimeAddress;
import lime.taxi.key.lib.ngui.address.LimeCityAddress;
import lime.taxi.key.lib.ngui.address.MapAddress;
import lime.taxi.key.lib.ngui.address.YandexAddress;
import lime.taxi.key.lib.ngui.address.adapter.IParentToSuggestAdapter;
import lime.taxi.key.lib.ngui.address.adapter.ISuggestAddressAdapter;
import lime.taxi.key.lib.ngui.suggest.SearchMode;
import lime.taxi.key.lib.ngui.suggest.comment.frmAddressComment;
import lime.taxi.key.lib.ngui.suggest.frmBottomSuggest;
import lime.taxi.key.lib.ngui.suggest.frmSuggest;
import lime.taxi.taxiclient.webAPIv2.SerializedAddress;
import lime.taxi.taxiclient.webAPIv2.SerializedCustomAddress;
import lime.taxi.taxiclient.webAPIv2.SerializedGoogleAddress;
import lime.taxi.taxiclient.webAPIv2.SerializedMapAddress;
import lime.taxi.taxiclient.webAPIv2.SerializedYandexAddress;

/**
 * Базовый класс для поставщиков адреса. Этот класс может создавать диалоги ввода адресов с подсказками (саджестами)
 * и работать с адресами.
 */
public abstract class AddressProvider {

    /**
     * Written by setAddress, by applyAddress in subclasses and by setAddressComment; read when
     * choosing the suggest screen.
     */
    protected Address address;
    /**
     * Kept apart from the comment inside the held address; clear resets both.
     */
    private String comment;

    public abstract ISuggestAddressAdapter createSuggestAdapter(IParentToSuggestAdapter at);

    /**
     * Stores the chosen address; each subclass computes the returned flag in its own way.
     */
    public abstract boolean applyAddress(Address address, boolean closeActivity);

    public abstract List findNearbyAddresses(double latitude, double longitude, double accuracy, int radius);

    /**
     * The default suggest screen allows changing the address and is not for a stop point.
     */
    public AbstractBaseFragment createDefaultSuggestDialog(String text, SearchMode searchMode) {
        return createSuggestDialog(text, searchMode, true, false);
    }

    public frmBottomSuggest createBottomSuggest(SearchMode searchMode) {
        final frmBottomSuggest fragment = new frmBottomSuggest();
        Bundle args = new Bundle();
        // The search mode travels in the fragment arguments under the key param_search_mode.
        args.putSerializable("param_search_mode", searchMode);
        fragment.setArguments(args);
        return fragment;
    }

    public AbstractBaseFragment createSuggestDialog(String text, SearchMode searchMode, boolean canChangeAddress, boolean isAddingStopPoint) {
        // When adding a stop point while the held address is a map or Lime city address, the
        // comment screen is shown instead of suggestions.
        if (isAddingStopPoint && (address instanceof MapAddress || address instanceof LimeCityAddress)) {
            return new frmAddressComment();
        }
        frmSuggest.frmSuggestParams params = new frmSuggest.frmSuggestParams(text, searchMode, canChangeAddress);
        return frmSuggest.Companion.newInstance(params);

    }

    public String getComment() {
        return comment;
    }

    public void setAddressComment(String comment) {
        // Each branch builds a new address of the same kind with every field copied and only the
        // comment replaced, then stores it through setAddress. A null held address or a custom
        // address reaches the exception.
        if (address instanceof LimeAddress)
            setAddress(LimeAddress.Companion.create(((LimeAddress) address).getAddressInfo(), comment));
        else if (address instanceof YandexAddress) {
            final YandexAddress ya = (YandexAddress) address;
            setAddress(new YandexAddress(ya.getLatitude(), ya.getLongitude(), ya.getKind(),
                    ya.getCountry(), ya.getRegion(), ya.getCity(), ya.getStreet(), ya.getBuilding(), ya.getPlace(), comment));
        } else if (address instanceof GoogleAddress) {
            final GoogleAddress ya = (GoogleAddress) address;
            setAddress(new GoogleAddress(ya.getLatitude(), ya.getLongitude(), ya.getKind(),
                    ya.getCountry(), ya.getRegion(), ya.getCity(), ya.getStreet(), ya.getBuilding(), ya.getPlace(), comment));
        } else if (address instanceof MapAddress) {
            final MapAddress ma = (MapAddress) address;
            setAddress(new MapAddress(ma.getLatitude(), ma.getLongitude(), comment, ma.getAccuracy(), ma.getSkipComment()));
        } else {
            throw new IllegalStateException("unknown type address");
        }
    }


    public Address getAddress() {
        return address;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void clear() {
        this.address = null;
        setComment(null);
    }

    public Address fromSerialized(SerializedAddress address) {
        // Lime serialized addresses have no branch here, so they end in the exception like any
        // unknown type.
        if (address instanceof SerializedYandexAddress) {
            return new YandexAddress((SerializedYandexAddress) address);
        } else if (address instanceof SerializedGoogleAddress) {
            return new GoogleAddress((SerializedGoogleAddress) address);
        } else if (address instanceof SerializedCustomAddress) {
            return new CustomAddress((SerializedCustomAddress) address);
        } else if (address instanceof SerializedMapAddress) {
            return new MapAddress((SerializedMapAddress) address);
        }
        throw new IllegalStateException("unknown type address");
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}
