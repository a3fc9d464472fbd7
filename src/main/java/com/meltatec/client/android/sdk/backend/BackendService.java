/*
 * Builds WUP and log messages and queues each send on one background thread, so requests go out
 * one at a time in the order they were queued. Each message carries its own result listener, and
 * the worker thread calls it with the response or the error. startNewSession clears the server
 * session and sends the start request. When the new-session answer arrives, its listener applies
 * the returned configuration, stores the new sid, updates the log address and only then allows log
 * sending. The configuration repository, client session state and log-address flag are shared
 * between callers' threads and the worker thread.
 */
package com.meltatec.client.android.sdk.backend;

import com.meltatec.client.android.sdk.backend.communication.ClientSessionState;
import com.meltatec.client.android.sdk.backend.communication.ITransmissionResultListener;
import com.meltatec.client.android.sdk.backend.communication.LogAddressUpdateService;
import com.meltatec.client.android.sdk.backend.communication.ServerSession;
import com.meltatec.client.android.sdk.backend.communication.http.HttpCommunicator;
import com.meltatec.client.android.sdk.backend.communication.http.HttpResponse;
import com.meltatec.client.android.sdk.backend.communication.messaging.LogMessageBuilder;
import com.meltatec.client.android.sdk.backend.communication.messaging.Message;
import com.meltatec.client.android.sdk.backend.communication.messaging.WupMessageBuilder;
import com.meltatec.client.android.sdk.backend.events.BackendNewSessionStartedEvent;
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository;
import com.meltatec.client.android.sdk.core.logging.Log;
import com.meltatec.client.android.sdk.techicalServices.events.EventBusService;

import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the WUP and log messages and sends them one after another on its own thread. The answer
 * to a new session carries the server's session id and configuration.
 */
public final class BackendService {
    private final WupMessageBuilder wupMessageBuilder;
    private final LogMessageBuilder logMessageBuilder;
    private final HttpCommunicator wupCommunicator;
    private final HttpCommunicator logCommunicator;
    private final ClientSessionState clientSessionState;
    private final ConfigurationRepository configurationRepository;
    private final LogAddressUpdateService logAddressUpdateService;
    private final BackendEventService backendEventService;
    private final EventBusService eventBusService;
    /**
     * One worker thread means a request starts only after the previous one has finished, because
     * the HTTP call blocks until the response is read.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Written on the worker thread and read by callers of sendLogs on other threads, hence
     * volatile; once set it stays true, and starting another session does not clear it.
     */
    private volatile boolean hasLogAddress;

    public BackendService(WupMessageBuilder wupMessageBuilder, LogMessageBuilder logMessageBuilder,
            HttpCommunicator wupCommunicator, HttpCommunicator logCommunicator, ClientSessionState clientSessionState,
            ConfigurationRepository configurationRepository, LogAddressUpdateService logAddressUpdateService,
            BackendEventService backendEventService, EventBusService eventBusService) {
        this.wupMessageBuilder = wupMessageBuilder;
        this.logMessageBuilder = logMessageBuilder;
        this.wupCommunicator = wupCommunicator;
        this.logCommunicator = logCommunicator;
        this.clientSessionState = clientSessionState;
        this.configurationRepository = configurationRepository;
        this.logAddressUpdateService = logAddressUpdateService;
        this.backendEventService = backendEventService;
        this.eventBusService = eventBusService;
    }

    /**
     * Logs the outcome; subclasses act on a successful answer.
     */
    private class ResultListener implements ITransmissionResultListener {
        /**
         * Nothing happens here. HttpClient returns 4xx and 5xx responses instead of throwing, so
         * those statuses also arrive here.
         */
        @Override
        public void onSuccess(HttpResponse response) {
        }

        @Override
        public void onFailure(Exception e) {
            Log.Companion.getLogger().error("Failed sending a message", e);
        }
    }

    private final class NewSessionResultListener extends ResultListener {
        @Override
        public void onSuccess(HttpResponse response) {
            // An unparsable body or an answer without "sid" makes getString throw, and the catch
            // passes that to onFailure. A configuration found before the missing sid has already
            // been applied by then. For example, the answer {"sid":"abc"} skips the configuration
            // update and stores sid "abc".
            try {
                JSONObject answer = new JSONObject(response.getBody());
                JSONObject configuration = answer.optJSONObject("configuration");
                if (configuration != null) {
                    configurationRepository.update(configuration);
                }
                String sid = answer.getString("sid");
                clientSessionState.setServerSession(new ServerSession(sid));
                // hasLogAddress is set only if update() returns without throwing, so sendLogs
                // starts sending only after that update has run.
                logAddressUpdateService.update();
                hasLogAddress = true;
                eventBusService.publish(new BackendNewSessionStartedEvent(sid));
            } catch (Exception e) {
                // Logs the error through the inherited onFailure; the server session keeps the
                // empty sid set by startNewSession.
                onFailure(e);
            }
        }
    }

    public final void addEventListener(INewSessionStartedEventListener listener) {
        backendEventService.addEventListener(listener);
    }

    public final String getSessionID() {
        // Returns an empty string until a new-session answer has stored a sid.
        return clientSessionState.getServerSession().getSid();
    }

    public final void startNewSession(String csid) {
        // A null csid keeps the previously stored one.
        if (csid != null) {
            clientSessionState.setCsid(csid);
        }
        // The sid is cleared before the request is queued, so anything that reads the session
        // before the answer arrives sees an empty sid rather than the old one.
        ServerSession serverSession = new ServerSession("");
        clientSessionState.setServerSession(serverSession);
        // After stop(), execute rejects the task with RejectedExecutionException, which reaches
        // the caller here and in updateCsid.
        send(wupCommunicator, wupMessageBuilder.buildStartNewSessionMessage(new NewSessionResultListener(), serverSession, true));
    }

    public final void updateCsid(String csid) {
        // The csid is stored before the message is built; the server session is left unchanged.
        clientSessionState.setCsid(csid);
        send(wupCommunicator, wupMessageBuilder.buildUpdateCsidMessage(new ResultListener()));
    }

    public final void sendData(Collection<DataItem> data) {
        // Only errors from building or queuing are caught here, on the caller's thread. Errors
        // during the send reach the ResultListener on the worker thread.
        try {
            send(wupCommunicator, wupMessageBuilder.buildDataMessage(new ResultListener(), data));
        } catch (Exception e) {
            Log.Companion.getLogger().error("Failed building a data message", e);
        }
    }

    /**
     * Log lines wait until the server has named the log address.
     */
    public final void sendLogs(JSONArray logs) {
        // Without a log address, this call returns at once and the given lines are not sent.
        if (!hasLogAddress) {
            return;
        }
        try {
            send(logCommunicator, logMessageBuilder.build(new ResultListener(), logs));
        } catch (Exception e) {
            Log.Companion.getLogger().error("Failed building a log message", e);
        }
    }

    public final void stop() {
        // Messages already queued are still sent; nothing queued after this call runs.
        executor.shutdown();
    }

    /**
     * Sends on the worker thread and reports the outcome to the message's own result handler.
     */
    private void send(final HttpCommunicator communicator, final Message message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // An SDKException for a missing address and the IllegalStateException from
                    // HttpClient both end up in onFailure below.
                    message.getResultHandler().onSuccess(communicator.send(message));
                } catch (Exception e) {
                    // This also runs when onSuccess itself throws, after the response was
                    // received.
                    message.getResultHandler().onFailure(e);
                }
            }
        });
    }
}
