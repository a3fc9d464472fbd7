/*
 * Collects the names of the device's supported sensors on demand. Each runCollection call asks the
 * injected SensorService for a fresh list and wraps it in a new SensorListModel. The collector ID,
 * config key and friendly name are fixed values that tie this collector to the SensorList static
 * field and the isSensorList setting.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.sensorlist;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.ConfigKeys;
import com.meltatec.client.android.sdk.collection.SensorService;
import com.meltatec.client.android.sdk.collection.collectors.OnDemandCollector;

public final class SensorListCollector extends OnDemandCollector<SensorListModel> {

    private SensorService sensorService;

    public SensorListCollector(SensorService sensorService) {
        super();

        this.sensorService = sensorService;
    }

    @Override
    public final CollectorID getCollectorID() {
        return CollectorID.SensorList;
    }

    @Override
    public final ConfigKeys getConfigKey() {
        return ConfigKeys.isSensorList;
    }

    @Override
    public final String getFriendlyName() {
        return "sensor_list";
    }

    @Override
    public final SensorListModel runCollection() {
        return new SensorListModel(this.sensorService.getSupportedSensors());
    }
}
