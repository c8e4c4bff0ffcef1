/*
 * Keeps the ordered list of addresses for the main form. They are stored in a map whose keys are
 * single characters taken in order from a string resource. Position n uses the nth character as
 * its key, so the string's length caps the number of addresses. Every lookup walks positions 1 to
 * that length and skips missing keys. Adding, deleting and shrinking keep the keys contiguous from
 * position 1, then recalcAllFlags tells each entry whether it is first, last or deletable.
 * Position 1 is the one read and written by getAddressFrom and setAddressFrom.
 */
package lime.taxi.key.lib.dao;

import android.content.Context;

import core.OrderManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lime.taxi.key.lib.ngui.ClientApplication;
import lime.taxi.key.lib.ngui.address.Address;
import lime.taxi.taxiclient.webAPIv2.SerializedAddress;

import app.res2.StringIds;

public class AddressMapHelper {

    public static final String IDENT = "ident";
    private Map<String, AddressForMainForm> addressMap = new HashMap<>();
    /**
     * Each character is one position key, read from the application resources when the helper is
     * created.
     */
    private String idents = ClientApplication.getInstance().getResources().getString(StringIds.stringIdents);

    public AddressMapHelper() {
        this(null);
    }

    public AddressMapHelper(List<Address> addressList) {
        addressMap.clear();
        // Without a list, the helper starts with two empty positions, the same minimum that
        // shrinkAddressMap restores.
        if (addressList == null) {
            addressMap.put(getNthIdent(1), new AddressForMainForm(Address.EMPTY));
            addressMap.put(getNthIdent(2), new AddressForMainForm(Address.EMPTY));
        } else {
            // Copies at most idents.length() addresses. Each goes through addAddress, so its
            // config flag and capacity check also apply; the first two always get a slot.
            for (int i = 1; (i <= idents.length()) && (i <= addressList.size()); i++) {
                Address address = addressList.get(i - 1);
                AddressForMainForm added = addAddress();
                // Example: with many-address mode off and a list of 3, addAddress returns null
                // each time. Positions 1 and 2 are then created here directly, and the loop breaks
                // at i = 3.
                if (added == null && i <= 2) addressMap.put(getNthIdent(i), added = new AddressForMainForm(Address.EMPTY));
                if (added == null) break;
                added.setAddress(address);
            }
        }
        recalcAllFlags();
    }

    public AddressForMainForm addAddress() {
        // The new entry takes the position after the current count; for example, with 3 entries it
        // is keyed by the 4th character. The method returns null when the current config disables
        // many addresses or all positions are in use.
        int size = addressMap.size() + 1;
        if (OrderManager.getInstance().getSettings().getCurrentConfig().isManyAddresesEnabled() && (size <= idents.length())) {
            AddressForMainForm addressForMainForm = new AddressForMainForm(Address.EMPTY);
            addressMap.put(getNthIdent(size), addressForMainForm);
            recalcAllFlags();
            return addressForMainForm;
        } else {
            return null;
        }
    }

    /**
     *
     * @return true, если среди адресов, начиная со второго, есть незаполненные (проверка не пройдена)
     */
    public boolean checkAddressToAndSetCheckFailed() {
        boolean res = false;
        // Starts at position 2, so the first address is never marked here. An entry fails only
        // when it holds the Address.EMPTY instance itself. Every entry's flag is updated even
        // after an earlier failure.
        for (int i = 2; i <= idents.length(); i++) {
            String nthIdent = getNthIdent(i);
            AddressForMainForm addressForMainForm = addressMap.get(nthIdent);
            if (addressForMainForm != null) {
                if (addressForMainForm.getAddress() == Address.EMPTY) {
                    addressForMainForm.setCheckFailed(true);
                } else {
                    addressForMainForm.setCheckFailed(false);
                }
                res = res || addressForMainForm.isCheckFailed();
            }
        }
        return res;
    }

    public void deleteAddress(String idx) {
        // idx is a position key such as getNthIdent(3). Removing it leaves a gap that
        // reorderAddressMap closes.
        addressMap.remove(idx);
        reorderAddressMap();
    }

    public AddressForMainForm getAddressByIdent(String name) {
        return addressMap.get(name);
    }

    public Address getAddressFrom() {
        String nthIdent = getNthIdent(1);
        // Requires position 1 to be present; otherwise get returns null and the call on it throws.
        return addressMap.get(nthIdent).getAddress();
    }

    public List<Address> getAddressList() {
        List<Address> list = new ArrayList<>();
        for (int i = 1; i <= idents.length(); i++) {
            AddressForMainForm addressForMainForm = addressMap.get(getNthIdent(i));
            if (addressForMainForm != null) {
                list.add(addressForMainForm.getAddress());
            }
        }
        return list;
    }

    public List<SerializedAddress> getAddressListSerializable(){
        List<SerializedAddress> list = new ArrayList<>();
        for (int i  =1; i<= idents.length(); i++){
            AddressForMainForm addressForMainForm = addressMap.get(getNthIdent(i));
            if (addressForMainForm != null){
                SerializedAddress serialisable = addressForMainForm.getAddress().getSerializedAddress();
                list.add(serialisable);
            }
        }
        return list;
    }

