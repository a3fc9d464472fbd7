/*
 * Supplies a fixed library version string as an on-demand collection item, under the
 * LibraryVersion collector ID and the enableVersionFeature config key. Each runCollection call
 * wraps the constructor's string in a new LibraryVersionModel, whose toJSONArray writes it under
 * that ID's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.library;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.ConfigKeys;
import com.meltatec.client.android.sdk.collection.collectors.OnDemandCollector;


public final class LibraryVersionCollector
        extends OnDemandCollector<LibraryVersionModel> {

    /**
     * Set once at construction and reused unchanged by every collection run.
     */
    private final String versionName;

    /**
     * @param versionName version name of the library
     */
    public LibraryVersionCollector(final String versionName) {
        // Null is rejected up front, so every model built later gets a non-null version string.
        Intrinsics.checkNotNullParameter(versionName, "");
        this.versionName = versionName;
    }

    @Override
    public final CollectorID getCollectorID() {
        return CollectorID.LibraryVersion;
    }

    @Override
    public final ConfigKeys getConfigKey() {
        return ConfigKeys.enableVersionFeature;
    }

    @Override
    public final String getFriendlyName() {
        return "version_client";
    }

    /**
     * @return the StaticCollectionItem for library version
     */
    @Override
    public final LibraryVersionModel runCollection() {
        return new LibraryVersionModel(versionName);
    }
}
