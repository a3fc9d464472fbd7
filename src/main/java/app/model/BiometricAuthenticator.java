/*
 * Holds two TriggerEventListener instances that are built once when the class is initialized: a
 * plain default one, and one created by reflection from a protobuf class that may be absent. So
 * getDefaultListener never returns null, while getReflectedListener can.
 */
package app.model;

final class BiometricAuthenticator {
    private static final TriggerEventListener reflectedListener = uncheckedGetFullListener();
    private static final TriggerEventListener defaultListener = new TriggerEventListener();

    static TriggerEventListener getDefaultListener() {
        return defaultListener;
    }

    static TriggerEventListener getReflectedListener() {
        return reflectedListener;
    }

    // Null when the class cannot be loaded or instantiated.
    private static TriggerEventListener uncheckedGetFullListener() {
        try {
            Class<?> messageSchemaClass = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
            // A failed cast to TriggerEventListener throws ClassCastException, which the catch
            // below also handles, so that case yields null too.
            return (TriggerEventListener) messageSchemaClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
