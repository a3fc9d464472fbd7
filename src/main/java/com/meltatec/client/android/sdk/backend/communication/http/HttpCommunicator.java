/*
 * Turns a Message into a POST of its formatted text to the current address, with timeouts read
 * from configuration on every send. The address is a volatile string: setBaseUrl sets it, and
 * parametrizeUrl adds query parameters to whatever is there at the time.
 */
package com.meltatec.client.android.sdk.backend.communication.http;

import android.net.Uri;

import com.meltatec.client.android.sdk.backend.communication.messaging.Message;
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository;
import com.meltatec.client.android.sdk.core.exceptions.SDKException;
import com.meltatec.client.android.sdk.wrappers.URL;

import java.util.Map;

/**
 * Posts messages to one server address, with the parameters given to parametrizeUrl added to it.
 */
public final class HttpCommunicator {
    private final HttpClientFactoryStrategy httpClientFactoryStrategy;
    private final ConfigurationRepository configurationRepository;
    private volatile String url;

    public HttpCommunicator(HttpClientFactoryStrategy httpClientFactoryStrategy, ConfigurationRepository configurationRepository) {
        this.httpClientFactoryStrategy = httpClientFactoryStrategy;
        this.configurationRepository = configurationRepository;
    }

    public final void setBaseUrl(URL baseUrl) {
        this.url = baseUrl.toString();
    }

    /**
     * Must follow setBaseUrl. The parameters are appended, not replaced, so a base without a query
     * and params {a=1} give "?a=1", and a second call with the same params gives "?a=1&a=1".
     */
    public final void parametrizeUrl(Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        this.url = builder.build().toString();
    }

    public final HttpResponse send(Message message) throws SDKException {
        // BackendService passes this exception to the message's onFailure.
        if (url == null) {
            throw new SDKException("No server address to send to");
        }
        HttpRequest httpRequest = new HttpRequest(url, "POST");
        httpRequest.setBody(message.getFormatted());
        httpRequest.setConnectionTimeout(configurationRepository.getInt("connectionTimeout"));
        httpRequest.setResponseTimeout(configurationRepository.getInt("responseTimeout"));
        // The strategy supplies a client on every send.
        return httpClientFactoryStrategy.create().request(httpRequest);
    }
}
