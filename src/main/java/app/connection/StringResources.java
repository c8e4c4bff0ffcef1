/*
 * Looks up string resources by name in the resource package that owns
 * ErrorResources.errorStringId, which the constructor resolves once.
 */
package app.connection;

import android.content.Context;
import android.content.res.Resources;
import play.availability.ErrorResources;

public class StringResources {
	private final Resources resources;
	private final String packageName;

	public StringResources(Context context) {
		Preconditions.checkNotNull(context);
		this.resources = context.getResources();
		this.packageName = this.resources.getResourcePackageName(ErrorResources.errorStringId);
	}

	public String getString(String name) {
		int identifier = this.resources.getIdentifier(name, "string", this.packageName);
		// getIdentifier returns 0 when no string of that name exists, and this method reports that
		// as null instead of calling getString.
		if (identifier == 0) {
			return null;
		}
		return this.resources.getString(identifier);
	}
}
