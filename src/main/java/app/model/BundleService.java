/*
 * Abstract base for a service that runs ServiceCallTask objects on one background thread, in the
 * order they are given, and keeps the components those tasks reach through its getters. Several
 * getters hand back one object under different names: accounts answers five, requestCache eight,
 * analytics three, folderCounts two and resolverSource two. Subclasses supply the account key,
 * account data, drop-down state and key handler, and getSession reads through getAccountData.
 * Results reach screens through dispatch, which sends a local broadcast; its eight other names,
 * startActivity and launch among them, all forward to dispatch and start nothing.
 */
package app.model;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs the ServiceCallTasks one after another off the main thread, keeps the components that the
 * tasks share, and hands their results to the screens as local broadcasts.
 */
public abstract class BundleService extends Service {
    /**
     * With a single thread, tasks never overlap and each one starts only after the one queued
     * before it has finished.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Nothing in this class assigns these non-final fields. Each one, and its getter, stays null
     * until code in the package sets it.
     */
    HandlerHolder handlerHolder;
    Presenter presenter;
    SyncRequest syncRequest;
    CallbackRequest callbackRequest;
    ResolverSource resolverSource;
    TransactionProvider transactionProvider;
    FinanceProvider financeProvider;
    TokenHolder tokenHolder;
    VisibilityHolder visibilityHolder;
    ItemRepository itemRepository;
    WrappedRequest wrappedRequest;
    /**
     * The final components are built together with the service and live as long as it does, so
     * every task sees the same instances.
     */
    final ExtraRecord extras = new ExtraRecord();
    ChatSettings settings;
    final EventGateway eventGateway = new EventGateway();
    final ActivityRecord activityRecord = new ActivityRecord();
    final AuHolder auHolder = new AuHolder();
    final ServiceHub serviceHub = new ServiceHub();
    final ServiceManager serviceManager = new ServiceManager();
    final SessionManager sessionManager = new SessionManager();
    final SyncRepository syncRepository = new SyncRepository();
    final CallController controller = new CallController();
    final ServiceRegistry serviceRegistry = new ServiceRegistry();
    final UnifiedPayApi unifiedPayApi = new UnifiedPayApi();
    final RequestCache requestCache = new RequestCache();
    final FolderCounts folderCounts = new FolderCounts();
    final ErrorCatalog errorCatalog = new ErrorCatalog();
    final ServiceAnalytics analytics = new ServiceAnalytics();
    final BannerServices bannerServices = new BannerServices();
    final AccountDirectory accounts = new AccountDirectory();
    /**
     * These two may be used from the executor thread and from other threads at once. Iterating the
     * synchronized set still needs a manual lock on the set.
     */
    final AtomicReference<String> idHolder = new AtomicReference<>();
    final Set<String> idRegistry = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Nothing in this class sets the two flags, so they stay false unless package code sets them.
     * technicalErrors only changes through onTechnicalError.
     */
    boolean errorDisplaySuppressed;
    boolean rethrowTechnicalErrors;
    int technicalErrors;

    /**
     * Queues the task; tasks run in the order they are given.
     */
    public final void execute(ServiceCallTask task) {
        // A task built without a context gets this service, so it can reach the getters. A context
        // that is already set is kept.
        if (task.context == null) {
            task.context = this;
        }
        // After onDestroy has shut the executor down, this throws RejectedExecutionException
        // instead of queuing the task.
        executor.execute(task);
    }

    @Override
    public void onDestroy() {
        // shutdown accepts no new tasks but does not wait for queued ones, so tasks may still run
        // after onDestroy returns.
        executor.shutdown();
        super.onDestroy();
    }

    /** The session's components, kept by the concrete service. */
    public abstract AccountKey getAccountKey();

    public abstract AccountData getAccountData();

    public abstract DropDownState getDropDownState();

    /** The session state kept with the session's account data. */
    public SessionState getSession() {
        // Throws NullPointerException if the subclass returns null account data.
        return getAccountData().sessionState;
    }

    public final HandlerHolder getHandlerHolder() {
        return handlerHolder;
    }

    public final Presenter getPresenter() {
        return presenter;
    }

    public final SyncRequest getSyncRequest() {
        return syncRequest;
    }

    public final CallbackRequest getCallbackRequest() {
        return callbackRequest;
    }

    public final ResolverSource getResolverSource() {
        return resolverSource;
    }

    public final TransactionProvider getTransactionProvider() {
        return transactionProvider;
    }

    public final FinanceProvider getFinanceProvider() {
        return financeProvider;
    }

    public final TokenHolder getTokenHolder() {
        return tokenHolder;
    }

