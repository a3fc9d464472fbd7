/*
 * Carries the platform label built by ClientPlatformCollector and turns it into a JSON array
 * through the inherited buildStatic, keyed by the ClientPlatform collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.os;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;


import org.json.JSONArray;

public final class ClientPlatformModel
        extends StaticCollectionItem {

    private final String platform;

    /**
     * @param platform the value of the platform field as will be written in the JSON Array
     */
    public ClientPlatformModel(final String platform) {
        // Null is rejected at construction, so getPlatform and toJSONArray always work with a
        // non-null string.
        Intrinsics.checkNotNullParameter(platform, "");

        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }

    @Override
    public JSONArray toJSONArray() throws MissingStaticFieldNameException {
        return buildStatic(CollectorID.ClientPlatform.getStaticFieldName(), platform);
    }
}
