/*
 * Describes one kind of list row: accepts decides whether an item belongs to it, and
 * createViewHolder builds its holder.
 */
package lime.taxi.key.lib.ngui.adapter.other;

import android.view.ViewGroup;

public interface FieldLayouter<T> {

    public ViewHolder createViewHolder(ViewGroup parent);
    public boolean accepts(Object object);
}
