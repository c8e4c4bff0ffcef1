/*
 * Binds a ConstraintLayout form holding two EditTexts, two FloatingActionButtons, a
 * TextInputLayout and a label. inflate builds the tree without attaching it and adds it itself
 * when asked. bind then runs six lookups in a fixed order and leaves the labeled block at the
 * first view that is absent. The binding is constructed only when all six are present, so every
 * public field is non-null once an instance exists.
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
import com.google.android.material.textfield.TextInputLayout;

public final class InputFormBinding implements ViewBinding {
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
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView labelView;

  private InputFormBinding(@NonNull ConstraintLayout rootView, @NonNull EditText firstEditText,
      @NonNull EditText secondEditText, @NonNull FloatingActionButton firstButton,
      @NonNull FloatingActionButton secondButton, @NonNull TextInputLayout inputLayout,
      @NonNull TextView labelView) {
    this.rootView = rootView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.inputLayout = inputLayout;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only. When attachToParent is true, addView needs it to be
    // non-null.
    View root = inflater.inflate(LayoutIds.inputForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // TwoInputFormBinding also uses ViewIds.firstEdit and secondEdit. Each binding searches only
      // its own inflated tree, so the shared constants do not interfere.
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

      // The TextInputLayout is found by its own ID. bind does not check which EditText, if any,
      // sits inside it.
      id = ViewIds.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout. A rootView of another type
      // passed directly to bind throws a ClassCastException here.
      return new InputFormBinding((ConstraintLayout) rootView, firstEditText, secondEditText,
          firstButton, secondButton, inputLayout, labelView);
    }
    // For example, if only the label is missing, id still holds ViewIds.label from its last
    // assignment, so the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
