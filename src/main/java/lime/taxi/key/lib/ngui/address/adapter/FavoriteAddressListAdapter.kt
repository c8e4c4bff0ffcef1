/*
 * Backs a BaseAdapter with a mutable list of HistoryAddressRec that callers edit in place through
 * getItems(). It builds one ListItemWidget per row and passes each row click, with that row's
 * address and widget, to actionClick.
 */
package lime.taxi.key.lib.ngui.address.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import lime.taxi.key.lib.ngui.ListItemWidget
import lime.taxi.key.lib.ngui.address.Address
import lime.taxi.key.lib.ngui.address.HistoryAddressRec
import lime.taxi.key.lib.ngui.address.NullAddress

class FavoriteAddressListAdapter(
    private val context: Context,
    private val actionClick: (address: Address, listItemWidget: ListItemWidget) -> Unit
) : BaseAdapter() {
    private val items: MutableList<HistoryAddressRec> = mutableListOf()

    fun getItems(): MutableList<HistoryAddressRec> = this.items

    override fun getCount(): Int = this.items.size

    override fun getItem(position: Int): HistoryAddressRec = this.items[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = this.getItem(position)
        // Only NullAddress rows may reuse convertView; every other row gets a newly created
        // widget.
        val listItemWidget = if (item.address is NullAddress) {
            ListItemWidget.createOrReuse(context, item.toDisplayAddress(), convertView)
        } else ListItemWidget.create(context, item.toDisplayAddress())

        // The lambda captures this position's item, so a click reports the record that was bound
        // here.
        listItemWidget.setOnClickListener {
            actionClick.invoke(item.address, listItemWidget)
        }


        return listItemWidget
    }
}
