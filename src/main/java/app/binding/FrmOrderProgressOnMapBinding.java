/*
 * Binds the order progress layout to typed fields, most of which are bindings of included layouts.
 * bind looks up each child by id in a fixed order. A plain child is stored as found. For an
 * include, the found view is passed to that layout's own bind, and the result is stored. The first
 * id whose lookup returns null ends the labelled block, and that id is reported by name in a
 * NullPointerException. inflate builds the layout detached and then defers to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.R;
import lime.taxi.key.lib.databinding.AutoConfirmBinding;
import lime.taxi.key.lib.databinding.AutoConfirmPanelBinding;
import lime.taxi.key.lib.databinding.WaitPaymentSheetBinding;
import lime.taxi.key.lib.databinding.BottomBarBinding;
import lime.taxi.key.lib.databinding.TopBarBinding;
import lime.taxi.key.lib.databinding.ButtonsPanelBinding;
import lime.taxi.key.lib.databinding.CheckTripPanelBinding;
import lime.taxi.key.lib.databinding.OrderInfoSheetBinding;
import lime.taxi.key.lib.databinding.OrderPanelBinding;
import lime.taxi.key.lib.databinding.TripCheckBinding;

/**
 * The order progress screen: order, buttons and trip check panels, the sheets and the speed search button.
 */
public final class FrmOrderProgressOnMapBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final OrderPanelBinding orderPanel;

    public final AutoConfirmPanelBinding autoConfirmPanel;

    public final ButtonsPanelBinding buttonsPanel;

    public final CheckTripPanelBinding checkTripPanel;

    public final TripCheckBinding tripCheck;

    public final OrderInfoSheetBinding orderInfoSheet;

    /**
     * The field is named checkTripSheet but is typed KeywordsBinding: the view with id
     * checkTripSheet is wrapped through KeywordsBinding.bind.
     */
    public final KeywordsBinding checkTripSheet;

    public final LinearLayout cardsContainer;

    public final Button btnSpeedSearch;

    public final AutoConfirmBinding autoConfirm;

    public final TopBarBinding topBar;

    public final BottomBarBinding bottomBar;

    public final WaitPaymentSheetBinding waitPaymentSheet;

    /**
     * Only bind calls this constructor, and only after every lookup in it returned a view. With
     * fourteen positional arguments, swapping two arguments of the same type would still compile
     * but would wire the wrong fields.
     */
    private FrmOrderProgressOnMapBinding(CoordinatorLayout rootView, OrderPanelBinding orderPanel,
            AutoConfirmPanelBinding autoConfirmPanel, ButtonsPanelBinding buttonsPanel,
            CheckTripPanelBinding checkTripPanel, TripCheckBinding tripCheck,
            OrderInfoSheetBinding orderInfoSheet, KeywordsBinding checkTripSheet,
            LinearLayout cardsContainer, Button btnSpeedSearch, AutoConfirmBinding autoConfirm,
            TopBarBinding topBar, BottomBarBinding bottomBar, WaitPaymentSheetBinding waitPaymentSheet) {
        this.rootView = rootView;
        this.orderPanel = orderPanel;
        this.autoConfirmPanel = autoConfirmPanel;
        this.buttonsPanel = buttonsPanel;
        this.checkTripPanel = checkTripPanel;
        this.tripCheck = tripCheck;
        this.orderInfoSheet = orderInfoSheet;
        this.checkTripSheet = checkTripSheet;
        this.cardsContainer = cardsContainer;
        this.btnSpeedSearch = btnSpeedSearch;
        this.autoConfirm = autoConfirm;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.waitPaymentSheet = waitPaymentSheet;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FrmOrderProgressOnMapBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.frmorderprogressonmap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrmOrderProgressOnMapBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        missing: {
            id = R.id.orderPanel;
            // Each include is first found as a plain View; turning it into a typed binding is left
            // to that binding's own bind.
            View orderPanelView = ViewBindings.findChildViewById(rootView, id);
            if (orderPanelView == null) break missing;
            // This runs before the next lookup, so an exception thrown inside an included
            // binding's bind is raised before any later id here is checked.
            OrderPanelBinding orderPanel = OrderPanelBinding.bind(orderPanelView);
            id = R.id.autoConfirmPanel;
            View autoConfirmPanelView = ViewBindings.findChildViewById(rootView, id);
            if (autoConfirmPanelView == null) break missing;
            AutoConfirmPanelBinding autoConfirmPanel = AutoConfirmPanelBinding.bind(autoConfirmPanelView);
            id = R.id.buttonsPanel;
            View buttonsPanelView = ViewBindings.findChildViewById(rootView, id);
            if (buttonsPanelView == null) break missing;
            ButtonsPanelBinding buttonsPanel = ButtonsPanelBinding.bind(buttonsPanelView);
            id = R.id.checkTripPanel;
            View checkTripPanelView = ViewBindings.findChildViewById(rootView, id);
            if (checkTripPanelView == null) break missing;
            CheckTripPanelBinding checkTripPanel = CheckTripPanelBinding.bind(checkTripPanelView);
            id = R.id.tripCheck;
            View tripCheckView = ViewBindings.findChildViewById(rootView, id);
            if (tripCheckView == null) break missing;
            TripCheckBinding tripCheck = TripCheckBinding.bind(tripCheckView);
            id = R.id.orderInfoSheet;
            View orderInfoSheetView = ViewBindings.findChildViewById(rootView, id);
            if (orderInfoSheetView == null) break missing;
            OrderInfoSheetBinding orderInfoSheet = OrderInfoSheetBinding.bind(orderInfoSheetView);
            id = R.id.checkTripSheet;
            View checkTripSheetView = ViewBindings.findChildViewById(rootView, id);
            if (checkTripSheetView == null) break missing;
            KeywordsBinding checkTripSheet = KeywordsBinding.bind(checkTripSheetView);
            id = R.id.cardsContainer;
            // findChildViewById is generic, so a view of another type under this id fails with a
            // ClassCastException at this assignment, not with the missing-view message below.
            LinearLayout cardsContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardsContainer == null) break missing;
            id = R.id.btnSpeedSearch;
            Button btnSpeedSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeedSearch == null) break missing;
            id = R.id.autoConfirm;
            View autoConfirmView = ViewBindings.findChildViewById(rootView, id);
            if (autoConfirmView == null) break missing;
            AutoConfirmBinding autoConfirm = AutoConfirmBinding.bind(autoConfirmView);
            id = R.id.topBar;
            View topBarView = ViewBindings.findChildViewById(rootView, id);
            if (topBarView == null) break missing;
            TopBarBinding topBar = TopBarBinding.bind(topBarView);
            id = R.id.bottomBar;
            View bottomBarView = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarView == null) break missing;
            BottomBarBinding bottomBar = BottomBarBinding.bind(bottomBarView);
            id = R.id.waitPaymentSheet;
            View waitPaymentSheetView = ViewBindings.findChildViewById(rootView, id);
            if (waitPaymentSheetView == null) break missing;
            WaitPaymentSheetBinding waitPaymentSheet = WaitPaymentSheetBinding.bind(waitPaymentSheetView);
            // The root must be a CoordinatorLayout; any other root type throws ClassCastException
            // after all thirteen children were found.
            return new FrmOrderProgressOnMapBinding((CoordinatorLayout) rootView, orderPanel,
                    autoConfirmPanel, buttonsPanel, checkTripPanel, tripCheck, orderInfoSheet,
                    checkTripSheet, cardsContainer, btnSpeedSearch, autoConfirm, topBar, bottomBar,
                    waitPaymentSheet);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException rather than a resource error. Its message carries the
        // full resource name in the package:id/name form returned by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
