/*
 * Wraps the inflated auto_confirm_panel layout in typed references. inflate builds the view tree
 * and hands its root to bind. bind looks up the bottom sheet and the waiting button below that
 * root, and throws a NullPointerException naming the first id it cannot find. Callers then reach
 * the views through the public final fields, and the CoordinatorLayout through getRoot.
 */
package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.R;
import lime.taxi.key.lib.ngui.widgets.ButtonWaiting;

/**
 * The car confirmation sheet of the order progress screen.
 */
public final class AutoConfirmPanelBinding implements ViewBinding {
    /**
     * Same object that bind received, kept at its CoordinatorLayout type.
     */
    private final CoordinatorLayout rootView;

    public final LinearLayout bottomSheet;

    public final ButtonWaiting autoConfirmView;

    private AutoConfirmPanelBinding(CoordinatorLayout rootView, LinearLayout bottomSheet,
            ButtonWaiting autoConfirmView) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.autoConfirmView = autoConfirmView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static AutoConfirmPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.auto_confirm_panel, parent, false);
        if (attachToParent) {
            // Adding the view here, rather than through inflate's attach flag, keeps root as the
            // layout's own root instead of the parent, which is what bind needs.
            parent.addView(root);
        }
        return bind(root);
    }

    public static AutoConfirmPanelBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        missing: {
            id = R.id.bottomSheet;
            LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) break missing;
            id = R.id.autoConfirmView;
            ButtonWaiting autoConfirmView = ViewBindings.findChildViewById(rootView, id);
            if (autoConfirmView == null) break missing;
            // The cast comes only after both lookups succeed, so a root that is not a
            // CoordinatorLayout throws ClassCastException instead of the missing-view error.
            return new AutoConfirmPanelBinding((CoordinatorLayout) rootView, bottomSheet,
                    autoConfirmView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
