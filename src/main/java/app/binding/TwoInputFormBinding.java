/*
 * Binds a ConstraintLayout form with two EditTexts, two FloatingActionButtons and two labels. It
 * looks up the same edit and button IDs as InputFormBinding but has a second label where that form
 * has a TextInputLayout, and it inflates its own layout resource. inflate creates the tree,
 * attaches it when asked, and passes the root to bind, which performs six ordered lookups and
 * throws on the first view not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class TwoInputFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final FloatingActionButton firstButton;

  @NonNull
  public final FloatingActionButton secondButton;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  private TwoInputFormBinding(@NonNull ConstraintLayout rootView, @NonNull EditText firstEditText,
      @NonNull EditText secondEditText, @NonNull FloatingActionButton firstButton,
      @NonNull FloatingActionButton secondButton, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel) {
    this.rootView = rootView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoInputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and addView does the attaching. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(LayoutIds.twoInputForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoInputFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The edit and button lookups mirror InputFormBinding's first four, with the same IDs in the
      // same order.
      id = ViewIds.firstEdit;
      EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = ViewIds.secondEdit;
      EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = ViewIds.firstFab;
      FloatingActionButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.secondFab;
      FloatingActionButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // firstLabel is filled from ViewIds.label, while secondLabel uses ViewIds.secondLabel, so
      // this field's name and its ID differ.
      id = ViewIds.label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // The two buttons and the two labels are same-typed pairs passed by position. Swapping
      // either pair here would compile and silently swap the fields.
      return new TwoInputFormBinding((ConstraintLayout) rootView, firstEditText, secondEditText,
          firstButton, secondButton, firstLabel, secondLabel);
    }
    // For example, a layout lacking the second button stops at the secondFab check, and
    // getResourceName reports that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
