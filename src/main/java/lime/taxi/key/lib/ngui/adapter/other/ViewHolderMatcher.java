/*
 * Assigns integer view types to layouters and resolves them both ways. addLayouter gives each new
 * layouter the next id from a counter and appends it to an ordered list. getViewType returns the
 * id of the first layouter that accepts an item. createViewHolder finds the layouter with a given
 * id and asks it to build the holder.
 */
package lime.taxi.key.lib.ngui.adapter.other;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

public class ViewHolderMatcher<T> {
    private HashMap idByLayouter;
    private ArrayList layouters = new ArrayList();
    private int idCounter = 0;

    // view type ids start at 1
    private void assignId(FieldLayouter layouter) {
        if(!this.idByLayouter.keySet().contains(layouter)) {
            // Pre-increment makes the first layouter 1 and the second 2. A layouter added again
            // keeps its id because the key check skips it.
            this.idByLayouter.put(layouter, ++this.idCounter);
        }

    }

    private int getId(FieldLayouter layouter) {
        Integer integer = (Integer)this.idByLayouter.get(layouter);
        return integer!=null?integer:-1;
    }

    public int getViewType(Object object) {
        for(int i = 0; i < this.layouters.size(); ++i) {
            FieldLayouter picker = (FieldLayouter)this.layouters.get(i);
            if(picker.accepts(object)) {
                return this.getId(picker);
            }
        }

        // Every item in the adapter list must match some registered layouter, or binding fails
        // with this exception.
        throw new RuntimeException("cant pick holder for " + object.toString());
    }

    public ViewHolder createViewHolder(int viewType, ViewGroup parent) {
        if(viewType == -1) {
            return null;
        } else {
            // Compares boxed Integers with equals, so ids above the Integer cache range still
            // match; an unknown id leaves the item null and returns null.
            FieldLayouter layouter = (FieldLayouter) Utils.find(this.layouters, object -> Integer.valueOf(viewType).equals(ViewHolderMatcher.this.idByLayouter.get(object)),null).getItem();
            return layouter != null?layouter.createViewHolder(parent):null;
        }
    }

    public ViewHolderMatcher addLayouter(FieldLayouter layouter) {
        this.assignId(layouter);
        if(!this.layouters.contains(layouter)) {
            this.layouters.add(layouter);
        }

        return this;
    }

    public ViewHolderMatcher() {
        this.idByLayouter = new HashMap();
    }
}
