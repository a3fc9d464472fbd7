/*
 * Holds the device's local IP addresses as strings and serializes them, in list order, as a JSON
 * array under the LocalIP collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.ip;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

import java.util.List;

import org.json.JSONArray;

public final class LocalIPModel extends StaticCollectionItem {

    private final List<String> ipList;

    public LocalIPModel(final List<String> ipList) {
        this.ipList = ipList;
    }

    public final List<String> getIpList() {
        return ipList;
    }

    @Override
    public final JSONArray toJSONArray() throws MissingStaticFieldNameException {
        // An empty list yields an empty JSONArray. The strings are copied in at call time, so
        // later changes to the list don't affect the result.
        return buildStatic(CollectorID.LocalIP.getStaticFieldName(), new JSONArray(ipList));
    }
}
