/*
 * Asks for addresses near a coordinate on behalf of the caller in authrec, with a limit and a
 * range sent alongside. The fields are package-private and are filled by the setters, by Jackson
 * or by the four-argument constructor.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqNearestAdr implements Serializable
{
	private static final long serialVersionUID = 1L;
	ParamReqAuthRec authrec;
	ParamPoint coord;
	/**
	 * limit and range stay 0 and 0.0 until set, and this class accepts any value for them,
	 * including negatives.
	 */
	int limit;
	double range;

	public ParamReqNearestAdr()
	{
	}
	
	public ParamReqAuthRec getAuthrec()
	{
		return authrec;
	}

	public ParamPoint getCoord()
	{
		return coord;
	}


	public int getLimit()
	{
		return limit;
	}

	public double getRange()
	{
		return range;
	}

	public void setAuthrec(ParamReqAuthRec authrec)
	{
		this.authrec = authrec;
	}

	public void setCoord(ParamPoint coord)
	{
		this.coord = coord;
	}


	public void setLimit(int limit)
	{
		this.limit = limit;
	}

	public void setRange(double range)
	{
		this.range = range;
	}

	@Override
	public String toString()
	{
		// Embeds the auth record's own text, in which the pincode is masked.
		return "ParamReqNearestAdr [authrec=" + authrec + ", coord=" + coord
				+ ", limit=" + limit + ", range=" + range + "]";
	}

	public ParamReqNearestAdr(ParamReqAuthRec authrec, ParamPoint coord, int limit, double range)
	{
		this.authrec = authrec;
		this.coord = coord;
		this.limit = limit;
		this.range = range;
	}
}
