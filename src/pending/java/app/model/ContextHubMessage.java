/*
 * Implements the function "log" for an evaluator. A single argument is logged as the message at
 * level 3. Otherwise the first argument is a numeric level and the second is the message, and up
 * to three further arguments are passed along as strings. Every path returns UNDEFINED.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class ContextHubMessage extends BluetoothPbapClient {
    /**
     * The callback and both flags are handed unchanged to every log call.
     */
    final GeofenceHardwareMonitorCallback callback;
    final boolean enabled;
    final boolean force;

    public ContextHubMessage(GeofenceHardwareMonitorCallback geofenceHardwareMonitorCallback, boolean enabled, boolean force) {
        super("log");
        this.callback = geofenceHardwareMonitorCallback;
        this.enabled = enabled;
        this.force = force;
    }

    @Override // app.model.BluetoothPbapClient
    public final BluetoothSocket write(ServiceInfo serviceInfo, List<BluetoothSocket> list) {
        CompatResources.write("log", 1, list);
        // With one argument there is no level, so its string value becomes the message and the
        // level is fixed at 3.
        if (list.size() == 1) {
            GeofenceHardwareMonitorCallback.getCallback(this.callback).log(3, serviceInfo.evaluate(list.get(0)).asString(), Collections.emptyList(), this.enabled, this.force);
            return UNDEFINED;
        }
        int rawLevel = CompatResources.toInt(serviceInfo.evaluate(list.get(0)).asNumber().doubleValue());
        // Maps the level argument to the level passed to the callback
        int level;
        // Maps 2 to 4, 3 to 1, 5 to 5 and 6 to 2, and any other value to 3. For example, a raw
        // level of 6 gives level 2 and a raw level of 4 gives 3.
        if (rawLevel != 2) {
            if (rawLevel != 3) {
                if (rawLevel != 5) {
                    level = rawLevel != 6 ? 3 : 2;
                } else {
                    level = 5;
                }
            } else {
                level = 1;
            }
        } else {
            level = 4;
        }
        String message = serviceInfo.evaluate(list.get(1)).asString();
        if (list.size() == 2) {
            GeofenceHardwareMonitorCallback.getCallback(this.callback).log(level, message, Collections.emptyList(), this.enabled, this.force);
            return UNDEFINED;
        }
        List<String> arrayList = new ArrayList<>();
        // Only indices 2 to 4 are evaluated, so with seven arguments the last two are never
        // evaluated or logged.
        for (int i = 2; i < Math.min(list.size(), 5); i++) {
            arrayList.add(serviceInfo.evaluate(list.get(i)).asString());
        }
        GeofenceHardwareMonitorCallback.getCallback(this.callback).log(level, message, arrayList, this.enabled, this.force);
        return UNDEFINED;
    }
}
