/*
 * Builds an object named internal.logger that keeps a ContextHubClientCallback and fills its read
 * map with three members: log, silent and unmonitored. The silent and unmonitored members each get
 * their own nested log member, with ContextHubMessage flags that differ from the top-level log.
 * Calling the object itself through write ignores its arguments and returns UNDEFINED.
 */
package app.model;

import java.util.List;

public final class GeofenceHardwareMonitorCallback extends BluetoothPbapClient {
    private final ContextHubClientCallback callback;

    public GeofenceHardwareMonitorCallback(ContextHubClientCallback c) {
        super("internal.logger");
        this.callback = c;
        (this.read).put("log", new ContextHubMessage(this, false, true));
        (this.read).put("silent", new VendorTagDescriptorCache(this, "silent"));
        ((BluetoothPbapClient) this.read.get("silent")).setMember("log", new ContextHubMessage(this, true, true));
        (this.read).put("unmonitored", new HdmiClient(this, "unmonitored"));
        ((BluetoothPbapClient) this.read.get("unmonitored")).setMember("log", new ContextHubMessage(this, false, false));
    }

    // Lets the logging functions reach the callback of their owner.
    static ContextHubClientCallback getCallback(GeofenceHardwareMonitorCallback logger) {
        return logger.callback;
    }

    @Override
    public final BluetoothSocket write(ServiceInfo info, List<BluetoothSocket> list) {
        return BluetoothSocket.UNDEFINED;
    }

}
