/*
 * Binds a list-row layout (AttrIds.listItem) rooted at a LinearLayout. The binding exposes a
 * button, a frame, two image views, two ListItemWidget views, two inner rows and three text views,
 * and it exposes the root a second time as rowContainer. inflate inflates the layout and hands the
 * root to bind. bind casts the root first, then looks up eleven children in a fixed order, and
 * stops at the first missing one with a NullPointerException naming its resource. Several fields
 * are looked up under ids whose names differ from the field names, so the ViewIds constant used in
 * bind decides which view each field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lime.taxi.key.lib.ngui.ListItemWidget;

import app.res2.AttrIds;
import app.res2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding implements ViewBinding {
    /**
     * The same object as rowContainer, because bind passes the cast root into both constructor
     * slots.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by id: it is the root LinearLayout itself, since findChildViewById searches
     * only below the root.
     */
    @NonNull
    public final LinearLayout rowContainer;

    /**
     * Holds the view found under ViewIds.primaryButton.
     */
    @NonNull
    public final Button menuButton;

    @NonNull
    public final FrameLayout badgeFrame;

    /**
     * Holds the view found under ViewIds.mainIcon; trailingIcon holds the one under
     * ViewIds.endIcon.
     */
    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final ImageView trailingIcon;

    /**
     * Cast to ListItemWidget, so the views under ViewIds.primaryItem and ViewIds.secondaryItem
     * must be that class or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final ListItemWidget primaryItem;

    @NonNull
    public final ListItemWidget secondaryItem;

    @NonNull
    public final LinearLayout detailRow;

    @NonNull
    public final LinearLayout trailingRow;

    /**
     * Filled from ViewIds.titleLabel; subtitleText comes from ViewIds.subtitleLabel, and
     * captionText from ViewIds.captionText.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView captionText;

    /**
     * Parameters are matched to fields by position. Many share a type, so swapping two arguments
     * of the same type in bind would still compile and would store the wrong views.
     */
    private ListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rowContainer,
            @NonNull Button menuButton, @NonNull FrameLayout badgeFrame,
            @NonNull ImageView leadingIcon, @NonNull ImageView trailingIcon,
            @NonNull ListItemWidget primaryItem, @NonNull ListItemWidget secondaryItem,
            @NonNull LinearLayout detailRow, @NonNull LinearLayout trailingRow,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView captionText) {
        this.rootView = rootView;
        this.rowContainer = rowContainer;
        this.menuButton = menuButton;
        this.badgeFrame = badgeFrame;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.primaryItem = primaryItem;
        this.secondaryItem = secondaryItem;
        this.detailRow = detailRow;
        this.trailingRow = trailingRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached so the returned View is the layout root itself, then adds it by hand when
     * attachToParent is true. In that case parent must not be null.
     */
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AttrIds.listItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the failed lookup. Example: the first ten lookups succeed and
        // captionText's returns null, so id is ViewIds.captionText and the exception after the
        // block names that resource.
        missingId: {
            // The root is cast before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException even when every child is present.
            LinearLayout linearLayout = (LinearLayout) rootView;
            id = ViewIds.primaryButton;
            Button menuButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }
            id = ViewIds.badgeFrame;
            FrameLayout badgeFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (badgeFrame == null) {
                break missingId;
            }
            id = ViewIds.mainIcon;
            ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }
            id = ViewIds.endIcon;
            ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }
            id = ViewIds.primaryItem;
            ListItemWidget primaryItem = (ListItemWidget) ViewBindings.findChildViewById(rootView, id);
            if (primaryItem == null) {
                break missingId;
            }
            id = ViewIds.secondaryItem;
            ListItemWidget secondaryItem = (ListItemWidget) ViewBindings.findChildViewById(rootView, id);
            if (secondaryItem == null) {
                break missingId;
            }
            id = ViewIds.detailRow;
            LinearLayout detailRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailRow == null) {
                break missingId;
            }
            id = ViewIds.trailingRow;
            LinearLayout trailingRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (trailingRow == null) {
                break missingId;
            }
            id = ViewIds.titleLabel;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ViewIds.subtitleLabel;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = ViewIds.captionText;
            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            // linearLayout fills both the root and the rowContainer parameters.
            return new ListItemBinding(linearLayout, linearLayout, menuButton, badgeFrame, leadingIcon, trailingIcon, primaryItem, secondaryItem, detailRow, trailingRow, titleText, subtitleText, captionText);
        }
        // Runs only after a break. It converts the failing id to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
