package app.model;

// Resolves classes whose names are kept encoded in a table: length chars from offset, each xor'd with key.
public final class ClassResolver {
    private static final char[] names = {};

    private ClassResolver() {
    }

    public static Object resolve(int length, int offset, char key) throws ClassNotFoundException {
        char[] name = new char[length];
        synchronized (StringDecoderState.lock) {
            for (int i = 0; i < length; i++) {
                name[i] = (char) (names[offset + i] ^ key);
            }
        }
        return Class.forName(new String(name));
    }
}
