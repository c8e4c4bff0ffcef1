/*
 * Binds the six named child views of a payment type row layout to final fields so callers reach
 * them without lookups. inflate builds the row from its layout and passes the root to bind. bind
 * looks the children up in a fixed order and either returns the binding or throws, naming the
 * first id it could not find.
 */
package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.R;

/**
 * One payment type row of the payment sheet: icon, choice button, title, contract title and card info.
 */
public final class RbPaymentTypeItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout content;

    public final ImageView icon;

    public final RadioButton radio;

    public final TextView title;

    public final TextView contractTitle;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast, and bind
     * accepts any view type under this id.
     */
    public final View cardInfo;

    private RbPaymentTypeItemBinding(LinearLayout rootView, LinearLayout content, ImageView icon,
            RadioButton radio, TextView title, TextView contractTitle, View cardInfo) {
        this.rootView = rootView;
        this.content = content;
        this.icon = icon;
        this.radio = radio;
        this.title = title;
        this.contractTitle = contractTitle;
        this.cardInfo = cardInfo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RbPaymentTypeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.rb_payment_type_item, parent, false);
        // Passing parent to inflate lets the layout's own layout parameters be built for the row;
        // adding it here then puts it after the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RbPaymentTypeItemBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        // The block returns only when all six lookups succeed; the first null breaks out to the
        // throw with id still naming that view. For example, a missing radio stops the search
        // before title, contractTitle and cardInfo.
        missing: {
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) break missing;
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missing;
            id = R.id.radio;
            RadioButton radio = ViewBindings.findChildViewById(rootView, id);
            if (radio == null) break missing;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missing;
            id = R.id.contractTitle;
            TextView contractTitle = ViewBindings.findChildViewById(rootView, id);
            if (contractTitle == null) break missing;
            id = R.id.cardInfo;
            View cardInfo = ViewBindings.findChildViewById(rootView, id);
            if (cardInfo == null) break missing;
            // Throws ClassCastException when rootView is not a LinearLayout.
            return new RbPaymentTypeItemBinding((LinearLayout) rootView, content, icon, radio,
                    title, contractTitle, cardInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
