package app.model;

import android.net.Uri;

final class UriPaths {

    /** Appends each value, as text, as one more path segment. */
    static Uri append(Uri uri, Object... segments) {
        Uri.Builder builder = uri.buildUpon();
        for (Object segment : segments) {
            builder.appendPath(String.valueOf(segment));
        }
        return builder.build();
    }
}
