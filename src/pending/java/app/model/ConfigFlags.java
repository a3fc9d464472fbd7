/*
 * Exposes one shared ConfigFlagValues through static getters. Each getter reads the delegate again
 * through the wrapped supplier on every call. The supplier starts from a ConfigFlagValuesImpl.
 */
package app.model;

public final class ConfigFlags implements ValueSupplier {
   private static final ConfigFlags INSTANCE = new ConfigFlags();
   private final ValueSupplier<ConfigFlagValues> holder;

   public ConfigFlags() {
      ValueSupplier supplier = SupplierUtil.of(new ConfigFlagValuesImpl());
      this.holder = SupplierUtil.wrap(supplier);
   }

   public static boolean isEnabled() {
      return INSTANCE.getDelegate().booleanValue();
   }

   public static long getFirstLong() {
      return INSTANCE.getDelegate().firstLongValue();
   }

   public static long getSecondLong() {
      return INSTANCE.getDelegate().secondLongValue();
   }

   public static double getDouble() {
      return INSTANCE.getDelegate().doubleValue();
   }

   public static String getText() {
      return INSTANCE.getDelegate().stringValue();
   }

   /**
    * get() returns the same object, so this instance can be used wherever a ValueSupplier is
    * expected.
    */
   public final ConfigFlagValues getDelegate() {
      return this.holder.get();
   }

   @Override
   public final Object get() {
      return this.getDelegate();
   }
}
