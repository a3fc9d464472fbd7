/*
 * Snaps a float amount to a whole number on a grid whose spacing grows with the amount's size,
 * using an ascending table of bracket sizes built once when the class loads.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class AmountRounder {
    /**
     * Holds 1, 2, 3 and 4, then each power of ten from 10 to 1000000, each followed by four times
     * its value.
     */
    private static List<Integer> steps = new ArrayList<>();

    static {
        int i = 1;
        while (i <= 1000000) {
            if (i == 1) {
                steps.add(Integer.valueOf(1));
                steps.add(Integer.valueOf(2));
                steps.add(Integer.valueOf(3));
                steps.add(Integer.valueOf(4));
            } else {
                steps.add(Integer.valueOf(i));
                steps.add(Integer.valueOf(i * 4));
            }
            i *= 10;
        }
    }

    public static long round(float f) {
        float clamped = Math.max(1.0F, f);
        int step = 10000000;
        int index = 0;
        while (index < steps.size()) {
            step = steps.get(index).intValue();
            if (clamped <= ((float) step)) {
                break;
            }
            index++;
        }
        int tenth = step / 10;
        long rounded = ((long) f) + ((long) tenth);
        // For f = 25 the bracket is 40 and tenth is 4, so 29 minus 29 % 4 gives 28. For 2.5, tenth
        // is 0, so 2 doubles to 4, and 0 returns 1.
        return rounded == 0 ? 1 : rounded <= 5 ? rounded << 1 : rounded - (rounded % ((long) Math.max(1, tenth)));
    }
}
