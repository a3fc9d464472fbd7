/*
 * Gives collection items a helper that wraps a field name and its value in a two-element JSON
 * array, with the name first and the value second.
 */
package com.meltatec.client.android.sdk.collection;

import com.meltatec.client.android.sdk.backend.CollectionItem;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

public abstract class StaticCollectionItem extends CollectionItem {
    public final JSONArray buildStatic(String name, Object value) {
        Intrinsics.checkNotNullParameter(name, "");
        JSONArray array = new JSONArray();
        array.put(name);
        array.put(value);
        return array;
    }
}
