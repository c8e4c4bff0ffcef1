package app.services;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Formats money in one currency (format) and plain numbers (formatNumber) for the app's screens.
 * NumberFormat is not thread-safe, so both methods are synchronized.
 */
public final class ServiceFactory {
    private final NumberFormat moneyFormat;
    private final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());

    ServiceFactory(String currency) {
        NumberFormat money = NumberFormat.getNumberInstance(Locale.getDefault());
        if (currency != null) {
            try {
                money = NumberFormat.getCurrencyInstance(Locale.getDefault());
                money.setCurrency(Currency.getInstance(currency));
            } catch (IllegalArgumentException e) {
                // Not an ISO 4217 code: the amount is shown as a plain number.
                money = NumberFormat.getNumberInstance(Locale.getDefault());
            }
        }
        money.setMaximumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        this.moneyFormat = money;
    }

    public synchronized String format(Number amount) {
        return moneyFormat.format(amount);
    }

    public synchronized String formatNumber(Number value) {
        return numberFormat.format(value);
    }
}
