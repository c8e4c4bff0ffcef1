/*
 * Lets a screen show, hide, reset and animate its host's action bar and toolbar.
 */
package lime.taxi.key.lib.ngui

interface IActionBarHolder {
 
    fun setActionBarVisibility(visible: Int)
 
    fun resetActionBar()

    fun setToolbarVisibility(visible: Int)
 
  fun setActionBarAnimated(withAnimation: Boolean)
 
}
