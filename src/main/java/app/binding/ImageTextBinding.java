/*
 * Binds a small LinearLayout-rooted layout of one image and one text view to ivIcon and tvAddress.
 * inflate builds it from AttrIds.image_text and calls bind, which requires both children and
 * throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivIcon;

    public final TextView tvAddress;

    /**
     * Only bind calls this, after both lookups succeed, so neither field of a constructed binding
     * is null.
     */
    private ImageTextBinding(LinearLayout rootView, ImageView image, TextView text) {
        this.rootView = rootView;
        this.ivIcon = image;
        this.tvAddress = text;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ImageTextBinding bind(View view) {
        int id;
        // item_image is searched before item_text. If the image is missing, the text view is never
        // looked up and the message names item_image.
        missingId: {
            id = ViewIds.item_image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = ViewIds.item_text;
                TextView text = (TextView) ViewBindings.findChildViewById(view, id);
                if (text != null) {
                    return new ImageTextBinding((LinearLayout) view, image, text);
                }
            }
            break missingId;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is added to parent only when attachToParent is true; bind runs in both cases.
        View root = inflater.inflate(AttrIds.image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
