package app.model;

import java.util.ArrayList;
import java.util.List;

public final class AmountRounder {
    /**
     * Holds 1, 2, 3, 4, then 10, 40, 100, 400 and so on up to 4000000.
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

    /**
     * Adds a tenth of the first step at or above f, then rounds down to a multiple of that tenth:
     * 37 uses step 40, 37 + 4 = 41, and 41 rounds down to 40.
     */
    public static long round(float f) {
        float a = Math.max(1.0F, f);
        int i = 10000000;
        int i2 = 0;
        while (i2 < steps.size()) {
            i = steps.get(i2).intValue();
            if (a <= ((float) i)) {
                break;
            }
            i2++;
        }
        int i3 = i / 10;
        long j = ((long) f) + ((long) i3);
        return j == 0 ? 1 : j <= 5 ? j << 1 : j - (j % ((long) Math.max(1, i3)));
    }
}
