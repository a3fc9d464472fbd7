package app.model;

import java.util.Vector;

/**
 * The elements of an ASN.1 SEQUENCE being built, in order.
 */
public class Asn1EncodableVector {
    public final Vector elements = new Vector();
}
