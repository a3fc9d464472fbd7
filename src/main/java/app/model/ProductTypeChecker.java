/*
 * Reports whether an integer is one of eight fixed product codes; every other value, negatives
 * included, gives false.
 */
package app.model;

public final class ProductTypeChecker extends Marker {
    public static boolean isKnownCode(int i) {
        switch (i) {
            case 1300:
            case 1301:
            case 1302:
            case 1303:
            case 1304:
            case 1305:
            case 1400:
            case 1500:
                return true;
            default:
                return false;
        }
    }
}
