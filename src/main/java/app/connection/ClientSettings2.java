/*
 * Immutable settings record of a version, two flags, a timeout and a retry count that crosses
 * processes as a safe parcel. writeToParcel emits each field under ids 1 to 5, and
 * ClientSettingsCreator, held in CREATOR, reads the same ids back into a new instance.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import parcel.ParcelWriter;

public class ClientSettings2 extends AbstractSafeParcelable {
	public static final Parcelable.Creator<ClientSettings2> CREATOR = new ClientSettingsCreator();
	private final int version;
	private final boolean enabled;
	private final boolean verbose;
	private final int timeout;
	private final int retries;

	public ClientSettings2(int version, boolean enabled, boolean verbose, int timeout, int retries) {
		this.version = version;
		this.enabled = enabled;
		this.verbose = verbose;
		this.timeout = timeout;
		this.retries = retries;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public boolean isVerbose() {
		return this.verbose;
	}

	public int getVersion() {
		return this.version;
	}

	public int getTimeout() {
		return this.timeout;
	}

	public int getRetries() {
		return this.retries;
	}

	/**
	 * writeHeader's return value is passed to finishObject once every field is written, which
	 * closes the object. The field ids must stay in step with ClientSettingsCreator, which sends
	 * any id it does not know to skipUnknownField.
	 */
	public final void writeToParcel(Parcel parcel, int i) {
		int header = ParcelWriter.writeHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, this.getVersion());
		ParcelWriter.writeBoolean(parcel, 2, this.isEnabled());
		ParcelWriter.writeBoolean(parcel, 3, this.isVerbose());
		ParcelWriter.writeInt(parcel, 4, this.getTimeout());
		ParcelWriter.writeInt(parcel, 5, this.getRetries());
		ParcelWriter.finishObject(parcel, header);
	}
}
