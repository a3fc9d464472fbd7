/*
 * Declares a message type whose field list is an empty object array. One default instance is
 * registered with the message runtime when the class loads, and dynamicMethod answers the
 * runtime's numbered requests: 1 gives the byte 1, a mutable-instance request gives a fresh
 * object, 6 gives the default, and any other number gives null.
 */
package app.model;

public final class ChangedPackages extends ProtoMessage<ChangedPackages, Object> {
    static final ChangedPackages DEFAULT_INSTANCE = new ChangedPackages();

    static {
        registerDefaultInstance(ChangedPackages.class, DEFAULT_INSTANCE);
    }

    private ChangedPackages() {
    }

    @Override
    protected Object dynamicMethod(int method, Object arg1, Object arg2) {
        switch (method) {
            case 1:
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {});
            case NEW_MUTABLE_INSTANCE:
                return new ChangedPackages();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ChangedPackages getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
