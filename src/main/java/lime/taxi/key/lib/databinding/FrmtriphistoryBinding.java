/*
 * Binds a list screen with a LinearLayout root, an included header panel, a RecyclerView, a
 * progress bar and an empty-state text. inflate builds the layout unattached, attaches it if
 * asked, and passes it to bind. bind finds the header and wraps it with IncludedPanelBinding.bind,
 * then finds the other three children. It throws a NullPointerException naming the first missing
 * ID.
 */
package lime.taxi.key.lib.databinding;

import app.binding.IncludedPanelBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrmtriphistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  /**
   * Nested binding produced by IncludedPanelBinding.bind from the view found under ViewIds.header.
   */
  @NonNull
  public final IncludedPanelBinding header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FrmtriphistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText,
      @NonNull IncludedPanelBinding header, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.header = header;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmtriphistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's own root, which bind expects. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmtriphistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts the binding.
    int id;
    missingId: {
      id = ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound before the remaining lookups. Anything the nested bind throws
      // therefore takes precedence over a missing list, progress bar or empty text.
      IncludedPanelBinding binding_header = IncludedPanelBinding.bind(header);

      id = ViewIds.listRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.emptyText;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root cast is last, so a root that is not a LinearLayout fails with ClassCastException
      // only once every child has been found.
      return new FrmtriphistoryBinding((LinearLayout) rootView, emptyText, binding_header, progressBar,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
