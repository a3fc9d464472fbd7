/*
 * Matches a character shape, given as six integer profiles, to the nearest entry in a fixed table
 * of reference glyphs. The static table holds one Glyph for each digit, each uppercase letter and
 * the signs '+', '>' and '<'; each entry has six rows of twelve values and a float. A constructor
 * chooses which table entries a set uses, either all of them or those named by a string, and
 * passes each one through add. add files each glyph into the list of all glyphs and into exactly
 * one of letters, digits or others. nearest picks one candidate list by mode and scores each
 * candidate with Glyph.distance summed over the six rows, keeping the lowest score. Within this
 * class the lists are filled only by the constructors, so calls to nearest read them and never
 * change them.
 */
package ocr;

public final class GlyphSet {

    /**
     * Every glyph accepted by add, in the order it was added; nearest uses this list for any mode
     * other than 2 or 4, and that order decides ties.
     */
    java.util.List<Glyph> all = new java.util.ArrayList<Glyph>();
    /**
     * Glyphs whose key passes Character.isLetter; nearest searches only these when mode is 2.
     */
    java.util.List<Glyph> letters = new java.util.ArrayList<Glyph>();
    /**
     * Glyphs whose key passes Character.isDigit but not isLetter; nearest searches only these when
     * mode is 4.
     */
    java.util.List<Glyph> digits = new java.util.ArrayList<Glyph>();
    /**
     * Glyphs whose key is neither a letter nor a digit; in the table these are '+', '>' and '<'.
     */
    java.util.List<Glyph> others = new java.util.ArrayList<Glyph>();

    /**
     * One reference shape: the character it stands for, six integer rows that nearest compares
     * against the caller's profiles, and a float.
     */
    static final class Glyph {

        /**
         * The character that nearest returns for this glyph, that add uses to classify it, and
         * that the string constructor looks up; matching is case-sensitive.
         */
        public final char key;

        /**
         * The six rows are compared index by index: values1 with profiles[0], values2 with
         * profiles[1], and so on up to values6 with profiles[5]; each row in the table has twelve
         * entries.
         */
        public final int[] values1;
        public final int[] values2;
        public final int[] values3;
        public final int[] values4;
        public final int[] values5;
        public final int[] values6;

        /**
         * Taken from the constructor's last parameter; nearest does not read it when scoring.
         */
        public final float scale;

        /**
         * The six arrays are stored as references rather than copied, so later changes to an array
         * passed in are visible through this glyph.
         */
        public Glyph(char key, int[] values1, int[] values2, int[] values3, int values4[], int values5[], int values6[], float adjusttext) {
            this.key = key;
            this.values1 = values1;
            this.values2 = values2;
            this.values3 = values3;
            this.values4 = values4;
            this.values5 = values5;
            this.values6 = values6;
            this.scale = adjusttext;
        }

        // Sum of squared element differences over the length of the first array.
        static int distance(int[] a1, int[] a2) {
            // Example: for a1 = {1, 2} and a2 = {3, 2}, the loop adds (1-3)^2 = 4 and then (2-2)^2
            // = 0, giving 4; identical arrays give 0.
            int distance = 0;
            int tmp;
            // The loop is bounded by a1 alone, so a2 must be at least as long as a1 or indexing
            // throws ArrayIndexOutOfBoundsException; any extra entries in a2 are ignored.
            for (int i = 0; i < a1.length; i++) {
                tmp = a1[i] - a2[i];
                distance += tmp * tmp;
            }
            return distance;
        }
    }

    /**
     * Adds every table entry in table order, so each of the four lists keeps that order: digits
     * first, then A to Z, then the three signs.
     */
    public GlyphSet() {
        // table is static and is initialized when the class is initialized, before any constructor
        // body runs, so it is already filled here even though it is declared further down.
        for (Glyph glyph : table) {
            add(glyph);
        }
    }

