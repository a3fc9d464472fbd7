/*
 * Holds the font-request types and the entry point that starts a typeface load. load wraps the
 * callback and handler in a CallbackDispatcher and hands off to TypefaceLoader, either blocking
 * with a timeout or queuing an async fetch. FontInfo describes one font file, and FamilyResult
 * describes a fetched family with its status.
 */
package app.model;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;

public class FontLoader {

    /**
     * Both hooks do nothing by default, so override only the ones needed.
     */
    public static class FontCallback {
        public void onTypefaceResult(Typeface typeface) {
        }

        public void onTypefaceRequestFailed(int reason) {
        }
    }

    public static class FontInfo {
        private final boolean italic;
        private final int resultCode;
        private final int ttcIndex;
        private final Uri uri;
        private final int weight;

        @Deprecated
        public FontInfo(Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
            // A null uri is refused: throw null raises a NullPointerException, so no FontInfo is
            // built with a null uri.
            if (uri != null) {
                this.uri = uri;
                this.ttcIndex = ttcIndex;
                this.weight = weight;
                this.italic = italic;
                this.resultCode = resultCode;
                return;
            }
            throw null;
        }

        static FontInfo create(Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
            return new FontInfo(uri, ttcIndex, weight, italic, resultCode);
        }

        public Uri getUri() {
            return this.uri;
        }

        public int getTtcIndex() {
            return this.ttcIndex;
        }

        public int getWeight() {
            return this.weight;
        }

        public boolean isItalic() {
            return this.italic;
        }

        public int getResultCode() {
            return this.resultCode;
        }
    }

    public static class FamilyResult {
        private final FontInfo[] fonts;
        private final int statusCode;

        @Deprecated
        public FamilyResult(int statusCode, FontInfo[] fonts) {
            this.statusCode = statusCode;
            this.fonts = fonts;
        }

        public int getStatusCode() {
            return this.statusCode;
        }

        public FontInfo[] getFonts() {
            return this.fonts;
        }

        static FamilyResult create(int statusCode, FontInfo[] fonts) {
            return new FamilyResult(statusCode, fonts);
        }
    }

    /**
     * Blocking loads return the typeface or null. Async loads pass a null executor, so
     * TypefaceLoader uses its default, and they return a typeface only on a cache hit.
     */
    public static Typeface load(Context context, FontRequests.FontRequest fontRequest, int style, boolean isBlockingFetch, int timeout, Handler handler, FontCallback fontCallback) {
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(fontCallback, handler);
        return isBlockingFetch ? TypefaceLoader.loadSync(context, fontRequest, callbackDispatcher, style, timeout) : TypefaceLoader.loadAsync(context, fontRequest, style, null, callbackDispatcher);
    }
}
