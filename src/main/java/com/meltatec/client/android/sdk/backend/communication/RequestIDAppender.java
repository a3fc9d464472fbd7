package com.meltatec.client.android.sdk.backend.communication;

import com.meltatec.client.android.sdk.wrappers.JsonFactory;

import app.model.Magnifier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RequestIDAppender {
    private final JsonFactory jsonFactory;

    public RequestIDAppender(JsonFactory jsonFactory) {
        Magnifier.write(jsonFactory, "");
        this.jsonFactory = jsonFactory;
    }

    private final void appendStaticGroup(JSONObject responseInJson) throws JSONException {
        if (!responseInJson.has("static_fields")) {
            responseInJson.put("static_fields", this.jsonFactory.createJArray());
        }
    }

    public final void append(JSONObject responseInJson, long messageId) throws JSONException {
        Magnifier.write(responseInJson, "");
        appendStaticGroup(responseInJson);
        JSONArray jArrayRequestId = this.jsonFactory.createJArray();
        jArrayRequestId.put("requestId");
        jArrayRequestId.put(messageId);
        responseInJson.accumulate("static_fields", jArrayRequestId);
    }
}
