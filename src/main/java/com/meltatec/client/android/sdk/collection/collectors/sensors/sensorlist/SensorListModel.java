/*
 * Holds a list of sensor names and serializes it with buildStatic from StaticCollectionItem, under
 * the static field name registered for CollectorID.SensorList.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.sensorlist;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

import java.util.List;

import org.json.JSONArray;

public final class SensorListModel extends StaticCollectionItem {

    private final List<String> sensorList;

    public SensorListModel(List<String> sensorList) {
        super();

        // The caller's list is kept as given, not copied, so later changes to it appear in
        // getSensorList and in toJSONArray output.
        this.sensorList = sensorList;
    }

    public final List<String> getSensorList() {
        return this.sensorList;
    }

    @Override
    public final JSONArray toJSONArray() throws MissingStaticFieldNameException {
        return buildStatic(CollectorID.SensorList.getStaticFieldName(), new JSONArray(this.sensorList));
    }
}
