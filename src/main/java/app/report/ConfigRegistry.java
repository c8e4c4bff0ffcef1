/*
 * Process-wide registry that maps a tag to its IncludedPanelBinding and also holds one
 * CredentialStore. createInstance builds the single instance lazily with a second check under a
 * lock. getConfig returns null for an unknown tag.
 */
package app.report;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 配置类
 */
public final class ConfigRegistry {
    private static volatile ConfigRegistry instance = null;

    private ConfigRegistry() {

    }

    /**
     * Static map shared across the process; calling putConfig with a tag that already exists
     * replaces the earlier binding.
     */
    static Map configs = new HashMap();

    private CredentialStore storage = new CredentialStore();

    public static ConfigRegistry getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private static synchronized void createInstance() {
        if (instance == null) {
            instance = new ConfigRegistry();
        }
    }

    public CredentialStore getStorage() {
        return storage;
    }

    public IncludedPanelBinding getConfig(String tag) {
        return (IncludedPanelBinding) configs.get(tag);
    }

    public Set getConfigKeys() {
        return configs.keySet();
    }

    public void putConfig(String tag, IncludedPanelBinding config) {
        configs.put(tag, config);
    }
}
