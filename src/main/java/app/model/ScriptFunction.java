package app.model;

import java.util.List;

/**
 * A function of the script language, called in an environment with its argument values.
 */
public abstract class ScriptFunction {
    public abstract ScriptValue invoke(Environment environment, List<ScriptValue> arguments);
}
