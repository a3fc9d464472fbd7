/*
 * Wires the library together on start and tears it down on stop: start builds configuration,
 * caches, the event bus, two HTTP communicators, the backend and session services, the collectors
 * and the state service, then registers lifecycle tracking, applies configuration, marks the state
 * started and opens the first session. stateService doubles as the started flag: getState reports
 * STOPPED while it is null, and stop sets it back to null, so the same Client can be started
 * again. The session, context, pause, resume, flush and masking methods call verifyStarted first.
 * Listeners live in a copy-on-write list that survives stop and start.
 */
package com.meltatec.client.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.meltatec.client.android.sdk.backend.BackendEventService;
import com.meltatec.client.android.sdk.backend.BackendService;
import com.meltatec.client.android.sdk.backend.LogAggregator;
import com.meltatec.client.android.sdk.backend.communication.ClientSessionState;
import com.meltatec.client.android.sdk.backend.communication.LogAddressUpdateService;
import com.meltatec.client.android.sdk.backend.communication.RequestIDAppender;
import com.meltatec.client.android.sdk.backend.communication.http.ExternalHttpClientFactory;
import com.meltatec.client.android.sdk.backend.communication.http.HttpClientFactory;
import com.meltatec.client.android.sdk.backend.communication.http.HttpClientFactoryStrategy;
import com.meltatec.client.android.sdk.backend.communication.http.HttpCommunicator;
import com.meltatec.client.android.sdk.backend.communication.http.URLFactory;
import com.meltatec.client.android.sdk.backend.communication.messaging.Compressor;
import com.meltatec.client.android.sdk.backend.communication.messaging.DataSerializer;
import com.meltatec.client.android.sdk.backend.communication.messaging.LogMessageBuilder;
import com.meltatec.client.android.sdk.backend.communication.messaging.WupMessageBuilder;
import com.meltatec.client.android.sdk.backend.events.BackendNewSessionStartedEventHandler;
import com.meltatec.client.android.sdk.collection.CollectionControlBoard;
import com.meltatec.client.android.sdk.collection.CollectionOrchestrator;
import com.meltatec.client.android.sdk.collection.CollectorRepository;
import com.meltatec.client.android.sdk.collection.CollectorService;
import com.meltatec.client.android.sdk.collection.DataHarvester;
import com.meltatec.client.android.sdk.collection.DataQueue;
import com.meltatec.client.android.sdk.collection.DataQueueService;
import com.meltatec.client.android.sdk.collection.SensorGateKeeper;
import com.meltatec.client.android.sdk.collection.SensorService;
import com.meltatec.client.android.sdk.collection.collectors.Collector;
import com.meltatec.client.android.sdk.collection.collectors.application.ApplicationEventsCollector;
import com.meltatec.client.android.sdk.collection.collectors.context.ContextChangeCollector;
import com.meltatec.client.android.sdk.collection.collectors.device.fingerprint.DeviceFingerprintCollector;
import com.meltatec.client.android.sdk.collection.collectors.device.hardware.DeviceHardwareCollector;
import com.meltatec.client.android.sdk.collection.collectors.device.manufacturer.DeviceManufacturerCollector;
import com.meltatec.client.android.sdk.collection.collectors.device.model.DeviceModelCollector;
import com.meltatec.client.android.sdk.collection.collectors.device.product.DeviceProductCollector;
import com.meltatec.client.android.sdk.collection.collectors.gestures.LongPressEventCollector;
import com.meltatec.client.android.sdk.collection.collectors.gestures.LongPressEventEmitter;
import com.meltatec.client.android.sdk.collection.collectors.hardware.DeviceCoresCollector;
import com.meltatec.client.android.sdk.collection.collectors.hardware.DisplayCollector;
import com.meltatec.client.android.sdk.collection.collectors.hardware.MemoryCollector;
import com.meltatec.client.android.sdk.collection.collectors.hybrid.MouseEventsCollector;
import com.meltatec.client.android.sdk.collection.collectors.library.LibraryVersionCollector;
import com.meltatec.client.android.sdk.collection.collectors.library.SourceCollector;
import com.meltatec.client.android.sdk.collection.collectors.os.ClientPlatformCollector;
import com.meltatec.client.android.sdk.collection.collectors.os.OSCollector;
import com.meltatec.client.android.sdk.collection.collectors.os.mainLanguage.MainLanguageCollector;
import com.meltatec.client.android.sdk.collection.collectors.os.timezone.TimeZoneCollector;
import com.meltatec.client.android.sdk.collection.collectors.sensors.accelerometer.AccelerometerCollector;
import com.meltatec.client.android.sdk.collection.collectors.sensors.accelerometer.AccelerometerCollectorSettings;
import com.meltatec.client.android.sdk.collection.collectors.sensors.sensorlist.SensorListCollector;
import com.meltatec.client.android.sdk.collection.collectors.simData.SimDataCollector;
import com.meltatec.client.android.sdk.contract.ExtendedOptions;
import com.meltatec.client.android.sdk.contract.LogLevel;
import com.meltatec.client.android.sdk.contract.State;
import com.meltatec.client.android.sdk.contract.events.IEventListener;
import com.meltatec.client.android.sdk.contract.exceptions.InvalidStateException;
import com.meltatec.client.android.sdk.contract.exceptions.LibraryNotInitializedException;
import com.meltatec.client.android.sdk.core.ApplicationCache;
import com.meltatec.client.android.sdk.core.CidCache;
import com.meltatec.client.android.sdk.core.Utils;
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository;
import com.meltatec.client.android.sdk.core.context.ContextIDCache;
import com.meltatec.client.android.sdk.core.device.HardwareService;
import com.meltatec.client.android.sdk.core.lifecycle.ApplicationStateTracker;
import com.meltatec.client.android.sdk.core.lifecycle.StateService;
import com.meltatec.client.android.sdk.core.logging.Log;
import com.meltatec.client.android.sdk.core.session.CsidCache;
import com.meltatec.client.android.sdk.core.session.CsidService;
import com.meltatec.client.android.sdk.core.session.SessionService;
import com.meltatec.client.android.sdk.events.ApplicationMaximizingEventHandler;
import com.meltatec.client.android.sdk.events.ApplicationMinimizedEventHandler;
import com.meltatec.client.android.sdk.events.ContextChangedEvent;
import com.meltatec.client.android.sdk.events.EventsSubscriber;
import com.meltatec.client.android.sdk.events.IEventHandler;
import com.meltatec.client.android.sdk.events.NewSessionStartedEvent;
import com.meltatec.client.android.sdk.techicalServices.MainThreadVerifier;
import com.meltatec.client.android.sdk.techicalServices.URLFields;
import com.meltatec.client.android.sdk.techicalServices.events.EventBusService;
import com.meltatec.client.android.sdk.wrappers.BuildInfo;
import com.meltatec.client.android.sdk.wrappers.DisplayMetricsFactory;
import com.meltatec.client.android.sdk.wrappers.JsonFactory;
import com.meltatec.client.android.sdk.wrappers.Locale;
import com.meltatec.client.android.sdk.wrappers.TimeZone;
import com.meltatec.client.android.sdk.wrappers.URL;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import app.model.TaskExecutor;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One run of the library, from start to stop: builds the services, the collectors and the
 * connection to the server whose address is the customer URL given at start.
 */
