/*
 * Holds a Rainbow private key for DER encoding and decoding. The package constructor narrows every
 * short and int to its low eight bits; getInstance parses an encoded sequence into the same byte
 * form; the getters widen bytes back as unsigned, so only values 0 to 255 survive a round trip.
 * toPrimitive writes the seven elements in the order the parsing constructor reads them.
 */
package app.model;

/**
 * The DER form of a Rainbow private key: version 1, two matrices with their vectors, the layer
 * sizes and the layers. Each short and each size is kept in one octet.
 */
public final class PrivateKeyStructure extends Asn1Encodable2 {
    private final byte[][] firstMatrix;
    private final byte[] firstVector;
    private final byte[][] secondMatrix;
    private final byte[] secondVector;
    private final byte[] sizes;
    public final Asn1Encodable2[] layers;

    PrivateKeyStructure(short[][] firstMatrix, short[] firstVector, short[][] secondMatrix, short[] secondVector,
            int[] sizes, Asn1Encodable2[] layers) {
        // Matrices are kept as byte rows so octetSequence can write each row as one octet string.
        this.firstMatrix = ShortArrays.toBytes(firstMatrix);
        this.firstVector = toBytes(firstVector);
        this.secondMatrix = ShortArrays.toBytes(secondMatrix);
        this.secondVector = toBytes(secondVector);
        this.sizes = new byte[sizes.length];
        for (int i = 0; i < sizes.length; i++) {
            // A size of 300 is stored as 44, and getSizes then returns 44.
            this.sizes[i] = (byte) sizes[i];
        }
        this.layers = layers;
    }

    private PrivateKeyStructure(Asn1Reader seq) {
        // Element 0, the version, is not checked; elements 1 to 6 are read by position, so the
        // input needs at least seven elements.
        this.firstMatrix = octetRows(seq.get(1));
        this.firstVector = OctetString.getInstance(seq.get(2)).getOctets();
        this.secondMatrix = octetRows(seq.get(3));
        this.secondVector = OctetString.getInstance(seq.get(4)).getOctets();
        this.sizes = OctetString.getInstance(seq.get(5)).getOctets();
        Asn1Reader layerSeq = Asn1Reader.getInstance(seq.get(6));
        // Layers are kept as encoded objects and not decoded here.
        this.layers = new Asn1Encodable2[layerSeq.size()];
        for (int i = 0; i < this.layers.length; i++) {
            this.layers[i] = layerSeq.get(i);
        }
    }

    public static PrivateKeyStructure getInstance(Object obj) {
        if (obj == null || obj instanceof PrivateKeyStructure) {
            return (PrivateKeyStructure) obj;
        }
        return new PrivateKeyStructure(Asn1Reader.getInstance(obj));
    }

    /**
     * Each element must be an octet string and becomes one row, in order.
     */
    private static byte[][] octetRows(Asn1Encodable2 value) {
        Asn1Reader seq = Asn1Reader.getInstance(value);
        byte[][] rows = new byte[seq.size()][];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = OctetString.getInstance(seq.get(i)).getOctets();
        }
        return rows;
    }

    private static byte[] toBytes(short[] values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // Keeps the low byte; both -1 and 255 become the byte 0xff.
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    private static short[] toShorts(byte[] bytes) {
        short[] values = new short[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff reads the byte as unsigned, so 0xff gives 255 rather than -1.
            values[i] = (short) (bytes[i] & 0xff);
        }
        return values;
    }

    private static Asn1Sequence octetSequence(byte[][] rows) {
        Asn1EncodableVector vector = new Asn1EncodableVector();
        for (byte[] row : rows) {
            vector.elements.addElement(new DerOctetString(row));
        }
        return new Asn1Sequence(vector);
    }

    public final short[][] getFirstMatrix() {
        return ShortArrays.toShorts(this.firstMatrix);
    }

    public final short[] getFirstVector() {
        // Builds a new array on every call, so callers cannot change the stored bytes through it.
        return toShorts(this.firstVector);
    }

    public final short[][] getSecondMatrix() {
        return ShortArrays.toShorts(this.secondMatrix);
    }

    public final short[] getSecondVector() {
        return toShorts(this.secondVector);
    }

    public final int[] getSizes() {
        int[] values = new int[this.sizes.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = this.sizes[i] & 0xff;
        }
        return values;
    }

    @Override
    public final Asn1Encodable3 toPrimitive() {
        Asn1EncodableVector vector = new Asn1EncodableVector();
        // Positions 0 to 6 here match the positions the parsing constructor reads.
        vector.elements.addElement(new Asn1Integer(1L));
        vector.elements.addElement(octetSequence(this.firstMatrix));
        vector.elements.addElement(new DerOctetString(this.firstVector));
        vector.elements.addElement(octetSequence(this.secondMatrix));
        vector.elements.addElement(new DerOctetString(this.secondVector));
        vector.elements.addElement(new DerOctetString(this.sizes));
        Asn1EncodableVector layerVector = new Asn1EncodableVector();
        // Layers are written back unchanged and in their stored order.
        for (Asn1Encodable2 layer : this.layers) {
            layerVector.elements.addElement(layer);
        }
        vector.elements.addElement(new Asn1Sequence(layerVector));
        return new Asn1Sequence(vector);
    }
}
