/*
 * Wraps the AttrIds.textFrame layout, a FrameLayout root with a single required TextView. bind
 * checks that one child and returns the binding, or throws a NullPointerException carrying its
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextFrameBinding implements ViewBinding {
    private final FrameLayout root;

    public final TextView text;

    private TextFrameBinding(FrameLayout root, TextView text) {
        this.root = root;
        this.text = text;
    }

    public static TextFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the parent can supply layout params; added to the parent only when
        // requested.
        View root = inflater.inflate(AttrIds.textFrame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextFrameBinding bind(View view) {
        int id = ViewIds.text;
        TextView text = ViewBindings.findChildViewById(view, id);
        if (text == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // The cast assumes the bound view is the FrameLayout root itself.
        return new TextFrameBinding((FrameLayout) view, text);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
