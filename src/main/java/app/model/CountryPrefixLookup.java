/*
 * Maps the first three digits of a number string to a country code string, using a table of prefix
 * ranges that is filled on the first call. The table is two parallel lists: the range at index i
 * belongs to the country at the same index. The ranges are sorted ascending so that the scan can
 * stop early. A lookup returns null for a prefix that falls in a gap or lies past the last range.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private, and the table is held per instance, so each instance fills its own copy on
 * first use.
 */
final class CountryPrefixLookup {
    /** Ranges of number prefixes, order by country code prefixes in ascending order (important). */
    private final List<int[]> ranges = new ArrayList<>();

    /**
     * Country strings kept parallel to ranges: index i here names the range at index i there, so
     * both lists must always be appended together. A string may repeat, as JP does for 450-459 and
     * 490-499.
     */
    private final List<String> countries = new ArrayList<>();

    /**
     * Returns the country for the first three characters of number, or null when no range covers
     * them. A null number, one shorter than three characters, or one whose first three characters
     * do not parse as an int makes this throw instead of returning null.
     */
    final String findCountry(final String number) {
        // The fill happens under the instance lock so that two first calls cannot both append the
        // entries and leave the lists doubled.
        synchronized(this) {
            // An empty list marks the table as not yet built; nothing in this class removes
            // entries, so after the first call it keeps the same contents.
            if (ranges.isEmpty()) {
                // Two-element arrays are inclusive ranges {low, high}; this one covers prefixes 0
                // through 19, that is numbers starting 000 to 019.
                ranges.add(new int[]{0, 19});
                countries.add("US/CA");
                ranges.add(new int[]{30, 39});
                countries.add("US");
                ranges.add(new int[]{60, 139});
                countries.add("US/CA");
                ranges.add(new int[]{300, 379});
                countries.add("FR");
                // One-element arrays hold a single prefix: 380 matches only itself, so 381 and 382
                // fall through to the gap before 383.
                ranges.add(new int[]{380});
                countries.add("BG");
                ranges.add(new int[]{383});
                countries.add("SI");
                ranges.add(new int[]{385});
                countries.add("HR");
                ranges.add(new int[]{387});
                countries.add("BA");
                ranges.add(new int[]{400, 440});
                countries.add("DE");
                ranges.add(new int[]{450, 459});
                countries.add("JP");
                ranges.add(new int[]{460, 469});
                countries.add("RU");
                ranges.add(new int[]{471});
                countries.add("TW");
                ranges.add(new int[]{474});
                countries.add("EE");
                ranges.add(new int[]{475});
                countries.add("LV");
                ranges.add(new int[]{476});
                countries.add("AZ");
                ranges.add(new int[]{477});
                countries.add("LT");
                ranges.add(new int[]{478});
                countries.add("UZ");
                ranges.add(new int[]{479});
                countries.add("LK");
                ranges.add(new int[]{480});
                countries.add("PH");
                ranges.add(new int[]{481});
                countries.add("BY");
                ranges.add(new int[]{482});
                countries.add("UA");
                ranges.add(new int[]{484});
                countries.add("MD");
                ranges.add(new int[]{485});
                countries.add("AM");
                ranges.add(new int[]{486});
                countries.add("GE");
                ranges.add(new int[]{487});
                countries.add("KZ");
                ranges.add(new int[]{489});
                countries.add("HK");
                ranges.add(new int[]{490, 499});
                countries.add("JP");
                ranges.add(new int[]{500, 509});
                countries.add("GB");
                ranges.add(new int[]{520});
                countries.add("GR");
                ranges.add(new int[]{528});
                countries.add("LB");
                ranges.add(new int[]{529});
                countries.add("CY");
                ranges.add(new int[]{531});
                countries.add("MK");
                ranges.add(new int[]{535});
                countries.add("MT");
                ranges.add(new int[]{539});
                countries.add("IE");
                ranges.add(new int[]{540, 549});
                countries.add("BE/LU");
                ranges.add(new int[]{560});
                countries.add("PT");
                ranges.add(new int[]{569});
                countries.add("IS");
                ranges.add(new int[]{570, 579});
                countries.add("DK");
                ranges.add(new int[]{590});
                countries.add("PL");
                ranges.add(new int[]{594});
                countries.add("RO");
                ranges.add(new int[]{599});
                countries.add("HU");
                // A range may span just two values: 600 and 601 both give ZA, while 602 lands in
                // the gap before 603.
                ranges.add(new int[]{600, 601});
                countries.add("ZA");
                ranges.add(new int[]{603});
                countries.add("GH");
                ranges.add(new int[]{608});
                countries.add("BH");
                ranges.add(new int[]{609});
                countries.add("MU");
                ranges.add(new int[]{611});
                countries.add("MA");
                ranges.add(new int[]{613});
                countries.add("DZ");
                ranges.add(new int[]{616});
                countries.add("KE");
                ranges.add(new int[]{618});
                countries.add("CI");
                ranges.add(new int[]{619});
                countries.add("TN");
                ranges.add(new int[]{621});
                countries.add("SY");
                ranges.add(new int[]{622});
                countries.add("EG");
                ranges.add(new int[]{624});
                countries.add("LY");
                ranges.add(new int[]{625});
                countries.add("JO");
                ranges.add(new int[]{626});
                countries.add("IR");
                ranges.add(new int[]{627});
                countries.add("KW");
                ranges.add(new int[]{628});
                countries.add("SA");
                ranges.add(new int[]{629});
                countries.add("AE");
                ranges.add(new int[]{640, 649});
                countries.add("FI");
                ranges.add(new int[]{690, 695});
                countries.add("CN");
                ranges.add(new int[]{700, 709});
                countries.add("NO");
                ranges.add(new int[]{729});
                countries.add("IL");
                ranges.add(new int[]{730, 739});
                countries.add("SE");
                ranges.add(new int[]{740});
                countries.add("GT");
                ranges.add(new int[]{741});
                countries.add("SV");
                ranges.add(new int[]{742});
                countries.add("HN");
                ranges.add(new int[]{743});
                countries.add("NI");
                ranges.add(new int[]{744});
                countries.add("CR");
                ranges.add(new int[]{745});
                countries.add("PA");
                ranges.add(new int[]{746});
                countries.add("DO");
                ranges.add(new int[]{750});
                countries.add("MX");
                // Entries must stay in ascending order of their low bound; a 751 entry placed
                // after this one would be unreachable, because the scan returns null as soon as a
                // low bound exceeds the prefix.
                ranges.add(new int[]{754, 755});
                countries.add("CA");
                ranges.add(new int[]{759});
                countries.add("VE");
                ranges.add(new int[]{760, 769});
                countries.add("CH");
                ranges.add(new int[]{770});
                countries.add("CO");
                ranges.add(new int[]{773});
                countries.add("UY");
                ranges.add(new int[]{775});
                countries.add("PE");
                ranges.add(new int[]{777});
                countries.add("BO");
                ranges.add(new int[]{779});
                countries.add("AR");
                ranges.add(new int[]{780});
                countries.add("CL");
                ranges.add(new int[]{784});
                countries.add("PY");
                ranges.add(new int[]{785});
                countries.add("PE");
                ranges.add(new int[]{786});
                countries.add("EC");
                ranges.add(new int[]{789, 790});
                countries.add("BR");
                ranges.add(new int[]{800, 839});
                countries.add("IT");
                ranges.add(new int[]{840, 849});
                countries.add("ES");
                ranges.add(new int[]{850});
                countries.add("CU");
                ranges.add(new int[]{858});
                countries.add("SK");
                ranges.add(new int[]{859});
                countries.add("CZ");
                ranges.add(new int[]{860});
                countries.add("YU");
                ranges.add(new int[]{865});
                countries.add("MN");
                ranges.add(new int[]{867});
                countries.add("KP");
                ranges.add(new int[]{868, 869});
                countries.add("TR");
                ranges.add(new int[]{870, 879});
                countries.add("NL");
                ranges.add(new int[]{880});
                countries.add("KR");
                ranges.add(new int[]{885});
                countries.add("TH");
                ranges.add(new int[]{888});
                countries.add("SG");
                ranges.add(new int[]{890});
                countries.add("IN");
                ranges.add(new int[]{893});
                countries.add("VN");
                ranges.add(new int[]{896});
                countries.add("PK");
                ranges.add(new int[]{899});
                countries.add("ID");
                ranges.add(new int[]{900, 919});
                countries.add("AT");
                ranges.add(new int[]{930, 939});
                countries.add("AU");
                ranges.add(new int[]{940, 949});
                countries.add("NZ");
                ranges.add(new int[]{955});
                countries.add("MY");
                ranges.add(new int[]{958});
                countries.add("MO");
            }
        }

        // Only the first three characters are parsed, so "4006381333931" gives 400; leading zeros
        // drop, so "0123" gives 12, which the first range maps to US/CA.
        final int prefix = Integer.parseInt(number.substring(0, 3));

        for (int i = 0, n = ranges.size(); i < n; i++) {
            final int[] range = ranges.get(i);

            // Since low bounds ascend, a prefix below this low bound is also below every later one
            // and sits in a gap: 381 reaches the 383 entry, fails here and returns null.
            if (prefix < range[0]) {
                return null;
            }
            // The upper bound is the only element for single-prefix entries and the second element
            // otherwise; a larger prefix moves on, so 400 passes 0-19, 30-39 and the rest until
            // 400-440 gives DE.
            if (prefix <= (range.length == 1 ? range[0] : range[1])) {
                return countries.get(i);
            }
        }

        // Reached only when the prefix is above every upper bound, that is 959 or more, past the
        // 958 entry for MO.
        return null;
    }
}
