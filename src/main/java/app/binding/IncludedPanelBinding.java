/*
 * Binds the screen header include to typed fields. inflate builds the layout detached and then
 * calls bind. bind checks four children in the order llBack, tvBack, tvTitle, llMenu. It wraps
 * them with the root only if all four are found. Otherwise it throws a NullPointerException that
 * names the first id that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.R;

/**
 * The screen header include: back button with its caption, title and menu button.
 */
public final class IncludedPanelBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout llBack;

    public final TextView tvBack;

    public final TextView tvTitle;

    /**
     * Typed plain View, so the menu button can be any kind of view in the layout without changing
     * this binding.
     */
    public final View llMenu;

    private IncludedPanelBinding(LinearLayout rootView, LinearLayout llBack, TextView tvBack,
            TextView tvTitle, View llMenu) {
        this.rootView = rootView;
        this.llBack = llBack;
        this.tvBack = tvBack;
        this.tvTitle = tvTitle;
        this.llMenu = llMenu;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludedPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.included_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludedPanelBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        missing: {
            id = R.id.llBack;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) break missing;
            id = R.id.tvBack;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) break missing;
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missing;
            id = R.id.llMenu;
            // Because the lookup is typed View, any view type under llMenu is accepted; only its
            // absence fails.
            View llMenu = ViewBindings.findChildViewById(rootView, id);
            if (llMenu == null) break missing;
            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // four children were found.
            return new IncludedPanelBinding((LinearLayout) rootView, llBack, tvBack, tvTitle,
                    llMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
