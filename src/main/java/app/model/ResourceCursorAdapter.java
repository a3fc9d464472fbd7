package app.model;

import java.nio.charset.Charset;

/**
 * The charset text is turned into bytes with before it is encoded for a request.
 */
public final class ResourceCursorAdapter {
    public static final Charset read = Charset.forName("UTF-8");

    private ResourceCursorAdapter() {
    }
}
