/*
 * Reports the outcome of binding a payment card as a success code plus an optional error message,
 * exposed as public fields that Jackson reads directly.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespPayCardBind implements Serializable {
	private static final long serialVersionUID = 1L;
	public final static int SUCCESCODE_SUCCESS = 0;
	public final static int SUCCESCODE_ERROR = 2;

	/**
	 * Defaults to SUCCESCODE_ERROR (2), so a response without this field reads as a failure, not a
	 * success.
	 */
	public int success = SUCCESCODE_ERROR;
	public String errorMessage;
	
	
	public ParamRespPayCardBind(int success, String errorMessage) {
		super();
		this.success = success;
		this.errorMessage = errorMessage;
	}


	public ParamRespPayCardBind() {
		super();
	}
	
	
}
