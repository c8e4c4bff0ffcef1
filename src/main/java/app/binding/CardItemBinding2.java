/*
 * Wraps a card layout whose root is a CardView and exposes that root along with its one required
 * title TextView. inflate creates the layout detached, adds it to the parent if asked, and hands
 * it to bind. bind finds the child and builds the instance, or throws a NullPointerException
 * naming the resource it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding2 implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor parameters.
   */
  @NonNull
  public final CardView content;

  @NonNull
  public final TextView titleText;

  private CardItemBinding2(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.content = card;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the inflated root, not the parent, and bind works on
    // that root. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(LayoutIds.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding2 bind(@NonNull View rootView) {
    // The single required child is looked up; a missing one aborts the binding.
    int id;
    missingId: {
      var card = (CardView) rootView;
      id = ViewIds.cardTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CardItemBinding2((CardView) rootView, card, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
