/*
 * Displays a list of arbitrary items in a RecyclerView, picking the row kind for each item from
 * its runtime class. registerHolder adds a ViewBindingLayouter whose matcher checks whether the
 * item's class is assignable to the given class. getItemViewType asks the shared ViewHolderMatcher
 * for the integer id of the first accepting layouter, and onCreateViewHolder turns that id back
 * into a fresh holder. setItems swaps the list either through a DiffUtil diff or a full refresh,
 * bindItem hands each holder its item with its neighbours, and recycling runs the holder's unbind
 * hook.
 */
package lime.taxi.key.lib.ngui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lime.taxi.key.lib.ngui.adapter.other.Touple;
import lime.taxi.key.lib.ngui.adapter.other.ViewBindingLayouter;
import lime.taxi.key.lib.ngui.adapter.other.ViewHolder;
import lime.taxi.key.lib.ngui.adapter.other.ViewHolderMatcher;

public class LimeRecyclerAdapter<T> extends RecyclerView.Adapter {
    protected boolean useDiffUtil = true;
    private final ViewHolderMatcher viewHolderMatcher = new ViewHolderMatcher();
    protected List items = new ArrayList();;

    public void registerHolder(Class possibleImplentedIntrefaceInData,
                               ViewBindingLayouter.Creator creator,
                               ViewBindingLayouter.CreatorBinding creatorBinding) {
        // Registration order matters because getViewType returns the first layouter that accepts.
        // If Object is registered before String, every String row gets the Object layouter.
        viewHolderMatcher.addLayouter(new ViewBindingLayouter(o ->
                possibleImplentedIntrefaceInData.isAssignableFrom(o.getClass()),
                creator,
                creatorBinding));
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    public List getItems() {
        return this.items;
    }

    @Override
    public int getItemViewType(int i) {
        Object o = this.getItems().get(i);
        return this.viewHolderMatcher.getViewType(o);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        this.bindItem((ViewHolder) holder, i);
    }

    public void recycleHolder(ViewHolder holder) {
        super.onViewRecycled(holder);
        holder.unbind();
    }

    public void setItems(List newItems) {
        if (this.useDiffUtil) {
            // The diff is computed against the old list before the field is replaced. The field
            // must hold the new list before dispatchUpdatesTo, so getItemCount and getItemViewType
            // answer for the new data while RecyclerView applies the updates.
            DiffUtil.DiffResult diffUtilResult = DiffUtil.calculateDiff(new BaseDiffUtilCallback(this.items, newItems));
            this.items = newItems;
            diffUtilResult.dispatchUpdatesTo(this);
        } else {
            this.items = newItems;
            // Without DiffUtil every row is rebound, but ViewHolder.bind still skips holders whose
            // item equals the one they already show.
            this.notifyDataSetChanged();
        }

    }

    public void bindItem(ViewHolder holder, int i) {
        // The pair holds the previous and next items, with null at the ends. In a three-item list,
        // i=0 gives (null, item1) and i=2 gives (item1, null); a single-item list gives (null,
        // null).
        Touple pair = new Touple(i > 0 ? this.getItems().get(i - 1) : null, i < this.getItems().size() - 1 ? this.getItems().get(i + 1) : null);
        holder.bind(this.getItems().get(i), i== 0, pair);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The cast assumes every holder was made by onCreateViewHolder, which only returns this
        // package's ViewHolder type.
        this.recycleHolder((ViewHolder)holder);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return this.viewHolderMatcher.createViewHolder(i,viewGroup);
    }

    public LimeRecyclerAdapter() {
      }

    public LimeRecyclerAdapter(boolean useDiffUtil) {
        this.useDiffUtil = useDiffUtil;
    }
}
