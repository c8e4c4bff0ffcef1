/*
 * Immutable options value carrying an optional API name. Two keys are equal and hash alike when
 * their names match under Objects2, and toBundle exports the name under the "api" key.
 */
package app.connection;

import android.os.Bundle;
import com.google.android.gms.common.api.Api;

public class ApiKey implements Api.ApiOptions.Optional, Api.ApiOptions {
	public static final ApiKey defaultKey = builder().build();
	private final String apiName;

	ApiKey(String apiName, Builder apiKeyOptions) {
		super();
		this.apiName = apiName;
	}

	public static Builder builder() {
		return new Builder(null);
	}

	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		} else if (object instanceof ApiKey) {
			ApiKey apiKey = (ApiKey) object;
			return Objects2.equalsObjects(this.apiName, apiKey.apiName);
		} else {
			return false;
		}
	}

	public final int hashCode() {
		return Objects2.hashCodeOf(this.apiName);
	}

	public final Bundle toBundle() {
		Bundle bundle = new Bundle();
		// A null name is left out, so the Bundle then has no "api" entry at all.
		if (this.apiName != null) {
			bundle.putString("api", this.apiName);
		}
		return bundle;
	}

	public static class Builder {
		private String name;

		Builder(ApiKey token) {
		}

		public ApiKey build() {
			// Nothing in Builder assigns name, so every key built here, defaultKey included, has a
			// null name.
			return new ApiKey(this.name, null);
		}
	}
}
