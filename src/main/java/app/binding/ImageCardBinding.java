/*
 * Binds a CardView-rooted layout of one image and two text views. inflate builds it from
 * AttrIds.image_card and passes the root to bind, which looks up the three children by ID. A
 * missing child raises a NullPointerException naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageCardBinding implements ViewBinding {
    private final CardView rootView;

    public final ImageView image;

    /**
     * This is the root CardView itself, cast in bind, not a separate child. It and getRoot return
     * the same object.
     */
    public final CardView llAddress;

    public final TextView title;

    public final TextView subtitle;

    private ImageCardBinding(CardView rootView, ImageView image, CardView cardView, TextView title,
            TextView subtitle) {
        this.rootView = rootView;
        this.image = image;
        this.llAddress = cardView;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ImageCardBinding bind(View view) {
        int id;
        // id holds the most recently searched ID, so a failed lookup leaves the missing view's ID
        // for the message. The order is card_image, title_text, subtitle_text.
        missingId: {
            id = ViewIds.card_image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
            if (image != null) {
                CardView cardView = (CardView) view;
                id = ViewIds.title_text;
                TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    id = ViewIds.subtitle_text;
                    TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitle != null) {
                        return new ImageCardBinding((CardView) view, image, cardView, title, subtitle);
                    }
                }
            }
            break missingId;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImageCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // addView runs only when attachToParent is true; bind then checks the inflated root
        // whether or not it was attached.
        View root = inflater.inflate(AttrIds.image_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
