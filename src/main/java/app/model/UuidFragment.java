/*
 * A non-cancelable BackHandler screen that shows a UUID passed in its arguments. newInstance
 * stores the id under UUID_EXTRA and hands the bundle to setCheckable. setDropDownVerticalOffset
 * reads UUID_EXTRA from the bundle returned by setSupportButtonTintMode and appends it directly to
 * a resource string. The body list is the static value taken from Gallery.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import java.util.List;

public final class UuidFragment extends BackHandler {
    private java.util.HashMap cache;

    public static final class Marker {
        private Marker() {}
        public Marker(byte b) { this(); }
    }
    static { new Marker((byte) 0); }

    @Override
    public final String setDropDownVerticalOffset() {
        String s = write(2131887870);
        Intrinsics.checkNotNullExpressionValue(s, "");
        Bundle bundle = setSupportButtonTintMode();
        Intrinsics.checkNotNullExpressionValue(bundle, "");
        // The key must match the one newInstance writes; both use the literal UUID_EXTRA.
        String s3 = BundleUtils.IconCompatParcelizer(bundle, "UUID_EXTRA");
        StringBuilder sb = new StringBuilder();
        sb.append(s).append(s3);
        return sb.toString();
    }

    public static final UuidFragment newInstance(String uuid) {
        // A null uuid fails here on the Kotlin null-parameter check, before any fragment or bundle
        // is built.
        Intrinsics.checkNotNullParameter(uuid, "");
        UuidFragment fragment = new UuidFragment();
        Bundle bundle = new Bundle();
        bundle.putString("UUID_EXTRA", uuid);
        fragment.setCheckable(bundle);
        return fragment;
    }

    @Override
    public final boolean setDropDownHorizontalOffset() {
        return true;
    }

    @Override
    public final List<String> setAdapter() {
        return (List) Gallery.IconCompatParcelizer;
    }

    /**
     * Cancelling is switched off only after the superclass has processed the arguments.
     */
    @Override
    public final void read(Bundle arguments) {
        super.read(arguments);
        setCancelable(false);
    }

    @Override
    public final int setDropDownWidth() {
        return -1;
    }

    @Override
    public final void setDropDownBackgroundResource() {
        super.setDropDownBackgroundResource();
        setGravity();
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

    @Override
    public final boolean isSticky() {
        return false;
    }
}
