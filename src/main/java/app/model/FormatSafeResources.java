/*
 * A Resources subclass whose formatted getString retries with a looser format string, instead of
 * throwing, when an argument doesn't fit its conversion.
 */
package app.model;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.IllegalFormatConversionException;

final class FormatSafeResources extends Resources {

    private CachedResourcesContext context;

    FormatSafeResources(CachedResourcesContext cachedResourcesContext, AssetManager assets, DisplayMetrics metrics, Configuration config) {
        super(assets, metrics, config);

        context = cachedResourcesContext;
    }

    @Override
    public String getString(int id, Object... formatArgs) throws NotFoundException {
        String result;

        try {
            result = super.getString(id, formatArgs);
        }
        catch (IllegalFormatConversionException ex) {
            // The argument didn't match the conversion in the string; replace that
            // conversion with %s and format again.

            String initString = super.getString(id);
            // replaceAll takes a regex. For a failed %d, every "%d" becomes "%s", so "%d days"
            // with a String argument formats as that string followed by " days", using the
            // configuration's locale.
            String clearText = initString.replaceAll(("%" + ex.getConversion()), "%s");

            result = String.format(getConfiguration().locale, clearText, formatArgs);
        }
        return result;
    }
}
