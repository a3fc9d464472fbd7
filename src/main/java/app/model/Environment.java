package app.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A scope of the script language: the names defined in it, inside its parent scope.
 */
public final class Environment {
    private final Environment parent;
    private final Map<String, ScriptValue> values = new HashMap<>();

    public Environment(Environment parent) {
        this.parent = parent;
    }

    public Environment createChild() {
        return new Environment(this);
    }

    public void define(String name, ScriptValue value) {
        values.put(name, value);
    }
}