public final class Client {
    /**
     * Passed to LibraryVersionCollector in addCollectors.
     */
    public static final String version = "2.22.0.508";
    /**
     * Copy-on-write so NewSessionStartedEventHandler can iterate on the main thread while the app
     * adds or removes listeners; the list is kept across stop and start.
     */
    private final CopyOnWriteArrayList<IEventListener> eventListeners = new CopyOnWriteArrayList<>();
    private Application application;
    private ConfigurationRepository configurationRepository;
    private ClientSessionState clientSessionState;
    private ContextIDCache contextIDCache;
    private EventBusService eventBusService;
    private EventsSubscriber eventsSubscriber;
    private ApplicationStateTracker applicationStateTracker;
    private CollectionOrchestrator collectionOrchestrator;
    private DataHarvester dataHarvester;
    private BackendService backendService;
    private SessionService sessionService;
    private CsidService csidService;
    /**
     * Null before the first start and after stop; getState and stop use this null as the stopped
     * signal.
     */
    private StateService stateService;

    public static void verifyMainThread() {
        MainThreadVerifier.verify();
    }

    public static void setLogLevel(LogLevel level) {
        // Sets the level on the shared logger, so it applies whether or not the library is
        // started.
        Log.Companion.getLogger().setLevel(level);
    }

    /**
     * Forwards the library's new sessions to the app's listeners.
     */
    public static final class NewSessionStartedEventHandler implements IEventHandler<NewSessionStartedEvent> {
        private final List<IEventListener> listeners;

        /**
         * Keeps the caller's list itself, so listeners added later still get events.
         */
        NewSessionStartedEventHandler(List<IEventListener> listeners) {
            this.listeners = listeners;
        }

