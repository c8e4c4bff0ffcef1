/*
 * Inflates or wraps the AttrIds.materialButtonFrame layout, a FrameLayout root holding a
 * MaterialButton and an inner FrameLayout. inflate builds the tree and defers to bind, which
 * resolves both children and throws a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MaterialButtonFrameBinding implements ViewBinding {
    private final FrameLayout root;

    public final MaterialButton btnOk;

    public final FrameLayout container;

    private MaterialButtonFrameBinding(FrameLayout root, MaterialButton button,
            FrameLayout container) {
        this.root = root;
        this.btnOk = button;
        this.container = container;
    }

    public static MaterialButtonFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AttrIds.materialButtonFrame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MaterialButtonFrameBinding bind(View view) {
        int id = ViewIds.button;
        // The result is assigned to a MaterialButton, so the view under ViewIds.button must be of
        // that class; a plain Button there fails with ClassCastException rather than the
        // missing-view message.
        MaterialButton button = ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = ViewIds.container;
            FrameLayout container = ViewBindings.findChildViewById(view, id);
            if (container != null) {
                return new MaterialButtonFrameBinding((FrameLayout) view, button, container);
            }
        }

        // id here is ViewIds.button or ViewIds.container, whichever lookup returned null.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
