/*
 * Binds the frmfeedbackmessage layout. bind looks up the toolbar, hint, message input and send
 * button in that order and keeps them in final fields. The toolbar is an included layout: its root
 * view goes to IncludedHeaderBinding.bind, and the field holds that nested binding rather than the
 * view. Nothing is built unless all four lookups succeed, so every field of a returned binding is
 * non-null.
 */
package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.IncludedHeaderBinding;
import lime.taxi.key.lib.R;

/**
 * The feedback screen: toolbar, hint, message input and send button.
 */
public final class FrmfeedbackmessageBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final IncludedHeaderBinding toolbar;

    public final TextView hintText;

    public final EditText messageInput;

    public final Button btnSendMessage;

    private FrmfeedbackmessageBinding(LinearLayout rootView, IncludedHeaderBinding toolbar,
            TextView hintText, EditText messageInput, Button btnSendMessage) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.hintText = hintText;
        this.messageInput = messageInput;
        this.btnSendMessage = btnSendMessage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FrmfeedbackmessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.frmfeedbackmessage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrmfeedbackmessageBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        missing: {
            id = R.id.toolbar;
            // The toolbar is fetched as a plain View because the nested binding, not this class,
            // resolves its children.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) break missing;
            // The nested bind runs before hintText is looked up. Any exception it raises therefore
            // comes first, even when later views are also missing.
            IncludedHeaderBinding toolbar = IncludedHeaderBinding.bind(toolbarView);
            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) break missing;
            id = R.id.messageInput;
            EditText messageInput = ViewBindings.findChildViewById(rootView, id);
            if (messageInput == null) break missing;
            id = R.id.btnSendMessage;
            // The cast to Button happens at this assignment, so a view of another type under this
            // id throws ClassCastException rather than the missing-view error.
            Button btnSendMessage = ViewBindings.findChildViewById(rootView, id);
            if (btnSendMessage == null) break missing;
            // The root is cast to LinearLayout only after all four views are found. A wrong root
            // type therefore surfaces as ClassCastException.
            return new FrmfeedbackmessageBinding((LinearLayout) rootView, toolbar, hintText,
                    messageInput, btnSendMessage);
        }
        // The message carries the full resource name of the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