    /**
     * Builds a set holding only the table glyphs named by the characters of str, in string order;
     * a null str throws NullPointerException at toCharArray.
     */
    public GlyphSet(String str) {
        // Example: "A1a+" gives all = [A, 1, +], letters = [A], digits = [1] and others = [+]; 'a'
        // is dropped because every letter key in the table is uppercase.
        for (char ch : str.toCharArray()) {
            Glyph glyph = null;
            // Linear scan of the table; because each key appears in it only once, the break only
            // ends the search early and does not change which glyph is found.
            for (Glyph st : table) {
                if (st.key == ch) {
                    glyph = st;
                    break;
                }
            }
            // A character with no table entry leaves glyph null, and add ignores it; a repeated
            // character is added again, so the set holds the same glyph twice.
            add(glyph);
        }
    }

    /**
     * The key of the glyph whose six profiles lie nearest to the given ones (summed distance), from
     * the letters for mode 2, the digits for mode 4 and all glyphs otherwise; null when there are none.
     */
    public Character nearest(int[][] profiles, int mode) {
        // Any mode other than 2 or 4, such as 0 or a negative number, falls back to the full list,
        // which includes the three sign glyphs.
        java.util.List<Glyph> candidates = mode == 2 ? letters : mode == 4 ? digits : all;
        // Stays null if the chosen list is empty, for example mode 4 on a set built from "AB", or
        // if no candidate scores below Integer.MAX_VALUE.
        Character best = null;
        // Starting at the largest int lets the first candidate with any smaller score replace it.
        int bestDistance = Integer.MAX_VALUE;
        for (Glyph glyph : candidates) {
            // profiles needs at least six rows, and each row must be at least as long as the
            // matching glyph row (twelve in the table), or the call throws; extra columns beyond
            // that are never read. The six row scores are added with int arithmetic, so a total
            // above Integer.MAX_VALUE wraps as Java int addition does.
            int distance = Glyph.distance(glyph.values1, profiles[0]) + Glyph.distance(glyph.values2, profiles[1])
                    + Glyph.distance(glyph.values3, profiles[2]) + Glyph.distance(glyph.values4, profiles[3])
                    + Glyph.distance(glyph.values5, profiles[4]) + Glyph.distance(glyph.values6, profiles[5]);
            // The strict comparison keeps the earlier candidate on a tie. For example, if a digit
            // profile scores 5 against both '3' and '8', the result is '3', because '3' comes
            // first in list order.
            if (distance < bestDistance) {
                bestDistance = distance;
                // Example: for mode 4 with profiles equal to the six rows of '0', the '0' glyph
                // scores 0; no later digit can score lower than 0, so the result is '0'.
                best = glyph.key;
            }
        }
        // The result is the key boxed as a Character, or null as described at best; callers must
        // check for null before unboxing.
        return best;
    }

    // Characters without a glyph are skipped; the rest are also sorted into letters, digits or others.
    private void add(Glyph glyph) {
        // This check absorbs the null that the string constructor passes for characters not found
        // in the table.
        if (glyph == null) {
            return;
        }
        // Every accepted glyph goes into all before it is classified, so all always holds at least
        // as many glyphs as letters, digits and others together.
        all.add(glyph);
        // isLetter is tested first, so a key that is a letter never reaches the digit test; the
        // two tests do not overlap for the table's keys anyway.
        if (Character.isLetter(glyph.key)) {
            letters.add(glyph);
        } else if (Character.isDigit(glyph.key)) {
            digits.add(glyph);
        } else {
            others.add(glyph);
        }
    }

