/*
 * A single shared ValueSupplier whose get returns the result of ValueFactory.create. The private
 * constructor keeps INSTANCE the only instance.
 */
package app.model;

final class DefaultMetrics implements ValueSupplier {
   static final ValueSupplier INSTANCE = new DefaultMetrics();

   @Override
   public final Object get() {
      ValueHolder<Long> longValue = ValueHolders.longValue;
      return ValueFactory.create();
   }

   private DefaultMetrics() {
   }
}
