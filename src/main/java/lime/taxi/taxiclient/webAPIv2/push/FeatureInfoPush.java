/*
 * Carries one order feature inside a push message: its index, name and cost, filled through the
 * no-argument constructor and setters or passed all at once to the three-value constructor.
 * Unknown JSON properties are ignored, cost keeps the exact decimal as BigDecimal, and toString
 * prints all three values.
 */
package lime.taxi.taxiclient.webAPIv2.push;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An order feature as a push message carries it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FeatureInfoPush implements Serializable {
    private static final long serialVersionUID = 1L;

    private int idx;
    private String name;
    private BigDecimal cost;

    public FeatureInfoPush() {
    }

    public FeatureInfoPush(int idx, String name, BigDecimal cost) {
        this.idx = idx;
        this.name = name;
        this.cost = cost;
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    @Override
    public String toString() {
        return "FeatureInfoPush [idx=" + idx + ", name=" + name + ", cost=" + cost + "]";
    }
}
