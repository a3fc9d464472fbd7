/*
 * Implements a script-level require function that returns an API implementation by name. It
 * evaluates its single argument to a string and returns a cached implementation when one exists.
 * Otherwise it builds one through the registry's factory for that name. Names with no factory
 * yield UNDEFINED and are not cached.
 */
package app.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class RequireFunction extends NativeFunction {
    final Map<String, NativeFunction> apis = new HashMap<>();
    private final ApiRegistry registry;

    public RequireFunction(ApiRegistry registry) {
        super("require");
        this.registry = registry;
    }

    @Override
    public final ScriptValue call(ScriptContext context, List<ScriptValue> args) {
        ArgumentChecks.requireCount("require", 1, args);
        String name = context.evaluate(args.get(0)).stringValue();
        if (apis.containsKey(name)) {
            return apis.get(name);
        }
        ApiRegistry registry = this.registry;
        ScriptValue value;
        if (registry.factories.containsKey(name)) {
            Callable<? extends NativeFunction> factory = registry.factories.get(name);
            try {
                value = factory.call();
            } catch (Exception e) {
                // A failing factory becomes an IllegalStateException whose message ends with the
                // name. For example, the name "http" gives "Failed to create API implementation:
                // http".
                String nameText = String.valueOf(name);
                String message = nameText.length() != 0 ? "Failed to create API implementation: ".concat(nameText)
                        : new String("Failed to create API implementation: ");
                throw new IllegalStateException(message);
            }
        } else {
            value = ScriptValue.UNDEFINED;
        }
        // created implementations are cached for later lookups
        if (value instanceof NativeFunction) {
            apis.put(name, (NativeFunction) value);
        }
        return value;
    }
}
