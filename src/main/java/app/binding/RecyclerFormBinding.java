/*
 * Binds a LinearLayout-rooted layout from AttrIds.attrRecyclerForm: a MaterialButton, a CardView,
 * an included sub-layout, four LinearLayout rows, a RecyclerView and three TextViews. inflate
 * builds the tree and passes the root to bind, which resolves the children one by one in
 * declaration order and wraps the included sub-layout in an IncludedPanelBinding. The private
 * constructor is reached only after all eleven lookups succeed, so every public field is non-null
 * on a returned binding; the first failed lookup is reported by resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CardView cardView;

  /**
   * Nested binding over the view found by includedBindingId; the included layout's own children
   * are exposed through it, not as fields here.
   */
  @NonNull
  public final IncludedPanelBinding includedBinding;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private RecyclerFormBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button,
      @NonNull CardView cardView, @NonNull IncludedPanelBinding includedBinding,
      @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
      @NonNull LinearLayout thirdRow, @NonNull LinearLayout fourthRow,
      @NonNull RecyclerView recyclerView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.button = button;
    this.cardView = cardView;
    this.includedBinding = includedBinding;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null and is only passed to the inflater for layout
    // params; with true it must be non-null for addView.
    View root = inflater.inflate(AttrIds.attrRecyclerForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFormBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.mainButtonId;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.cardContainerId;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.includedBindingId;
      View _appIncludedBindingId = ViewBindings.findChildViewById(rootView, id);
      if (_appIncludedBindingId == null) {
        break missingId;
      }
      // IncludedPanelBinding.bind runs before the row lookups, so an exception it throws leaves
      // this method at once instead of through missingId, and none of the later ids are checked.
      IncludedPanelBinding includedBinding = IncludedPanelBinding.bind(_appIncludedBindingId);

      // The four rows come from separate ids, firstRowId through fourthRowId; example: if only
      // thirdRowId is absent, firstRow and secondRow are found, then the block exits and the
      // message names thirdRowId.
      id = ViewIds.firstRowId;
      LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = ViewIds.secondRowId;
      LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = ViewIds.thirdRowId;
      LinearLayout thirdRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = ViewIds.fourthRowId;
      LinearLayout fourthRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = ViewIds.recyclerViewId;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.firstItemTextId;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // secondText is found by secondLabelId, the same id CardFrameBinding uses for its
      // secondText.
      id = ViewIds.secondLabelId;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.thirdTextId;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child lookup, so a wrong root type
      // surfaces as ClassCastException, not as a missing id.
      return new RecyclerFormBinding((LinearLayout) rootView, button, cardView, includedBinding,
          firstRow, secondRow, thirdRow, fourthRow, recyclerView, firstText, secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
