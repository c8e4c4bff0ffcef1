/*
 * Binds a LinearLayout-rooted layout from AttrIds.attrList holding a Button, a ListView, an
 * included sub-layout and a TextView. bind finds each child by id in order; for the included part
 * it finds the sub-layout's root view and hands it to IncludedPanelBinding.bind, so this binding
 * holds a nested binding rather than the raw view. All four must resolve before the constructor
 * runs, and the first missing id is reported in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ListView listView;

  /**
   * Nested binding for the sub-layout found by listIncludedBindingId; that layout's own views are
   * reached through this object.
   */
  @NonNull
  public final IncludedPanelBinding includedBinding;

  @NonNull
  public final TextView textView;

  private ListBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ListView listView, @NonNull IncludedPanelBinding includedBinding,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.listView = listView;
    this.includedBinding = includedBinding;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it; with
    // false it only supplies layout params.
    View root = inflater.inflate(AttrIds.attrList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.listButtonId;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.listViewId;
      ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds.listIncludedBindingId;
      View _appListIncludedBindingId = ViewBindings.findChildViewById(rootView, id);
      if (_appListIncludedBindingId == null) {
        break missingId;
      }
      // Only a missing include root goes through missingId; anything IncludedPanelBinding.bind
      // throws leaves this method directly, and the TextView lookup below never runs.
      IncludedPanelBinding includedBinding = IncludedPanelBinding.bind(_appListIncludedBindingId);

      id = ViewIds.listTextId;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ListBinding((LinearLayout) rootView, button, listView, includedBinding, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
