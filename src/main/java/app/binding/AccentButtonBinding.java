/*
 * Gives typed access to the accent-button layout, whose only child view is a ButtonOvalAccent.
 * inflate builds the view tree from the layout resource and passes its root to bind. bind finds
 * the button, casts the root to LinearLayout and stores both, and getRoot returns that root for
 * attaching or for setContentView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.ngui.widgets.ButtonOvalAccent;

public final class AccentButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonOvalAccent accentButton;

  private AccentButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonOvalAccent accentButton) {
    this.rootView = rootView;
    this.accentButton = accentButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation, and the tree is attached by
    // addView below, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.accentButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccentButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found,
    // and the message below can report that view.
    missingId: {
      id = ViewIds.accentButton;
      ButtonOvalAccent accentButton = ViewBindings.findChildViewById(rootView, id);
      if (accentButton == null) {
        break missingId;
      }

      return new AccentButtonBinding((LinearLayout) rootView, accentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
