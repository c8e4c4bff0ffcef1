/*
 * Binds a FrameLayout-rooted layout holding a MaterialCardView, an image and three text views.
 * inflate builds it from AttrIds.material_card and passes the root to bind. bind searches five
 * child IDs in order and throws a NullPointerException naming the first one missing. When all are
 * found, the root is cast to FrameLayout and the binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MaterialCardBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * The card is a child found by material_card, unlike ImageCardBinding, where the card is the
     * root itself.
     */
    public final MaterialCardView card;

    public final ImageView image;

    /**
     * title is read from header_text, subtitle from title_text, and footer from subtitle_text. The
     * field names therefore do not match the ID names, and changing either side must keep this
     * mapping.
     */
    public final TextView title;

    public final TextView subtitle;

    public final TextView footer;

    private MaterialCardBinding(FrameLayout rootView, MaterialCardView card, ImageView image,
            TextView title, TextView subtitle, TextView footer) {
        this.rootView = rootView;
        this.card = card;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static MaterialCardBinding bind(View view) {
        int id;
        // The order is material_card, material_card_image, header_text, title_text, subtitle_text.
        // For example, with the card and image present but header_text absent, id is header_text
        // when the block exits, and the message names it.
        missingId: {
            id = ViewIds.material_card;
            MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (card != null) {
                id = ViewIds.material_card_image;
                ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
                if (image != null) {
                    id = ViewIds.header_text;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        id = ViewIds.title_text;
                        TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (subtitle != null) {
                            id = ViewIds.subtitle_text;
                            TextView footer = (TextView) ViewBindings.findChildViewById(view, id);
                            if (footer != null) {
                                return new MaterialCardBinding((FrameLayout) view, card, image, title, subtitle, footer);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Only the break above leads here. The stored int ID is turned into its resource name for
        // the exception text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MaterialCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but without attaching gives the root layout params from parent.
        // addView does the attaching when requested and needs a non-null parent then.
        View root = inflater.inflate(AttrIds.material_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
