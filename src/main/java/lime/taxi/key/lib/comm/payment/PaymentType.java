package lime.taxi.key.lib.comm.payment;

/**
 * How an order is paid: cash, card or contract.
 */
public abstract class PaymentType {
}
