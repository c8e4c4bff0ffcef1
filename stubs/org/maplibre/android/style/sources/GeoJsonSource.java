/* Stand-in for MapLibre Android (org.maplibre.android), a native map renderer that cannot load on the JVM:
   a GeoJSON source that keeps the features last set, so a test can read what the map shows. */
package org.maplibre.android.style.sources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.maplibre.android.style.expressions.Expression;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;
import org.maplibre.geojson.Geometry;

public class GeoJsonSource extends Source {
    private List<Feature> features = new ArrayList<>();

    public GeoJsonSource(String id) {
        super(id);
    }

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        setGeoJson(features);
    }

    public GeoJsonSource(String id, Feature feature) {
        super(id);
        setGeoJson(feature);
    }

    public GeoJsonSource(String id, Geometry geometry) {
        super(id);
        setGeoJson(geometry);
    }

    public void setGeoJson(Feature feature) {
        features = new ArrayList<>(Collections.singletonList(feature));
    }

    public void setGeoJson(Geometry geometry) {
        setGeoJson(Feature.fromGeometry(geometry));
    }

    public void setGeoJson(FeatureCollection featureCollection) {
        List<Feature> list = featureCollection == null ? null : featureCollection.features();
        features = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void setGeoJson(String json) {
        setGeoJson(FeatureCollection.fromJson(json));
    }

    /** The features last set; the filter is not applied by this stand-in and must be null. */
    public List<Feature> querySourceFeatures(Expression filter) {
        return Collections.unmodifiableList(features);
    }
}
