package app.services;

/**
 * Hands out the currency formatter for an AppContext.
 */
public final class ServiceLocator {

    private static final ServiceLocator instance = new ServiceLocator();

    public static ServiceLocator getInstance() {
        return instance;
    }

    public ServiceFactory getFactory(AppContext appContext) {
        return new ServiceFactory(appContext.getCurrency());
    }
}
