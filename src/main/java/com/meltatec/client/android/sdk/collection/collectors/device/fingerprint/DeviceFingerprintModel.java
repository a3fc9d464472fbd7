/*
 * Holds one build fingerprint string and serializes it through buildStatic, keyed by the
 * DeviceFingerprint collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.fingerprint;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

import org.json.JSONArray;

public final class DeviceFingerprintModel extends StaticCollectionItem {
    private final String fingerprint;

    public DeviceFingerprintModel(String fingerprint) {
        super();
        this.fingerprint = fingerprint;
    }

    public final String getFingerprint() {
        return this.fingerprint;
    }

    @Override
    public final JSONArray toJSONArray() throws MissingStaticFieldNameException {
        // The key comes from CollectorID.DeviceFingerprint, so this model must stay paired with
        // that ID for the field to get the right name.
        return buildStatic(CollectorID.DeviceFingerprint.getStaticFieldName(), this.fingerprint);
    }
}
