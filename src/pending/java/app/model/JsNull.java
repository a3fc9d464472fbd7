/*
 * Script null value. It converts to 0.0, false and "null", copies to the shared NULL constant, and
 * refuses every invoke by throwing IllegalStateException.
 */
package app.model;

import java.util.Iterator;
import java.util.List;

public final class JsNull implements JsValue {
    @Override
    public final Double toNumber() {
        return 0.0d;
    }

    @Override
    public final Boolean toBoolean() {
        return false;
    }

    @Override
    public final String toText() {
        return "null";
    }

    @Override
    public final JsValue copy() {
        return NULL;
    }

    @Override
    public final boolean equals(Object obj) {
        // Every JsNull instance equals every other one, which is why hashCode returns a single
        // constant.
        return obj == this || obj instanceof JsNull;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final JsValue invoke(String key, Scope callingScope, List<JsValue> params) {
        throw new IllegalStateException(String.format("null has no function %s", key));
    }

    @Override
    public final Iterator<JsValue> iterator() {
        // Returns null rather than an iterator, so a caller must check before looping over a null
        // value.
        return null;
    }

}
