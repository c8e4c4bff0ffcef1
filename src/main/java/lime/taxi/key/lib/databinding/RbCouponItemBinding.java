/*
 * Binds the four named child views of a coupon row layout to final fields so callers reach them
 * without lookups. inflate builds the row from its layout and passes the root to bind. bind looks
 * the children up in a fixed order and either returns the binding or throws, naming the first id
 * it could not find.
 */
package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.R;

/**
 * One coupon row of the payment sheet: choice button, name, expiry and discount.
 */
public final class RbCouponItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CompoundButton checkBox;

    public final TextView nameText;

    public final TextView expiryText;

    public final TextView discountLabel;

    private RbCouponItemBinding(LinearLayout rootView, CompoundButton checkBox, TextView nameText,
            TextView expiryText, TextView discountLabel) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.nameText = nameText;
        this.expiryText = expiryText;
        this.discountLabel = discountLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RbCouponItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.rb_coupon_item, parent, false);
        // Passing parent to inflate lets the layout's own layout parameters be built for the row;
        // adding it here then puts it after the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RbCouponItemBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        // The block returns only when all four lookups succeed; a null breaks out to the throw, so
        // if nameText is absent, expiryText and discountLabel are never searched.
        missing: {
            id = R.id.checkBox;
            CompoundButton checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) break missing;
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) break missing;
            id = R.id.expiryText;
            TextView expiryText = ViewBindings.findChildViewById(rootView, id);
            if (expiryText == null) break missing;
            id = R.id.discountLabel;
            TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
            if (discountLabel == null) break missing;
            // Throws ClassCastException when rootView is not a LinearLayout, such as a root taken
            // from another layout.
            return new RbCouponItemBinding((LinearLayout) rootView, checkBox, nameText, expiryText,
                    discountLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
