/*
 * Binds the title text and the content container of the top bar layout to final fields. inflate
 * builds the bar from its layout and hands the root to bind. bind finds title and then content,
 * and throws naming the first id it cannot find.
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
 * The order progress screen's top bar.
 */
public final class TopBarBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView title;

    public final LinearLayout content;

    private TopBarBinding(LinearLayout rootView, TextView title, LinearLayout content) {
        this.rootView = rootView;
        this.title = title;
        this.content = content;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TopBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.top_bar, parent, false);
        // Passing parent to inflate lets the layout's own layout parameters be built for the bar;
        // adding it here then puts it after the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TopBarBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        // Returns only when both lookups succeed; the first null decides which id the error names.
        missing: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missing;
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) break missing;
            // Throws ClassCastException when rootView is not a LinearLayout.
            return new TopBarBinding((LinearLayout) rootView, title, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
