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
 * The trip check sheet of the order progress screen.
 */
public final class TripCheckBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final LinearLayout sheetContainer;

    private TripCheckBinding(CoordinatorLayout rootView, LinearLayout sheetContainer) {
        this.rootView = rootView;
        this.sheetContainer = sheetContainer;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static TripCheckBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.trip_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TripCheckBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        missing: {
            id = R.id.sheetContainer;
            LinearLayout sheetContainer = ViewBindings.findChildViewById(rootView, id);
            if (sheetContainer == null) break missing;
            return new TripCheckBinding((CoordinatorLayout) rootView, sheetContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
