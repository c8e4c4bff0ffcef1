/*
 * Binds the frmfrommap layout. inflate builds the tree detached and can attach it, then bind looks
 * up the address widget and the next button. Both are required, and they are stored with the
 * LinearLayout root.
 */
package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lime.taxi.key.lib.R;
import lime.taxi.key.lib.ngui.widgets.AddressInfoFrmFromMapWidget;

/**
 * The pickup screen over the map: the address under the map centre and the button that goes on
 * to the order form.
 */
public final class FrmfrommapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressInfoFrmFromMapWidget addressInfo;

  @NonNull
  public final Button btnNext;

  private FrmfrommapBinding(@NonNull LinearLayout rootView,
      @NonNull AddressInfoFrmFromMapWidget addressInfo, @NonNull Button btnNext) {
    this.rootView = rootView;
    this.addressInfo = addressInfo;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmfrommapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here, and addView attaches the root afterwards. A true flag
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.frmfrommap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmfrommapBinding bind(@NonNull View rootView) {
    int id;
    // id follows the current lookup. If fromMapAddressInfo is absent, the message names it and
    // fromMapNext is never searched.
    missingId: {
      id = R.id.fromMapAddressInfo;
      // The generic lookup is cast at this assignment, so another view type under this id throws
      // ClassCastException.
      AddressInfoFrmFromMapWidget addressInfo = ViewBindings.findChildViewById(rootView, id);
      if (addressInfo == null) {
        break missingId;
      }
      id = R.id.fromMapNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }
      // The root is cast only after both children are found.
      return new FrmfrommapBinding((LinearLayout) rootView, addressInfo, btnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
