/*
 * Wraps a list of car entries with a getter, setter and toString. The list has no default and
 * stays null until set.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespNearestAutos implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Package-private with no initial value, so getAutos returns null until setAutos is called.
	 */
	List<ParamAutoInfo> autos;

	public List<ParamAutoInfo> getAutos() {
		return autos;
	}

	public void setAutos(List<ParamAutoInfo> autos) {
		this.autos = autos;
	}

	public String toString() {
		return "ParamRespNearestAutos [autos=" + autos + "]";
	}

}
