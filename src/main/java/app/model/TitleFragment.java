/*
 * A BackHandler screen whose texts come from string resources. The title comes from write, and the
 * body is a header string joined to a resource string as a single list entry. It reports itself as
 * not persistent and returns fixed values for the other superclass queries. Instances come from
 * setPopupBackgroundResource.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;

public final class TitleFragment extends BackHandler {
    public static final Marker Companion = new Marker((byte) 0);
    private java.util.HashMap cache;

    @Override
    public final String setDropDownVerticalOffset() {
        String s = write(2131887877);
        Intrinsics.checkNotNullExpressionValue(s, "");
        return s;
    }

    /**
     * Header and resource text are joined with no separator, so any spacing must already be part
     * of one of them.
     */
    @Override
    public final List<String> setAdapter() {
        String header = setOnFitSystemWindowsListener();
        String text = RemoteActionCompatParcelizer(2131887875);
        StringBuilder sb = new StringBuilder();
        sb.append(header).append(text);
        List list = Collections.singletonList(sb.toString());
        Intrinsics.checkNotNullExpressionValue(list, "");
        return list;
    }

    @Override
    public final boolean setDropDownHorizontalOffset() {
        return true;
    }

    @Override
    public final int setDropDownWidth() {
        return 2131888163;
    }

    @Override
    public final boolean isPersistent() {
        return false;
    }

    /**
     * Clears the local view cache after the superclass does, and skips it when the cache was never
     * created.
     */
    @Override
    public final void clearFindViewCache() {
        super.clearFindViewCache();
        if (cache != null) cache.clear();
    }

    public static final class Marker {
        private Marker() {}
        public Marker(byte b) { this(); }
    }
    public static final TitleFragment setPopupBackgroundResource() {
        return new TitleFragment();
    }
}
