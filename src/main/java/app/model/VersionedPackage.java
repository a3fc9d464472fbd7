/*
 * A package-private class implementing DdmHandleThread for RuntimePermissionPresentationInfo, with
 * only an empty constructor.
 */
package app.model;

final class VersionedPackage implements DdmHandleThread<RuntimePermissionPresentationInfo> {
    VersionedPackage() {
    }
}
