package app.model;

import java.util.ArrayList;

public final class CharMapping implements Mapping {

    private final char[] symbols;
    final String[] expansions;

    /**
     * Creates a mapping from a single symbol to the strings expanded from the given patterns.
     *
     * <p>In a pattern, <tt>x/y</tt> stands for either the character <tt>x</tt> or <tt>y</tt>, and a
     * <tt>[seq]</tt> sequence is optional, e.g. <tt>"a/bc[de]f"</tt> expands to
     * <tt>{"acf", "bcf", "acdef", "bcdef"}</tt>.
     *
     * @param symbol      the symbol of this mapping.
     * @param patterns    patterns expanded into the strings matching the symbol.
     */
    public CharMapping(char symbol, String... patterns) {
        this.symbols = new char[] { symbol };
        ArrayList<String> expansions = new ArrayList<>();
        for (String pattern : patterns) {
            ArrayList<String> result = new ArrayList<>();
            ArrayList<StringBuilder> builders = new ArrayList<>();
            builders.add(new StringBuilder());
            int j = 0;
            for (int i = 0; i < pattern.length(); i++) {
                char c = pattern.charAt(i);
                if (c == '/') {
                    // n is fixed before the loop so only the existing strings are copied, and each
                    // '/' doubles the count; e.g. "a/bc" gives "ac" and "bc".
                    int n = builders.size();
                    String substring = pattern.substring(j, i);
                    // The alternative is the next character, so a pattern must not end with '/'.
                    char symbol2 = pattern.charAt(i + 1);
                    // every string also gets a copy whose last character is the alternative
                    for (int k = 0; k < n; k++) {
                        StringBuilder sb = builders.get(k).append(substring);
                        StringBuilder sb2 = new StringBuilder(sb);
                        sb2.setCharAt(sb2.length() - 1, symbol2);
                        builders.add(sb2);
                    }
                    // Skips both the '/' and the alternative character.
                    j = i + 2;
                }
                else if (c == '[' || c == ']'){
                    String substring = pattern.substring(j, i);
                    // ']' adds copies with the optional part, '[' appends the fixed part to all
                    if (c == ']') {
                        // Here n likewise keeps new copies from being copied again, so each ']'
                        // also doubles the count.
                        int n = builders.size();
                        for (int k = 0; k < n; k++) {
                            builders.add(new StringBuilder(builders.get(k)).append(substring));
                        }
                    } else {
                        for (StringBuilder sb : builders) {
                            sb.append(substring);
                        }
                    }
                    j = i + 1;
                }

            }
            // Text after the last marker goes onto every string.
            if (j < pattern.length()) {
                String substring = pattern.substring(j);
                for (StringBuilder sb : builders) {
                    result.add(sb.append(substring).toString());
                }
            }
            else {
                for (StringBuilder sb : builders) {
                    result.add(sb.toString());
                }
            }
            expansions.addAll(result);
        }
        // Expansions of all patterns are kept in pattern order, and duplicates are not removed.
        this.expansions = expansions.toArray(new String[expansions.size()]);
    }

    @Override
    public final char[] getSymbols() {
        return symbols;
    }

    @Override
    public final boolean matches(char symbol) {
        return symbols[0] == symbol;
    }

    @Override
    public final Character getSymbol(MappingContext currentView, int defaultValue) {
        return symbols[0];
    }

    @Override
    public final String toString() {
        return "Mapping[" + symbols[0] + "]";
    }

    @Override
    public final boolean isDynamic() {
        return false;
    }
}
