/*
 * Binds a single Chip that the layout AttrIds.attrChip adds straight into a caller-supplied
 * parent, so the binding's root is that parent rather than a view of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Chip chip;

  private ChipBinding(@NonNull View rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Unlike the three-argument inflate methods elsewhere, parent is required here, because the
    // inflated views are attached to it and the parent itself becomes the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root given to this two-argument inflate attaches the result to parent; bind then
    // searches parent, which may also hold other children.
    inflater.inflate(AttrIds.attrChip, parent);
    return bind(parent);
  }

  @NonNull
  public static ChipBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.chipId;
      Chip chip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      return new ChipBinding(rootView, chip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
