package app.model;

import java.math.BigInteger;

public class Asn1ExtensionFlags extends HX {
    public byte[] octets;
    public int number;

    public static Asn1ExtensionFlags getInstance(Object obj) {
        if (obj instanceof Asn1ExtensionFlags) {
            return (Asn1ExtensionFlags) obj;
        }
        // An existing instance is returned unchanged, and null yields null.
        return obj != null ? new Asn1ExtensionFlags(Id.IconCompatParcelizer(obj)) : null;
    }

    private Asn1ExtensionFlags(Id asn1Reader) {
        this.octets = HY.write(asn1Reader.write(0)).RemoteActionCompatParcelizer();
        // A single element means number was omitted and defaults to 12, matching what Keep leaves
        // out.
        if (asn1Reader.write() == 2) {
            // intValue keeps only the low 32 bits, so out-of-range numbers wrap without error.
            this.number = new BigInteger(Ia.read(asn1Reader.write(1)).IconCompatParcelizer).intValue();
        } else {
            this.number = 12;
        }
    }

    public Asn1ExtensionFlags(byte[] bArr, int i) {
        byte[] bArr2;
        if (bArr == null) {
            bArr2 = null;
        } else {
            // The array is copied, so the caller's array can change freely afterwards. Null is
            // kept as null.
            bArr2 = new byte[bArr.length];
            System.arraycopy(bArr, 0, bArr2, 0, bArr.length);
        }
        this.octets = bArr2;
        this.number = i;
    }

    @Override
    public final Ig Keep() {
        HW vector = new HW();
        vector.write.addElement(new IL(this.octets));
        // 12 is the default and is left out of the encoding
        if (this.number != 12) {
            vector.write.addElement(new Ia(this.number));
        }
        return new IR(vector);
    }
}
