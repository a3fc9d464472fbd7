/*
 * A non-dismissible web-container screen whose address, screen name and single allowed address
 * prefix all come from resources; unlike the similar screens it keeps no host callback and
 * overrides no primary action.
 */
package app.model;

import java.util.Collections;

public final class TypefaceScreen extends BaseScreen {
    static {
        new Marker((byte) 0);
    }

    private java.util.HashMap cache;

    @Override
    protected final java.lang.String getUrl() {
        java.lang.String url = getString(2131887977);
        return url;
    }

    @Override
    protected final java.util.List<java.lang.String> getAllowedUrls() {
        // One allowed entry: BaseScreen's base URL followed by a resource string.
        java.util.List<java.lang.String> singletonList = Collections.singletonList(getBaseUrl() + resolveString(2131887921));
        return singletonList;
    }

    @Override
    protected final boolean isDismissible() {
        return false;
    }

    @Override
    public final int getScreenNameResId() {
        return 2131888164;
    }

    /**
     * Needs no arguments, since everything the screen shows is fixed by resources.
     */
    public static final TypefaceScreen newInstance() {
        return new TypefaceScreen();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.cache != null) {
            this.cache.clear();
        }
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }
}
