/*
 * Binds the AttrIds.swipeCard layout, whose root is a SwipeLayout, to two MaterialCardView
 * children, an image and three text views. inflate inflates and optionally attaches the tree
 * before calling bind; bind resolves the six children in order and throws naming the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import lime.taxi.key.lib.utils.SwipeLayout;

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwipeCardBinding implements ViewBinding {
    private final SwipeLayout root;

    public final MaterialCardView card;

    /**
     * Holds the view found under ViewIds.secondCard, while card holds the one under
     * ViewIds.firstCard.
     */
    public final MaterialCardView archiveView;

    public final ImageView image;

    public final TextView title;

    public final TextView subtitle;

    public final TextView detail;

    /**
     * Argument order matters: the first card goes to card and the second to archiveView.
     */
    private SwipeCardBinding(SwipeLayout root, MaterialCardView firstCard,
            MaterialCardView secondCard, ImageView image, TextView title, TextView subtitle,
            TextView detail) {
        this.root = root;
        this.card = firstCard;
        this.archiveView = secondCard;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
    }

    public static SwipeCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated without attaching so the parent's layout params apply, and addView
        // attaches it only on request.
        View root = inflater.inflate(AttrIds.swipeCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwipeCardBinding bind(View view) {
        // Lookups run firstCard, secondCard, image, title, subtitle, detail; id tracks the current
        // one so the error message names whichever was missing.
        int id = ViewIds.firstCard;
        MaterialCardView firstCard = ViewBindings.findChildViewById(view, id);
        if (firstCard != null) {
            id = ViewIds.secondCard;
            MaterialCardView secondCard = ViewBindings.findChildViewById(view, id);
            if (secondCard != null) {
                id = ViewIds.image;
                ImageView image = ViewBindings.findChildViewById(view, id);
                if (image != null) {
                    id = ViewIds.title;
                    TextView title = ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        id = ViewIds.subtitle;
                        TextView subtitle = ViewBindings.findChildViewById(view, id);
                        if (subtitle != null) {
                            id = ViewIds.detail;
                            TextView detail = ViewBindings.findChildViewById(view, id);
                            if (detail != null) {
                                // The root must be a SwipeLayout or this cast throws
                                // ClassCastException.
                                return new SwipeCardBinding((SwipeLayout) view, firstCard,
                                        secondCard, image, title, subtitle, detail);
                            }
                        }
                    }
                }
            }
        }

        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public SwipeLayout getRoot() {
        return root;
    }
}
