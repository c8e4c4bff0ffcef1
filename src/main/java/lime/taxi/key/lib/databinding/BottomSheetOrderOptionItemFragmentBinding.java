/*
 * Binds a row layout inflated from AttrIds.listRow and rooted at a LinearLayout. It exposes a
 * button, three image views, an inner row and seven text views, plus the root a second time as
 * contentRow. bind casts the root first, then finds twelve children in a fixed order, and builds
 * the instance only when all are present. The first missing child raises a NullPointerException
 * naming its resource. The constructor parameters and the ViewIds constants have names that differ
 * from the public fields, so each field's view is fixed by argument position.
 */
package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res2.AttrIds;
import app.res2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetOrderOptionItemFragmentBinding implements ViewBinding {
    /**
     * The same object as contentRow; bind passes the cast root into both slots.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The root LinearLayout itself, not a looked-up child, because findChildViewById searches only
     * below the root.
     */
    @NonNull
    public final LinearLayout contentRow;

    /**
     * Holds the view found under ViewIds.actionButton.
     */
    @NonNull
    public final Button btnOk;

    /**
     * Holds the view found under ViewIds.startIcon.
     */
    @NonNull
    public final ImageView ivCar;

    /**
     * Holds the view under ViewIds.mainIcon, and iconEnd the one under ViewIds.endIcon. These are
     * the same constants ListItemBinding uses for its leadingIcon and trailingIcon.
     */
    @NonNull
    public final ImageView iconCenter;

    @NonNull
    public final ImageView iconEnd;

    /**
     * Holds the view found under ViewIds.detailRow.
     */
    @NonNull
    public final LinearLayout llCost;

    /**
     * label1 to label7 come, in this order, from firstLabel, titleLabel, subtitleLabel,
     * extraLabel, infoLabel, noteLabel and statusLabel in ViewIds.
     */
    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    @NonNull
    public final TextView label5;

    @NonNull
    public final TextView label6;

    @NonNull
    public final TextView label7;

    /**
     * Assigns each parameter to a field by position: actionButton to btnOk, iconStart to ivCar,
     * detailRow to llCost. Swapping two same-typed arguments in bind would still compile and would
     * store the wrong views.
     */
    private BottomSheetOrderOptionItemFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentRow,
            @NonNull Button actionButton, @NonNull ImageView iconStart,
            @NonNull ImageView iconCenter, @NonNull ImageView iconEnd,
            @NonNull LinearLayout detailRow, @NonNull TextView label1, @NonNull TextView label2,
            @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
            @NonNull TextView label6, @NonNull TextView label7) {
        this.rootView = rootView;
        this.contentRow = contentRow;
        this.btnOk = actionButton;
        this.ivCar = iconStart;
        this.iconCenter = iconCenter;
        this.iconEnd = iconEnd;
        this.llCost = detailRow;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates AttrIds.listRow detached so the returned View is the row root, then adds it to
     * parent only when attachToParent is true, which requires parent to be non-null.
     */
    @NonNull
    public static BottomSheetOrderOptionItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AttrIds.listRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetOrderOptionItemFragmentBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the failed lookup. Example: label1 through label4 are found but the
        // view under ViewIds.infoLabel is missing, so id is that constant, the last two lookups
        // are skipped, and the exception names infoLabel's resource.
        missingId: {
            // The root is cast before any child lookup, so a root that is not a LinearLayout
            // throws ClassCastException even if every child exists.
            LinearLayout linearLayout = (LinearLayout) rootView;
            id = ViewIds.actionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = ViewIds.startIcon;
            ImageView iconStart = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconStart == null) {
                break missingId;
            }
            id = ViewIds.mainIcon;
            ImageView iconCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconCenter == null) {
                break missingId;
            }
            id = ViewIds.endIcon;
            ImageView iconEnd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconEnd == null) {
                break missingId;
            }
            id = ViewIds.detailRow;
            LinearLayout detailRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailRow == null) {
                break missingId;
            }
            id = ViewIds.firstLabel;
            TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }
            id = ViewIds.titleLabel;
            TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }
            id = ViewIds.subtitleLabel;
            TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }
            id = ViewIds.extraLabel;
            TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }
            id = ViewIds.infoLabel;
            TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }
            id = ViewIds.noteLabel;
            TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }
            id = ViewIds.statusLabel;
            TextView label7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label7 == null) {
                break missingId;
            }
            // linearLayout fills both the root and contentRow slots, and the twelve lookups follow
            // in constructor order.
            return new BottomSheetOrderOptionItemFragmentBinding(linearLayout, linearLayout, actionButton, iconStart, iconCenter, iconEnd, detailRow, label1, label2, label3, label4, label5, label6, label7);
        }
        // getResourceName converts the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
