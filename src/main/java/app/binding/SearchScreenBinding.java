/*
 * Binds the search screen: a CoordinatorLayout root holding two SearchViews, two
 * ButtonWithImageOval buttons, an icon, a container, a progress bar, a RecyclerView and two text
 * views. inflate creates the layout unattached, attaches it if asked, and passes it to bind. bind
 * fetches the ten children one by one in a fixed order and builds the instance only when all are
 * found. The first missing child ends binding with a NullPointerException naming its resource, and
 * children after it are not looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.ngui.widgets.ButtonWithImageOval;

public final class SearchScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonWithImageOval buttonPrimary;

  @NonNull
  public final ButtonWithImageOval buttonSecondary;

  /**
   * A child found under ViewIds.container, not the root; ItemDetailBinding's container field, by
   * contrast, is its root.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Holds the second SearchView, found under ViewIds.filterSearchView. Both search views share a
   * type, so only argument position tells them apart in the constructor.
   */
  @NonNull
  public final SearchView filterSearchView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the lookup order in bind, which differs from the field order. The same-typed
   * pairs (two buttons, two search views, two text views) would still compile if swapped.
   */
  private SearchScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonWithImageOval buttonPrimary, @NonNull ButtonWithImageOval buttonSecondary,
      @NonNull SearchView searchView, @NonNull SearchView filterSearchView,
      @NonNull ImageView icon, @NonNull LinearLayout container,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.container = container;
    this.filterSearchView = filterSearchView;
    this.icon = icon;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated root itself, which is what bind needs.
    // addView runs only on request, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.search_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts the binding.
    int id;
    missingId: {
      id = ViewIds.buttonPrimary;
      ButtonWithImageOval buttonPrimary = (ButtonWithImageOval) ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = ViewIds.buttonSecondary;
      ButtonWithImageOval buttonSecondary = (ButtonWithImageOval) ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = ViewIds.searchView;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = ViewIds.filterSearchView;
      SearchView filterSearchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (filterSearchView == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // ViewIds.progressBar is also looked up by other bindings here. The search is limited to
      // this root's descendants, so the ID's reuse in other layouts does not interfere.
      id = ViewIds.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.searchRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.searchTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.searchSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all ten lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new SearchScreenBinding((CoordinatorLayout) rootView, buttonPrimary, buttonSecondary,
          searchView, filterSearchView, icon, container, progressBar, recyclerView, titleText,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
