package app.model;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;

public class FontLoader {

    public static class FontCallback {
        public void onTypefaceResult(Typeface typeface) {
        }

        public void onTypefaceRequestFailed(int i) {
        }
    }

    public static class FontInfo {
        private final boolean italic;
        private final int resultCode;
        private final int ttcIndex;
        private final Uri uri;
        private final int weight;

        @Deprecated
        public FontInfo(Uri uri, int i, int i2, boolean z, int i3) {
            if (uri != null) {
                this.uri = uri;
                this.ttcIndex = i;
                this.weight = i2;
                this.italic = z;
                this.resultCode = i3;
                return;
            }
            throw null;
        }

        static FontInfo create(Uri uri, int i, int i2, boolean z, int i3) {
            return new FontInfo(uri, i, i2, z, i3);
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
        public FamilyResult(int i, FontInfo[] fontInfoArr) {
            this.statusCode = i;
            this.fonts = fontInfoArr;
        }

        public int getStatusCode() {
            return this.statusCode;
        }

        public FontInfo[] getFonts() {
            return this.fonts;
        }

        static FamilyResult create(int i, FontInfo[] fontInfoArr) {
            return new FamilyResult(i, fontInfoArr);
        }
    }

    public static Typeface load(Context context, FontRequests.FontRequest fontRequest, int i, boolean z, int i2, Handler handler, FontCallback fontCallback) {
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(fontCallback, handler);
        return z ? TypefaceLoader.loadSync(context, fontRequest, callbackDispatcher, i, i2) : TypefaceLoader.loadAsync(context, fontRequest, i, null, callbackDispatcher);
    }
}
