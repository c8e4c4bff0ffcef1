/* Stand-in for MapLibre Android (org.maplibre.android), a native map renderer that cannot load on the JVM:
   a data source of a style, known by its id. */
package org.maplibre.android.style.sources;

public abstract class Source {
    private final String id;

    protected Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
