/*
 * Gives typed access to the auto_panel layout's model and arrival-time text views. inflate creates
 * the layout detached, optionally adds it to the parent, and passes the root to bind. bind checks
 * for both TextViews in order and throws a NullPointerException naming the first absent id;
 * otherwise it returns a binding that holds the root as a LinearLayout.
 */
package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.R;

/**
 * The car block of the auto-confirm sheet: model and arrival time.
 */
public final class AutoPanelBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView autoModelText;

    public final TextView arriveTimeText;

    private AutoPanelBinding(LinearLayout rootView, TextView autoModelText, TextView arriveTimeText) {
        this.rootView = rootView;
        this.autoModelText = autoModelText;
        this.arriveTimeText = arriveTimeText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AutoPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.auto_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AutoPanelBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        missing: {
            // The model text is checked first, so if both views are absent the error names
            // autoModelText.
            id = R.id.autoModelText;
            TextView autoModelText = ViewBindings.findChildViewById(rootView, id);
            if (autoModelText == null) break missing;
            id = R.id.arriveTimeText;
            TextView arriveTimeText = ViewBindings.findChildViewById(rootView, id);
            if (arriveTimeText == null) break missing;
            // The LinearLayout cast runs only once both text views are found; any other root type
            // throws ClassCastException here.
            return new AutoPanelBinding((LinearLayout) rootView, autoModelText, arriveTimeText);
        }
        // getResourceName turns the integer id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
