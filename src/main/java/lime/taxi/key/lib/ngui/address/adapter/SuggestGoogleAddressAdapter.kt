/*
 * Drives an address search's suggestion list: typed text is debounced and sent as a query task, a
 * picked query suggestion is geocoded by its text, and a found address is stored in the settings'
 * address provider, after which its own suggestions are loaded. Tasks go out through the parent's
 * postTask, and their results come back in scheduleTask. There, the stored request ids drop
 * answers that no longer match the latest request. While a geocode is in flight, new text queries
 * are held back.
 */
package lime.taxi.key.lib.ngui.address.adapter

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import core.OrderManager
import lime.taxi.key.lib.ngui.ListItemWidget
import lime.taxi.key.lib.ngui.address.Address
import lime.taxi.key.lib.ngui.address.GoogleAddress
import lime.taxi.key.lib.ngui.address.IAddressListItem
import lime.taxi.key.lib.ngui.address.LimeAddress
import lime.taxi.key.lib.ngui.address.MapAddress
import lime.taxi.key.lib.ngui.address.suggest.CommentSuggest
import lime.taxi.key.lib.ngui.address.suggest.CustomSuggestGoogle
import lime.taxi.key.lib.ngui.address.suggest.ManualSuggest
import lime.taxi.key.lib.ngui.suggest.StateSuggest
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import app.res2.DrawableIds
import res.LayoutIds
import app.res2.StringIds
import app.task2.StringQueryTask
import app.task2.SuggestLoadTask
import managers.GeocodeManager

/**
 * Suggestion list of the Google address base: typed text gives suggestions (StringQueryTask), a
 * picked suggestion is geocoded, and a found address moves on to its comment step.
 */
class SuggestGoogleAddressAdapter(parent: IParentToSuggestAdapter) : ISuggestAddressAdapter(parent) {

    private val addressProvider = OrderManager.getInstance().getSettings().getAddressProvider()
    private val mainHandler = Handler(Looper.getMainLooper())

    private var suggestions: MutableList<IAddressListItem> = mutableListOf()
    /**
     * Id of the geocode task in flight. While it is set, debounced text queries are not sent; it
     * is cleared only when that task's result arrives.
     */
    private var searchRequestId: Int? = null
    /**
     * Id of the latest text query; a result from an older query no longer matches it and is
     * ignored.
     */
    private var pendingRequestId: Int? = null

    /**
     * Geocodes the text of a picked suggestion.
     */
    class SearchGoogleTask(private val query: String) : Runnable {
        /**
         * Read in scheduleTask, where only the first entry is used as the found address.
         */
        var results: List<GoogleAddress>? = null

        override fun run() {
            results = GeocodeManager.getInstance().searchGoogleByText(query)
        }
    }

    /**
     * Makes the address the provider's current one, switches the parent to the suggest state and
     * loads suggestions for it; scheduleTask fills the list when that load finishes.
     */
    private fun selectAddress(adr: Address) {
        addressProvider.address = adr
        parent.setVisibility(View.VISIBLE)
        parent.setViewState(StateSuggest)
        parent.postTask(SuggestLoadTask(adr, false))
    }

    /**
     * With an address, the search field shows its trimmed primary text and the address is
     * selected. Otherwise the row type decides: a comment row saves its text and moves on with the
     * stored address, a manual row only hides the keyboard, and a query suggestion is geocoded by
     * its display text.
     */
    override fun bindAddressItem(holder: IAddressListItem?, addr: Address?) {
        if (addr != null) {
            parent.setSearchText(addr.getDisplayAddress().primaryText.orEmpty().trim())
            selectAddress(addr)
        } else if (holder is CommentSuggest) {
            addressProvider.setAddressComment(holder.text)
            parent.gotoNextFragment(addressProvider.address)
        } else if (holder is ManualSuggest) {
            parent.hideKeyboard()
        } else if (holder is CustomSuggestGoogle) {
            val searchText = holder.displayText
            parent.setSearchText(searchText)
            parent.setVisibility(View.VISIBLE)
            // The id is kept so that scheduleTask accepts only this geocode's answer.
            searchRequestId = parent.postTask(SearchGoogleTask(searchText))
        }
    }

