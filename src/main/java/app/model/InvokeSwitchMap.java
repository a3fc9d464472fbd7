/*
 * Builds a fixed seven-entry lookup table once, when the class loads.
 */
package app.model;

final class InvokeSwitchMap {
    // Maps method ordinals to the case numbers used when switching over them.
    static final int[] switchMap;

    static {
        // Calling values() initialises the ProtoMethod enum before the table is filled.
        ProtoMethod.values();
        // Each store below sets one ordinal, e.g. ordinal 3 maps to case 1 and ordinal 0 to case
        // 6; all seven slots get a value.
        switchMap = new int[7];
        try {
            switchMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
