/*
 * Checks several crypto and parsing routines against values computed independently. For points on
 * secp160k1, a plain BigInteger affine formula computes the expected coordinates. For the field
 * routines, exact BigInteger arithmetic does the same job. The other tests cover key derivation,
 * reading one DER value and ISO 8601 dates, including the inputs that must be refused.
 */
package app.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.ParsePosition;

/** Key derivation, the secp160k1 point arithmetic, DER reading and ISO 8601 dates against values worked out apart. */
public class CryptoRulesTest {
    /**
     * The secp160k1 field modulus; affineAdd works modulo it and the 160-bit field test reduces
     * against it.
     */
    private static final BigInteger P = new BigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFAC73", 16);

    private static byte[] hex(String s) {
        return HexCodec.decode(s);
    }

    private static byte[] pbkdf2(String password, String salt, int iterations) {
        Pbkdf2Generator generator = new Pbkdf2Generator();
        generator.init(password.getBytes(StandardCharsets.US_ASCII), salt.getBytes(StandardCharsets.US_ASCII), iterations);
        // Asks for 160 bits, so each derived key is 20 bytes, matching the 40 hex digits of the
        // expected values.
        return ((KeyParameter) generator.deriveKey(160)).getKey();
    }

    @Test
    public void pbkdf2WithHmacSha1GivesTheRfc6070Keys() {
        assertArrayEquals(hex("0c0420aeb2698345cf5eac70bf2d83c965ad8ee6"), pbkdf2("password", "salt", 1));
        assertArrayEquals(hex("ea600e44311f192490414fa62d3027f05da0c066"), pbkdf2("password", "salt", 2));
        assertArrayEquals(hex("4b26e5f19ecd8cad1b1bff6b7839d8b12183b633"), pbkdf2("password", "salt", 4096));
        try {
            // Zero iterations must be refused with IllegalArgumentException and must not produce a
            // key.
            pbkdf2("password", "salt", 0);
            fail("zero iterations");
        } catch (IllegalArgumentException expected) {
        }
    }

    /** Affine point arithmetic of y^2 = x^3 + 7 over P, with BigInteger: {x, y} of a + b (or 2a). */
    private static BigInteger[] affineAdd(BigInteger[] a, BigInteger[] b) {
        // When the x values are equal, b is taken to be a itself and the tangent slope 3x^2 / 2y
        // is used. The curve has no x term, so no extra term is added. Otherwise the chord slope
        // (y2 - y1) / (x2 - x1) is used; modInverse does the division modulo P.
        BigInteger slope = a[0].equals(b[0])
                ? a[0].pow(2).multiply(BigInteger.valueOf(3)).multiply(a[1].shiftLeft(1).modInverse(P))
                : b[1].subtract(a[1]).multiply(b[0].subtract(a[0]).modInverse(P));
        // x3 = slope^2 - x1 - x2 and y3 = slope(x1 - x3) - y1, each reduced mod P so the results
        // compare directly with the library's coordinates.
        BigInteger x = slope.pow(2).subtract(a[0]).subtract(b[0]).mod(P);
        BigInteger y = slope.multiply(a[0].subtract(x)).subtract(a[1]).mod(P);
        return new BigInteger[]{x, y};
    }

    private static void assertPoint(BigInteger[] expected, ECPoint2 point) {
        assertEquals(expected[0], point.getAffineX().toBigInteger());
        assertEquals(expected[1], point.getAffineY().toBigInteger());
    }

    @Test
    public void secp160k1PointsAddDoubleAndMultiplyOnTheCurve() {
        NamedCurves named = NamedCurves.Table.get("SECP160K1");
        ECPoint2 g = named.generator;
        BigInteger[] g1 = {g.getAffineX().toBigInteger(), g.getAffineY().toBigInteger()};
        // The generator itself must satisfy y^2 = x^3 + 7 mod P before any sums are compared.
        assertEquals(g1[1].pow(2).mod(P), g1[0].pow(3).add(BigInteger.valueOf(7)).mod(P));

        BigInteger[] g2 = affineAdd(g1, g1);
        BigInteger[] g3 = affineAdd(g2, g1);
        assertPoint(g2, g.twice());
        assertPoint(g3, g.twice().add(g));
        // 3G is computed three ways, by plain doubling and adding, by twice().add and by multiply,
        // and all must agree.
        assertPoint(g3, g.multiply(BigInteger.valueOf(3)));
        assertPoint(affineAdd(g3, g2), g.multiply(BigInteger.valueOf(5)));
        // Multiplying by the curve order and adding a point to its negation must both give the
        // point at infinity.
        assertTrue(g.multiply(named.curve.order).isInfinity());
        assertTrue(g.add(g.negate()).isInfinity());
    }

