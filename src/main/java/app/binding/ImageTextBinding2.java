/*
 * Binds a LinearLayout-rooted layout from AttrIds.attrImageText with two ImageViews, a nested
 * LinearLayout and four TextViews. inflate builds the tree and passes its root to bind, which
 * fetches each child by id in the order the fields are declared and builds the binding only once
 * all six lookups succeed. The first lookup that returns null stops the sequence and is reported
 * by resource name in a NullPointerException.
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

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout rootRow;

  @NonNull
  public final LinearLayout llTextArea;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * The parameter secondRow is stored in llTextArea, so the view found by imageSecondRowId is
   * reached only through that field.
   */
  private ImageTextBinding2(@NonNull LinearLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull LinearLayout rootRow,
      @NonNull LinearLayout secondRow, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.rootRow = rootRow;
    this.llTextArea = secondRow;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null; when false, parent only lends layout
    // params to the inflater and the view stays detached.
    View root = inflater.inflate(AttrIds.attrImageText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding2 bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.firstImageId;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      // Example: if secondImageId and fourthCaptionId are both absent, the block exits at this
      // check, so the message names secondImageId and the caption lookups never run.
      id = ViewIds.secondImageId;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // rootRow is the root cast to LinearLayout rather than a looked-up child, so it is the same
      // object getRoot() returns; a root of another type throws ClassCastException here, after the
      // two image lookups.
      LinearLayout rootRow = (LinearLayout) rootView;

      id = ViewIds.imageSecondRowId;
      LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = ViewIds.firstCaptionId;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.secondCaptionId;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.thirdCaptionId;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewIds.fourthCaptionId;
      TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      return new ImageTextBinding2((LinearLayout) rootView, firstImage, secondImage, rootRow,
          secondRow, firstText, secondText, thirdText, fourthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
