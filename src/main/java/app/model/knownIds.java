/*
 * Builds a table indexed by PeriodType ordinal, assigning codes 1 to 10 in the order the constants
 * are listed below.
 */
package app.model;

// Maps PeriodType ordinals to switch case indices
final class knownIds {

    static final int[] periodCodes;

    static {
        // Sized from values(), so every ordinal has a slot; any constant not listed keeps code 0.
        periodCodes = new int[PeriodType.values().length];
        // Each assignment has its own catch, so a missing constant leaves its slot at 0 without
        // stopping the later assignments.
        try { periodCodes[PeriodType.VARIABLE.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { periodCodes[PeriodType.ULTIMO_MONTH.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
        try { periodCodes[PeriodType.MONTH.ordinal()] = 3; } catch (NoSuchFieldError ignored) {}
        try { periodCodes[PeriodType.ULTIMO_QUARTER.ordinal()] = 4; } catch (NoSuchFieldError ignored) {}
        try { periodCodes[PeriodType.QUARTER.ordinal()] = 5; } catch (NoSuchFieldError ignored) {}
        try { periodCodes[PeriodType.ULTIMO_HALF_YEAR.ordinal()] = 6; } catch (NoSuchFieldError ignored) {}
        try { periodCodes[PeriodType.HALF_YEAR.ordinal()] = 7; } catch (NoSuchFieldError ignored) {}
        try { periodCodes[PeriodType.ULTIMO_YEAR.ordinal()] = 8; } catch (NoSuchFieldError ignored) {}
        try { periodCodes[PeriodType.YEAR.ordinal()] = 9; } catch (NoSuchFieldError ignored) {}
        try { periodCodes[PeriodType.UNKNOWN_PERIOD.ordinal()] = 10; } catch (NoSuchFieldError ignored) {}
    }
}
