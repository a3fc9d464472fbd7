/*
 * Holds a collection of CollectionItem values together with a group name; both must be non-null
 * when constructed, and each is returned unchanged by its getter.
 */
package com.meltatec.client.android.sdk.backend;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;


public final class DataItem {

    private final Collection<CollectionItem> data;
    private final String group;

    public DataItem(Collection<? extends CollectionItem> data, String group) {
        Intrinsics.checkNotNullParameter(data, "");
        Intrinsics.checkNotNullParameter(group, "");
        // The cast only narrows the wildcard type; the caller's collection is stored as given, not
        // copied.
        this.data = (Collection<CollectionItem>) data;
        this.group = group;
    }

    public final Collection<CollectionItem> getData() {
        return this.data;
    }

    public final String getGroup() {
        return this.group;
    }
}
