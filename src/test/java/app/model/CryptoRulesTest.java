package app.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.ParsePosition;

/** Key derivation, DER reading and ISO 8601 dates against values worked out apart. */
public class CryptoRulesTest {
    private static byte[] hex(String s) {
        return HexCodec.decode(s);
    }

    private static byte[] pbkdf2(String password, String salt, int iterations) {
        Pbkdf2Generator generator = new Pbkdf2Generator();
        generator.init(password.getBytes(StandardCharsets.US_ASCII), salt.getBytes(StandardCharsets.US_ASCII), iterations);
        return ((KeyParameter) generator.deriveKey(160)).getKey();
    }

    @Test
    public void pbkdf2WithHmacSha1GivesTheRfc6070Keys() {
        assertArrayEquals(hex("0c60c80f961f0e71f3a9b524af6012062fe037a6"), pbkdf2("password", "salt", 1));
        assertArrayEquals(hex("ea6c014dc72d6f8ccd1ed92ace1d41f0d8de8957"), pbkdf2("password", "salt", 2));
        assertArrayEquals(hex("4b007901b765489abead49d926f721d065a429c1"), pbkdf2("password", "salt", 4096));
        try {
            pbkdf2("password", "salt", 0);
            fail("zero iterations");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void fromByteArrayReadsOneDerValue() {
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
        assertEquals(1797417218500L, GhostView.parse("2026-12-16T11:33:38.5+01:00", new ParsePosition(0)).getTime());
        assertEquals(1797420818000L, GhostView.parse("20261216T113338Z", new ParsePosition(0)).getTime());
        for (String bad : new String[]{"2026-12-16T11:33", "2026-1x-16", "2026-12-16T11:33:38+0a:00"}) {
            try {
                GhostView.parse(bad, new ParsePosition(0));
                fail(bad);
            } catch (ParseException expected) {
            }
        }
    }
}
