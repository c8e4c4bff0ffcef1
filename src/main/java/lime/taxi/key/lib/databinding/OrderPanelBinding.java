/*
 * Binds the order_panel layout. inflate builds the tree and passes its root to bind, which finds
 * ten child views by id in a fixed order and breaks out at the first one that is absent, throwing
 * a NullPointerException that names it. Otherwise it casts the root to LinearLayout and builds an
 * instance whose fields are all non-null and final.
 */
package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.R;

/**
 * The order panel of the order progress screen: status, cancel reason and the action buttons.
 */
public final class OrderPanelBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout mainContent;

    public final LinearLayout panelContent;

    public final TextView tvStatus;

    public final TextView statusText;

    public final LinearLayout cancelReasonBlock;

    public final TextView cancelHeader;

    /**
     * The lookup casts to EditText, so a plain TextView given this id throws ClassCastException in
     * bind. Because EditText extends TextView, this value would also fit any TextView constructor
     * slot without a compile error.
     */
    public final EditText cancelReasonEdit;

    public final TextView tvCancelReason;

    public final LinearLayout buttonsContainer;

    public final LinearLayout activeOrderBlock;

    /**
     * Five LinearLayouts and four TextViews, plus the EditText, are passed by position, so a swap
     * within either group still compiles. The call at the end of bind must keep this exact order.
     */
    private OrderPanelBinding(LinearLayout rootView, LinearLayout mainContent,
            LinearLayout panelContent, TextView tvStatus, TextView statusText,
            LinearLayout cancelReasonBlock, TextView cancelHeader, EditText cancelReasonEdit,
            TextView tvCancelReason, LinearLayout buttonsContainer, LinearLayout activeOrderBlock) {
        this.rootView = rootView;
        this.mainContent = mainContent;
        this.panelContent = panelContent;
        this.tvStatus = tvStatus;
        this.statusText = statusText;
        this.cancelReasonBlock = cancelReasonBlock;
        this.cancelHeader = cancelHeader;
        this.cancelReasonEdit = cancelReasonEdit;
        this.tvCancelReason = tvCancelReason;
        this.buttonsContainer = buttonsContainer;
        this.activeOrderBlock = activeOrderBlock;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each call inflates a new tree, so the views in the returned binding are distinct from those
     * of any earlier binding.
     */
    public static OrderPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.order_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderPanelBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        missing: {
            // The lookup order decides the reported id when several are missing. Without both
            // tvStatus and buttonsContainer, the message names tvStatus.
            id = R.id.mainContent;
            LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) break missing;
            id = R.id.panelContent;
            LinearLayout panelContent = ViewBindings.findChildViewById(rootView, id);
            if (panelContent == null) break missing;
            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) break missing;
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) break missing;
            id = R.id.cancelReasonBlock;
            LinearLayout cancelReasonBlock = ViewBindings.findChildViewById(rootView, id);
            if (cancelReasonBlock == null) break missing;
            id = R.id.cancelHeader;
            TextView cancelHeader = ViewBindings.findChildViewById(rootView, id);
            if (cancelHeader == null) break missing;
            id = R.id.cancelReasonEdit;
            EditText cancelReasonEdit = ViewBindings.findChildViewById(rootView, id);
            if (cancelReasonEdit == null) break missing;
            id = R.id.tvCancelReason;
            TextView tvCancelReason = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelReason == null) break missing;
            id = R.id.buttonsContainer;
            LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) break missing;
            id = R.id.activeOrderBlock;
            LinearLayout activeOrderBlock = ViewBindings.findChildViewById(rootView, id);
            if (activeOrderBlock == null) break missing;
            // Runs only after all ten lookups succeed. A root that is not a LinearLayout throws
            // ClassCastException here, after every child has been found.
            return new OrderPanelBinding((LinearLayout) rootView, mainContent, panelContent,
                    tvStatus, statusText, cancelReasonBlock, cancelHeader, cancelReasonEdit,
                    tvCancelReason, buttonsContainer, activeOrderBlock);
        }
        // For a missing activeOrderBlock, the message is "Missing required view with ID: "
        // followed by the package-qualified name ending in id/activeOrderBlock.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
