/*
 * Reads the holder's value only when call runs, wrapping it in a new Wrapper each time.
 */
package app;

import java.util.concurrent.Callable;

final class ValueSupplier implements Callable<Object> {
   private final Holder holder;

   ValueSupplier(Holder holder) {
      this.holder = holder;
   }

   @Override
   public final Object call() {
      return new Wrapper(this.holder.value);
   }
}
