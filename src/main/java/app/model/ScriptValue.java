package app.model;

/**
 * A value of the script language: its conversions, its members and a copy.
 */
public interface ScriptValue {
    Boolean asBoolean();

    Double asNumber();

    String asString();

    java.util.Iterator<ScriptValue> iterate();

    ScriptValue invokeMethod(String member, Environment environment, java.util.List<ScriptValue> arguments);

    ScriptValue copy();
}
