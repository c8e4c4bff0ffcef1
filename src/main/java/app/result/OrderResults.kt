package app.result

import lime.taxi.taxiclient.webAPIv2.ParamResponseErrorInfo

/**
 * Results of the composing order's steps, kept by OrderEventFinished.
 */
class AutoChoiceErrorState(val errors: List<ParamResponseErrorInfo>)

class AutoChoiceSuccessState

class CheckErrorState(val errors: List<ParamResponseErrorInfo>)

class CheckSuccessState

class CouponErrorState

class FinishedState

class PollTimeoutState

class RetryState
