/*
 * Shows an HTML page from the app's assets in a WebView, with an optional button bar below it.
 * newInstance stores title, screen-name and content resource ids in the arguments with the button
 * turned off. newInstanceWithButton starts from a fixed set of those ids and adds the button text,
 * button url and alert body ids. onCreate reads them from saved state or the arguments, and
 * onSaveInstanceState writes the same keys. onViewCreated loads the asset named by the content
 * string resource, inserts a stylesheet link and sends link taps to a confirm dialog. The WebView
 * is registered with BackHandler while the screen is resumed.
 */
package app.model;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import nl.snsbank.snsbankieren.R;

/**
 * Fragment to display information with url capabilities. And a possible button. Used as all general information view
 */
public final class SignupInfoFragment extends BaseFragment {

    // ------------------------------------------------------------------------------------------------------------
    // CONSTANTS
    // ------------------------------------------------------------------------------------------------------------

    private static final String EXTRA_INFO_SCREEN_TITLE    = "EXTRA_INFO_SCREEN_TITLE";
    private static final String EXTRA_INFO_SCREEN_NAME     = "EXTRA_INFO_SCREEN_NAME";
    private static final String EXTRA_INFO_CONTENT_URL     = "EXTRA_INFO_CONTENT_URL";
    private static final String EXTRA_INFO_BUTTON_ALLOWED  = "EXTRA_INFO_BUTTON_ALLOWED";
    private static final String EXTRA_INFO_BUTTON_TEXT     = "EXTRA_INFO_BUTTON_TEXT";
    private static final String EXTRA_INFO_BUTTON_URL      = "EXTRA_INFO_BUTTON_URL";
    private static final String EXTRA_INFO_ALERT_BODY      = "EXTRA_INFO_ALERT_BODY";

    // ------------------------------------------------------------------------------------------------------------
    // VARIABLES
    // ------------------------------------------------------------------------------------------------------------

    private int screenTitle;
    /**
     * Resource id that getTitleResId returns.
     */
    private int screenName;
    /**
     * A string resource id whose text is the asset file name, not a URL.
     */
    private int contentUrl;
    private int buttonText;
    /**
     * Set only when buttonAllowed is true; otherwise they stay 0.
     */
    int buttonUrl, alertBody;
    private boolean buttonAllowed;

    private WebView webView;

    // ------------------------------------------------------------------------------------------------------------
    // FACTORY METHODS
    // ------------------------------------------------------------------------------------------------------------

