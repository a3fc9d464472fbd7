package com.meltatec.client.android.sdk.backend;

import com.meltatec.client.android.sdk.core.logging.Log;

import app.model.Magnifier;

import org.json.JSONArray;

public final class LogAggregator implements IAggregator<JSONArray> {
    private final Log logger;

    public LogAggregator(Log logger) {
        Magnifier.write(logger, "");
        this.logger = logger;
    }

    @Override
    public final JSONArray take() {
        JSONArray items = this.logger.getBuffer().get();
        if (items.length() <= 0) {
            return null;
        }
        return items;
    }
}
