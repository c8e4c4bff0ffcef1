/*
 * Binds the toolbar include to typed fields. inflate builds the layout detached and then calls
 * bind. bind finds llBack and then titleText by id and wraps them with the root. If either is
 * missing, the lookup stops at that id and throws a NullPointerException naming it. For example,
 * when both are absent, only llBack is reported, because it is looked up first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.R;

/**
 * The toolbar include: back button and title.
 */
public final class IncludedHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout llBack;

    public final TextView titleText;

    private IncludedHeaderBinding(LinearLayout rootView, LinearLayout llBack, TextView titleText) {
        this.rootView = rootView;
        this.llBack = llBack;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Giving parent without attaching still lets the inflater build layout params for that parent.
     */
    public static IncludedHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.included_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludedHeaderBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        missing: {
            id = R.id.llBack;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) break missing;
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missing;
            // The cast requires a LinearLayout root; any other root type throws ClassCastException
            // here.
            return new IncludedHeaderBinding((LinearLayout) rootView, llBack, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
