/*
 * Passes a fixed name and the given socket to a held ServiceInfo's connect method, then returns
 * that same ServiceInfo.
 */
package app.model;

final class PeriodicAdvertisingReport implements PeriodicAdvertisingParameters {

    private final ServiceInfo info;

    private final String name;

    public PeriodicAdvertisingReport(ServiceInfo serviceInfo, String str) {
        this.info = serviceInfo;
        this.name = str;
    }

    @Override
    public final ServiceInfo connect(BluetoothSocket bluetoothSocket) {
        info.connect(name, bluetoothSocket);
        return info;
    }
}
