/*
 * Pairs a feature index with an untyped value for an order's featureInfoList; equals and hashCode
 * use both, so list comparison in ParamReqOrder depends on them.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Фича, флаг опции. Для заказа
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqOrderFeatureInfo implements Serializable {
    private int idx;
    /**
     * Declared as Object, so equals defers to the runtime type's own equals; an Integer 1 and a
     * Long 1 do not match.
     */
    private Object value;

    public ParamReqOrderFeatureInfo() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ParamReqOrderFeatureInfo that = (ParamReqOrderFeatureInfo) o;

        if (idx != that.idx) return false;
        return value != null ? value.equals(that.value) : that.value == null;

    }

    public int getIdx() {
        return idx;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Starts from idx and mixes in the value hash with a factor of 31, null counting as 0.
     */
    @Override
    public int hashCode() {
        int result = idx;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "FeatureInfo{" +
                "idx=" + idx +
                ", value=" + value +
                '}';
    }

    public ParamReqOrderFeatureInfo(int idx, Object value) {
        this.idx = idx;
        this.value = value;
    }
}
