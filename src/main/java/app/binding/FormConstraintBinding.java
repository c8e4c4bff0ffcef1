/*
 * Gives typed access to the views of one form layout rooted at a ConstraintLayout: a button, a
 * frame, a text input layout, four linear rows and two text views. A caller either uses inflate,
 * which inflates AttrIds.formConstraint and passes the root to bind, or calls bind on a root it
 * already holds. bind looks up each child by its ViewIds constant in a fixed order and creates the
 * object only once all nine are found. The first missing child ends the lookup with a
 * NullPointerException naming that resource. The fields are final, so they keep pointing at the
 * views found at bind time even if the hierarchy later changes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import app.res2.AttrIds;
import app.res2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormConstraintBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns it as the narrower ConstraintLayout
     * type instead of plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final LinearLayout fieldRow;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final LinearLayout footerRow;

    @NonNull
    public final LinearLayout extraRow;

    /**
     * Filled from the view with id ViewIds.formTitle, and messageText from ViewIds.formMessage;
     * the ViewIds constant chosen in bind, not the field name, decides which view each field
     * holds.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * Private, so an instance exists only after bind has found every required view; it stores the
     * references and does no checks of its own.
     */
    private FormConstraintBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
            @NonNull FrameLayout containerFrame, @NonNull TextInputLayout inputLayout,
            @NonNull LinearLayout fieldRow, @NonNull LinearLayout actionRow,
            @NonNull LinearLayout footerRow, @NonNull LinearLayout extraRow,
            @NonNull TextView titleText, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.containerFrame = containerFrame;
        this.inputLayout = inputLayout;
        this.fieldRow = fieldRow;
        this.actionRow = actionRow;
        this.footerRow = footerRow;
        this.extraRow = extraRow;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false even when attaching, so the returned View is the layout's
     * own root rather than the parent. Passing parent still lets the inflater create layout params
     * that suit that parent.
     */
    @NonNull
    public static FormConstraintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AttrIds.formConstraint, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, so a non-null parent is required whenever
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormConstraintBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so when a lookup fails it still holds the id that failed,
        // and the error path after the block reports it.
        int id;
        // Each break jumps past the constructor call to the error path, so the constructor runs
        // only when all nine lookups succeed. Example: submitButton is found but containerFrame is
        // not; id equals ViewIds.containerFrame at the break, the exception names that resource,
        // and the later lookups are not tried.
        missingId: {
            id = ViewIds.submitButton;
            // findChildViewById searches the views below the root, not the root itself. The cast
            // throws ClassCastException if a view with this id exists but is not a Button.
            Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = ViewIds.containerFrame;
            FrameLayout containerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerFrame == null) {
                break missingId;
            }
            id = ViewIds.inputLayout;
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            id = ViewIds.fieldRow;
            LinearLayout fieldRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fieldRow == null) {
                break missingId;
            }
            id = ViewIds.actionRow;
            LinearLayout actionRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }
            id = ViewIds.footerRow;
            LinearLayout footerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerRow == null) {
                break missingId;
            }
            id = ViewIds.extraRow;
            LinearLayout extraRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (extraRow == null) {
                break missingId;
            }
            id = ViewIds.formTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ViewIds.formMessage;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            // The root is cast only here, after every child lookup, so a missing child is reported
            // before a root of the wrong type would be.
            return new FormConstraintBinding((ConstraintLayout) rootView, submitButton,
                    containerFrame, inputLayout, fieldRow, actionRow, footerRow, extraRow,
                    titleText, messageText);
        }
        // getResourceName turns the numeric id into its full resource name (package, type and
        // entry), so the message names the view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
