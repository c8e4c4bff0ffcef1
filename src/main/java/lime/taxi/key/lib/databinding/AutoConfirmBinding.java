/*
 * Binds the auto_confirm layout, which nests two sub-layouts. bind finds the autoPanel and
 * orderHeader views and binds each through its own binding class, then finds the cancel and
 * confirm ButtonWaiting controls. inflate inflates detached, optionally adds the root to parent,
 * and then binds it. A missing child ends in a NullPointerException naming that child's resource.
 */
package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import lime.taxi.key.lib.ngui.widgets.ButtonWaiting;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.R;

/**
 * The found-car sheet: car, plate, cancel and confirm buttons.
 */
public final class AutoConfirmBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AutoPanelBinding autoPanel;

    public final OrderHeaderBinding orderHeader;

    public final ButtonWaiting cancelButton;

    public final ButtonWaiting confirmButton;

    private AutoConfirmBinding(LinearLayout rootView, AutoPanelBinding autoPanel, OrderHeaderBinding orderHeader, ButtonWaiting cancelButton, ButtonWaiting confirmButton) {
        this.rootView = rootView;
        this.autoPanel = autoPanel;
        this.orderHeader = orderHeader;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AutoConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.auto_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AutoConfirmBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        missing: {
            id = R.id.autoPanel;
            View autoPanelView = ViewBindings.findChildViewById(rootView, id);
            if (autoPanelView == null) break missing;
            // The nested bind runs at once, before orderHeader is looked up, so any exception it
            // throws stops this method before the remaining lookups.
            AutoPanelBinding autoPanel = AutoPanelBinding.bind(autoPanelView);
            id = R.id.orderHeader;
            View orderHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (orderHeaderView == null) break missing;
            OrderHeaderBinding orderHeader = OrderHeaderBinding.bind(orderHeaderView);
            id = R.id.cancelButton;
            ButtonWaiting cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) break missing;
            id = R.id.confirmButton;
            ButtonWaiting confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) break missing;
            // Only when all four lookups succeed is the holder built; the cast expects the layout
            // root to be a LinearLayout.
            return new AutoConfirmBinding((LinearLayout) rootView, autoPanel, orderHeader, cancelButton, confirmButton);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
