package app.model;

/** Searching in character sequences, optionally ignoring case. */
public final class Space {

    /** Index of the first occurrence of other at or after startIndex, or -1. */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase) {
        if (!ignoreCase && text instanceof String) {
            return ((String) text).indexOf(other, startIndex);
        }
        String string = text.toString();
        for (int index = Math.max(startIndex, 0); index <= string.length() - other.length(); index++) {
            if (string.regionMatches(ignoreCase, index, other, 0, other.length())) {
                return index;
            }
        }
        return -1;
    }

    public static int RemoteActionCompatParcelizer(CharSequence text, String other, int startIndex, boolean ignoreCase) {
        return indexOf(text, other, startIndex, ignoreCase);
    }
}
