/*
 * Wraps the AttrIds.titledText layout, a FrameLayout root with two required TextViews. inflate
 * creates and optionally attaches the tree, then bind resolves both text views and throws a
 * NullPointerException naming the first one absent.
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

public final class TitledTextBinding implements ViewBinding {
    private final FrameLayout root;

    public final TextView firstText;

    public final TextView secondText;

    private TitledTextBinding(FrameLayout root, TextView firstText, TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static TitledTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the parent's layout params apply; addView runs only when
        // attachToParent is true.
        View root = inflater.inflate(AttrIds.titledText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitledTextBinding bind(View view) {
        // firstText is checked before secondText, so if both are absent the message names
        // ViewIds.firstText.
        int id = ViewIds.firstText;
        TextView firstText = ViewBindings.findChildViewById(view, id);
        if (firstText != null) {
            id = ViewIds.secondText;
            TextView secondText = ViewBindings.findChildViewById(view, id);
            if (secondText != null) {
                return new TitledTextBinding((FrameLayout) view, firstText, secondText);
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
