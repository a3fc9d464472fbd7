package app.model;

import android.os.IInterface;

/** The listener binder a wearable listener request hands to the service. */
public interface WearableListener extends IInterface {
}
