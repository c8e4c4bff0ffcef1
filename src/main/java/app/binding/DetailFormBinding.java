/*
 * Binds the AttrIds.detailForm layout, whose root is a ScrollView, to typed fields for two
 * buttons, a card, two text inputs with their TextInputLayout wrappers, and a label. Both inflate
 * overloads go through bind, so every instance has all eight children resolved and non-null. bind
 * checks the children in a fixed order and stops at the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailFormBinding implements ViewBinding {
    private final ScrollView root;

    public final Button actionButton;

    public final MaterialButton submitButton;

    public final CardView card;

    public final EditText titleInput;

    public final EditText bodyInput;

    public final TextInputLayout titleLayout;

    public final TextInputLayout bodyLayout;

    public final TextView label;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private DetailFormBinding(ScrollView root, Button actionButton, MaterialButton submitButton,
            CardView card, EditText titleInput, EditText bodyInput, TextInputLayout titleLayout,
            TextInputLayout bodyLayout, TextView label) {
        this.root = root;
        this.actionButton = actionButton;
        this.submitButton = submitButton;
        this.card = card;
        this.titleInput = titleInput;
        this.bodyInput = bodyInput;
        this.titleLayout = titleLayout;
        this.bodyLayout = bodyLayout;
        this.label = label;
    }

    public static DetailFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated detached so the parent can supply layout params, then added to the
        // parent only if attachToParent is true.
        View root = inflater.inflate(AttrIds.detailForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailFormBinding bind(View view) {
        // Each nested check reassigns id before its lookup; if card is absent, for instance, id
        // stays at ViewIds.card and the inputs after it are never searched.
        int id = ViewIds.actionButton;
        Button actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = ViewIds.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton != null) {
                id = ViewIds.card;
                CardView card = ViewBindings.findChildViewById(view, id);
                if (card != null) {
                    id = ViewIds.titleInput;
                    EditText titleInput = ViewBindings.findChildViewById(view, id);
                    if (titleInput != null) {
                        id = ViewIds.bodyInput;
                        EditText bodyInput = ViewBindings.findChildViewById(view, id);
                        if (bodyInput != null) {
                            id = ViewIds.titleLayout;
                            TextInputLayout titleLayout = ViewBindings.findChildViewById(view, id);
                            if (titleLayout != null) {
                                id = ViewIds.bodyLayout;
                                TextInputLayout bodyLayout = ViewBindings.findChildViewById(view, id);
                                if (bodyLayout != null) {
                                    id = ViewIds.label;
                                    TextView label = ViewBindings.findChildViewById(view, id);
                                    if (label != null) {
                                        // The cast assumes the bound view is the ScrollView root
                                        // itself; any other root type throws ClassCastException
                                        // even when every child was found.
                                        return new DetailFormBinding((ScrollView) view, actionButton,
                                                submitButton, card, titleInput, bodyInput,
                                                titleLayout, bodyLayout, label);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // resource name for the message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * With no parent the view is inflated detached and is never added anywhere, so the caller must
     * attach getRoot() itself.
     */
    public static DetailFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
