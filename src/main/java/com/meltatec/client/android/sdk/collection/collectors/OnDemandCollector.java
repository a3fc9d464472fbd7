/*
 * Base for collectors that produce at most one item synchronously each time collect is called, by
 * way of runCollection.
 */
package com.meltatec.client.android.sdk.collection.collectors;

import com.meltatec.client.android.sdk.backend.CollectionItem;
import com.meltatec.client.android.sdk.core.logging.Log;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class OnDemandCollector<TModel extends CollectionItem> extends Collector {
    @Override
    public Collection<CollectionItem> collect() {
        List singletonList;
        Log.Companion.getLogger().debug("collecting " + getFriendlyName());
        // Any Throwable from runCollection is logged and turned into null, so the error does not
        // reach the caller of collect.
        try {
            TModel item = runCollection();
            // A null item also yields null; a non-null item becomes a one-element list.
            if (item != null) {
                singletonList = Collections.singletonList(item);
                Intrinsics.checkNotNullExpressionValue(singletonList, "");
            } else {
                singletonList = null;
            }
            return singletonList;
        } catch (Throwable e) {
            Log.Companion.getLogger().error("An error has occurred while collecting the " + getFriendlyName() + " collector", e);
            return null;
        }
    }

    public abstract TModel runCollection() throws Throwable;
}
