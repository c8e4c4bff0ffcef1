package app.services;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Formats amounts of money in the current district's currency, e.g. "150 RUB" or "99.50 RUB", and plain numbers.
 */
public class ServiceFactory {

    private final String currency;

    public ServiceFactory(String currency) {
        this.currency = currency;
    }

    public String formatMoney(double amount) {
        return format(BigDecimal.valueOf(amount));
    }

    /**
     * A plain number with up to two decimals, e.g. "8.05" or "12".
     */
    public String formatNumber(Number value) {
        return new DecimalFormat("0.##").format(value);
    }

    public String format(BigDecimal amount) {
        if (amount == null)
            amount = BigDecimal.ZERO;
        DecimalFormat format = new DecimalFormat(amount.stripTrailingZeros().scale() > 0 ? "0.00" : "0");
        String text = format.format(amount);
        return currency == null ? text : text + " " + currency;
    }
}
