/*
 * Holds typed references to the views of a layout whose root is a FrameLayout containing a
 * MaterialCardView, an inner FrameLayout and two TextViews. inflate builds the tree from
 * AttrIds.attrCardFrame, optionally adds it to a parent, and hands the root to bind. bind looks up
 * each child by id and calls the private constructor only after every lookup succeeds, so each
 * public field is non-null once an instance exists. A lookup that returns null ends in a
 * NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private CardFrameBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull FrameLayout frameLayout, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from parent
    // without adding the view; when attachToParent is true, parent must be non-null because
    // addView is then called on it.
    View root = inflater.inflate(AttrIds.attrCardFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFrameBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.cardViewId;
      // Lookups run in field order, so when several views are missing the message names the first
      // one checked.
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.frameLayoutId;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.firstLabelId;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.secondLabelId;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all four children were found, so a root
      // of another type throws ClassCastException rather than a missing-id error.
      return new CardFrameBinding((FrameLayout) rootView, cardView, frameLayout, firstText,
          secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
