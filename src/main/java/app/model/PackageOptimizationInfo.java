/*
 * A single shared DdmRegister that counts a number as known when
 * RuntimePermissionPresentationInfo.fromNumber maps that number to a value.
 */
package app.model;

final class PackageOptimizationInfo implements DdmRegister {
    static final DdmRegister INSTANCE = new PackageOptimizationInfo();

    private PackageOptimizationInfo() {
    }

    @Override
    public final boolean isKnown(int number) {
        return RuntimePermissionPresentationInfo.fromNumber(number) != null;
    }
}
