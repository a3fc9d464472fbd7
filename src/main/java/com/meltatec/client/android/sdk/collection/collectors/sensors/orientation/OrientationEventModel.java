/*
 * Immutable record of one orientation reading: two identifiers, a timestamp and three angle
 * values, alpha, beta and gamma, all fixed at construction. Its only behaviour is turning itself
 * into a positional JSON array through the CollectionItem toJSONArray contract.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.orientation;

import com.meltatec.client.android.sdk.backend.CollectionItem;

import org.json.JSONArray;
import org.json.JSONException;

public final class OrientationEventModel extends CollectionItem {
    private final double alpha;
    private final double beta;
    private final int contextID;
    private final long eventID;
    private final double gamma;
    private final long timestamp;

    public OrientationEventModel(int contextID, long eventID, long timestamp, double alpha, double beta, double gamma) {
        super();
        this.contextID = contextID;
        this.eventID = eventID;
        this.timestamp = timestamp;
        this.alpha = alpha;
        this.beta = beta;
        this.gamma = gamma;
    }

    public final double getAlpha() {
        return this.alpha;
    }

    public final double getBeta() {
        return this.beta;
    }

    public final int getContextID() {
        return this.contextID;
    }

    public final long getEventID() {
        return this.eventID;
    }

    public final double getGamma() {
        return this.gamma;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final JSONArray toJSONArray() throws JSONException {
        // The element order is the format: contextID, eventID, timestamp, a constant true, alpha,
        // beta, gamma. For example, (1, 5, 1000, 0.1, 0.2, 0.3) becomes
        // [1,5,1000,true,0.1,0.2,0.3], so reordering these lines would break positional readers.
        // put(double) throws JSONException if an angle is NaN or infinite.
        JSONArray result = new JSONArray();
        result.put(this.contextID);
        result.put(this.eventID);
        result.put(this.timestamp);
        result.put(true);
        result.put(this.alpha);
        result.put(this.beta);
        result.put(this.gamma);
        return result;
    }
}
