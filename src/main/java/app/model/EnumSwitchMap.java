/*
 * Builds a fixed table that turns a ProtoMethod ordinal into a switch case number from 1 to 7. For
 * example, ordinal 3 maps to 1 and ordinal 0 maps to 6.
 */
package app.model;

final class EnumSwitchMap {
    // Case numbers of a switch, indexed by enum ordinal
    static final int[] ordinalMap;

    static {
        // Makes sure the enum is initialized before the table is filled.
        ProtoMethod.values();
        ordinalMap = new int[7];
        try {
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
