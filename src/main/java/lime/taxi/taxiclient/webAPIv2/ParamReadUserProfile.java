/*
 * Carries a user's name, an email and whether that email still needs confirming, built either by
 * Jackson through the no-arg constructor and setters or in one step by the three-argument
 * constructor.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamReadUserProfile implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private String userName;
	private String email;
	/**
	 * Stays false when the JSON omits it or the no-arg constructor is used.
	 */
	private boolean needEmailConfirm;
	
	public ParamReadUserProfile(){}
	
	public String getEmail()
	{
		return email;
	}
	
	public String getUserName()
	{
		return userName;
	}
	
	public boolean isNeedEmailConfirm()
	{
		return needEmailConfirm;
	}
	
	public void setEmail(String email)
	{
		this.email = email;
	}
	
	public void setNeedEmailConfirm(boolean needEmailConfirm)
	{
		this.needEmailConfirm = needEmailConfirm;
	}
	
	public void setUserName(String userName)
	{
		this.userName = userName;
	}
	
	@Override
	public String toString()
	{
		// Name and email are printed without quotes, so a null value shows as the bare word null.
		return "ReadUserProfile{" +
			"userName=" + userName +
			", email=" + email +
			", needEmailConfirm=" + needEmailConfirm +
			'}';
	}
	
	public ParamReadUserProfile(String userName, String email, boolean needEmailConfirm){
		this.userName = userName;
		this.email = email;
		this.needEmailConfirm = needEmailConfirm;
	}
}
