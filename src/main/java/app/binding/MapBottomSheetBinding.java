/*
 * Binds the views of a layout whose root is a CardView, holding a header section, four row
 * layouts, a frame, a map view and two text views. inflate creates the tree from
 * AttrIds.mapBottomSheet and passes its root to bind. bind resolves each child by id in a fixed
 * order and wraps the header view in ImageTextBinding. It then either builds the binding or
 * throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.maplibre.android.maps.MapView;

import app.res2.AttrIds;
import app.res2.ViewIds;

public final class MapBottomSheetBinding implements ViewBinding {
    private final CardView root;
    public final FrameLayout frameLayout;
    public final LinearLayout llTripHistoryItem;
    public final LinearLayout llOption;
    public final LinearLayout llHaveDialog;
    public final LinearLayout fourthLinearLayout;
    public final MapView mapView;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * A nested binding built from the header view, rather than the header view itself.
     */
    public final ImageTextBinding header;

    /**
     * The row parameters are renamed as they are stored: firstLinearLayout goes to
     * llTripHistoryItem, secondLinearLayout to llOption and thirdLinearLayout to llHaveDialog.
     * fourthLinearLayout keeps its name.
     */
    private MapBottomSheetBinding(CardView rootView, ImageTextBinding header,
            LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, FrameLayout frameLayout,
            LinearLayout thirdLinearLayout, LinearLayout fourthLinearLayout, MapView mapView,
            TextView titleText, TextView subtitleText) {
        this.root = rootView;
        this.header = header;
        this.frameLayout = frameLayout;
        this.llTripHistoryItem = firstLinearLayout;
        this.llOption = secondLinearLayout;
        this.llHaveDialog = thirdLinearLayout;
        this.fourthLinearLayout = fourthLinearLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.mapView = mapView;
    }

    /**
     * Inflates without attaching and adds the view to parent only when attachToParent is true, so
     * a true flag with a null parent throws at addView. There is no one-argument overload here.
     */
    public static MapBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(AttrIds.mapBottomSheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Every child is checked before rootView is cast to CardView. A root of another type therefore
     * throws ClassCastException only once all children were found.
     */
    public static MapBottomSheetBinding bind(View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing.
        missing: {
            id = ViewIds.header;
            final View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) break missing;
            // ImageTextBinding.bind runs before any row is looked up. Whatever it throws for the
            // header's own children therefore surfaces before a missing row would be reported.
            final var header = ImageTextBinding.bind(headerView);
            id = ViewIds.firstRow;
            final var firstLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstLinearLayout == null) break missing;
            id = ViewIds.secondRow;
            final var secondLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondLinearLayout == null) break missing;
            id = ViewIds.sheetFrame;
            final var frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) break missing;
            id = ViewIds.thirdRow;
            final var thirdLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (thirdLinearLayout == null) break missing;
            id = ViewIds.fourthRow;
            final var fourthLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fourthLinearLayout == null) break missing;
            id = ViewIds.mapView;
            final var mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) break missing;
            id = ViewIds.titleText;
            final var titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missing;
            id = ViewIds.subtitleText;
            final var subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missing;
            // Arguments follow the lookup order, which the constructor parameters mirror. The row
            // ids reach their fields through the renaming in the constructor.
            return new MapBottomSheetBinding((CardView) rootView, header, firstLinearLayout,
                    secondLinearLayout, frameLayout, thirdLinearLayout, fourthLinearLayout,
                    mapView, titleText, subtitleText);
        }
        // If rootView is null, every lookup returns null, so the first check breaks out. This call
        // then fails with a NullPointerException before any message is built.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
