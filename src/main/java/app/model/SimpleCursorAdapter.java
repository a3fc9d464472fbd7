/*
 * String helpers on a SimpleMonthView subclass; every reference parameter is checked with Kotlin
 * Intrinsics, which throws on null.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public class SimpleCursorAdapter extends SimpleMonthView {
    /**
     * Appends the text before each match found by Space.indexOf, then newValue, and returns str
     * itself when nothing matches. For replace("aXbX", "X", "YY"), matches at 1 and 3 build "aYY",
     * then "aYYbYY", and the empty tail finishes it.
     */
    public static final java.lang.String replace(java.lang.String str, java.lang.String oldValue, java.lang.String newValue, boolean flag) throws java.lang.Throwable {
        Intrinsics.checkNotNullParameter(str, "");
        Intrinsics.checkNotNullParameter(oldValue, "");
        Intrinsics.checkNotNullParameter(newValue, "");
        java.lang.CharSequence charSequence = str;
        int index = Space.indexOf(charSequence, oldValue, 0, false);
        if (index < 0) {
            return str;
        }
        int length = oldValue.length();
        // An empty oldValue would match the same spot forever, so the search moves at least one
        // character. The length check in the loop ends it once a match sits at the end.
        int step = length <= 0 ? 1 : length;
        int capacity = str.length() - length + newValue.length();
        // capacity is only a starting size; it goes negative only when the int sum overflows.
        if (capacity < 0) {
            throw new java.lang.OutOfMemoryError();
        }
        java.lang.StringBuilder sb = new java.lang.StringBuilder(capacity);
        int start = 0;
        do {
            sb = sb.append(charSequence, start, index).append(newValue);
            start = index + length;
            if (index >= str.length()) {
                break;
            }
            index = Space.indexOf(charSequence, oldValue, index + step, false);
        } while (index > 0);
        java.lang.String result = sb.append(charSequence, start, str.length()).toString();
        Intrinsics.checkNotNullExpressionValue(result, "");
        return result;
    }

    public static final boolean regionMatches(java.lang.String str, int offset, java.lang.String other, int otherOffset, int length, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(str, "");
        Intrinsics.checkNotNullParameter(other, "");
        return !ignoreCase ? str.regionMatches(offset, other, otherOffset, length) : str.regionMatches(ignoreCase, offset, other, otherOffset, length);
    }
}
