/*
 * A map holding at most maxEntries entries that evicts the least recently accessed one.
 */
package app.geo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * класс LruCache вытесняет самые старые записи
 */
public class LruCache extends LinkedHashMap {
    private final int maxEntries;

    public LruCache(final int maxEntries) {
        // true selects access order, so each read moves an entry to the newest end and eviction
        // takes the least recently used.
        super(maxEntries + 1, 1.0f, true);
        this.maxEntries = maxEntries;
    }

    @Override
    protected boolean removeEldestEntry(final Map.Entry eldest) {
        return super.size() > maxEntries;
    }
}
