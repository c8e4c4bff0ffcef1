/*
 * Wraps the user profile that a preferences request returns, exposed through one getter and
 * setter.
 */
package lime.taxi.taxiclient.webAPIv2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParamRespUserPrefs implements Serializable {
	private static final long serialVersionUID = 1L;
	private ParamReadUserProfile userProfile;

	public ParamReadUserProfile getUserProfile() {
		return userProfile;
	}

	public void setUserProfile(ParamReadUserProfile userProfile) {
		this.userProfile = userProfile;
	}

	@Override
	public String toString() {
		return "ParamRespUserPrefs{" +
				"userProfile=" + userProfile +
				'}';
	}

	public ParamRespUserPrefs(ParamReadUserProfile userProfile) {
		super();
		this.userProfile = userProfile;
	}

	/**
	 * Jackson uses this constructor to create the object and then fills in the profile through the
	 * setter.
	 */
	public ParamRespUserPrefs() {
		super();
	}
}
