/*
 * Binds the AttrIds.screen layout, rooted in a FrameLayout, to a header frame, an included panel,
 * three LinearLayout panels, a ScrollView and two TextViews. bind walks the IDs in a fixed order,
 * builds the nested IncludedPanelBinding as soon as the include root is found, and constructs a
 * ScreenBinding only once all eight lookups succeed. inflate creates the tree and ends in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenBinding implements ViewBinding {
    private final FrameLayout root;

    public final FrameLayout header;

    /**
     * Nested binding for the subtree under ViewIds.screenContent.
     */
    public final IncludedPanelBinding content;

    public final LinearLayout firstPanel;

    public final LinearLayout secondPanel;

    public final LinearLayout thirdPanel;

    public final ScrollView scroll;

    public final TextView titleText;

    public final TextView footerText;

    private ScreenBinding(FrameLayout root, FrameLayout header, IncludedPanelBinding content,
            LinearLayout firstPanel, LinearLayout secondPanel, LinearLayout thirdPanel,
            ScrollView scroll, TextView titleText, TextView footerText) {
        this.root = root;
        this.header = header;
        this.content = content;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.scroll = scroll;
        this.titleText = titleText;
        this.footerText = footerText;
    }

    public static ScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the parent supplies layout params, then added to it only when
        // attachToParent is true.
        View root = inflater.inflate(AttrIds.screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScreenBinding bind(View view) {
        // id is overwritten before every lookup, so on failure it names the view that was not
        // found.
        int id = ViewIds.header;
        FrameLayout header = ViewBindings.findChildViewById(view, id);
        if (header != null) {
            id = ViewIds.screenContent;
            View content = ViewBindings.findChildViewById(view, id);
            if (content != null) {
                // The nested binding is built here, partway through the sequence, so it is created
                // even if a later lookup such as firstPanel fails and the whole bind throws.
                IncludedPanelBinding binding = IncludedPanelBinding.bind(content);
                id = ViewIds.firstPanel;
                LinearLayout firstPanel = ViewBindings.findChildViewById(view, id);
                if (firstPanel != null) {
                    id = ViewIds.secondPanel;
                    LinearLayout secondPanel = ViewBindings.findChildViewById(view, id);
                    if (secondPanel != null) {
                        id = ViewIds.thirdPanel;
                        LinearLayout thirdPanel = ViewBindings.findChildViewById(view, id);
                        if (thirdPanel != null) {
                            id = ViewIds.scroll;
                            ScrollView scroll = ViewBindings.findChildViewById(view, id);
                            if (scroll != null) {
                                id = ViewIds.titleText;
                                TextView titleText = ViewBindings.findChildViewById(view, id);
                                if (titleText != null) {
                                    id = ViewIds.footerText;
                                    TextView footerText = ViewBindings.findChildViewById(view, id);
                                    if (footerText != null) {
                                        // The cast assumes the bound view is the FrameLayout root;
                                        // any other type throws ClassCastException.
                                        return new ScreenBinding((FrameLayout) view, header, binding,
                                                firstPanel, secondPanel, thirdPanel, scroll,
                                                titleText, footerText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: a layout lacking only footerText passes the seven earlier checks, leaves id at
        // ViewIds.footerText, and throws with that name.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
