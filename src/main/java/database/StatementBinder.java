package database;

/**
 * Binds the arguments of a SQL statement by 1-based index. bindDouble takes the value first.
 */
public interface StatementBinder {
    void bindNull(int index);

    void bindBlob(int index, byte[] value);

    void bindDouble(double value, int index);

    void bindLong(int index, long value);

    void bindString(int index, String value);
}
