/*
 * Contract for a host that registers named assets, returns them by name and type, exposes its
 * Activity, and starts activities expecting a result.
 */
package app.model;

import android.app.Activity;
import android.content.Intent;

public interface AlarmManager {

    void register(String name, UriFactory.ActivityLifecycleCallback asset);

    <T extends UriFactory.ActivityLifecycleCallback> T getAsset(String name, Class<T> type);

    Activity getActivity();

    void startActivityForResult(Intent request, int requestCode);

}
