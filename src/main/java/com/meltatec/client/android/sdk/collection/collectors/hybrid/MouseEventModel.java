package com.meltatec.client.android.sdk.collection.collectors.hybrid;

import com.meltatec.client.android.sdk.backend.CollectionItem;

import app.model.DayPickerView;

import org.json.JSONArray;

public final class MouseEventModel extends CollectionItem {

    @Override
    public final JSONArray toJSONArray() {
        // Always throws DayPickerView; this model has nothing to serialize.
        throw new DayPickerView("An operation is not implemented: " + ("Not yet implemented"));
    }

}
