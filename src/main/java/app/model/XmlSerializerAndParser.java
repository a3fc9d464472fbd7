/*
 * Message holding flags, a name and a list of DefaultSplitAssetLoader entries. Its behaviour comes
 * from dynamicMethod, which the base class calls with operation codes. A single default instance
 * is registered with the base class when the class loads.
 */
package app.model;

public final class XmlSerializerAndParser extends DdmHandleExit<XmlSerializerAndParser, StringParceledListSlice> {
    static final XmlSerializerAndParser DEFAULT_INSTANCE;
    private int flags;
    private java.lang.String name = "";
    private GestureLibraries<DefaultSplitAssetLoader> splitAssets = emptyList();

    private XmlSerializerAndParser() {
    }

    @Override
    protected final java.lang.Object dynamicMethod(int method, java.lang.Object arg1, java.lang.Object arg2) {
        // Codes 1 to 6 map to cases 0 to 5. Any other code, and code 2, return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The field-description strings here are empty. The only class given is the list's
                // element type.
                return write(DEFAULT_INSTANCE, "", new java.lang.Object[]{"", "", "", DefaultSplitAssetLoader.class});
            case 3:
                return new XmlSerializerAndParser();
            case 4:
                return new StringParceledListSlice(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        XmlSerializerAndParser defaultInstance = new XmlSerializerAndParser();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering at class load lets the base class look up the default instance by class.
        DdmHandleExit.registerDefaultInstance(XmlSerializerAndParser.class, defaultInstance);
    }

    public final java.lang.String getName() {
        return this.name;
    }

    public final java.util.List<DefaultSplitAssetLoader> getSplitAssets() {
        return this.splitAssets;
    }
}
