/*
 * Binds a LinearLayout-rooted layout of an icon image and a label. inflate creates it from
 * AttrIds.image_linear and passes the root to bind. bind looks up icon_image, then icon_label, and
 * throws naming the first one missing.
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

public final class ImageLinearBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView icon;

    /**
     * This is the root view itself: bind casts view instead of searching, so llContainer and
     * getRoot return the same object.
     */
    public final LinearLayout llContainer;

    public final TextView label;

    private ImageLinearBinding(LinearLayout rootView, ImageView icon, LinearLayout content,
            TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.llContainer = content;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ImageLinearBinding bind(View view) {
        int id;
        // Setting id before each search means the throw reports the first missing ID. If
        // icon_image is absent, icon_label is never searched.
        missingId: {
            id = ViewIds.icon_image;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                LinearLayout content = (LinearLayout) view;
                id = ViewIds.icon_label;
                TextView label = (TextView) ViewBindings.findChildViewById(view, id);
                if (label != null) {
                    return new ImageLinearBinding((LinearLayout) view, icon, content, label);
                }
            }
            break missingId;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImageLinearBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params during inflation, so the root is attached solely
        // through addView when requested.
        View root = inflater.inflate(AttrIds.image_linear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