    public static SignupInfoFragment newInstance(int screenTitle, int screenName, int url) {
        SignupInfoFragment instance = new SignupInfoFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_INFO_SCREEN_TITLE, screenTitle);
        args.putInt(EXTRA_INFO_SCREEN_NAME, screenName);
        args.putInt(EXTRA_INFO_CONTENT_URL, url);
        // The button is off by default, so a plain instance saves and reads no button keys.
        args.putBoolean(EXTRA_INFO_BUTTON_ALLOWED, false);
        instance.setArguments(args);
        return instance;
    }

    /**
     * The Integer values are unboxed by putInt, so passing null throws NullPointerException.
     */
    public static SignupInfoFragment newInstanceWithButton(Integer buttonText, Integer buttonUrl, Integer alertBody) {
        // The title, screen name and content are fixed ids here; only the button data comes from
        // the caller.
        SignupInfoFragment instance = newInstance(2131887252, 2131888087, 2131887249);
        Bundle args = instance.getArguments();
        args.putBoolean(EXTRA_INFO_BUTTON_ALLOWED, true);
        args.putInt(EXTRA_INFO_BUTTON_TEXT, buttonText);
        args.putInt(EXTRA_INFO_BUTTON_URL, buttonUrl);
        args.putInt(EXTRA_INFO_ALERT_BODY, alertBody);
        return instance;
    }

    // ------------------------------------------------------------------------------------------------------------
    // LIFECYCLE
    // ------------------------------------------------------------------------------------------------------------

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putInt(EXTRA_INFO_SCREEN_TITLE, screenTitle);
        savedInstanceState.putInt(EXTRA_INFO_SCREEN_NAME, screenName);
        savedInstanceState.putInt(EXTRA_INFO_CONTENT_URL, contentUrl);
        savedInstanceState.putBoolean(EXTRA_INFO_BUTTON_ALLOWED, buttonAllowed);

        // The button ids are saved only when the button is allowed, matching the same condition
        // when onCreate reads them.
        if (buttonAllowed) {
            savedInstanceState.putInt(EXTRA_INFO_BUTTON_TEXT, buttonText);
            savedInstanceState.putInt(EXTRA_INFO_BUTTON_URL, buttonUrl);
            savedInstanceState.putInt(EXTRA_INFO_ALERT_BODY, alertBody);
        }

        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On first creation the fields come from the arguments, as onViewCreated reads them
        // before onActivityCreated runs.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        // A fragment with neither saved state nor arguments keeps all fields at 0 or false.
        if (savedInstanceState != null) {
            screenTitle = savedInstanceState.getInt(EXTRA_INFO_SCREEN_TITLE);
            screenName = savedInstanceState.getInt(EXTRA_INFO_SCREEN_NAME);
            contentUrl = savedInstanceState.getInt(EXTRA_INFO_CONTENT_URL);
            buttonAllowed = savedInstanceState.getBoolean(EXTRA_INFO_BUTTON_ALLOWED);

            if (buttonAllowed) {
                buttonText = savedInstanceState.getInt(EXTRA_INFO_BUTTON_TEXT);
                buttonUrl = savedInstanceState.getInt(EXTRA_INFO_BUTTON_URL);
                alertBody = savedInstanceState.getInt(EXTRA_INFO_ALERT_BODY);
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Calls onCreate again with the arguments, so values restored from saved state are
        // overwritten by the original ones.
        onCreate(getArguments());
    }

    @Override
    public final int getLayoutResId() { return 2131558551; }

    @Override
    public final int getTitleResId() { return screenName; }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        webView = (WebView) view.findViewById(R.id.termsWebView);
        // 0 is a fully transparent colour, so the layout behind the page shows through.
        webView.setBackgroundColor(0);

        final SignupInfoFragment fragment = this;
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.fragment_terms_progress_bar);
        final WebSettings webSettings = webView.getSettings();

        webSettings.setDefaultTextEncodingName("utf-8");
        // The default size follows the system font scale and is truncated to an int; a scale of
        // 1.3 gives 20.8, so 20.
        webSettings.setDefaultFontSize((int) (16 * getResources().getConfiguration().fontScale));
        String file = getString(contentUrl);

        // The file name from the resource is read from the assets; a null result is replaced by a
        // fixed message below.
        String data = AssetReader.readAsset(getActivity(), file);

        if (data == null) {
            data = "No content found";
        }

        // The placeholder becomes a link to style.css, and the asset base URL lets relative paths
        // in the page resolve against the assets.
        data = data.replace("@css_style_tag@", "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/style.css\" />");
        webView.loadDataWithBaseURL("file:///android_asset/", data, "text/html", "utf-8", null);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from navigating; the URL is handed to the
                // dialog's listener and is only opened if the user confirms.
                DialogHelper.showConfirmDialog(getContext(), 2131887655,
                        2131887654, new UrlOpenClickListener(fragment, url), null, true);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The spinner hides and the page shows only after loading finishes.
                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        });

        // The WebView draws with a software layer rather than hardware acceleration.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // The button bar becomes visible only for instances built with newInstanceWithButton or
        // restored with the flag set.
        if (buttonAllowed) {
            view.findViewById(R.id.view_signup_info_normal_button_bar).setVisibility(View.VISIBLE);

            Button nextButton = (Button) view.findViewById(R.id.view_signup_info_next_button);

            // buttonText is a string resource id, so the int overload of setText looks up the
            // text.
            nextButton.setText(buttonText);
            nextButton.setOnClickListener(new StepUpClickListener(this));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        setTitle(screenTitle);
        // Registered on resume and unregistered in onPause, so BackHandler only holds the WebView
        // while this screen is in the foreground.
        BackHandler.register(webView);
    }

    @Override
    public final void onPause() {
        BackHandler.unregister(webView);
        super.onPause();
    }
}
