package app;

/**
 * A way to log in that the server allows for the user.
 */
public enum LoginMethod {
    VINGERAFDRUK
}
