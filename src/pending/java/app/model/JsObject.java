/*
 * Base for named script objects. Members live in a map keyed by name, and identity, hashing and
 * text all come from the object's name. A missing member reads as UNDEFINED, and putting null
 * deletes the member. invoke answers toString itself and hands any other key to JsOps.invoke,
 * which calls a member function through the abstract call.
 */
package app.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class JsObject implements JsValue, JsProperties {
    protected final Map<String, JsValue> members = new HashMap<>();
    protected final String name;

    public JsObject(String name) {
        this.name = name;
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final Boolean toBoolean() {
        return true;
    }

    @Override
    public JsValue copy() {
        // Returns the same instance, so copies share one member map. JsFunction overrides this to
        // build a distinct object.
        return this;
    }

    @Override
    public final JsValue get(String memberName) {
        // Because put never stores null, the containsKey test only separates absent members, which
        // read as UNDEFINED.
        return members.containsKey(memberName) ? members.get(memberName) : UNDEFINED;
    }

    @Override
    public final void put(String memberName, JsValue value) {
        // A null value deletes the member, so members never maps a key to null.
        if (value == null) {
            members.remove(memberName);
        } else {
            members.put(memberName, value);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof JsObject)) {
            return false;
        }

        JsObject client = (JsObject) obj;

        // Two objects with the same name are equal whatever their members. An object with a null
        // name equals only itself, through the identity check above.
        return name != null ? name.equals(client.name) : false;
    }

    public abstract JsValue call(Scope callingScope, List<JsValue> params);

    @Override
    public final JsValue invoke(String key, Scope callingScope, List<JsValue> params) {
        if ("toString".equals(key)) {
            return new JsString(name);
        }

        // Member functions and the hasOwnProperty fallback are resolved by JsOps against this
        // object's members.
        return JsOps.invoke(this, new JsString(key), callingScope, params);
    }

    @Override
    public final int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public final boolean has(String memberName) {
        return members.containsKey(memberName);
    }

    @Override
    public final Iterator<JsValue> iterator() {
        // Iteration yields the member keys, not their values.
        return JsOps.keyIterator(members);
    }

    @Override
    public final String toText() {
        return this.name;
    }

    public final String name() {
        return this.name;
    }

}
