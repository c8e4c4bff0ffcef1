package app.state

/**
 * Sealed, so subclasses must be declared in this package and module.
 */
sealed class NextStep {
}

/** The order has no pickup address. */
class AddressEmptyState : NextStep()

/** The order holds wishes the estimate does not know. */
class UnknownFeaturesState : NextStep()

/** The order form's extra data must be filled in first. */
class FormDataState : NextStep()

/** An order is still being sent. */
class PendingOrderState : NextStep()

/** No cost estimate has come yet. */
class EstimCostMissingState : NextStep()

/** The tariff requires a destination address. */
class AddressToRequiredState : NextStep()

/** The contract payment is blocked and must be confirmed. */
class ContractState : NextStep()

/** The cost went up a short time ago; the user sees it first. */
class CheckTimeoutState : NextStep()

/** A coupon is offered before the order is sent. */
class CouponOfferState : NextStep()

/** Paying with bonuses is offered before the order is sent. */
class BonusOfferState : NextStep()

/** The order can be sent. */
class ReadyState : NextStep()
