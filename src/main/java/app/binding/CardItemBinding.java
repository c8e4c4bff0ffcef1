/*
 * Inflates a card layout straight into a given parent, then finds a MaterialCardView and its label
 * TextView under that parent. inflate always attaches and hands the parent itself to bind, so
 * getRoot returns the caller's parent rather than a view created by inflation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView cardAlertMessage;

  @NonNull
  public final TextView labelView;

  private CardItemBinding(@NonNull View rootView, @NonNull MaterialCardView cardView,
      @NonNull TextView labelView) {
    this.rootView = rootView;
    this.cardAlertMessage = cardView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to parent and bind then searches it, so there must be a
    // parent to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.cardItem, parent);
    // When a parent is given, the two-argument inflate adds the new children to it, so the lookups
    // run against the parent, which now holds the inflated views.
    return bind(parent);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.card;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.cardLabel;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // rootView stays a plain View because it is the caller's parent, whatever its type.
      return new CardItemBinding(rootView, cardView, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
