package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import lime.taxi.key.lib.ngui.widgets.AutoNumberWidget;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.R;

/**
 * The header of the auto-confirm sheet with the car's plate number.
 */
public final class OrderHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AutoNumberWidget autoNumber;

    private OrderHeaderBinding(LinearLayout rootView, AutoNumberWidget autoNumber) {
        this.rootView = rootView;
        this.autoNumber = autoNumber;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OrderHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.order_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderHeaderBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        missing: {
            id = R.id.autoNumber;
            AutoNumberWidget autoNumber = ViewBindings.findChildViewById(rootView, id);
            if (autoNumber == null) break missing;
            return new OrderHeaderBinding((LinearLayout) rootView, autoNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
