/*
 * Binds the bottom_sheet_order_chat layout. inflate creates it detached, and bind collects the
 * scroll view, the messages container, the text field and the send button from below the root, in
 * that order. Any lookup that returns null ends the labeled block and becomes a
 * NullPointerException naming that view's id. With all four found, the root is cast to
 * LinearLayout and stored.
 */
package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lime.taxi.key.lib.R;

/**
 * The order's chat sheet: the messages in their scroll view, the message field and the send button.
 */
public final class BottomSheetOrderChatBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ScrollView chatScroll;

  public final LinearLayout messages;

  public final EditText edMessage;

  public final Button btnSend;

  private BottomSheetOrderChatBinding(LinearLayout rootView, ScrollView chatScroll, LinearLayout messages,
      EditText edMessage, Button btnSend) {
    this.rootView = rootView;
    this.chatScroll = chatScroll;
    this.messages = messages;
    this.edMessage = edMessage;
    this.btnSend = btnSend;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetOrderChatBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own root; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_order_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetOrderChatBinding bind(View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id of the missing view;
    // for example, if chatScroll and messages exist but edMessage does not, the message names
    // edMessage.
    int id;
    missing: {
      id = R.id.chatScroll;
      ScrollView chatScroll = ViewBindings.findChildViewById(rootView, id);
      if (chatScroll == null) break missing;
      id = R.id.messages;
      LinearLayout messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) break missing;
      id = R.id.edMessage;
      EditText edMessage = ViewBindings.findChildViewById(rootView, id);
      if (edMessage == null) break missing;
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) break missing;
      return new BottomSheetOrderChatBinding((LinearLayout) rootView, chatScroll, messages, edMessage, btnSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
