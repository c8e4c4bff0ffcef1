/*
 * Defines a field-id API over raw reads and writes that subclasses supply. Each public write call
 * such as writeInt(value, id) writes a header for the id and then the raw value. Each read call
 * such as readInt(default, id) returns the raw value when hasField finds the id, and otherwise
 * returns the default. A nested ParcelizedObject is written as its parcelizer class name followed
 * by its fields in a createNested child. It is read back by loading that class by name and calling
 * its static read method through reflection. Three caches, passed down to nested children, keep
 * the looked-up classes and methods by name.
 */
package androidx.versionedparcelable;

import android.os.Parcelable;

import cache.LookupCache;
import parcel.ParcelizedObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class VersionedParcel {
    protected final LookupCache readers;
    protected final LookupCache writers;
    protected final LookupCache parcelizers;

    /**
     * The maps are kept by reference; ParcelVersionedParcel passes the same three to every nested
     * child, so lookups are shared across nesting levels.
     */
    public VersionedParcel(LookupCache readers, LookupCache writers, LookupCache parcelizers) {
        this.readers = readers;
        this.writers = writers;
        this.parcelizers = parcelizers;
    }

    /**
     * Writes the parcelizer's fully qualified name, which readVersionedParcelable later hands to
     * findReadMethod; a missing parcelizer becomes a RuntimeException naming the object's simple
     * class name.
     */
    private void writeClassName(ParcelizedObject versionedParcelable) {
        Class parcelizer;
        try {
            parcelizer = findParcelizerClass(versionedParcelable.getClass());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(versionedParcelable.getClass().getSimpleName() + " does not have a Parcelizer", e);
        }
        writeString(parcelizer.getName());
    }

    /**
     * Keyed by parcelizer class name: the class is loaded and initialized through
     * VersionedParcel's class loader and must declare read(VersionedParcel), which invokeReader
     * calls as a static method.
     */
    private Method findReadMethod(String s) throws ClassNotFoundException, NoSuchMethodException {
        Method m = (Method) readers.get(s);
        if (m == null) {
            System.currentTimeMillis();
            m = Class.forName(s, true, VersionedParcel.class.getClassLoader()).getDeclaredMethod("read", VersionedParcel.class);
            readers.put(s, m);
        }
        return m;
    }

    /**
     * Keyed by the object's class name, and the declared write method must take exactly the
     * object's runtime class and VersionedParcel.
     */
    private Method findWriteMethod(Class clazz) throws ClassNotFoundException, NoSuchMethodException {
        Method m = (Method) writers.get(clazz.getName());
        if (m == null) {
            Class parcelizer = findParcelizerClass(clazz);
            System.currentTimeMillis();
            m = parcelizer.getDeclaredMethod("write", new Class[]{clazz, VersionedParcel.class});
            writers.put(clazz.getName(), m);
        }
        return m;
    }

    /**
     * Derives the name from package and simple name, so class com.x.Foo gives com.x.FooParcelizer,
     * loaded without initialization through Foo's own class loader.
     */
    private Class findParcelizerClass(Class clazz) throws ClassNotFoundException {
        Class parcelizer = (Class) parcelizers.get(clazz.getName());
        if (parcelizer == null) {
            parcelizer = Class.forName(String.format("%s.%sParcelizer", new Object[]{clazz.getPackage().getName(), clazz.getSimpleName()}), false, clazz.getClassLoader());
            parcelizers.put(clazz.getName(), parcelizer);
        }
        return parcelizer;
    }

    /**
     * A null object is written as a null string, which readVersionedParcelable turns back into
     * null; otherwise the class name goes first so the reader knows which parcelizer to call, and
     * finishField on the child closes the child's own last field.
     */
    protected void writeVersionedParcelable(ParcelizedObject versionedParcelable) {
        if (versionedParcelable == null) {
            writeString(null);
            return;
        }
        writeClassName(versionedParcelable);
        VersionedParcel parcel = createNested();
        invokeWriter(versionedParcelable, parcel);
        parcel.finishField();
    }

    public boolean hasExtraData() {
        return false;
    }

    protected abstract boolean readBoolean();

    public void writeBoolean(boolean z, int i) {
        writeFieldHeader(i);
        writeBoolean(z);
    }

    protected abstract void writeBoolean(boolean z);

    /**
     * If the id is absent the default is returned, but hasField may already have skipped past
     * headers, so later lookups cannot go back to them.
     */
    public boolean readBoolean(boolean z, int i) {
        if (hasField(i)) {
            return readBoolean();
        }
        return z;
    }

    public void writeBooleanPair(boolean z, boolean z2) {
    }

    protected abstract byte[] readByteArray();

    public byte[] readByteArray(byte[] bArr, int i) {
        if (!hasField(i)) {
            return bArr;
        }
        return readByteArray();
    }

    public void writeByteArray(byte[] bArr, int i) {
        writeFieldHeader(i);
        writeByteArray(bArr);
    }

    protected abstract void writeByteArray(byte[] bArr);

    protected abstract CharSequence readCharSequence();

    protected abstract void writeCharSequence(CharSequence charSequence);

    public CharSequence readCharSequence(CharSequence charSequence, int i) {
        if (!hasField(i)) {
            return charSequence;
        }
        return readCharSequence();
    }

    public void writeCharSequence(CharSequence charSequence, int i) {
        writeFieldHeader(i);
        writeCharSequence(charSequence);
    }

    protected abstract int readInt();

    public void writeInt(int i, int i2) {
        writeFieldHeader(i2);
        writeInt(i);
    }

    protected abstract void writeInt(int i);

    /**
     * The default value comes first and the field id second, matching the value-then-id order of
     * writeInt(int, int).
     */
    public int readInt(int i, int i2) {
        return hasField(i2) ? readInt() : i;
    }

    protected abstract boolean hasField(int i);

    protected abstract String readString();

    public void writeString(String value, int fieldId) {
        writeFieldHeader(fieldId);
        writeString(value);
    }

    protected abstract void writeString(String str);

    protected abstract void writeFieldHeader(int i);

    protected abstract VersionedParcel createNested();

    public String readString(String string, int i) {
        return hasField(i) ? readString() : string;
    }

    protected ParcelizedObject readVersionedParcelable() {
        // This is the class name written by writeClassName, or null for a null object.
        String name = readString();
        if (name == null) {
            return null;
        }
        return invokeReader(name, createNested());
    }

    protected ParcelizedObject invokeReader(String str, VersionedParcel versionedParcel) {
        try {
            // invoke(null, ...) requires read to be static; a RuntimeException thrown inside it is
            // rethrown unwrapped, and any other reflective failure is wrapped in a
            // RuntimeException naming its type.
            return (ParcelizedObject) findReadMethod(str).invoke(null, new Object[]{versionedParcel});
        } catch (IllegalAccessException e) {
            throw new RuntimeException("VersionedParcel encountered IllegalAccessException", e);
        } catch (InvocationTargetException e2) {
            if (e2.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e2.getCause();
            }
            throw new RuntimeException("VersionedParcel encountered InvocationTargetException", e2);
        } catch (NoSuchMethodException e3) {
            throw new RuntimeException("VersionedParcel encountered NoSuchMethodException", e3);
        } catch (ClassNotFoundException e4) {
            throw new RuntimeException("VersionedParcel encountered ClassNotFoundException", e4);
        }
    }

    public ParcelizedObject readVersionedParcelable(ParcelizedObject versionedParcelable, int i) {
        if (!hasField(i)) {
            return versionedParcelable;
        }
        return readVersionedParcelable();
    }

    public void writeVersionedParcelable(ParcelizedObject versionedParcelable, int i) {
        writeFieldHeader(i);
        writeVersionedParcelable(versionedParcelable);
    }

    protected void invokeWriter(ParcelizedObject versionedParcelable, VersionedParcel versionedParcel) {
        try {
            // Calls the static write method with the object and the child parcel, handling errors
            // the same way as invokeReader.
            findWriteMethod(versionedParcelable.getClass()).invoke(null, new Object[]{versionedParcelable, versionedParcel});
        } catch (IllegalAccessException e) {
            throw new RuntimeException("VersionedParcel encountered IllegalAccessException", e);
        } catch (InvocationTargetException e2) {
            if (e2.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e2.getCause();
            }
            throw new RuntimeException("VersionedParcel encountered InvocationTargetException", e2);
        } catch (NoSuchMethodException e3) {
            throw new RuntimeException("VersionedParcel encountered NoSuchMethodException", e3);
        } catch (ClassNotFoundException e4) {
            throw new RuntimeException("VersionedParcel encountered ClassNotFoundException", e4);
        }
    }

    protected abstract Parcelable readParcelable();

    public Parcelable readParcelable(Parcelable parcelable, int i) {
        if (!hasField(i)) {
            return parcelable;
        }
        return readParcelable();
    }

    public void writeParcelable(Parcelable parcelable, int i) {
        writeFieldHeader(i);
        // In ParcelVersionedParcel this goes through Parcel.writeParcelable, which records the
        // object's class so readParcelable can recreate it.
        writeTypeParcelable(parcelable);
    }

    protected abstract void writeTypeParcelable(Parcelable parcelable);

    /**
     * Closes the field being written; writeVersionedParcelable calls it on each child, and the
     * outermost writer must also call it after its last field, or in ParcelVersionedParcel that
     * field keeps its placeholder length of 0.
     */
    protected abstract void finishField();
}