    public final VisibilityHolder getVisibilityHolder() {
        return visibilityHolder;
    }

    public final ItemRepository getItemRepository() {
        return itemRepository;
    }

    public final ServiceAnalytics getRepository() {
        return analytics;
    }

    /** The session records the screens list. */
    public final ResolverSource getRecordStore() {
        // Returns the same object as getResolverSource.
        return resolverSource;
    }

    public final ExtraRecord getExtras() {
        return extras;
    }

    public final WrappedRequest getWrappedRequest() {
        return wrappedRequest;
    }

    public final ChatSettings getSettings() {
        return settings;
    }

    /** The accounts by id; the same directory answers every name below. */
    public final AccountDirectory getAccounts() {
        return accounts;
    }

    public final AccountDirectory getAccountStore() {
        return accounts;
    }

    public final AccountDirectory getAccountRegistry() {
        return accounts;
    }

    public final AccountDirectory getRegistry() {
        return accounts;
    }

    public final AccountDirectory getNameCache() {
        return accounts;
    }

    public final BannerServices getServices() {
        return bannerServices;
    }

    public final ServiceAnalytics getTracker() {
        return analytics;
    }

    public final ServiceAnalytics getAnalytics() {
        return analytics;
    }

    /** The item the user last opened, and the items already fetched. */
    public final AtomicReference<String> getIdHolder() {
        return idHolder;
    }

    public final Set<String> getIdRegistry() {
        return idRegistry;
    }

    /** The session's ActionEvent, which handles the keys the tasks pass on. */
    public abstract ActionEvent getKeyHandler();

    public final EventGateway getEventSender() {
        return eventGateway;
    }

    public final ActivityRecord getActivityRecord() {
        return activityRecord;
    }

    public final AuHolder getAuHolder() {
        return auHolder;
    }

    public final ServiceHub getServiceHub() {
        return serviceHub;
    }

    public final ServiceManager getServiceManager() {
        return serviceManager;
    }

    public final SyncRepository getSyncRepository() {
        return syncRepository;
    }

    public final SessionManager getSessionManager() {
        return sessionManager;
    }

    public final CallController getController() {
        return controller;
    }

    /** The screen that listens to the payment calls. */
    public final CallController.Listener getUi() {
        // Null until a listener is assigned to controller.listener.
        return controller.listener;
    }

    public final ServiceRegistry getServiceRegistry() {
        return serviceRegistry;
    }

    public final UnifiedPayApi getUnifiedPayApi() {
        return unifiedPayApi;
    }

    /** The accounts and month ranges last asked for; the same state answers every name below. */
    public final RequestCache getConnectionState() {
        return requestCache;
    }

    public final RequestCache getPreferences() {
        return requestCache;
    }

    public final RequestCache getRangePolicy() {
        return requestCache;
    }

    public final RequestCache getSelection() {
        return requestCache;
    }

    public final RequestCache getSelectionState() {
        return requestCache;
    }

    public final RequestCache getItemSelection() {
        return requestCache;
    }

    public final RequestCache sessionState() {
        return requestCache;
    }

    public final RequestCache getValueStore() {
        return requestCache;
    }

    public final FolderCounts getFolderStore() {
        return folderCounts;
    }

    public final FolderCounts getFolderTracker() {
        return folderCounts;
    }

    public final ErrorCatalog getErrorCatalog() {
        return errorCatalog;
    }

    public final boolean isErrorDisplaySuppressed() {
        return errorDisplaySuppressed;
    }

    public final void onTechnicalError() {
        technicalErrors++;
    }

    public final boolean rethrowsTechnicalErrors() {
        return rethrowTechnicalErrors;
    }

    /**
     * Hands a result to the screens that registered for its action.
     */
    public static void dispatch(Context context, Intent intent) {
        // Delivery goes only to receivers registered with this process's LocalBroadcastManager.
        // sendBroadcast returns without waiting for them to run.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void dispatchIntent(Context context, Intent intent) {
        dispatch(context, intent);
    }

    public static void broadcast(Context context, Intent intent) {
        dispatch(context, intent);
    }

    public static void send(Context context, Intent intent) {
        dispatch(context, intent);
    }

    public static void sendIntent(Context context, Intent intent) {
        dispatch(context, intent);
    }

    public static void launchIntent(Context context, Intent intent) {
        dispatch(context, intent);
    }

    public static void launch(Context context, Intent intent) {
        dispatch(context, intent);
    }

    public static void startIntent(Context context, Intent intent) {
        dispatch(context, intent);
    }

    public static void startActivity(Context context, Intent intent) {
        dispatch(context, intent);
    }
}
