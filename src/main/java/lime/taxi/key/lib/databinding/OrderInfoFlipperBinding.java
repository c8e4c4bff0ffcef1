package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.R;

/**
 * The order-info sheet's flipper; its page is the order's content.
 */
public final class OrderInfoFlipperBinding implements ViewBinding {
    private final ViewFlipper rootView;

    public final OrderInfoContentBinding content;

    private OrderInfoFlipperBinding(ViewFlipper rootView, OrderInfoContentBinding content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public ViewFlipper getRoot() {
        return rootView;
    }

    public static OrderInfoFlipperBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.order_info_flipper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderInfoFlipperBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        missing: {
            id = R.id.content;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) break missing;
            OrderInfoContentBinding content = OrderInfoContentBinding.bind(contentView);
            return new OrderInfoFlipperBinding((ViewFlipper) rootView, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
