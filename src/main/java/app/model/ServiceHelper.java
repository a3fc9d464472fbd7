/*
 * An eager singleton: getInstance returns the one instance built when the class loads.
 */
package app.model;

public final class ServiceHelper {
    private static final ServiceHelper INSTANCE = new ServiceHelper();

    private ServiceHelper() {
    }

    public static ServiceHelper getInstance() {
        return INSTANCE;
    }
}
