package app.model;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.List;

/**
 * Colour and bundle helpers: the screens read their required extras through these.
 */
public final class Activity {

    private Activity() {
    }

    /** The colour with its alpha replaced. */
    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00ffffff) | (alpha << 24);
    }

    /** The error for an extra the bundle must hold but does not. */
    public static IllegalStateException missingExtra(Bundle bundle, String key) {
        return new IllegalStateException("Bundle " + bundle + " has no extra " + key);
    }

    public static Parcelable read(Bundle bundle, String key) {
        Parcelable value = bundle.getParcelable(key);
        if (value == null) {
            throw missingExtra(bundle, key);
        }
        return value;
    }

    public static String getString(Bundle bundle, String key) {
        String value = bundle.getString(key);
        if (value == null) {
            throw missingExtra(bundle, key);
        }
        return value;
    }

    public static List<String> requireList(Bundle bundle, String key) {
        List<String> value = bundle.getStringArrayList(key);
        if (value == null) {
            throw missingExtra(bundle, key);
        }
        return value;
    }

    /** The iDEAL payment a scanned iDEAL link names by its transaction id. */
    public static ProfileRecord2 fromUri(Uri uri) {
        ProfileRecord2 record = new ProfileRecord2();
        record.transactionId = uri.getQueryParameter("trxid");
        return record;
    }

    /** Attribute values read for a context; a colour list resource resolves through that context. */
    public static final class Dialog {
        final android.content.Context context;
        final android.content.res.TypedArray array;

        Dialog(android.content.Context context, android.content.res.TypedArray array) {
            this.context = context;
            this.array = array;
        }

        public android.content.res.ColorStateList getColorStateList(int index) {
            int id = this.array.getResourceId(index, 0);
            if (id != 0) {
                android.content.res.ColorStateList list = androidx.core.content.ContextCompat.getColorStateList(this.context, id);
                if (list != null) {
                    return list;
                }
            }
            return this.array.getColorStateList(index);
        }
    }
}
