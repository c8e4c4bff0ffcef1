/*
 * Drives the RecyclerView of address suggestions under a search field and talks to the screen
 * through the parent interface. Typed text is delayed in bindText and posted as a StringQueryTask.
 * scheduleTask receives finished tasks by id and fills the list. Tapping a Yandex suggestion
 * either extends a street query or posts a SearchYandexTask. A matching search result is selected,
 * which posts a SuggestLoadTask whose items are listed with a ManualSuggest row appended. The two
 * request-id fields let results of older query and search posts be dropped.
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
import lime.taxi.key.lib.ngui.address.IAddressListItem
import lime.taxi.key.lib.ngui.address.LimeAddress
import lime.taxi.key.lib.ngui.address.MapAddress
import lime.taxi.key.lib.ngui.address.YandexAddress
import lime.taxi.key.lib.ngui.address.suggest.CommentSuggest
import lime.taxi.key.lib.ngui.address.suggest.CustomSuggestYandex
import lime.taxi.key.lib.ngui.address.suggest.ManualSuggest
import lime.taxi.key.lib.ngui.suggest.StateSuggest
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import app.res2.DrawableIds
import res.LayoutIds
import app.res2.StringIds
import tasks.SearchYandexTask
import app.task2.StringQueryTask
import app.task2.SuggestLoadTask

class SuggestYandexAddressAdapter(parent: IParentToSuggestAdapter) : ISuggestAddressAdapter(parent) {

    /**
     * Only a house result whose extra equals this value counts as an exact match in scheduleTask;
     * airport and railway kinds match without it.
     */
    private val exactMatchType = "exact"
    private val appComponent = OrderManager.getInstance()
    private val addressProvider = appComponent.getSettings().getAddressProvider()
    private val mainHandler = Handler(Looper.getMainLooper())

    private var suggestions: MutableList<IAddressListItem> = mutableListOf()

    /**
     * Id of the SearchYandexTask in flight. While it is non-null, delayed suggestion queries from
     * bindText are skipped; it is cleared when that task's result arrives.
     */
    private var yandexRequestId: Int? = null
    /**
     * Id of the latest StringQueryTask. A finished query with any other id is ignored, so a slow
     * older query cannot overwrite newer suggestions.
     */
    private var pendingRequestId: Int? = null

    override fun isSuggestEnabled(): Boolean {
        return false
    }

    /**
     * Stores the chosen address and shows progress in the suggest state. It then posts a
     * SuggestLoadTask, whose items come back through scheduleTask and are listed with a
     * manual-entry row.
     */
    private fun selectAddress(adr: Address) {
        addressProvider.address = adr
        parent.setVisibility(View.VISIBLE)
        parent.setViewState(StateSuggest)
        val task = SuggestLoadTask(adr, false)
        parent.postTask(task)
    }


    /**
     * A non-null main address wins; otherwise the item type decides. A street suggestion only
     * extends the query with ", " and sends no search, while other Yandex suggestions start a
     * geocode search.
     */
    override fun bindAddressItem(suggestItem: IAddressListItem?, main: Address?) {
        if (main != null) {
            addressProvider.address = main
            val displayAddress = addressProvider.address.displayAddress
            // Secondary text comes first: secondary "Moscow" and primary "Tverskaya 1" give
            // "Moscow Tverskaya 1". A null part leaves an edge space, which trim removes.
            val displayText = displayAddress.secondaryText.orEmpty() + " " + displayAddress.primaryText.orEmpty()
            parent.setSearchText(displayText.trim())
            selectAddress(addressProvider.address)
        } else if (suggestItem is CommentSuggest) {
            addressProvider.setAddressComment(suggestItem.text)
            parent.gotoNextFragment(addressProvider.address)
        } else if (suggestItem is ManualSuggest) {
            parent.hideKeyboard()
        } else {
            // Any other item must be a CustomSuggestYandex; a different type throws
            // ClassCastException here.
            suggestItem as CustomSuggestYandex
            val searchText = suggestItem.displayText

            if ("street" == suggestItem.type) {
                parent.setQuery("$searchText, ", false)
            } else {

                parent.setSearchText(searchText)
                parent.setVisibility(View.VISIBLE)

                val task = SearchYandexTask(searchText)
                // Keeping this id lets scheduleTask accept only this search's result, and it makes
                // bindText skip queries until that result arrives.
                yandexRequestId = parent.postTask(task)
            }
        }
    }

    override fun getItemCount(): Int {
        return suggestions.size
    }

    /**
     * Map addresses are stored without leaving the screen. A Yandex address is selected here only
     * when the search field is empty and it has no comment. Every other address goes to the next
     * fragment.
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

        if (addr is YandexAddress) {
            if (parent.isSearchEmpty() && TextUtils.isEmpty(addr.comment)) {
                selectAddress(addr)
                return
            }
        }
        parent.gotoNextFragment(addr)
    }

    override fun setAddresses(list: List<IAddressListItem>) {
        setSuggestions(list.toMutableList())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SuggestAddrHolder) {
            val addr = itemAt(position)
            holder.bind(addr)
        }
    }

    override fun bindText(id: String, main: Address?) {
        // Short input returns before the cancel below, so an earlier scheduled query still runs.
        if (id.length < minLength) {
            return
        }
        // Query suggestions only once input has paused for 500 ms
        mainHandler.removeCallbacksAndMessages(null)
        // Each call drops every earlier scheduled run, so typing "Tve" then "Tver" within 500 ms
        // sends only "Tver". The query is sent only if progress is still shown and no search is
        // pending.
        mainHandler.postDelayed({
            if (parent.isProgressShown() && yandexRequestId == null) {
                requestSuggestions(id)
            }
        }, 500)
    }

    private fun requestSuggestions(query: String) {
        parent.setVisibility(View.VISIBLE)
        pendingRequestId = parent.postTask(StringQueryTask(query))
    }

    private fun itemAt(position: Int): IAddressListItem {
        return suggestions[position]
    }

    /**
     * Finished tasks arrive here with the id their post returned, and each branch handles one task
     * type.
     */
    override fun scheduleTask(id: Int, task: Runnable) {
        if (task is StringQueryTask) {
            pendingRequestId?.let { taskId ->
                if (id == taskId) {
                    parent.setVisibility(View.GONE)
                    // Items that are not list items are filtered out; null results leave the
                    // current list unchanged.
                    task.results?.let { suggestions -> setSuggestions(suggestions.filterIsInstance<IAddressListItem>().toMutableList()) }
                }
            }
        }
        if (task is SearchYandexTask) {
            if (id != yandexRequestId) {
                return
            }
            parent.setVisibility(View.GONE)
            // Cleared before results are read, so bindText can query again even when nothing
            // matches.
            yandexRequestId = null
            task.results?.let { results ->
                if (results.isNotEmpty()) {
                    // Results are checked in order; the first one of an accepted kind ends the
                    // method and later ones are ignored.
                    results.forEach {
                        if (it.kind == "house" && it.extra == exactMatchType ||
                            it.kind == "airport" ||
                            it.kind == "railway" ||
                            it.kind == "railway station"
                        ) {
                            // Reads as (not empty and search empty) or parent has suggestions. If
                            // so, the address is selected here; otherwise it is stored and the
                            // flow moves to the next fragment.
                            if (!it.isEmpty && parent.isSearchEmpty() || parent.hasSuggestions()) {
                                selectAddress(it)
                            } else {
                                addressProvider.address = it
                                parent.gotoNextFragment(addressProvider.address)
                            }
                            return
                        }
                    }
                }
            }
            // Reached when no result matched; the not-found hint is shown only when the auth token
            // is empty.
            if (TextUtils.isEmpty(appComponent.getSettings().getUserInfo().getAuthToken())) {
                parent.setHintRes(StringIds.address_not_found_hint)
            }
        }
        if (task is SuggestLoadTask) {
            parent.setVisibility(View.GONE)
            // No id is checked here, so every SuggestLoadTask that finishes replaces the list.
            appendManualSuggest(task.items.filterIsInstance<IAddressListItem>().toMutableList())
            return
        }
    }

    override fun bindLimeAddress(addr: LimeAddress?, isFrom: Boolean) {
        setShowProgressState(isFrom)
    }

    /**
     * Empty body, so bindLimeAddress has no visible effect.
     */
    override fun setShowProgressState(value: Boolean) {
    }

    /**
     * Keeps the given list itself as the backing list and redraws every row.
     */
    private fun setSuggestions(items: MutableList<IAddressListItem>) {
        suggestions = items
        notifyDataSetChanged()
    }

    /**
     * Copies the loaded items and puts the manual-input row last, so it appears even when no items
     * were loaded.
     */
    private fun appendManualSuggest(suggestions: MutableList<IAddressListItem>) {
        val list: MutableList<IAddressListItem> = mutableListOf()
        list.addAll(suggestions)
        list.add(ManualSuggest())

        setSuggestions(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(LayoutIds.list_item_address_holder, parent, false)
        // The cast requires the layout root to be a FrameLayout; any other root throws
        // ClassCastException.
        return SuggestAddrHolder(inflate as FrameLayout)
    }

    companion object {
        /** Shorter input sends no suggestion query. */
        const val minLength = 3
    }

    inner class SuggestAddrHolder(private val container: ViewGroup) : RecyclerView.ViewHolder(container) {

        fun bind(suggestItem: IAddressListItem) {

            // Holders are reused, so the old row widget is removed before the new one is added.
            container.removeAllViews()
            val widget = ListItemWidget.create(container.context, suggestItem)
            // The condition equals "not a CommentSuggest". With search text present, only street
            // rows get a chevron; with an empty search, every non-comment row does.
            if (suggestItem is ManualSuggest || suggestItem !is CommentSuggest) {
                if (!parent.isSearchEmpty()) {
                    if ((suggestItem as? CustomSuggestYandex)?.type == "street") {
                        widget.setChevronIcon(ContextCompat.getDrawable(container.context, DrawableIds.chevron))
                    }
                } else {
                    widget.setChevronIcon(ContextCompat.getDrawable(container.context, DrawableIds.chevron))
                }
            }
            container.addView(widget)

            // Clicks pass no main address, so bindAddressItem acts on the item's type.
            container.setOnClickListenerWithDebounce {
                bindAddressItem(suggestItem, null)
            }
        }

    }


}
