/*
 * Binds a layout whose only exposed view is its LinearLayout root, so no children are looked up.
 * inflate builds the layout unattached, attaches it on request, and passes it to bind. bind casts
 * the root and stores it in both fields.
 */
package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class FrmblankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private FrmblankBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmblankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.list_item_String_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmblankBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would produce a binding that
    // holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    var container = (LinearLayout) rootView;
    return new FrmblankBinding((LinearLayout) rootView, container);
  }
}
