/*
 * Stores and reads versioned fields in an android.os.Parcel, framing each field as a 4-byte
 * length, a 4-byte field id and then the payload. On the write side, writeFieldHeader first calls
 * finishField to close the previous field, which seeks back and patches that field's length once
 * its payload is known. On the read side, hasField walks those headers forward from position until
 * it meets the requested id, leaving the Parcel just past that header so the next read call gets
 * the payload. createNested gives a child instance the same Parcel and caches, bounded to the
 * current field, for embedded objects.
 */
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import cache.LookupCache;

class ParcelVersionedParcel extends VersionedParcel {
    /**
     * Maps each written field id to the Parcel offset where its header starts, so finishField can
     * seek back to it; a repeated id overwrites the earlier offset.
     */
    private final SparseIntArray fieldOffsets = new SparseIntArray();
    /**
     * Id of the field being written; while it is -1 finishField does nothing.
     */
    private int currentField = -1;
    /**
     * Id from the last header hasField read; it is -1 before any header is read.
     */
    private int currentTag = -1;
    private final Parcel parcel;
    private final int startPosition;
    private final int endPosition;
    /**
     * Offset of the next unread header; it only moves forward, so fields can be found only in the
     * order hasField's scan reaches them.
     */
    private int position;
    private final String indent;

    ParcelVersionedParcel(Parcel parcel) {
        // A top-level instance spans from the Parcel's current position to its data size and gets
        // three new caches of its own.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new LookupCache(), new LookupCache(), new LookupCache());
    }

    @Override
    public byte[] readByteArray() {
        int length = parcel.readInt();
        // A negative length is the -1 that writeByteArray writes for a null array.
        if (length < 0) {
            return null;
        }
        byte[] bArr = new byte[length];
        // Parcel.readByteArray reads the inner length prefix written by Parcel.writeByteArray and
        // throws if it differs from bArr.length.
        parcel.readByteArray(bArr);
        return bArr;
    }

    @Override
    protected CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    protected void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, parcel, 0);
    }

    @Override
    public void writeFieldHeader(int i) {
        finishField();
        currentField = i;
        fieldOffsets.put(i, parcel.dataPosition());
        // The 0 is a placeholder that finishField overwrites with the field's real length.
        writeInt(0);
        writeInt(i);
    }

    // Writes the length of the current field back into its header.
    @Override
    public void finishField() {
        int i = currentField;
        if (i >= 0) {
            int size = fieldOffsets.get(i);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(size);
            // The length is counted from the header start, so it includes the 8 header bytes: a
            // header at 100 followed by one int ends at 112 and stores 12.
            parcel.writeInt(dataPosition - size);
            parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public void writeString(String str) {
        parcel.writeString(str);
    }

    @Override
    public Parcelable readParcelable() {
        return parcel.readParcelable(getClass().getClassLoader());
    }

    @Override
    protected VersionedParcel createNested() {
        Parcel parcel = this.parcel;
        int i = this.position;
        // If no header has been scanned yet the child may read up to this instance's end;
        // otherwise it stops at the end of the field just matched, such as 100 for a header at 40
        // with length 60.
        return new ParcelVersionedParcel(parcel, parcel.dataPosition(), i == startPosition ? endPosition : i, indent + "  ", readers, writers, parcelizers);
    }

    @Override
    public void writeByteArray(byte[] bArr) {
        if (bArr != null) {
            parcel.writeInt(bArr.length);
            parcel.writeByteArray(bArr);
            return;
        }
        parcel.writeInt(-1);
    }

    @Override
    public void writeTypeParcelable(Parcelable parcelable) {
        parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    // Skips forward through the field headers until the requested field id is reached.
    @Override
    public boolean hasField(int i) {
        while (true) {
            int i2 = this.position;
            if (i2 >= this.endPosition) {
                return this.currentTag == i;
            } else if (this.currentTag == i) {
                return true;
            } else {
                // Ids are compared as decimal strings, so 9 sorts after 10: with currentTag 9 and
                // i 10 the scan stops and returns false.
                if (String.valueOf(this.currentTag).compareTo(String.valueOf(i)) > 0) {
                    return false;
                }
                this.parcel.setDataPosition(i2);
                int readInt = this.parcel.readInt();
                this.currentTag = this.parcel.readInt();
                // The length includes the header, so position lands on the next header.
                this.position = i2 + readInt;
            }
        }
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public void writeBoolean(boolean z) {
        parcel.writeInt(z ? 1 : 0);
    }

    @Override
    public void writeInt(int i) {
        parcel.writeInt(i);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    private ParcelVersionedParcel(Parcel parcel, int i, int i2, String str, LookupCache simpleArrayMap, LookupCache simpleArrayMap2, LookupCache simpleArrayMap3) {
        super(simpleArrayMap, simpleArrayMap2, simpleArrayMap3);
        this.parcel = parcel;
        this.startPosition = i;
        this.endPosition = i2;
        this.position = i;
        this.indent = str;
    }
}
