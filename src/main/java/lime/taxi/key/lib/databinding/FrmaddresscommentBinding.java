/*
 * Binds a LinearLayout form holding a Button, a CustomEditTextWidget and two caption TextViews.
 * inflate uses LayoutIds.buttonInput and passes the resulting root to bind. bind finds the button,
 * the edit widget and both captions in that order and fails on the first one absent. Field names
 * differ from the IDs they are filled from: edComment comes from ViewIds.firstEdit, and
 * subtitleLabel from ViewIds.firstCaption.
 */
package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.ngui.widgets.CustomEditTextWidget;

public final class FrmaddresscommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final CustomEditTextWidget edComment;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView secondLabel;

  private FrmaddresscommentBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull CustomEditTextWidget editTextWidget, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel) {
    this.rootView = rootView;
    this.btnOK = actionButton;
    this.edComment = editTextWidget;
    this.subtitleLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmaddresscommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters but is not attached during inflation. addView attaches
    // the root when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.buttonInput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmaddresscommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is looked up first, so a layout missing several views reports the button's ID
      // if it is among them.
      id = ViewIds.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.firstEdit;
      // The form bindings read ViewIds.firstEdit as an EditText, while this binding reads it as a
      // CustomEditTextWidget. The cast succeeds or fails only on the class of the view with that
      // ID in this layout.
      CustomEditTextWidget editTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (editTextWidget == null) {
        break missingId;
      }

      id = ViewIds.firstCaption;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds.secondCaption;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // Arguments are positional: firstLabel becomes subtitleLabel and secondLabel becomes
      // secondLabel, as the private constructor assigns them.
      return new FrmaddresscommentBinding((LinearLayout) rootView, actionButton, editTextWidget,
          firstLabel, secondLabel);
    }
    // Reached only by break, with id holding the last ID tried. getResourceName expands it into a
    // readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
