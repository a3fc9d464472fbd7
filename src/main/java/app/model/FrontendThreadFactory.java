/*
 * ThreadFactory that builds each thread with the JVM default factory, then gives every thread the
 * same fixed name, ScionFrontendApi.
 */
package app.model;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

final class FrontendThreadFactory
  implements ThreadFactory
{
  private final ThreadFactory delegate;

  FrontendThreadFactory(FrontendApi api)
  {
    delegate = Executors.defaultThreadFactory();
  }

  @Override
  public final Thread newThread(Runnable runnable)
  {
    Thread thread = delegate.newThread(runnable);
    thread.setName("ScionFrontendApi");
    return thread;
  }
}
