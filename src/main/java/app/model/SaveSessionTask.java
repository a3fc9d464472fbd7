/*
 * Saves a session. execute reads the account key from the Bundle and the stored account value,
 * then calls a method on the account provider by reflection to turn that value into an int. Both
 * go into a SaveSessionRequest, which the caller from the gateway's provider sends through its
 * four-argument read. The read fills the response, whose status, message, result and details reach
 * the listener with the returned TitledMessage after prepare(). isValid always returns false.
 */
package app.model;

import android.graphics.Color;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.model.WebSettings;

public final class SaveSessionTask extends ServiceCallTask {
    public SaveSessionTask(BundleService bundleService, Bundle bundle) {
        super(bundleService, bundle);
    }

    @Override
    public final void execute(Bundle bundle) {
        try {
            AccountKey accountKey = getAccountKey(bundle);
            AccountData accountData = this.context.getAccountData();
            AccountProvider provider = accountData.provider;
            String value = accountData.readValue(false);
            int intValue;
            try {
                Object[] args = {value};
                // The invoke result is unboxed to int, so a null return throws
                // NullPointerException here and ends in sneakyThrow.
                intValue = (Integer) ((Class) WebSettings.write(TextUtils.getOffsetBefore("", 0) + 4,
                        693 - Color.alpha(0), (char) (48 - AndroidCharacter.getMirror('0'))))
                        .getMethod("ImmLeaksCleaner", String.class).invoke(provider, args);
            } catch (Throwable e) {
                // Reflection wraps the provider's exception as the cause; that cause is rethrown
                // so callers see the original failure.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Integer.valueOf(intValue);
            UnifiedPayApi api = this.context.getUnifiedPayApi();
            SaveSessionRequest request = new SaveSessionRequest();
            request.accountKey = accountKey;
            // The int from the provider becomes the request's count.
            request.count = intValue;
            SaveSessionResponse response = new SaveSessionResponse();
            AccountProvider apiProvider = api.gateway.getAccountProvider();
            Object caller;
            try {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                caller = ((Class) WebSettings.write(5
                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        693 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        (char) KeyEvent.keyCodeFromString(""))).getMethod("read", null).invoke(apiProvider, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            TitledMessage message;
            try {
                // Same argument order as the read(String, TitledMessage, TitledMessage, int)
                // lookup: an empty string, the request, the response to fill, and 10000.
                Object[] args = new Object[4];
                args[3] = 10000;
                args[2] = response;
                args[1] = request;
                args[0] = "";
                message = (TitledMessage) ((Class) WebSettings.write((ViewConfiguration.getLongPressTimeout() >> 16) + 4,
                        ExpandableListView.getPackedPositionType(0L) + 713,
                        (char) (TextUtils.getOffsetAfter("", 0) + 21962)))
                        .getMethod("read", String.class, TitledMessage.class, TitledMessage.class, int.class)
                        .invoke(caller, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            api.listener.prepare();
            // The listener receives fields of the response that the read call has just filled,
            // together with the returned message.
            api.listener.onSaveResult(response.status, response.message, response.result, response.details, message);
        } catch (Throwable t) {
            // Checked and unchecked failures both leave execute unwrapped through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final boolean isValid(Bundle bundle) {
        return false;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable pass without a throws clause and without
        // wrapping.
        throw (T) thrown;
    }
}
