/*
 * Points the log HTTP communicator at the address stored in configuration under logAddress, then
 * attaches query parameters for client id, server session id, client session id, platform and SDK
 * version. update is the public entry and simply runs this. A missing address or any failure while
 * setting the URL or gathering the parameters is reported as SDKException.
 */
package com.meltatec.client.android.sdk.backend.communication;

import kotlin.jvm.internal.Intrinsics;

import com.meltatec.client.android.sdk.backend.communication.http.HttpCommunicator;
import com.meltatec.client.android.sdk.core.CidCache;
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository;
import com.meltatec.client.android.sdk.core.exceptions.SDKException;
import com.meltatec.client.android.sdk.wrappers.URL;

import java.util.Arrays;
import java.util.HashMap;


public final class LogAddressUpdateService {
    private final ConfigurationRepository configurationRepository;
    private final HttpCommunicator logHttpCommunicator;
    private final CidCache cidCache;
    private final ClientSessionState clientSessionState;

    public LogAddressUpdateService(ConfigurationRepository configurationRepository, HttpCommunicator logHttpCommunicator, CidCache cidCache, ClientSessionState clientSessionState) {
        Intrinsics.checkNotNullParameter(configurationRepository, "");
        Intrinsics.checkNotNullParameter(logHttpCommunicator, "");
        Intrinsics.checkNotNullParameter(cidCache, "");
        Intrinsics.checkNotNullParameter(clientSessionState, "");
        this.configurationRepository = configurationRepository;
        this.logHttpCommunicator = logHttpCommunicator;
        this.cidCache = cidCache;
        this.clientSessionState = clientSessionState;
    }

    /**
     * Steps run in order: read the address, set the base URL, then parametrize it.
     */
    private final void updateLogClientServerAddress() throws SDKException {
        String logServerUrlStr = this.configurationRepository.getString("logAddress");
        // An empty value means no address was configured; failing here happens before the
        // communicator is touched.
        if (logServerUrlStr.length() == 0) {
            throw new SDKException("Did not receive the logAddress configuration.");
        }
        // If a later step throws, the new base URL has already been set but the parameters were
        // not applied.
        try {
            this.logHttpCommunicator.setBaseUrl(new URL(logServerUrlStr));
            HashMap<String, String> urlParams = new HashMap<>();
            urlParams.put("cid", this.cidCache.get());
            // A null server session would throw here and be reported through the catch below as a
            // URL failure.
            urlParams.put("cdsnum", this.clientSessionState.getServerSession().getSid());
            urlParams.put("csid", this.clientSessionState.getCsid());
            urlParams.put("ds", "android");
            urlParams.put("sdkVer", "2.22.0.508");
            this.logHttpCommunicator.parametrizeUrl(urlParams);
        } catch (Exception e) {
            // The raw address is put into the message, so an empty-looking or malformed value
            // shows up in the error text.
            Object[] objArr = new Object[1];
            objArr[0] = logServerUrlStr;
            String message = String.format("Unable to create log server url address. %s", Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkNotNullExpressionValue(message, "");
            throw new SDKException(message, e);
        }
    }

    public final void update() throws SDKException {
        updateLogClientServerAddress();
    }
}
