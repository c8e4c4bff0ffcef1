/*
 * Builds a typed holder for the views of one inflated layout whose root is a DrawerLayout. The
 * inflate methods create the view tree from AttrIds.mainDrawer, attach it to a parent if asked,
 * and pass its root to bind. bind resolves each required child by id under that root. It then
 * either returns a fully populated binding or throws, naming the first id it could not find. The
 * map-controls section is resolved through MapControlsBinding rather than kept as a plain view.
 * Every field is final and set once in bind, so each id must stay present in the layout with the
 * cast type, or bind fails at runtime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import lime.taxi.key.lib.ngui.widgets.ActiveOrdersWidget;
import lime.taxi.key.lib.ngui.widgets.AddressInfoFrmFromMapWidget;
import lime.taxi.key.lib.ngui.widgets.AlertMessageWidget;
import lime.taxi.key.lib.ngui.widgets.ChoosedCouponAutomaticallyWidget;

import org.maplibre.android.maps.MapView;

import app.res2.AttrIds;
import app.res2.ViewIds;

public final class MainDrawerBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, as the ViewBinding interface requires.
     */
    private final DrawerLayout root;
    public final ActiveOrdersWidget activeOrders;
    public final AlertMessageWidget alertMessage;
    public final AppCompatImageView imageView;
    public final Barrier barrier;
    public final CardView cardView;
    /**
     * This is the same DrawerLayout instance as root. bind passes the cast rootView for both
     * constructor arguments, so the two fields always refer to one object.
     */
    public final DrawerLayout drawerLayout;
    public final ConstraintLayout constraintLayout;
    public final LinearLayout linearLayout;
    public final ChoosedCouponAutomaticallyWidget chosenCouponWidget;
    public final FloatingActionButton secondFab;
    public final FloatingActionButton fab;
    public final FrameLayout frameLayout;
    public final FrameLayout secondFrameLayout;
    public final FrameLayout thirdFrameLayout;
    public final ImageView imageViewOne;
    public final ImageView imageViewTwo;
    public final ImageView imageViewThree;
    public final LinearLayout secondLinearLayout;
    public final AppCompatImageView secondImageView;
    public final Guideline guideline;
    public final TextView textView;
    public final TextView secondTextView;
    public final FrameLayout fourthFrameLayout;
    public final LinearLayout thirdLinearLayout;
    public final AppCompatImageView thirdImageView;
    public final ImageView imageViewFour;
    public final RelativeLayout relativeLayout;
    /**
     * Holds a nested binding built from the view found under ViewIds.mapControls, not that view
     * itself. Its children are reached through that binding's own fields.
     */
    public final MapControlsBinding mapControls;
    public final MapView mapView;
    public final ProgressBar progressBar;
    public final CardView secondCardView;
    public final LinearLayout fourthLinearLayout;
    public final AddressInfoFrmFromMapWidget addressInfoWidget;

    /**
     * The parameters come in a different order from the field declarations, so a caller must
     * follow this list, not the field list. bind is the only caller shown, and each argument is
     * stored unchanged; rootView goes to root.
     */
    private MainDrawerBinding(DrawerLayout rootView, ActiveOrdersWidget activeOrders,
            AlertMessageWidget alertMessage, AppCompatImageView imageView, Barrier barrier,
            CardView cardView, ChoosedCouponAutomaticallyWidget chosenCouponWidget,
            LinearLayout linearLayout, ConstraintLayout constraintLayout, DrawerLayout drawerLayout,
            MapControlsBinding mapControls, FloatingActionButton fab, FloatingActionButton secondFab,
            FrameLayout frameLayout, FrameLayout secondFrameLayout, FrameLayout thirdFrameLayout,
            AppCompatImageView secondImageView, LinearLayout secondLinearLayout,
            ImageView imageViewOne, ImageView imageViewTwo, ImageView imageViewThree,
            FrameLayout fourthFrameLayout, AppCompatImageView thirdImageView, ImageView imageViewFour,
            LinearLayout thirdLinearLayout, AddressInfoFrmFromMapWidget addressInfoWidget,
            LinearLayout fourthLinearLayout, CardView secondCardView, MapView mapView,
            RelativeLayout relativeLayout, ProgressBar progressBar, Guideline guideline,
            TextView textView, TextView secondTextView) {
        this.root = rootView;
        this.activeOrders = activeOrders;
        this.alertMessage = alertMessage;
        this.imageView = imageView;
        this.barrier = barrier;
        this.cardView = cardView;
        this.chosenCouponWidget = chosenCouponWidget;
        this.linearLayout = linearLayout;
        this.constraintLayout = constraintLayout;
        this.drawerLayout = drawerLayout;
        this.mapControls = mapControls;
        this.fab = fab;
        this.secondFab = secondFab;
        this.frameLayout = frameLayout;
        this.secondFrameLayout = secondFrameLayout;
        this.thirdFrameLayout = thirdFrameLayout;
        this.secondImageView = secondImageView;
        this.secondLinearLayout = secondLinearLayout;
        this.imageViewOne = imageViewOne;
        this.imageViewTwo = imageViewTwo;
        this.imageViewThree = imageViewThree;
        this.fourthFrameLayout = fourthFrameLayout;
        this.thirdImageView = thirdImageView;
        this.imageViewFour = imageViewFour;
        this.thirdLinearLayout = thirdLinearLayout;
        this.addressInfoWidget = addressInfoWidget;
        this.fourthLinearLayout = fourthLinearLayout;
        this.secondCardView = secondCardView;
        this.mapView = mapView;
        this.relativeLayout = relativeLayout;
        this.progressBar = progressBar;
        this.guideline = guideline;
        this.textView = textView;
        this.secondTextView = secondTextView;
    }

    /**
     * Inflates with attaching forced off and adds the view afterward, so bind always receives the
     * layout's own root rather than the parent. A non-null parent still supplies layout parameters
     * during inflation. When attachToParent is true, parent must be non-null, because addView is
     * called on it directly.
     */
    public static MainDrawerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Every ViewIds lookup in bind must match a view in this layout resource, or bind throws.
        View view = inflater.inflate(AttrIds.mainDrawer, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs. If bind then throws for a missing view, the
            // view stays added to parent.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams. The
     * caller attaches the returned root itself, through getRoot.
     */
    public static MainDrawerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Looks up every required child in a fixed order and throws on the first one missing.
     * findChildViewById searches only below rootView and never matches rootView itself. If rootView
     * is not a ViewGroup, every lookup returns null and the first id is reported. A view found
     * under an id but of another type fails its cast with ClassCastException. With duplicate ids,
     * the first match in child order wins.
     */
    public static MainDrawerBinding bind(View rootView) {
        // Set before each lookup, so when a check breaks out of the labeled block it still names
        // the view being looked for. It is assigned on the block's first line, so it always holds
        // a value at the error path.
        int id;
        // Leaves the block with the id of the first view that is missing.
        missing: {
            id = ViewIds.activeOrders;
            // Casting null succeeds in Java, so the cast never hides a missing view. The null
            // check that follows is what routes a missing view to the error path.
            final var activeOrders = (ActiveOrdersWidget) ViewBindings.findChildViewById(rootView, id);
            if (activeOrders == null) break missing;
            id = ViewIds.alertMessage;
            final var alertMessage = (AlertMessageWidget) ViewBindings.findChildViewById(rootView, id);
            if (alertMessage == null) break missing;
            id = ViewIds.imageView;
            final var imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) break missing;
            id = ViewIds.barrier;
            final var barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) break missing;
            id = ViewIds.cardView;
            final var cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) break missing;
            id = ViewIds.chosenCouponWidget;
            final var chosenCouponWidget = (ChoosedCouponAutomaticallyWidget) ViewBindings.findChildViewById(rootView, id);
            if (chosenCouponWidget == null) break missing;
            id = ViewIds.linearLayout;
            final var linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) break missing;
            id = ViewIds.constraintLayout;
            final var constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) break missing;
            // The root is taken from rootView rather than looked up, because the lookup excludes
            // rootView. It is cast only here, so a root that is not a DrawerLayout throws
            // ClassCastException only after the earlier views were found.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;
            id = ViewIds.mapControls;
            // The map-controls view is looked up untyped and only checked for null.
            // MapControlsBinding.bind then runs on it before fab is looked up, so anything that
            // call throws surfaces ahead of later missing-view errors.
            final View mapControlsView = ViewBindings.findChildViewById(rootView, id);
            if (mapControlsView == null) break missing;
            final var mapControls = MapControlsBinding.bind(mapControlsView);
            id = ViewIds.fab;
            final var fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fab == null) break missing;
            id = ViewIds.secondFab;
            final var secondFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (secondFab == null) break missing;
            id = ViewIds.frameLayout;
            final var frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) break missing;
            id = ViewIds.secondFrameLayout;
            final var secondFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondFrameLayout == null) break missing;
            id = ViewIds.thirdFrameLayout;
            final var thirdFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (thirdFrameLayout == null) break missing;
            id = ViewIds.secondImageView;
            final var secondImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) break missing;
            id = ViewIds.secondLinearLayout;
            final var secondLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondLinearLayout == null) break missing;
            id = ViewIds.imageViewOne;
            final var imageViewOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewOne == null) break missing;
            id = ViewIds.imageViewTwo;
            final var imageViewTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewTwo == null) break missing;
            id = ViewIds.imageViewThree;
            final var imageViewThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewThree == null) break missing;
            id = ViewIds.fourthFrameLayout;
            final var fourthFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fourthFrameLayout == null) break missing;
            id = ViewIds.thirdImageView;
            final var thirdImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (thirdImageView == null) break missing;
            id = ViewIds.imageViewFour;
            final var imageViewFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewFour == null) break missing;
            id = ViewIds.thirdLinearLayout;
            final var thirdLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (thirdLinearLayout == null) break missing;
            id = ViewIds.addressInfoWidget;
            final var addressInfoWidget = (AddressInfoFrmFromMapWidget) ViewBindings.findChildViewById(rootView, id);
            if (addressInfoWidget == null) break missing;
            id = ViewIds.fourthLinearLayout;
            final var fourthLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fourthLinearLayout == null) break missing;
            id = ViewIds.secondCardView;
            final var secondCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (secondCardView == null) break missing;
            id = ViewIds.mapView;
            final var mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) break missing;
            id = ViewIds.relativeLayout;
            final var relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) break missing;
            id = ViewIds.progressBar;
            final var progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missing;
            id = ViewIds.guideline;
            final var guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) break missing;
            id = ViewIds.textView;
            final var textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) break missing;
            id = ViewIds.secondTextView;
            final var secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) break missing;
            // drawerLayout is passed twice, once as the root and once for the drawerLayout field.
            // The remaining arguments follow the lookup order, which the constructor list mirrors.
            return new MainDrawerBinding(drawerLayout, activeOrders, alertMessage, imageView, barrier,
                    cardView, chosenCouponWidget, linearLayout, constraintLayout,
                    drawerLayout, mapControls, fab, secondFab, frameLayout,
                    secondFrameLayout, thirdFrameLayout, secondImageView, secondLinearLayout,
                    imageViewOne, imageViewTwo, imageViewThree, fourthFrameLayout,
                    thirdImageView, imageViewFour, thirdLinearLayout, addressInfoWidget,
                    fourthLinearLayout, secondCardView, mapView, relativeLayout, progressBar,
                    guideline, textView, secondTextView);
        }
        // getResourceName throws Resources.NotFoundException if id has no resource entry. A null
        // rootView also ends up here, because the lookups return null for it, and fails with a
        // plain NullPointerException.
        String resourceName = rootView.getResources().getResourceName(id);
        // The message carries the full name from getResourceName, in package:type/entry form, so a
        // failure shows which id was missing. Callers that want to handle a missing view must
        // catch NullPointerException, the type thrown here.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public DrawerLayout getRoot() {
        // Returns the DrawerLayout received as rootView. The return type narrows the View that
        // ViewBinding declares, so callers need no cast.
        return root;
    }
}
