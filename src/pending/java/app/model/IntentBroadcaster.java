/*
 * Turns the outcome of each `RecordListener2` callback into an app-wide broadcast intent sent
 * through `BundleService.broadcast`. On success it first updates the service's data: transaction,
 * shipping and profile caches, the account cursor and the payment cursor provider. Every
 * `RecordListener2` callback receives a `TitledMessage`. Most of them treat a non-null message as
 * failure: they attach it to an error intent with `putError`, broadcast that and return before
 * touching any data. Action names and extra keys are not literals; `decode` builds them at run
 * time from a static character table. Per-instance settings from `setPosition`, `configure`,
 * `setEnabled` and `setTag` are read by the callbacks, so they must be set before results arrive.
 */
package app.model;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Parcelable;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * The `service` field used by every method is not declared here, so it comes from
 * `BaseServiceListener`; the class is final and adds only setters and callback handlers on top.
 */
public final class IntentBroadcaster extends BaseServiceListener implements RecordListener2 {
    // Rolling counters; on some parities the methods below throw on purpose.
    private static int stateA = 1;
    /**
     * Second of the two static counters shared by all instances; both are only ever assigned
     * `(other + k) % 128` with positive `k`, so starting from 1 and 0 they stay within 0..127,
     * e.g. `onReset` gives stateB = (1 + 51) % 128 = 52 on a first call.
     */
    private static int stateB;
    /**
     * Filled once by the static initializer with 1915 chars; `decode` reads indices `offset` to
     * `offset + length - 1`, so every call must keep `offset + length` at or below 1915 or an
     * `ArrayIndexOutOfBoundsException` follows.
     */
    private static char[] DECODE_TABLE;
    /**
     * Multiplied by the character index inside `decode`, so each position of a decoded string is
     * mixed with a different value.
     */
    private static long DECODE_KEY;
    /**
     * Set only through `setEnabled`; `onSessionClosed` reads it to choose which pair of error and
     * success action names to broadcast.
     */
    private boolean flagged;
    /**
     * Set by `configure` and copied into the success intents of status and authentication results;
     * null until `configure` runs.
     */
    private String titleText;
    /**
     * Set by `setTag`; `onShippingLoaded` uses it both as the key into `shippingRecords` and to
     * build the shipping URI that is notified.
     */
    private String tag;
    /**
     * Read only in `checkStatus`, and only when both `enabled` and `hasDecor` are false; it
     * decides whether the controller is refreshed in that case.
     */
    private boolean keepAlive;
    /**
     * Set by `setPosition`; used as the key into the transaction caches, the row passed to
     * `accounts.update` and the key into `profileRecordsById`, so it defaults to 0 when never set.
     */
    private int position;
    /**
     * Assigned only by `configure`; `checkStatus` uses it to pick the branch that builds a status
     * intent pair.
     */
    private boolean enabled;
    /**
     * Assigned only by `configure`; when `enabled` is false it chooses between sending a status
     * result and a plain refresh.
     */
    private boolean hasDecor;
    /**
     * Set by `configure` and attached as an extra to status and authentication success intents.
     */
    private String label;

    /**
     * Only forwards the service to the superclass; all other fields keep Java defaults (null, 0,
     * false) until the setters are called.
     */
    public IntentBroadcaster(BundleService service) {
        super(service);
    }

