/*
 * Holds a BitVector for subclasses and provides two static helpers over little-endian int arrays,
 * in which word 0 is the least significant word. inverse runs a binary extended-Euclid loop over
 * two pairs: the value with accumulator uInts, and the modulus copy B with accumulator D. shiftAdd
 * strips trailing zero bits from a value and halves its accumulator once per bit. randomWithMask
 * draws random words until BitVector.write no longer holds against the mask.
 */
package app.model;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

import java.security.SecureRandom;

public abstract class AbstractGf2Codec {
    /**
     * Public and mutable; getVector returns this same reference.
     */
    public BitVector vector;

    public AbstractGf2Codec() {
    }

    public abstract BitMatrix createHolder();

    public AbstractGf2Codec(BitVector vector) {
        this.vector = vector;
    }

    public final BitVector getVector() {
        return this.vector;
    }

    public abstract BitArray applyView(int i, BitArray surfaceView);

    public abstract AbstractGf2Codec withVector(BitVector vector);

    // Binary inversion of dataInts modulo blockSizeInts; the result is written to outputInts.
    public static void inverse(int[] blockSizeInts, int[] dataInts, int[] outputInts) {
        // Set by each check for exactly 1, meaning word 0 equals 1 and every higher word in range
        // is zero.
        boolean dataIsOne;
        // The error is built here and thrown only at the end; an input whose first blockLength
        // words are all zero throws, for example {0, 0} with a two-word modulus.
        IllegalArgumentException zeroError = null;
        int blockLength = blockSizeInts.length;
        int i = 0;
        while (true) {
            if (i < blockLength) {
                if (dataInts[i] != 0) {
                    break;
                }
                i++;
            } else {
                zeroError = new IllegalArgumentException("'x' cannot be 0");
                break;
            }
        }
        if (zeroError == null) {
            if (dataInts[0] == 1) {
                int index = 1;
                while (true) {
                    if (index >= blockLength) {
                        dataIsOne = true;
                        break;
                    } else if (dataInts[index] != 0) {
                        dataIsOne = false;
                        break;
                    } else {
                        index++;
                    }
                }
            } else {
                dataIsOne = false;
            }
            // An input of exactly 1 is its own inverse, so it is copied straight out.
            if (dataIsOne) {
                System.arraycopy(dataInts, 0, outputInts, 0, blockLength);
                return;
            }
            // Works on a copy, so the in-place shifts below never touch the caller's dataInts.
            int[] localDataInts = new int[blockLength];
            System.arraycopy(dataInts, 0, localDataInts, 0, blockLength);
            int[] uInts = new int[blockLength];
            // uInts starts at 1 and is the accumulator tied to localDataInts; lastShiftIndex is
            // its signed carry word.
            uInts[0] = 1;
            int lastShiftIndex = 0;
            // An even input first loses its trailing zeros; for example, 12 becomes 3 and uInts is
            // halved twice.
            if ((localDataInts[0] & 1) == 0) {
                lastShiftIndex = shiftAdd(blockSizeInts, localDataInts, blockLength, uInts, 0);
            }
            if (localDataInts[0] == 1) {
                int index = 1;
                while (true) {
                    if (index >= blockLength) {
                        dataIsOne = true;
                        break;
                    } else if (localDataInts[index] != 0) {
                        dataIsOne = false;
                        break;
                    } else {
                        index++;
                    }
                }
            } else {
                dataIsOne = false;
            }
            if (dataIsOne) {
                // A negative carry word sends uInts through the four-argument BitVector.write with
                // the modulus instead of a plain copy.
                if (lastShiftIndex < 0) {
                    BitVector.write(blockSizeInts.length, uInts, blockSizeInts, outputInts);
                    return;
                } else {
                    System.arraycopy(uInts, 0, outputInts, 0, blockSizeInts.length);
                    return;
                }
            }
            // B starts as the modulus and D starts at 0, mirroring localDataInts and uInts;
            // minusOne is the carry word for D.
            int[] B = new int[blockLength];
            System.arraycopy(blockSizeInts, 0, B, 0, blockLength);
            int[] D = new int[blockLength];
            // The count of words still in play only shrinks: the top word is dropped once it is
            // zero in both localDataInts and B, so later passes skip dead high words.
            int inputEffectiveDegree2 = blockLength;
            int minusOne = 0;
            while (true) {
                if (localDataInts[inputEffectiveDegree2 - 1] == 0 && B[inputEffectiveDegree2 - 1] == 0) {
                    inputEffectiveDegree2--;
                } else if (BitVector.write(inputEffectiveDegree2, localDataInts, B)) {
                    BitVector.read(inputEffectiveDegree2, B, localDataInts);
                    int lastShiftIndex2 = lastShiftIndex + (BitVector.read(blockLength, D, uInts) - minusOne);
                    lastShiftIndex = shiftAdd(blockSizeInts, localDataInts, inputEffectiveDegree2, uInts, lastShiftIndex2);
                    if (localDataInts[0] == 1) {
                        int index = 1;
                        while (true) {
                            if (index >= inputEffectiveDegree2) {
                                dataIsOne = true;
                                break;
                            } else if (localDataInts[index] != 0) {
                                dataIsOne = false;
                                break;
                            } else {
                                index++;
                            }
                        }
                    } else {
                        dataIsOne = false;
                    }
                    // The loop ends only when a reduced value reaches exactly 1; its accumulator,
                    // combined with the modulus if its carry is negative, is the result.
                    if (dataIsOne) {
                        if (lastShiftIndex < 0) {
                            BitVector.write(blockSizeInts.length, uInts, blockSizeInts, outputInts);
                            return;
                        } else {
                            System.arraycopy(uInts, 0, outputInts, 0, blockSizeInts.length);
                            return;
                        }
                    }
                } else {
                    BitVector.read(inputEffectiveDegree2, localDataInts, B);
                    int lastShiftIndex3 = minusOne + (BitVector.read(blockLength, uInts, D) - lastShiftIndex);
                    minusOne = shiftAdd(blockSizeInts, B, inputEffectiveDegree2, D, lastShiftIndex3);
                    if (B[0] == 1) {
                        int index = 1;
                        while (true) {
                            if (index >= inputEffectiveDegree2) {
                                dataIsOne = true;
                                break;
                            } else if (B[index] != 0) {
                                dataIsOne = false;
                                break;
                            } else {
                                index++;
                            }
                        }
                    } else {
                        dataIsOne = false;
                    }
                    if (dataIsOne) {
                        if (minusOne < 0) {
                            BitVector.write(blockSizeInts.length, D, blockSizeInts, outputInts);
                            return;
                        } else {
                            System.arraycopy(D, 0, outputInts, 0, blockSizeInts.length);
                            return;
                        }
                    }
                }
            }
        } else {
            throw zeroError;
        }
    }

