package app.model;

import java.math.BigInteger;

public final class KeyPair2 extends Asn1Encodable2 {
    public final byte[] second;
    public final byte[] first;

    public KeyPair2(byte[] bArr, byte[] bArr2) {
        byte[] bArr3;
        byte[] bArr4 = null;
        if (bArr == null) {
            bArr3 = null;
        } else {
            bArr3 = new byte[bArr.length];
            System.arraycopy(bArr, 0, bArr3, 0, bArr.length);
        }
        this.first = bArr3;
        if (bArr2 != null) {
            bArr4 = new byte[bArr2.length];
            System.arraycopy(bArr2, 0, bArr4, 0, bArr2.length);
        }
        this.second = bArr4;
    }

    private KeyPair2(Asn1Reader asn1Reader) {
        BigInteger value = BigInteger.valueOf(0);
        EncodedInteger read = EncodedInteger.from(asn1Reader.elementAt(0));
        if (new BigInteger(read.bytes).equals(value)) {
            byte[] octets = EncodedOctets.from(asn1Reader.elementAt(1)).getBytes();
            byte[] bArr = null;
            byte[] bArr2;
            if (octets == null) {
                bArr2 = null;
            } else {
                bArr2 = new byte[octets.length];
                System.arraycopy(octets, 0, bArr2, 0, octets.length);
            }
            this.first = bArr2;
            byte[] octets2 = EncodedOctets.from(asn1Reader.elementAt(2)).getBytes();
            if (octets2 != null) {
                bArr = new byte[octets2.length];
                System.arraycopy(octets2, 0, bArr, 0, octets2.length);
            }
            this.second = bArr;
            return;
        }
        throw new IllegalArgumentException("unknown version of sequence");
    }

    public static KeyPair2 fromObject(Object obj) {
        if (obj != null) {
            return new KeyPair2(Asn1Reader.from(obj));
        }
        return null;
    }

    @Override
    public final Asn1Encodable3 toPrimitive() {
        EncodableElements elements = new EncodableElements();
        elements.elements.addElement(new EncodedInteger(0L));
        elements.elements.addElement(new EncodedOctets(this.first));
        elements.elements.addElement(new EncodedOctets(this.second));
        return new EncodedSequence(elements);
    }  
}
