package app.model;

/**
 * State of the string decoders of TermsFragment2, LauncherActivity3, AccountAlertAdapter and
 * IntentRouter: a lock, the seed and the index. Their tables are empty in the files.
 */
public final class ValueCallback {
    public static final Object write = new Object();
    public static int read;
    public static int RemoteActionCompatParcelizer;
    /** IntentRouter's decoder keeps its lock, seed and index apart, under these names. */
    public static final Object lock = new Object();
    public static int seed;
    public static int index;

    private ValueCallback() {
    }
}
