/*
 * One static method builds the initials; the private constructor keeps the class from being
 * instantiated elsewhere.
 */
package app.model;

/** Initials derived from first names: "jan pieter" gives "J.P.". */
public final class NameFormatter {

    private NameFormatter() {
    }

    public static String format(String names) {
        StringBuilder initials = new StringBuilder();
        // A blank input trims to "" and splits into one empty part, which the check below skips,
        // giving "".
        for (String name : names.trim().split("\\s+")) {
            if (!name.isEmpty()) {
                initials.append(Character.toUpperCase(name.charAt(0))).append('.');
            }
        }
        return initials.toString();
    }
}
