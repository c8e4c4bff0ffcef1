package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import lime.taxi.key.lib.ngui.widgets.ButtonSmallWaiting;

import app.res2.AttrIds;
import app.res2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the scrolling form. The root is a ScrollView, and eleven child views are required.
 */
public final class ScrollFormBinding2 implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final ButtonSmallWaiting waitingButton;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    private ScrollFormBinding2(@NonNull ScrollView rootView, @NonNull MaterialButton confirmButton,
            @NonNull ButtonSmallWaiting waitingButton, @NonNull LinearLayout rowOne,
            @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
            @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
            @NonNull TextView labelFour, @NonNull TextView labelFive,
            @NonNull TextView labelSix) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.waitingButton = waitingButton;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollFormBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The form is inflated detached and attached below. A true flag needs a non-null parent,
        // or addView throws NullPointerException.
        View root = inflater.inflate(AttrIds.scrollForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollFormBinding2 bind(@NonNull View rootView) {
        int id;
        // Before each lookup, id is set to the view being fetched. On break it names the first
        // absent view, and later views are never looked up.
        missingId: {
            id = ViewIds.confirmButton;
            MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = ViewIds.smallWaitingButton;
            // Each cast throws ClassCastException if the view under that id has another type. Only
            // a null lookup is reported by resource name.
            ButtonSmallWaiting waitingButton = (ButtonSmallWaiting) ViewBindings.findChildViewById(rootView, id);
            if (waitingButton == null) {
                break missingId;
            }
            id = ViewIds.topRow;
            LinearLayout rowOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }
            id = ViewIds.middleRow;
            LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }
            id = ViewIds.bottomRow;
            LinearLayout rowThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }
            id = ViewIds.summaryText;
            TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }
            id = ViewIds.detailText;
            TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }
            id = ViewIds.hintText;
            TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }
            id = ViewIds.valueText;
            TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }
            id = ViewIds.noticeText;
            TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }
            id = ViewIds.footnoteText;
            TextView labelSix = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }
            // The root is cast to ScrollView only after every child is found.
            return new ScrollFormBinding2((ScrollView) rootView, confirmButton, waitingButton, rowOne, rowTwo, rowThree, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * This inflates with no parent and without attaching. With a null parent, layout params on the
     * layout's root element are not generated, so the caller must supply them when adding the
     * root.
     */
    @NonNull
    public static ScrollFormBinding2 inflateDefault(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
