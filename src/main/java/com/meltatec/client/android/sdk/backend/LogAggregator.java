/*
 * Exposes the logger's buffer through IAggregator, so take hands back the buffered JSON array of
 * log entries, or null when the buffer has none.
 */
package com.meltatec.client.android.sdk.backend;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.core.logging.Log;


import org.json.JSONArray;

public final class LogAggregator implements IAggregator<JSONArray> {
    private final Log logger;

    public LogAggregator(Log logger) {
        Intrinsics.checkNotNullParameter(logger, "");
        this.logger = logger;
    }

    @Override
    public final JSONArray take() {
        JSONArray items = this.logger.getBuffer().get();
        // An empty array is turned into null, so null is what signals that there is nothing to
        // take.
        if (items.length() <= 0) {
            return null;
        }
        return items;
    }
}
