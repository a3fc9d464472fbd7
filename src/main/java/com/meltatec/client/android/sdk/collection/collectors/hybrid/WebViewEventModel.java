/*
 * Carries a JSON array that is already built for a web view event, and toJSONArray returns that
 * same instance without wrapping it under a field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.hybrid;

import com.meltatec.client.android.sdk.backend.CollectionItem;

import org.json.JSONArray;

public final class WebViewEventModel extends CollectionItem {

    private final JSONArray data;

    public WebViewEventModel(final JSONArray data) {
        this.data = data;
    }

    @Override
    public final JSONArray toJSONArray() {
        return data;
    }

}