    // Strips trailing zero bits from dataInts and halves the accumulator once per removed bit.
    private static int shiftAdd(int[] blockSizeInts, int[] dataInts, int effectiveLength, int[] accumulator, int inputEffectiveDegree) {
        int blockLength = blockSizeInts.length;
        int shiftCount = 0;
        // Some word below effectiveLength must be nonzero, because this loop stops only when word
        // 0 is nonzero; each pass moves every word down one slot and adds 32 to the count.
        while (dataInts[0] == 0) {
            int index = effectiveLength;
            int carry = 0;
            while (true) {
                index--;
                if (index < 0) {
                    break;
                }
                int v = dataInts[index];
                dataInts[index] = carry;
                carry = v;
            }
            shiftCount += 32;
        }
        int v11 = dataInts[0];
        int bitCounts = 0;
        // Counts the trailing zero bits of the now-nonzero word 0; for example, 0x28 gives 3.
        while ((v11 & 1) == 0) {
            v11 >>>= 1;
            bitCounts++;
        }
        if (bitCounts > 0) {
            int index = effectiveLength;
            int carry = 0;
            while (true) {
                index--;
                if (index < 0) {
                    break;
                }
                int v2 = dataInts[index];
                // In Java a shift by -bitCounts is a shift by 32 - bitCounts, so with bitCounts 3
                // the low 3 bits of the next word land in bits 29 to 31.
                dataInts[index] = (carry << (-bitCounts)) | (v2 >>> bitCounts);
                carry = v2;
            }
            shiftCount += bitCounts;
        }
        // Each removed bit costs one halving of the accumulator. An odd accumulator is first
        // combined with the modulus, using addTo when the carry word is negative and read
        // otherwise, and the carry word absorbs the returned value.
        for (int step = 0; step < shiftCount; step++) {
            if ((accumulator[0] & 1) != 0) {
                inputEffectiveDegree += inputEffectiveDegree < 0 ? BitVector.addTo(blockLength, blockSizeInts, accumulator) : BitVector.read(blockLength, blockSizeInts, accumulator);
            }
            // The low bit of the carry word fills bit 31 of the top word, so a carry of -1 shifts
            // in a 1 like a signed value, while the carry word itself is not shifted.
            int carry = inputEffectiveDegree;
            int index = blockLength;
            while (true) {
                index--;
                if (index < 0) {
                    break;
                }
                int v3 = accumulator[index];
                accumulator[index] = (carry << 31) | (v3 >>> 1);
                carry = v3;
            }
        }
        // The caller keeps this carry word alongside the same accumulator for the next call.
        return inputEffectiveDegree;
    }

    // Draws random words, trimmed to the top bit length of mask, until the value is below mask.
    public static int[] randomWithMask(int[] mask) {
        int maskLength = mask.length;
        // Creates a new SecureRandom on every call.
        SecureRandom rand = new SecureRandom();
        int[] out = new int[maskLength];
        // Smears the highest set bit of the top mask word down through all lower bits; for
        // example, 0x00050000 becomes 0x0007FFFF after the last >>> 16 step, so the drawn top word
        // never exceeds the bit length of the mask. A top mask word of 0 forces the drawn top word
        // to 0, and an empty mask throws on this index.
        int lastMask = mask[maskLength - 1];
        int lastMask2 = lastMask | (lastMask >>> 1);
        int lastMask3 = lastMask2 | (lastMask2 >>> 2);
        int lastMask4 = lastMask3 | (lastMask3 >>> 4);
        int lastMask5 = lastMask4 | (lastMask4 >>> 8);
        do {
            for (int i = 0; i != maskLength; i++) {
                out[i] = rand.nextInt();
            }
            int temp = maskLength - 1;
            out[temp] = out[temp] & (lastMask5 | (lastMask5 >>> 16));
        } while (BitVector.write(maskLength, out, mask));
        return out;
    }
}
