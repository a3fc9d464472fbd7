/*
 * Resolves a KeyedItem to an integer code by looking its key up in a fixed map. The keys are not
 * stored as text. At class load the static block calls decode once per entry, and decode rebuilds
 * each key from a run of differences in DATA before it is paired with a code. After that, resolve
 * only reads the finished map, so no string is rebuilt during lookups.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public final class StringCodeLookup implements CodeResolver {
    /**
     * Each decode call reads a contiguous slice of this array, one byte per character after the
     * first, so editing any byte changes every key whose slice covers it.
     */
    private static byte[] DATA = new byte[]{101, -87, -103, -120, -14, 42, -22, -11, -7, -5, -14, 51, -39, -12, 16,
            -13, -2, -5, -10, 16, -1, -14, 54, -52, -2, 12, -15, -4, 9, -8, -1, -7, -14, 49, -29, -10, -5, 11, -12, 1,
            5, -24, 5, 1,
            -5, -3, -10, 7, -14, 54, -34, -10, 3, -14, 47, -31, 2, -5, -3, -15, -14, 46, -29, -17, 11, 2, -21, 3, -5,
            -14, 54, -52,
            -2, 12, -15, -4, 9, -8, -1, -14, 34, -29, -8, -14, 35, -32, 15, -15, -7, 16, -4, -19, 9, -8, -1, -14, 42,
            -30, -7,
            -3, -5, -14, 40, -35, -14, 49, -31, 17, -19, -19, 15, -14, -8, -14, 36, -20, -15, -6, 15, -15, 44, -31, -21,
            17,
            -14, 52, -46, -1, -8, 13, -11, -8, -14, 54, -52, -2, 12, -15, -4, 9, -8, -1, 25, -18, -7, 1, -10, 6, -14,
            44,
            -28, -22, 46, 3, -49, -14, 52, -39, 5, -13, -2, 5, -11, 5, 0, -14, 50, -53, 2, -1, -14, 54, -36, -2, -4,
            -13, -6,
            13, -1, -14, 39, -33, 1, 1, 4, -24, -14, 54, -49, -2, 37, 3, -14, 51, -31, -21, 17, -14, 52, -46, -1, -8,
            13, -11, -8,
            30, -39, 7, 9};

    /**
     * Filled once by the static initializer and only read afterwards.
     */
    private static final Map<String, Integer> CODES;
    /**
     * Several offsets are computed from this value: SEED >>> 2 is 48, SEED >>> 1 is 96, SEED &
     * 0x170 is 64 and SEED - 1 is 192. Changing it moves those keys' slices.
     */
    public static final int SEED = 193;

    // Maps each decoded key to its code.
    static {
        // The puts assign each code from 0 through 24 once. If two slices decoded to the same
        // string, the later put would replace the earlier code.
        Map<String, Integer> hashMap = new HashMap<>();
        Object[] objArr = new Object[1];
        // The arguments are seed, offset and length delta, and the key is 17 minus the third
        // argument characters long.
        decode(DATA[39], DATA[20], (byte) -DATA[18], objArr);
        hashMap.put((String) objArr[0], 10);
        objArr = new Object[1];
        decode(DATA[39], DATA[40], DATA[40], objArr);
        hashMap.put((String) objArr[0], 11);
        objArr = new Object[1];
        decode(DATA[39], DATA[14], DATA[40], objArr);
        hashMap.put((String) objArr[0], 14);
        objArr = new Object[1];
        decode(DATA[39], (short) (DATA[39] | 0x1a), DATA[164], objArr);
        hashMap.put((String) objArr[0], 17);
        objArr = new Object[1];
        decode(DATA[39], (short) (DATA[39] | 0x2a), DATA[37], objArr);
        hashMap.put((String) objArr[0], 1);
        objArr = new Object[1];
        decode(DATA[39], (short) (SEED >>> 2), DATA[28], objArr);
        hashMap.put((String) objArr[0], 16);
        objArr = new Object[1];
        decode(DATA[39], (short) (DATA[39] | 0x36), DATA[129], objArr);
        hashMap.put((String) objArr[0], 3);
        objArr = new Object[1];
        decode(DATA[164], (short) (DATA[164] | 0x3a), (byte) -DATA[18], objArr);
        hashMap.put((String) objArr[0], 22);
        objArr = new Object[1];
        decode(DATA[39], (short) (SEED & 0x170), DATA[147], objArr);
        hashMap.put((String) objArr[0], 6);
        objArr = new Object[1];
        decode(DATA[39], (short) 74, DATA[25], objArr);
        hashMap.put((String) objArr[0], 21);
        objArr = new Object[1];
        decode(DATA[39], (short) 78, DATA[184], objArr);
        hashMap.put((String) objArr[0], 13);
        objArr = new Object[1];
        decode(DATA[39], (short) 90, (byte) -DATA[18], objArr);
        hashMap.put((String) objArr[0], 23);
        objArr = new Object[1];
        decode(DATA[39], (short) (SEED >>> 1), DATA[129], objArr);
        hashMap.put((String) objArr[0], 15);
        objArr = new Object[1];
        decode(DATA[39], (short) (DATA[39] | 0x62), DATA[47], objArr);
        hashMap.put((String) objArr[0], 20);
        objArr = new Object[1];
        decode(DATA[39], (short) 108, DATA[40], objArr);
        hashMap.put((String) objArr[0], 2);
        objArr = new Object[1];
        decode(DATA[39], (short) (DATA[39] | 0x76), (byte) -DATA[29], objArr);
        hashMap.put((String) objArr[0], 9);
        objArr = new Object[1];
        decode(DATA[39], (short) (DATA[39] | 0x7e), DATA[164], objArr);
        hashMap.put((String) objArr[0], 5);
        objArr = new Object[1];
        decode(DATA[39], (short) (DATA[39] | 0x8e), DATA[28], objArr);
        hashMap.put((String) objArr[0], 7);
        objArr = new Object[1];
        decode(DATA[39], (short) 150, DATA[147], objArr);
        hashMap.put((String) objArr[0], 18);
        objArr = new Object[1];
        decode(DATA[39], (short) 160, DATA[37], objArr);
        hashMap.put((String) objArr[0], 19);
        objArr = new Object[1];
        decode(DATA[39], (short) (DATA[39] | 0xa4), DATA[47], objArr);
        hashMap.put((String) objArr[0], 12);
        objArr = new Object[1];
        decode(DATA[39], (short) 174, DATA[28], objArr);
        hashMap.put((String) objArr[0], 0);
        objArr = new Object[1];
        decode(DATA[39], (short) (DATA[39] | 0xb4), (byte) -DATA[18], objArr);
        hashMap.put((String) objArr[0], 24);
        objArr = new Object[1];
        decode(DATA[39], (short) (DATA[39] | 0xba), DATA[37], objArr);
        hashMap.put((String) objArr[0], 4);
        objArr = new Object[1];
        decode(DATA[39], (short) (SEED - 1), DATA[184], objArr);
        hashMap.put((String) objArr[0], 8);
        CODES = hashMap;
    }

    @Override
    public final int resolve(KeyedItem item) {
        // An absent key yields -1, which cannot collide with a stored code because all of them are
        // 0 to 24.
        Integer num = (Integer) CODES.get(item.getKey());
        if (num == null) {
            return -1;
        }
        return num.intValue();
    }

    // Rebuilds a key string from the running differences stored in DATA.
    private static void decode(byte seed, short offset, short lengthDelta, Object[] out) {
        // The index is incremented before its first read, so the first difference used is
        // DATA[offset + 5].
        int index = offset + 4;
        // The delta must be at most 16. A delta of 5 gives 12 characters, a delta of 17 makes an
        // empty array so the first store throws, and larger deltas give a negative size.
        int length = 17 - lengthDelta;
        // The first character comes from the seed alone: seed 1 gives 109 and seed -1 gives 25.
        int value = seed * 42 + 67;
        byte[] data = DATA;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int pos;
        if (data == null) {
            value = last - index - 2;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            // The cast keeps only the low eight bits, so a running value of 300 is stored as 44.
            bytes[pos] = (byte) value;
            index++;
            if (pos == last) {
                // This constructor sets each char's high byte to zero, so negative bytes become
                // chars 128 through 255.
                out[0] = new String(bytes, 0);
                return;
            }
            pos++;
            // Each next character is the previous value minus the stored difference minus two. For
            // example, 109 with a difference of -3 gives 110.
            value = value - data[index] - 2;
        }
    }
}
