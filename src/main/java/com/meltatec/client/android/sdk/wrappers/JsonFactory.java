/*
 * Creates empty org.json objects and arrays; every call returns a new instance.
 */
package com.meltatec.client.android.sdk.wrappers;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonFactory {
    public final JSONObject createJson() {
        return new JSONObject();
    }

    public final JSONArray createJArray() {
        return new JSONArray();
    }
}
