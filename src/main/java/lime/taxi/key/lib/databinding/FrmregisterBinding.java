package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.AttrIds;
import app.res2.ViewIds;

/**
 * Binding for a ScrollView layout that holds a content frame and a progress bar.
 */
public final class FrmregisterBinding implements ViewBinding {
    private final ScrollView root;
    public final FrameLayout frameLayout;
    public final ProgressBar progressBar;

    private FrmregisterBinding(ScrollView rootView, FrameLayout frameLayout,
            ProgressBar progressBar) {
        this.root = rootView;
        this.frameLayout = frameLayout;
        this.progressBar = progressBar;
    }

    public static FrmregisterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(AttrIds.progressScroll, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * No parent is given, so the layout_ attributes on the root element are ignored.
     */
    public static FrmregisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Both children are required, and the first missing one is reported. rootView is cast to
     * ScrollView only after both are found. A child of the wrong type fails its cast with
     * ClassCastException.
     */
    public static FrmregisterBinding bind(View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing.
        missing: {
            id = ViewIds.contentFrame;
            final var frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) break missing;
            id = ViewIds.loadingProgress;
            final var progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missing;
            return new FrmregisterBinding((ScrollView) rootView, frameLayout, progressBar);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
