/*
 * Makes the app's HTTP client through its single create method.
 */
package com.meltatec.client.android.sdk.contract.http;

public interface ICustomHttpClientFactory {
    ICustomHttpClient create();
}
