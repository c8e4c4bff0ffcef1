package app.state

/**
 * The screen the composing order is on; ApplicationManager routes each to its fragment.
 */
sealed class OrderStateBase

/**
 * The main form with the map (frmMainWithMap).
 */
open class MainWithMapState : OrderStateBase()

/**
 * The main form opened over the map, picking the pickup address (frmFromMap).
 */
class FromMapState : MainWithMapState()

/**
 * The main form again after a failed search for a car.
 */
class MainWithMapRetryState : OrderStateBase()

/**
 * Searching for a car (frmSearchingForAutoChoose).
 */
class SearchingState : OrderStateBase()
