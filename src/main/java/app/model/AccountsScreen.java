/*
 * A web-container screen shown inside ChallengeActivity without a toolbar: it loads the address
 * passed in its arguments under EXTRA_URI, accepts two resource-defined addresses, and hands each
 * string result back to the hosting context, which must implement Listener.
 */
package app.model;

public final class AccountsScreen extends BaseScreen {
    public static final Marker INSTANCE = new Marker((byte) 0);
    private Listener callback;
    private java.util.HashMap cache;

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }

    public interface Listener {
        void onResult(java.lang.String str);
    }

    @Override
    protected final boolean hasToolbar() {
        return false;
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the attaching context does not implement
        // Listener; onResult relies on this field being set here.
        this.callback = (Listener) context;
    }

    @Override
    protected final Class<ChallengeActivity> getActivityClass() {
        return ChallengeActivity.class;
    }

    @Override
    public final int getLayoutResId() {
        return 2131558597;
    }

    @Override
    protected final boolean usesActivity() {
        return true;
    }

    @Override
    public final int getScreenNameResId() {
        // Bundle.getInt yields 0 when the caller did not put this key into the arguments.
        return requireArguments().getInt("EXTRA_SCREEN_NAME_RESOURCE_ID");
    }

    @Override
    protected final java.lang.String getUrl() {
        android.os.Bundle arguments = requireArguments();
        return BundleExtras.getString(arguments, "EXTRA_URI");
    }

    @Override
    protected final java.util.List<java.lang.String> getAllowedUrls() {
        return ListFactory.of(new java.lang.String[]{resolveString(2131887783), resolveString(2131887592)});
    }

    @Override
    protected final int getWebViewId() {
        return nl.snsbank.snsbankieren.R.id.fragment_webcontainer_webview;
    }

    @Override
    public final void onResult(java.lang.String str) {
        Listener listener = this.callback;
        // Delegates straight to the host captured in onAttach, so a result arriving before attach
        // finds no listener.
        listener.onResult(str);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.cache != null) {
            this.cache.clear();
        }
    }
}
