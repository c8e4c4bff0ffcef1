/*
 * Wraps a single point value with a getter, setter and toString. The point stays null until set.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespNearestMapAdr implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Null until setPoint is called.
	 */
	private ParamPoint point;

	public ParamPoint getPoint() {
		return point;
	}

	public void setPoint(ParamPoint point) {
		this.point = point;
	}

	public String toString() {
		return "ParamRespNearestMapAdr{" +
				"point=" + point +
				'}';
	}

}
