/*
 * Binds the buttons_panel layout and exposes its content area, its buttons container, and the
 * search icon with its label as typed fields. inflate creates the layout detached and may add it
 * to the given parent before calling bind. bind looks the four views up below the root in a fixed
 * order, and the first one not found makes it throw a NullPointerException naming that view's
 * resource id. Otherwise the root is cast to LinearLayout and everything is stored in a new
 * instance.
 */
package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.R;

/**
 * The bottom buttons panel of the order progress screen with the car search indicator.
 */
public final class ButtonsPanelBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout bottomPanelContent;

    public final LinearLayout buttonsContainer;

    public final ImageView searchIconView;

    public final TextView searchIconLabel;

    private ButtonsPanelBinding(LinearLayout rootView, LinearLayout bottomPanelContent,
            LinearLayout buttonsContainer, ImageView searchIconView, TextView searchIconLabel) {
        this.rootView = rootView;
        this.bottomPanelContent = bottomPanelContent;
        this.buttonsContainer = buttonsContainer;
        this.searchIconView = searchIconView;
        this.searchIconLabel = searchIconLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ButtonsPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.buttons_panel, parent, false);
        if (attachToParent) {
            // Adding the view here instead of through inflate's attach flag keeps root pointing at
            // the layout's own root, which bind expects.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonsPanelBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        missing: {
            // The order of checks decides the error: with searchIconView and searchIconLabel both
            // absent, the exception names searchIconView, because the label lookup never runs.
            id = R.id.bottomPanelContent;
            LinearLayout bottomPanelContent = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanelContent == null) break missing;
            id = R.id.buttonsContainer;
            LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) break missing;
            id = R.id.searchIconView;
            ImageView searchIconView = ViewBindings.findChildViewById(rootView, id);
            if (searchIconView == null) break missing;
            id = R.id.searchIconLabel;
            TextView searchIconLabel = ViewBindings.findChildViewById(rootView, id);
            if (searchIconLabel == null) break missing;
            // The cast happens last, so a wrong root type surfaces as ClassCastException only when
            // every child was found.
            return new ButtonsPanelBinding((LinearLayout) rootView, bottomPanelContent,
                    buttonsContainer, searchIconView, searchIconLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
