/*
 * Runnable that catches one late-registered callback up to the owning fragment's stage by calling
 * onCreate, onStart, onResume, onStop and onDestroy in that order, as far as info.state allows.
 */
package app.model;

final class DeviceAdminService implements Runnable {

    private final DeviceAdminInfo info;
    private final UriFactory.ActivityLifecycleCallback manager;
    private final String tag;

    DeviceAdminService(DeviceAdminInfo info, UriFactory.ActivityLifecycleCallback manager, String tag) {
        this.info = info;
        this.manager = manager;
        this.tag = tag;
    }

    @Override
    public final void run() {
        // state is read again before every step, so a change made by an earlier callback affects
        // later steps. For state 3 the callback gets onCreate with its saved sub-bundle, then
        // onStart and onResume, and nothing more.
        int value = this.info.state;
        if (value > 0) {

            android.os.Bundle bundle;
            // The sub-bundle is looked up under this callback's key, so it is null when nothing
            // was saved under it.
            if (info.savedState != null) {
                bundle= info.savedState.getBundle(this.tag);
            } else {
                bundle= null;
            }

            manager.onCreate(bundle);
        }

        value = this.info.state;
        if (value >= 2) {
            manager.onStart();
        }

        value= this.info.state;
        if (value >= 3) {
            manager.onResume();
        }

        value= this.info.state;
        if (value >= 4) {
            manager.onStop();
        }

        value= this.info.state;
        if (value >= 5) {
            manager.onDestroy();
        }

    }
}
