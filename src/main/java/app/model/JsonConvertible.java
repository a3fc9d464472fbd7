/*
 * Contract for objects that render themselves as a JSONObject.
 */
package app.model;

import org.json.JSONObject;

public interface JsonConvertible {
    JSONObject toJson(ExceptionUtils exceptionUtils);
}
