/*
 * Carries a single IMEI string and serializes it under the Imei collector's static field name. The
 * bare string goes to buildStatic instead of being wrapped in a JSONArray first.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

import org.json.JSONArray;

public final class ImeiModel extends StaticCollectionItem {

    private final String imei;

    public ImeiModel(final String imei) {
        this.imei = imei;
    }

    public final String getImei() {
        return imei;
    }

    @Override
    public final JSONArray toJSONArray() throws MissingStaticFieldNameException {
        return buildStatic(CollectorID.Imei.getStaticFieldName(), imei);
    }

}
