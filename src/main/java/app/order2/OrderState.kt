package app.order2

/**
 * One state of a running order: the controller runs process() before it switches to the next
 * state, and the progress screen shows getStatusText().
 */
abstract class OrderState {
    open fun getStatusText(): String = ""

    open fun process() {
    }
}
