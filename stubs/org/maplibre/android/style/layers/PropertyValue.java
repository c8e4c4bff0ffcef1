/* Stand-in for MapLibre Android (org.maplibre.android), a native map renderer that cannot load on the JVM:
   one named layout or paint property of a layer. */
package org.maplibre.android.style.layers;

public class PropertyValue<T> {
    public final String name;
    public final T value;

    public PropertyValue(String name, T value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + ": " + value;
    }
}
