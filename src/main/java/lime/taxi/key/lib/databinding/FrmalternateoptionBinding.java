/*
 * Binds a form layout (AttrIds.scrollForm) whose root is a ScrollView, exposing a MaterialButton,
 * a ButtonSmallWaiting, three LinearLayout rows and six text views. Callers use either inflate
 * overload, both of which end in bind, or call bind on an existing root. bind looks up eleven
 * children in a fixed order and builds the instance only when all are present. The first missing
 * child raises a NullPointerException naming its resource. The public field names, the constructor
 * parameter names and the ViewIds constants all differ, so the view each field holds follows
 * argument order, not names.
 */
package lime.taxi.key.lib.databinding;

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

public final class FrmalternateoptionBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Holds the view found under ViewIds.confirmButton and passed in as the constructor parameter
     * confirmButton.
     */
    @NonNull
    public final MaterialButton btnCancel;

    /**
     * Holds the view found under ViewIds.smallWaitingButton, cast to ButtonSmallWaiting.
     */
    @NonNull
    public final ButtonSmallWaiting waitingButton;

    /**
     * llDetail, detailContent and fixedCostContainer come, in this order, from ViewIds.topRow,
     * ViewIds.middleRow and ViewIds.bottomRow.
     */
    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final LinearLayout detailContent;

    @NonNull
    public final LinearLayout fixedCostContainer;

    /**
     * optionDescr, optionname, shortDescr, textAcceptHdr, tvFixedCost and tariffName come, in this
     * order, from summaryText, detailText, hintText, valueText, noticeText and footnoteText in
     * ViewIds.
     */
    @NonNull
    public final TextView optionDescr;

    @NonNull
    public final TextView optionname;

    @NonNull
    public final TextView shortDescr;

    @NonNull
    public final TextView textAcceptHdr;

    @NonNull
    public final TextView tvFixedCost;

    @NonNull
    public final TextView tariffName;

    /**
     * Maps parameters to fields by position, for example rowOne to llDetail and labelSix to
     * tariffName. Reordering same-typed arguments in bind would compile and would store the wrong
     * views.
     */
    private FrmalternateoptionBinding(@NonNull ScrollView rootView, @NonNull MaterialButton confirmButton,
            @NonNull ButtonSmallWaiting waitingButton, @NonNull LinearLayout rowOne,
            @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
            @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
            @NonNull TextView labelFour, @NonNull TextView labelFive,
            @NonNull TextView labelSix) {
        this.rootView = rootView;
        this.btnCancel = confirmButton;
        this.waitingButton = waitingButton;
        this.llDetail = rowOne;
        this.detailContent = rowTwo;
        this.fixedCostContainer = rowThree;
        this.optionDescr = labelOne;
        this.optionname = labelTwo;
        this.shortDescr = labelThree;
        this.textAcceptHdr = labelFour;
        this.tvFixedCost = labelFive;
        this.tariffName = labelSix;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates detached so the returned View is the ScrollView root, then adds it to parent only
     * when attachToParent is true, which requires parent to be non-null.
     */
    @NonNull
    public static FrmalternateoptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AttrIds.scrollForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrmalternateoptionBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the failed lookup. Example: both buttons and all three rows are
        // found but the view under ViewIds.summaryText is missing, so id equals that constant, the
        // five remaining text lookups are skipped, and the message names summaryText's resource.
        missingId: {
            id = ViewIds.confirmButton;
            // findChildViewById searches below the root only; the cast throws ClassCastException
            // if the view with this id is not a MaterialButton.
            MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = ViewIds.smallWaitingButton;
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
            // The root is cast to ScrollView only after all eleven lookups succeed, so missing
            // children are reported before a wrong root type.
            return new FrmalternateoptionBinding((ScrollView) rootView, confirmButton, waitingButton, rowOne, rowTwo, rowThree, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix);
        }
        // getResourceName turns the failing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * A shorter overload that passes no parent and no attach request. The inflater then has no
     * parent to build layout params from, and the returned root stays detached until the caller
     * adds it somewhere.
     */
    @NonNull
    public static FrmalternateoptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
