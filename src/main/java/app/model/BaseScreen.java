package app.model;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

/**
 * Screen that shows a page of the bank's site. Only the allowed addresses open in it, any other
 * link goes to the browser. Back first goes back in the page; a screen that may not be dismissed
 * hands back to its primary action instead.
 */
public abstract class BaseScreen extends BaseFragment {
    private WebView webView;

    protected abstract String getUrl();

    protected abstract List<String> getAllowedUrls();

    public abstract int getScreenNameResId();

    protected boolean isDismissible() {
        return true;
    }

    protected boolean onPrimaryAction() {
        return false;
    }

    protected boolean hasToolbar() {
        return true;
    }

    protected boolean usesActivity() {
        return false;
    }

    protected Class<? extends Activity> getActivityClass() {
        return null;
    }

    protected int getWebViewId() {
        return View.NO_ID;
    }

    /**
     * The result of the activity that the screen started.
     */
    public void onResult(String result) {
    }

    /**
     * Scheme and host of the screen's page.
     */
    protected final String getBaseUrl() {
        Uri uri = Uri.parse(getUrl());
        return uri.getScheme() + "://" + uri.getAuthority();
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return new WebView(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view instanceof WebView ? (WebView) view : (WebView) view.findViewById(getWebViewId());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView page, String url) {
                // An allowed address is the start of a link, or a host (AccountsScreen's).
                for (String allowed : getAllowedUrls()) {
                    if (url.startsWith(allowed) || allowed.equals(Uri.parse(url).getHost())) {
                        return false;
                    }
                }
                openIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        });
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            webView.loadUrl(getUrl());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getScreenNameResId() != 0) {
            requireActivity().setTitle(getScreenNameResId());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return !isDismissible() && onPrimaryAction();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webView = null;
    }
}
