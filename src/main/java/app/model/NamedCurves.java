/*
 * Looks up a curve and its base point by name, building the pair on the first request and caching
 * it for later calls. Each entry pairs a curve object with a generator point made from two hex
 * coordinates. Names other than the three in the switch give null.
 */
package app.model;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A curve of this code base with its base point (SEC 2), found by its standard name.
 */
public final class NamedCurves {
    public final ECCurve curve;
    public final ECPoint2 generator;

    private NamedCurves(ECCurve curve, String x, String y) {
        this.curve = curve;
        // The coordinates are parsed as base-16 integers and handed to the curve, which builds the
        // point.
        this.generator = curve.createPoint(new BigInteger(x, 16), new BigInteger(y, 16));
    }

    public static final class Table {
        /**
         * Filled lazily by get and guarded by the lock that its synchronized modifier takes on
         * Table.
         */
        private static final Map<String, NamedCurves> curves = new HashMap<>();

        private Table() {
        }

        /**
         * The curve of that name (case ignored), or null for a curve this code has no class for.
         */
        public static synchronized NamedCurves get(String name) {
            // Locale.ROOT keeps the lowercasing independent of the device language, so "SECP160K1"
            // maps to "secp160k1" everywhere.
            String key = name.toLowerCase(Locale.ROOT);
            NamedCurves named = curves.get(key);
            if (named == null) {
                switch (key) {
                    case "secp160k1":
                        named = new NamedCurves(new Curve160(),
                                "3B4C382CE37AA192A4019E763036F4F5DD4D7EBB",
                                "938CF935318FDCED6BC28286531733C3F03C4FEE");
                        break;
                    case "sect571k1":
                        named = new NamedCurves(new Binary571K1Curve(),
                                "026EB7A859923FBC82189631F8103FE4AC9CA2970012D5D46024804801841CA44370958493B205E647DA304DB4CEB08CBBD1BA39494776FB988B47174DCA88C7E2945283A01C8972",
                                "0349DC807F4FBF374F4AEADE3BCA95314DD58CEC9F307A54FFC61EFC006D8A2C9D4979C0AC44AEA74FBEBBB9F772AEDCB620B01A7BA7AF1B320430C8591984F601CD4C143EF1C7A3");
                        break;
                    case "sect571r1":
                        named = new NamedCurves(new Binary571R1Curve(),
                                "0303001D34B856296C16C0D40D3CD7750A93D1D2955FA80AA5F40FC8DB7B2ABDBDE53950F4C0D293CDD711A35B67FB1499AE60038614F1394ABFA3B4C850D927E1E7769C8EEC2D19",
                                "037BF27342DA639B6DCCFFFEB73D69D78C6C27A6009CBBCA1980F8533921E8A684423E43BAB08A576291AF8F461BB2A8B3531D2F0485C19B16E2F1516E23DD3C1A4827AF1B8AC15B");
                        break;
                    default:
                        // Unknown names return before the put below, so nothing is cached for them
                        // and each call reaches this switch again.
                        return null;
                }
                curves.put(key, named);
            }
            return named;
        }
    }
}
