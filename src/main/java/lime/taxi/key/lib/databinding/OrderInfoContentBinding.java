/*
 * Wraps an inflated order_info_content layout in an object that holds a typed reference to each of
 * its 33 named child views, so callers reach them as fields instead of looking them up by id.
 * inflate builds the view tree from the layout and hands its root to bind. bind also works on a
 * tree inflated elsewhere: OrderInfoFlipperBinding.bind, for example, calls it on its content
 * child. bind fetches each child by resource id in a fixed order and stops at the first one that
 * is absent, throwing a NullPointerException that names it. Only when all are found does it cast
 * the root to LinearLayout and call the private constructor, so an instance never holds a null
 * view.
 */
package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import lime.taxi.key.lib.ngui.widgets.AutoNumberWidget;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.R;

/**
 * The content of the order-info sheet: payment, cost, tariff, car, comment, arrival and number of the order.
 */
public final class OrderInfoContentBinding implements ViewBinding {
    /**
     * The argument of bind cast to LinearLayout and returned unchanged by getRoot; every child
     * field below was found inside this view.
     */
    private final LinearLayout rootView;

    /**
     * Each public field is final and is set only by the constructor from a non-null lookup result,
     * so it points at the same view for the life of this object.
     */
    public final LinearLayout cardInfo;

    public final LinearLayout cashInfo;

    public final LinearLayout addressList;

    public final LinearLayout paymentBackground;

    public final TextView paymentText;

    public final Button paymentButton;

    public final TextView bonusText;

    public final TextView predvarTimeText;

    public final TextView optionNameText;

    public final TextView costText;

    public final TextView costWithDiscountText;

    public final TextView tariffNameText;

    public final LinearLayout featuresLayout;

    public final TextView featuresText;

    public final LinearLayout autoBlock;

    public final FrameLayout autoPhotoLayout;

    public final ImageView autoPhoto;

    public final LinearLayout autoDetails;

    public final TextView autoModelText;

    /**
     * plateNumber is the only view of a custom class here. Its lookup casts to AutoNumberWidget,
     * so a layout giving this id to another view class fails in bind with ClassCastException
     * rather than NullPointerException.
     */
    public final AutoNumberWidget plateNumber;

    public final TextView driverName;

    public final LinearLayout companyLayout;

    public final TextView companyText;

    public final LinearLayout commentLayout;

    public final TextView commentText;

    public final LinearLayout arrivalLayout;

    public final TextView arrivalText;

    public final LinearLayout orderNumberLayout;

    public final TextView orderNumberText;

    public final ImageView infoIcon;

    /**
     * ImageButton is a subclass of ImageView, so infoButton could be passed into the constructor
     * slot for infoIcon without a compile error.
     */
    public final ImageButton infoButton;

    public final TextView statusTitle;

    public final TextView statusSubtitle;

