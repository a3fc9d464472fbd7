package app.model;

/**
 * Resolves a hidden class by its table position, like ClassResolver.resolve.
 */
public final class HiddenClasses {
    public static Object get(int length, int offset, char key) throws ClassNotFoundException {
        return ClassResolver.resolve(length, offset, key);
    }

    public static Object load(int length, int offset, char key) throws ClassNotFoundException {
        return ClassResolver.resolve(length, offset, key);
    }

    public static Object resolve(int length, int offset, char key) throws ClassNotFoundException {
        return ClassResolver.resolve(length, offset, key);
    }
}
