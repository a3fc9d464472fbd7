/*
 * Gives every caller one shared ExecutorFactory, which starts as the default factory.
 */
package app.model;

public final class ExecutorFactoryHolder {
  private static final ExecutorFactory DEFAULT = new DefaultExecutorFactory();

  private static volatile ExecutorFactory factory = DEFAULT;

  public static ExecutorFactory getFactory() {
    return factory;
  }
}
