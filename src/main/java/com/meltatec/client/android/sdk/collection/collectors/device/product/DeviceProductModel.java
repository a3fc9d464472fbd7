/*
 * Carries the device product string and serializes it through the static-item format of its
 * StaticCollectionItem base.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.product;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;


import org.json.JSONArray;

@SuppressWarnings("WeakerAccess")
public final class DeviceProductModel extends StaticCollectionItem {

    public final String getProduct() {
        return product;
    }

    private final String product;

    public DeviceProductModel(final String product) {
        // A null product is rejected here, so the value handed to buildStatic is never null.
        Intrinsics.checkNotNullParameter(product, "");
        this.product = product;
    }

    @Override
    public final JSONArray toJSONArray() throws MissingStaticFieldNameException {
        // The field name comes from CollectorID.DeviceProduct, the same id the collector reports,
        // and any MissingStaticFieldNameException propagates to the caller.
        return this.buildStatic(
                CollectorID.DeviceProduct.getStaticFieldName(), this.product
        );
    }
}
