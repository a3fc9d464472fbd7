package app.model;

final class
        ReadValueSupplier
    implements
        ValueSupplier
{
    @Override
    public final Object
    get
    (
    ) {

        // Touches the long setting before the value is read.
        Setting<Long> x = SettingHolder.longSetting;
        return SettingReader.readValue();

    }



    /**
     * Shared stateless instance. The private constructor keeps it the only one.
     */
    static final ValueSupplier
        INSTANCE = new ReadValueSupplier();



    private ReadValueSupplier(){}
}
