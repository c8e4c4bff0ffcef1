package app.services;

import java.util.HashMap;
import java.util.Map;

import context.AppContext;

/**
 * Hands out one ServiceFactory per currency, so formatters rebuilt for the same currency share it.
 */
public final class ServiceLocator {
    private static final ServiceLocator instance = new ServiceLocator();

    private final Map<String, ServiceFactory> factories = new HashMap<>();

    public static ServiceLocator getInstance() {
        return instance;
    }

    public synchronized ServiceFactory getFactory(AppContext appContext) {
        ServiceFactory factory = factories.get(appContext.currency);
        if (factory == null) {
            factory = new ServiceFactory(appContext.currency);
            factories.put(appContext.currency, factory);
        }
        return factory;
    }
}
