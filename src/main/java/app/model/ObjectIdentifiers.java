/*
 * Declares a fixed tree of ASN.1 object identifiers as interface constants, each child built from
 * a parent key plus a relative arc string, or from a full dotted string for a root. The fields are
 * set in textual order when the interface is initialized, which happens on the first read of one
 * of its fields, for example a CharTwoFieldParams constructor reading primeField. A few values
 * come from static helper methods that create sibling keys and return one of them. The trailing
 * initialized flag runs initialize() last, after secgAlg has been assigned.
 */
package app.model;

/**
 * ASN.1 object identifiers
 */
public interface ObjectIdentifiers
{
    // Builds "3.1" as well, but only "3.2" is kept.
    static BagAttributeKey initTpBasis() {
        // The relative part may hold several arcs: "3.2" under characteristicTwoField, just as
        // ppBasis uses "3.3".
        final BagAttributeKey ignoreTpBasis =new BagAttributeKey(characteristicTwoField, "3.1");
        final BagAttributeKey tpBasis =new BagAttributeKey(characteristicTwoField, "3.2");
        return  tpBasis;
    }

    /**
     * Composes the key in two steps, first the child "2" of ansiX962, then that key's child "1",
     * and returns the grandchild.
     */
    static BagAttributeKey initEcPublicKey() {
        final BagAttributeKey ecPublicKey =new BagAttributeKey(ansiX962, "2");
        final BagAttributeKey ecPublicKey1 =new BagAttributeKey(ecPublicKey, "1");

        return  ecPublicKey1;
    }

    // Builds "8" and "9" as well, but only "10" is kept.
    static  BagAttributeKey initCTwoCurve10() {
        // cTwoCurve is read here, so it has to be declared above cTwoCurve10 in the field list, as
        // it is.
        final BagAttributeKey ignoreCTwoCurve8 =new BagAttributeKey(cTwoCurve, "8");
        final BagAttributeKey ignoreCTwoCurve9 =new BagAttributeKey(cTwoCurve, "9");
        final BagAttributeKey cTwoCurve10 =new BagAttributeKey(cTwoCurve, "10");

        return  cTwoCurve10;
    }

    // Builds "14" and "15" as well, but only "16" is kept.
    static  BagAttributeKey initCTwoCurve16() {
        final BagAttributeKey ignoreCTwoCurve14 =new BagAttributeKey(cTwoCurve, "14");
        final BagAttributeKey ignoreCTwoCurve15 =new BagAttributeKey(cTwoCurve, "15");
        final BagAttributeKey cTwoCurve16 =new BagAttributeKey(cTwoCurve, "16");

        return  cTwoCurve16;
    }

    // Builds the x942Numbers children "1" to "8", then returns "1.3.133.16.840.9.44.1".
    static  BagAttributeKey initSecgAlg() {
        // All eight keys hang under x942Numbers, which is assigned just before secgAlg and so is
        // already set when this runs.
        final BagAttributeKey ignoreSecgAlg1 =new BagAttributeKey(x942Numbers, "1");
        final BagAttributeKey ignoreSecgAlg2 =new BagAttributeKey(x942Numbers, "2");
        final BagAttributeKey ignoreSecgAlg3 =new BagAttributeKey(x942Numbers, "3");
        final BagAttributeKey ignoreSecgAlg4 =new BagAttributeKey(x942Numbers, "4");
        final BagAttributeKey ignoreSecgAlg5 =new BagAttributeKey(x942Numbers, "5");
        final BagAttributeKey ignoreSecgAlg6 =new BagAttributeKey(x942Numbers, "6");
        final BagAttributeKey ignoreSecgAlg7 =new BagAttributeKey(x942Numbers, "7");
        final BagAttributeKey ignoreSecgAlg8 =new BagAttributeKey(x942Numbers, "8");
        // This root is built from a full dotted string, not from any constant of this interface.
        final BagAttributeKey ignoreSecgAlg12 = new BagAttributeKey("1.3.133.16.840.9.44");
        final BagAttributeKey secgAlg1 =new BagAttributeKey(ignoreSecgAlg12, "1");

        return  secgAlg1;
    }

    // Builds the children "1" and "2" of secgAlg.
    static  boolean initialize() {

        // These keys read secgAlg, which is only non-null here because initialized is declared
        // after it.
        final BagAttributeKey ignoreX9811 = new BagAttributeKey(secgAlg, "1");
        final BagAttributeKey ignoreX9812 = new BagAttributeKey(secgAlg, "2");

        return  true;
    }

