/*
 * Inflates or wraps the AttrIds.buttonFrame layout and keeps typed references to its FrameLayout
 * root, a Button and an inner FrameLayout. inflate builds the view tree and hands it to bind,
 * which resolves both children by ID and stops with a NullPointerException naming the first one it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonFrameBinding implements ViewBinding {
    private final FrameLayout root;

    public final Button btnOk;

    public final FrameLayout container;

    private ButtonFrameBinding(FrameLayout root, Button button, FrameLayout container) {
        this.root = root;
        this.btnOk = button;
        this.container = container;
    }

    public static ButtonFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout params without adding
        // the view yet; addView attaches it only when the caller asks.
        View root = inflater.inflate(AttrIds.buttonFrame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonFrameBinding bind(View view) {
        // id always holds the ID tried last, so a failed lookup reports exactly that view; a
        // missing container, for example, leaves id at ViewIds.container.
        int id = ViewIds.button;
        Button button = ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = ViewIds.container;
            FrameLayout container = ViewBindings.findChildViewById(view, id);
            if (container != null) {
                return new ButtonFrameBinding((FrameLayout) view, button, container);
            }
        }

        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
