package app.model;

/**
 * Resolves a hidden class by its table position, like ClassResolver.resolve.
 */
public final class DynamicClasses {
    public static Object load(int length, int offset, char key) throws ClassNotFoundException {
        return ClassResolver.resolve(length, offset, key);
    }
}
