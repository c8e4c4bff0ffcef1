package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.R;

/**
 * The trip check panel of the order progress screen.
 */
public final class CheckTripPanelBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout checkTripContent;

    private CheckTripPanelBinding(LinearLayout rootView, LinearLayout checkTripContent) {
        this.rootView = rootView;
        this.checkTripContent = checkTripContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CheckTripPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.check_trip_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CheckTripPanelBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        missing: {
            id = R.id.checkTripContent;
            LinearLayout checkTripContent = ViewBindings.findChildViewById(rootView, id);
            if (checkTripContent == null) break missing;
            return new CheckTripPanelBinding((LinearLayout) rootView, checkTripContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
