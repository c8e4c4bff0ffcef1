/*
 * Immutable display model of an address for list rows. It maps name to the subtitle, city to the
 * primary text and street to the secondary text, and builds a short street-and-city label. The
 * first constructor always clears the favorite and history flags. The copy constructor keeps icon,
 * street, city and details but takes a new name and new flags.
 */
package lime.taxi.key.lib.ngui.address;

import android.text.TextUtils;

public class DisplayAddress implements IAddressListItemFvHist {
    private final int icon;
    private final String name;
    private final String street;
    private final String city;
    private final boolean favorite;
    private final boolean history;
    private final String details;

    public DisplayAddress(Integer icon, String name, String city, String street,String details) {
        // icon arrives as an Integer and is unboxed into an int field, so a null icon throws
        // NullPointerException.
        this.icon = icon;
        this.name = name;
        this.street = street;
        this.city = city;
        this.favorite = false;
        this.history = false;
        this.details = details;
    }

    @Override
    public String getSubtitle() {
        return this.name;
    }

    @Override
    public String getPrimaryText() {
        return this.city;
    }

    @Override
    public String getSecondaryText() {
        return this.street;
    }

    public String getCity() {
        return this.city;
    }

    @Override
    public boolean isFavorite() {
        return favorite;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public Integer getIcon() {
        return this.icon;
    }


    public String getDetails() {
        return details;
    }

    @Override
    public boolean isHistory() {
        return history;
    }

    public String getShortLabel() {
        String street;
        // Street "Street 1" and city "Town" give "Street 1, Town"; a null or empty street gives
        // just the city, and a null city is appended as the text "null".
        if(!TextUtils.isEmpty(this.getStreet())) {
            street = this.getStreet() + ", ";
        } else {
            street = "";
        }

        return street + this.getCity();
    }

    public String getStreet() {
        return this.street;
    }

    /**
     * Used to mark an existing address as a favorite or a history entry under a new name.
     */
    public DisplayAddress(DisplayAddress displayAddres,boolean fav, boolean history,String name) {
        this.icon = displayAddres.getIcon();
        this.name = name;
        this.street = displayAddres.getStreet();
        this.city = displayAddres.getCity();
        this.favorite = fav;
        this.history = history;
        this.details = displayAddres.details;
    }
}
