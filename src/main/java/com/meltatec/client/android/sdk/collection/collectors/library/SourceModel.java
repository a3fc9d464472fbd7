/*
 * Holds one device source string and turns it into a JSON array through the inherited buildStatic,
 * keyed by the DeviceSource collector's static field name; SourceCollector creates one per
 * collection run.
 */
package com.meltatec.client.android.sdk.collection.collectors.library;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;


import org.json.JSONArray;

public final class SourceModel
        extends StaticCollectionItem {

    private final String source;

    public SourceModel(final String source) {
        Intrinsics.checkNotNullParameter(source, "");
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    @Override
    public JSONArray toJSONArray() throws MissingStaticFieldNameException {
        // Names the DeviceSource ID directly, since this model defines no getCollectorID of its
        // own.
        return buildStatic(CollectorID.DeviceSource.getStaticFieldName(), source);
    }
}
