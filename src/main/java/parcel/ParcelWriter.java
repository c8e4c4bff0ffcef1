/*
 * Writes fields into a Parcel in the header-and-size layout that ParcelReader reads. Fixed-width
 * values get a single header int with the size in its high half. Variable values get a header with
 * the high half all ones, then a placeholder size int, then the payload, after which
 * appendSizeHeader backfills the placeholder with the payload length. A whole object is bracketed
 * by writeHeader, whose return value must be passed to finishObject after the last field.
 */
package parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public abstract class ParcelWriter {
    private static void writeFieldHeader(
            Parcel parcel,
            int id,
            int typeHeader
    ) {
        // Id 3 with size 4 gives 0x00040003; a size of 0 marks a null field.
        parcel.writeInt(id | typeHeader << 16);
    }

    public static void writeIntArray(
            Parcel parcel,
            int id,
            int[] values,
            boolean nullable
    ) {
        // With nullable false a null value writes nothing, so the field is absent; with nullable
        // true a zero-size header is written, and ParcelReader returns null for it.
        if (values == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, id, 0);
            }
        } else {
            // position is the payload start, just past the placeholder size int.
            int position = ParcelWriter.writeSizeHeader(parcel, id);
            parcel.writeIntArray(values);
            appendSizeHeader(parcel, position);
        }
    }

    public static void writeFloat(
            Parcel out,
            int id,
            float value
    ) {
        // Float and int fields declare size 4 and long fields size 8, which
        // ParcelReader.assertSize checks on read.
        ParcelWriter.writeFieldHeader(out, id, 4);
        out.writeFloat(value);
    }

    public static void writeStrongBinder(
            Parcel parcel,
            int id,
            IBinder binder,
            boolean nullable
    ) {
        if (binder == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, id, 0);
            }
        } else {
            int position = writeSizeHeader(parcel, id);
            parcel.writeStrongBinder(binder);
            appendSizeHeader(parcel, position);
        }
    }

    public static void writeBundle(
            Parcel parcel,
            int id,
            Bundle bundle,
            boolean nullable
    ) {
        if (bundle == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, id, 0);
            }
        } else {
            int position = ParcelWriter.writeSizeHeader(parcel, id);
            parcel.writeBundle(bundle);
            appendSizeHeader(parcel, position);
        }
    }

    public static void writeLong(
            Parcel parcel,
            int id,
            long value
    ) {
        ParcelWriter.writeFieldHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeBoolean(
            Parcel statics,
            int id,
            boolean value
    ) {
        ParcelWriter.writeFieldHeader(statics, id, 4);
        // Stored as the int 1 or 0 under a 4-byte header.
        statics.writeInt(value ? 1 : 0);
    }

    public static void writeString(
            Parcel statics,
            int id,
            String values,
            boolean nullable
    ) {
        if (values == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(statics, id, 0);
            }
        } else {
            int position = writeSizeHeader(statics, id);
            statics.writeString(values);
            appendSizeHeader(statics, position);
        }
    }

    public static void writeStringArray(
            Parcel parcel,
            int id,
            String[] values,
            boolean nullable
    ) {
        if (values == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, id, 0);
            }
        } else {
            int position = writeSizeHeader(parcel, id);
            parcel.writeStringArray(values);
            appendSizeHeader(parcel, position);
        }
    }

    public static void writeTypedList(
            Parcel parcel,
            int id,
            List values,
            boolean nullable
    ) {
        if (values == null) {
            if (nullable) {
                ParcelWriter.writeFieldHeader(parcel, id, 0);
            }
        } else {
            int position = writeSizeHeader(parcel, id);
            // The element count comes first, then each element as 0 for null or as a
            // length-prefixed nested parcelable.
            int number = values.size();
            parcel.writeInt(number);

            for (int i = 0; i < number; ++i) {
                Parcelable parcelable = (Parcelable) values.get(i);
                if (parcelable == null) {
                    parcel.writeInt(0);
                } else {
                    // List elements are written with flags 0, while writeParcelableArray passes
                    // its flags on.
                    writeNestedParcelable(parcel, parcelable, 0);
                }
            }
            appendSizeHeader(parcel, position);
        }
    }

    public static void writeParcelableArray(
            Parcel parcel,
            int id,
            Parcelable[] values,
            int flags,
            boolean nullable
    ) {
        if (values == null) {
            if (nullable) {
                writeFieldHeader(parcel, id, 0);
            }
        } else {
            int position = ParcelWriter.writeSizeHeader(parcel, id);
            int number = values.length;
            parcel.writeInt(number);
            for (int i = 0; i < number; ++i) {
                Object value = values[i];
                if (value == null) {
                    parcel.writeInt(0);
                    continue;
                }

                writeNestedParcelable(parcel, (Parcelable) value, flags);
            }
            appendSizeHeader(parcel, position);
        }
    }

    public static void writeInt(
            Parcel parcel,
            int id,
            int value
    ) {
        ParcelWriter.writeFieldHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static int writeHeader(Parcel parcel) {
        // Object headers use the same size layout under a fixed id that readObjectHeader checks.
        return writeSizeHeader(parcel, 20293);
    }

    public static void writeStringList(
            Parcel parcel,
            int id,
            List<String> values,
            boolean nullable
    ) {
        if (values == null) {
            if (nullable) {
                writeFieldHeader(parcel, id, 0);
            }
        } else {
            int position = ParcelWriter.writeSizeHeader(parcel, id);
            parcel.writeStringList(values);
            appendSizeHeader(parcel, position);
        }
    }

    public static void writeParcelable(
            Parcel parcel,
            int id,
            Parcelable values,
            int flags,
            boolean nullable
    ) {
        if (values == null) {
            if (nullable) {
                writeFieldHeader(parcel, id, 0);
            }
        } else {
            int position = writeSizeHeader(parcel, id);
            // Unlike list and array elements, a single parcelable gets no length prefix of its
            // own; the field size covers it.
            values.writeToParcel(parcel, flags);
            appendSizeHeader(parcel, position);
        }
    }

    public static void finishObject(Parcel parcel, int id) {
        // The argument is the position that writeHeader returned, so the object's size covers
        // every field written since then.
        ParcelWriter.appendSizeHeader(parcel, id);
    }

    private static int writeSizeHeader(Parcel parcel, int id) {
        // Setting the high half to all ones tells readSize that the size is in the next int.
        int fieldId = id | 0xFFFF0000;
        parcel.writeInt(fieldId);
        int result = 0;
        // Placeholder, overwritten by appendSizeHeader once the payload length is known.
        parcel.writeInt(result);
        result = parcel.dataPosition();

        return result;
    }

    private static void appendSizeHeader(Parcel parcel, int id) {
        // Go back and seek the first slot until current position and write into it content size
        int currentPosition = parcel.dataPosition();
        // The size int sits four bytes before the payload start; with start 108 and current
        // position 140, it writes 32 at 104.
        parcel.setDataPosition(id - 4);
        parcel.writeInt(currentPosition - id); // Write into the frame size header
        // Restoring the position lets later writes append after the payload instead of overwriting
        // it.
        parcel.setDataPosition(currentPosition); // Return to position after
    }

    private static void writeNestedParcelable(Parcel parcel, Parcelable values, int flags) {
        int initialSizePosition = parcel.dataPosition();
        // Placeholder 1, overwritten below with the element's byte length.
        parcel.writeInt(1);
        int startPosition = parcel.dataPosition();
        values.writeToParcel(parcel, flags);
        int size = parcel.dataPosition();
        parcel.setDataPosition(initialSizePosition);
        // With the slot at 200 and a payload from 204 to 236, this stores 32 at 200, and writing
        // then continues at 236.
        parcel.writeInt(size - startPosition);
        parcel.setDataPosition(size);
    }
}
