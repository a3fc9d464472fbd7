/*
 * Function registered as "isAndroid" that evaluates none of its arguments and returns the
 * IS_ANDROID constant. The constructor's parameters are not stored.
 */
package app.model;

import java.util.List;

final class ContextHubTransaction extends BluetoothPbapClient {
    ContextHubTransaction(GeofenceHardwareMonitorEvent geofenceHardwareMonitorEvent, String name) {
        super("isAndroid");
    }

    @Override // app.model.BluetoothPbapClient
    public final BluetoothSocket write(ServiceInfo serviceInfo, List<BluetoothSocket> list) {
        // No argument count is checked here, so any number of arguments yields the same result.
        return BluetoothSocket.IS_ANDROID;
    }
}