    @Test
    public void fieldProductsNearTheModulusAreReducedRight() {
        // Squaring values just below the modulus gives products close to P^2, the hardest case to
        // reduce. For P - 1 the expected result is 1, since (P - 1)^2 = P^2 - 2P + 1.
        for (BigInteger a : new BigInteger[]{P.subtract(BigInteger.ONE), P.subtract(BigInteger.valueOf(12345))}) {
            // Five 32-bit words hold the 160-bit result.
            int[] z = new int[5];
            Field160.multiply(Field160.fromBigInteger(a), Field160.fromBigInteger(a), z);
            assertEquals(a.multiply(a).mod(P), FieldArithmetic.toBigInteger(z));
        }
    }

    /** The words of x, least significant first. */
    private static int[] words(BigInteger x, int count) {
        int[] z = new int[count];
        for (int i = 0; i < count; i++) {
            // intValue keeps only the low 32 bits of each shifted value, so each step yields
            // exactly one word.
            z[i] = x.shiftRight(32 * i).intValue();
        }
        return z;
    }

    private static BigInteger value(int[] z) {
        BigInteger x = BigInteger.ZERO;
        for (int i = z.length - 1; i >= 0; i--) {
            // The mask reads each word as unsigned; without it a word with its top bit set would
            // be sign-extended and corrupt the value.
            x = x.shiftLeft(32).or(BigInteger.valueOf(z[i] & 0xFFFFFFFFL));
        }
        return x;
    }

    @Test
    public void curve25519ProductAddedToAWideSumDropsTheSquaredModulus() {
        // p = 2^255 - 19, and pp = p^2 is the bound the wide sum is reduced below.
        BigInteger p = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
        BigInteger pp = p.multiply(p);
        // Each case is {starting wide value, x, y}, and the expected result is start + x*y with
        // one pp subtracted if the sum reaches pp. Case 1 stays below pp and is unchanged. Case 2
        // sums to exactly pp and gives 0. Case 3 goes over pp, so pp is removed once.
        BigInteger[][] cases = {
                {BigInteger.ZERO, p.subtract(BigInteger.ONE), p.subtract(BigInteger.valueOf(2))},
                {pp.subtract(BigInteger.ONE), BigInteger.ONE, BigInteger.ONE},
                {pp.subtract(BigInteger.valueOf(5)), p.subtract(BigInteger.ONE), p.subtract(BigInteger.valueOf(2))}};
        for (BigInteger[] c : cases) {
            // Sixteen 32-bit words, 512 bits, hold values up to p^2.
            int[] zz = words(c[0], 16);
            FieldMath.subtract(FieldEncoding.fromBigInteger(c[1]), FieldEncoding.fromBigInteger(c[2]), zz);
            BigInteger sum = c[0].add(c[1].multiply(c[2]));
            assertEquals(sum.compareTo(pp) >= 0 ? sum.subtract(pp) : sum, value(zz));
        }
    }

    @Test
    public void fromByteArrayReadsOneDerValue() {
        // A DER octet string is tag 04 and length 03 followed by its three bytes. The bad inputs
        // are one trailing byte, a length of 5 with only three bytes present, and no bytes at all,
        // and each must throw IllegalArgumentException.
        assertArrayEquals(new byte[]{1, 2, 3}, OctetString.getInstance(Asn1Object.fromByteArray(hex("0403010203"))).getOctets());
        for (String bad : new String[]{"040301020300", "0405010203", ""}) {
            try {
                Asn1Object.fromByteArray(hex(bad));
                fail(bad);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void iso8601DatesKeepTheirZoneAndFraction() throws ParseException {
        // The extended form keeps the half-second fraction and the +01:00 offset. The basic form
        // with Z is read as UTC, one hour later in absolute time.
        assertEquals(1797417218500L, GhostView.parse("2026-12-16T11:33:38.5+01:00", new ParsePosition(0)).getTime());
        assertEquals(1797420818000L, GhostView.parse("20261216T113338Z", new ParsePosition(0)).getTime());
        // A time without seconds, a non-digit month and a non-digit offset must each raise
        // ParseException.
        for (String bad : new String[]{"2026-12-16T11:33", "2026-1x-16", "2026-12-16T11:33:38+0a:00"}) {
            try {
                GhostView.parse(bad, new ParsePosition(0));
                fail(bad);
            } catch (ParseException expected) {
            }
        }
    }
}
