package lime.taxi.key.lib.ngui.suggest

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.task2.HistoryTask
import core.OrderManager
import lime.taxi.key.lib.databinding.FrmbottomsuggestBinding
import lime.taxi.key.lib.ngui.BottomSheetDialogFragmentBase
import lime.taxi.key.lib.ngui.address.Address
import lime.taxi.key.lib.ngui.address.HistoryAddressRec
import lime.taxi.key.lib.ngui.address.adapter.HistoryAddressAdapter
import lime.taxi.key.lib.ngui.address.adapter.IParentToHistotyAdapter
import lime.taxi.key.lib.ngui.address.adapter.IParentToSuggestAdapter
import lime.taxi.key.lib.ngui.address.adapter.ISuggestAddressAdapter
import lime.taxi.key.lib.ngui.address.provider.AddressHistoryProvider
import lime.taxi.key.lib.ngui.suggest.comment.frmAddressComment

/**
 * The address search sheet of frmSuggest: the user types, the address base's suggest adapter
 * fills the list, and a picked address goes to its comment step or back to the order form. While
 * the text is empty the list shows the address history.
 */
class frmBottomSuggest : BottomSheetDialogFragmentBase<FrmbottomsuggestBinding>(FrmbottomsuggestBinding::inflate),
    IParentToSuggestAdapter, IParentToHistotyAdapter, OnClickHistoryAddressContextMenu, OnClickHistoryAddressItem {

    private val addressProvider get() = OrderManager.getInstance().getSettings().getAddressProvider()
    lateinit var adapter: ISuggestAddressAdapter
    private val historyAdapter = HistoryAddressAdapter(this, this, this)
    private var viewState: ViewState = StateNormal
    private var textFromCode = false

    private val suggest: frmSuggest get() = requireParentFragment() as frmSuggest

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = addressProvider.createSuggestAdapter(this)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!textFromCode) {
                    onQueryChanged(s.toString())
                }
            }
        })
        binding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                onQueryChanged(getSearchText())
                true
            } else false
        }
        // The text the search was opened with starts the search.
        if (suggest.text.isNotEmpty()) {
            setQuery(suggest.text, true)
        }
        // An empty slot has nothing to show; showing it would pick it at once.
        val address = addressProvider.address
        if (address != null && !address.isEmpty()) {
            adapter.showAddress(address)
        } else if (isSearchEmpty()) {
            postTask(HistoryTask())
        }
    }

    private fun onQueryChanged(text: String) {
        binding.hintLabel.visibility = View.GONE
        viewState = StateNormal
        if (text.isEmpty()) postTask(HistoryTask()) else showList(adapter)
        adapter.bindText(text, null)
    }

    private fun showList(shown: RecyclerView.Adapter<*>) {
        if (binding.list.adapter !== shown) binding.list.adapter = shown
    }

    /**
     * A finished task of the suggest screen goes to the adapter that posted it; the history shows
     * while the text is still empty.
     */
    fun onTaskFinished(taskId: Int, task: Runnable) {
        if (!hasBinding) return
        if (task is HistoryTask) {
            if (isSearchEmpty()) {
                historyAdapter.setItems(task.history.filterIsInstance<HistoryAddressRec>())
                showList(historyAdapter)
            }
        } else {
            showList(adapter)
            adapter.scheduleTask(taskId, task)
        }
    }

    override fun isHistoryEnabled(): Boolean = true

    /**
     * A history address is picked as a suggestion is: it still goes to its comment step when it
     * has none.
     */
    override fun onHistoryAddressClick(address: Any) {
        if (address is HistoryAddressRec) gotoNextFragment(address.address)
    }

    override fun onUseAddress(item: HistoryAddressRec) {
        onHistoryAddressClick(item)
    }

    override fun onEditAddress(item: HistoryAddressRec) {
        showList(adapter)
        adapter.showAddress(item.address)
    }

    override fun onRemoveAddress(item: HistoryAddressRec) {
        AddressHistoryProvider.getInstance().deleteRecord(item)
        postTask(HistoryTask())
    }

    override fun setHintRes(resId: Int) {
        binding.hintLabel.setText(resId)
        binding.hintLabel.visibility = View.VISIBLE
    }

    override fun hasSuggestions(): Boolean = adapter.itemCount > 0

    override fun reset() {
        adapter.setAddresses(emptyList())
        binding.hintLabel.visibility = View.GONE
    }

    override fun setViewState(newState: ViewState) {
        viewState = newState
    }

    override fun setSearchText(searchText: String) {
        textFromCode = true
        binding.searchEdit.setText(searchText)
        textFromCode = false
    }

    /**
     * True while the suggestion list is on screen; the adapters search only then.
     */
    override fun isProgressShown(): Boolean = hasBinding && binding.list.visibility == View.VISIBLE

    override fun isSearchEmpty(): Boolean = getSearchText().isEmpty()

    /**
     * The provider decides whether the address still needs its comment; otherwise the search is
     * done and the order form takes the provider's address.
     */
    override fun gotoNextFragment(adr: Address, withoutComment: Boolean) {
        hideKeyboard()
        if (!withoutComment && addressProvider.applyAddress(adr, true)) {
            val comment = frmAddressComment()
            comment.setTargetFragment(suggest, 3002)
            suggest.openSuggestFragment(comment)
        } else {
            addressProvider.address = adr
            suggest.dismissSuggest()
        }
    }

    override fun postTask(task: Runnable): Int = suggest.postSuggestTask(task)

    override fun setQuery(query: String, submit: Boolean) {
        setSearchText(query)
        binding.searchEdit.setSelection(query.length)
        if (submit) {
            onQueryChanged(query)
        }
    }

    override fun setText(text: String) {
        setSearchText(text)
    }

    override fun setVisibility(visibility: Int) {
        binding.progress.visibility = visibility
    }

    override fun hideKeyboard() {
        hideKeyboard(binding.searchEdit)
    }

    override fun getSearchText(): String = binding.searchEdit.text.toString()
}
