/*
 * Wraps the AttrIds.loading layout, a FrameLayout root with a Button and a ProgressBar, and
 * exposes both as public fields. inflate creates and optionally attaches the tree; bind requires
 * both children and throws naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingBinding implements ViewBinding {
    private final FrameLayout root;

    public final Button btnOk;

    public final ProgressBar progressBar;

    private LoadingBinding(FrameLayout root, Button button, ProgressBar progressBar) {
        this.root = root;
        this.btnOk = button;
        this.progressBar = progressBar;
    }

    public static LoadingBinding bind(View view) {
        // The button is checked first, so a layout missing both views reports the button's ID, not
        // the progress bar's.
        int id = ViewIds.button;
        Button button = ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = ViewIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                return new LoadingBinding((FrameLayout) view, button, progressBar);
            }
        }

        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the parent can provide layout params; addView attaches it
        // afterwards only if asked.
        View root = inflater.inflate(AttrIds.loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
