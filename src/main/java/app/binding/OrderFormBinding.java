/*
 * Binds an order form: a LinearLayout root holding a list layout, a create-order button widget, a
 * floating action button, and payment, wishes, addresses and options widgets, plus a title. bind
 * resolves eight views by ID in a fixed order and takes footerLayout from the root itself by cast.
 * The labeled block serves as the single error exit: each absent view breaks out with id naming
 * it. The binding is constructed only when every lookup succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.ngui.widgets.ButtonCreateOrderWidget;
import lime.taxi.key.lib.ngui.widgets.OrderAddressesWidget;
import lime.taxi.key.lib.ngui.widgets.OrderOptionsWidget;
import lime.taxi.key.lib.ngui.widgets.OrderWishesWidget;
import lime.taxi.key.lib.ngui.widgets.PayItemWidget;

public final class OrderFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final ButtonCreateOrderWidget createOrderButton;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final PayItemWidget payItem;

  @NonNull
  public final OrderWishesWidget wishesWidget;

  @NonNull
  public final OrderAddressesWidget addressesWidget;

  @NonNull
  public final OrderOptionsWidget optionsWidget;

  @NonNull
  public final TextView titleView;

  private OrderFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listLayout,
      @NonNull ButtonCreateOrderWidget createOrderButton, @NonNull LinearLayout footerLayout,
      @NonNull FloatingActionButton floatingButton, @NonNull PayItemWidget payItem,
      @NonNull OrderWishesWidget wishesWidget, @NonNull OrderAddressesWidget addressesWidget,
      @NonNull OrderOptionsWidget optionsWidget, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.createOrderButton = createOrderButton;
    this.footerLayout = footerLayout;
    this.floatingButton = floatingButton;
    this.payItem = payItem;
    this.wishesWidget = wishesWidget;
    this.addressesWidget = addressesWidget;
    this.optionsWidget = optionsWidget;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. When attachToParent is true, addView attaches
    // the root and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.orderForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.listLayout;
      // listLayout is a separate descendant found by ID, unlike footerLayout, which is the root.
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = ViewIds.createOrderButton;
      ButtonCreateOrderWidget createOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (createOrderButton == null) {
        break missingId;
      }

      // Because this is a cast rather than a lookup, footerLayout is the same object that getRoot
      // returns. No ID is set for it, so it can never be the one named in the missing-view
      // message.
      LinearLayout footerLayout = (LinearLayout) rootView;
      id = ViewIds.orderFab;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = ViewIds.payItem;
      // The custom widget types are checked only by the cast that the generic lookup performs. A
      // view with this ID but of another class raises a ClassCastException here instead of
      // breaking out.
      PayItemWidget payItem = ViewBindings.findChildViewById(rootView, id);
      if (payItem == null) {
        break missingId;
      }

      id = ViewIds.orderWishes;
      OrderWishesWidget wishesWidget = ViewBindings.findChildViewById(rootView, id);
      if (wishesWidget == null) {
        break missingId;
      }

      id = ViewIds.orderAddresses;
      OrderAddressesWidget addressesWidget = ViewBindings.findChildViewById(rootView, id);
      if (addressesWidget == null) {
        break missingId;
      }

      id = ViewIds.orderOptions;
      OrderOptionsWidget optionsWidget = ViewBindings.findChildViewById(rootView, id);
      if (optionsWidget == null) {
        break missingId;
      }

      id = ViewIds.orderTitle;
      // The title is checked last, so a layout missing several views reports only the first in
      // this sequence.
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. listLayout and
      // footerLayout are both LinearLayout, so swapping them would still compile and silently swap
      // the fields.
      return new OrderFormBinding((LinearLayout) rootView, listLayout, createOrderButton,
          footerLayout, floatingButton, payItem, wishesWidget, addressesWidget, optionsWidget,
          titleView);
    }
    // For example, with every view present except the options widget, id is ViewIds.orderOptions,
    // and getResourceName turns it into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
