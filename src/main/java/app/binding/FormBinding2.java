/*
 * Binds the AttrIds.form2 layout: a LinearLayout root holding a save button, three EditText fields
 * paired with three TextInputLayout wrappers, and an included sub-layout wrapped by its own
 * IncludedPanelBinding. bind resolves the seven direct views and the include root in order, then
 * builds the nested binding from that include root, so one call gives references into both
 * layouts. Any missing view aborts with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormBinding2 implements ViewBinding {
    private final LinearLayout root;

    public final Button saveButton;

    public final EditText nameInput;

    public final EditText emailInput;

    public final EditText passwordInput;

    public final TextInputLayout nameLayout;

    public final TextInputLayout emailLayout;

    public final TextInputLayout passwordLayout;

    /**
     * Nested binding built from the subtree found under ViewIds.formContent.
     */
    public final IncludedPanelBinding content;

    private FormBinding2(LinearLayout root, Button saveButton, EditText nameInput,
            EditText emailInput, EditText passwordInput, TextInputLayout nameLayout,
            TextInputLayout emailLayout, TextInputLayout passwordLayout,
            IncludedPanelBinding content) {
        this.root = root;
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.content = content;
    }

    public static FormBinding2 bind(View view) {
        // The checks are nested, so each later view is searched only after all the earlier ones
        // were found.
        int id = ViewIds.saveButton;
        Button saveButton = ViewBindings.findChildViewById(view, id);
        if (saveButton != null) {
            id = ViewIds.nameInput;
            EditText nameInput = ViewBindings.findChildViewById(view, id);
            if (nameInput != null) {
                id = ViewIds.emailInput;
                EditText emailInput = ViewBindings.findChildViewById(view, id);
                if (emailInput != null) {
                    id = ViewIds.passwordInput;
                    EditText passwordInput = ViewBindings.findChildViewById(view, id);
                    if (passwordInput != null) {
                        id = ViewIds.nameLayout;
                        TextInputLayout nameLayout = ViewBindings.findChildViewById(view, id);
                        if (nameLayout != null) {
                            id = ViewIds.emailLayout;
                            TextInputLayout emailLayout = ViewBindings.findChildViewById(view, id);
                            if (emailLayout != null) {
                                id = ViewIds.passwordLayout;
                                TextInputLayout passwordLayout = ViewBindings.findChildViewById(view, id);
                                if (passwordLayout != null) {
                                    id = ViewIds.formContent;
                                    // The include root is fetched as a plain View because its
                                    // contents are bound separately by IncludedPanelBinding.bind
                                    // below.
                                    View content = ViewBindings.findChildViewById(view, id);
                                    if (content != null) {
                                        // The nested binding is created only after all seven
                                        // earlier lookups succeed, so an absent save button, for
                                        // example, fails before the included layout is touched.
                                        IncludedPanelBinding binding = IncludedPanelBinding.bind(content);
                                        return new FormBinding2((LinearLayout) view, saveButton,
                                                nameInput, emailInput, passwordInput, nameLayout,
                                                emailLayout, passwordLayout, binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if passwordLayout is absent, id still holds ViewIds.passwordLayout here and the
        // message ends with that resource's name.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static FormBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the parent's layout params apply, then added to the parent only
        // when attachToParent is true.
        View root = inflater.inflate(AttrIds.form2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
