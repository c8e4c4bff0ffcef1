/*
 * Describes a district by identifier, name, two latitude bounds and two longitude bounds. It is
 * filled either by Jackson through the setters or by the full constructor. getCenterPoint derives
 * a "lat,lon" string from those bounds.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Параметры, описывающие район
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamDistrictInfo implements Serializable {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	public ParamDistrictInfo() {
		super();
	}
	
	int idx;
	String name;
    /**
     * Bounds default to 0.0 when never set, so the center then comes out as "0.0,0.0".
     */
    double bound_latne;
    double bound_lonne;
    double bound_latsw;
    double bound_lonsw;
	
	public double getBound_latne() {
		return bound_latne;
	}
	public double getBound_latsw() {
		return bound_latsw;
	}
	public double getBound_lonne() {
		return bound_lonne;
	}
	public double getBound_lonsw() {
		return bound_lonsw;
	}
	
	/**
	 * Определить центральную точку квадрата, образуемого границами района<br>
	 * @return "lat,lon"
	 */
	public String getCenterPoint () {
		// Takes the arithmetic mean of each pair and formats it with String.valueOf. For example,
		// latitudes 56.0 and 55.0 with longitudes 38.0 and 37.0 give "55.5,37.5". No rounding is
		// applied, so an inexact double prints all its digits.
		return String.valueOf((bound_latne + bound_latsw)/2) + "," + String.valueOf((bound_lonne + bound_lonsw)/2);
	}
	
	public int getIdx() {
		return idx;
	}
	
	public String getName() {
		return name;
	}
	public void setBound_latne(double bound_latne) {
		this.bound_latne = bound_latne;
	}
	public void setBound_latsw(double bound_latsw) {
		this.bound_latsw = bound_latsw;
	}
	public void setBound_lonne(double bound_lonne) {
		this.bound_lonne = bound_lonne;
	}
	public void setBound_lonsw(double bound_lonsw) {
		this.bound_lonsw = bound_lonsw;
	}
	public void setIdx(int idx) {
		this.idx = idx;
	}
	public void setName(String name) {
		this.name = name;
	}
	@Override
	public String toString() {
		return "DistrictInfo [idx=" + idx + ", name=" + name + ", bound_latne=" + bound_latne + ", bound_lonne="
				+ bound_lonne + ", bound_latsw=" + bound_latsw + ", bound_lonsw=" + bound_lonsw + "]";
	}
	/**
	 * Parameters come as latne, lonne, latsw, lonsw, which differs from the order of the getters.
	 * Every value is stored as passed.
	 */
	public ParamDistrictInfo(int idx, String name, double bound_latne, double bound_lonne, double bound_latsw,
			double bound_lonsw) {
		super();
		this.idx = idx;
		this.name = name;
		this.bound_latne = bound_latne;
		this.bound_lonne = bound_lonne;
		this.bound_latsw = bound_latsw;
		this.bound_lonsw = bound_lonsw;
	}

	
}
