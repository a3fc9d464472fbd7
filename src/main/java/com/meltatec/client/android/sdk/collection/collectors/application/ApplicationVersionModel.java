/*
 * Static collection item that holds an application version string, serialized as a two-element
 * array pairing the ApplicationVersion static field name with the version.
 */
package com.meltatec.client.android.sdk.collection.collectors.application;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

import org.json.JSONArray;

public final class ApplicationVersionModel extends StaticCollectionItem {
    private final String version;

    /**
     * There is no null check here, so a null version is accepted and passed straight to
     * buildStatic.
     */
    public ApplicationVersionModel(String version) {
        this.version = version;
    }

    public final String getVersion() {
        return this.version;
    }

    @Override
    public final JSONArray toJSONArray() throws MissingStaticFieldNameException {
        return buildStatic(CollectorID.ApplicationVersion.getStaticFieldName(), this.version);
    }
}
