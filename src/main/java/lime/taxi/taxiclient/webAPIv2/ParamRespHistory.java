/*
 * Wraps a list of trip entries, starting empty, with a plain getter, setter and toString. The
 * class annotation drops unknown JSON properties.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespHistory implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Starts empty so callers can loop over it before any setter call.
	 */
	private List<ParamTripInfoBackwardCompatibility> tripList = new ArrayList<ParamTripInfoBackwardCompatibility>();

	public List<ParamTripInfoBackwardCompatibility> getTripList() {
		return tripList;
	}

	public void setTripList(List<ParamTripInfoBackwardCompatibility> tripList) {
		this.tripList = tripList;
	}

	public String toString() {
		return "ParamRespHistory{" +
				"tripList=" + tripList +
				'}';
	}

}
