/*
 * Builds list rows from three callbacks. The Matcher decides whether an item is accepted,
 * CreatorBinding inflates a ViewBinding, and Creator wraps the binding's root view in a
 * ViewHolder. The binding is then stored on the holder's public field so subclasses can reach its
 * views.
 */
package lime.taxi.key.lib.ngui.adapter.other;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public class ViewBindingLayouter<T> implements FieldLayouter<T> {
    private final Matcher<T> matcher;
    private final ViewBindingLayouter.Creator<T> creator;
    private final CreatorBinding bindingFactory;
    private ViewBinding currentBinding;

    public ViewBindingLayouter(Matcher<T> matcher, Creator<T> creator, CreatorBinding bindingFactory){
        this.matcher = matcher;
        this.creator=creator;
        this.bindingFactory = bindingFactory;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        // inflate receives no parent, so the root may come back without layout params; the
        // ViewHolder constructor then fills in MATCH_PARENT width and WRAP_CONTENT height.
        this.currentBinding = this.bindingFactory.inflate();
        ViewHolder vh = this.creator.create(this.currentBinding.getRoot(), parent);
        vh.binding = currentBinding;
        return vh;
    }

    @Override
    public boolean accepts(Object object) {
        try {
            return this.matcher.matches(object);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return false;
        }
    }

    public interface Matcher<T> {
        boolean matches(Object object);
    }

    public interface CreatorBinding {
        ViewBinding inflate();
    }

    public interface Creator<T> {
        ViewHolder create(View view,ViewGroup parent);
    }
}
