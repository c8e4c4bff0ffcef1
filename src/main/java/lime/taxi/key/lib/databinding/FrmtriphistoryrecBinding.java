/*
 * Binds a screen whose LinearLayout root holds an included header panel, a map, a scroll view, a
 * progress bar, a submit button, five ListItemWidget entries, six row LinearLayouts and four text
 * views. inflate builds the layout unattached, attaches it on request, and passes it to bind. bind
 * looks up twenty-one children in a fixed order, wraps the header through
 * IncludedPanelBinding.bind, and then calls the constructor. The first missing child stops binding
 * with a NullPointerException naming its resource. Several fields take views from IDs whose names
 * differ from the field's, so the field comments below give each source ID.
 */
package lime.taxi.key.lib.databinding;

import app.binding.IncludedPanelBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.ngui.ListItemWidget;

import org.maplibre.android.maps.MapView;

public final class FrmtriphistoryrecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  /**
   * Nested binding built by IncludedPanelBinding.bind from the view under ViewIds.header.
   */
  @NonNull
  public final IncludedPanelBinding header;

  @NonNull
  public final ListItemWidget firstItem;

  /**
   * Holds the ListItemWidget found under ViewIds.fourthItem, passed in through the constructor's
   * fourthItem parameter.
   */
  @NonNull
  public final ListItemWidget titleText;

  /**
   * MapLibre MapView found under ViewIds.mapView. The binding only holds it and makes no lifecycle
   * calls on it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row5;

  @NonNull
  public final LinearLayout row6;

  /**
   * Holds the LinearLayout found under ViewIds.row7, passed in as the constructor's row7
   * parameter.
   */
  @NonNull
  public final LinearLayout row2Container;

  @NonNull
  public final ListItemWidget secondItem;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A ListItemWidget, unlike the other row fields, which are LinearLayouts; found under
   * ViewIds.row2.
   */
  @NonNull
  public final ListItemWidget row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final ListItemWidget thirdItem;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  /**
   * Found under ViewIds.profileSubtitleText; footerText likewise comes from
   * ViewIds.profileFooterText.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Holds the TextView found under ViewIds.profileTitleText, passed in as the constructor's
   * titleText parameter.
   */
  @NonNull
  public final TextView autoInfoText;

  /**
   * The parameters run row1, row5, row6, row7 before row2 to row4. Callers must follow this order,
   * not the numbering, because most rows are LinearLayouts and a swap among them still compiles.
   */
  private FrmtriphistoryrecBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull IncludedPanelBinding header, @NonNull ListItemWidget firstItem,
      @NonNull ListItemWidget fourthItem, @NonNull MapView mapView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout row1,
      @NonNull LinearLayout row5, @NonNull LinearLayout row6, @NonNull LinearLayout row7,
      @NonNull ListItemWidget secondItem, @NonNull ScrollView scrollView,
      @NonNull ListItemWidget row2, @NonNull LinearLayout row3, @NonNull LinearLayout row4,
      @NonNull ListItemWidget thirdItem, @NonNull TextView detailText,
      @NonNull TextView footerText, @NonNull TextView subtitleText,
      @NonNull MaterialButton submitButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.frame = frame;
    this.header = header;
    this.firstItem = firstItem;
    // The fourthItem parameter lands in the titleText field, not in a field of its own name.
    this.titleText = fourthItem;
    this.mapView = mapView;
    this.progressBar = progressBar;
    this.row1 = row1;
    this.row5 = row5;
    this.row6 = row6;
    // The row7 parameter is stored as row2Container.
    this.row2Container = row7;
    this.secondItem = secondItem;
    this.scrollView = scrollView;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.thirdItem = thirdItem;
    this.detailText = detailText;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.submitButton = submitButton;
    // The titleText parameter fills autoInfoText, while the titleText field was set from
    // fourthItem above.
    this.autoInfoText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmtriphistoryrecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout's own root. With attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(LayoutIds.taxi_profile_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmtriphistoryrecBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts the binding.
    int id;
    // Lookup order decides which ID is reported when several are missing. For example, with both
    // submitButton and mapView absent, the break happens at submitButton and its name goes into
    // the message, while mapView is never searched.
    missingId: {
      id = ViewIds.submitButton;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, before the list items, so anything
      // IncludedPanelBinding.bind throws surfaces ahead of any later missing child.
      IncludedPanelBinding binding_header = IncludedPanelBinding.bind(header);

      id = ViewIds.firstItem;
      ListItemWidget firstItem = (ListItemWidget) ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = ViewIds.secondItem;
      ListItemWidget secondItem = (ListItemWidget) ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = ViewIds.thirdItem;
      ListItemWidget thirdItem = (ListItemWidget) ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = ViewIds.fourthItem;
      ListItemWidget fourthItem = (ListItemWidget) ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      id = ViewIds.row1;
      LinearLayout row1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      // row2 is cast to ListItemWidget, while row1, row3 and row4 are cast to LinearLayout. A
      // layout that changes any of them to the other kind fails here with ClassCastException.
      id = ViewIds.row2;
      ListItemWidget row2 = (ListItemWidget) ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = ViewIds.row3;
      LinearLayout row3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = ViewIds.row4;
      LinearLayout row4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = ViewIds.frame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.row5;
      LinearLayout row5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      id = ViewIds.row6;
      LinearLayout row6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }

      id = ViewIds.row7;
      LinearLayout row7 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row7 == null) {
        break missingId;
      }

      id = ViewIds.mapView;
      MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This view is passed on as the titleText argument and ends up in the autoInfoText field.
      id = ViewIds.profileTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.profileSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.detailText;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.profileFooterText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Five ListItemWidgets, six LinearLayouts and four TextViews share types, so this
      // positional call must match the constructor order exactly. The final cast fails with
      // ClassCastException only after every child is found.
      return new FrmtriphistoryrecBinding((LinearLayout) rootView, frame, binding_header, firstItem,
          fourthItem, mapView, progressBar, row1, row5, row6, row7, secondItem, scrollView,
          row2, row3, row4, thirdItem, detailText, footerText, subtitleText, submitButton,
          titleText);
    }
    // Reaching here means one lookup returned null, and id holds that lookup's ID. getResourceName
    // turns it into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
