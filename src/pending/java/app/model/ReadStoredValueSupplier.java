package app.model;

final class
        ReadStoredValueSupplier
    implements
            ValueSupplier
{
    @Override
    public final Object
    get
    ()
    {
        // Touches the long setting before the value is read.
        Setting<Long> x=

                SettingHolder.longSetting
        ;
        final Object
            payload = SettingReader.readStoredValue();
        return  payload;
    }


    /**
     * The only instance, since the constructor is private. The class holds no state, so callers
     * can share it.
     */
    static final ValueSupplier
        INSTANCE = new ReadStoredValueSupplier();

    // private constructor the Singleton.
    private ReadStoredValueSupplier(){}
}
