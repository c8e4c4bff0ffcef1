/*
 * Binds a ConstraintLayout-rooted form of five text inputs, four TextInputLayouts and two labels
 * to final fields. inflate builds the layout from AttrIds.form and passes the root to bind. bind
 * checks eleven child IDs in a fixed order: inputs first, then layouts, then labels. It returns a
 * binding only when all eleven are found; otherwise it throws a NullPointerException naming the
 * first missing ID. The binding keeps no other state, so the views it references are fixed once
 * construction finishes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import app.res2.AttrIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final EditText firstInput;

    public final EditText secondInput;

    public final EditText thirdInput;

    public final EditText fourthInput;

    /**
     * The fifth input has no matching TextInputLayout field. bind only looks up four input
     * layouts, so this field is not paired with a layout here.
     */
    public final EditText fifthInput;

    public final TextInputLayout firstInputLayout;

    public final TextInputLayout secondInputLayout;

    public final TextInputLayout thirdInputLayout;

    public final TextInputLayout fourthInputLayout;

    public final TextView firstLabel;

    public final TextView secondLabel;

    /**
     * Only bind calls this constructor, and only after every lookup has returned non-null. As a
     * result, none of the public fields of a constructed binding are null.
     */
    private FormBinding(ConstraintLayout rootView, EditText firstInput, EditText secondInput,
            EditText thirdInput, EditText fourthInput, EditText fifthInput,
            TextInputLayout firstInputLayout, TextInputLayout secondInputLayout,
            TextInputLayout thirdInputLayout, TextInputLayout fourthInputLayout,
            TextView firstLabel, TextView secondLabel) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthInputLayout = fourthInputLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FormBinding bind(View view) {
        int id;
        // id is reassigned before every lookup so that it always holds the ID just searched. For
        // example, if first_input through fourth_input are found but fifth_input is not, the block
        // exits with id equal to fifth_input and the message names that view. Reordering the
        // lookups changes which ID is reported when several are missing.
        missingId: {
            id = ViewIds.first_input;
            EditText firstInput = (EditText) ViewBindings.findChildViewById(view, id);
            if (firstInput != null) {
                id = ViewIds.second_input;
                EditText secondInput = (EditText) ViewBindings.findChildViewById(view, id);
                if (secondInput != null) {
                    id = ViewIds.third_input;
                    EditText thirdInput = (EditText) ViewBindings.findChildViewById(view, id);
                    if (thirdInput != null) {
                        id = ViewIds.fourth_input;
                        EditText fourthInput = (EditText) ViewBindings.findChildViewById(view, id);
                        if (fourthInput != null) {
                            id = ViewIds.fifth_input;
                            EditText fifthInput = (EditText) ViewBindings.findChildViewById(view, id);
                            if (fifthInput != null) {
                                id = ViewIds.first_input_layout;
                                TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                if (firstInputLayout != null) {
                                    id = ViewIds.second_input_layout;
                                    TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                    if (secondInputLayout != null) {
                                        id = ViewIds.third_input_layout;
                                        TextInputLayout thirdInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                        if (thirdInputLayout != null) {
                                            id = ViewIds.fourth_input_layout;
                                            TextInputLayout fourthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                            if (fourthInputLayout != null) {
                                                id = ViewIds.first_label;
                                                TextView firstLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (firstLabel != null) {
                                                    id = ViewIds.second_label;
                                                    TextView secondLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (secondLabel != null) {
                                                        // The root is cast to ConstraintLayout only here,
                                                        // after all children are found, so a view of another
                                                        // root type fails with a ClassCastException rather
                                                        // than the missing-ID exception.
                                                        return new FormBinding((ConstraintLayout) view, firstInput, secondInput, thirdInput, fourthInput, fifthInput, firstInputLayout, secondInputLayout, thirdInputLayout, fourthInputLayout, firstLabel, secondLabel);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // This is reached only through the break above. getResourceName converts the stored int ID
        // into its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets parent supply layout params for the
        // root. addView then attaches it only on request, which requires a non-null parent in that
        // case.
        View root = inflater.inflate(AttrIds.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
