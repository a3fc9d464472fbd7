/*
 * Holds a certificate time as a tag and ASCII content bytes, either formatted from a Date in UTC
 * or kept as decoded, and writes them back with writeTlv.
 */
package app.model;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

/**
 * Certificate validity time: UTCTime for the years 1950 to 2049, else GeneralizedTime.
 */
public final class Asn1Time extends Asn1Encodable3 {
    private final int tag;
    private final byte[] contents;

    public Asn1Time(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        format.setTimeZone(new SimpleTimeZone(0, "Z"));
        // Formats in a zero-offset zone and appends Z, giving the yyyyMMddHHmmssZ form in UTC.
        String time = format.format(date) + "Z";
        int year = Integer.parseInt(time.substring(0, 4));
        // UTCTime (tag 0x17) drops the century and keeps a two-digit year; years outside this
        // range use GeneralizedTime (tag 0x18) with all four digits.
        if (year >= 1950 && year <= 2049) {
            this.tag = 0x17;
            time = time.substring(2);
        } else {
            this.tag = 0x18;
        }
        this.contents = time.getBytes(StandardCharsets.US_ASCII);
    }

    Asn1Time(int tag, byte[] contents) {
        this.tag = tag;
        this.contents = contents;
    }

    public final String getTime() {
        return new String(this.contents, StandardCharsets.US_ASCII);
    }

    @Override
    final void encode(ByteArrayOutputStream out) {
        writeTlv(out, this.tag, this.contents);
    }
}
