/*
 * Binds a small layout inflated from AttrIds.buttonRow, whose LinearLayout root holds a button, an
 * icon and an inner row layout. bind looks up the three children by id and returns the binding, or
 * throws with the resource name of the first one missing.
 */
package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.AttrIds;
import app.res2.ViewIds;

public final class BottomSheetOrderAddressesBinding implements ViewBinding {
    private final LinearLayout root;
    public final Button btnAdd;
    public final ImageView imageView;
    public final LinearLayout linearLayout;

    /**
     * The button parameter is stored as btnAdd; the other arguments keep their names.
     */
    private BottomSheetOrderAddressesBinding(LinearLayout rootView, Button button, ImageView imageView,
            LinearLayout linearLayout) {
        this.root = rootView;
        this.btnAdd = button;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
    }

    /**
     * Inflates unattached and adds the view to parent only when attachToParent is true, which then
     * needs a non-null parent. There is no one-argument overload.
     */
    public static BottomSheetOrderAddressesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(AttrIds.buttonRow, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks the three children in order and reports the first missing one. rootView must be a
     * LinearLayout, and that cast happens only after all three are found.
     */
    public static BottomSheetOrderAddressesBinding bind(View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing.
        missing: {
            id = ViewIds.rowButton;
            final var button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) break missing;
            // If the tree holds more than one view with this id, the first one found in child
            // order is used.
            id = ViewIds.icon;
            final var imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) break missing;
            id = ViewIds.rowLayout;
            final var linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) break missing;
            return new BottomSheetOrderAddressesBinding((LinearLayout) rootView, button, imageView, linearLayout);
        }
        // A null rootView arrives here after the first lookup and fails at getResources.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
