package lime.taxi.key.lib.ngui.suggest

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import core.OrderManager
import lime.taxi.key.lib.databinding.FrmbottomsuggestBinding
import lime.taxi.key.lib.ngui.BottomSheetDialogFragmentBase
import lime.taxi.key.lib.ngui.address.Address
import lime.taxi.key.lib.ngui.address.adapter.IParentToSuggestAdapter
import lime.taxi.key.lib.ngui.address.adapter.ISuggestAddressAdapter
import lime.taxi.key.lib.ngui.suggest.comment.frmAddressComment

/**
 * The address search sheet of frmSuggest: the user types, the address base's suggest adapter
 * fills the list, and a picked address goes to its comment step or back to the order form.
 */
class frmBottomSuggest : BottomSheetDialogFragmentBase<FrmbottomsuggestBinding>(FrmbottomsuggestBinding::inflate),
    IParentToSuggestAdapter {

    private val addressProvider get() = OrderManager.getInstance().getSettings().getAddressProvider()
    lateinit var adapter: ISuggestAddressAdapter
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
        }
    }

    private fun onQueryChanged(text: String) {
        binding.hintLabel.visibility = View.GONE
        viewState = StateNormal
        adapter.bindText(text, null)
    }

    /**
     * A finished task of the suggest screen goes to the adapter that posted it.
     */
    fun onTaskFinished(taskId: Int, task: Runnable) {
        if (hasBinding) {
            adapter.scheduleTask(taskId, task)
        }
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
        binding.searchEdit.setText(query)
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
