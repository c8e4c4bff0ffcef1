/*
 * Binds a ScrollView-rooted layout from AttrIds.attrScrollButton with a Button, a MaterialButton
 * and two TextViews. Either inflate overload builds the tree, the one-argument form without a
 * parent, and passes the root to bind. bind looks up the four children in order and builds the
 * binding only when all are found, otherwise throwing a NullPointerException that names the first
 * missing id.
 */
package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrmerrorchoosecouponBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * The Button arrives as button and is stored in btnOK; the MaterialButton is stored in
   * btnContinue.
   */
  private FrmerrorchoosecouponBinding(@NonNull ScrollView rootView, @NonNull Button button,
      @NonNull MaterialButton materialButton, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.btnOK = button;
    this.btnContinue = materialButton;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmerrorchoosecouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the tree is returned detached and the caller must
    // add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmerrorchoosecouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AttrIds.attrScrollButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmerrorchoosecouponBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.firstButtonId;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // buttonId is the id ProgressFormBinding uses for its Button; here the view behind it is
      // cast to MaterialButton.
      id = ViewIds.buttonId;
      MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = ViewIds.firstLabelId;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.secondTextLabelId;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root is cast to ScrollView last, so a layout with another root type fails with
      // ClassCastException only after all four lookups succeed.
      return new FrmerrorchoosecouponBinding((ScrollView) rootView, button, materialButton, firstText,
          secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
