/*
 * Configures a back-navigation screen of the BackHandler kind with close turned off and back
 * turned on. The title, message id and single path are fixed values taken from resources.
 * clearViewCache extends the inherited cleanup by emptying a private map.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class AlternateTitleProvider extends BackHandler {
    @Override
    public final boolean isCloseEnabled() {
        return false;
    }

    @Override
    public final boolean isBackEnabled() {
        return true;
    }

    @Override
    public final int getMessageResId() {
        return 2131888161;
    }

    @Override
    public final String getTitle() {
        // checkNotNullExpressionValue throws NullPointerException if getString returns null, so
        // callers always get a non-null title.
        final String it = getString(2131887858);
        Intrinsics.checkNotNullExpressionValue(it, "");
        return it;
    }

    @Override
    public final List<String> getPaths() {
        // The path is the inherited prefix joined with one resource string; singletonList makes
        // the returned list immutable with exactly one entry.
        final List<String> it = Collections.singletonList(getPathPrefix() + (getResourceString(2131887875)));
        Intrinsics.checkNotNull(it, "");
        return it;
    }

    @Override
    public final void clearViewCache() {
        super.clearViewCache();
        HashMap it = this.cache;

        if (it != null) {
            it.clear();
        }

    }

    public static final Companion marker = new Companion((byte) 0);

    private HashMap cache;

    public static final AlternateTitleProvider create() {
        return new AlternateTitleProvider();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(byte b) {
            this();
        }
    }
}
