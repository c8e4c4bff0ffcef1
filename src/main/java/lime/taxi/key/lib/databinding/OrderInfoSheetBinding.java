package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.R;

/**
 * The order info sheet of the order progress screen.
 */
public final class OrderInfoSheetBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout orderInfoContent;

    private OrderInfoSheetBinding(LinearLayout rootView, LinearLayout orderInfoContent) {
        this.rootView = rootView;
        this.orderInfoContent = orderInfoContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OrderInfoSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.order_info_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderInfoSheetBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        missing: {
            id = R.id.orderInfoContent;
            LinearLayout orderInfoContent = ViewBindings.findChildViewById(rootView, id);
            if (orderInfoContent == null) break missing;
            return new OrderInfoSheetBinding((LinearLayout) rootView, orderInfoContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
