/*
 * Steers a WebView: URLs matching configured locations or https domains load, app-scheme URIs go
 * to BankingUriRouter, and every other URL is reported to the WebViewCallbacks. Page start shows a
 * progress dialog unless one is already showing, and page end dismisses it and notifies the
 * callbacks. SSL errors are reported with their certificate details and forwarded to the
 * callbacks. ClientCertTask answers a client certificate request from a PKCS12 keystore on a
 * background thread.
 */
package app.model;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.webkit.ClientCertRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLException;

import nl.snsbank.snsbankieren.R;

public final class SecureWebViewClient extends WebViewClient {
    /**
     * Package-visible list of domain entries accepted over https; both lists start empty in the
     * constructor.
     */
    List<String> externalDomains;
    private List<String> internalUrls;
    private BottomNavActivity activity;
    private WebViewCallbacks callbacks;

    public SecureWebViewClient(BottomNavActivity context, WebViewCallbacks callbacks) {
        super();
        activity = context;
        this.callbacks = callbacks;
        internalUrls = new ArrayList<>();
        externalDomains = new ArrayList<>();
    }

    // Only URLs matching the allowed locations or domains load in the WebView; the rest go to the callbacks.
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        List<String> locations = internalUrls;
        List<String> domains = externalDomains;

        boolean isLocation = false;
        if (!locations.isEmpty()) {
            // The location pattern accepts an entry followed by an optional slash, further path
            // segments, a '#/' fragment route and a query, in that order.
            isLocation = UrlPatternMatcher.matches(url, locations, "^(%s)\\/?(\\/{1}.*)*(#{1}\\/{1}.*)*(\\?{1}.*)*$");
        }

        // The domain pattern requires https and allows any number of subdomain labels before the
        // entry, plus an optional path. For an entry D, a secure address on a subdomain of D with
        // a path loads, while a plain http address on D does not.
        boolean load = isLocation || (!domains.isEmpty() && UrlPatternMatcher.matches(url, domains, "^(https:\\/\\/)([a-zA-Z0-9\\-]*\\.)*?(%s)(\\/.*)*$"));

        // App URIs are routed inside the app; unless they also match a pattern, the true return
        // keeps the WebView from loading them.
        if (BankingUriRouter.isAppUri(url)) {
            BankingUriRouter.route(activity, url);
        } else if (!load) {
            callbacks.onExternalUrl(url);
        }
        // Returning true tells the WebView to skip the URL, and false lets it load.
        return !load;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        final Dialog b = DialogHelper.currentDialog;
        // Showing the dialog only when none is visible avoids stacking progress dialogs across
        // consecutive page starts.
        if (!(b != null && b.isShowing())) {
            BottomNavActivity activity1 = activity;
            DialogHelper.showProgress(activity1, activity1.getString(R.string.tr_dialog_text_please_wait), activity1.getString(R.string.tr_dialog_text_loading));
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        DialogHelper.dismissProgress(activity, false);

        callbacks.onPageLoaded();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default WebViewClient implementation cancels the load, so the page is not shown over
        // the failed connection.
        super.onReceivedSslError(view, handler, error);

        // Each field falls back to -1 or null, so a null error or certificate still yields a
        // complete message.
        int errorCode = error != null ? error.getPrimaryError() : -1;
        String errorUrl = error != null ? error.getUrl() : null;
        String errorCertificateHolder = null;
        if (error != null && error.getCertificate() != null) {
            SslCertificate.DName name = error.getCertificate().getIssuedTo();
            if (name != null) {
                errorCertificateHolder = name.getDName();
            }
        }
        String errorCertificateIssuer = null;
        if (error != null && error.getCertificate() != null) {
            SslCertificate.DName name = error.getCertificate().getIssuedBy();
            if (name != null) {
                errorCertificateIssuer = name.getDName();
            }
        }

        String errorMessage =
                String.format("WebContainer SSL error %s for URL %s with certificate %s issued by %s",
                        errorCode, errorUrl, errorCertificateHolder, errorCertificateIssuer);

        ErrorReporter.getInstance().report(new SSLException(errorMessage));
        callbacks.onSslError();
    }

    // A client certificate is only offered when a certificate asset is configured.
    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        if (TextUtils.isEmpty("")) return;

        try {
            InputStream inputStream = activity.getResources().getAssets().open("");
            // The keystore is parsed on the AsyncTask's background thread rather than on the
            // WebView callback thread.
            new ClientCertTask(request).execute(inputStream);
        } catch (IOException e) {
            ErrorReporter.getInstance().report(e);
            // Cancelling answers the request, so the page is not left waiting for a certificate.
            request.cancel();
        }
    }

    public interface WebViewCallbacks {
        void onExternalUrl(String url);

        void onSslError();

        void onPageLoaded();
    }

    static final class ClientCertTask extends AsyncTask<InputStream, Void, Void> {
        private ClientCertRequest certRequest;

        public ClientCertTask(ClientCertRequest request) {
            certRequest = request;
        }

        @Override
        protected Void doInBackground(InputStream... inputs) {
            try {
                KeyStore keyStore = KeyStore.getInstance("PKCS12");
                keyStore.load(inputs[0], "".toCharArray());

                // Only the first alias is used. An empty keystore throws here and ends in the
                // catch, which cancels the request.
                String alias = keyStore.aliases().nextElement();
                PrivateKey privateKey = (PrivateKey) keyStore.getKey(alias, "".toCharArray());
                X509Certificate certificate = (X509Certificate) keyStore.getCertificate(alias);

                // The chain passed on holds just this one certificate.
                certRequest.proceed(privateKey, new X509Certificate[]{certificate});
            } catch (Exception e) {
                // Any failure while loading the keystore or casting its entries is reported, and
                // the request is cancelled.
                ErrorReporter.getInstance().report(e);
                certRequest.cancel();
            }

            return null;
        }
    }
}
