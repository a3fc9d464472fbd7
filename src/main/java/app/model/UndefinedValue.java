/*
 * Every instance behaves alike: copy returns the same object, all instances are equal with hash 1,
 * iterate gives null, and calling any member throws IllegalStateException naming that member.
 */
package app.model;

import java.util.Iterator;
import java.util.List;

/**
 * The script value undefined: NaN as a number, false as a boolean, "undefined" as text.
 */
public final class UndefinedValue implements ScriptValue {
    @Override
    public final Boolean asBoolean() {
        return false;
    }

    @Override
    public final Double asNumber() {
        return Double.NaN;
    }

    @Override
    public final String asString() {
        return "undefined";
    }

    @Override
    public final Iterator<ScriptValue> iterate() {
        return null;
    }

    @Override
    public final ScriptValue invokeMethod(String member, Environment environment, List<ScriptValue> arguments) {
        throw new IllegalStateException(String.format("undefined has no function %s", member));
    }

    @Override
    public final ScriptValue copy() {
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof UndefinedValue;
    }

    @Override
    public final int hashCode() {
        return 1;
    }
}
