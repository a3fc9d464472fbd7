package app;

import androidx.core.content.res.ResourcesCompat;

final class FontResources {

    private FontResources() {
    }

    /**
     * Told when a font that ResourcesCompat loads is ready or has failed.
     */
    public abstract static class Callback extends ResourcesCompat.FontCallback {

        public abstract void onFontRequestFailed(int reason);

        @Override
        public final void onFontRetrievalFailed(int reason) {
            onFontRequestFailed(reason);
        }
    }
}
