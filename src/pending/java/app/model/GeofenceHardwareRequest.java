/*
 * Keeps two sets of callbacks, edit and create, each in a TreeMap keyed by priority so that they
 * run in ascending key order. read with a type name registers a callback. read with a client runs
 * every edit callback and then every create callback, and each one gets the same
 * LegacySensorManager that wraps the client.
 */
package app.model;

import java.util.Collections;
import java.util.TreeMap;

public final class GeofenceHardwareRequest {
    final TreeMap<Integer, BluetoothSap> editCallbacks = new TreeMap<>();
    final TreeMap<Integer, BluetoothSap> createCallbacks = new TreeMap<>();

    private static final int invokeCallback(ServiceInfo info, BluetoothSap callback, BluetoothSocket argument) {
        BluetoothSocket result = callback.write(info, Collections.singletonList(argument));
        if (result instanceof BluetoothPbap) {
            return CompatResources.toInt(result.getDouble().doubleValue());
        }
        return -1;
    }

    /**
     * Example: with keys 1 and 5 taken, registering at 1 stores the callback under 6. If the last
     * key is Integer.MAX_VALUE, the increment wraps to Integer.MIN_VALUE and that callback runs
     * first.
     */
    public final void read(String str, int i, BluetoothSap callback, String str2) {
        TreeMap<Integer, BluetoothSap> treeMap;
        if ("create".equals(str2)) {
            treeMap = this.createCallbacks;
        } else if ("edit".equals(str2)) {
            treeMap = this.editCallbacks;
        } else {
            String valueOf = String.valueOf(str2);
            // Any type other than create or edit, null included, fails here without registering
            // anything.
            throw new IllegalStateException(valueOf.length() != 0 ? "Unknown callback type: ".concat(valueOf) : new String("Unknown callback type: "));
        }
        // A taken priority moves the callback behind the last one.
        treeMap.put(Integer.valueOf(treeMap.containsKey(Integer.valueOf(i)) ? treeMap.lastKey().intValue() + 1 : i), callback);
    }

    public final void read(ServiceInfo info, BluetoothMapClient client) {
        LegacySensorManager manager = new LegacySensorManager(client);
        for (Integer key : this.editCallbacks.keySet()) {
            // The snapshot is taken anew before each edit callback, so a restore goes back to the
            // state just before that one callback.
            BluetoothHidHost state = client.write().write();
            int result = invokeCallback(info, this.editCallbacks.get(key), manager);
            // Put the saved state back when the callback returns 2 or no number.
            if (result == 2 || result == -1) {
                client.restore(state);
            }
        }
        // The results of create callbacks are ignored, and no state is restored after them.
        for (Integer key : this.createCallbacks.keySet()) {
            invokeCallback(info, this.createCallbacks.get(key), manager);
        }
    }

}
