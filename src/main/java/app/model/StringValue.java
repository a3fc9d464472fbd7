package app.model;

/**
 * A string of the script language. Like BooleanValue, it can be converted and copied, and
 * toString is its only callable member.
 */
public final class StringValue implements ScriptValue {
  private final String value;

  public StringValue(String value) {
    this.value = value;
  }

  @Override
  public final Boolean asBoolean() {
    return Boolean.valueOf(!value.isEmpty());
  }

  @Override
  public final Double asNumber() {
    // The empty string converts to 0.0, text that is no number to NaN.
    if (value.isEmpty()) {
      return Double.valueOf(0);
    }
    try {
      return Double.valueOf(value);
    } catch (NumberFormatException e) {
      return Double.valueOf(Double.NaN);
    }
  }

  @Override
  public final String asString() {
    return value;
  }

  @Override
  public final java.util.Iterator<ScriptValue> iterate() {
    return null;
  }

  @Override
  public final ScriptValue invokeMethod(String member, Environment environment, java.util.List<ScriptValue> arguments) {
    if ("toString".equals(member)) {
      return new StringValue(value);
    }
    throw new IllegalArgumentException(String.format("%s.%s is not a function.", value, member));
  }

  @Override
  public final ScriptValue copy() {
    return new StringValue(value);
  }

  @Override
  public final int hashCode() {
    return value.hashCode();
  }

  @Override
  public final boolean equals(Object o) {
    return this == o || o instanceof StringValue && value.equals(((StringValue) o).value);
  }

  @Override
  public final String toString() {
    return value;
  }
}
