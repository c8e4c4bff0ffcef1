/*
 * Carries the caller's auth record and an ordered list of points for a routing request, built
 * empty for Jackson or by the two-argument constructor.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqMapRouting implements Serializable
{
	private ParamReqAuthRec authrec;
	/**
	 * Collections.EMPTY_LIST is immutable, so adding to getPoints() on a default instance throws
	 * UnsupportedOperationException; supply a new list through setPoints or the constructor
	 * instead.
	 */
	private List<ParamPoint> points = Collections.EMPTY_LIST;
	public ParamReqAuthRec getAuthrec()
	{
		return authrec;
	}

	public List<ParamPoint> getPoints()
	{
		return points;
	}

	public void setAuthrec(ParamReqAuthRec authrec)
	{
		this.authrec = authrec;
	}

	public void setPoints(List<ParamPoint> points)
	{
		this.points = points;
	}

	@Override public String toString()
	{
		return "ParamReqMapRouting{" +
				"authrec=" + authrec +
				", points=" + points +
				'}';
	}

	public ParamReqMapRouting(ParamReqAuthRec authrec, List<ParamPoint> points)
	{
		this.authrec = authrec;
		this.points = points;
	}

	public ParamReqMapRouting(){}
}
