/*
 * Holds one Android ID string and serializes it through buildStatic, keyed by the AndroidID
 * collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.androidID;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

import org.json.JSONArray;

public final class AndroidIDModel extends StaticCollectionItem {
    private final String androidID;

    public AndroidIDModel(String androidID) {
        super();
        this.androidID = androidID;
    }

    public final String getAndroidID() {
        return this.androidID;
    }

    @Override
    public final JSONArray toJSONArray() throws MissingStaticFieldNameException {
        return buildStatic(CollectorID.AndroidID.getStaticFieldName(), this.androidID);
    }
}