    @Override
    public final void onReset() {
        stateB = (stateA + 51) % 128;
        // Delegates the actual reset to the inherited `reset()`; the counter updates around it are
        // the only local work.
        reset();
        stateA = (stateB + 1) % 128;
        if (stateA % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override // app.model.RecordListener2
    public final void onTransactionsLoaded(List<TransactionRecord> records, List<TransactionRecord> balanceRecords, boolean finished, TitledMessage message) {
        Boolean.valueOf(finished);
        // Failure path: only an error intent carrying the message is sent; neither cache nor the
        // account balance is changed.
        if (message != null) {
            float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            Object[] action = new Object[1];
            // `decode` writes its string into `action[0]`; the interned result is the intent
            // action, so receivers must register for exactly that string.
            decode(34 - Process.getGidForName(""), 1524 - View.getDefaultSize(0, 0), (char) (38991 - (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1)), action);
            Intent intent = new Intent(((String) action[0]).intern());
            putError(message, intent);
            BundleService.broadcast(this.service, intent);
            return;
        }
        // Both handles are fetched up front; `accounts` is used only further down, when the
        // balance is written.
        AccountCursor accounts = this.service.getAccountCursor();
        TransactionProvider provider = this.service.getTransactionProvider();
        // The info state for the current position is captured before the caches are rewritten
        // below, so the balance update decision depends on the state seen before this load.
        int state = TransactionProvider.getInfo(provider.query(this.position)).state;
        int index = this.position;
        balanceRecords.size();
        // Requires `incomingCache` to already hold an entry for `position`; a missing key makes
        // `get` return null and the `put` throws. The third argument is the negation of
        // `finished`, so a final page is stored with false.
        provider.incomingCache.get(Integer.valueOf(index)).put(balanceRecords, 0, !finished);
        Uri uri = ProviderContract2.Transactions.buildUri(index, true);
        // Observers of the transactions URI for this position are notified after the incoming
        // cache changes, so a requery sees the new balance records.
        provider.context.getContentResolver().notifyChange(uri, null);
        int current = this.position;
        records.size();
        // Same position key as above, so `outgoingCache` must also contain an entry for it; unlike
        // the incoming put, the last argument here is fixed at true.
        provider.outgoingCache.get(Integer.valueOf(current)).put(records, 0, true);
        // The stored balance is only touched when the captured state is 0; any other state skips
        // straight to the broadcast.
        if (state == 0) {
            stateA = (stateB + 115) % 128;
            // A null or empty list skips the update; otherwise only the first record's
            // `updatedBalance` is written, as its string form under the "balance" column.
            if (balanceRecords != null && balanceRecords.size() > 0) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("balance", balanceRecords.get(0).updatedBalance.toString());
                // `update` returns the number of rows changed, so `onBalanceChanged` fires only
                // when at least one account row was actually written.
                if (accounts.update(this.position, contentValues) > 0) {
                    stateB = (stateA + 53) % 128;
                    if (stateB % 2 != 0) {
                        this.service.onBalanceChanged();
                        ((IntentBroadcaster) null).superHashCode();
                    } else {
                        this.service.onBalanceChanged();
                    }
                }
            }
        }
        // Success path continues here whether or not a balance was written; the intent carries
        // only the `finished` flag as its extra.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] action = new Object[1];
        decode(KeyEvent.keyCodeFromString("") + 38, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1558, (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 23576), action);
        Intent intent = new Intent(((String) action[0]).intern());
        Object[] finishedKey = new Object[1];
        decode(28 - TextUtils.lastIndexOf("", '0', 0, 0), (ViewConfiguration.getScrollBarSize() >> 8) + 1597, (char) (-1 - Process.getGidForName("")), finishedKey);
        // Receivers can tell a partial load from the last one by this boolean extra, which mirrors
        // the callback argument.
        intent.putExtra(((String) finishedKey[0]).intern(), finished);
        BundleService.broadcast(this.service, intent);
        stateA = (stateB + 97) % 128;
        if (stateA % 2 == 0) {
            int quotient = 24 / 0;
        }
    }

    @Override // app.model.RecordListener2
    public final void onStatusReceived(String code, List<LabelPairRecord> labels, StatusRecord2 status, PaymentRoute route, Calendar calendar, TitledMessage message) {
        // `checkStatus` runs before the message is examined, so with a non-null message it may
        // already broadcast its own error intent, and a second error intent follows from this
        // method.
        checkStatus(status, message);
        if (message != null) {
            Object[] action = new Object[1];
            decode(View.combineMeasuredStates(0, 0) + 45, TextUtils.indexOf("", "", 0) + 458, (char) ExpandableListView.getPackedPositionType(0L), action);
            Intent intent = new Intent(((String) action[0]).intern());
            putError(message, intent);
            BundleService.broadcast(this.service, intent);
            return;
        }
        // The status part of the payment cursor provider is flagged dirty only on success, before
        // the intent announcing the new status goes out.
        this.service.getPaymentCursorProvider().statusState.dirty = true;
        Object[] action = new Object[1];
        decode(Gravity.getAbsoluteGravity(0, 0) + 48, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 503, (char) (-16773757 - Color.rgb(0, 0, 0)), action);
        Intent intent = new Intent(((String) action[0]).intern());
        Object[] codeKey = new Object[1];
        decode((byte) KeyEvent.getModifierMetaStateMask() + 31, TextUtils.indexOf("", "", 0, 0) + 551, (char) TextUtils.indexOf("", "", 0), codeKey);
        // The raw status code string is passed through unchanged as an extra.
        intent.putExtra(((String) codeKey[0]).intern(), code);
        boolean hasLabels;
        if (labels.size() > 0) {
            stateB = (stateA + 85) % 128;
            hasLabels = stateB % 2 == 0;
        } else {
            hasLabels = false;
        }
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] labelsKey = new Object[1];
        decode((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 31, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 580, (char) (ViewConfiguration.getTouchSlop() >> 8), labelsKey);
        intent.putExtra(((String) labelsKey[0]).intern(), hasLabels);
        Object[] statusKey = new Object[1];
        decode((ViewConfiguration.getKeyRepeatDelay() >> 16) + 36, 225 - Gravity.getAbsoluteGravity(0, 0), (char) (14053 - TextUtils.getOffsetAfter("", 0)), statusKey);
        // No cast here, so the overload chosen depends on the declared type of `StatusRecord2`.
        intent.putExtra(((String) statusKey[0]).intern(), status);
        Object[] routeKey = new Object[1];
        decode(TextUtils.lastIndexOf("", '0') + 29, 613 - Drawable.resolveOpacity(0, 0), (char) (4163 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), routeKey);
        // The cast selects `putExtra(String, Parcelable)`; a null route is stored as a null
        // Parcelable extra.
        intent.putExtra(((String) routeKey[0]).intern(), (Parcelable) route);
        long elapsed = SystemClock.elapsedRealtime();
        Object[] timeKey = new Object[1];
        decode(38 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1), TextUtils.getCapsMode("", 0, 0) + 641, (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), timeKey);
        String timeName = ((String) timeKey[0]).intern();
        // The time extra is added only when a calendar is given, so receivers must handle its
        // absence rather than read a default of 0 as a real time.
        if (calendar != null) {
            stateB = (stateA + 123) % 128;
            intent.putExtra(timeName, calendar.getTimeInMillis());
        }
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] labelKey = new Object[1];
        decode((ViewConfiguration.getKeyRepeatDelay() >> 16) + 44, 261 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) (1 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1)), labelKey);
        // Label and title come from `configure`; if it was never called both extras are null.
        intent.putExtra(((String) labelKey[0]).intern(), this.label);
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        Object[] titleKey = new Object[1];
        decode(52 - (Process.getThreadPriority(0) + 20 >> 6), (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 305, (char) ((KeyEvent.getMaxKeyCode() >> 16) + 25238), titleKey);
        intent.putExtra(((String) titleKey[0]).intern(), this.titleText);
        BundleService.broadcast(this.service, intent);
    }

    @Override // app.model.RecordListener2
    public final void onStatusUpdated(StatusRecord2 status, PaymentRoute route, Calendar calendar, TitledMessage message) {
        stateA = (stateB + 35) % 128;
        if (stateA % 2 == 0) {
            (new Object[2])[4] = message;
        }
        // Same flow as `onStatusReceived` but with no status-code or label-flag extras;
        // `checkStatus` again runs before the message check and may broadcast first.
        checkStatus(status, message);
        if (message != null) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] action = new Object[1];
            decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 45, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 805, (char) ((scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) - 1), action);
            Intent intent = new Intent(((String) action[0]).intern());
            putError(message, intent);
            BundleService.broadcast(this.service, intent);
            return;
        }
        // Marks the provider's status state dirty before the success intent, as in
        // `onStatusReceived`.
        this.service.getPaymentCursorProvider().statusState.dirty = true;
        Object[] action = new Object[1];
        decode(KeyEvent.normalizeMetaState(0) + 48, 850 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) (TextUtils.indexOf("", '0', 0) + 1), action);
        Intent intent = new Intent(((String) action[0]).intern());
        Object[] statusKey = new Object[1];
        decode(View.resolveSize(0, 0) + 36, -16776991 - Color.rgb(0, 0, 0), (char) (TextUtils.indexOf("", '0', 0, 0) + 14054), statusKey);
        intent.putExtra(((String) statusKey[0]).intern(), status);
        Object[] routeKey = new Object[1];
        decode(TextUtils.indexOf("", '0', 0) + 29, View.MeasureSpec.getSize(0) + 613, (char) (4163 - TextUtils.getTrimmedLength("")), routeKey);
        intent.putExtra(((String) routeKey[0]).intern(), (Parcelable) route);
        Object[] timeKey = new Object[1];
        decode(37 - (ViewConfiguration.getTouchSlop() >> 8), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 641, (char) (ViewConfiguration.getLongPressTimeout() >> 16), timeKey);
        String timeName = ((String) timeKey[0]).intern();
        // Milliseconds since the epoch from the calendar; omitted entirely when the calendar is
        // null.
        if (calendar != null) {
            stateB = (stateA + 29) % 128;
            intent.putExtra(timeName, calendar.getTimeInMillis());
            stateA = (stateB + 55) % 128;
        }
        float complexToFloat = TypedValue.complexToFloat(0);
        long elapsedCpuTime = Process.getElapsedCpuTime();
        Object[] labelKey = new Object[1];
        decode((complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) + 44, View.MeasureSpec.getMode(0) + 261, (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), labelKey);
        intent.putExtra(((String) labelKey[0]).intern(), this.label);
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        Object[] titleKey = new Object[1];
        decode(52 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 305, (char) (25238 - ExpandableListView.getPackedPositionType(0L)), titleKey);
        intent.putExtra(((String) titleKey[0]).intern(), this.titleText);
        BundleService.broadcast(this.service, intent);
    }

    @Override // app.model.RecordListener2
    public final void onAuthenticationResult(String token, StatusRecord2 status, TitledMessage message) {
        // Builds a distinct error/success action pair and hands all work to
        // `sendAuthenticationResult`, so receivers can tell first authentication from
        // reauthentication by action alone.
        stateB = (stateA + 63) % 128;
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] errorAction = new Object[1];
        decode((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 61, TextUtils.indexOf("", '0', 0) + 679, (char) (TextUtils.lastIndexOf("", '0', 0) + 13667), errorAction);
        String errorActionName = ((String) errorAction[0]).intern();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] successAction = new Object[1];
        decode(TextUtils.indexOf("", "", 0) + 65, 740 - View.getDefaultSize(0, 0), (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 43072), successAction);
        sendAuthenticationResult(token, status, message, errorActionName, ((String) successAction[0]).intern());
        stateB = (stateA + 85) % 128;
        if (stateB % 2 != 0) {
            int quotient = 49 / 0;
        }
    }

    @Override // app.model.RecordListener2
    public final void onReauthenticationResult(String token, StatusRecord2 status, TitledMessage message) {
        stateA = (stateB + 53) % 128;
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] errorAction = new Object[1];
        decode((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 69, View.MeasureSpec.getMode(0) + 898, (char) (62740 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1)), errorAction);
        String errorActionName = ((String) errorAction[0]).intern();
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        Object[] successAction = new Object[1];
        decode(72 - Process.getGidForName(""), (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 968, (char) (35443 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), successAction);
        // Identical to `onAuthenticationResult` except for the two action names passed in.
        sendAuthenticationResult(token, status, message, errorActionName, ((String) successAction[0]).intern());
        stateA = (stateB + 105) % 128;
    }

    /**
     * Shared by both authentication callbacks: runs `checkStatus`, then sends either the caller's
     * error action with the message or the success action with token, status, label and title
     * extras.
     */
    private void sendAuthenticationResult(String token, StatusRecord2 status, TitledMessage message, String errorAction, String successAction) {
        stateB = (stateA + 21) % 128;
        int parity = stateB % 2;
        // Status handling comes first, so a status intent may be broadcast before the
        // authentication result intent.
        checkStatus(status, message);
        if (parity != 0) {
            int length = ((Object[]) null).length;
        }
        // With a message present, only the error intent is sent and the token is never parsed.
        if (message != null) {
            Intent intent = new Intent(errorAction);
            putError(message, intent);
            BundleService.broadcast(this.service, intent);
            stateB = (stateA + 19) % 128;
            if (stateB % 2 != 0) {
                int quotient = 74 / 0;
            }
            return;
        }
        Intent intent = new Intent(successAction);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] tokenKey = new Object[1];
        decode(38 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1), View.resolveSizeAndState(0, 0, 0) + 188, (char) View.combineMeasuredStates(0, 0), tokenKey);
        // The token goes through `AuthenticationFactory.parse` and then `convert`; an exception
        // from either escapes before any success broadcast is sent.
        intent.putExtra(((String) tokenKey[0]).intern(), convert(AuthenticationFactory.parse(token)));
        Object[] statusKey = new Object[1];
        decode(TextUtils.indexOf("", "", 0) + 36, TextUtils.getTrimmedLength("") + 225, (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 14053), statusKey);
        intent.putExtra(((String) statusKey[0]).intern(), status);
        Object[] labelKey = new Object[1];
        decode(44 - Color.alpha(0), 261 - TextUtils.getOffsetAfter("", 0), (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), labelKey);
        intent.putExtra(((String) labelKey[0]).intern(), this.label);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] titleKey = new Object[1];
        decode((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 51, ExpandableListView.getPackedPositionChild(0L) + 306, (char) (25237 - ImageFormat.getBitsPerPixel(0)), titleKey);
        intent.putExtra(((String) titleKey[0]).intern(), this.titleText);
        BundleService.broadcast(this.service, intent);
    }

    @Override // app.model.RecordListener2
    public final void onSessionClosed(TitledMessage message) {
        // Both action names are chosen from `flagged` before the message is looked at, so the same
        // flag decides the error action and the success action.
        stateB = (stateA + 5) % 128;
        String errorAction;
        if (this.flagged) {
            stateA = (stateB + 51) % 128;
            Object[] action = new Object[1];
            if (stateA % 2 != 0) {
                decode(40 - (Process.myPid() >> 22), TextUtils.getCapsMode("", 0, 0) + 1749, (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), action);
            } else {
                decode(84 >> Process.myPid() * 73, 8108 >> TextUtils.getCapsMode("", 0, 0), (char) (ViewConfiguration.getMaximumDrawingCacheSize() % 118), action);
            }
            errorAction = ((String) action[0]).intern();
            stateA = (stateB + 23) % 128;
        } else {
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] action = new Object[1];
            decode(TextUtils.indexOf("", "", 0) + 40, (Process.myPid() >> 22) + 1789, (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1), action);
            errorAction = ((String) action[0]).intern();
        }
        String successAction;
        // Mirror of the choice above: an unflagged closure uses one success action, a flagged one
        // another.
        if (!this.flagged) {
            Object[] action = new Object[1];
            decode((ViewConfiguration.getScrollDefaultDelay() >> 16) + 43, (byte) KeyEvent.getModifierMetaStateMask() + 1873, (char) (-1 - Process.getGidForName("")), action);
            successAction = ((String) action[0]).intern();
        } else {
            Object[] action = new Object[1];
            decode(43 - TextUtils.getCapsMode("", 0, 0), KeyEvent.getDeadChar(0, 0) + 1829, (char) (56886 - View.MeasureSpec.getSize(0)), action);
            successAction = ((String) action[0]).intern();
        }
        // On failure the session is left as it is; only the error intent is sent.
        if (message != null) {
            Intent intent = new Intent(errorAction);
            putError(message, intent);
            BundleService.broadcast(this.service, intent);
            return;
        }
        Intent intent = new Intent(successAction);
        BundleService.broadcast(this.service, intent);
        // `clearSession` runs after the success intent has been handed to `broadcast`, and never
        // on the error path.
        this.service.clearSession();
    }

    @Override // app.model.RecordListener2
    public final void onProfilesLoaded(List<ProfileRecord4> profiles, TitledMessage message) {
        stateA = (stateB + 77) % 128;
        if (message != null) {
            Object[] action = new Object[1];
            decode(49 - (KeyEvent.getMaxKeyCode() >> 16), TextUtils.indexOf("", "", 0) + 357, (char) (28991 - (ViewConfiguration.getPressedStateDuration() >> 16)), action);
            Intent intent = new Intent(((String) action[0]).intern());
            putError(message, intent);
            BundleService.broadcast(this.service, intent);
            return;
        }
        PaymentCursorProvider provider = this.service.getPaymentCursorProvider();
        int index = this.position;
        // `Collections.sort` sorts the caller's list in place, so the list passed in is reordered
        // by `CalendarComparator` before it is cached.
        Collections.sort(profiles, new CalendarComparator());
        // `profileRecordsById` must already hold an entry for `position`, otherwise `get` yields
        // null and `addAll` throws; the sorted list is stored starting at index 0.
        provider.profileRecordsById.get(Integer.valueOf(index)).addAll(profiles, 0, true);
        // Observers are notified for the same position key before the success intent is broadcast.
        provider.notifyChanged(index);
        Object[] action = new Object[1];
        decode((KeyEvent.getMaxKeyCode() >> 16) + 52, 406 - Color.green(0), (char) ((Process.getThreadPriority(0) + 20 >> 6) + 4307), action);
        Intent intent = new Intent(((String) action[0]).intern());
        BundleService.broadcast(this.service, intent);
        stateB = (stateA + 121) % 128;
    }

    @Override // app.model.RecordListener2
    public final void onRecordDeleted(int recordId, TitledMessage message) {
        stateA = (stateB + 123) % 128;
        Integer.valueOf(recordId);
        if (message != null) {
            Object[] action = new Object[1];
            decode(Color.blue(0) + 60, 1198 - TextUtils.lastIndexOf("", '0', 0), (char) (ViewConfiguration.getEdgeSlop() >> 16), action);
            Intent intent = new Intent(((String) action[0]).intern());
            putError(message, intent);
            BundleService.broadcast(this.service, intent);
            return;
        }
        // Removes the deleted record from the account cursor by its id, and only when no error
        // message came back.
        this.service.getAccountCursor().remove(recordId);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        Object[] action = new Object[1];
        decode(Color.blue(0) + 63, ExpandableListView.getPackedPositionChild(0L) + 1260, (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), action);
        Intent intent = new Intent(((String) action[0]).intern());
        BundleService.broadcast(this.service, intent);
        stateA = (stateB + 101) % 128;
    }

    @Override // app.model.RecordListener2
    public final void onItemsLoaded(List<ItemRecord> items, TitledMessage message) {
        stateA = (stateB + 55) % 128;
        if (message != null) {
            Object[] action = new Object[1];
            decode(View.getDefaultSize(0, 0) + 43, 1435 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 17849), action);
            Intent intent = new Intent(((String) action[0]).intern());
            putError(message, intent);
            BundleService.broadcast(this.service, intent);
            stateB = (stateA + 61) % 128;
            return;
        }
        // Replaces the provider's item list with the loaded items; no dirty flag is set here,
        // unlike the add and clear callbacks.
        this.service.getPaymentCursorProvider().itemState.setItems(items);
        Object[] action = new Object[1];
        decode(46 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1478, (char) KeyEvent.normalizeMetaState(0), action);
        Intent intent = new Intent(((String) action[0]).intern());
        BundleService.broadcast(this.service, intent);
    }

    @Override // app.model.RecordListener2
    public final void onItemAdded(ItemRecord item, TitledMessage message) {
        stateA = (stateB + 29) % 128;
        if (message != null) {
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] action = new Object[1];
            decode((ViewConfiguration.getLongPressTimeout() >> 16) + 45, 1626 - TextUtils.indexOf("", "", 0), (char) ((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) - 1), action);
            Intent intent = new Intent(((String) action[0]).intern());
            putError(message, intent);
            BundleService.broadcast(this.service, intent);
            stateA = (stateB + 47) % 128;
            if (stateA % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        // After an add the account cursor is cleared and the item state flagged dirty, so both are
        // rebuilt on the next read instead of being patched with the single item.
        this.service.getAccountCursor().clear();
        this.service.getPaymentCursorProvider().itemState.dirty = true;
        Object[] action = new Object[1];
        decode(ImageFormat.getBitsPerPixel(0) + 49, 1671 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), action);
        Intent intent = new Intent(((String) action[0]).intern());
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] itemKey = new Object[1];
        decode(AndroidCharacter.getMirror('0') - 18, (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) + 1719, (char) (56449 - TextUtils.indexOf("", "", 0)), itemKey);
        // The added item travels with the success intent; the `putExtra` overload used follows
        // from the declared type of `ItemRecord`.
        intent.putExtra(((String) itemKey[0]).intern(), item);
        BundleService.broadcast(this.service, intent);
    }

    @Override // app.model.RecordListener2
    public final void onShippingLoaded(List<ShippingRecord> shipping, TitledMessage message) {
        stateA = (stateB + 69) % 128;
        if (message != null) {
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] action = new Object[1];
            decode(54 - Process.getGidForName(""), 1323 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1), (char) KeyEvent.normalizeMetaState(0), action);
            Intent intent = new Intent(((String) action[0]).intern());
            putError(message, intent);
            BundleService.broadcast(this.service, intent);
            stateB = (stateA + 75) % 128;
            if (stateB % 2 != 0) {
                ((IntentBroadcaster) null).superHashCode();
            }
            return;
        }
        // Shipping results are keyed by `tag`, not by `position`; `shippingRecords` must contain
        // that tag or `get` returns null and `addAll` throws.
        TransactionProvider provider = this.service.getTransactionProvider();
        String key = this.tag;
        shipping.size();
        provider.shippingRecords.get(key).addAll(shipping, 0, true);
        Uri uri = ProviderContract2.Shipping.buildUri(key);
        // Observers of the shipping URI for this tag are notified after the cache holds the new
        // records.
        provider.context.getContentResolver().notifyChange(uri, null);
        Object[] action = new Object[1];
        decode(58 - (ViewConfiguration.getWindowTouchSlop() >> 8), Color.blue(0) + 1377, (char) (View.combineMeasuredStates(0, 0) + 64366), action);
        Intent intent = new Intent(((String) action[0]).intern());
        BundleService.broadcast(this.service, intent);
    }

    @Override // app.model.RecordListener2
    public final void onCleared(TitledMessage message) {
        stateB = (stateA + 61) % 128;
        if (stateB % 2 != 0) {
            (new Object[0])[0] = message;
        }
        if (message != null) {
            Object[] action = new Object[1];
            decode((ViewConfiguration.getFadingEdgeLength() >> 16) + 45, 1041 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) (52455 - TextUtils.lastIndexOf("", '0', 0, 0)), action);
            Intent intent = new Intent(((String) action[0]).intern());
            putError(message, intent);
            BundleService.broadcast(this.service, intent);
            stateB = (stateA + 59) % 128;
            if (stateB % 2 != 0) {
                ((IntentBroadcaster) null).superHashCode();
            }
            return;
        }
        // Same data effect as a successful `onItemAdded` (account cursor cleared, item state
        // dirty) but the intent carries no extras.
        this.service.getAccountCursor().clear();
        this.service.getPaymentCursorProvider().itemState.dirty = true;
        Object[] action = new Object[1];
        decode(Color.alpha(0) + 48, TextUtils.getOffsetAfter("", 0) + 1086, (char) ExpandableListView.getPackedPositionType(0L), action);
        Intent intent = new Intent(((String) action[0]).intern());
        BundleService.broadcast(this.service, intent);
    }

    @Override // app.model.RecordListener2
    public final void onRecordsSaved(List<ItemRecord2> records, TitledMessage message) {
        stateB = (stateA + 91) % 128;
        if (message != null) {
            Object[] action = new Object[1];
            decode(AndroidCharacter.getMirror('0') - 17, 1134 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (Color.red(0) + 22623), action);
            Intent intent = new Intent(((String) action[0]).intern());
            putError(message, intent);
            BundleService.broadcast(this.service, intent);
            return;
        }
        // The account cursor persists the returned records before the success intent is sent.
        this.service.getAccountCursor().save(records);
        float complexToFloat = TypedValue.complexToFloat(0);
        long threadTime = SystemClock.currentThreadTimeMillis();
        Object[] action = new Object[1];
        decode(34 - (KeyEvent.getMaxKeyCode() >> 16), 1165 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1), (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)), action);
        Intent intent = new Intent(((String) action[0]).intern());
        BundleService.broadcast(this.service, intent);
        stateA = (stateB + 99) % 128;
        if (stateA % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Chooses how a status reaches the app. When enabled, one action pair goes to
     * `sendStatusResult`. When disabled with decor, a different pair is used. When disabled
     * without decor, nothing is broadcast at all, even for a non-null message, and the controller
     * is refreshed only if `keepAlive` is set.
     */
    private void checkStatus(StatusRecord2 status, TitledMessage message) {
        stateA = (stateB + 81) % 128;
        if (stateA % 2 == 0) {
            ((IntentBroadcaster) null).superHashCode();
        }
        // The `enabled` check comes first, so `hasDecor` and `keepAlive` matter only when
        // `enabled` is false.
        if (!this.enabled) {
            if (this.hasDecor) {
                stateA = (stateB + 71) % 128;
                Object[] errorAction = new Object[1];
                decode((ViewConfiguration.getPressedStateDuration() >> 16) + 47, (Process.getThreadPriority(0) + 20 >> 6) + 91, (char) (TextUtils.indexOf("", "", 0) + 10476), errorAction);
                String errorActionName = ((String) errorAction[0]).intern();
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                Object[] successAction = new Object[1];
                decode(TextUtils.indexOf("", '0') + 51, 139 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1), (char) (ExpandableListView.getPackedPositionGroup(0L) + 64734), successAction);
                sendStatusResult(status, message, errorActionName, ((String) successAction[0]).intern());
                return;
            }
            // No intent in this case; the refresh is the only visible effect and is skipped when
            // `keepAlive` is false.
            if (this.keepAlive) {
                this.service.getController().refresh();
            }
            return;
        }
        // Enabled path: both action names are decoded here and the result is always delegated to
        // `sendStatusResult`.
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] errorAction = new Object[1];
        decode(45 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1, (char) (Process.getThreadPriority(0) + 20 >> 6), errorAction);
        String errorActionName = ((String) errorAction[0]).intern();
        long nanos = SystemClock.elapsedRealtimeNanos();
        Object[] successAction = new Object[1];
        decode(Color.rgb(0, 0, 0) + 16777263, 45 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1), (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), successAction);
        sendStatusResult(status, message, errorActionName, ((String) successAction[0]).intern());
    }

    /**
     * Decides between an error intent, silence, or a controller refresh plus success intent. With
     * a message present the error intent wins. A null status goes straight to refresh and success.
     * A non-null status reaches refresh and success only when its result code equals MATCHING and
     * its reference is null.
     */
    private void sendStatusResult(StatusRecord2 status, TitledMessage message, String errorAction, String successAction) {
        if (message != null) {
            Intent intent = new Intent(errorAction);
            putError(message, intent);
            BundleService.broadcast(this.service, intent);
            return;
        }
        // A null status is treated as acceptable and falls through to the refresh and success
        // broadcast.
        if (status != null) {
            ResultCode c = status.resultCode;
            ResultCode c2 = ResultCode.MATCHING;
            stateB = (stateA + 113) % 128;
            // `equals` is called on the record's result code, so a status whose `resultCode` is
            // null throws here; any code other than MATCHING returns with no broadcast.
            if (!c.equals(c2)) {
                return;
            }
            stateB = (stateA + 105) % 128;
            String reference = status.reference;
            if (stateB % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            // A MATCHING status that already carries a reference returns silently, without a
            // refresh.
            if (reference != null) {
                return;
            }
        }
        // The controller is refreshed before the success intent is sent.
        this.service.getController().refresh();
        Intent intent = new Intent(successAction);
        BundleService.broadcast(this.service, intent);
    }

    public final void setPosition(int position) {
        stateA = (stateB + 9) % 128;
        // Only stores the key; nothing is reloaded, so the new position takes effect on the next
        // transaction or profile callback.
        this.position = position;
        stateB = (stateA + 39) % 128;
        if (stateB % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Sets all five display and behaviour fields at once; callers cannot change just one, so
     * values not meant to change must be passed again.
     */
    public final void configure(String label, String titleText, boolean hasDecor, boolean enabled, boolean keepAlive) {
        stateB = (stateA + 113) % 128;
        this.label = label;
        this.titleText = titleText;
        this.hasDecor = hasDecor;
        this.enabled = enabled;
        this.keepAlive = keepAlive;
        if (stateB % 2 != 0) {
            ((IntentBroadcaster) null).superHashCode();
        }
    }

    public final void setEnabled(boolean flagged) {
        stateA = (stateB + 91) % 128;
        // Writes `flagged`, not `enabled`; `enabled` changes only through `configure`.
        this.flagged = flagged;
        stateA = (stateB + 101) % 128;
    }

    public final void setTag(String tag) {
        stateB = (stateA + 65) % 128;
        // Only stores the key used by `onShippingLoaded`; a null tag would be used as-is for the
        // map lookup and the URI.
        this.tag = tag;
        stateA = (stateB + 51) % 128;
        if (stateA % 2 == 0) {
            ((IntentBroadcaster) null).superHashCode();
        }
    }

    static {
        // Runs once when the class is initialized, so the table and key are ready before any
        // callback calls `decode`.
        try {
            char[] table = new char[1915];
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1915);
            DECODE_TABLE = table;
            DECODE_KEY = 8366067585756866957L;
        } catch (Throwable th) {
            // Any failure is rethrown unchecked through `rethrow`, so class initialization fails
            // and later uses of the class throw instead of working with an empty table.
            throw rethrow(th);
        }
    }

    // Decodes length chars of DECODE_TABLE starting at offset into result[0].
    private static void decode(int length, int offset, char key, Object[] result) {
        String decoded;
        // `DecoderState.index` is a shared static loop counter, so the lock is needed; two threads
        // decoding at once would otherwise advance each other's index and mix characters.
        synchronized (DecoderState.lock) {
            char[] chars = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                // The long product and XORs are computed in 64 bits and the cast keeps the low 16
                // bits; at index 0 the product is 0, so the first char is just the table char XOR
                // `key`.
                chars[DecoderState.index] = (char) (DECODE_TABLE[DecoderState.index + offset] ^ DecoderState.index * DECODE_KEY ^ key);
                DecoderState.index++;
            }
            decoded = new String(chars);
        }
        // The caller-supplied one-slot array receives the result after the lock is released; only
        // slot 0 is written.
        result[0] = decoded;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because `T` is erased, the cast is unchecked and the compiler treats the throw as type
        // `T`, letting checked throwables pass without a throws clause; the `RuntimeException`
        // return type only lets callers write `throw rethrow(th)` so flow analysis sees a throw.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