    /**
     * Thirty-nine entries: the digits 0 to 9, then the letters A to Z, then '+', '>' and '<'. Each
     * entry has six rows of twelve ints and a float. The order of entries sets the order of the
     * lists built by the default constructor, and so decides ties in nearest.
     */
    private static final Glyph[] table = new Glyph[]{
            new Glyph('0',
                    new int[]{1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 1},
                    new int[]{8, 6, 5, 5, 6, 5, 5, 6, 5, 6, 6, 9},
                    new int[]{2, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 2},
                    new int[]{2, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 2},
                    new int[]{2, 1, 0, 0, 0, 0, 0, 0, 0, 1, 1, 2},
                    new int[]{1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2},
                    8.0f),
            new Glyph('1',
                    new int[]{1, 1, 2, 2, 1, 1, 1, 1, 1, 1, 1, 1},
                    new int[]{7, 11, 9, 7, 4, 4, 4, 4, 4, 4, 4, 4},
                    new int[]{5, 1, 0, 0, 8, 8, 8, 8, 8, 8, 8, 8},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                    new int[]{2, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0},
                    new int[]{8, 8, 9, 9, 9, 10, 9, 9, 0, 0, 0, 0},
                    4.457143f),
            new Glyph('2',
                    new int[]{1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1},
                    new int[]{9, 8, 3, 3, 3, 5, 6, 5, 3, 3, 3, 11},
                    new int[]{1, 1, 9, 9, 8, 6, 3, 2, 1, 0, 0, 0},
                    new int[]{2, 1, 0, 0, 1, 1, 3, 5, 8, 9, 9, 1},
                    new int[]{1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 2},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                    7.0f),
            new Glyph('3',
                    new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 1},
                    new int[]{11, 4, 4, 4, 4, 7, 3, 3, 3, 3, 7, 9},
                    new int[]{0, 7, 6, 5, 4, 4, 8, 9, 9, 9, 1, 1},
                    new int[]{1, 1, 3, 4, 5, 1, 1, 0, 0, 0, 1, 2},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 2},
                    7.885714f),
            new Glyph('4',
                    new int[]{1, 1, 1, 1, 1, 2, 2, 2, 1, 1, 1, 1},
                    new int[]{3, 3, 3, 3, 3, 6, 5, 6, 12, 11, 3, 3},
                    new int[]{5, 4, 4, 3, 2, 2, 1, 0, 0, 1, 7, 7},
                    new int[]{4, 5, 6, 6, 7, 2, 2, 2, 0, 1, 2, 2},
                    new int[]{6, 4, 3, 2, 1, 0, 0, 0, 5, 5, 8, 8},
                    new int[]{2, 2, 2, 2, 2, 2, 2, 0, 0, 0, 2, 2},
                    7.885714f),
            new Glyph('5',
                    new int[]{1, 1, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1},
                    new int[]{10, 3, 3, 4, 10, 4, 3, 3, 3, 4, 10, 8},
                    new int[]{1, 0, 0, 0, 0, 7, 8, 9, 8, 7, 0, 0},
                    new int[]{1, 9, 9, 7, 2, 1, 1, 0, 1, 1, 2, 4},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 6},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 2, 3},
                    6.857143f),
            new Glyph('6',
                    new int[]{1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 1},
                    new int[]{3, 3, 3, 3, 8, 10, 6, 5, 5, 6, 8, 8},
                    new int[]{6, 4, 3, 2, 1, 1, 0, 0, 0, 0, 1, 2},
                    new int[]{3, 5, 6, 7, 3, 1, 1, 0, 0, 0, 1, 2},
                    new int[]{4, 3, 2, 2, 1, 1, 0, 0, 0, 0, 5, 6},
                    new int[]{1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 2},
                    7.885714f),
            new Glyph('7',
                    new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1},
                    new int[]{12, 4, 3, 3, 4, 3, 3, 3, 3, 3, 3, 2},
                    new int[]{0, 8, 8, 7, 5, 5, 4, 4, 3, 3, 3, 3},
                    new int[]{0, 0, 1, 2, 3, 4, 5, 6, 6, 6, 6, 7},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                    new int[]{10, 10, 0, 0, 0, 4, 5, 6, 7, 8, 9, 9},
                    7.885714f),
            new Glyph('8',
                    new int[]{1, 2, 2, 2, 1, 1, 2, 2, 2, 2, 2, 1},
                    new int[]{8, 7, 5, 6, 8, 7, 8, 6, 5, 5, 9, 8},
                    new int[]{2, 1, 1, 1, 2, 3, 1, 1, 0, 0, 1, 2},
                    new int[]{2, 1, 1, 1, 2, 3, 1, 1, 0, 0, 1, 2},
                    new int[]{1, 1, 0, 0, 0, 0, 0, 0, 0, 1, 1, 7},
                    new int[]{1, 1, 0, 0, 0, 0, 0, 0, 0, 1, 1, 2},
                    7.4594593f),
            new Glyph('9',
                    new int[]{1, 2, 2, 2, 2, 2, 1, 1, 1, 1, 1, 1},
                    new int[]{7, 8, 5, 5, 6, 6, 10, 8, 3, 4, 4, 4},
                    new int[]{3, 1, 1, 0, 0, 1, 2, 3, 7, 5, 4, 3},
                    new int[]{3, 1, 1, 1, 0, 1, 1, 2, 3, 4, 5, 6},
                    new int[]{2, 1, 0, 0, 0, 0, 0, 0, 1, 1, 1, 2},
                    new int[]{6, 0, 0, 0, 0, 1, 1, 2, 3, 4, 4, 6},
                    8.0f),
            new Glyph('A',
                    new int[]{1, 1, 1, 2, 2, 2, 2, 2, 3, 2, 2, 2},
                    new int[]{4, 5, 6, 5, 6, 5, 6, 9, 8, 5, 6, 6},
                    new int[]{4, 4, 4, 3, 3, 3, 2, 2, 1, 1, 1, 0},
                    new int[]{4, 4, 3, 3, 3, 3, 2, 2, 1, 1, 1, 1},
                    new int[]{8, 6, 3, 0, 0, 0, 0, 0, 3, 6, 7, 10},
                    new int[]{0, 0, 3, 3, 4, 4, 3, 3, 1, 0, 0, 0},
                    8.727273f),
            new Glyph('B',
                    new int[]{1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 1, 1},
                    new int[]{10, 7, 6, 6, 7, 10, 6, 6, 5, 6, 11, 10},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1},
                    new int[]{2, 1, 1, 1, 1, 2, 1, 0, 0, 0, 1, 2},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 3},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 2},
                    8.727273f),
            new Glyph('C',
                    new int[]{1, 2, 2, 1, 1, 1, 1, 1, 1, 2, 2, 1},
                    new int[]{8, 7, 5, 3, 3, 3, 3, 3, 3, 6, 8, 8},
                    new int[]{3, 2, 1, 1, 1, 0, 0, 1, 1, 1, 2, 3},
                    new int[]{1, 0, 1, 8, 8, 9, 9, 8, 8, 0, 1, 1},
                    new int[]{2, 1, 1, 0, 0, 0, 0, 0, 0, 0, 1, 1},
                    new int[]{2, 1, 1, 0, 0, 0, 0, 0, 0, 0, 1, 1},
                    7.2727275f),
            new Glyph('D',
                    new int[]{1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 1, 1},
                    new int[]{7, 9, 7, 6, 6, 6, 6, 7, 6, 7, 9, 8},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                    new int[]{5, 3, 2, 1, 1, 0, 0, 0, 1, 2, 3, 4},
                    new int[]{0, 0, 0, 0, 0, 1, 1, 1, 2, 3, 3, 4},
                    new int[]{0, 0, 0, 0, 0, 0, 1, 1, 1, 2, 3, 4},
                    7.2727275f),
            new Glyph('E',
                    new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1},
                    new int[]{11, 3, 3, 3, 3, 10, 3, 3, 2, 2, 11, 12},
                    new int[]{1, 1, 1, 0, 1, 1, 0, 1, 1, 1, 1, 0},
                    new int[]{1, 9, 9, 9, 9, 2, 9, 9, 9, 9, 1, 0},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                    7.6363635f),
            new Glyph('F',
                    new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1},
                    new int[]{12, 4, 4, 4, 4, 10, 4, 4, 4, 4, 4, 4},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                    new int[]{0, 8, 8, 8, 8, 2, 8, 8, 8, 8, 8, 8},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                    new int[]{0, 0, 5, 5, 5, 5, 5, 5, 5, 5, 10, 10},
                    6.181818f),
            new Glyph('G',
                    new int[]{1, 2, 1, 1, 1, 2, 2, 2, 2, 2, 2, 1},
                    new int[]{9, 7, 3, 3, 3, 9, 9, 5, 5, 6, 9, 9},
                    new int[]{3, 1, 1, 0, 0, 0, 0, 0, 1, 1, 2, 3},
                    new int[]{1, 0, 8, 9, 9, 0, 0, 0, 0, 0, 0, 0},
                    new int[]{2, 1, 1, 0, 0, 0, 0, 0, 0, 0, 1, 1},
                    new int[]{2, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                    8.0f),
            new Glyph('H',
                    new int[]{2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2},
                    new int[]{6, 6, 6, 6, 6, 12, 6, 6, 5, 6, 5, 5},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                    new int[]{0, 0, 4, 5, 5, 5, 5, 5, 5, 0, 0, 0},
                    new int[]{0, 0, 3, 5, 5, 5, 5, 5, 5, 1, 0, 0},
                    7.6363635f),
            new Glyph('I',
                    new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1},
                    new int[]{11, 4, 4, 4, 4, 4, 4, 4, 4, 4, 11, 12},
                    new int[]{1, 4, 4, 4, 4, 4, 4, 4, 4, 4, 1, 0},
                    new int[]{1, 4, 4, 4, 4, 4, 4, 4, 4, 4, 1, 0},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                    6.181818f),
            new Glyph('J',
                    new int[]{1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 2, 1},
                    new int[]{4, 4, 4, 4, 4, 4, 4, 4, 7, 7, 10, 9},
                    new int[]{8, 8, 8, 8, 8, 8, 8, 8, 0, 0, 1, 1},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1},
                    new int[]{8, 8, 10, 10, 10, 11, 10, 9, 0, 0, 0, 0},
                    new int[]{1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1},
                    6.181818f),
            new Glyph('K',
                    new int[]{2, 2, 2, 2, 1, 1, 1, 2, 2, 2, 2, 2},
                    new int[]{6, 6, 6, 6, 6, 4, 5, 6, 5, 6, 6, 6},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                    new int[]{1, 2, 3, 5, 6, 7, 6, 5, 4, 3, 1, 0},
                    new int[]{0, 0, 4, 4, 3, 2, 1, 1, 0, 0, 0, 0},
                    new int[]{0, 0, 5, 4, 4, 3, 2, 1, 1, 0, 0, 0},
                    9.090909f),
            new Glyph('L',
                    new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1},
                    new int[]{2, 3, 3, 3, 3, 2, 3, 3, 3, 3, 11, 11},
                    new int[]{1, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1},
                    new int[]{9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 0, 0},
                    new int[]{0, 0, 1, 10, 10, 10, 10, 10, 10, 10, 10, 10},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                    8.0f),
            new Glyph('M',
                    new int[]{2, 2, 2, 2, 3, 3, 3, 3, 2, 2, 2, 2},
                    new int[]{8, 9, 10, 11, 10, 9, 8, 8, 5, 5, 5, 5},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                    new int[]{1, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1},
                    new int[]{0, 0, 0, 0, 3, 4, 1, 0, 0, 0, 0, 0},
                    new int[]{0, 1, 7, 5, 4, 4, 4, 5, 8, 0, 0, 0},
                    8.363636f),
            new Glyph('N',
                    new int[]{2, 2, 2, 3, 3, 3, 3, 2, 2, 2, 2, 2},
                    new int[]{6, 7, 8, 8, 8, 9, 7, 9, 8, 7, 6, 6},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                    new int[]{0, 0, 0, 2, 3, 4, 5, 6, 7, 0, 0, 0},
                    new int[]{0, 8, 8, 6, 5, 4, 3, 2, 0, 0, 0, 0},
                    7.6363635f),
            new Glyph('O',
                    new int[]{1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 1, 1},
                    new int[]{6, 7, 6, 5, 5, 5, 5, 5, 5, 5, 8, 6},
                    new int[]{3, 2, 1, 1, 1, 0, 0, 1, 1, 1, 2, 3},
                    new int[]{3, 2, 1, 1, 0, 0, 0, 1, 1, 1, 2, 3},
                    new int[]{2, 1, 1, 0, 0, 0, 0, 0, 1, 1, 2, 4},
                    new int[]{2, 1, 1, 0, 0, 0, 0, 0, 1, 1, 2, 3},
                    8.470589f),
            new Glyph('P',
                    new int[]{1, 2, 2, 2, 2, 1, 1, 1, 1, 1, 1, 1},
                    new int[]{10, 7, 5, 5, 6, 11, 10, 3, 3, 3, 3, 3},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                    new int[]{2, 0, 0, 0, 0, 1, 2, 9, 9, 9, 9, 9},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2},
                    new int[]{0, 0, 5, 5, 5, 5, 5, 5, 5, 5, 6, 6},
                    8.25f),
            new Glyph('Q',
                    new int[]{1, 2, 2, 2, 2, 2, 3, 2, 2, 2, 1, 1},
                    new int[]{6, 6, 5, 5, 5, 5, 8, 9, 7, 7, 9, 9},
                    new int[]{2, 1, 1, 0, 0, 0, 0, 0, 0, 1, 2, 3},
                    new int[]{4, 2, 2, 1, 1, 1, 1, 1, 1, 2, 1, 0},
                    new int[]{2, 1, 1, 0, 0, 0, 0, 0, 1, 2, 3, 11},
                    new int[]{3, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 0},
                    9.090909f),
            new Glyph('R',
                    new int[]{1, 2, 2, 2, 2, 1, 1, 2, 2, 2, 2, 2},
                    new int[]{10, 6, 6, 5, 6, 10, 8, 6, 6, 6, 6, 6},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                    new int[]{2, 1, 1, 1, 1, 2, 4, 3, 3, 2, 1, 0},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 3},
                    new int[]{0, 1, 5, 5, 5, 4, 2, 1, 0, 0, 0, 0},
                    7.6363635f),
            new Glyph('S',
                    new int[]{1, 2, 2, 1, 1, 1, 1, 1, 2, 2, 2, 1},
                    new int[]{9, 7, 6, 4, 5, 7, 5, 4, 5, 7, 9, 9},
                    new int[]{2, 1, 1, 1, 1, 3, 6, 8, 1, 0, 1, 2},
                    new int[]{1, 0, 0, 8, 6, 2, 1, 0, 0, 0, 1, 1},
                    new int[]{1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1},
                    new int[]{1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1},
                    7.2727275f),
            new Glyph('T',
                    new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1},
                    new int[]{12, 2, 3, 2, 3, 2, 3, 2, 2, 3, 3, 3},
                    new int[]{0, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5},
                    new int[]{0, 5, 4, 5, 4, 5, 4, 5, 5, 4, 4, 4},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                    new int[]{10, 10, 10, 10, 0, 0, 0, 10, 10, 10, 11, 10},
                    8.0f),
            new Glyph('U',
                    new int[]{2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 1},
                    new int[]{5, 5, 5, 5, 5, 5, 5, 5, 5, 6, 9, 9},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2},
                    new int[]{0, 0, 9, 10, 10, 11, 11, 10, 10, 0, 0, 0},
                    new int[]{1, 1, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1},
                    8.0f),
            new Glyph('V',
                    new int[]{2, 2, 2, 2, 2, 2, 2, 2, 2, 1, 1, 1},
                    new int[]{6, 6, 5, 5, 5, 5, 5, 6, 5, 5, 5, 4},
                    new int[]{0, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4},
                    new int[]{0, 1, 1, 2, 2, 2, 2, 3, 3, 4, 4, 4},
                    new int[]{0, 0, 2, 5, 6, 9, 8, 5, 2, 0, 0, 0},
                    new int[]{8, 5, 3, 0, 0, 0, 0, 0, 3, 5, 7, 9},
                    8.727273f),
            new Glyph('W',
                    new int[]{2, 2, 2, 2, 3, 3, 3, 2, 2, 2, 2, 2},
                    new int[]{5, 5, 5, 5, 7, 8, 9, 10, 10, 9, 7, 7},
                    new int[]{0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 2, 2},
                    new int[]{0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 2, 2},
                    new int[]{0, 0, 7, 6, 5, 4, 4, 6, 8, 0, 0, 0},
                    new int[]{2, 0, 0, 0, 1, 3, 2, 0, 0, 0, 0, 4},
                    8.727273f),
            new Glyph('X',
                    new int[]{2, 2, 2, 1, 1, 1, 1, 1, 2, 2, 2, 2},
                    new int[]{6, 6, 7, 7, 5, 4, 4, 6, 7, 6, 6, 7},
                    new int[]{0, 1, 2, 3, 3, 4, 4, 3, 2, 2, 1, 0},
                    new int[]{1, 2, 2, 3, 4, 4, 4, 3, 2, 2, 1, 0},
                    new int[]{0, 0, 0, 2, 3, 4, 3, 2, 1, 0, 0, 0},
                    new int[]{0, 0, 1, 2, 3, 4, 4, 2, 2, 0, 0, 0},
                    8.0f),
            new Glyph('Y',
                    new int[]{2, 2, 2, 2, 1, 1, 1, 1, 1, 1, 1, 1},
                    new int[]{6, 5, 6, 5, 5, 4, 3, 3, 3, 3, 3, 3},
                    new int[]{0, 1, 2, 3, 3, 4, 4, 4, 4, 4, 4, 4},
                    new int[]{1, 2, 2, 3, 3, 4, 5, 5, 5, 5, 5, 5},
                    new int[]{0, 0, 1, 2, 3, 4, 3, 1, 1, 0, 0, 0},
                    new int[]{9, 8, 8, 6, 0, 0, 0, 7, 7, 9, 10, 11},
                    8.0f),
            new Glyph('Z',
                    new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1},
                    new int[]{11, 4, 3, 3, 3, 3, 3, 4, 3, 3, 3, 12},
                    new int[]{0, 7, 7, 6, 5, 4, 4, 3, 2, 1, 1, 0},
                    new int[]{1, 1, 2, 3, 4, 4, 5, 6, 7, 8, 8, 0},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                    new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                    7.125f),
            new Glyph('+',
                    new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1},
                    new int[]{2, 3, 3, 2, 11, 12, 12, 3, 3, 3, 2, 2},
                    new int[]{5, 5, 5, 5, 1, 0, 0, 4, 5, 5, 5, 5},
                    new int[]{5, 5, 5, 5, 1, 0, 0, 5, 5, 5, 5, 5},
                    new int[]{5, 5, 5, 4, 0, 0, 1, 5, 5, 5, 5, 5},
                    new int[]{5, 5, 5, 4, 0, 0, 2, 5, 5, 5, 5, 5},
                    10.08f),
            new Glyph('>',
                    new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1},
                    new int[]{3, 4, 5, 5, 5, 4, 5, 4, 5, 5, 5, 2},
                    new int[]{0, 0, 2, 3, 6, 7, 7, 6, 4, 2, 0, 0},
                    new int[]{9, 8, 5, 4, 2, 1, 1, 2, 4, 6, 7, 10},
                    new int[]{0, 1, 2, 2, 2, 3, 3, 3, 4, 5, 5, 5},
                    new int[]{0, 1, 1, 2, 2, 2, 3, 3, 4, 4, 5, 5},
                    8.903226f),
            new Glyph('<',
                    new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1},
                    new int[]{3, 4, 5, 5, 5, 5, 5, 5, 5, 5, 5, 2},
                    new int[]{9, 8, 5, 4, 2, 0, 1, 2, 4, 6, 7, 10},
                    new int[]{0, 0, 2, 4, 6, 7, 7, 5, 4, 2, 0, 0},
                    new int[]{5, 4, 4, 3, 3, 3, 2, 2, 1, 1, 0, 0},
                    new int[]{5, 4, 4, 3, 3, 2, 2, 2, 1, 1, 0, 0},
                    8.903226f)
    };
}
