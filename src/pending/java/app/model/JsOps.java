/*
 * Shared helpers for script objects. keyIterator wraps a map's key set in a KeyIterator. invoke
 * first looks for an own member with the function's name and calls it when it is a JsObject.
 * Otherwise it falls back to a built-in hasOwnProperty, and any other name throws.
 */
package app.model;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class JsOps {

    public static Iterator<JsValue> keyIterator(Map<String, JsValue> members) {
        return new KeyIterator(members.keySet().iterator());
    }

    public static JsValue invoke(JsProperties instance, JsValue functionName, Scope callingScope, List<JsValue> params) {
        // An own member is checked before the built-in, so a member named hasOwnProperty shadows
        // it.
        if (instance.has(functionName.toText())) {
            JsValue function = instance.get(functionName.toText());
            if (function instanceof JsObject) {
                return ((JsObject) function).call(callingScope, params);
            } else {
                // A member that exists but is not a JsObject, such as a number, cannot be called.
                throw new IllegalArgumentException(String.format("%s is not a function", functionName.toText()));
            }
        } else if ("hasOwnProperty".equals(functionName.toText())) {
            Args.check("hasOwnProperty", 1, params);
            // The argument is resolved in the calling scope, and its text is tested as a member
            // name.
            if (instance.has(callingScope.get(params.get(0)).toText())) {
                return JsValue.TRUE;
            } else {
                return JsValue.FALSE;
            }
        } else {
            throw new IllegalArgumentException(String.format("Object has no function %s", functionName.toText()));
        }
    }
}
