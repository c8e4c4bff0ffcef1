/*
 * Binds the frmbottomsuggest layout. inflate builds the view tree detached and can add it to the
 * parent, then hands the root to bind. bind looks up four required children by id in a fixed order
 * and keeps them in final fields next to the LinearLayout root.
 */
package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lime.taxi.key.lib.R;

/**
 * The address search sheet: search field, progress, hint line and suggestion list.
 */
public final class FrmbottomsuggestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final RecyclerView list;

  private FrmbottomsuggestBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEdit,
      @NonNull ProgressBar progress, @NonNull TextView hintLabel, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.progress = progress;
    this.hintLabel = hintLabel;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmbottomsuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent shape the layout params without adding the view, so
    // bind receives the inflated root and not the parent. A true flag needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.frmbottomsuggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmbottomsuggestBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first absent view and later
    // lookups never run. If suggestHint is missing, for example, the message names suggestHint and
    // suggestList is never searched.
    missingId: {
      id = R.id.suggestSearchEdit;
      // findChildViewById is generic, so the cast happens at this assignment. A view of another
      // type under this id throws ClassCastException instead of the missing-view error.
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }
      id = R.id.suggestProgress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.suggestHint;
      TextView hintLabel = ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
        break missingId;
      }
      id = R.id.suggestList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only after all four children are found.
      return new FrmbottomsuggestBinding((LinearLayout) rootView, searchEdit, progress, hintLabel, list);
    }
    // getResourceName returns the full package:type/entry name, which makes up the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
