/*
 * Base class for suggestion RecyclerView adapters. Subclasses take address lists, bind addresses
 * and text, and schedule tasks, while the host stays reachable through parent. Progress reports
 * not shown and suggestions report enabled unless a subclass overrides them.
 */
package lime.taxi.key.lib.ngui.address.adapter

import androidx.recyclerview.widget.RecyclerView
import res.IntegerIds
import lime.taxi.key.lib.ngui.ClientApplication
import lime.taxi.key.lib.ngui.address.Address
import lime.taxi.key.lib.ngui.address.IAddressListItem
import lime.taxi.key.lib.ngui.address.LimeAddress

abstract class ISuggestAddressAdapter(val parent: IParentToSuggestAdapter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun showAddress(addr: Address?)
    abstract fun setAddresses(list: List<IAddressListItem>)
    abstract fun bindText(text: String, addr: Address?)
    abstract fun scheduleTask(taskId: Int, task: Runnable)
    abstract fun bindLimeAddress(addr: LimeAddress?, isFrom: Boolean)
    abstract fun setShowProgressState(showProgress: Boolean)
    open fun isProgressShown(): Boolean = false
    open fun isSuggestEnabled(): Boolean = true
    abstract fun bindAddressItem(holder: IAddressListItem?, addr: Address?)
    companion object {
        // Read from resources once, when the class is first initialized, so
        // ClientApplication.getInstance() must already work by then. getLimit returns this same
        // value afterwards.
        private var suggestLimit: Int =  ClientApplication.getInstance().getResources().getInteger(IntegerIds.suggestLimit)

        fun getLimit(): Int {
            return suggestLimit
        }
    }
}
