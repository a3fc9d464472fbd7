package com.meltatec.client.android.sdk.collection.collectors.library;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;


import org.json.JSONArray;

/**
 * Immutable static item that holds a single library version string.
 */
public final class LibraryVersionModel
        extends StaticCollectionItem {
    private final String libraryVersion;

    /**
     * @param libraryVersion version name of the library
     */
    public LibraryVersionModel(final String libraryVersion) {
        Intrinsics.checkNotNullParameter(libraryVersion, "");
        this.libraryVersion = libraryVersion;
    }

    public final CollectorID getCollectorID() {
        return CollectorID.LibraryVersion;
    }

    /**
     * @return the version name stored here
     */
    public final String getLibraryVersion() {
        return libraryVersion;
    }

    /**
     * Returns the JSONArray representation of this StaticCollectionItem
     *
     * @return the JSON Array
     */
    @Override
    public final JSONArray toJSONArray()
            throws MissingStaticFieldNameException {
        // The field name is looked up through this item's collector ID, LibraryVersion.
        // MissingStaticFieldNameException is declared here and reaches the caller.
        return buildStatic(getCollectorID().getStaticFieldName(), libraryVersion);
    }
}
