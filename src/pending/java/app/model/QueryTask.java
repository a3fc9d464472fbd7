/*
 * Callable that runs a storage query with three strings on the host's service. prepare is called
 * first, before getStorage.
 */
package app.model;

import java.util.concurrent.Callable;

final class QueryTask implements Callable {
   final String first;
   final String second;
   final String third;
   final ServiceHost debug;

   @Override
   public final Object call() {
      this.debug.service.prepare();
      return this.debug.service.getStorage().query(this.first, this.second, this.third);
   }

   QueryTask(ServiceHost host, String first, String second, String third) {
      this.debug = host;
      this.first = first;
      this.second = second;
      this.third = third;
   }
}
