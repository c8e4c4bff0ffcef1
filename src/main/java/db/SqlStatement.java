package db;

/**
 * A statement whose 1-based arguments can be bound.
 */
public interface SqlStatement {

    void bindNull(int index);

    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindString(int index, String value);
}
