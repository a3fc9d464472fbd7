/*
 * Binder interface that reports a version number and receives named events with parameters and a
 * time.
 */
package app.model;

import android.os.Bundle;
import android.os.IInterface;

public interface ContentValues extends IInterface {
    int getVersion();

    void onEvent(String source, String name, Bundle params, long time);
}
