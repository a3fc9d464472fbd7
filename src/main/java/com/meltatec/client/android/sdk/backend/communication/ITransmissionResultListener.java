/*
 * Called with the server's response, or with the exception that stopped the send.
 */
package com.meltatec.client.android.sdk.backend.communication;

import com.meltatec.client.android.sdk.backend.communication.http.HttpResponse;

public interface ITransmissionResultListener {
    void onSuccess(HttpResponse response);

    void onFailure(Exception e);
}
