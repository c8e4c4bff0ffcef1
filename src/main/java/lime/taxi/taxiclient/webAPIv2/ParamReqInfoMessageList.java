/*
 * Asks for one page of info messages for the caller named by the auth record, with a flag choosing
 * archived messages; built empty for Jackson or by the three-argument constructor.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReqInfoMessageList implements Serializable
{
	private ParamReqAuthRec authrec;
	private boolean archived;
	/**
	 * Defaults to 0 when not set; no range is checked here, so negative values pass through
	 * unchanged.
	 */
	private int page;


	public ParamReqInfoMessageList()
	{
	}

	public ParamReqAuthRec getAuthrec()
	{
		return authrec;
	}
	public int getPage()
	{
		return page;
	}

	public boolean isArchived()
	{
		return archived;
	}


	public void setArchived(boolean archived)
	{
		this.archived = archived;
	}

	public void setAuthrec(ParamReqAuthRec authrec)
	{
		this.authrec = authrec;
	}

	public void setPage(int page)
	{
		this.page = page;
	}


	@Override
	public String toString()
	{
		return "ParamReqInfoMessageList{" +
				"authrec=" + authrec +
				", archived=" + archived +
				", page=" + page +
				'}';
	}

	public ParamReqInfoMessageList(ParamReqAuthRec authrec, boolean archived, int page)
	{
		this.authrec = authrec;
		this.archived = archived;
		this.page = page;
	}
}
