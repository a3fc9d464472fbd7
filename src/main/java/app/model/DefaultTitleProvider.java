/*
 * Sets up the same back navigation as AlternateTitleProvider, with different title and message ids
 * and the same single path. isCloseEnabled is left to BackHandler's own behavior.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class DefaultTitleProvider extends BackHandler {
    @Override
    public final boolean isBackEnabled() {
        return true;
    }

    @Override
    public final int getMessageResId() {
        return 2131887575;
    }

    @Override
    public final String getTitle() {
        // A null from getString raises NullPointerException here instead of reaching the caller.
        final String it = getString(2131887766);
        Intrinsics.checkNotNullExpressionValue(it, "");
        return it;
    }

    @Override
    public final List<String> getPaths() {
        final List<String> it = Collections.singletonList(getPathPrefix() + (getResourceString(2131887875)));
        Intrinsics.checkNotNull(it, "");
        return it;
    }

    @Override
    public final void clearViewCache() {
        // The superclass cleanup runs first; the local map is cleared only if it exists, so a
        // cache that was never created is skipped.
        super.clearViewCache();
        HashMap it = this.cache;

        if (it != null) {
            it.clear();
        }

    }

    public static final DefaultTitleProvider create() {
        return new DefaultTitleProvider();
    }

    // The companion instance is created but not kept.
    static {
        new Companion((byte) 0);
    }

    private HashMap cache;

    public static final class Companion {
        private Companion() {}

        public Companion(byte b) {
            this();
        }
    }
}