        @Override
        @Subscribe(threadMode = ThreadMode.MAIN)
        public final void handle(NewSessionStartedEvent event) {
            // Runs on the main thread per the Subscribe annotation; each listener gets only the
            // new session id.
            for (IEventListener listener : listeners) {
                listener.onNewSessionStarted(event.getSessionID());
            }
        }
    }

    public final State getState() {
        // Before any start or after stop there is no state service, so the library counts as
        // stopped.
        if (stateService == null) {
            return State.STOPPED;
        }
        // Maps the internal lifecycle state to the public State by constant name, so both enums
        // need matching names or valueOf throws IllegalArgumentException.
        return State.valueOf(stateService.getState().name());
    }

    public final void start(String customerID, Application application, String contextSession, ExtendedOptions options,
            Activity activity) {
        // Same as the full start without a customer session id; the argument order of
        // contextSession and application differs between the two overloads.
        start(customerID, contextSession, application, null, options, activity);
    }

    public final void start(String customerID, String contextSession, Application application, String customerSessionID,
            ExtendedOptions options, Activity activity) {
        // Starting twice without stop throws; a paused library also counts as not stopped here.
        if (getState() != State.STOPPED) {
            throw new InvalidStateException("Library is not stopped. Unable to start");
        }
        this.application = application;
        ApplicationCache applicationCache = new ApplicationCache();
        applicationCache.set(application);
        Utils utils = new Utils();
        // Handler on the main looper, shared by the harvester and the accelerometer collector.
        Handler handler = new Handler(Looper.getMainLooper());
        JsonFactory jsonFactory = new JsonFactory();
        configurationRepository = new ConfigurationRepository();
        // Masking options are stored before the services that receive the repository are built;
        // the masking list is kept as its toString text.
        configurationRepository.set("enableCoordinatesMasking", options.getEnableCoordinatesMasking());
        configurationRepository.set("enableElementValuesMasking", options.getEnableElementValuesMasking());
        configurationRepository.set("elementValuesMaskingList", options.getElementValuesMaskingList().toString());

        // The customer URL supplies both the cid and the server address; see parseURL.
        URLFields urlFields = parseURL(customerID);
        CidCache cidCache = new CidCache();
        cidCache.set(urlFields.getCid());
        CsidCache csidCache = new CsidCache();
        csidCache.set(customerSessionID);
        contextIDCache = new ContextIDCache();
        // An absent context session becomes an empty string, while a null customer session id is
        // passed on as null.
        clientSessionState = new ClientSessionState(getMuid(application, utils), contextSession == null ? "" : contextSession,
                customerSessionID);

        // The event bus is given a TaskExecutor; eventsSubscriber wraps it so stop can unsubscribe
        // every handler it registered in one call.
        eventBusService = new EventBusService(new TaskExecutor());
        eventsSubscriber = new EventsSubscriber(eventBusService);

        URLFactory urlFactory = new URLFactory();
        // The built-in HTTP factory is always made; the external one exists only when the options
        // give a custom factory, otherwise null is passed.
        HttpClientFactoryStrategy httpClientFactoryStrategy = new HttpClientFactoryStrategy(
                new HttpClientFactory(utils, urlFactory, null),
                options.getCustomHttpClientFactory() == null ? null : new ExternalHttpClientFactory(options.getCustomHttpClientFactory()));
        HttpCommunicator wupCommunicator = new HttpCommunicator(httpClientFactoryStrategy, configurationRepository);
        try {
            // A malformed server address fails start here with InvalidStateException, before any
            // service or subscription exists; stateService is still null, so the library stays
            // STOPPED and start can be retried.
            wupCommunicator.setBaseUrl(new URL(urlFields.getServerURL()));
        } catch (Exception e) {
            throw new InvalidStateException("Invalid server address " + urlFields.getServerURL());
        }
        // Unlike the data communicator, the log communicator gets no base URL at this point; it is
        // handed to LogAddressUpdateService and BackendService.
        HttpCommunicator logCommunicator = new HttpCommunicator(httpClientFactoryStrategy, configurationRepository);
        Compressor compressor = new Compressor();
        BackendEventService backendEventService = new BackendEventService();
        backendService = new BackendService(
                new WupMessageBuilder(compressor, clientSessionState, new RequestIDAppender(jsonFactory), new DataSerializer(jsonFactory)),
                new LogMessageBuilder(compressor), wupCommunicator, logCommunicator, clientSessionState, configurationRepository,
                new LogAddressUpdateService(configurationRepository, logCommunicator, cidCache, clientSessionState),
                backendEventService, eventBusService);
        // Subscribed directly on the bus rather than through eventsSubscriber like the handlers
        // below.
        eventBusService.subscribe(new BackendNewSessionStartedEventHandler(backendEventService));
        sessionService = new SessionService(backendService, eventBusService);
        csidService = new CsidService(csidCache, backendService);

        CollectorRepository collectorRepository = new CollectorRepository();
        CollectionControlBoard collectionControlBoard = new CollectionControlBoard();
        // Harvester and orchestrator share one collector repository and control board; the
        // collectors are added to that repository right after.
        dataHarvester = new DataHarvester(collectorRepository, collectionControlBoard, backendService,
                new LogAggregator(Log.Companion.getLogger()), configurationRepository, handler);
        collectionOrchestrator = new CollectionOrchestrator(new CollectorService(configurationRepository), collectorRepository,
                collectionControlBoard, dataHarvester, configurationRepository);
        addCollectors(collectorRepository, applicationCache, utils, handler);
        // Built after the orchestrator it drives; once assigned, getState reads its state instead
        // of reporting STOPPED.
        stateService = new StateService(collectionOrchestrator, eventBusService);

        eventsSubscriber.subscribe(new ApplicationMaximizingEventHandler(stateService));
        eventsSubscriber.subscribe(new ApplicationMinimizedEventHandler(stateService));
        // Gets the live listener list, so adding or removing listeners later takes effect without
        // resubscribing.
        eventsSubscriber.subscribe(new NewSessionStartedEventHandler(eventListeners));
        applicationStateTracker = new ApplicationStateTracker(eventBusService);
        // Lifecycle callbacks catch activities from now on; the optional activity passed in is
        // tracked directly since it may already be showing.
        application.registerActivityLifecycleCallbacks(applicationStateTracker);
        if (activity != null) {
            applicationStateTracker.track(activity);
        }

        // Configuration is applied to the collectors before the state turns STARTED, then the
        // first session opens before its collection starts.
        collectionOrchestrator.applyConfigurations();
        stateService.setState(com.meltatec.client.android.sdk.core.lifecycle.State.STARTED);
        // A null customer session id from the short overload is passed through here unchanged.
        sessionService.startNewSession(customerSessionID);
        collectionOrchestrator.startNewSessionCollection();
    }

