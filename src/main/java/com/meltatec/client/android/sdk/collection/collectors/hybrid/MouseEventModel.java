/*
 * Defines the item type that the mouse-events collector is parameterized with, placed directly
 * under the backend CollectionItem class rather than under StaticCollectionItem.
 */
package com.meltatec.client.android.sdk.collection.collectors.hybrid;

import com.meltatec.client.android.sdk.backend.CollectionItem;

import kotlin.NotImplementedError;

import org.json.JSONArray;

public final class MouseEventModel extends CollectionItem {

    @Override
    public final JSONArray toJSONArray() {
        // Always throws NotImplementedError; this model has nothing to serialize.
        throw new NotImplementedError("An operation is not implemented: " + ("Not yet implemented"));
    }

}
