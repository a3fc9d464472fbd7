package o;

import android.os.Process;
import app.model.CipherState;
import android.os.SystemClock;

import java.lang.reflect.Array;
import java.util.Arrays;

public final class ByteMatrix {
    private static char tableWidth = '\u0001';
    // Counters that drive the opaque branch predicates.
    private static int branchCounter;
    private static int branchSeed = 1;
    private static char[] table = {'\u35ba'};
    private final byte[][] cells;
    private final int width;
    private final int height;

    public ByteMatrix(int width, int height) {
        this.cells = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{height, width});
        this.width = width;
        this.height = height;
    }

    public final int rows() {
        int next = branchCounter + 19;
        branchSeed = next % 128;
        int parity = next % 2;
        int rows = this.height;
        int flag;
        try {
            int next2 = branchCounter + 115;
            branchSeed = next2 % 128;
            flag = next2 % 2 == 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        if (flag != 1) {
            return rows;
        }
        try {
            int length = ((Object[]) null).length;
            return rows;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final int columns() {
        int flag;
        try {
            int next = branchCounter + 15;
            branchSeed = next % 128;
            flag = next % 2 == 0 ? 58 : 10;
        } catch (Exception e) {
            throw e;
        }
        int columns;
        if (flag != 58) {
            columns = this.width;
        } else {
            columns = this.width;
            try {
                int zero = 59 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return columns;
    }

    public final byte get(int x, int y) {
        int next = branchCounter + 65;
        branchSeed = next % 128;
        byte b;
        if ((next % 2 == 0 ? 62 : 54) != 54) {
            b = this.cells[y][x];
            try {
                ((ByteMatrix) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            b = this.cells[y][x];
        }
        return b;
    }

    public final byte[][] cells() {
        int next = branchCounter + 57;
        branchSeed = next % 128;
        byte[][] bArr;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            try {
                bArr = this.cells;
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            try {
                bArr = this.cells;
            } catch (Exception e) {
                throw e;
            }
        }
        int next2 = branchCounter + 5;
        branchSeed = next2 % 128;
        if ((next2 % 2 == 0 ? 95 : 88) != 95) {
            return bArr;
        }
        try {
            ((ByteMatrix) null).superHashCode();
            return bArr;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    public final void set(int x, int y, int value) {
        int next = branchSeed + 95;
        branchCounter = next % 128;
        int parity = next % 2;
        try {
            this.cells[y][x] = (byte) value;
        } catch (Exception e) {
            throw e;
        }
        int next2 = branchSeed + 77;
        branchCounter = next2 % 128;
        int parity2 = next2 % 2;
    }

    public final void set(int x, int y, boolean value) {
        int next = branchCounter + 117;
        branchSeed = next % 128;
        int parity = next % 2;
        this.cells[y][x] = (byte) (value ? 1 : 0);
        int next2 = branchCounter + 69;
        branchSeed = next2 % 128;
        int parity2 = next2 % 2;
    }

    public final void fillAll() {
        byte[][] bArr = this.cells;
        int length = bArr.length;
        int next = branchCounter + 79;
        branchSeed = next % 128;
        int parity = next % 2;
        int i = 0;
        while ((i < length ? 5 : 80) == 5) {
            int step = branchCounter + 67;
            branchSeed = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 1) {
                Arrays.fill(bArr[i], (byte) -1);
                i++;
                continue;
            }
            byte[] row = bArr[i];
            try {
                Arrays.fill(row, (byte) -1);
                i += 108;
            } catch (Exception e) {
                throw e;
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder((this.width << 1) * this.height + 2);
        int next = branchSeed + 17;
        branchCounter = next % 128;
        int parity = next % 2;
        for (int y = 0; y < this.height; y++) {
            byte[] row = this.cells[y];
            int step = branchSeed + 5;
            branchCounter = step % 128;
            int stepParity = step % 2;
            int x = 0;
            while (x < this.width) {
                byte b = row[x];
                if (b != 0) {
                    if ((b != 1 ? 83 : 46) != 83) {
                        stringBuilder.append(" 1");
                    } else {
                        int inner = branchCounter + 73;
                        branchSeed = inner % 128;
                        Object text;
                        if (inner % 2 == 0) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            byte key = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) * 77);
                            char[] encoded = {'\u35e1', '\u35e1'};
                            int length = (Process.myPid() << 5) + 3;
                            Object[] out = new Object[1];
                            decode(key, encoded, length, out);
                            text = out[0];
                        } else {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            byte key = (byte) (40 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            char[] encoded = {'\u35e1', '\u35e1'};
                            int length = 2 - (Process.myPid() >> 22);
                            Object[] out = new Object[1];
                            decode(key, encoded, length, out);
                            text = out[0];
                        }
                        stringBuilder.append(((String) text).intern());
                    }
                } else {
                    stringBuilder.append(" 0");
                }
                x++;
                int tail = branchSeed + 85;
                branchCounter = tail % 128;
                int tailParity = tail % 2;
            }
            stringBuilder.append('\n');
        }
        return stringBuilder.toString();
    }

    // Decodes an obfuscated string through the pair-substitution table, then the XOR mask.
    private static void decode(byte key, char[] input, int length, Object[] out) {
        String str;
        synchronized (CipherState.LOCK) {
            char[] substitution = table;
            char size = tableWidth;
            char[] output = new char[length];
            int pairEnd;
            if (length % 2 != 0) {
                pairEnd = length - 1;
                output[pairEnd] = (char) (input[pairEnd] - key);
            } else {
                pairEnd = length;
            }
            if (pairEnd > 1) {
                CipherState.index = 0;
                while (CipherState.index < pairEnd) {
                    CipherState.first = input[CipherState.index];
                    CipherState.second = input[CipherState.index + 1];
                    if (CipherState.first == CipherState.second) {
                        output[CipherState.index] = (char) (CipherState.first - key);
                        output[CipherState.index + 1] = (char) (CipherState.second - key);
                    } else {
                        CipherState.firstRow = CipherState.first / size;
                        CipherState.firstColumn = CipherState.first % size;
                        CipherState.secondRow = CipherState.second / size;
                        CipherState.secondColumn = CipherState.second % size;
                        if (CipherState.firstColumn == CipherState.secondColumn) {
                            CipherState.firstRow = (CipherState.firstRow + size - 1) % size;
                            CipherState.secondRow = (CipherState.secondRow + size - 1) % size;
                            int firstIndex = CipherState.firstRow * size + CipherState.firstColumn;
                            int secondIndex = CipherState.secondRow * size + CipherState.secondColumn;
                            output[CipherState.index] = substitution[firstIndex];
                            output[CipherState.index + 1] = substitution[secondIndex];
                        } else if (CipherState.firstRow == CipherState.secondRow) {
                            CipherState.firstColumn = (CipherState.firstColumn + size - 1) % size;
                            CipherState.secondColumn = (CipherState.secondColumn + size - 1) % size;
                            int firstIndex = CipherState.firstRow * size + CipherState.firstColumn;
                            int secondIndex = CipherState.secondRow * size + CipherState.secondColumn;
                            output[CipherState.index] = substitution[firstIndex];
                            output[CipherState.index + 1] = substitution[secondIndex];
                        } else {
                            int firstIndex = CipherState.firstRow * size + CipherState.secondColumn;
                            int secondIndex = CipherState.secondRow * size + CipherState.firstColumn;
                            output[CipherState.index] = substitution[firstIndex];
                            output[CipherState.index + 1] = substitution[secondIndex];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                output[i] ^= 0x359a;
            }
            str = new String(output);
        }
        out[0] = str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
