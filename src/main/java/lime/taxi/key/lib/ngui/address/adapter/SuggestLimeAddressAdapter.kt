/*
 * Drives an address suggestion list: typed text is debounced into a suggestion request posted
 * through the parent, and the finished task comes back through scheduleTask, which may narrow the
 * search to a street, send a second street-filtered request, or fill the rows. Two SuggestData
 * records hold the chosen city and street, currentData points at one of them, and every filter
 * value is read from it. listState records whether the rows are plain results or end with the
 * manual-entry row, and it decides whether a row click goes to bindAddressItem or selectItem. A
 * picked address is stored in the shared AddressProvider and then either loaded with a
 * SuggestLoadTask or handed to parent.gotoNextFragment.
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

import java.util.Locale
import java.util.regex.Pattern

import app.res2.DrawableIds
import resources.LayoutIds
import app.res2.StringIds

import app.task2.SuggestLoadTask
import app.task2.SuggestTask

import lime.taxi.key.lib.ngui.ClientApplication
import lime.taxi.key.lib.ngui.ListItemWidget
import lime.taxi.key.lib.ngui.address.Address
import lime.taxi.key.lib.ngui.address.IAddressListItem
import lime.taxi.key.lib.ngui.address.LimeAddress
import lime.taxi.key.lib.ngui.address.LimeBuildingAddress
import lime.taxi.key.lib.ngui.address.LimeCityAddress
import lime.taxi.key.lib.ngui.address.LimePlaceAddress
import lime.taxi.key.lib.ngui.address.MapAddress
import lime.taxi.key.lib.ngui.address.provider.AddressProvider
import lime.taxi.key.lib.ngui.address.suggest.CommentSuggest
import lime.taxi.key.lib.ngui.address.suggest.LimeSuggest
import lime.taxi.key.lib.ngui.address.suggest.ManualSuggest
import lime.taxi.key.lib.ngui.suggest.StateSuggest
import lime.taxi.key.lib.ngui.utils.debounce.setOnClickListenerWithDebounce
import lime.taxi.taxiclient.webAPIv2.ParamReqSuggestAdr
import lime.taxi.taxiclient.webAPIv2.ParamRespAddressInfo

class SuggestLimeAddressAdapter(parent: IParentToSuggestAdapter) : ISuggestAddressAdapter(parent) {
    private val app = OrderManager.getInstance()
    private val addressProvider: AddressProvider = app.getSettings().getAddressProvider()
    /**
     * Runs the debounced search on the main thread; bindText removes all its callbacks before
     * posting, so at most one search is waiting.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val idleState = 0
    private val loadingState = 1
    /**
     * Starts idle; only showItemsWithManual sets loadingState and only showResults sets it back to
     * idleState.
     */
    private var listState = idleState

    private var items: List<IAddressListItem> = ArrayList()
    /**
     * Ids returned by parent.postTask for the latest plain and street-filtered requests; whenever
     * one is set the other is cleared, and scheduleTask drops any SuggestTask result whose id
     * matches neither.
     */
    private var pendingSearchId: Int? = null
    private var pendingFilterId: Int? = null
    private var lastQuery: String? = null
    private val defaultCityId = app.getSettings().getCurrentConfig().defaultcityid

    private val cityData = SuggestData()
    private val defaultData = SuggestData()

    /**
     * bindLimeAddress with a null address replaces this with a fresh SuggestData that is neither
     * cityData nor defaultData until setShowProgressState runs again.
     */
    private var currentData = cityData

    inner class SuggestAddrHolder(private val container: ViewGroup) : RecyclerView.ViewHolder(container) {
        /**
         * Decides whether a row gets a chevron: building rows only when the search is empty, place
         * rows only with hasDetail and an empty search, and city rows unless a city is chosen, the
         * row's cityId equals filterCityId and the search is non-empty. Other types always pass.
         * For example, with "Lenina 5" typed, a building row gets no chevron.
         */
        private fun isSelectable(suggestItem: LimeSuggest) : Boolean {
            val type = suggestItem.info.type
            val isSearchEmpty = parent.isSearchEmpty()
            return (type != "building" || isSearchEmpty)
                    && (type != "place" || (suggestItem.info.hasDetail && isSearchEmpty))
                    && (type != "city" || currentData.choosedCityAdrInfo == null || suggestItem.info.cityId != filterCityId || isSearchEmpty)
        }

        fun bind(suggestItem: IAddressListItem) {
            // Holders are recycled, so the old widget is removed before the new one is added.
            container.removeAllViews()
            val context = container.context
            val widget = ListItemWidget.create(context, suggestItem)

            if (suggestItem is LimeSuggest && isSelectable(suggestItem)) {
                widget.setChevronIcon(ContextCompat.getDrawable(container.context, DrawableIds.chevron))
            }
            if (suggestItem is ManualSuggest) {
                widget.setChevronIcon(ContextCompat.getDrawable(container.context, DrawableIds.chevron))
            }

            container.addView(widget)
            // listState is read when the click happens, not when the row was bound, so rows bound
            // before a state change follow the new state.
            container.setOnClickListenerWithDebounce {
                if (listState == idleState) {
                    bindAddressItem(suggestItem, null)
                } else {
                    selectItem(suggestItem)
                }
            }
        }
    }

    /**
     * One selection context: the chosen city's info, plus the chosen street's id, its city id and
     * its name.
     */
    class SuggestData(
            var choosedCityAdrInfo: ParamRespAddressInfo? = null,
            var choosedUlicaId: Int? = null,
            var choosedUlicaCityId: Int? = null,
            var choosedUlicaName: String? = null
    )

    /**
     * Copies the list before appending, so the caller's list is untouched, and the manual row
     * always comes last; loadingState makes clicks go to selectItem.
     */
    private fun showItemsWithManual(items : List<IAddressListItem>) {
        listState = loadingState
        val itemsOnErr = items.toMutableList()
        itemsOnErr.add(ManualSuggest())
        setItems(itemsOnErr)
    }

    private fun hasHouseNumber(str: String): Boolean {
        // Needs at least one character, a space and then a digit: "Lenina 5a" matches, "Lenina"
        // and "5 Lenina" do not.
        val pattern = Pattern.compile("^.+[ ][0-9]+.*\$")
        val matcher = pattern.matcher(str)
        return matcher.matches()
    }

    private fun toSuggestItems(listAdrInfo: List<ParamRespAddressInfo>): List<IAddressListItem> {
        val result: MutableList<IAddressListItem> = ArrayList()
        for (adr in listAdrInfo) {
            result.add(LimeSuggest(adr, null))
        }
        return result
    }

    /**
     * The street's city wins, then defaultCityId when no city is chosen, then the chosen city's
     * idx. Example: choosedUlicaCityId 7 with a chosen city whose idx is 3 gives 7.
     */
    private val filterCityId: Int get() {
        return when {
            currentData.choosedUlicaCityId != null -> currentData.choosedUlicaCityId!!
            currentData.choosedCityAdrInfo == null ->  defaultCityId
            else -> currentData.choosedCityAdrInfo!!.idx
        }
    }

    private fun selectAddress(adr: Address) {
        // isEditAddress is true when the parent reports suggestions.
        applyAddress(adr,  parent.hasSuggestions())
    }

    /**
     * The posted SuggestLoadTask comes back through scheduleTask, which shows its items followed
     * by the manual row.
     */
    private fun applyAddress(adr: Address, isEditAddress: Boolean) {
        addressProvider.setAddress(adr)
        parent.setVisibility(View.VISIBLE)
        parent.setViewState(StateSuggest)
        parent.postTask(SuggestLoadTask(adr, isEditAddress))
    }

    override fun getItemCount(): Int = items.size
    private fun getItem(position: Int): IAddressListItem = items[position]


    /**
     * Only the first street in filterCityId whose name, lowercased and trimmed, equals the typed
     * text without its house number is stored. Example: "Lenina 12" is compared as "lenina".
     */
    private fun matchStreet(listItems : List<ParamRespAddressInfo>) {
        listItems.forEach {
            if (it.type == "street") {
                // Street part of the query: house number dropped, lower case, trimmed
                val query = parent.getSearchText().replace("[ ][0-9]+.*$".toRegex(), "").lowercase(Locale.getDefault()).trim { it <= ' ' }
                if (it.cityId == filterCityId && it.ulicaName.lowercase(Locale.getDefault()).trim { it <= ' ' } == query) {
                    currentData.choosedUlicaId = it.ulicaId
                    currentData.choosedUlicaName = it.ulicaName
                    return
                }
            }
        }
    }

    private fun requestSuggest(param : ParamReqSuggestAdr): Int {
        parent.setVisibility(View.VISIBLE)
        // The returned task id is what scheduleTask matches the result against.
        return parent.postTask(SuggestTask(param))
    }

    private fun setItems(list : List<IAddressListItem>) {
        this.items = list
        notifyDataSetChanged()
    }

    /**
     * Leaves only the manual-entry row and puts the list into loadingState.
     */
    private fun clearItems() {
        showItemsWithManual(listOf())
        parent.setViewState(StateSuggest)
    }

    /**
     * Checks run in a fixed order: a place whose name appears in the query is applied as an edit
     * before parent.reset; a building in the same city and street whose house number appears is
     * selected; a map address whose comment appears, or a city whose name appears, is stored with
     * only the manual row shown; anything else becomes a new request.
     */
    private fun runSearch(address: Address?, query : String, ulicaId : Int) {
        if (!parent.isProgressShown()) {
            return
        }

        if (address is LimePlaceAddress
                && query.contains(address.addressInfo.placeName)
        ) {
            // Missing parts become empty strings, so street "Lenina" with no house number gives
            // "Lenina ".
            parent.setText("${address.addressInfo.ulicaName ?: ""} ${address.addressInfo.houseNumber ?: ""}")
            applyAddress(address, true)
            return
        }

        parent.reset()

        if (address is LimeBuildingAddress
                && query.contains(address.addressInfo.houseNumber)
                && filterCityId == address.addressInfo.cityId
                && ulicaId == address.addressInfo.ulicaId
        ) {
            selectAddress(address)
            return
        }

        if (!TextUtils.isEmpty(query)) {
            if (address is MapAddress && address.comment != null && query.contains(address.comment!!)) {
                addressProvider.setAddress(address)
                clearItems()
                return
            }
            // Commas are removed from the city name because bindText already removed them from the
            // query.
            if (address is LimeCityAddress && query.contains(address.addressInfo.cityName.replace(",", ""))) {
                addressProvider.setAddress(address)
                clearItems()
                return
            }
        }

        // The address comment is cut out of the query so it is not sent as part of the template.
        val queryProc = if (address is LimeAddress && address.comment != null) {
            query.replace(address.comment, "").trim()
        } else {
            query
        }

        ParamReqSuggestAdr().also {
            it.template = queryProc
            it.filterulicaid = ulicaId
            it.filtercityid = filterCityId
            it.limit = 200
            it.authrec = app.getSettings().getAuthRec()
            // Clearing pendingFilterId makes a late street-filtered response count as stale.
            pendingFilterId = null
            pendingSearchId = requestSuggest(it)
        }
    }

    override fun isProgressShown(): Boolean {
        // True only while currentData holds a chosen city.
        return currentData.choosedCityAdrInfo != null
    }

    override fun setShowProgressState(showProgress: Boolean) {
        // Only switches which record is current; the other keeps its city and street.
        currentData = if (showProgress) cityData else defaultData
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SuggestAddrHolder) {
            holder.bind(getItem(position))
        }
    }

    /**
     * Commas are dropped and the text trimmed, and empty text forgets the street's city. Without a
     * chosen city, text shorter than CITY_SEARCH_QUERY_LEN_MIN shows an empty list at once. Text
     * starting with the remembered street name, ignoring case, is searched by its remainder within
     * that street: with street "Lenina", "lenina 12" searches "12". Otherwise the street is
     * forgotten and the house number cut off, so "Mira 5" searches "Mira".
     */
    override fun bindText(text_: String, addr: Address?) {
        val text = text_.replace(",", "").trim { it <= ' ' }
        if (text == "") currentData.choosedUlicaCityId = null

        handler.removeCallbacksAndMessages(null)

        if (currentData.choosedCityAdrInfo == null && text.length < CITY_SEARCH_QUERY_LEN_MIN) {
            showResults(ArrayList(), false)
            parent.reset()
            return
        }

        val queryProc: String
        var ulicaId = 0
        val oldUlicaId = currentData.choosedUlicaId
        val oldUlicaName= currentData.choosedUlicaName

        if (oldUlicaName != null && oldUlicaId != null && text.startsWith(oldUlicaName, true)) {
            // The ignore-case replace removes every occurrence of the name, not only the prefix.
            queryProc = text.replace(oldUlicaName, "", true).trim()
            ulicaId = oldUlicaId
        } else {
            currentData.choosedUlicaId = null
            currentData.choosedUlicaName = null
            lastQuery = null
            // Drops the house number part of the query
            queryProc = text.replace("[ ][0-9]+.*\$".toRegex(), "")
        }

        // Each call cancels the previous post, so only text left unchanged for 500 ms is searched.
        handler.postDelayed({
            runSearch(addr, queryProc, ulicaId)
        }, 500)
    }

    /**
     * The two checks are independent: a SuggestTask is handled only when its id is pending, while
     * a SuggestLoadTask is handled whatever its id.
     */
    override fun scheduleTask(taskId: Int, task: Runnable) {
        when {
            task is SuggestTask
                    && (taskId == pendingSearchId || taskId == pendingFilterId)
                    -> {
                parent.setVisibility(View.GONE)
                val list = task.suggestions
                if (list != null) {
                    // With a house number typed and no street chosen yet, the results are scanned
                    // for a street named by the typed text.
                    if  (hasHouseNumber(parent.getSearchText())
                            && currentData.choosedUlicaId == null) {
                        matchStreet(list.filterIsInstance<ParamRespAddressInfo>())
                    }
                    // Despite its name, oldFilterCityId holds the chosen street id and is sent as
                    // filterulicaid.
                    val oldFilterCityId = currentData.choosedUlicaId
                    val oldFilterName =  currentData.choosedUlicaName
                    if (oldFilterCityId != null && oldFilterName != null) {
                        val query = parent.getSearchText().replace(",", "")

                        // Only after a plain search with results: if the query contains the street
                        // name and what follows it starts with a space, the remainder is sent as a
                        // street-filtered request and this list is not shown. With street
                        // "Lenina", "Lenina 12" sends "12"; "Leninaa" leaves "a" and falls
                        // through.
                        if (pendingFilterId == null && list.count() > 0) {
                            val firstWord = query.lowercase(Locale.getDefault()).trim { it <= ' ' }
                            if (firstWord.contains(oldFilterName.lowercase(Locale.getDefault())) &&
                                query.replace(oldFilterName, "", true).startsWith(" ")) {
                                val queryProc = query.replace(oldFilterName, "", true).trim { it <= ' ' }
                                lastQuery = queryProc

                                if (queryProc != "") {
                                    ParamReqSuggestAdr().also {
                                        it.template = queryProc
                                        it.filterulicaid = oldFilterCityId
                                        it.filtercityid = filterCityId
                                        it.limit = 200
                                        it.authrec = app.getSettings().getAuthRec()
                                        pendingSearchId = null
                                        pendingFilterId = requestSuggest(it)
                                    }
                                    return
                                } else {
                                   lastQuery = null
                                }
                            }
                        }

                        // An empty result drops the street so later input is no longer filtered by
                        // it.
                        if (list.count() == 0) {
                            currentData.choosedUlicaId = null
                            currentData.choosedUlicaName = null
                            lastQuery = null
                        }
                    }
                    // Entries that are not ParamRespAddressInfo are skipped.
                    val items = toSuggestItems(list.filterIsInstance<ParamRespAddressInfo>())
                    // Nothing in the base matches the typed text: the manual input is offered.
                    if (items.isEmpty() && !parent.isSearchEmpty()) showItemsWithManual(items) else showResults(items, true)
                } else {
                    parent.setHintRes(StringIds.suggestLoadError)
                }
            }
        }

        when {
            task is SuggestLoadTask -> {
                parent.setVisibility(View.GONE)
                // Loaded items are shown with the manual row, so clicks then go to selectItem.
                showItemsWithManual(task.items.filterIsInstance<IAddressListItem>())
            }
        }
    }

    fun getFirstLineText(addr: Address): String {
        // A missing primary text gives an empty string.
        return addr.getDisplayAddress().primaryText.orEmpty().trim()
    }

    /**
     * The record is switched first so the address's city and street are copied into the record
     * that becomes current.
     */
    override fun bindLimeAddress(addr: LimeAddress?, isText: Boolean) {
        setShowProgressState(isText)
        if (addr != null) {
            currentData.choosedUlicaCityId = addr.addressInfo.cityId
            currentData.choosedUlicaId = addr.addressInfo.ulicaId
            currentData.choosedUlicaName = addr.addressInfo.ulicaName
        } else {
            currentData = SuggestData()
        }
    }

     /**
      * Building and place rows become an address; a street row stores its ids and name and puts
      * the name with a trailing space into the query; a city row chosen again, by equal firstLine,
      * yields that city's address with the text cleared, while a new city is chosen and an empty
      * search is started through bindText. Other items use the given address, and a LimeAddress
      * also loads its street into the current record.
      */
     override fun bindAddressItem(suggestItem: IAddressListItem?, address: Address?) {
        var addressProc: Address? = address

        when (suggestItem) {
            is LimeSuggest -> {
                when (suggestItem.type) {
                    "building","place"-> {
                        addressProc = LimeAddress.create(suggestItem.info, null)
                        parent.setSearchText(getFirstLineText(addressProc))
                    }
                    "street" -> {
                        currentData.choosedUlicaCityId = suggestItem.info.cityId
                        currentData.choosedUlicaId = suggestItem.info.idx
                        currentData.choosedUlicaName = suggestItem.info.ulicaName
                        parent.setQuery("${suggestItem.info.ulicaName} ")
                    }
                    "city" -> {
                        val choosedCity = currentData.choosedCityAdrInfo
                        if (choosedCity != null && suggestItem.info.firstLine == choosedCity.firstLine) {
                            addressProc = LimeAddress.create(choosedCity, null)
                            parent.setSearchText("")
                        } else {
                            currentData.choosedCityAdrInfo = suggestItem.info
                            parent.setQuery("")
                            bindText("", null)
                        }
                    }
                }
            }
            else -> {
                if (addressProc != null) {
                    when (addressProc) {
                        is LimeAddress -> {
                            bindLimeAddress(addressProc, true)
                        }
                        else -> {}
                    }
                    parent.setSearchText(getFirstLineText(addressProc))
                }
            }
        }

        // Goes on when there is an address that is empty or comes with search text and the parent
        // has no suggestions; otherwise showAddress handles it, which ignores null.
        if (addressProc != null && (addressProc.isEmpty() || !parent.isSearchEmpty()) && !parent.hasSuggestions()) {
            parent.gotoNextFragment(addressProc)
        } else {
            showAddress(addressProc)
        }
    }

    /**
     * Buildings are selected with a load, map and city addresses are stored with only the manual
     * row shown, places without detail go on when there are no suggestions, other places fill the
     * text and are selected, and any other type goes on.
     */
    override fun showAddress(addr: Address?) {
        if (addr != null) {
            if (addr is LimeBuildingAddress) {
                selectAddress(addr)
            } else if (addr is MapAddress
                    || addr is LimeCityAddress) {
                addressProvider.setAddress(addr)
                clearItems()
            } else if (addr is LimePlaceAddress) {
                if (!addr.addressInfo.hasDetail && !parent.hasSuggestions()) {
                    parent.gotoNextFragment(addr)
                    return
                }
                val houseNumber = addr.addressInfo.houseNumber
                val ulicaName = addr.addressInfo.ulicaName
                parent.setText("${ulicaName ?: ""} ${houseNumber ?: ""}")
                selectAddress(addr)
            } else {
                parent.gotoNextFragment(addr)
            }
        }
    }

    // The list state doubles as the view type of every row
    override fun getItemViewType(position: Int): Int {
        return listState
    }

    override fun setAddresses(list: List<IAddressListItem>) {
        setItems(list)
    }

    /**
     * The manual row only hides the keyboard. A LimeSuggest with detail is stored and loaded
     * without leaving the list. A CommentSuggest sets the comment and, for a place address with a
     * detailed item that has a building address, swaps in that building. Every other path ends by
     * going on with the provider's address.
     */
    private fun selectItem(item: IAddressListItem) {
        when {
            item is ManualSuggest -> {
                parent.hideKeyboard()
                return
            }
            item is LimeSuggest
                    && item.info.hasDetail-> {
                addressProvider.setAddress(LimeAddress.create(item.info, null))
                parent.setSearchText(item.info.firstLine)
                parent.setViewState(StateSuggest)
                parent.postTask(SuggestLoadTask(addressProvider.address, false))
                return
            }
        }

        when (item) {
            is CommentSuggest -> {
                addressProvider.setAddressComment(item.text)
                val addrComment = item.buildingAddress
                if (addressProvider.address is LimePlaceAddress
                    && item.isDetailed() && addrComment != null) {
                    addressProvider.setAddress(addrComment)
                }
            }
        }

        if (item is LimeSuggest) {
            addressProvider.setAddress(LimeAddress.create(item.info, null))
        }

        parent.gotoNextFragment(addressProvider.address)
    }

    /**
     * A chosen city without coordinates is dropped and its name put back as the query, and the
     * list is left as it was. With a non-zero latitude and shouldAddSuperItem, an empty result
     * with empty text goes straight on with the city, otherwise the city row is put first.
     */
    private fun showResults(list: List<IAddressListItem>, shouldAddSuperItem: Boolean) {
        val listResult = ArrayList<IAddressListItem>()
        val curCity = currentData.choosedCityAdrInfo

        if (curCity != null) {
            if (curCity.coords == null) {
                currentData.choosedCityAdrInfo = null
                parent.setQuery(curCity.cityName, true)
                return
            }
            if ((curCity.coords.lat != 0.0) && shouldAddSuperItem) {
                if (list.size == 0 && parent.getSearchText() == "") {
                    parent.gotoNextFragment(LimeCityAddress(curCity, null), true)
                } else {
                    curCity.also {
                        // This changes the chosen city's info object itself, so the hint stays on
                        // it for later lists.
                        it.secondLine = ClientApplication.getInstance().resources.getString(StringIds.chosenCityHint)
                    }
                    val itemCity: IAddressListItem = LimeSuggest(curCity, null)
                    listResult.add(itemCity)
                }
            }
        }

        listResult.addAll(list)
        listState = idleState
        setItems(listResult)
    }

    /**
     * viewType is ignored, so both list states use one layout; the cast requires that layout's
     * root to be a FrameLayout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.suggestAddressItem, parent, false) as FrameLayout
        return SuggestAddrHolder(view)
    }

    companion object {
        /** With no chosen city, shorter input searches nothing. */
        const val CITY_SEARCH_QUERY_LEN_MIN = 2
    }
}
