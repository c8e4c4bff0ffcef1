/*
 * Wraps a layout from AttrIds.simpleLinear whose only bound view is its LinearLayout root, with no
 * child lookups.
 */
package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.res2.AttrIds;

public final class FrmaddresscommentwrapperBinding implements ViewBinding {
    private final LinearLayout root;
    public final LinearLayout linearLayout;

    private FrmaddresscommentwrapperBinding(LinearLayout rootView, LinearLayout linearLayout) {
        this.root = rootView;
        this.linearLayout = linearLayout;
    }

    public static FrmaddresscommentwrapperBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(AttrIds.simpleLinear, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Rejects a null rootView with a NullPointerException whose message is "rootView", then casts
     * it to LinearLayout. Any other view type throws ClassCastException.
     */
    public static FrmaddresscommentwrapperBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // The same root object fills both root and linearLayout.
            return new FrmaddresscommentwrapperBinding((LinearLayout) rootView, (LinearLayout) rootView);
        }
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
