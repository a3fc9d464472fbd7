/*
 * Schedules and performs uploads of batched events. schedule only hands each request to the
 * executor as a ScheduleTask. UploadRunnable performs one upload attempt for a batch: it runs a
 * store task under the SectionGuard, then checks connectivity. When offline it hands the batch to
 * an OfflineTask; otherwise it loads the stored events, sends them to the batch's backend and
 * applies the response, each under the guard. A GuardException reschedules the batch with the next
 * attempt number, and the completion callback runs after every attempt.
 */
package app.model;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Parcelable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class EventUploader implements EventScheduler {
    public static final Logger LOG;
    public static String VERSION;
    public Storage storage;
    public Worker worker;
    /**
     * Receives each ScheduleTask built by schedule.
     */
    private Executor executor;
    public StateStore config;
    public SectionGuard context;

    /**
     * Singleton runnable whose run does nothing.
     */
    public static final class NoOpRunnable implements Runnable {
        public static final NoOpRunnable INSTANCE = new NoOpRunnable();

        private NoOpRunnable() {
        }

        @Override
        public final void run() {
        }
    }

    /**
     * One upload attempt for a batch; run reads all four fields, so it needs the four-argument
     * constructor, not the empty one.
     */
    public static final class UploadRunnable implements Runnable {
        public static final int ID_689;
        public static final int ID_690;
        public static final int ID_691;
        public static final int ID_692;
        public static final int ID_693;
        public static final int ID_694;
        public static final int ID_695;
        public static final int ID_696;
        public static final int ID_698;
        public static final int ID_699;
        public static final int ID_700;
        public static final int ID_701;
        public static final int ID_702;
        public static final int ID_703;
        private Uploader host;
        /**
         * Runs in finally, whether the attempt sends, is rescheduled or throws.
         */
        private Runnable onDone;
        /**
         * Attempt number; a guard failure reschedules with attempt + 1.
         */
        private int attempt;
        private BatchContext batch;

        static {
            ID_689 = 2131887689;
            ID_690 = 2131887690;
            ID_691 = 2131887691;
            ID_692 = 2131887692;
            ID_693 = 2131887693;
            ID_694 = 2131887694;
            ID_695 = 2131887695;
            ID_696 = 2131887696;
            ID_698 = 2131887698;
            ID_699 = 2131887699;
            ID_700 = 2131887700;
            ID_701 = 2131887701;
            ID_702 = 2131887702;
            ID_703 = 2131887703;
        }

        public UploadRunnable() {
        }

        public UploadRunnable(Uploader uploader, BatchContext batchContext, int i, Runnable runnable) {
            this.host = uploader;
            this.batch = batchContext;
            this.attempt = i;
            this.onDone = runnable;
        }

        /** Reads every entry of the bundle as a parcelable of the given class, keyed by the parsed key; null if a key fails to parse. */
        public static <K, V extends Parcelable> Map<K, V> parcelablesFromBundle(Bundle bundle, Class<V> cls, KeyParser<K> keyParser) {
            Map<K, V> map = new HashMap<>();
            try {
                for (String str : bundle.keySet()) {
                    // cls.cast throws ClassCastException if a stored parcelable has another type,
                    // and two strings that parse to the same key leave only one entry.
                    map.put(keyParser.parse(str), cls.cast(bundle.getParcelable(str)));
                }
                return map;
            } catch (ParseException e) {
                AppServices.getInstance().diagnostics.crashReporter.report(Thread.currentThread(), e);
                return null;
            }
        }

        @Override
        public final void run() {
            BackendResponse updateEventBatches;
            Uploader uploader = this.host;
            BatchContext batchContext = this.batch;
            int i = this.attempt;
            Runnable runnable = this.onDone;
            try {
                SectionGuard sectionGuard = uploader.guard;
                StateStore stateStore = uploader.store;
                // Throws NullPointerException before the guarded task is built if the uploader has
                // no store.
                Objects.requireNonNull(stateStore);
                sectionGuard.runGuarded(new StoreTasks.StoreTask(stateStore));
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.context.getSystemService("connectivity")).getActiveNetworkInfo();
                // A missing active network and one that is not connected both count as offline.
                boolean z = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                if (!z) {
                    uploader.guard.runGuarded(new OfflineTasks.OfflineTask(uploader, batchContext, i));
                } else {
                    Backend backend = uploader.backends.getBackend(batchContext.getBackendName());
                    Iterable list = (Iterable) uploader.guard.runGuarded(new LoadTasks.LoadTask(uploader, batchContext));
                    // An empty batch sends nothing and applies no response.
                    if (list.iterator().hasNext()) {
                        if (backend == null) {
                            Logs.log("Uploader", "Unknown backend for %s, deleting event batch for it...", batchContext);
                            // With no backend, the batch still goes through ApplyResponseTask, as
                            // a FATAL_ERROR response carrying -1.
                            updateEventBatches = new FixedBackendResponse(BackendResponse.Status.FATAL_ERROR, -1L);
                        } else {
                            ArrayList arrayList = new ArrayList();
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                // Only the event payloads are sent; the StoredEvent entries stay
                                // in list for the response step.
                                arrayList.add(((StoredEvent) it.next()).getEvent());
                            }
                            updateEventBatches = backend.send(new BackendRequest.Builder().setEvents(arrayList).setExtras(batchContext.getExtras()).build());
                        }
                        // Passes the original stored entries, batch and attempt with the response
                        // so the guarded task can act on that exact set.
                        uploader.guard.runGuarded(new ApplyResponseTask(uploader, updateEventBatches, list, batchContext, i));
                    }
                }
            } catch (GuardException unused) {
                // A guard failure at any guarded step reschedules the same batch rather than
                // dropping it.
                uploader.scheduler.schedule(batchContext, i + 1);
            } finally {
                // Runs even if an unchecked exception escapes, so the caller is always signalled.
                runnable.run();
            }
        }
    }

    static {
        // The logger is named after EventScheduling, not after this class.
        final String string = EventScheduling.class.getName();
        LOG = Logger.getLogger(string);
        VERSION = "3.49.3";
    }

    /**
     * schedule needs the executor set here; the no-argument constructor leaves every field null.
     */
    @InjectConstructor
    public EventUploader(Executor executor, Storage storage, Worker worker, StateStore config, SectionGuard context) {
        this.executor = executor;
        this.storage = storage;
        this.worker = worker;
        this.config = config;
        this.context = context;
    }

    public EventUploader() {
    }

    @Override
    public final void schedule(BatchContext batchContext, BatchEvent event, ScheduleCallback callback) {
        // Returns at once, and the event, batch and callback are processed later on the executor.
        this.executor.execute(new UploadTasks.ScheduleTask(this, batchContext, callback, event));
    }
}
