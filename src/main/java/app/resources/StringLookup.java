package app.resources;

/**
 * A source of configuration strings by key.
 */
interface StringLookup {
    String getString(String key, String defaultValue);
}
