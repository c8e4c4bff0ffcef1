/*
 * Returns the result of a registration request as a success flag, a message and an authentication
 * token. Jackson names the properties after the accessors, so the token maps to "authToken", not
 * to the field name.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespRegister implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * A missing JSON value leaves this false, so an incomplete response counts as unsuccessful.
	 */
	boolean success = false;
	String msg;
	String auth_token;
	
	public String getAuthToken() {
		return auth_token;
	}
	public String getMsg() {
		return msg;
	}
	public boolean isSuccess() {
		return success;
	}
	public void setAuthToken(String auth_token) {
		this.auth_token = auth_token;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	
	@Override
	public String toString() {
		// The token is replaced by <hidden> so that logging this object does not print the
		// credential.
		return "ParamRespRegister [success=" + success + ", msg=" + msg + ", auth_token=<hidden>]";
	}
	
	public ParamRespRegister(boolean success, String msg, String auth_token) {
		super();
		this.success = success;
		this.msg = msg;
		this.auth_token = auth_token;
	}
	public ParamRespRegister() {
		super();
	}
}