    /**
     * Reads the application, eventBusService, eventsSubscriber, contextIDCache and
     * configurationRepository fields, so it must run after start has set all of them.
     */
    private void addCollectors(CollectorRepository repository, ApplicationCache applicationCache, Utils utils, Handler handler) {
        BuildInfo buildInfo = new BuildInfo();
        HardwareService hardwareService = new HardwareService(applicationCache);
        SensorService sensorService = new SensorService(applicationCache);
        DataQueueService dataQueueService = new DataQueueService();
        // Collectors are built with their dependencies and added to the repository in this order;
        // the later ones share dataQueueService, contextIDCache, the event bus or the subscriber.
        Collector[] collectors = {
                new DeviceFingerprintCollector(buildInfo),
                new DeviceHardwareCollector(buildInfo),
                new DeviceManufacturerCollector(buildInfo),
                new DeviceModelCollector(buildInfo),
                new DeviceProductCollector(buildInfo),
                new ClientPlatformCollector(buildInfo),
                new OSCollector(buildInfo),
                new DeviceCoresCollector(hardwareService),
                new MemoryCollector(hardwareService),
                new DisplayCollector(applicationCache, new DisplayMetricsFactory()),
                new SimDataCollector(application),
                new MainLanguageCollector(new Locale()),
                new TimeZoneCollector(new TimeZone(), utils),
                new LibraryVersionCollector(version),
                new SourceCollector("android"),
                new SensorListCollector(sensorService),
                new ApplicationEventsCollector(eventBusService, contextIDCache, utils, dataQueueService),
                new ContextChangeCollector(dataQueueService, contextIDCache, utils, eventBusService),
                new LongPressEventCollector(contextIDCache, utils, new LongPressEventEmitter(application, eventsSubscriber),
                        dataQueueService),
                new AccelerometerCollector(sensorService, handler, dataQueueService, new SensorGateKeeper(), new DataQueue(),
                        utils, eventsSubscriber, contextIDCache, new AccelerometerCollectorSettings(configurationRepository)),
                new MouseEventsCollector(dataQueueService)
        };
        for (Collector collector : collectors) {
            repository.add(collector);
        }
    }

