/*
 * Binds a form layout (AttrIds.loginForm) rooted at a LinearLayout that holds a button, two
 * EditText fields and two TextInputLayout wrappers. inflate inflates the layout, attaches it when
 * asked, and passes the root to bind. bind finds the five children by id in a fixed order and
 * builds the instance only if none is missing. Otherwise it throws a NullPointerException naming
 * the first missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import app.res2.AttrIds;
import app.res2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the view found under ViewIds.primaryButton, the same constant ListItemBinding uses for
     * its menuButton, so each layout bound this way needs a Button with that id.
     */
    @NonNull
    public final Button saveButton;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    private LoginFormBinding(@NonNull LinearLayout rootView, @NonNull Button saveButton,
            @NonNull EditText nameInput, @NonNull EditText emailInput,
            @NonNull TextInputLayout nameLayout, @NonNull TextInputLayout emailLayout) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached so the result is the layout's root, then adds it to parent only when
     * attachToParent is true, which requires parent to be non-null.
     */
    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AttrIds.loginForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFormBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the failed lookup. Example: a missing emailInput stops at
        // ViewIds.emailInput, skips the two layout lookups, and that id is reported after the
        // block.
        missingId: {
            id = ViewIds.primaryButton;
            Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = ViewIds.nameInput;
            EditText nameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            id = ViewIds.emailInput;
            EditText emailInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }
            // The wrappers are looked up after both inputs, so when several views are missing, the
            // error names an input before a layout.
            id = ViewIds.nameLayout;
            TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }
            id = ViewIds.emailLayout;
            TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }
            // The root cast comes last, so a missing child is reported before a root that is not a
            // LinearLayout.
            return new LoginFormBinding((LinearLayout) rootView, saveButton, nameInput,
                    emailInput, nameLayout, emailLayout);
        }
        // getResourceName gives the readable resource name of the failing id for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
