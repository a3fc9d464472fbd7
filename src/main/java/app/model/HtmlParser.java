package app.model;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public final class HtmlParser {

    /**
     * Parses HTML into styled text; older platforms ignore the flags.
     */
    public static Spanned fromHtml(final String source, final int flags) {
        // The overload that takes flags exists from API 24 (N). Below that the flags are dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, flags);
        }
        return Html.fromHtml(source);
    }

}
