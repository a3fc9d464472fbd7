/*
 * Single-method contract that both the built-in HttpClient and ExternalHttpClient fulfil.
 */
package com.meltatec.client.android.sdk.backend.communication.http;

public interface IHttpClient {

    HttpResponse request(HttpRequest httpRequest);
}
