package app.model;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

// Recognises the app's own links in scanned text.
public final class DeepLinks {

    private DeepLinks() {
    }

    // The text starts with the link prefix held in the string resource, in any case.
    public static boolean matches(Context context, String text, int prefixRes) {
        String prefix = context.getString(prefixRes);
        return text != null && !prefix.isEmpty()
                && text.toLowerCase(Locale.ROOT).startsWith(prefix.toLowerCase(Locale.ROOT));
    }

    // An action link carries the action to run in its "actionid" query parameter.
    public static boolean isActionLink(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        Uri uri = Uri.parse(text);
        return uri.isHierarchical() && !TextUtils.isEmpty(uri.getQueryParameter("actionid"));
    }

    // The other query parameters of an action link, as a query string, for the action to read.
    public static String getActionData(String text) {
        Uri uri = Uri.parse(text);
        Uri.Builder data = new Uri.Builder();
        for (String name : uri.getQueryParameterNames()) {
            if (!name.equals("actionid")) {
                for (String value : uri.getQueryParameters(name)) {
                    data.appendQueryParameter(name, value);
                }
            }
        }
        return data.build().getEncodedQuery();
    }
}
