/*
 * Carries the minimal data needed to draw one car marker on a map: an index, a coordinate, a
 * heading and a one-byte state. It has no derived values, and unknown JSON properties are ignored
 * on input.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Список авто на карте
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamAutoOnMap implements Serializable {
	private static final long serialVersionUID = 1L;
	
	int idx;
	ParamPoint coord;
	/**
	 * A byte, so a state value outside -128..127 cannot be stored.
	 */
	byte state;
	int azimuth;
	
	public ParamAutoOnMap() {
		super();
	}
	
	public int getAzimuth() {
		return azimuth;
	}

	public ParamPoint getCoord() {
		return coord;
	}

	public int getIdx() {
		return idx;
	}

	public byte getState() {
		return state;
	}

	public void setAzimuth(int azimth) {
		azimuth = azimth;
	}

	public void setCoord(ParamPoint coord) {
		this.coord = coord;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}

	public void setState(byte state) {
		this.state = state;
	}

	@Override
	public String toString() {
		return "AutoOnMap : [ idx:" + idx + 
				", coord:" + coord + 
				", state:" + state + 
				", azimuth:" + azimuth + "]";
	}
	
	/**
	 * Leaves state at its default of 0, so set it with setState when it matters.
	 */
	public ParamAutoOnMap(int idx, ParamPoint coord, int azimuth) {
		super();
		this.idx = idx;
		this.coord = coord;
		this.azimuth = azimuth;
	}


		
}
