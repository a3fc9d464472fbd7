package app.model;

// Resolves classes by their encoded names, as ClassResolver does.
public final class WebSettings {
    private WebSettings() {
    }

    public static Object write(int length, int offset, char key) throws ClassNotFoundException {
        return ClassResolver.resolve(length, offset, key);
    }
}
