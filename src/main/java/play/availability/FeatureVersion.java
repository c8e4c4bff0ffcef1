/*
 * A parcelable name-and-version pair in which a version of -1 means unset. In that case getVersion
 * falls back to the separately stored int, and equals, hashCode, toString and the parcel all use
 * the resolved value. For example, new FeatureVersion("x", 5, -1) and new FeatureVersion("x", 5L)
 * both report version 5 and compare equal.
 */
package play.availability;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.Objects2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import parcel.ParcelWriter;

public class FeatureVersion extends AbstractSafeParcelable {

    public static final Parcelable.Creator<FeatureVersion> CREATOR = new FeatureVersionCreator();
    private final String name;
    private final int fallbackVersion;
    private final long version;

    public FeatureVersion(String name, int fallbackVersion, long version) {
        this.name = name;
        this.fallbackVersion = fallbackVersion;
        this.version = version;
    }

    public FeatureVersion(String name, long version) {
        this.name = name;
        this.version = version;
        // -1 marks the fallback as unset, so a version of -1 from this constructor resolves to -1.
        this.fallbackVersion = -1;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Names match when they are equal or both null. Versions are compared after the -1
        // fallback has been applied.
        return (obj instanceof FeatureVersion) && ((getName() != null && getName().equals(((FeatureVersion) obj).getName())) || (getName() == null && ((FeatureVersion) obj).getName() == null)) && getVersion() == ((FeatureVersion) obj).getVersion();
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects2.hashCodeOf(getName(), Long.valueOf(getVersion()));
    }

    public String getName() {
        return this.name;
    }

    @Override // java.lang.Object
    public final String toString() {
        Objects2.ToStringHelper helper = Objects2.toStringHelper(this);
        helper.add("name", getName());
        helper.add("version", Long.valueOf(getVersion()));
        return helper.toString();
    }

    public long getVersion() {
        long version = this.version;
        return version == -1 ? this.fallbackVersion : version;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Field 2 stores the raw fallback, and field 3 stores the resolved version. A reader
        // therefore sees the fallback in place of -1 whenever one was set.
        int iWriteHeader = ParcelWriter.writeHeader(parcel);
        ParcelWriter.writeString(parcel, 1, getName(), false);
        ParcelWriter.writeInt(parcel, 2, this.fallbackVersion);
        ParcelWriter.writeLong(parcel, 3, getVersion());
        ParcelWriter.finishObject(parcel, iWriteHeader);
    }
}
