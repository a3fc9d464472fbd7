package app.model;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Deletes events older than a cutoff; also holds the Wearable API descriptors.
 */
public final class PrintService implements DrawableRes.ActionBar {

    @Deprecated
    public static final CustomPrinterIconCallback CALLBACK;

    /**
     * The key for registering a Wearable API client.
     */
    private static final StyleRes.PendingIntent<UserCertificateSource> PENDING_INTENT_KEY;

    @Deprecated
    public static final StyleRes<ActionBar> WEARABLE_API;

    static {
        // These instances are not kept. Only the effects of their constructors remain.
        new ContactsInternal();
        new FillCallback();
        CALLBACK = new KeyDerivationParams();
        new RecoveryController();
        new RapporConfig();
        new DateValueSanitizer();
        new TrustAnchor();
        new Downloads();
        new SystemCertificateSource();
        new Dataset();
        // The same key object is shared by WEARABLE_API and PENDING_INTENT_KEY.
        PENDING_INTENT_KEY = new StyleRes.PendingIntent<>();
        FillResponse response = new FillResponse();
        WEARABLE_API = new StyleRes<>("Wearable.API", response, PENDING_INTENT_KEY);
    }

    private long cutoff;

    public PrintService(final long cutoff) {
        super();
        this.cutoff = cutoff;
    }

    @Override
    public Object apply(final Object database) {
        // Deletes rows whose timestamp_ms is strictly below the cutoff and returns the number of
        // deleted rows. A row at exactly the cutoff stays.
        return ((SQLiteDatabase) database).delete("events", "timestamp_ms < ?", new String[]{
                String.valueOf(cutoff)
        });
    }


    /**
     * Options type of {@link #WEARABLE_API}.
     */
    public static final class ActionBar implements ObjectStreamException.TaskDescription {

        private final Looper looper;

        static {
            // Builds one instance from an empty description, whose looper is null, and discards
            // it.
            TaskDescription description = new TaskDescription();
            new ActionBar(description);
        }

        private ActionBar(final TaskDescription description) {
            super();
            looper = description.looper;
        }

        @Override
        public boolean equals(final Object other) {
            // All instances are equal to each other, which matches the class-only hash code below.
            return other instanceof ActionBar;
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(new Object[]{
                    this.getClass()
            });
        }

        /**
         * These methods always throw AbstractMethodError.
         */
        public void handle(Object first, Object second) {
            throw new AbstractMethodError();
        }

        public void handle(String first, String second, Bundle extras, long time) {
            throw new AbstractMethodError();
        }

        public Object getResult() {
            throw new AbstractMethodError();
        }

        public int describeContents() {
            throw new AbstractMethodError();
        }

        public String getAlgorithm() {
            throw new AbstractMethodError();
        }

        public byte[] getEncoded() {
            throw new AbstractMethodError();
        }

        public String getFormat() {
            throw new AbstractMethodError();
        }

        public Iterator iterator() {
            throw new AbstractMethodError();
        }

        public void write(Object first, Object second) {
            throw new AbstractMethodError();
        }

        public void writeToParcel(Parcel parcel, int flags) {
            throw new AbstractMethodError();
        }

        /**
         * Values used to create an {@link ActionBar}.
         */
        public static final class TaskDescription {

            Looper looper;
        }
    }

    /**
     * Leaves the cutoff at 0, so apply removes only rows with negative timestamps.
     */
    public PrintService() {
        super();
    }

    /**
     * Returns whether the lower-cased text matches any of the patterns built from the format.
     *
     * @param text   The text to check.
     * @param values The values inserted into the format.
     * @param format The format that builds each regular expression.
     * @return <code>true</code> if the text is matched by one of the regular expressions.
     */
    public static boolean matchesAnyPattern(final String text, final List<String> values, final String format) {
        // Stops at the first match. An empty list gives false. Values are not quoted, so regex
        // characters in them take effect.
        int index = 0;
        boolean matched = false;
        while (index < values.size()) {
            // With format "%s.*" and the value "abc", the pattern "abc.*" matches the text
            // "ABCdef" after lower-casing.
            final String pattern = String.format(format, (new Object[]{values.get(index)}));
            // Lower-casing uses the default locale, and matches needs the whole text to match.
            if (text.toLowerCase().matches(pattern)) {
                matched = true;
                break;
            }

            ++index;
        }

        return matched;
    }

}
