/*
 * Inflates a layout whose root is a CoordinatorLayout, or binds one already inflated, and keeps a
 * button, a custom edit widget and two labels from it as final fields. inflate delegates to bind,
 * which looks up the four views in order and throws, naming the first absent id, if any is
 * missing.
 */
package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.ngui.widgets.CustomEditTextWidget;

public final class FrmordercommentBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final Button btnOK;

  public final CustomEditTextWidget edComment;

  public final TextView staticLabel;

  public final TextView textView1;

  private FrmordercommentBinding(CoordinatorLayout rootView, Button archiveButton,
      CustomEditTextWidget inputField, TextView staticLabel, TextView textView1) {
    this.rootView = rootView;
    this.btnOK = archiveButton;
    this.edComment = inputField;
    this.staticLabel = staticLabel;
    this.textView1 = textView1;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FrmordercommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout resource is referenced through AttrIds.attrLowerC. Passing false keeps the
    // inflater from attaching the view, while parent still supplies layout parameters. Attaching
    // is done by hand below, so the returned root is the inflated view and not parent.
    View root = inflater.inflate(AttrIds.attrLowerC, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because this call dereferences it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast happens only after all four lookups succeed, so a root that is not a
   * CoordinatorLayout fails with a ClassCastException at the constructor call, not earlier.
   */
  public static FrmordercommentBinding bind(View rootView) {
    int id;
    id = ViewIds.archiveButton;
    Button archiveButton = ViewBindings.findChildViewById(rootView, id);
    if (archiveButton != null) {
      id = ViewIds.inputField;
      CustomEditTextWidget inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField != null) {
        id = ViewIds.inputLabel;
        // The ids and the field names differ: ViewIds.inputLabel fills staticLabel and
        // ViewIds.inputText fills textView1.
        TextView staticLabel = ViewBindings.findChildViewById(rootView, id);
        if (staticLabel != null) {
          id = ViewIds.inputText;
          TextView textView1 = ViewBindings.findChildViewById(rootView, id);
          if (textView1 != null) {
            return new FrmordercommentBinding((CoordinatorLayout) rootView, archiveButton, inputField,
                staticLabel, textView1);
          }
        }
      }
    }
    // id still holds the first view that could not be found
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
