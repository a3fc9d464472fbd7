package app.model;

/**
 * Resolves a hidden class by its table position, like ClassResolver.resolve.
 */
public final class HiddenClassLoader {
    public static Object loadClass(int length, int offset, char key) throws ClassNotFoundException {
        return ClassResolver.resolve(length, offset, key);
    }
}
