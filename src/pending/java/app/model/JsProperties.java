/*
 * Contract for reading, writing and testing script properties by name.
 */
package app.model;

public interface JsProperties {
    JsValue get(String name);

    void put(String name, JsValue value);

    boolean has(String name);
}
