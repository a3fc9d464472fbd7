package app.model;

// A Galois field GF(2^k) given by its primitive polynomial; FIELD is GF(64), x^6 + x + 1, whose codes start at
// alpha^1.
public final class GenericGF {
    public static final GenericGF FIELD = new GenericGF(0x43, 64, 1);

    final int size;
    final int generatorBase;
    private final int[] expTable;
    private final int[] logTable;

    private GenericGF(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
    }

    int exp(int a) {
        return expTable[((a % (size - 1)) + size - 1) % (size - 1)];
    }

    int log(int a) {
        return logTable[a];
    }

    int multiply(int a, int b) {
        return a == 0 || b == 0 ? 0 : expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    int inverse(int a) {
        return expTable[size - 1 - logTable[a]];
    }
}
