/*
 * Returns a batch of track coordinates together with the timestamp of the last one. Both fields
 * stay null until set.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespTrackData implements Serializable {
	private static final long serialVersionUID = 1L;
	List<ParamPoint> coords;
	/**
	 * A boxed Long lets a missing timestamp stay null, which a caller can tell apart from a real
	 * value of 0.
	 */
	Long lastTimestamp;
	public List<ParamPoint> getCoords() {
		return coords;
	}
	public Long getLastTimestamp() {
		return lastTimestamp;
	}
	public void setCoords(List<ParamPoint> coords) {
		this.coords = coords;
	}
	public void setLastTimestamp(Long lastTimestamp) {
		this.lastTimestamp = lastTimestamp;
	}
	@Override
	public String toString() {
		return "ParamRespTrackData{" +
				"coords=" + coords +
				", lastTimestamp=" + lastTimestamp +
				'}';
	}
}
