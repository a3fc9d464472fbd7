/*
 * A member named getVersion whose write ignores the info and the argument list and always returns
 * a new BluetoothPbap of 0.0.
 */
package app.model;

import java.util.List;

final class GeofenceHardwareImpl extends BluetoothPbapClient {
    GeofenceHardwareImpl(GeofenceHardwareMonitorEvent event, String str) {
        super("getVersion");
    }

    @Override
    public final BluetoothSocket write(ServiceInfo info, List<BluetoothSocket> list) {
        return new BluetoothPbap(0.0d);
    }
}
