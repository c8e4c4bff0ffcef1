/*
 * Binds the order time dialog's layout to typed fields. inflate builds the layout detached and
 * then calls bind. bind finds the date picker and then the time picker by id and wraps them with
 * the root. If either is absent, the lookup stops at that id and throws a NullPointerException
 * naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.R;

/**
 * The date and time pickers of the order time dialog.
 */
public final class OrderTimePickerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final DatePicker datePicker;

    public final TimePicker timePicker;

    private OrderTimePickerBinding(LinearLayout rootView, DatePicker datePicker,
            TimePicker timePicker) {
        this.rootView = rootView;
        this.datePicker = datePicker;
        this.timePicker = timePicker;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing parent without attaching still gives the root layout params suited to that parent.
     */
    public static OrderTimePickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.order_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderTimePickerBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        missing: {
            id = R.id.datePicker;
            DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) break missing;
            id = R.id.timePicker;
            // A view of another type under timePicker fails with a ClassCastException at this
            // assignment, not with the missing-view message.
            TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
            if (timePicker == null) break missing;
            // The root must be a LinearLayout; any other root type throws ClassCastException here.
            return new OrderTimePickerBinding((LinearLayout) rootView, datePicker, timePicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
