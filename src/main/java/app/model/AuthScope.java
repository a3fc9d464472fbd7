/*
 * Three scopes, each carrying its own name as its string value.
 */
package app.model;

public enum AuthScope {

    USER("USER"),

    APP("APP"),

    SERVER("SERVER");

    public final String value;

    AuthScope(String value) {
        this.value = value;
    }
}
