package app.result

import lime.taxi.taxiclient.webAPIv2.ParamResponseErrorInfo

/*
 * Results of the composing order's steps, kept by OrderEventFinished.
 */
/** The error results of a step; the payment screens clear and show them. */
interface OrderError

/** The results after which the payment screens rebuild their lists. */
interface OrderUpdate

/** The results of choosing a car (the order is placed or not). */
interface OrderDone

class AutoChoiceErrorState(val errors: List<ParamResponseErrorInfo>) : OrderDone

class AutoChoiceSuccessState : OrderDone

class CheckErrorState(val errors: List<ParamResponseErrorInfo>) : OrderError

class CheckSuccessState

class CouponErrorState : OrderError

class FinishedState : OrderUpdate

class PollTimeoutState : OrderError

class RetryState : OrderUpdate
