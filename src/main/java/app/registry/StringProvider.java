/*
 * Contract for looking up a string by key, with a caller-supplied default value passed alongside.
 */
package app.registry;

public interface StringProvider {

    String getString(String key, String defaultVal);
}
