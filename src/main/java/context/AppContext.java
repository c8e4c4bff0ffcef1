package context;

/**
 * The currency context the app's formatters are built for: UNKNOWN before a config is loaded,
 * then the config's currency code.
 */
public final class AppContext {
    public static final AppContext UNKNOWN = new AppContext(null);

    /** ISO 4217 code such as "RUB"; null when unknown. */
    public final String currency;

    private AppContext(String currency) {
        this.currency = currency;
    }

    public static AppContext ofCurrency(String currency) {
        return new AppContext(currency);
    }
}
