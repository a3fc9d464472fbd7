/*
 * Stateless singleton ValueSupplier that returns SettingReader's default value; the private
 * constructor keeps INSTANCE the only instance.
 */
package app.model;

final class
        ReadDefaultValueSupplier
    implements
        ValueSupplier
{
    @Override
    public  final Object
    get
    ()
    {
        // Touches the long setting before the value is read.
        Setting<Long> x= SettingHolder.longSetting;

        // SettingHolder's static initialization has already run by this point, because of the
        // field read above.
        final Object

            payload = SettingReader.readDefaultValue();


        return  payload;
    }

    static final ValueSupplier
        INSTANCE = new ReadDefaultValueSupplier();

    private ReadDefaultValueSupplier(){}
}