    /**
     * The values are implicitly public static final and are set in declaration order, so each
     * parent must be declared above its children; the helpers rely on the same order, with tpBasis
     * needing characteristicTwoField, ecPublicKey needing ansiX962, cTwoCurve10 and cTwoCurve16
     * needing cTwoCurve, and secgAlg needing x942Numbers.
     */
    public BagAttributeKey
            ansiX962 = new BagAttributeKey("1.2.840.10045"),
            fieldType = new BagAttributeKey(ansiX962, "1"),

            primeField = new BagAttributeKey(fieldType, "1"),
            characteristicTwoField = new BagAttributeKey(fieldType, "2"),

            tpBasis = initTpBasis(),
            ppBasis = new BagAttributeKey(characteristicTwoField, "3.3"),

            idEcSigType = new BagAttributeKey(ansiX962, "4"),
            ecdsaWithSha1 = new BagAttributeKey(idEcSigType, "1"),

            ecPublicKey = initEcPublicKey(),
            ecdsaWithSha2 = new BagAttributeKey(idEcSigType, "3"),

            ecdsaSigType1 = new BagAttributeKey(ecdsaWithSha2, "1"),
            ecdsaSigType2 = new BagAttributeKey(ecdsaWithSha2, "2"),
            ecdsaSigType3 = new BagAttributeKey(ecdsaWithSha2, "3"),
            ecdsaSigType4 = new BagAttributeKey(ecdsaWithSha2, "4"),

            curves = new BagAttributeKey(ansiX962, "3"),

            cTwoCurve = new BagAttributeKey(curves, "0"),
            cTwoCurve1 = new BagAttributeKey(cTwoCurve, "1"),
            cTwoCurve2 = new BagAttributeKey(cTwoCurve, "2"),
            cTwoCurve3 = new BagAttributeKey(cTwoCurve, "3"),
            cTwoCurve4 = new BagAttributeKey(cTwoCurve, "4"),
            cTwoCurve5 = new BagAttributeKey(cTwoCurve, "5"),
            cTwoCurve6 = new BagAttributeKey(cTwoCurve, "6"),
            cTwoCurve7 = new BagAttributeKey(cTwoCurve, "7"),

            cTwoCurve10 = initCTwoCurve10(),

            cTwoCurve11 = new BagAttributeKey(cTwoCurve, "11"),
            cTwoCurve12 = new BagAttributeKey(cTwoCurve, "12"),
            cTwoCurve13 = new BagAttributeKey(cTwoCurve, "13"),


            cTwoCurve16 = initCTwoCurve16(),

            cTwoCurve17 = new BagAttributeKey(cTwoCurve, "17"),
            cTwoCurve18 = new BagAttributeKey(cTwoCurve, "18"),
            cTwoCurve19 = new BagAttributeKey(cTwoCurve, "19"),
            cTwoCurve20 = new BagAttributeKey(cTwoCurve, "20"),

            primeCurve = new BagAttributeKey(curves, "1"),
            primeCurve1 = new BagAttributeKey(primeCurve, "1"),
            primeCurve2 = new BagAttributeKey(primeCurve, "2"),
            primeCurve3 = new BagAttributeKey(primeCurve, "3"),
            primeCurve4 = new BagAttributeKey(primeCurve, "4"),
            primeCurve5 = new BagAttributeKey(primeCurve, "5"),
            primeCurve6 = new BagAttributeKey(primeCurve, "6"),
            primeCurve7 = new BagAttributeKey(primeCurve, "7"),

            dsaSignature = new BagAttributeKey("1.2.840.10040.4.1"),

            dsaWithSha1 = new BagAttributeKey("1.2.840.10040.4.3"),

            secgOid = new BagAttributeKey("1.3.133.16.840.63.0"),

            secgOid2 = new BagAttributeKey(secgOid,     "2"),
            secgOid3 = new BagAttributeKey(secgOid,     "3"),

            secgOid16 = new BagAttributeKey(secgOid,     "16"),

            x942 = new BagAttributeKey("1.2.840.10046"),
            x942Type = new BagAttributeKey(x942, "2.1"),
            x942Numbers =new BagAttributeKey(x942, "3"),

            secgAlg = initSecgAlg();

    /**
     * This has to stay after secgAlg: a static method run earlier in the initializer would read
     * secgAlg as null.
     */
    boolean initialized = initialize();
}