    override fun getItemCount(): Int = suggestions.size

    /**
     * A map address is only stored. A non-empty geocoder address with an empty search field gets
     * its own suggestions. Any other address goes straight to the next screen.
     */
    override fun showAddress(addr: Address?) {
        if (addr == null) {
            return
        }
        if (addr is MapAddress) {
            addressProvider.address = addr
            parent.hideKeyboard()
            return
        }
        if (addr is GoogleAddress && parent.isSearchEmpty() && !addr.isEmpty()) {
            selectAddress(addr)
            return
        }
        parent.gotoNextFragment(addr)
    }

    override fun setAddresses(list: List<IAddressListItem>) {
        setSuggestions(list.toMutableList())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SuggestAddrHolder) {
            holder.bind(suggestions[position])
        }
    }

    /**
     * Each call cancels the post still waiting, so only text left unchanged for 500 ms is queried;
     * typing "abcd" quickly sends one query, for "abcd". Text shorter than minLength returns
     * before cancelling, so an earlier pending query still goes out.
     */
    override fun bindText(text: String, addr: Address?) {
        if (text.length < minLength) {
            return
        }
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed({
            // Checked when the delay ends, not when typing: a geocode started in the meantime
            // drops this query.
            if (searchRequestId == null) {
                parent.setVisibility(View.VISIBLE)
                pendingRequestId = parent.postTask(StringQueryTask(text))
            }
        }, 500)
    }

    /**
     * Results of all three task kinds arrive here. A text query's list replaces the rows, a
     * geocode selects its first match, and a suggestion load replaces the rows with a manual row
     * appended.
     */
    override fun scheduleTask(taskId: Int, task: Runnable) {
        if (task is StringQueryTask && taskId == pendingRequestId) {
            parent.setVisibility(View.GONE)
            // Only entries that are list items are kept; a null result leaves the current rows in
            // place.
            task.results?.let { setSuggestions(it.filterIsInstance<IAddressListItem>().toMutableList()) }
        }
        if (task is SearchGoogleTask) {
            if (taskId != searchRequestId) {
                return
            }
            parent.setVisibility(View.GONE)
            searchRequestId = null
            val found = task.results?.firstOrNull()
            if (found != null) {
                selectAddress(found)
            } else {
                // No match: the rows stay as they are and the field shows a not-found hint.
                parent.setHintRes(StringIds.address_not_found_hint)
            }
        }
        if (task is SuggestLoadTask) {
            parent.setVisibility(View.GONE)
            val list: MutableList<IAddressListItem> = task.items.filterIsInstance<IAddressListItem>().toMutableList()
            // The manual-entry row always ends a loaded list.
            list.add(ManualSuggest())
            setSuggestions(list)
        }
    }

    override fun bindLimeAddress(addr: LimeAddress?, isFrom: Boolean) {
        setShowProgressState(isFrom)
    }

    override fun setShowProgressState(showProgress: Boolean) {
    }

    /**
     * Replaces the whole list, so every row is rebound.
     */
    private fun setSuggestions(items: MutableList<IAddressListItem>) {
        suggestions = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(LayoutIds.list_item_address_holder, parent, false)
        return SuggestAddrHolder(inflate as FrameLayout)
    }

    companion object {
        /** Shorter input sends no suggestion query. */
        const val minLength = 3
    }

    inner class SuggestAddrHolder(private val container: ViewGroup) : RecyclerView.ViewHolder(container) {

        /**
         * Each bind replaces the container's widget with a new one. The chevron shows only while
         * the search field is empty, and never on a comment row. A click passes no address, so
         * bindAddressItem goes by the row's type.
         */
        fun bind(suggestItem: IAddressListItem) {
            container.removeAllViews()
            val widget = ListItemWidget.create(container.context, suggestItem)
            if (suggestItem !is CommentSuggest && TextUtils.isEmpty(parent.getSearchText())) {
                widget.setChevronIcon(ContextCompat.getDrawable(container.context, DrawableIds.chevron))
            }
            container.addView(widget)
            container.setOnClickListenerWithDebounce {
                bindAddressItem(suggestItem, null)
            }
        }
    }
}
