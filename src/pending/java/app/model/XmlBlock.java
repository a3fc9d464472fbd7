/*
 * Boolean flag parser. Text matching the true or false pattern becomes a Boolean, and anything
 * else is logged and yields null.
 */
package app.model;

import android.util.Log;

final class XmlBlock extends XmlResourceParser {
    XmlBlock(BulkCursorNative bulkCursor, java.lang.String str, java.lang.Boolean bool, boolean z) {
        super(bulkCursor, str, bool, true, null);
    }

    @Override
    final java.lang.Object parseValue(java.lang.Object obj) {
        // The value must be a CharSequence, or the cast throws. The true pattern is checked before
        // the false one.
        if (SplitAssetDependencyLoader.TRUE_PATTERN.matcher((java.lang.CharSequence) obj).matches()) {
            return true;
        }
        if (SplitAssetDependencyLoader.FALSE_PATTERN.matcher((java.lang.CharSequence) obj).matches()) {
            return false;
        }
        java.lang.String flagName = super.getFlagName();
        // A null flag name counts as the four characters of "null".
        int length = java.lang.String.valueOf(flagName).length();
        java.lang.String str = (java.lang.String) obj;
        // The 28 covers the fixed text: 26 characters for "Invalid boolean value for " plus 2 for
        // ": ".
        Log.e("PhenotypeFlag", new java.lang.StringBuilder(length + 28 + str.length()).append("Invalid boolean value for ").append(flagName).append(": ").append(str).toString());
        return null;
    }
}
