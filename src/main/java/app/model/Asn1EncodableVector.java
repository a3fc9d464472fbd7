package app.model;

import java.util.Vector;

// The elements of an ASN.1 SEQUENCE or SET being built, in the order they are added.
public final class Asn1EncodableVector {
    public final Vector elements = new Vector();

    public Asn1EncodableVector() {
    }
}
