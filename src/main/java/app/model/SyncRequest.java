/*
 * Request object bound to toolbar callbacks through SourceHolder and to a SyncCallback.
 * syncLocation fills a LocationRecord from its arguments and creates an empty ItemFlagRecord. It
 * then looks up a service object reflectively from the callbacks' locale wrapper and invokes a
 * four-argument read method on it with a path, both records and an int. When that returns, the
 * callback receives onSyncStart and then onDataSynced. Any failure propagates instead.
 */
package app.model;

/**
 * Sends a location request and reports the outcome through callback.
 */
public class SyncRequest extends SourceHolder {
    public SyncCallback callback;
    public Presenter.Client client;
    public Presenter.Session session;
    public Listener listener;
    public Host host;
    public Tracker tracker;

    /** The screen that takes the results of the list, date-range and cart requests. */
    public interface Listener {
        void write();

        void handleDateRangeResult(java.util.List items, BaseJsonEntity result);

        void handleListResult(String code, String name, BaseJsonEntity result);

        void onRequestStarted();

        void onRequestFinished(java.util.List data, int status, BaseJsonEntity result);
    }

    public interface Host {
        ServiceHost getService();
    }

    /** Keeps the calls still running, by the call id their response gives. */
    public interface Tracker {
        void reset();

        void trackCall(String callId, RpcMessage call);

        void trackItemCall(String callId, RpcMessage call);

        void trackListCall(String callId, RpcMessage call);
    }

    /**
     * Stores the callback; the remaining public fields are left null here.
     */
    public SyncRequest(ToolbarCallbacks toolbarCallbacks, SyncCallback callback) {
        super(toolbarCallbacks);
        this.callback = callback;
    }

    public final void syncLocation(int source, int currencyCode, int decimals, Category2 category) {
        try {
            // The four arguments map one-to-one onto LocationRecord's fields.
            LocationRecord location = new LocationRecord();
            ItemFlagRecord record;

            location.firstValue = source;
            location.secondValue = currencyCode;
            location.thirdValue = decimals;
            location.category = category;
            // Sent as the second record. Its records and success fields are what onDataSynced
            // receives afterwards.
            record = new ItemFlagRecord();
            LocaleContextWrapper provider = this.callbacks.getLocaleWrapper();
            // The request service and its call are resolved reflectively
            java.lang.Object service;
            try {
                service = ((java.lang.Class) WebSettings.write(4 - android.view.View.MeasureSpec.makeMeasureSpec(0, 0),
                        693 - android.view.KeyEvent.keyCodeFromString(""),
                        (char) android.view.KeyEvent.getDeadChar(0, 0))).getMethod("read", null).invoke(provider, null);
            } catch (java.lang.Throwable e) {
                // Reflective invocation wraps whatever the target throws. Rethrowing the cause
                // shows callers the original exception, and the wrapper itself is rethrown when it
                // has no cause.
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            TitledMessage response;
            try {
                // The slots follow the parameter order of the method looked up below: String,
                // TitledMessage, TitledMessage, int.
                java.lang.Object[] args = new java.lang.Object[4];
                args[3] = 10000;
                args[2] = record;
                args[1] = location;
                args[0] = "/b/k";
                long elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos();
                response = (TitledMessage) ((java.lang.Class) WebSettings.write((elapsedRealtimeNanos < 0L ? -1
                        : elapsedRealtimeNanos == 0L ? 0 : 1) + 3,
                        713 - (android.view.ViewConfiguration.getWindowTouchSlop() >> 8),
                        (char) (android.view.Gravity.getAbsoluteGravity(0, 0) + 21962)))
                        .getMethod("read", java.lang.String.class, TitledMessage.class, TitledMessage.class, int.class)
                        .invoke(service, args);
            } catch (java.lang.Throwable e) {
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Reached only when both reflective calls succeed.
            callback.onSyncStart();
            callback.onDataSynced(record.records, record.success, response);
        } catch (java.lang.Throwable undeclared) {
            // Rethrows any Throwable, checked or not, without wrapping it, even though
            // syncLocation declares no exceptions.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T lets the compiler accept the throw. The method never returns, so its
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable thrown)
            throws T {
        throw (T) thrown;
    }
}
