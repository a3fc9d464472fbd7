/*
 * Binds a value to a fixed name inside a new child of the parent environment and returns that
 * child, so the definition is made in the child.
 */
package app.model;

final class ServiceInfoProvider implements ValueBinder {
  private final Environment parent;
  private final java.lang.String name;

  ServiceInfoProvider(
      Environment parent,
      java.lang.String name) {
    this.parent = parent;
    this.name = name;
  }

  @Override
  public final Environment bind(ScriptValue value) {
    Environment newInfo = parent.createChild();
    newInfo.define(name, value);
    return newInfo;
  }
}