    /**
     * The customer URL is the WUP server's address; its cid parameter names the customer.
     */
    private static URLFields parseURL(String customerID) {
        // Uses the whole customer string as the server URL; a missing cid query parameter gives an
        // empty cid. Example: an address ending in ?cid=abc gives cid abc and the full string as
        // server address.
        String cid = Uri.parse(customerID).getQueryParameter("cid");
        return new URLFields(cid == null ? "" : cid, customerID);
    }

    /**
     * The device's id, made once and kept in the app's preferences.
     */
    private static String getMuid(Application application, Utils utils) {
        // The id lives in private preferences, so it survives restarts and stop and start, but not
        // clearing the app's data.
        SharedPreferences preferences = application.getSharedPreferences("meltatec", Context.MODE_PRIVATE);
        String muid = preferences.getString("muid", null);
        if (muid == null) {
            // Made of the current time in milliseconds, a hyphen and a random UUID; apply writes
            // it back asynchronously.
            muid = utils.currentTimeMillis() + "-" + UUID.randomUUID();
            preferences.edit().putString("muid", muid).apply();
        }
        return muid;
    }

    private void verifyStarted() {
        // Paused counts as started here; only STOPPED fails.
        if (getState() == State.STOPPED) {
            throw new LibraryNotInitializedException("Library is not started");
        }
    }

    public final void stop() {
        // Stopping an unstarted or already stopped client does nothing.
        if (stateService == null) {
            return;
        }
        // Collection is stopped first, then the handlers registered through eventsSubscriber,
        // lifecycle tracking and the backend are torn down.
        collectionOrchestrator.stop();
        eventsSubscriber.unsubscribeAll();
        application.unregisterActivityLifecycleCallbacks(applicationStateTracker);
        applicationStateTracker.release();
        backendService.stop();
        stateService.setState(com.meltatec.client.android.sdk.core.lifecycle.State.STOPPED);
        // Clearing stateService is what makes getState report STOPPED and lets start run again;
        // listeners and the other fields are left as they are.
        stateService = null;
    }

    public final void startNewSession(String sessionId) {
        verifyStarted();
        // Collector's event counter is shared through its companion object, so resetting here
        // affects every collector.
        Collector.Companion.resetEventCounter();
        sessionService.startNewSession(sessionId);
        collectionOrchestrator.startNewSessionCollection();
    }

    /**
     * A new context takes the next context id; the change is collected with the current
     * activity's class name.
     */
    public final void changeContext(String newContext) {
        verifyStarted();
        clientSessionState.setContextName(newContext);
        // The context id advances before the event is published, so handlers of the event see the
        // new id.
        contextIDCache.next();
        Activity activity = applicationStateTracker.getCurrentActivity();
        // With no current activity the event carries an empty class name instead of null.
        eventBusService.publish(new ContextChangedEvent(activity == null ? "" : activity.getClass().getName(), newContext));
    }

    public final void setCustomerSessionID(String customerSessionID) {
        verifyStarted();
        // Goes through CsidService, which holds the CsidCache and the backend service, rather than
        // just the cache.
        csidService.set(customerSessionID);
    }

    public final String getSessionID() {
        verifyStarted();
        return sessionService.getSessionID();
    }

    public final void pause() {
        verifyStarted();
        // verifyStarted lets PAUSED through, so this second check rejects pausing twice.
        if (getState() != State.STARTED) {
            throw new InvalidStateException("Library is not started. Unable to pause");
        }
        stateService.pause();
    }

    public final void resume() {
        verifyStarted();
        // Only a paused library can resume; resuming while started throws.
        if (getState() != State.PAUSED) {
            throw new InvalidStateException("Library is not paused. Unable to resume");
        }
        stateService.resume();
    }

    /**
     * Sends what has been collected now instead of at the next harvest.
     */
    public final void flush() {
        verifyStarted();
        // Harvests immediately through the same harvester the collection orchestrator drives.
        dataHarvester.harvest();
    }

    public final void addEventListener(IEventListener listener) {
        // addIfAbsent ignores a listener already present, so each gets one call per new session;
        // this works whether or not the library is started.
        eventListeners.addIfAbsent(listener);
    }

    public final void removeEventListener(IEventListener listener) {
        // Removing a listener not present does nothing.
        eventListeners.remove(listener);
    }

    public final void setCoordinatesMasking(boolean isMaskEnable) {
        verifyStarted();
        // Only the coordinates flag can change at runtime; value masking keeps what start stored.
        configurationRepository.set("enableCoordinatesMasking", isMaskEnable);
    }
}
