/*
 * Binds an image-and-text row: an ImageView, a second LinearLayout found by ID, and title and
 * subtitle TextViews, all under a LinearLayout root. bind checks them in the order image, inner
 * layout, title, subtitle, and fails on the first one absent. The content field is the same object
 * as the root, obtained by a cast. Every view is set once through the private constructor and
 * exposed as a final field.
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

public final class ImageTitleRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  private ImageTitleRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout content, @NonNull LinearLayout innerLayout,
      @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.content = content;
    this.innerLayout = innerLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTitleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only, and addView attaches the tree when asked. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(LayoutIds.imageTitleRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTitleRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.rowImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only below it, so content is
      // the root cast directly.
      LinearLayout content = (LinearLayout) rootView;
      id = ViewIds.rowInnerLayout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // IconLabelItemBinding looks up the same ViewIds.title constant. Each binding searches only
      // its own root's descendants, so the shared ID causes no clash.
      id = ViewIds.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // rootView is cast again here, so rootView and content hold the same instance.
      return new ImageTitleRowBinding((LinearLayout) rootView, imageView, content, innerLayout,
          titleView, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
