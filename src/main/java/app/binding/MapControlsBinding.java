/*
 * Binds the drawer menu layout to typed fields. bind requires sixteen children by id: the header,
 * the links container, the bonus separator and thirteen ListItemWidget menu items. It checks them
 * one by one in field order and wraps them with the root only if every lookup succeeds. The first
 * missing id ends the labelled block and is reported in a NullPointerException. inflate builds the
 * layout detached and then hands it to bind. bind can also be called directly on a view that
 * already exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.R;
import lime.taxi.key.lib.ngui.ListItemWidget;

/**
 * The drawer menu of the main screen: header, menu items and the links container.
 */
public final class MapControlsBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Typed plain View, so the header's actual view class does not matter to this binding.
     */
    public final View header;

    public final LinearLayout linksContainer;

    public final View bonusSeparator;

    public final ListItemWidget newOrderItem;

    public final ListItemWidget favoritesItem;

    public final ListItemWidget activeTripsItem;

    public final ListItemWidget bonusItem;

    public final ListItemWidget inviteItem;

    public final ListItemWidget payByCardItem;

    public final ListItemWidget promoCodeItem;

    public final ListItemWidget couponItem;

    public final ListItemWidget tariffsItem;

    public final ListItemWidget completedTripsItem;

    public final ListItemWidget settingsItem;

    public final ListItemWidget exitItem;

    public final ListItemWidget infoMessagesItem;

    /**
     * Arguments are positional, and thirteen of them share the type ListItemWidget, so swapping
     * two in the call from bind compiles but wires the wrong menu items.
     */
    private MapControlsBinding(LinearLayout rootView, View header, LinearLayout linksContainer,
            View bonusSeparator, ListItemWidget newOrderItem, ListItemWidget favoritesItem,
            ListItemWidget activeTripsItem, ListItemWidget bonusItem, ListItemWidget inviteItem,
            ListItemWidget payByCardItem, ListItemWidget promoCodeItem, ListItemWidget couponItem,
            ListItemWidget tariffsItem, ListItemWidget completedTripsItem,
            ListItemWidget settingsItem, ListItemWidget exitItem, ListItemWidget infoMessagesItem) {
        this.rootView = rootView;
        this.header = header;
        this.linksContainer = linksContainer;
        this.bonusSeparator = bonusSeparator;
        this.newOrderItem = newOrderItem;
        this.favoritesItem = favoritesItem;
        this.activeTripsItem = activeTripsItem;
        this.bonusItem = bonusItem;
        this.inviteItem = inviteItem;
        this.payByCardItem = payByCardItem;
        this.promoCodeItem = promoCodeItem;
        this.couponItem = couponItem;
        this.tariffsItem = tariffsItem;
        this.completedTripsItem = completedTripsItem;
        this.settingsItem = settingsItem;
        this.exitItem = exitItem;
        this.infoMessagesItem = infoMessagesItem;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing parent without attaching still lets the inflater create layout params for that
     * parent.
     */
    public static MapControlsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.map_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MapControlsBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        missing: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) break missing;
            id = R.id.linksContainer;
            LinearLayout linksContainer = ViewBindings.findChildViewById(rootView, id);
            if (linksContainer == null) break missing;
            id = R.id.bonusSeparator;
            View bonusSeparator = ViewBindings.findChildViewById(rootView, id);
            if (bonusSeparator == null) break missing;
            // Lookups run in field order, and only the first absent id is reported. For example,
            // if both bonusItem and exitItem are missing, the message names bonusItem, and
            // exitItem is never checked.
            id = R.id.newOrderItem;
            // findChildViewById is generic, so a view under this id that is not a ListItemWidget
            // fails with a ClassCastException here, not with the missing-view message.
            ListItemWidget newOrderItem = ViewBindings.findChildViewById(rootView, id);
            if (newOrderItem == null) break missing;
            id = R.id.favoritesItem;
            ListItemWidget favoritesItem = ViewBindings.findChildViewById(rootView, id);
            if (favoritesItem == null) break missing;
            id = R.id.activeTripsItem;
            ListItemWidget activeTripsItem = ViewBindings.findChildViewById(rootView, id);
            if (activeTripsItem == null) break missing;
            id = R.id.bonusItem;
            ListItemWidget bonusItem = ViewBindings.findChildViewById(rootView, id);
            if (bonusItem == null) break missing;
            id = R.id.inviteItem;
            ListItemWidget inviteItem = ViewBindings.findChildViewById(rootView, id);
            if (inviteItem == null) break missing;
            id = R.id.payByCardItem;
            ListItemWidget payByCardItem = ViewBindings.findChildViewById(rootView, id);
            if (payByCardItem == null) break missing;
            id = R.id.promoCodeItem;
            ListItemWidget promoCodeItem = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeItem == null) break missing;
            id = R.id.couponItem;
            ListItemWidget couponItem = ViewBindings.findChildViewById(rootView, id);
            if (couponItem == null) break missing;
            id = R.id.tariffsItem;
            ListItemWidget tariffsItem = ViewBindings.findChildViewById(rootView, id);
            if (tariffsItem == null) break missing;
            id = R.id.completedTripsItem;
            ListItemWidget completedTripsItem = ViewBindings.findChildViewById(rootView, id);
            if (completedTripsItem == null) break missing;
            id = R.id.settingsItem;
            ListItemWidget settingsItem = ViewBindings.findChildViewById(rootView, id);
            if (settingsItem == null) break missing;
            id = R.id.exitItem;
            ListItemWidget exitItem = ViewBindings.findChildViewById(rootView, id);
            if (exitItem == null) break missing;
            id = R.id.infoMessagesItem;
            ListItemWidget infoMessagesItem = ViewBindings.findChildViewById(rootView, id);
            if (infoMessagesItem == null) break missing;
            // The root must be a LinearLayout; any other root type throws ClassCastException after
            // all sixteen children were found.
            return new MapControlsBinding((LinearLayout) rootView, header, linksContainer,
                    bonusSeparator, newOrderItem, favoritesItem, activeTripsItem, bonusItem,
                    inviteItem, payByCardItem, promoCodeItem, couponItem, tariffsItem,
                    completedTripsItem, settingsItem, exitItem, infoMessagesItem);
        }
        // id still holds the value set just before the lookup that failed, so the name comes out
        // in package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
