/*
 * Holds one display's color depth, pixel size and x/y density as immutable values. toJSONArray
 * turns them into a fixed seven-slot positional array, which buildStatic wraps under the Display
 * collector's static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.collection.exceptions.MissingStaticFieldNameException;

import org.json.JSONArray;
import org.json.JSONException;

public final class DisplayModel extends StaticCollectionItem {

    private final int colorDepth;
    private final int width;
    private final int height;
    private final float xdpi;
    private final float ydpi;

    public DisplayModel(final int colorDepth, final int width, final int height, final float xdpi, final float ydpi) {
        this.colorDepth = colorDepth;
        this.width = width;
        this.height = height;
        this.xdpi = xdpi;
        this.ydpi = ydpi;
    }

    public final int getColorDepth() {
        return colorDepth;
    }

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
    }

    public final float getXdpi() {
        return xdpi;
    }

    public final float getYdpi() {
        return ydpi;
    }

    @Override
    public final JSONArray toJSONArray() throws MissingStaticFieldNameException, JSONException {
        final JSONArray jsonArray = new JSONArray();

        // Readers take values by position, so the order colorDepth, width, height, -1, -1, xdpi,
        // ydpi must not change; slots four and five are always -1.
        jsonArray.put(colorDepth);
        jsonArray.put(width);
        jsonArray.put(height);
        jsonArray.put(-1);

        jsonArray.put(-1);
        // The float densities go through org.json's double handling, where a NaN or infinite value
        // raises the declared JSONException.
        jsonArray.put(xdpi);
        jsonArray.put(ydpi);

        return buildStatic(CollectorID.Display.getStaticFieldName(), jsonArray);
    }
}
