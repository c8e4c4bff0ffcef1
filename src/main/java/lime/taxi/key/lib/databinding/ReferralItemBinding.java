/*
 * Binds the two ButtonWithImageOval children of the referral row layout to final fields. inflate
 * builds the row from its layout and hands the root to bind. bind finds invite and then promo, and
 * throws naming the first id it cannot find.
 */
package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.R;
import lime.taxi.key.lib.ngui.widgets.ButtonWithImageOval;

/**
 * The referral row of the payment sheet: invite and promo code buttons.
 */
public final class ReferralItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ButtonWithImageOval invite;

    public final ButtonWithImageOval promo;

    private ReferralItemBinding(LinearLayout rootView, ButtonWithImageOval invite,
            ButtonWithImageOval promo) {
        this.rootView = rootView;
        this.invite = invite;
        this.promo = promo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ReferralItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.referral_item, parent, false);
        // Passing parent to inflate lets the layout's own layout parameters be built for the row;
        // adding it here then puts it after the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReferralItemBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        // Returns only when both lookups succeed; if invite is absent, promo is never searched and
        // the error names invite.
        missing: {
            id = R.id.invite;
            ButtonWithImageOval invite = ViewBindings.findChildViewById(rootView, id);
            if (invite == null) break missing;
            id = R.id.promo;
            ButtonWithImageOval promo = ViewBindings.findChildViewById(rootView, id);
            if (promo == null) break missing;
            // Throws ClassCastException when rootView is not a LinearLayout.
            return new ReferralItemBinding((LinearLayout) rootView, invite, promo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
