/*
 * Adds a requestId entry to a response JSON object under static_fields, creating that key first if
 * it is absent.
 */
package com.meltatec.client.android.sdk.backend.communication;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.wrappers.JsonFactory;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RequestIDAppender {
    private final JsonFactory jsonFactory;

    public RequestIDAppender(JsonFactory jsonFactory) {
        Intrinsics.checkNotNullParameter(jsonFactory, "");
        this.jsonFactory = jsonFactory;
    }

    private final void appendStaticGroup(JSONObject responseInJson) throws JSONException {
        // An existing static_fields value is kept as it is, so earlier entries survive.
        if (!responseInJson.has("static_fields")) {
            responseInJson.put("static_fields", this.jsonFactory.createJArray());
        }
    }

    /**
     * Each call adds a two-element pair like ["requestId", 42]; accumulate appends it to the
     * static_fields array, so repeated calls add more pairs instead of replacing the first.
     */
    public final void append(JSONObject responseInJson, long messageId) throws JSONException {
        Intrinsics.checkNotNullParameter(responseInJson, "");
        appendStaticGroup(responseInJson);
        JSONArray jArrayRequestId = this.jsonFactory.createJArray();
        jArrayRequestId.put("requestId");
        jArrayRequestId.put(messageId);
        responseInJson.accumulate("static_fields", jArrayRequestId);
    }
}
