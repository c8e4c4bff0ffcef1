/*
 * Binds a row with two ImageViews and a TextView under a LinearLayout root. inflate creates the
 * tree and passes its root to bind, which looks up the three children in a fixed order and stops
 * at the first one that is absent. llContainer and the private rootView refer to the same
 * LinearLayout, because the container is the root itself and is obtained by a cast, not a lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DualImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAutoCircle;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView textView;

  private DualImageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstImageView,
      @NonNull ImageView secondImageView, @NonNull LinearLayout contentLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.ivAutoCircle = firstImageView;
    this.secondImageView = secondImageView;
    this.llContainer = contentLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true, addView
    // attaches the root, so the parent must then be non-null.
    View root = inflater.inflate(LayoutIds.dualImageItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.firstImage;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = ViewIds.secondImage;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      // findChildViewById searches only the views below the root, never the root itself, so a
      // lookup by ID could not return the container and a cast is used instead.
      LinearLayout contentLayout = (LinearLayout) rootView;
      id = ViewIds.itemText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new DualImageItemBinding((LinearLayout) rootView, firstImageView, secondImageView,
          contentLayout, textView);
    }
    // getResourceName turns the last ID tried into its full resource name, which the exception
    // then carries. For example, a missing second image leaves id at ViewIds.secondImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
