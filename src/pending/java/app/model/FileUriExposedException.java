/*
 * Supplies an Android Context together with storage, battery, format and distro rules version
 * objects.
 */
package app.model;

interface FileUriExposedException {
    StorageManagerInternal getStorageManagerInternal();
    BatteryManager getBatteryManager();
    android.content.Context getContext();
    FormatException getFormatException();
    DistroRulesVersion getDistroRulesVersion();
}
