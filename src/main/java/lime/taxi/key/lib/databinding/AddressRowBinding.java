/*
 * Binds the address_row layout. inflate builds the view tree detached and passes it to bind, which
 * looks up each required child by ID and holds them, with the root, in final fields. Callers read
 * the public fields to fill a row. A missing child fails at bind time with its resource name, not
 * later as a null field.
 */
package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.R;

/**
 * One address row of the trip record: address text between the route lines.
 */
public final class AddressRowBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout container;

    public final View topLine;

    public final View bottomLine;

    public final TextView addressText;

    private AddressRowBinding(LinearLayout rootView, LinearLayout container, View topLine,
            View bottomLine, TextView addressText) {
        this.rootView = rootView;
        this.container = container;
        this.topLine = topLine;
        this.bottomLine = bottomLine;
        this.addressText = addressText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AddressRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.address_row, parent, false);
        // Adding after inflating keeps the returned root the layout's own view whatever
        // attachToParent is, so bind always receives the LinearLayout.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddressRowBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        // Each failed lookup breaks out of this labelled block to the shared error path with id
        // still naming the view that was not found. For example, a layout lacking bottomLine
        // reports that ID after container and topLine were found.
        missing: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) break missing;
            id = R.id.topLine;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) break missing;
            id = R.id.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) break missing;
            id = R.id.addressText;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) break missing;
            // The cast expects the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new AddressRowBinding((LinearLayout) rootView, container, topLine, bottomLine,
                    addressText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
