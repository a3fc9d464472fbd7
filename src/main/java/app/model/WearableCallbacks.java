package app.model;

import android.os.IInterface;

/** The callbacks the wearable service answers through. */
public interface WearableCallbacks extends IInterface {
}
