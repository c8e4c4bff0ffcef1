/*
 * Carries the list of card bind entries from a server reply.
 */
package lime.taxi.taxiclient.webAPIv2;

import java.util.ArrayList;
import java.util.List;

@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespCardBinds implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Starts as an empty mutable ArrayList, and the getter hands out this same list, so changes
	 * made through it change this object.
	 */
	List<ParamCardBindInfo> cardBindList = new ArrayList<ParamCardBindInfo>();
	
	public List<ParamCardBindInfo> getCardBindList()
	{
		return cardBindList;
	}
	
	public void setCardBindList(List<ParamCardBindInfo> cardBindList)
	{
		this.cardBindList = cardBindList;
	}
	
	@Override
	public String toString()
	{
		return "ParamRespCardBinds [cardBindList=" + cardBindList + "]";
	}
}
