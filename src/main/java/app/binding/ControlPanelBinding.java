/*
 * Binds the control panel layout: a FrameLayout root holding two frames, a RelativeLayout panel, a
 * message text and two buttons. inflate builds the layout without attaching it, attaches it on
 * request, and passes it to bind. bind finds the six children in a fixed order. It either builds
 * the instance or throws a NullPointerException naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ControlPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the Button found under ViewIds.actionButton, passed in as the constructor's actionButton
   * parameter.
   */
  @NonNull
  public final Button btnCreateOrder;

  @NonNull
  public final FrameLayout bottomFrame;

  /**
   * Holds the ImageButton found under ViewIds.closeButton, passed in as the constructor's
   * closeButton parameter.
   */
  @NonNull
  public final ImageButton btnChooseAuto;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RelativeLayout panel;

  @NonNull
  public final FrameLayout topFrame;

  private ControlPanelBinding(@NonNull FrameLayout rootView, @NonNull Button actionButton,
      @NonNull FrameLayout bottomFrame, @NonNull ImageButton closeButton,
      @NonNull TextView messageText, @NonNull RelativeLayout panel,
      @NonNull FrameLayout topFrame) {
    this.rootView = rootView;
    this.btnCreateOrder = actionButton;
    this.bottomFrame = bottomFrame;
    this.btnChooseAuto = closeButton;
    this.messageText = messageText;
    this.panel = panel;
    this.topFrame = topFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that the inflated root, not parent, is returned and bound.
    // parent may be null only while attachToParent is false, because addView is called on it.
    View root = inflater.inflate(LayoutIds.taxi_control_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts the binding.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried, so the
    // code after the block reports that ID. The label shares its name with a later local variable
    // without clashing, since labels and variables live in separate namespaces.
    missingId: {
      id = ViewIds.closeButton;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.topFrame;
      FrameLayout topFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = ViewIds.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.bottomFrame;
      FrameLayout bottomFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = ViewIds.panel;
      RelativeLayout panel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = ViewIds.messageText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed. A root that is not a FrameLayout
      // therefore throws ClassCastException rather than the missing-view error.
      return new ControlPanelBinding((FrameLayout) rootView, actionButton, bottomFrame,
          closeButton, messageText, panel, topFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
