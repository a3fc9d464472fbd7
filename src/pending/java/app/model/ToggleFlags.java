/*
 * Static access to one shared ToggleFlagValues, built from a ToggleFlagValuesImpl wrapped by
 * SupplierUtil.
 */
package app.model;

public final class ToggleFlags implements ValueSupplier {
   private static final ToggleFlags INSTANCE = new ToggleFlags();
   private final ValueSupplier<ToggleFlagValues> holder;

   public ToggleFlags() {
      ValueSupplier supplier = SupplierUtil.of(new ToggleFlagValuesImpl());
      this.holder = SupplierUtil.wrap(supplier);
   }

   /**
    * Reads value() through getReference on every call, without caching the result.
    */
   public static boolean isEnabled() {
      return INSTANCE.getReference().value();
   }

   public final ToggleFlagValues getReference() {
      return this.holder.get();
   }

   @Override
   public final Object get() {
      return this.getReference();
   }
}
