/*
 * Keeps one process-wide set of services, built lazily through Holder.get(); the constructor
 * installs default info, request, store, task and URL-opening implementations.
 */
package app.model;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class AppState {
    /**
     * Weak so the context can still be collected; volatile so writes on one thread are seen by
     * others.
     */
    public volatile WeakReference<android.content.Context> contextRef;
    public volatile WeakReference<Activity> activityRef;
    public CustomHandler customHandler;
    public RequestService requestService;
    public UrlLauncher urlOpener; // Handles opening URLs
    public InfoService infoService;
    public CustomDelegate customDelegate;
    private StoreService.Store store;
    private TaskHandling.Handler taskHandler;
    private AppLifecycle.Callbacks appCallbacks;

    private AppState() {
        infoService = new InfoService();
        requestService = new RequestService();
        store = new StoreService.Store();
        taskHandler = new DefaultTaskHandler();
        urlOpener = new UrlOpener();
        appCallbacks = null;
    }

    /**
     * The JVM initializes Holder, and so builds INSTANCE, once and thread-safely on the first get
     * call.
     */
    public static final class Holder { // initialization-on-demand holder idiom
        private static final AppState INSTANCE = new AppState();

        public static AppState get() {
            return INSTANCE;
        }

    }

}