    /**
     * Takes 34 positional arguments, of which 11 are LinearLayout and 16 are TextView. A Button
     * also fits a TextView slot and an ImageButton an ImageView slot, so the compiler cannot catch
     * a reordering, and the call at the end of bind must match this order argument for argument.
     */
    private OrderInfoContentBinding(LinearLayout rootView, LinearLayout cardInfo, LinearLayout cashInfo, LinearLayout addressList, LinearLayout paymentBackground, TextView paymentText, Button paymentButton, TextView bonusText, TextView predvarTimeText, TextView optionNameText, TextView costText, TextView costWithDiscountText, TextView tariffNameText, LinearLayout featuresLayout, TextView featuresText, LinearLayout autoBlock, FrameLayout autoPhotoLayout, ImageView autoPhoto, LinearLayout autoDetails, TextView autoModelText, AutoNumberWidget plateNumber, TextView driverName, LinearLayout companyLayout, TextView companyText, LinearLayout commentLayout, TextView commentText, LinearLayout arrivalLayout, TextView arrivalText, LinearLayout orderNumberLayout, TextView orderNumberText, ImageView infoIcon, ImageButton infoButton, TextView statusTitle, TextView statusSubtitle) {
        this.rootView = rootView;
        this.cardInfo = cardInfo;
        this.cashInfo = cashInfo;
        this.addressList = addressList;
        this.paymentBackground = paymentBackground;
        this.paymentText = paymentText;
        this.paymentButton = paymentButton;
        this.bonusText = bonusText;
        this.predvarTimeText = predvarTimeText;
        this.optionNameText = optionNameText;
        this.costText = costText;
        this.costWithDiscountText = costWithDiscountText;
        this.tariffNameText = tariffNameText;
        this.featuresLayout = featuresLayout;
        this.featuresText = featuresText;
        this.autoBlock = autoBlock;
        this.autoPhotoLayout = autoPhotoLayout;
        this.autoPhoto = autoPhoto;
        this.autoDetails = autoDetails;
        this.autoModelText = autoModelText;
        this.plateNumber = plateNumber;
        this.driverName = driverName;
        this.companyLayout = companyLayout;
        this.companyText = companyText;
        this.commentLayout = commentLayout;
        this.commentText = commentText;
        this.arrivalLayout = arrivalLayout;
        this.arrivalText = arrivalText;
        this.orderNumberLayout = orderNumberLayout;
        this.orderNumberText = orderNumberText;
        this.infoIcon = infoIcon;
        this.infoButton = infoButton;
        this.statusTitle = statusTitle;
        this.statusSubtitle = statusSubtitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each call inflates a new, independent tree. The parent is handed to the inflater even when
     * the view is not attached, so the root's layout parameters are generated for that parent's
     * type.
     */
    public static OrderInfoContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.order_info_content, parent, false);
        // With attachToParent false, the caller must add getRoot to a parent itself. bind does not
        // depend on attachment, because it only searches the tree under the root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree that carries these ids, not only one made by inflate. A tree without
     * cardInfo fails at the first lookup. A root that has every child but is not a LinearLayout
     * passes all 33 checks and then throws ClassCastException at the constructor call.
     */
    public static OrderInfoContentBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        missing: {
            // The lookup order sets which id is reported when several are absent. If both
            // autoBlock and commentText are missing, id still holds autoBlock when the break runs,
            // since commentText is never reached.
            id = R.id.cardInfo;
            // findChildViewById is generic, so this assignment casts its result to the declared
            // type. A view with this id but of another class throws ClassCastException here
            // instead of taking the break.
            LinearLayout cardInfo = ViewBindings.findChildViewById(rootView, id);
            if (cardInfo == null) break missing;
            id = R.id.cashInfo;
            LinearLayout cashInfo = ViewBindings.findChildViewById(rootView, id);
            if (cashInfo == null) break missing;
            id = R.id.addressList;
            LinearLayout addressList = ViewBindings.findChildViewById(rootView, id);
            if (addressList == null) break missing;
            id = R.id.paymentBackground;
            LinearLayout paymentBackground = ViewBindings.findChildViewById(rootView, id);
            if (paymentBackground == null) break missing;
            id = R.id.paymentText;
            TextView paymentText = ViewBindings.findChildViewById(rootView, id);
            if (paymentText == null) break missing;
            id = R.id.paymentButton;
            Button paymentButton = ViewBindings.findChildViewById(rootView, id);
            if (paymentButton == null) break missing;
            id = R.id.bonusText;
            TextView bonusText = ViewBindings.findChildViewById(rootView, id);
            if (bonusText == null) break missing;
            id = R.id.predvarTimeText;
            TextView predvarTimeText = ViewBindings.findChildViewById(rootView, id);
            if (predvarTimeText == null) break missing;
            id = R.id.optionNameText;
            TextView optionNameText = ViewBindings.findChildViewById(rootView, id);
            if (optionNameText == null) break missing;
            id = R.id.costText;
            TextView costText = ViewBindings.findChildViewById(rootView, id);
            if (costText == null) break missing;
            id = R.id.costWithDiscountText;
            TextView costWithDiscountText = ViewBindings.findChildViewById(rootView, id);
            if (costWithDiscountText == null) break missing;
            id = R.id.tariffNameText;
            TextView tariffNameText = ViewBindings.findChildViewById(rootView, id);
            if (tariffNameText == null) break missing;
            id = R.id.featuresLayout;
            LinearLayout featuresLayout = ViewBindings.findChildViewById(rootView, id);
            if (featuresLayout == null) break missing;
            id = R.id.featuresText;
            TextView featuresText = ViewBindings.findChildViewById(rootView, id);
            if (featuresText == null) break missing;
            id = R.id.autoBlock;
            LinearLayout autoBlock = ViewBindings.findChildViewById(rootView, id);
            if (autoBlock == null) break missing;
            id = R.id.autoPhotoLayout;
            FrameLayout autoPhotoLayout = ViewBindings.findChildViewById(rootView, id);
            if (autoPhotoLayout == null) break missing;
            id = R.id.autoPhoto;
            ImageView autoPhoto = ViewBindings.findChildViewById(rootView, id);
            if (autoPhoto == null) break missing;
            id = R.id.autoDetails;
            LinearLayout autoDetails = ViewBindings.findChildViewById(rootView, id);
            if (autoDetails == null) break missing;
            id = R.id.autoModelText;
            TextView autoModelText = ViewBindings.findChildViewById(rootView, id);
            if (autoModelText == null) break missing;
            id = R.id.plateNumber;
            AutoNumberWidget plateNumber = ViewBindings.findChildViewById(rootView, id);
            if (plateNumber == null) break missing;
            id = R.id.driverName;
            TextView driverName = ViewBindings.findChildViewById(rootView, id);
            if (driverName == null) break missing;
            id = R.id.companyLayout;
            LinearLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
            if (companyLayout == null) break missing;
            id = R.id.companyText;
            TextView companyText = ViewBindings.findChildViewById(rootView, id);
            if (companyText == null) break missing;
            id = R.id.commentLayout;
            LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentLayout == null) break missing;
            id = R.id.commentText;
            TextView commentText = ViewBindings.findChildViewById(rootView, id);
            if (commentText == null) break missing;
            id = R.id.arrivalLayout;
            LinearLayout arrivalLayout = ViewBindings.findChildViewById(rootView, id);
            if (arrivalLayout == null) break missing;
            id = R.id.arrivalText;
            TextView arrivalText = ViewBindings.findChildViewById(rootView, id);
            if (arrivalText == null) break missing;
            id = R.id.orderNumberLayout;
            LinearLayout orderNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderNumberLayout == null) break missing;
            id = R.id.orderNumberText;
            TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
            if (orderNumberText == null) break missing;
            id = R.id.infoIcon;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) break missing;
            id = R.id.infoButton;
            ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) break missing;
            id = R.id.statusTitle;
            TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
            if (statusTitle == null) break missing;
            id = R.id.statusSubtitle;
            TextView statusSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (statusSubtitle == null) break missing;
            // Reached only after every lookup returned non-null, so all arguments are non-null.
            // The rootView cast is the last check made.
            return new OrderInfoContentBinding((LinearLayout) rootView, cardInfo, cashInfo, addressList, paymentBackground, paymentText, paymentButton, bonusText, predvarTimeText, optionNameText, costText, costWithDiscountText, tariffNameText, featuresLayout, featuresText, autoBlock, autoPhotoLayout, autoPhoto, autoDetails, autoModelText, plateNumber, driverName, companyLayout, companyText, commentLayout, commentText, arrivalLayout, arrivalText, orderNumberLayout, orderNumberText, infoIcon, infoButton, statusTitle, statusSubtitle);
        }
        // Turns the int id back into its package-qualified resource name. For example, a missing
        // statusSubtitle gives a message ending in id/statusSubtitle.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of inflate and bind get either a
        // complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
