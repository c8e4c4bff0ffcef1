/*
 * Binds a two-level LinearLayout item: the root, an inner LinearLayout found by ID, and a title
 * TextView. outerLayout is not looked up but is the root cast to LinearLayout, so it and getRoot
 * return the same object. bind then checks the inner layout and the title and stops at the first
 * one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NestedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout outerLayout;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final TextView titleView;

  private NestedItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout outerLayout,
      @NonNull LinearLayout innerLayout, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.outerLayout = outerLayout;
    this.innerLayout = innerLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. addView attaches the root when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.nestedItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById never matches the root itself, so the outer layout must be taken by this
      // cast. A non-LinearLayout root throws a ClassCastException before any ID is set.
      LinearLayout outerLayout = (LinearLayout) rootView;
      id = ViewIds.nestedLayout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = ViewIds.nestedTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView is cast a second time, giving the same instance for rootView and outerLayout.
      return new NestedItemBinding((LinearLayout) rootView, outerLayout, innerLayout, titleView);
    }
    // Reached only by break, so id always holds the nested layout or title ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
