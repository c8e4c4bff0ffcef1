/*
 * Binds the frmaddressdescription layout, exposing its description input widget and OK button.
 * inflate creates the layout detached, optionally attaches it, and hands the root to bind. bind
 * finds the edit widget, then the button, below that root, and throws a NullPointerException
 * naming the first missing id; otherwise it returns a binding that keeps the root as a
 * LinearLayout.
 */
package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.R;
import lime.taxi.key.lib.ngui.widgets.CustomEditTextWidget;

/**
 * The address description sheet: description input and OK button.
 */
public final class FrmaddressdescriptionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CustomEditTextWidget edDescription;

    public final Button btnOK;

    private FrmaddressdescriptionBinding(LinearLayout rootView, CustomEditTextWidget edDescription,
            Button btnOK) {
        this.rootView = rootView;
        this.edDescription = edDescription;
        this.btnOK = btnOK;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FrmaddressdescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.frmaddressdescription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrmaddressdescriptionBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        missing: {
            id = R.id.edDescription;
            // The generic lookup returns the type of the assigned variable, so a view with this id
            // that is not a CustomEditTextWidget throws ClassCastException here.
            CustomEditTextWidget edDescription = ViewBindings.findChildViewById(rootView, id);
            if (edDescription == null) break missing;
            id = R.id.btnOK;
            Button btnOK = ViewBindings.findChildViewById(rootView, id);
            if (btnOK == null) break missing;
            // Reached only with both views found; the root must be a LinearLayout or the cast
            // throws ClassCastException.
            return new FrmaddressdescriptionBinding((LinearLayout) rootView, edDescription, btnOK);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
