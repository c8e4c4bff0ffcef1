/*
 * Binds a ScrollView-rooted form with a Button, a MaterialButton, a text input, its
 * TextInputLayout and two text views. Both inflate overloads build the layout from
 * AttrIds.scroll_form and return the result of bind. bind checks six child IDs in a fixed order.
 * It either returns a fully populated binding or throws a NullPointerException naming the first
 * missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollFormBinding implements ViewBinding {
    private final ScrollView rootView;

    public final Button button;

    /**
     * actionButton is found by form_action_button, not by the action_button ID that
     * ScrollButtonBinding uses, while button shares ViewIds.button with that binding.
     */
    public final MaterialButton actionButton;

    /**
     * input comes from input_edit_text and inputLayout from input_layout. They are looked up as
     * two separate children of the root, not through each other.
     */
    public final EditText input;

    public final TextInputLayout inputLayout;

    public final TextView title;

    public final TextView message;

    private ScrollFormBinding(ScrollView rootView, Button button, MaterialButton actionButton,
            EditText input, TextInputLayout inputLayout, TextView title, TextView message) {
        this.rootView = rootView;
        this.button = button;
        this.actionButton = actionButton;
        this.input = input;
        this.inputLayout = inputLayout;
        this.title = title;
        this.message = message;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ScrollFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only provides layout params here. The root is added to parent solely by addView
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(AttrIds.scroll_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollFormBinding bind(View view) {
        int id;
        // The order is button, form_action_button, input_edit_text, input_layout, form_title,
        // form_message. For example, if both buttons and the input are found but input_layout is
        // not, id is input_layout when the block exits, and the last two lookups never run.
        missingId: {
            id = ViewIds.button;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = ViewIds.form_action_button;
                MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                if (actionButton != null) {
                    id = ViewIds.input_edit_text;
                    EditText input = (EditText) ViewBindings.findChildViewById(view, id);
                    if (input != null) {
                        id = ViewIds.input_layout;
                        TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                        if (inputLayout != null) {
                            id = ViewIds.form_title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                            if (title != null) {
                                id = ViewIds.form_message;
                                TextView message = (TextView) ViewBindings.findChildViewById(view, id);
                                if (message != null) {
                                    // The root is cast to ScrollView only at this point, so a root
                                    // of another type fails with ClassCastException rather than
                                    // the missing-ID exception.
                                    return new ScrollFormBinding((ScrollView) view, button, actionButton, input, inputLayout, title, message);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // This is reached only by the break. getResourceName turns the failed int ID into its
        // resource name for the exception.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ScrollFormBinding inflate(LayoutInflater inflater) {
        // A null parent with false inflates a detached root and never calls parent.addView.
        return inflate(inflater, null, false);
    }
}
