package lime.taxi.key.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lime.taxi.key.lib.R;

/**
 * A divider row of the payment sheet.
 */
public final class Divider2dpBinding implements ViewBinding {
    private final View rootView;

    private Divider2dpBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static Divider2dpBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.divider_2dp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static Divider2dpBinding bind(View rootView) {
        // No lookup runs here, so a null view is rejected explicitly.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new Divider2dpBinding(rootView);
    }
}
