package payment

/**
 * The outcome of a card payment that did not go through, shown by the trip-end sheet.
 */
sealed class PaymentEvent

/** The bank declined or the order stayed unpaid. */
class PaymentFailed : PaymentEvent()

/** The payment request failed; message is the server's or the exception's text. */
class PaymentError(val message: String?) : PaymentEvent()

/** The user left the payment before it finished. */
class PaymentCanceled : PaymentEvent()
