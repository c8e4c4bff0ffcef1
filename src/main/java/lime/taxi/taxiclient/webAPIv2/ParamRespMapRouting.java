/*
 * Holds a list of routing segments. The no-argument constructor starts it as an immutable empty
 * list. Both the setter and the one-argument constructor store the given list unchanged, including
 * null.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespMapRouting implements Serializable {
	private List<ParamRespMapRoutingSegment> segments;

	/**
	 * An immutable empty list, so it can be read but not added to until it is replaced.
	 */
	public ParamRespMapRouting() {
		this.segments = Collections.emptyList();
	}

	public List<ParamRespMapRoutingSegment> getSegments() {
		return segments;
	}

	public void setSegments(List<ParamRespMapRoutingSegment> segments) {
		this.segments = segments;
	}

	@Override
	public String toString() {
		return "ParamRespMapRouting{" +
				"segments=" + segments +
				'}';
	}

	/**
	 * The empty-list assignment is replaced at once, so the field ends up as exactly the argument.
	 */
	public ParamRespMapRouting(List<ParamRespMapRoutingSegment> segments) {
		this.segments = Collections.emptyList();
		this.segments = segments;
	}

}
