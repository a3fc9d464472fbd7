/*
 * An empty protobuf-style message with one shared default instance. The instance is registered
 * under its class when the class loads. dynamicMethod answers the base class's requests by method
 * code and returns null for any code it does not handle.
 */
package app.model;

// The info message an ActivityInfo holds; no file reads its fields.
public final class InstantAppInfo extends DdmHandleExit<InstantAppInfo, Object> {
    private static final InstantAppInfo DEFAULT_INSTANCE = new InstantAppInfo();

    static {
        registerDefaultInstance(InstantAppInfo.class, DEFAULT_INSTANCE);
    }

    private InstantAppInfo() {
    }

    @Override
    protected Object dynamicMethod(int method, Object arg1, Object arg2) {
        switch (method) {
            case 1:
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                // With no fields, the message info is built from an empty string and an empty
                // object array.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {});
            case NEW_MUTABLE_INSTANCE:
                // Each mutable request gets a new instance, never the shared default.
                return new InstantAppInfo();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static InstantAppInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
