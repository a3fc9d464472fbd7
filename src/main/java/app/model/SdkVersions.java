/*
 * Flag computed once at class load, true on API level 27 or later.
 */
package app.model;

public interface SdkVersions {
    public static final boolean isAtLeastApi27 = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1);
}
