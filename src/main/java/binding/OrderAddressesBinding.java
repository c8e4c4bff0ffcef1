/*
 * Binds the order form's addresses row to its four child views, which are found by id under a
 * LinearLayout root. inflate builds the layout without attaching it, attaches it on request, and
 * hands it to bind. bind looks up every child and fails with the resource name of the first one it
 * cannot find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.R;

/**
 * The addresses row of the order form: icon, first address with its prefix and the other addresses.
 */
public final class OrderAddressesBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView icon;

    public final View firstPrefix;

    public final TextView firstAddress;

    public final TextView otherAddresses;

    private OrderAddressesBinding(LinearLayout rootView, ImageView icon, View firstPrefix,
            TextView firstAddress, TextView otherAddresses) {
        this.rootView = rootView;
        this.icon = icon;
        this.firstPrefix = firstPrefix;
        this.firstAddress = firstAddress;
        this.otherAddresses = otherAddresses;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OrderAddressesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.order_addresses, parent, false);
        // Attaching happens only after inflate returns, because inflate was called with
        // attachToParent false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderAddressesBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        // On the first missing view the labeled block breaks out; the views are checked in the
        // order icon, firstPrefix, firstAddress, otherAddresses, and the binding is returned only
        // when all four are found.
        missing: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missing;
            id = R.id.firstPrefix;
            View firstPrefix = ViewBindings.findChildViewById(rootView, id);
            if (firstPrefix == null) break missing;
            id = R.id.firstAddress;
            TextView firstAddress = ViewBindings.findChildViewById(rootView, id);
            if (firstAddress == null) break missing;
            id = R.id.otherAddresses;
            TextView otherAddresses = ViewBindings.findChildViewById(rootView, id);
            if (otherAddresses == null) break missing;
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new OrderAddressesBinding((LinearLayout) rootView, icon, firstPrefix,
                    firstAddress, otherAddresses);
        }
        // If only firstAddress is missing, id still holds R.id.firstAddress after the break, so
        // the exception names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
