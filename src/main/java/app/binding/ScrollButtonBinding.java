/*
 * Binds a ScrollView-rooted layout with a plain Button, a MaterialButton, a LinearLayout and two
 * text views. Both inflate overloads create the layout from AttrIds.scroll_button and end in bind.
 * bind looks up five children by ID and throws a NullPointerException naming the first one
 * missing. The one-argument inflate is shorthand for inflating without a parent and without
 * attaching.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollButtonBinding implements ViewBinding {
    private final ScrollView rootView;

    public final Button button;

    public final MaterialButton actionButton;

    /**
     * Unlike the llContainer fields in other bindings, content is a child found by content_layout,
     * not the ScrollView root.
     */
    public final LinearLayout content;

    public final TextView title;

    public final TextView message;

    private ScrollButtonBinding(ScrollView rootView, Button button, MaterialButton actionButton,
            LinearLayout content, TextView title, TextView message) {
        this.rootView = rootView;
        this.button = button;
        this.actionButton = actionButton;
        this.content = content;
        this.title = title;
        this.message = message;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ScrollButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With a null parent, as passed by the one-argument overload, the inflater has no parent
        // to build layout params from, and the root stays detached.
        View root = inflater.inflate(AttrIds.scroll_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollButtonBinding bind(View view) {
        int id;
        // The order is button, action_button, content_layout, dialog_title, dialog_message. For
        // example, if button is found but action_button is missing, id is action_button at the
        // throw. ScrollFormBinding also looks up ViewIds.button first.
        missingId: {
            id = ViewIds.button;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = ViewIds.action_button;
                MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                if (actionButton != null) {
                    id = ViewIds.content_layout;
                    LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (content != null) {
                        id = ViewIds.dialog_title;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                        if (title != null) {
                            id = ViewIds.dialog_message;
                            TextView message = (TextView) ViewBindings.findChildViewById(view, id);
                            if (message != null) {
                                // The root is cast to ScrollView only after all five children are
                                // found.
                                return new ScrollButtonBinding((ScrollView) view, button, actionButton, content, title, message);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Only the break reaches this. The int ID becomes a resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ScrollButtonBinding inflate(LayoutInflater inflater) {
        // Passing false with a null parent keeps the four-argument overload from reaching
        // parent.addView, which would fail on null.
        return inflate(inflater, null, false);
    }
}
