package app.model;

public final class ObjectHolder implements SpannableString {
    
    /// Simple XOR of two 256-bit vectors (ie 32-byte vectors).
    static void xorInto(long[] a, long[] b, long[] out) {
        out[0] = a[0] ^ b[0];
        out[1] = a[1] ^ b[1];
        out[2] = a[2] ^ b[2];
        out[3] = a[3] ^ b[3];
    }
    
    /// Reduces a 4-word value modulo x^113 + x^9 + 1 into two words.
    public static void step(long[] a, long[] b) {
        long a0 = a[0], a1 = a[1], a2 = a[2], a3 = a[3];
        
        // Using x^113 = x^9 + 1, bit 113 + k folds to bits k + 9 and k. For example, bit 0 of a3
        // (position 192) lands on positions 88 and 79, hence the shifts of 40 and 49 into a2 and
        // 24 and 15 into a1.
        a2 ^= (a3 >>> 40) ^ (a3 >>> 49);
        a1 ^= (a3 << 24) ^ (a3 << 15) ^ (a2 >>> 40) ^ (a2 >>> 49);
        // t holds bits 113 to 127 and is folded in as t and t << 9. The mask then keeps 49 bits of
        // b[1], so the result stays below 113 bits.
        long t = a1 >>> 49;
        
        b[0] = a0 ^ (a2 << 24) ^ (a2 << 15) ^ t ^ (t << 9);
        b[1] = 0x1FFFFFFFFFFFFL & a1;
    }
    
    /// Expands the two words via InterleaveCodec and reduces, repeated 'rounds' times (at least once).
    public static void encryptBlocks(long[] state, int rounds, long[] tmp) {
        // A rounds value of 0 or less still performs one step. The result goes to tmp[0] and
        // tmp[1].
        long[] a = new long[4];
        InterleaveCodec.interleave(state[0], a, 0);
        InterleaveCodec.interleave(state[1], a, 2);
        step(a, tmp);
        for (rounds--; rounds > 0; --rounds) {
            InterleaveCodec.interleave(tmp[0], a, 0);
            InterleaveCodec.interleave(tmp[1], a, 2);
            step(a, tmp);
        }
    }
    
    /*
     * Multiplies 'a' by 'b' without reduction, using Karatsuba on 57-bit halves.
     * The 4-word product is stored in 'out'.
     */
    static void multiply(long[] a, long[] b, long[] out) {
        // Split a and b into 57-bit halves.
        long a0 = a[0], a1 = ((a[1] << 7) ^ (a0 >>> 57)) & 0x01FFFFFFFFFFFFFFL;
        // Only bits 0 to 49 of a[1] survive, so operands are taken as under 114 bits and any
        // higher bits are dropped.
        a0 &= 0x01FFFFFFFFFFFFFFL;
        long b0 = b[0], b1 = ((b[1] << 7) ^ (b0 >>> 57)) & 0x01FFFFFFFFFFFFFFL;
        b0 &= 0x01FFFFFFFFFFFFFFL;
        
        // Operands of the Karatsuba middle term.
        long t0 = a0 ^ a1, s0 = b0 ^ b1;
        
        long[] karatsuba = new long[6];
        
        // Low halves, stored in karatsuba[0], karatsuba[1].
        clmulChunk(a0, b0, karatsuba, 0);
        // High halves, stored in karatsuba[2], karatsuba[3].
        clmulChunk(a1, b1, karatsuba, 2);
        // Middle term, stored in karatsuba[4], karatsuba[5].
        clmulChunk(t0, s0, karatsuba, 4);
        
        // Karatsuba algorithm.
        long h0 = karatsuba[0];
        long h1 = karatsuba[1] ^ karatsuba[2];
        long h2 = karatsuba[3];
        long lo = karatsuba[4] ^ h0 ^ h1;
        long hi = karatsuba[5] ^ h2 ^ h1;
        
        // The parts are recombined at a 57-bit stride: lo starts at bit 57, hi at bit 114 and h2
        // at bit 171.
        out[0] = h0 ^ (lo << 57);
        out[1] = (lo >>> 7) ^ (hi << 50);
        out[2] = (hi >>> 14) ^ (h2 << 43);
        out[3] = h2 >>> 21;
    }
    
    /*
     * Computes the carry-less product of two 57-bit values a and b and stores
     * it in out[off] and out[off + 1].
     */
    private static void clmulChunk(long a, long b, long[] out, int off) {
        // The table holds b times every polynomial of degree under 3. A 57-bit b keeps each entry
        // within 59 bits.
        long[] shortDivisors = new long[8];
        shortDivisors[0] = 0;
        shortDivisors[1] = b;           // b * x^0
        shortDivisors[2] = shortDivisors[1] << 1;   // b * x^1
        shortDivisors[3] = shortDivisors[2] ^ b;    // b * (x^1 + x^0)
        shortDivisors[4] = shortDivisors[2] << 1;   // b * x^2
        shortDivisors[5] = shortDivisors[4] ^ b;    // b * (x^2 + x^0)
        shortDivisors[6] = shortDivisors[3] << 1;   // b * (x^2 + x^1)
        shortDivisors[7] = shortDivisors[6] ^ b;    // b * (x^2 + x^1 + x^0)
        
        // Carry-less multiplication: take a in 9-bit chunks, each handled
        // as three 3-bit table lookups.
        int i = 48;
        // This covers bits 0 to 2 of a; the loop covers bits 3 to 56 in six 9-bit chunks, with i =
        // 48, 39, 30, 21, 12, 3.
        long lo = shortDivisors[(int)a & 0x07];
        long hi = 0;
        do {
            int t0 = (int)(a >>> i), t1 = t0 >>> 3, t2 = t1 >>> 3;
            t0 &= 0x07; t1 &= 0x07; t2 &= 0x07;
            
            // Partial product for this 9-bit chunk.
            long p = (shortDivisors[t0] ^ (shortDivisors[t1] << 3) ^ (shortDivisors[t2] << 6));
            lo ^= p << i;
            // Java masks shift counts to 6 bits, so >>> -i shifts by 64 - i and catches the bits
            // that << i pushed out.
            hi ^= p >>> -i;
        } while ((i -= 9) > 0);
        out[off] = 0x01FFFFFFFFFFFFFFL & lo;
        // This restores the bit that the << 6 lookups lose past bit 63 when bit 56 of b is set.
        // The mask picks the top bit of each chunk of a (bits 11, 20, ..., 56). The upper word
        // then starts at bit 57.
        out[off + 1] = ((((a & 0x00100804020100800L) & ((b << 7) >> 63)) >>> 8) ^ hi) << 7 ^ (lo >>> 57);
    }
    
    public ObjectHolder() {
        this.value = null;
    }
    
    private Object value;
    
    public ObjectHolder(Object value) {
        this.value = value;
    }
    
    @Override
    public final Object apply(PrecomputedText precomputedText) {
        return this.value;
    }
}
