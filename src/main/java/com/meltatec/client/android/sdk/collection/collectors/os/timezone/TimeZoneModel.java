/*
 * Stores a time-zone offset in minutes and serialises it through buildStatic under the Timezone
 * collector ID's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.os.timezone;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

import org.json.JSONArray;

public final class TimeZoneModel extends StaticCollectionItem {
    private final int timezoneOffset;

    public TimeZoneModel(int timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public final int getTimezoneOffset() {
        return this.timezoneOffset;
    }

    @Override
    public final JSONArray toJSONArray() throws MissingStaticFieldNameException {
        // The int goes in as a plain number, for example -300 for a zone five hours behind UTC.
        return buildStatic(CollectorID.Timezone.getStaticFieldName(), this.timezoneOffset);
    }
}
