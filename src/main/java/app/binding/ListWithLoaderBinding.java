/*
 * Binds a list screen: an included header, a RecyclerView and a ProgressBar inside a LinearLayout
 * root. The header is found as a plain View and handed to IncludedPanelBinding.bind, so the nested
 * binding resolves the header's own children before the list and progress bar are looked up.
 * Anything that nested bind throws passes straight out of this bind, bypassing the missing-ID
 * message below.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListWithLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludedPanelBinding headerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  private ListWithLoaderBinding(@NonNull LinearLayout rootView,
      @NonNull IncludedPanelBinding headerBinding, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only, and attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.listWithLoader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWithLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.header;
      // The header is fetched as a generic View rather than a typed widget because it is the root
      // of an included layout that gets its own binding.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // This call runs before the list and progress bar are checked. A missing header is caught by
      // the null check above, but failures inside the header's own views come from this call.
      IncludedPanelBinding binding_headerBinding = IncludedPanelBinding.bind(headerBinding);

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The nested binding object is stored, not the header View, so callers reach the header's
      // children through headerBinding.
      return new ListWithLoaderBinding((LinearLayout) rootView, binding_headerBinding, recyclerView,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
