/*
 * Wraps the AttrIds.fabLayout2 layout, rooted in a LinearLayout, and exposes a Button, a
 * FloatingActionButton and an inner LinearLayout. inflate creates the tree, optionally attaches
 * it, then delegates to bind, which requires all three children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FabLayoutBinding2 implements ViewBinding {
    private final LinearLayout root;

    public final Button button;

    public final FloatingActionButton fab;

    public final LinearLayout layout;

    private FabLayoutBinding2(LinearLayout root, Button button, FloatingActionButton fab,
            LinearLayout layout) {
        this.root = root;
        this.button = button;
        this.fab = fab;
        this.layout = layout;
    }

    public static FabLayoutBinding2 bind(View view) {
        // Lookups run button, fab, then the inner layout, and each runs only if the one before it
        // succeeded; id tracks the current one so the exception names the first view that is
        // missing.
        int id = ViewIds.primaryButton;
        Button button = ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = ViewIds.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(view, id);
            if (fab != null) {
                id = ViewIds.fabLayout;
                LinearLayout layout = ViewBindings.findChildViewById(view, id);
                if (layout != null) {
                    // The cast requires the passed view itself to be a LinearLayout.
                    return new FabLayoutBinding2((LinearLayout) view, button, fab, layout);
                }
            }
        }

        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static FabLayoutBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching so the parent's layout params still apply;
        // addView attaches it only on request.
        View root = inflater.inflate(AttrIds.fabLayout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
