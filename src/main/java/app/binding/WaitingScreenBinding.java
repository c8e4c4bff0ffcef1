/*
 * Binds an existing waiting screen whose FrameLayout root holds an included toolbar, a scroll view
 * and two waiting buttons. There is no inflate method, so callers pass a view that is already
 * inflated. bind finds the toolbar first and wraps it with IncludedHeaderBinding.bind, then finds
 * the remaining children. It throws a NullPointerException naming the first ID it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.ngui.widgets.ButtonWaiting;
import lime.taxi.key.lib.ngui.widgets.ButtonWaitingBorderless;

public final class WaitingScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ButtonWaiting primaryButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ButtonWaitingBorderless secondaryButton;

  /**
   * A nested binding rather than a view: the result of IncludedHeaderBinding.bind applied to the
   * view found under ViewIds.toolbar.
   */
  @NonNull
  public final IncludedHeaderBinding toolbar;

  private WaitingScreenBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
      @NonNull ButtonWaiting primaryButton, @NonNull ScrollView scrollView,
      @NonNull ButtonWaitingBorderless secondaryButton,
      @NonNull IncludedHeaderBinding toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.primaryButton = primaryButton;
    this.scrollView = scrollView;
    this.secondaryButton = secondaryButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts the binding.
    int id;
    missingId: {
      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the other lookups, so any exception it raises comes before the
      // remaining children are checked.
      IncludedHeaderBinding binding_toolbar = IncludedHeaderBinding.bind(toolbar);

      // The root is cast here, after the toolbar is bound. A root that is not a FrameLayout
      // therefore fails only once the toolbar step has passed.
      var content = (FrameLayout) rootView;
      id = ViewIds.secondaryButton;
      ButtonWaitingBorderless secondaryButton = (ButtonWaitingBorderless) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.primaryButton;
      ButtonWaiting primaryButton = (ButtonWaiting) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new WaitingScreenBinding((FrameLayout) rootView, content, primaryButton, scrollView,
          secondaryButton, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
