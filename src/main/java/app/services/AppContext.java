package app.services;

/**
 * What the formatters need to know of the app's current district: the currency of its config.
 */
public final class AppContext {

    public static final AppContext UNKNOWN = new AppContext(null);

    private final String currency;

    private AppContext(String currency) {
        this.currency = currency;
    }

    public static AppContext ofCurrency(String currency) {
        if (currency == null || currency.isEmpty())
            return UNKNOWN;
        return new AppContext(currency);
    }

    public String getCurrency() {
        return currency;
    }
}
