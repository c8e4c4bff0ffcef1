package db;

/**
 * A query text with the arguments it binds to a statement.
 */
public interface Bindable {

    void bind(SqlStatement statement);

    String getQuery();
}
