/*
 * Binds a LinearLayout-rooted layout holding two AppCompatImageViews, two nested LinearLayouts and
 * two text views. inflate builds it from AttrIds.image_pair and passes the root to bind. bind
 * searches six child IDs in order and returns a binding only when every one is found. Otherwise it
 * throws a NullPointerException whose message names the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImagePairBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatImageView firstImage;

    public final AppCompatImageView secondImage;

    /**
     * Filled from the view with ID first_container; llAction below comes from second_container.
     * Both are children found by search, not the root.
     */
    public final LinearLayout llAddress;

    public final LinearLayout llAction;

    /**
     * firstText comes from ID title_text and secondText from subtitle_text. ImageCardBinding and
     * MaterialCardBinding look up the same two IDs.
     */
    public final TextView firstText;

    public final TextView secondText;

    private ImagePairBinding(LinearLayout rootView, AppCompatImageView firstImage,
            AppCompatImageView secondImage, LinearLayout firstContainer,
            LinearLayout secondContainer, TextView firstText, TextView secondText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.llAddress = firstContainer;
        this.llAction = secondContainer;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ImagePairBinding bind(View view) {
        int id;
        // The lookup order is first_image, second_image, first_container, second_container,
        // title_text, subtitle_text. For example, if both images are present but first_container
        // is missing, id is first_container when the block exits, and the two container lookups
        // after it never run.
        missingId: {
            id = ViewIds.first_image;
            AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (firstImage != null) {
                id = ViewIds.second_image;
                AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (secondImage != null) {
                    id = ViewIds.first_container;
                    LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (firstContainer != null) {
                        id = ViewIds.second_container;
                        LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (secondContainer != null) {
                            id = ViewIds.title_text;
                            TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (firstText != null) {
                                id = ViewIds.subtitle_text;
                                TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (secondText != null) {
                                    return new ImagePairBinding((LinearLayout) view, firstImage, secondImage, firstContainer, secondContainer, firstText, secondText);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // This is reached only by the break, with id holding the failed lookup. The int is turned
        // into a resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ImagePairBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater give the root layout params. addView attaches the root
        // separately and needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(AttrIds.image_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
