package lime.taxi.key.lib.comm.payment;

/**
 * Payment by the client's contract: no bonus, no coupon, no card.
 */
public class PaymentTypeContract extends PaymentType {

    @Override
    public boolean equals(Object other) {
        return other instanceof PaymentTypeContract;
    }

    @Override
    public int hashCode() {
        return PaymentTypeContract.class.hashCode();
    }
}
