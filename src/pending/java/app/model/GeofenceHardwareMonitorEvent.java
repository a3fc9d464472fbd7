/*
 * Builds an object named internal.platform whose read map holds the isAndroid and getVersion
 * members. Calling the object itself through write ignores its arguments and returns UNDEFINED.
 */
package app.model;

import java.util.List;

public final class GeofenceHardwareMonitorEvent extends BluetoothPbapClient {
    public GeofenceHardwareMonitorEvent() {
        super("internal.platform");
        (this.read).put("isAndroid", new ContextHubTransaction(this, "isAndroid"));
        (this.read).put("getVersion", new GeofenceHardwareImpl(this, "getVersion"));
    }

    @Override
    public final BluetoothSocket write(ServiceInfo info, List<BluetoothSocket> list) {
        return UNDEFINED;
    }

}
