package app.event

/**
 * What an order's state holder (app.state.OrderStateHolder) is in: a running step or a finished
 * one with its result.
 */
abstract class OrderEventState

/**
 * A finished step; result is one of the app.result states, or null when there is nothing to show.
 */
class OrderEventFinished(var result: Any?) : OrderEventState()

/**
 * A running step of the given kind.
 */
class OrderEventWithState(private val runningType: OrderRunningType) : OrderEventState() {
    fun getNestedState(): OrderRunningType = runningType
}

/**
 * Posted on the EventBusHolder bus when the state of the order refId changed.
 */
class OrderEventRefresh(val refId: String)

/**
 * Asks for the composing order's cost to be estimated again.
 */
class OrderEventRecalculate

/**
 * Asks for the composing order to be read again.
 */
class OrderEventReload

abstract class OrderRunningType

class AutoChoiceRunning : OrderRunningType()

class AutoSearchRunning : OrderRunningType()

class CheckOrderRunning : OrderRunningType()

/**
 * The order waits for the server's answer.
 */
class OrderEventPending : OrderRunningType()
