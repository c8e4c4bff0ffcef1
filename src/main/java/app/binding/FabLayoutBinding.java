/*
 * Holds typed references to the views of a LinearLayout-rooted layout: a floating action button, a
 * frame and two text views. inflate builds the layout from AttrIds.fab_layout and hands its root
 * to bind. bind looks up each child by ID and either returns a binding or throws for the first ID
 * it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FabLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FloatingActionButton fab;

    public final FrameLayout flProgress;

    /**
     * This is the same object as the root view: bind casts the root instead of searching for a
     * child, so no ID check covers it.
     */
    public final LinearLayout llContainer;

    public final TextView label;

    public final TextView caption;

    private FabLayoutBinding(LinearLayout rootView, FloatingActionButton fab, FrameLayout frame,
            LinearLayout content, TextView label, TextView caption) {
        this.rootView = rootView;
        this.fab = fab;
        this.flProgress = frame;
        this.llContainer = content;
        this.label = label;
        this.caption = caption;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FabLayoutBinding bind(View view) {
        int id;
        // Each step stores its ID in id before searching, so when a lookup returns null and
        // control reaches the throw, id names the first missing view and the later lookups are
        // skipped. For example, if fab is found but fab_frame is not, the message names fab_frame.
        missingId: {
            id = ViewIds.fab;
            FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
            if (fab != null) {
                id = ViewIds.fab_frame;
                FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frame != null) {
                    LinearLayout content = (LinearLayout) view;
                    id = ViewIds.label_text;
                    TextView label = (TextView) ViewBindings.findChildViewById(view, id);
                    if (label != null) {
                        id = ViewIds.caption_text;
                        TextView caption = (TextView) ViewBindings.findChildViewById(view, id);
                        if (caption != null) {
                            return new FabLayoutBinding((LinearLayout) view, fab, frame, content, label, caption);
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the int ID into its readable resource name for the exception
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FabLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent. Attaching is done separately by addView, which needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(AttrIds.fab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
