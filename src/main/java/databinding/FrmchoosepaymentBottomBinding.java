/*
 * Binds the AttrIds.listScreen2 layout, rooted in a CoordinatorLayout, to a LinearLayout, a
 * button, a FrameLayout, an image, a RecyclerView and a TextView. Several fields take their views
 * from IDs with different names, so bind is the reference for which ID feeds which field. inflate
 * creates the tree and calls bind, which throws on the first missing child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrmchoosepaymentBottomBinding implements ViewBinding {
    private final CoordinatorLayout root;

    public final LinearLayout layout;

    /**
     * Filled from the view under ViewIds.submitButton.
     */
    public final Button btnOK;

    /**
     * Filled from the view under ViewIds.header.
     */
    public final FrameLayout frame;

    public final ImageView image;

    public final RecyclerView recycler;

    /**
     * Filled from the view under ViewIds.footerText.
     */
    public final TextView emptyText;

    private FrmchoosepaymentBottomBinding(CoordinatorLayout root, LinearLayout layout, Button button,
            FrameLayout frame, ImageView image, RecyclerView recycler, TextView emptyText) {
        this.root = root;
        this.layout = layout;
        this.btnOK = button;
        this.frame = frame;
        this.image = image;
        this.recycler = recycler;
        this.emptyText = emptyText;
    }

    public static FrmchoosepaymentBottomBinding bind(View view) {
        // Order is listLayout, submitButton, header, listImage, recycler, footerText; each lookup
        // runs only if all earlier ones succeeded, and id holds whichever was tried last.
        int id = ViewIds.listLayout;
        LinearLayout layout = ViewBindings.findChildViewById(view, id);
        if (layout != null) {
            id = ViewIds.submitButton;
            Button button = ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = ViewIds.header;
                FrameLayout frame = ViewBindings.findChildViewById(view, id);
                if (frame != null) {
                    id = ViewIds.listImage;
                    ImageView image = ViewBindings.findChildViewById(view, id);
                    if (image != null) {
                        id = ViewIds.recycler;
                        RecyclerView recycler = ViewBindings.findChildViewById(view, id);
                        if (recycler != null) {
                            id = ViewIds.footerText;
                            TextView emptyText = ViewBindings.findChildViewById(view, id);
                            if (emptyText != null) {
                                return new FrmchoosepaymentBottomBinding((CoordinatorLayout) view, layout,
                                        button, frame, image, recycler, emptyText);
                            }
                        }
                    }
                }
            }
        }

        // Example: if the RecyclerView is missing, the four earlier checks pass, id is
        // ViewIds.recycler, and the message names that resource.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static FrmchoosepaymentBottomBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the parent supplies layout params, then attached only when
        // attachToParent is true.
        View root = inflater.inflate(AttrIds.listScreen2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
