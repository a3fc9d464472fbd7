package com.meltatec.client.android.sdk.web;

/**
 * Connection to the library's script inside a web view, through a message port.
 */
public final class WebViewConnection {

    public static final class WebMessagePortWrapper {
    }
}
