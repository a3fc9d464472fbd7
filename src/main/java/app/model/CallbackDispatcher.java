/*
 * Turns a typeface load result into a callback call that runs on the given handler's thread.
 */
package app.model;

import android.graphics.Typeface;
import android.os.Handler;

/** Hands a typeface result to the font callback on the callback's handler. */
final class CallbackDispatcher {
    private final FontLoader.FontCallback callback;
    private final Handler handler;

    CallbackDispatcher(FontLoader.FontCallback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    void dispatch(TypefaceLoader.TypefaceResult result) {
        final Typeface typeface = result.typeface;
        final int resultCode = result.resultCode;
        // Result code 0 passes the typeface to onTypefaceResult. Any other code, negative or
        // positive, goes to onTypefaceRequestFailed with that code.
        if (resultCode == 0) {
            handler.post(() -> callback.onTypefaceResult(typeface));
        } else {
            handler.post(() -> callback.onTypefaceRequestFailed(resultCode));
        }
    }
}
