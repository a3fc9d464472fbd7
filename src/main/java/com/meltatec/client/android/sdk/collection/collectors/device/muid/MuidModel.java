/*
 * Stores a single muid string and serialises it with the inherited buildStatic helper. Its key is
 * the static field name registered for CollectorID.MUID.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.muid;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

import org.json.JSONArray;

public final class MuidModel extends StaticCollectionItem {

    /**
     * Final and assigned only in the constructor, so every toJSONArray call emits the same value.
     */
    private final String muid;

    public MuidModel(String muid) {
        this.muid = muid;
    }

    public final String getMuid() { return muid; }

    /**
     * @return The data as a JSONArray instance
     */
    @Override
    public final JSONArray toJSONArray() throws MissingStaticFieldNameException {
        return buildStatic(CollectorID.MUID.getStaticFieldName(), muid);
    }
}
