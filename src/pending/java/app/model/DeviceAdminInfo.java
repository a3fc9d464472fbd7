/*
 * Fragment attached once per activity that fans its lifecycle events out to named callbacks.
 * read(Deprecated) finds or creates the fragment under a fixed tag and caches it weakly per
 * activity, and addCallback registers callbacks under unique keys. Each lifecycle override calls
 * super, records a stage number from 1 to 5 in state and forwards the event to every callback.
 * savedState keeps the creation bundle so DeviceAdminService, which reads both fields, can catch
 * up callbacks added later.
 */
package app.model;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import androidx.collection.ArrayMap;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class DeviceAdminInfo extends Comparable implements AlarmManager {
    int state;
    android.os.Bundle savedState;

    /**
     * Weak keys let an activity be collected, and the WeakReference values keep this cache from
     * holding the fragment alive; a cleared reference falls through to the fragment lookup.
     */
    private static WeakHashMap<Deprecated, WeakReference<DeviceAdminInfo>> instances= new WeakHashMap();

    /**
     * Keyed by the caller's tag; the same key is used to store and restore each callback's saved
     * sub-bundle.
     */
    private java.util.Map<java.lang.String, UriFactory.ActivityLifecycleCallback> lifecycleCallbacks = Collections.synchronizedMap(new ArrayMap());

    public static DeviceAdminInfo read(Deprecated activity) {
        DeviceAdminInfo info;
        WeakReference<DeviceAdminInfo> reference= instances.get(activity);

        if (reference != null) {

            info= reference.get();
            if (info != null) {
                return info;
            }

        }
        
        try {
            // Looks up a fragment already added under the shared tag; an object of another class
            // under that tag becomes an IllegalStateException.
            info= (DeviceAdminInfo) activity.setChecked().findFragmentByTag("SupportLifecycleFragmentImpl");
        }
        catch (ClassCastException e) {

            throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl", e);
        }

        // A new fragment is added when none was found or when setOnMenuItemClickListener() reports
        // true on the found one, through a transaction started by write() and finished by read().
        if ( info == null || info.setOnMenuItemClickListener()) {
            info= new DeviceAdminInfo();
            activity.setChecked().write().add(info, "SupportLifecycleFragmentImpl").read();
        }
        // Caches the result, new or found, so the next call for the same activity skips the
        // fragment lookup.
        instances.put(activity, new WeakReference(info));

        return info;
    }

    @Override
    public final <T extends UriFactory.ActivityLifecycleCallback> T read(java.lang.String key, Class<T> type) {
        return type.cast(this.lifecycleCallbacks.get(key));
    }

    @Override
    public final void addCallback(java.lang.String key, UriFactory.ActivityLifecycleCallback callback) {
        // Keys must be unique: a second callback under the same key raises
        // IllegalArgumentException and the first stays registered.
        if (!this.lifecycleCallbacks.containsKey(key)) {
            this.lifecycleCallbacks.put(key, callback);
            // With state 0 the fragment has not reached read(Bundle) yet, so the callback will
            // receive every event directly.
            if (this.state <= 0) {
                return;
            }

            // Bring the late-added callback up to the fragment's current lifecycle state
            BluetoothHearingAid handler = new BluetoothHearingAid(Looper.getMainLooper());
            // The catch-up runs later on the main thread and replays events up to whatever stage
            // state holds when it runs, not when it was posted.
            DeviceAdminService task = new DeviceAdminService(this, callback, key);
            handler.post(task);
        } else {
            java.lang.String message = "LifecycleCallback with tag " + key + " already added to this fragment.";
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public final void read(Bundle bundle) {
        super.read(bundle);
        // savedState is kept so callbacks added after this point can still get their sub-bundle; a
        // null bundle gives every callback a null argument.
        this.state = 1;
        this.savedState = bundle;

        for (Map.Entry<java.lang.String, UriFactory.ActivityLifecycleCallback> entry : this.lifecycleCallbacks.entrySet()) {
            entry.getValue().write(bundle != null ? bundle.getBundle(entry.getKey()) : null);
        }

    }

    @Override
    public final void setHasDecor() {
        super.setHasDecor();
        this.state = 2;

        for (UriFactory.ActivityLifecycleCallback callback : this.lifecycleCallbacks.values()) {
            callback.write();
        }

    }

    @Override
    public final void setDropDownBackgroundResource() {
        super.setDropDownBackgroundResource();
        this.state = 3;

        for (UriFactory.ActivityLifecycleCallback callback : this.lifecycleCallbacks.values()) {
            callback.onResume();
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        for (UriFactory.ActivityLifecycleCallback callback : this.lifecycleCallbacks.values()) {
            callback.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // A null bundle saves nothing. Otherwise each callback writes into a fresh Bundle nested
        // under its key, which read(Bundle) reads back under the same key.
        if (bundle != null) {

            for (Map.Entry<java.lang.String, UriFactory.ActivityLifecycleCallback> entry : this.lifecycleCallbacks.entrySet()) {
                Bundle callbackState = new Bundle();
                entry.getValue().onSaveInstanceState(callbackState);
                bundle.putBundle(entry.getKey(), callbackState);
            }

        }
    }

    @Override
    public final void setChecked() {
        super.setChecked();
        // State 4 makes a later catch-up run through onStop in DeviceAdminService.
        this.state = 4;

        for (UriFactory.ActivityLifecycleCallback callback : this.lifecycleCallbacks.values()) {
            callback.read();
        }

    }

    @Override
    public final void setPopupTheme() {
        super.setPopupTheme();
        // State 5 makes a later catch-up run through onDestroy as well.
        this.state = 5;

        for (UriFactory.ActivityLifecycleCallback callback : this.lifecycleCallbacks.values()) {
            callback.onDestroy();
        }

    }

    @Override
    public final void read(java.lang.String prefix, FileDescriptor descriptor, PrintWriter writer, java.lang.String[] args) {
        // Dump output goes to the fragment first, then to each callback with the same prefix and
        // arguments.
        super.read(prefix, descriptor, writer, args);

        for (UriFactory.ActivityLifecycleCallback callback : this.lifecycleCallbacks.values()) {
            callback.dump(prefix, descriptor, writer, args);
        }

    }

    @Override
    public final android.app.Activity read() {
        // Returns the activity obtained from setCheckable().
        return this.setCheckable();
    }
}
