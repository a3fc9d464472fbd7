/*
 * Receives the outcome of a font load: the typeface, or a failure that carries no reason.
 */
package app;

import android.graphics.Typeface;

public interface LoadListener {
    void onFontLoaded(Typeface typeface);

    void onFontFailed();
}
