package app.model;

final class ReadIntValueSupplier
    implements
        ValueSupplier
{
    @Override
    public final Object
    get
    ()
    {
        // Touches the long setting, then returns the value narrowed to int.
        Setting<Long> x= SettingHolder.longSetting;
        // The cast keeps only the low 32 bits, so values outside int range wrap, e.g. 2^32 + 5
        // gives 5.
        return  (int) SettingReader.readLongValue();

    }




    static final ValueSupplier
        INSTANCE = new ReadIntValueSupplier();

    private     ReadIntValueSupplier(){/* construct that does nothing*/}
}
