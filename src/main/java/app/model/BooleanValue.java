/*
 * Wraps a single boolean as a script value: as a number it is 1 or 0, as text it is "true" or
 * "false", and it answers only a toString method call.
 */
package app.model;

public final class BooleanValue implements ScriptValue {
  private final boolean value;

  public BooleanValue(java.lang.Boolean x) {
    // A null Boolean becomes false instead of failing, so the wrapper always holds a definite
    // value.
    if (x == null) {
      this.value = false;
    } else {
      this.value = x.booleanValue();
    }
  }

  @Override
  public final Boolean asBoolean() {
    return Boolean.valueOf(value);
  }

  @Override
  public final Double asNumber() {
    // For example, true gives 1.0 and false gives 0.0.
    return Double.valueOf(value == true ? 1 : 0);
  }

  @Override
  public final String asString() {
    return Boolean.toString(value);
  }

  @Override
  public final java.util.Iterator<ScriptValue> iterate() {
    // A boolean cannot be iterated, so callers get null here rather than an iterator.
    return null;
  }

  @Override
  public final int hashCode() {
    return Boolean.valueOf(value).hashCode();
  }

  @Override
  public final boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof BooleanValue)) {
      return false;
    } else {
      BooleanValue that = (BooleanValue) o;
      // Equality depends only on the wrapped value, which keeps it consistent with hashCode.
      return this.value == that.value;
    }
  }

  @Override
  public final java.lang.String toString() {
    return String.valueOf(value);
  }

  @Override
  public final ScriptValue invokeMethod(java.lang.String member, Environment environment, java.util.List<ScriptValue> arguments) {
    if ("toString".equals(member)) {
      return new StringValue(Boolean.toString(value));
    } else {
      // For example, calling foo on true throws with the message "true.foo is not a function."
      String message = String.format("%s.%s is not a function.", Boolean.toString(this.value), member);
      throw new IllegalArgumentException(message);
    }
  }

  @Override
  public final ScriptValue copy() {
    return new BooleanValue(value);
  }
}
