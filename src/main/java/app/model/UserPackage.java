/*
 * Holds only static fields and no methods: one final Object, nine mutable ints and three mutable
 * chars, each with one value for the whole class loader.
 */
package app.model;

public final class UserPackage {
    public static final Object Keep = new Object();
    public static int read;
    public static char write;
    public static int IconCompatParcelizer;
    public static char RemoteActionCompatParcelizer;
    public static int position;
    public static int secondColumn;
    public static int setHasDecor;
    public static int ComponentActivity$2;
    public static int ComponentActivity$3;
    public static int firstColumn;
    public static char nextChar;
    public static int secondRow;
}
