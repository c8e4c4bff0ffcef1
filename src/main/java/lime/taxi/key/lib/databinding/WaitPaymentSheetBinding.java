package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.R;

/**
 * The sheet shown while the automatic payment is awaited.
 */
public final class WaitPaymentSheetBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final LinearLayout sheet;

    private WaitPaymentSheetBinding(CoordinatorLayout rootView, LinearLayout sheet) {
        this.rootView = rootView;
        this.sheet = sheet;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static WaitPaymentSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.wait_payment_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WaitPaymentSheetBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        missing: {
            id = R.id.sheet;
            LinearLayout sheet = ViewBindings.findChildViewById(rootView, id);
            if (sheet == null) break missing;
            return new WaitPaymentSheetBinding((CoordinatorLayout) rootView, sheet);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
