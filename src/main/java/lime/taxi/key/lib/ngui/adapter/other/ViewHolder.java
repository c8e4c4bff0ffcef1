/*
 * Base row holder with a fixed bind sequence. onBeforeBind always runs. Then, unless equality
 * checking is on and the new item equals the last bound one, unbind runs, followed by onBindFirst
 * and onBind, and the item is kept in data. Subclasses override these no-op hooks rather than
 * bind, which is final.
 */
package lime.taxi.key.lib.ngui.adapter.other;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class ViewHolder<T> extends RecyclerView.ViewHolder {
    public ViewBinding binding=null;
    protected ViewGroup parentGroup;
    private boolean checkEquality = true;
    private boolean first = false;
    private Touple touple;
    protected Object data;

    public ViewHolder(View view,ViewGroup parent) {
        // ensureLayoutParams is static because it must run inside the super call, before the
        // instance exists.
        super(ensureLayoutParams(view));
        this.parentGroup=parent;
    }

    private void bindInternal(Object part, boolean isFirst,Touple touple) {
        this.touple = touple;
        this.first = isFirst;
        this.onBindFirst(isFirst);
        this.onBind(part);
    }

    private static View ensureLayoutParams(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if(layoutParams == null) {
            view.setLayoutParams(new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        return view;
    }

    public final void bind(Object item, boolean isFirst, Touple pair) {
        this.onBeforeBind(item);
        // skips rebinding when the same item is bound again
        if(!this.checkEquality || !item.equals(this.data)) {
            this.unbind();
            this.bindInternal(item, isFirst, pair);
            this.data = item;
        }
    }

    protected void onBind(Object part) {
    }

    protected void onBeforeBind(Object part){
    }

    /**
     * Passing false makes every bind rerun unbind and the bind hooks, even for an equal item; it
     * returns this for chaining.
     */
    public ViewHolder setCheckEquality(boolean checkEquality) {
        this.checkEquality = checkEquality;
        return this;
    }

    protected void onBindFirst(boolean isFirst) {
    }

    public void unbind() {
    }
}
