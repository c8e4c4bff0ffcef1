/*
 * Wraps a single read-only integer position in a class of its own.
 */
package lime.taxi.key.lib.ngui

class StateSuggestShowed(
    val position: Int
) {

}
