/*
 * Shows HTML help content in a WebView and decides where each tapped link goes. onViewCreated sets
 * up the web view with a client. The client records loading pages in the shared webViewCallback
 * and takes over every URL. In STATIC mode, onResume asks the activity for an action. onAction
 * then takes content from the help store, fills its placeholders and loads it against the asset
 * folder. While resumed, the web view is registered with BackHandler.
 */
package app.model;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;

import java.math.BigDecimal;

import nl.snsbank.snsbankieren.R;

/**
 * onAction is the ActionListener callback for the requestAction(this) call in onResume.
 */
public abstract class BaseWebFragment extends BaseFragment implements MarketingApplication.ActionListener {

    /**
     * Notified when the web view starts and finishes loading a page.
     */
    static final Callback<WebView> webViewCallback = new Callback<>("WebView");

    private WebView webView;

    public enum LoadMode {
        STATIC,
        DYNAMIC;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getWebViewId must name a WebView in this fragment's layout; there is no null check.
        webView = (WebView) view.findViewById(getWebViewId());
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        // The font size scales with the user's font setting: 16 at scale 1.3 gives 20.8, truncated
        // to 20.
        webSettings.setDefaultFontSize((int) (16 * getResources().getConfiguration().fontScale));

        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webView.setWebViewClient(new WebViewClient() {

            private View pageView = view;

            @Override
            public final void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A page is added when loading starts and removed when it finishes, so the
                // callback holds the pages that are still loading.
                webViewCallback.add(view);
            }

            @Override
            public final void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The web view becomes visible once a page finishes, which shows it if the layout
                // started it hidden.
                view.setVisibility(View.VISIBLE);
                // Subclasses get the fragment's root view captured at creation, not the web view.
                onPageLoaded(pageView);
                webViewCallback.remove(view);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.N)
            public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Both overloads call handleUrl, so links behave the same on old and new API
                // levels.
                return handleUrl(request.getUrl().toString());
            }

            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url);
            }

            private boolean handleUrl(String url) {
                // Every branch sets true, so the web view never opens a link itself.
                final boolean overrideUrl;

                if (url.startsWith("tel:")) {
                    // Handle tel:
                    overrideUrl = true;

                    AppBaseActivity activity = (AppBaseActivity) getActivity();

                    TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

                    // On a device with a phone radio, the user confirms before dialling. Without
                    // one, the tel: URI goes straight to an ACTION_VIEW intent with no dialog.
                    boolean phoneAvailable = telephonyManager != null && telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
                    if (phoneAvailable) {
                        DialIntentClickListener confirmedListener = new DialIntentClickListener(activity, url);
                        DialogHelper.showConfirmDialog(activity, R.string.tel_confirm_dialog_title, R.string.tel_confirm_dialog_message, confirmedListener, null, true);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        activity.startActivity(intent);
                    }

                } else if (url.startsWith("mailto:")) {
                    // Handle mailto:
                    overrideUrl = true;

                    DialogInterface.OnClickListener confirmedListener = new MailtoClickListener(BaseWebFragment.this, url);
                    DialogHelper.showConfirmDialog((AppBaseActivity) getActivity(), R.string.mailto_confirm_dialog_title, R.string.mailto_confirm_dialog_message, confirmedListener, null, true);

                } else if (BankingUriRouter.isAppUri(url)) {
                    overrideUrl = true;
                    // App links are routed inside the app. This cast needs the fragment's activity
                    // to be a BottomNavActivity.
                    BankingUriRouter.route((BottomNavActivity) activity, url);
                } else {
                    // Handle external link:
                    overrideUrl = true;

                    AppBaseActivity activity = (AppBaseActivity) BaseWebFragment.this.getActivity();
                    DialogInterface.OnClickListener browserListener = new BrowserLinkClickListener(null, activity, url);
                    // Any other link opens a confirm dialog with disclaimer and cancel buttons
                    // before BrowserLinkClickListener is given the URL.
                    DialogHelper.show(
                            activity,
                            R.string.href_confirm_dialog_title,
                            R.string.href_confirm_dialog_message,
                            R.string.browser_link_disclaimer,
                            R.string.browser_link_cancel,
                            browserListener, null, true);
                }
                return overrideUrl;
            }
        });
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause.
        BackHandler.register(webView);

        // In DYNAMIC mode nothing is requested here.
        if (getLoadMode() == LoadMode.STATIC) {
            activity.requestAction(this);
        }
    }

    @Override
    @CallSuper
    public void onPause() {
        BackHandler.unregister(webView);
        super.onPause();
    }

    /**
     * Notifies subclasses the page was fully loaded in the web-view.
     *
     * @param view is the wrapping {@code View} of the web-view.
     */
    public void onPageLoaded(View view) {
    }

    @Override
    public final void onAction(ToolbarCallbacks callbacks) {
        String htmlContent = getContent(callbacks.getHelpStore());
        // With null content the web view keeps whatever it showed before.
        if (htmlContent != null) {

            if (shouldShowAppVersion()) {
                htmlContent = htmlContent
                        + "<p style=\"color:#777;\" >App versie: 3.49.3</p>";
            }
            callbacks.getHelpStore();
            getResources();
            // The day-limit placeholder becomes the amount 25000 formatted by AccountText.
            htmlContent = htmlContent.replace("@day_limit@", AccountText.formatAmount(BigDecimal.valueOf(25000L), false, true));
            String helpdesk = getString(R.string.helpdesk);
            // The helpdesk string is both the mailto address and the link text. A tap on it
            // reaches the mailto branch above.
            htmlContent = htmlContent.replace("@email_helpdesk@", "<a href=\"mailto:" + helpdesk + "\">" + helpdesk + "</a>");
            // The phone placeholders become tel: links, which the tel branch handles. The CSS
            // placeholder becomes a stylesheet link into the assets, with style.css as the
            // default.
            htmlContent = htmlContent.replace("@phone_number_helpdesk@", buildPhoneLink(R.string.cll_help_desk, R.string.cll_help_desk_value))
                    .replace("@phone_number_emergency_cash@", buildPhoneLink(R.string.cll_emergency_cash, R.string.cll_emergency_cash_value))
                    .replace("@phone_number_debit_pass_lost@", buildPhoneLink(R.string.card_pin_generation_phone_number, R.string.card_pin_generation_phone_number_value))
                    .replace("@css_style_tag@", String.format("<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/%s\" />", getCssFileName()));
            // With this base URL, relative references and the stylesheet link resolve inside the
            // app's assets.
            webView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "utf-8", null);
        }
    }

    public String getCssFileName() {
        return "style.css";
    }

    protected abstract LoadMode getLoadMode();

    /**
     * A text resource of "Help desk" with a value resource of "123" gives <a href="tel:123">Help
     * desk</a>.
     */
    private String buildPhoneLink(int phoneTextId, int phoneNumberId) {
        String number = getString(phoneTextId);
        String telNumber = getString(phoneNumberId);
        // The href uses the second resource; the visible text uses the first.
        return "<a href=\"tel:" + telNumber + "\">" + number + "</a>";
    }

    protected abstract boolean shouldShowAppVersion();

    protected abstract @IdRes int getWebViewId();

    /**
     * Returns the page's HTML, or null to leave the web view unchanged.
     */
    protected abstract String getContent(DynamicHelpStore helpStore);
}
