/*
 * Reads fields from a Parcel in the header-and-size layout that ParcelWriter produces. Each field
 * starts with an int header whose low 16 bits are the field id and whose high 16 bits hold the
 * size, or all ones when the size follows as a separate int. readObjectHeader returns the object's
 * end position, which ensureAtEnd compares against once the fields are read, and skipUnknownField
 * moves past a field without decoding it.
 */
package parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public abstract class ParcelReader {
    public static int getFieldId(int id) {
        // Casting to char keeps the low 16 bits, so header 0x00040003 gives field id 3.
        return (char) id;
    }

    public static boolean readBoolean(Parcel parcel, int id) {
        ParcelReader.assertSize(parcel, id, 4);
        // Any non-zero int reads as true; ParcelWriter writes 1 or 0.
        return parcel.readInt() != 0;
    }

    public static Bundle readBundle(Parcel parcel, int id) {
        int n = readSize(parcel, id);
        int position = parcel.dataPosition();
        // A size of zero is how a nullable null field is written, so null is returned without
        // reading any payload.
        if (n == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        // Jumping to start plus size leaves the parcel at the field's end whatever the nested read
        // consumed; start 100 with size 24 resumes at 124.
        parcel.setDataPosition(position + n);
        return bundle;
    }

    public static Parcelable readParcelable(Parcel parcel, int id, Parcelable.Creator<?> creator) {
        int n = readSize(parcel, id);
        int position = parcel.dataPosition();
        if (n == 0) {
            return null;
        }
        Parcelable parcelable = (Parcelable)creator.createFromParcel(parcel);
        parcel.setDataPosition(position + n);
        return parcelable;
    }

    public static float readFloat(Parcel parcel, int id) {
        ParcelReader.assertSize(parcel, id, 4);
        return parcel.readFloat();
    }

    public static int readInt(Parcel parcel, int id) {
        ParcelReader.assertSize(parcel, id, 4);
        return parcel.readInt();
    }

    public static IBinder readStrongBinder(Parcel parcel, int id) {
        int n = readSize(parcel, id);
        int position = parcel.dataPosition();
        if (n == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(position + n);
        return binder;
    }

    public static ArrayList<String> readStringList(Parcel parcel, int id) {
        int n = readSize(parcel, id);
        int position = parcel.dataPosition();
        if (n == 0) {
            return null;
        }
        ArrayList<String> list = parcel.createStringArrayList();
        parcel.setDataPosition(position + n);
        return list;
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int n, Parcelable.Creator<T> creator) {
        int n2 = ParcelReader.readSize(parcel, n);
        int position = parcel.dataPosition();
        if (n2 == 0) {
            return null;
        }
        ArrayList<T> list = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(position + n2);
        return list;
    }

    public static String[] readStringArray(Parcel parcel, int id) {
        int n = readSize(parcel, id);
        int position = parcel.dataPosition();
        if (n == 0) {
            return null;
        }
        String[] stringArray = parcel.createStringArray();
        parcel.setDataPosition(position + n);
        return stringArray;
    }

    public static String readString(Parcel parcel, int id) {
        int n = ParcelReader.readSize(parcel, id);
        int position = parcel.dataPosition();
        if (n == 0) {
            return null;
        }
        String string = parcel.readString();
        parcel.setDataPosition(position + n);
        return string;
    }

    public static <T> T[] readTypedArray(Parcel parcel, int id, Parcelable.Creator<?> creator) {
        int n = readSize(parcel, id);
        int position = parcel.dataPosition();
        if (n == 0) {
            return null;
        }
        T[] tArray = (T[])parcel.createTypedArray(creator);
        parcel.setDataPosition(position + n);
        return tArray;
    }

    public static int[] readIntArray(Parcel parcel, int id) {
        int n = ParcelReader.readSize(parcel, id);
        int position = parcel.dataPosition();
        if (n == 0) {
            return null;
        }
        int[] intArray = parcel.createIntArray();
        parcel.setDataPosition(position + n);
        return intArray;
    }

    public static long readLong(Parcel parcel, int id) {
        ParcelReader.assertSize(parcel, id, 8);
        return parcel.readLong();
    }

    public static int readSize(Parcel parcel, int id) {
        // Small sizes are packed into the upper half of the header; otherwise the size follows it
        if ((id & 0xFFFF0000) != 0xFFFF0000) {
            // Header 0x00040003 gives size 4 from the header itself, while 0xFFFF0002 reads the
            // size from the next int.
            return (char) (id >> 16);
        }
        return parcel.readInt();
    }

    public static void skipUnknownField(Parcel parcel, int id) {
        int n = ParcelReader.readSize(parcel, id);
        // Skips the payload only; the header and any separate size int have already been consumed
        // at this point.
        parcel.setDataPosition(parcel.dataPosition() + n);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        // Any mismatch, short of the end or past it, throws; end is the value that
        // readObjectHeader returned.
        if (parcel.dataPosition() != end) {
            throw new ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
        }
    }

    public static int readObjectHeader(Parcel parcel) {
        int n = ParcelReader.readHeader(parcel);
        int n2 = ParcelReader.readSize(parcel, n);
        int position = parcel.dataPosition();
        // The id must equal the one ParcelWriter.writeHeader writes, otherwise the data is not an
        // object header.
        if (ParcelReader.getFieldId(n) != 20293) {
            String string = Integer.toHexString(n);
            throw new ParcelReadException(new StringBuilder(String.valueOf(string).length() + 35).append("Expected object header. Got 0x").append(string).toString(), parcel);
        }
        // End is measured from the position after the size, matching ParcelWriter's size, which
        // counts payload bytes only.
        int n3 = n2 + position;
        // A wrapped sum or a negative size puts end below start, and an end past dataSize means a
        // truncated parcel; both cases throw.
        if (n3 < position || n3 > parcel.dataSize()) {
            throw new ParcelReadException(new StringBuilder(54).append("Size read is invalid start=").append(position).append(" end=").append(n3).toString(), parcel);
        }
        return n3;
    }

    private static void assertSize(Parcel parcel, int n, int n2) {
        int n3 = ParcelReader.readSize(parcel, n);
        // Fixed-width fields must declare exactly 4 or 8 bytes; a 4-byte read of a header with
        // size 8 throws "Expected size 4 got 8".
        if (n3 != n2) {
            String string = Integer.toHexString(n3);
            throw new ParcelReadException(new StringBuilder(String.valueOf(string).length() + 46).append("Expected size ").append(n2).append(" got ").append(n3).append(" (0x").append(string).append(")").toString(), parcel);
        }
    }

    public static int readHeader(Parcel parcel) {
        // Reads only the raw header int; readSize decodes the size separately.
        return parcel.readInt();
    }

    public static class ParcelReadException
    extends RuntimeException {
        public ParcelReadException(String msg, Parcel parcel) {
            // The current position and total size of the parcel are appended to the message.
            super(msg + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

}
