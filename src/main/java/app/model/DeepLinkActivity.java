/*
 * Base screen that opens a deep link in BrowserActivity; subclasses supply the host, path and
 * title string resources. onStart hands a callback to runWithEvent. With the session, the callback
 * fetches a list from the account store by a reflective call and opens SplashActivity if the list
 * is empty. Otherwise it matches the intent URI against the subclass host and path before starting
 * the browser. Any Exception in the callback, an unmatched link included, goes to ErrorReporter
 * instead of being thrown, and in that case the activity neither navigates nor finishes.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ExpandableListView;
import java.util.Collections;
import java.util.List;
import app.model.WebSettings;

public abstract class DeepLinkActivity extends BottomNavActivity {
    private static final String TAG;

    @Override
    public boolean requiresSession() {
        return false;
    }

    @Override
    public final int getLayoutResId() {
        return 2131558434;
    }

    /**
     * onStart compares this string resource exactly with the host of the incoming URI.
     */
    public abstract int getHeaderResId();

    /**
     * onStart compares this string resource exactly with the path of the incoming URI.
     */
    public abstract int getMessageResId();

    /**
     * Sent to BrowserActivity as EXTRA_SCREEN_NAME_RESOURCE_ID.
     */
    public abstract int getTitleResId();

    /**
     * When this is true, the link passes through normalizeOnlinePath before it opens; a subclass
     * returns false to send it unchanged.
     */
    public boolean shouldEncodeUri() {
        return true;
    }

    public static final void startBrowser(DeepLinkActivity deepLinkActivity, String url) {
        Intent intent = new Intent(deepLinkActivity, BrowserActivity.class);
        intent.putExtra("uri", url);
        intent.putExtra("EXTRA_SCREEN_NAME_RESOURCE_ID", deepLinkActivity.getTitleResId());
        // NEW_TASK with CLEAR_TASK clears the current task, so BrowserActivity starts as its root,
        // and finish then closes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        deepLinkActivity.startActivity(intent);
        deepLinkActivity.finish();
    }

    // Maps "/online/" paths to their "/online/mobiel/" counterparts.
    public static final String normalizeOnlinePath(String url) throws Throwable {
        return kotlin.text.StringsKt.replace(url, "/online/", "/online/mobiel/", false);
    }

    public static final class StateListAnimator {
        private StateListAnimator() {
        }

        public StateListAnimator(byte b) {
            this();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        runWithEvent(new MarketingApplication.ActionListener() {
            @Override
            public final void onAction(ToolbarCallbacks session) {
                try {
                    try {
                        String link;
                        // A null session or null account data makes these checks throw
                        // NullPointerException, which the Exception handler below reports.
                        Intrinsics.checkNotNullExpressionValue(session, "");
                        AccountData sessionData = session.getAccountData();
                        Intrinsics.checkNotNullExpressionValue(sessionData, "");
                        AccountStore store = sessionData.store;
                        List entries;
                        try {
                            Object[] args = {false};
                            // The store's class is resolved at runtime and its "write" method is invoked reflectively.
                            entries = (List) ((Class) WebSettings.write(3 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    TextUtils.indexOf("", '0', 0, 0) + 694,
                                    (char) ExpandableListView.getPackedPositionGroup(0L)))
                                    .getMethod("write", boolean.class).invoke(store, args);
                        } catch (Throwable e) {
                            // A reflective invoke wraps the thrown exception in
                            // InvocationTargetException, so the cause is rethrown to surface the
                            // real error; a failure with no cause, such as a missing method, is
                            // rethrown as it is.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        Collections.sort(entries);
                        if (entries.size() > 0) {
                            Intent intent = DeepLinkActivity.this.getIntent();
                            Uri data;
                            // A missing intent, a missing data URI or a null string each falls
                            // back to the empty string, which never matches, so the code ends in
                            // the reported IllegalArgumentException.
                            if (intent == null || (data = intent.getData()) == null || (link = data.toString()) == null) {
                                link = "";
                            }
                            Intrinsics.checkNotNullExpressionValue(link, "");
                            DeepLinkActivity deepLinkActivity = DeepLinkActivity.this;
                            Intrinsics.checkNotNullParameter(link, "");
                            boolean matches = false;
                            if (link.length() > 0) {
                                Uri uri = Uri.parse(link);
                                Intrinsics.checkNotNullExpressionValue(uri, "");
                                String path = uri.getPath();
                                int pathResId = deepLinkActivity.getMessageResId();
                                // Both the path and the host must be equal to the subclass
                                // strings; a null path or a null host counts as no match.
                                boolean pathMatches = path != null ? Intrinsics.areEqual(path, deepLinkActivity.getString(pathResId)) : false;
                                String host = uri.getHost();
                                int hostResId = deepLinkActivity.getHeaderResId();
                                boolean hostMatches = host != null ? Intrinsics.areEqual(host, deepLinkActivity.getString(hostResId)) : false;
                                if (pathMatches && hostMatches) {
                                    matches = true;
                                }
                            }
                            if (matches) {
                                DeepLinkActivity.startBrowser(DeepLinkActivity.this, DeepLinkActivity.this.shouldEncodeUri() ? DeepLinkActivity.normalizeOnlinePath(link) : link);
                                return;
                            }
                            DeepLinkActivity.getLogTag();
                            throw new IllegalArgumentException("No data provided");
                        }
                        Intent intent = new Intent(DeepLinkActivity.this, SplashActivity.class);
                        DeepLinkActivity.this.startActivity(intent);
                        DeepLinkActivity.this.finish();
                        return;
                    } catch (Exception e) {
                        ErrorReporter.getInstance()
                                .report(new IllegalStateException("Possible malicious intent will not be handled", e));
                        return;
                    }
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            // Rethrows a throwable without declaring it.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is erased, so the throwable is thrown again unchanged; the
                // RuntimeException return type only lets callers write throw, and the method never
                // returns.
                throw (T) thrown;
            }
        });
    }

    static {
        new StateListAnimator((byte) 0);
        // This is DeepLinkActivity's own simple name, so every subclass shares this tag.
        String simpleName = DeepLinkActivity.class.getSimpleName();
        TAG = simpleName;
    }

    public static final String getLogTag() {
        return TAG;
    }
}