    public Map<String, AddressForMainForm> getAddressMap() {
        return addressMap;
    }

    public String getNthIdent(int idx) {
        // Returns the idx-th character (1-based) as a one-character string. An idx outside 1 to
        // length throws StringIndexOutOfBoundsException.
        return idents.substring(idx - 1, idx);
    }

    public void recalcAllFlags() {
        for (int i = 1; i <= idents.length(); i++) {
            String nthIdent = getNthIdent(i);
            AddressForMainForm addressForMainForm = addressMap.get(nthIdent);
            if (addressForMainForm != null) {
                // Each entry gets its 1-based position and the current total count.
                addressForMainForm.recalcFlags(i, addressMap.size());
            }
        }
    }

    protected void reorderAddressMap() {
        // Moves the remaining entries down to start from position 1 and keeps their order; for
        // example, after position 2 of 4 is removed, the entries at 3 and 4 move to 2 and 3.
        Map<String, AddressForMainForm> newMap = new HashMap<>();

        for (int i = 1, newIndex = 1; i <= idents.length(); i++) {
            String oldIdent = getNthIdent(i);
            String newIdent = getNthIdent(newIndex);
            AddressForMainForm addressForMainForm = addressMap.get(oldIdent);
            if (addressForMainForm == null) continue;
            newMap.put(newIdent, addressForMainForm);
            newIndex++;
        }
        // The field now holds a new map. A map obtained earlier from getAddressMap is the old
        // instance and no longer changes.
        this.addressMap = newMap;
        recalcAllFlags();
    }

    public void setAddressByIdent(Address address, String name) {
        // An unknown key is ignored. Setting an address also clears any earlier check failure.
        AddressForMainForm addressForMainForm = addressMap.get(name);
        if (addressForMainForm == null) return;
        addressForMainForm.setCheckFailed(false);
        addressForMainForm.setAddress(address);
    }

    public void setAddressFrom (Address address){
        setAddressByIdent(address, getNthIdent(1));
    }

    public void setAddressFromCheckFailed(boolean value){
        String nthIdent = getNthIdent(1);
        AddressForMainForm addressForMainForm = addressMap.get(nthIdent);
        if (addressForMainForm == null) return;
        addressForMainForm.setCheckFailed(value);
    }

    public void shrinkAddressMap() {
        Map<String, AddressForMainForm> newMap = new HashMap<>();

        // Position 1 is always carried over, even when it is empty.
        newMap.put(getNthIdent(1), addressMap.get(getNthIdent(1)));
        int newIndex = 2;
        // Only positions 2 to the current size are scanned, and entries holding Address.EMPTY are
        // dropped. For example, 1:A, 2:EMPTY, 3:B becomes 1:A, 2:B.
        for (int i = 2; i <= addressMap.size(); i++) {
            String oldIdent = getNthIdent(i);
            String newIdent = getNthIdent(newIndex);
            AddressForMainForm addressForMainForm = addressMap.get(oldIdent);
            if (addressForMainForm == null) continue;
            if (addressForMainForm.getAddress() == Address.EMPTY) continue;
            newMap.put(newIdent, addressForMainForm);
            newIndex++;
        }
        // If nothing past the first position survived, an empty second position is added so at
        // least two entries remain.
        if (newMap.size() == 1) {
            newMap.put(getNthIdent(2), new AddressForMainForm(Address.EMPTY));
        }

        this.addressMap = newMap;
        recalcAllFlags();
    }

    /**
     * One row of the form: its address plus a validation flag and layout flags that are
     * recalculated from its position.
     */
    public static class AddressForMainForm {
        Address address;
        boolean checkFailed = false;

        boolean noDelete = true;
        boolean isFirst = false;
        boolean isLast = false;

        public AddressForMainForm(Address address) {
            this.address = address;
        }

        public Address getAddress() {
            return address;
        }

        public String getFirstLine(Context context) {
            // Identity comparison with the Address.EMPTY instance: only that instance shows the
            // empty-address text.
            if( address == Address.EMPTY){
                return context.getString(StringIds.stringEmptyAddress);
            }
            else {
                return address.getDisplayAddress().getName();
            }
        }

        public String getSecondLine() {
            return address.getDisplayAddress().getShortLabel();
        }

        public boolean isCheckFailed() {
            return checkFailed;
        }

        public boolean isFirst() {
            return isFirst;
        }

        public boolean isLast() {
            return isLast;
        }

        public boolean isNoDelete() {
            return noDelete;
        }

        /**
         * Example: in a list of 3, position 1 is first and not deletable, while position 3 is last
         * and deletable. In a list of 1 the only entry is first, last and not deletable.
         */
        public void recalcFlags(int num, int size) {
            isFirst = num == 1;
            isLast = num == size;
            noDelete = isFirst || size < 2;
        }

        public void setAddress(Address address) {
            this.address = address;
        }

        public void setCheckFailed(boolean checkFailed) {
            this.checkFailed = checkFailed;
        }

        public void setFirst(boolean first) {
            isFirst = first;
        }

        public void setLast(boolean last) {
            isLast = last;
        }

        public void setNoDelete(boolean noDelete) {
            this.noDelete = noDelete;
        }
    }
}
