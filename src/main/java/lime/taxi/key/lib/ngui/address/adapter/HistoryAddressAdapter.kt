/*
 * RecyclerView adapter that shows history address records, each inside an inflated FrameLayout
 * that receives a freshly built ListItemWidget on every bind. setItems swaps in a whole new list
 * and refreshes every row. Row taps go to clickItem through a debounced listener, and long-press
 * context menus send edit, remove and use choices to clickMenu. The parent decides, through
 * isHistoryEnabled, whether rows without a comment can count as disabled.
 */
package lime.taxi.key.lib.ngui.address.adapter

import android.text.TextUtils
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.res2.AttrIds
import app.res2.DrawableIds
import app.res2.StringIds
import app.res2.ViewIds
import lime.taxi.key.lib.R
import lime.taxi.key.lib.ngui.ListItemWidget
import lime.taxi.key.lib.ngui.address.HistoryAddressRec
import lime.taxi.key.lib.ngui.address.LimeAddress
import lime.taxi.key.lib.ngui.address.NullAddress
import lime.taxi.key.lib.ngui.suggest.OnClickHistoryAddressContextMenu
import lime.taxi.key.lib.ngui.suggest.OnClickHistoryAddressItem
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce

class HistoryAddressAdapter(
    val parent: IParentToHistotyAdapter,
    val clickMenu: OnClickHistoryAddressContextMenu,
    val clickItem: OnClickHistoryAddressItem
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced as a whole by setItems and never edited here; positions refer to the list set last.
     */
    private var items: List<HistoryAddressRec> = ArrayList()

    fun getItems(): List<HistoryAddressRec> {
        return this.items
    }

    fun setItems(items: List<HistoryAddressRec>) {
        this.items = items
        // Rebinds every visible row, because no finer change information is kept.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = this.items.size

    fun getAddressAt(position: Int): HistoryAddressRec = this.items[position]

    inner class HistoryAddrHolder(private val container: ViewGroup)
        : RecyclerView.ViewHolder(container), View.OnCreateContextMenuListener {

        init {
            this.container.setOnCreateContextMenuListener(this)
        }

        /**
         * All three handlers return true, so the menu treats the click as handled once the
         * callback has run.
         */
        private fun onFirstMenuItemClick(currAddr: HistoryAddressRec, menuItem: MenuItem): Boolean {
            clickMenu.onEditAddress(currAddr)
            return true
        }

        private fun onSecondMenuItemClick(currAddr: HistoryAddressRec, menuItem: MenuItem): Boolean {
            clickMenu.onRemoveAddress(currAddr)
            return true
        }

        private fun onThirdMenuItemClick(currAddr: HistoryAddressRec, menuItem: MenuItem): Boolean {
            clickMenu.onUseAddress(currAddr)
            return true
        }

        /**
         * notCommented needs both history enabled and an empty comment. A building or city is
         * disabled only when notCommented. A place is disabled only when it also has detail. Any
         * other type, such as "street", is always disabled. For example, a building with comment
         * "x" gives false, so bind uses create.
         */
        private fun isDisabledType(addr: LimeAddress): Boolean {
            val type = addr.addressInfo.type
            val notCommented = parent.isHistoryEnabled() && TextUtils.isEmpty(addr.comment)
            return (!type.equals("building") || notCommented) &&
                    (!type.equals("place") ||
                    addr.addressInfo.getHasDetail() && notCommented) &&
                    (!type.equals("city") ||
                    notCommented)
        }

        fun bind(addr: HistoryAddressRec) {
            // Holders are recycled, so the widget from the previous bind must be removed or rows
            // would stack several widgets.
            this.container.removeAllViews()
            val addressWidget = if ((addr.address is NullAddress) ||
                (addr.address is LimeAddress) &&
                isDisabledType(addr.address as LimeAddress)) {
                    // No view is offered for reuse; createOrReuse gets null here.
                    ListItemWidget.createOrReuse(container.context,
                        addr.toDisplayAddress(),
                        null)
                } else {
                    ListItemWidget.create(container.context,
                        addr.toDisplayAddress())
            }

            // Every row shows the history icon, whatever icon toDisplayAddress chose.
            addressWidget.setIcon(ContextCompat.getDrawable(
                container.context,
                DrawableIds.addressHistory))

            // the empty last row of the favourites adds one
            if (addr.address is NullAddress) addressWidget.setFirstLine(container.resources.getString(R.string.addFavorite))
            this.container.addView(addressWidget)

            // Set again on each bind so that the tap reports the record currently bound, not an
            // earlier one.
            container.setOnClickListenerWithDebounce {
                clickItem.onHistoryAddressClick(addr)
            }
        }

        override fun onCreateContextMenu(menu: ContextMenu, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
            // The record is looked up by the holder's current position when the menu opens, not
            // captured at bind time.
            val currAddr = getItems()[adapterPosition]
            // Favorite and NullAddress rows offer edit. Every row with an address offers remove and use.
            val isPending = currAddr.isFavorite() || currAddr.address is NullAddress
            // With three items, a favorite or NullAddress row at position 2 gets an empty menu,
            // while a plain history row in that same position still gets remove and use.
            if (isPending && adapterPosition == getItems().size - 1) {
                // Для последнего такого элемента контекстное меню не показываем
                return
            }
            if (isPending) {
                menu.add(0, ViewIds.menuEditAddress, 0, container.resources.getString(StringIds.editAddress))
                    .setOnMenuItemClickListener {menuItem -> onFirstMenuItemClick(currAddr, menuItem)}
            }
            if (currAddr.address !is NullAddress) {
                menu.add(0, ViewIds.menuRemoveAddress, 0, container.resources.getString(StringIds.removeAddress))
                    .setOnMenuItemClickListener {menuItem -> onSecondMenuItemClick(currAddr, menuItem)}

                menu.add(0, ViewIds.menuUseAddress, 0, container.resources.getString(StringIds.useAddress))
                    .setOnMenuItemClickListener {menuItem -> onThirdMenuItemClick(currAddr, menuItem)}
            }
        }
    }

    /**
     * onCreateViewHolder only builds HistoryAddrHolder, so every holder passes this check.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HistoryAddrHolder) {
            holder.bind(getAddressAt(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself. The cast requires
        // the layout's root to be a FrameLayout, otherwise it throws ClassCastException.
        val view = LayoutInflater.from(parent.context)
            .inflate(AttrIds.historyAddressItem, parent, false) as FrameLayout
        return HistoryAddrHolder(view)
    }
}
