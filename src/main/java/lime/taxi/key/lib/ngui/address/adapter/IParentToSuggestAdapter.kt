/*
 * Host callbacks a suggestion adapter uses to set search text, query, hint, view state and
 * visibility, check progress and results, hide the keyboard and move on with a chosen address. In
 * gotoNextFragment and setQuery the flags default to false.
 */
package lime.taxi.key.lib.ngui.address.adapter

import lime.taxi.key.lib.ngui.address.Address
import lime.taxi.key.lib.ngui.suggest.ViewState

interface IParentToSuggestAdapter {
    fun setHintRes(resId: Int)
    fun hasSuggestions(): Boolean
    fun reset()
    fun setViewState(newState: ViewState)
    fun setSearchText(searchText: String)
    fun isProgressShown(): Boolean
    fun isSearchEmpty(): Boolean
    fun gotoNextFragment(adr: Address, withoutComment: Boolean = false)
    fun postTask(task: Runnable): Int
    fun setQuery(query: String, submit: Boolean = false)
    fun setText(text: String)
    fun setVisibility(visibility: Int)
    fun hideKeyboard()
    fun getSearchText(): String
}
