/*
 * Holds the server's answer to an order check: cost estimates, error entries, the predlagdogovor
 * fields, the ispredvar flag, a list of coordinate points and nearest autos. It is filled either
 * by the no-arg constructor plus setters, which is the path a JSON mapper takes, or by the
 * all-fields constructor. The getters return the stored references as they are.
 */
package lime.taxi.taxiclient.webAPIv2;

import java.util.ArrayList;
import java.util.List;

@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespCheckOrder implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * The estimate and error lists start as empty ArrayLists, so a reply missing either key still
	 * yields a non-null list.
	 */
	private List<ParamEstimCostInfoCheckOrder> estimCostList = new ArrayList();
	private List<ParamResponseErrorInfo> responseErrorInfoList = new ArrayList();
	/**
	 * Boxed Integer, so an absent value stays null, unlike the primitive booleans below, which
	 * default to false.
	 */
	private Integer predlagdogovorid;
	private String predlagdogovorname;
	private String predlagdogovorcomment;
	private boolean predlagdogovorblock;
	private boolean ispredvar;
	/**
	 * Unlike the two lists above, coords and nearestAutos have no default and stay null unless
	 * set.
	 */
	private List<ParamPoint> coords;
	private List<ParamAutoInfo> nearestAutos;
	
	public List<ParamPoint> getCoords()
	{
		return coords;
	}
	
	public List<ParamEstimCostInfoCheckOrder> getEstimCostList()
	{
		return estimCostList;
	}
	
	/**
	 * Boolean getters use the get prefix, so a bean-based mapper sees the property names ispredvar
	 * and predlagdogovorblock.
	 */
	public boolean getIspredvar()
	{
		return ispredvar;
	}
	
	public List<ParamAutoInfo> getNearestAutos()
	{
		return nearestAutos;
	}
	
	public boolean getPredlagdogovorblock()
	{
		return predlagdogovorblock;
	}
	
	public String getPredlagdogovorcomment()
	{
		return predlagdogovorcomment;
	}
	
	public Integer getPredlagdogovorid()
	{
		return predlagdogovorid;
	}
	
	public String getPredlagdogovorname()
	{
		return predlagdogovorname;
	}
	
	public List<ParamResponseErrorInfo> getResponseErrorInfoList()
	{
		return responseErrorInfoList;
	}
	
	public void setCoords(List<ParamPoint> coords)
	{
		this.coords = coords;
	}
	
	public void setEstimCostList(List<ParamEstimCostInfoCheckOrder> estimCostList)
	{
		this.estimCostList = estimCostList;
	}
	
	public void setIspredvar(boolean ispredvar)
	{
		this.ispredvar = ispredvar;
	}
	
	public void setNearestAutos(List<ParamAutoInfo> nearestAutos)
	{
		this.nearestAutos = nearestAutos;
	}
	
	public void setPredlagdogovorblock(boolean predlagdogovorblock)
	{
		this.predlagdogovorblock = predlagdogovorblock;
	}
	
	public void setPredlagdogovorcomment(String predlagdogovorcomment)
	{
		this.predlagdogovorcomment = predlagdogovorcomment;
	}
	
	public void setPredlagdogovorid(Integer predlagdogovorid)
	{
		this.predlagdogovorid = predlagdogovorid;
	}
	
	public void setPredlagdogovorname(String predlagdogovorname)
	{
		this.predlagdogovorname = predlagdogovorname;
	}
	
	public void setResponseErrorInfoList(List<ParamResponseErrorInfo> responseErrorInfoList)
	{
		this.responseErrorInfoList = responseErrorInfoList;
	}
	
	@Override
	public String toString()
	{
		return "ParamRespCheckOrder{" + "predlagdogovorid=" + predlagdogovorid + ", predlagdogovorname='" + predlagdogovorname + '\'' + ", predlagdogovorcomment='" + predlagdogovorcomment + '\'' + ", predlagdogovorblock=" + predlagdogovorblock + ", ispredvar=" + ispredvar + ", estimCostList=" + estimCostList + ", coords=" + coords + ", nearestAutos=" + nearestAutos + ", responseErrorInfoList=" + responseErrorInfoList + '}';
	}
	
	/**
	 * Leaves the field defaults in place; a JSON mapper needs a no-arg constructor like this one
	 * unless configured otherwise.
	 */
	public ParamRespCheckOrder()
	{
	}
	
	/**
	 * Assigns every argument directly, so passing null for estimCostList or responseErrorInfoList
	 * replaces the empty-list defaults with null.
	 */
	public ParamRespCheckOrder(Integer predlagdogovorid, String predlagdogovorname, String predlagdogovorcomment, boolean predlagdogovorblock, boolean ispredvar, List<ParamEstimCostInfoCheckOrder> estimCostList, List<ParamPoint> coords, List<ParamAutoInfo> nearestAutos, List<ParamResponseErrorInfo> responseErrorInfoList)
	{
		this.predlagdogovorid = predlagdogovorid;
		this.predlagdogovorname = predlagdogovorname;
		this.predlagdogovorcomment = predlagdogovorcomment;
		this.predlagdogovorblock = predlagdogovorblock;
		this.ispredvar = ispredvar;
		this.estimCostList = estimCostList;
		this.coords = coords;
		this.nearestAutos = nearestAutos;
		this.responseErrorInfoList = responseErrorInfoList;
	}
}
