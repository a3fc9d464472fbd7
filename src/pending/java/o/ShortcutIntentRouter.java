/*
 * Turns the results of the app's startup, session, feature and settings requests into broadcasts
 * sent through BundleService.broadcast on the host, and stores the received data along the way.
 * The data goes into a DynamicHelpStore, the host's name-value store, its ChatSettings and its
 * feature manager. Several callbacks first check for a TitledMessage: when one is present they
 * broadcast it with putMessageExtras and return without storing anything. Action names and extra
 * keys are built at runtime by two decoders that write their result into objArr[0].
 * onAppSettingsReceived moves on to continueStartup only if setRemoteFlag(true) was called before
 * it. Two static counters are stepped on nearly every call, and their parity picks between
 * branches.
 */
package o;

import android.content.Intent;
import app.model.ShiftDecoderState;
import app.model.AppFeature;
import app.model.BannerType;
import app.model.BundleService;
import app.model.ChatSettings;
import app.model.ClassResolver;
import app.model.DateUtils;
import app.model.DecimalRecord2;
import app.model.DutchTextFormatter;
import app.model.DynamicFeatureManager;
import app.model.DynamicHelpStore;
import app.model.IntentRouter;
import app.model.ItemGroup;
import app.model.JsonObjectRecord;
import app.model.KeyValueRecord2;
import app.model.NameValue;
import app.model.Note2;
import app.model.ParcelableMetadata;
import app.model.ParcelableNote;
import app.model.ProviderContract;
import app.model.ResultListener3;
import app.model.TitledMessage;
import app.model.TripleRecord;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * The router gets its host and broadcast target from IntentRouter through the constructor, and
 * receives results through the ResultListener3 callbacks.
 */
public final class ShortcutIntentRouter extends IntentRouter implements ResultListener3 {
    /**
     * Each step reads one counter, adds a constant and stores the sum modulo 128 in the other, so
     * both stay in 0..127. For example, launch with flowCounter 0 sets flowState to 9. The
     * counters are static and unsynchronized, so every instance and thread shares them.
     */
    private static int flowCounter = 0;
    /**
     * This counter starts at 1 and is the partner of flowCounter. In several methods, its parity
     * after a step decides which of two branches runs.
     */
    private static int flowState = 1;
    /**
     * decodeBits copies its source characters from this table, starting at offset iArr[0].
     */
    private static char[] encodedChars = {};
    /**
     * decodeShifted subtracts this value from every character after adding its i2 argument.
     */
    private static int charShift = 175;
    /**
     * When this flag is true, onAppSettingsReceived calls continueStartup after it stores the
     * settings. It is false until setRemoteFlag changes it.
     */
    private boolean setRemoteFlag = false;

    /**
     * Only the superclass is set up here, and the static counters are left as they are.
     */
    public ShortcutIntentRouter(BundleService bundleService) {
        super(bundleService);
    }

    @Override
    public final void launch() {
        int i = flowCounter + 9;
        flowState = i % 128;
        int i2 = i % 2;
        // The work is done by launchFeatureIntent, which comes from IntentRouter. The counter
        // steps around the call do not change its arguments.
        launchFeatureIntent();
        int i3 = flowCounter + 47;
        flowState = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * If titledMessage is non-null, it is broadcast and nothing else happens. Otherwise the method
     * stores the clock offset and any records that are present, broadcasts according to the
     * service level, saves the name-value list, and then starts or stops SessionMonitor depending
     * on decimalRecord2.
     */
    @Override
    public final void onStartupDataReceived(Note2 note2, JsonObjectRecord jsonObjectRecord, ParcelableMetadata parcelableMetadata, ServiceInfo serviceInfo, DecimalRecord2 decimalRecord2, JSONObject jSONObject, Calendar calendar, List<NameValue> list, String str, TitledMessage titledMessage) {
        // The outer try lets checked throwables from the reflective calls leave the method through
        // sneakyThrow without a throws clause.
        try {
            int i = flowState + 91;
            flowCounter = i % 128;
            int i2 = i % 2;
            boolean z = true;
            if (titledMessage != null) {
                long uptimeMillis = SystemClock.uptimeMillis();
                // uptimeMillis is positive once the device is running, so i3 comes to 30.
                // getAbsoluteGravity(0, 0) returns 0, so i4 is 251.
                int i3 = 31 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                int i4 = Gravity.getAbsoluteGravity(0, 0) + 251;
                int i5 = 19 + (ViewConfiguration.getScrollBarSize() >> 8);
                Object[] objArr = new Object[1];
                decodeShifted(false, new char[]{}, i3, i4, i5, objArr);
                Intent intent = new Intent(((String) objArr[0]).intern());
                putMessageExtras(titledMessage, intent);
                // This early return leaves DateUtils.millisOffset, the help store and the session
                // monitor exactly as they were.
                BundleService.broadcast(this.host, intent);
                return;
            }
            // Both calendars use the Europe/Amsterdam zone, so the difference below compares the
            // same kind of instant.
            Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
            instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            // The offset is the server time minus the device's current time. For example, a server
            // calendar 5 seconds ahead of the device gives 5000. calendar must be non-null on this
            // path.
            long timeInMillis = calendar.getTimeInMillis() - instance.getTimeInMillis();
            DateFormat format = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), DutchTextFormatter.getLocale());
            format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            format.format(calendar.getTime());
            DateFormat format2 = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), DutchTextFormatter.getLocale());
            format2.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            format2.format(instance.getTime());
            // The offset goes into a static field on DateUtils, so code reading it anywhere in the
            // process sees the new value.
            DateUtils.millisOffset = timeInMillis;
            // A fresh store is created on each call. Each of the four inputs is saved only when it
            // is non-null, so a null input causes no write for that item.
            DynamicHelpStore dynamicHelpStore = new DynamicHelpStore(this.host);
            if (jsonObjectRecord != null) {
                dynamicHelpStore.saveRecord(jsonObjectRecord);
            }
            if (parcelableMetadata != null) {
                dynamicHelpStore.saveMetadata(parcelableMetadata);
            }
            if (decimalRecord2 != null) {
                dynamicHelpStore.saveDecimalRecord(decimalRecord2);
            }
            if (jSONObject != null) {
                dynamicHelpStore.saveJson(jSONObject);
            }
            Level2 level2;
            // With no serviceInfo, the level falls back to NONE and the description to null, which
            // leads to the default case below.
            if (serviceInfo != null) {
                level2 = serviceInfo.level;
                int i3 = flowState + 63;
                flowCounter = i3 % 128;
                int i4 = i3 % 2;
            } else {
                level2 = Level2.NONE;
            }
            String str2 = serviceInfo == null ? null : serviceInfo.description;
            int i5 = flowCounter + 53;
            flowState = i5 % 128;
            int i6 = i5 % 2;
            // MANDATORY and RECOMMENDED both add a second extra carrying the description, which
            // may be null. The default case, NONE included, adds only one extra. RECOMMENDED takes
            // its first extra value from decodeShifted, while the other cases use decodeBits.
            switch (level2) {
                case MANDATORY: {
                    Object[] objArr = new Object[1];
                    decodeBits(true, new int[]{}, new byte[]{}, objArr);
                    Intent intent = new Intent(((String) objArr[0]).intern());
                    Object[] objArr2 = new Object[1];
                    decodeBits(false, new int[]{}, new byte[]{}, objArr2);
                    String key = ((String) objArr2[0]).intern();
                    Object[] objArr3 = new Object[1];
                    decodeBits(false, new int[]{}, new byte[]{}, objArr3);
                    intent.putExtra(key, ((String) objArr3[0]).intern());
                    Object[] objArr4 = new Object[1];
                    decodeBits(false, new int[]{}, new byte[]{}, objArr4);
                    intent.putExtra(((String) objArr4[0]).intern(), str2);
                    BundleService.broadcast(this.host, intent);
                    break;
                }
                case RECOMMENDED: {
                    int i7 = flowState + 35;
                    flowCounter = i7 % 128;
                    int i8 = i7 % 2;
                    Object[] objArr = new Object[1];
                    decodeBits(true, new int[]{}, new byte[]{}, objArr);
                    Intent intent = new Intent(((String) objArr[0]).intern());
                    Object[] objArr2 = new Object[1];
                    decodeBits(false, new int[]{}, new byte[]{}, objArr2);
                    String key = ((String) objArr2[0]).intern();
                    // elapsedRealtimeNanos is positive, so i9 is 21. getMaxVolume returns 1.0, so
                    // i10 is 249. getOffsetAfter on an empty string at 0 returns 0, so i11 is 18.
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int i9 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 20;
                    float maxVolume = AudioTrack.getMaxVolume();
                    int i10 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 248;
                    int i11 = TextUtils.getOffsetAfter("", 0) + 18;
                    Object[] objArr3 = new Object[1];
                    decodeShifted(true, new char[]{}, i9, i10, i11, objArr3);
                    intent.putExtra(key, ((String) objArr3[0]).intern());
                    Object[] objArr4 = new Object[1];
                    decodeBits(false, new int[]{}, new byte[]{}, objArr4);
                    intent.putExtra(((String) objArr4[0]).intern(), str2);
                    BundleService.broadcast(this.host, intent);
                    break;
                }
                default: {
                    int i7 = flowState + 35;
                    flowCounter = i7 % 128;
                    int i8 = i7 % 2;
                    Object[] objArr = new Object[1];
                    decodeBits(true, new int[]{}, new byte[]{}, objArr);
                    Intent intent = new Intent(((String) objArr[0]).intern());
                    Object[] objArr2 = new Object[1];
                    decodeBits(false, new int[]{}, new byte[]{}, objArr2);
                    String key = ((String) objArr2[0]).intern();
                    Object[] objArr3 = new Object[1];
                    decodeBits(false, new int[]{}, new byte[]{}, objArr3);
                    intent.putExtra(key, ((String) objArr3[0]).intern());
                    BundleService.broadcast(this.host, intent);
                    break;
                }
            }
            // The name-value list is saved on every path that gets past the titledMessage check,
            // whatever the service level and decimalRecord2.
            this.host.getNameValueStore().save(list);
            // SessionMonitor is started only when decimalRecord2 is present and active. In every
            // other case the code falls through to SessionMonitor.stop.
            if (decimalRecord2 != null) {
                int i7 = flowCounter + 59;
                flowState = i7 % 128;
                int i8 = i7 % 2;
                if (decimalRecord2.active) {
                    int i9 = flowCounter + 47;
                    flowState = i9 % 128;
                    // The two branches differ only in the boolean passed to write: true when
                    // flowCounter + 47 is even, false when it is odd.
                    if (i9 % 2 == 0) {
                        SettingsRepository settingsRepository = this.host.getChatSettings().settingsStore;
                        List list2;
                        try {
                            Object[] objArr = {true};
                            int i10 = (ViewConfiguration.getTouchSlop() >> 8) + 4;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            // ClassResolver.resolve turns the three computed ints into a Class.
                            // The code then invokes that class's write(boolean) on the settings
                            // store and casts the result to a List.
                            list2 = (List) ((Class) ClassResolver.resolve(i10,
                                    694 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (char) Color.alpha(0))).getMethod("write", boolean.class).invoke(settingsRepository, objArr);
                        } catch (Throwable th) {
                            // A reflective call wraps the callee's exception in
                            // InvocationTargetException, and unwrapping its cause rethrows the
                            // original. A throwable with no cause, such as a failed lookup, is
                            // rethrown unchanged.
                            Throwable cause = th.getCause();
                            if (cause == null) {
                                throw th;
                            }
                            throw cause;
                        }
                        // The list is sorted in place, which requires elements that are mutually
                        // comparable. Only its size feeds z: an empty list sets z to false, and z
                        // stays true otherwise.
                        Collections.sort(list2);
                        if (list2.size() <= 0) {
                            z = false;
                        }
                    } else {
                        SettingsRepository settingsRepository = this.host.getChatSettings().settingsStore;
                        List list2;
                        try {
                            Object[] objArr = {false};
                            list2 = (List) ((Class) ClassResolver.resolve(TextUtils.indexOf("", '0', 0, 0) + 5,
                                    692 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                    .getMethod("write", boolean.class).invoke(settingsRepository, objArr);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause == null) {
                                throw th;
                            }
                            throw cause;
                        }
                        Collections.sort(list2);
                        if (list2.size() <= 0) {
                            z = false;
                        }
                    }
                    // Returning here skips SessionMonitor.stop, so a session that has just started
                    // is not stopped again.
                    SessionMonitor.start(this.host, str, z, this.host.getApplication());
                    return;
                }
            }
            SessionMonitor.stop();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Both paths broadcast and then delete the first stored entry. Only a null titledMessage also
     * sends a plain action intent and calls host.onSessionCleared.
     */
    @Override
    public final void onSessionEnded(TitledMessage titledMessage) {
        int i = flowState + 111;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            (new Object[0])[0] = titledMessage;
        }
        if (titledMessage != null) {
            // getTrimmedLength("") is 0, so i2 is 43. getCapsMode with no requested modes returns
            // 0, so i4 is 29.
            int i2 = 43 - TextUtils.getTrimmedLength("");
            int i3 = (ViewConfiguration.getEdgeSlop() >> 16) + 252;
            int i4 = 29 - TextUtils.getCapsMode("", 0, 0);
            Object[] objArr = new Object[1];
            decodeShifted(false, new char[]{}, i2, i3, i4, objArr);
            Intent intent = new Intent(((String) objArr[0]).intern());
            putMessageExtras(titledMessage, intent);
            BundleService.broadcast(this.host, intent);
            // Entries are cleared after the broadcast, so receivers run while the row still exists
            // if the broadcast is delivered synchronously.
            deleteExistingEntries();
            int i5 = flowCounter + 13;
            flowState = i5 % 128;
            if (i5 % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return;
        }
        Object[] objArr = new Object[1];
        decodeBits(true, new int[]{}, new byte[]{}, objArr);
        Intent intent = new Intent(((String) objArr[0]).intern());
        BundleService.broadcast(this.host, intent);
        deleteExistingEntries();
        this.host.onSessionCleared();
    }

    /**
     * titledMessage is not read here. The feature list is always applied, and the host is
     * refreshed after the broadcast.
     */
    @Override
    public final void onFeaturesReceived(List<ParcelableNote> list, boolean z, TitledMessage titledMessage) {
        try {
            int i = flowCounter + 31;
            flowState = i % 128;
            int i2 = i % 2;
            Boolean.valueOf(z);
            // The new features are set before any settings check, so later lookups on this manager
            // already see them.
            DynamicFeatureManager featureManager = this.host.getFeatureManager();
            featureManager.setFeatures(list);
            ChatSettings chatSettings = this.host.getChatSettings();
            SettingsRepository settingsRepository = chatSettings.settingsStore;
            String key = chatSettings.getKey(false);
            boolean isStored;
            try {
                Object[] objArr = {key};
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // The reflective setGroupDividerEnabled(String) call on the settings store answers
                // whether the key from getKey(false) is already stored. A Boolean result is
                // required, or the cast fails.
                isStored = ((Boolean) ((Class) ClassResolver.resolve(4
                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        693 - (Process.myTid() >> 22), (char) View.resolveSizeAndState(0, 0, 0)))
                        .getMethod("setGroupDividerEnabled", String.class).invoke(settingsRepository, objArr)).booleanValue();
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }
            // The flag is written only when the key is not yet stored and z is true, so a false z
            // writes nothing.
            if (!isStored) {
                int i3 = flowCounter + 11;
                flowState = i3 % 128;
                int i4 = i3 % 2;
                if (z) {
                    int i5 = flowCounter + 57;
                    flowState = i5 % 128;
                    // The write goes through setBackgroundResource(String, boolean). The key comes
                    // from getKey(true) when flowCounter + 57 is even and from getKey(false) when
                    // it is odd, and the value is z, which is true on this path.
                    if (i5 % 2 == 0) {
                        SettingsRepository settingsRepository2 = chatSettings.settingsStore;
                        String key2 = chatSettings.getKey(true);
                        try {
                            Object[] objArr = new Object[2];
                            objArr[1] = z;
                            objArr[0] = key2;
                            int i6 = (byte) KeyEvent.getModifierMetaStateMask() + 5;
                            // getMirror('0') returns '0' unchanged, which is 48, so i7 comes to
                            // 693.
                            int i7 = AndroidCharacter.getMirror('0') + 645;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            ((Class) ClassResolver.resolve(i6, i7,
                                    (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1)))
                                    .getMethod("setBackgroundResource", String.class, boolean.class)
                                    .invoke(settingsRepository2, objArr);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause == null) {
                                throw th;
                            }
                            throw cause;
                        }
                    } else {
                        SettingsRepository settingsRepository2 = chatSettings.settingsStore;
                        String key2 = chatSettings.getKey(false);
                        try {
                            Object[] objArr = new Object[2];
                            objArr[1] = z;
                            objArr[0] = key2;
                            int i6 = View.resolveSize(0, 0) + 4;
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            ((Class) ClassResolver.resolve(i6,
                                    693 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), (char) Color.blue(0)))
                                    .getMethod("setBackgroundResource", String.class, boolean.class)
                                    .invoke(settingsRepository2, objArr);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause == null) {
                                throw th;
                            }
                            throw cause;
                        }
                    }
                }
            }
            // Posting to the main looper runs notifyChanged on the UI thread. If this callback
            // already runs there, the broadcast and refreshState below happen before the listeners
            // are notified.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(featureManager::notifyChanged);
            Object[] objArr = new Object[1];
            decodeBits(true, new int[]{}, new byte[]{}, objArr);
            Intent intent = new Intent(((String) objArr[0]).intern());
            BundleService.broadcast(this.host, intent);
            this.host.refreshState();
            int i6 = flowCounter + 97;
            flowState = i6 % 128;
            if (i6 % 2 == 0) {
                try {
                    int i7 = 4 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * A non-null titledMessage is broadcast and ends the call. Otherwise six values are copied
     * into the host's ChatSettings before a broadcast announces the change.
     */
    @Override
    public final void onAppSettingsReceived(BannerType banner, boolean z, KeyValueRecord2 keyValueRecord, TripleRecord tripleRecord, ItemGroup itemGroup, String str, TitledMessage titledMessage) {
        int i = flowCounter + 77;
        flowState = i % 128;
        int i2 = i % 2;
        Boolean.valueOf(z);
        if (titledMessage != null) {
            // getMirror('0') is 48, so i3 is 42. getCapsMode with zero modes gives 0, so i4 is
            // 252. getPackedPositionType(0L) reports a group, which is 0, so i5 is 30.
            int i3 = 90 - AndroidCharacter.getMirror('0');
            int i4 = 252 - TextUtils.getCapsMode("", 0, 0);
            int i5 = ExpandableListView.getPackedPositionType(0L) + 30;
            Object[] objArr = new Object[1];
            decodeShifted(false, new char[]{}, i3, i4, i5, objArr);
            Intent intent = new Intent(((String) objArr[0]).intern());
            putMessageExtras(titledMessage, intent);
            BundleService.broadcast(this.host, intent);
            return;
        }
        ChatSettings chatSettings = this.host.getChatSettings();
        // The fields are assigned before the broadcast, so receivers that read ChatSettings see
        // the new values.
        chatSettings.banner = banner;
        chatSettings.enabled = z;
        chatSettings.keyValue = keyValueRecord;
        chatSettings.triple = tripleRecord;
        chatSettings.attribute = itemGroup;
        chatSettings.text = str;
        Object[] objArr = new Object[1];
        decodeBits(false, new int[]{}, new byte[]{}, objArr);
        Intent intent2 = new Intent(((String) objArr[0]).intern());
        BundleService.broadcast(this.host, intent2);
        // Startup continues here only if setRemoteFlag(true) was called earlier. Otherwise the
        // settings are stored and the flow stops at the broadcast.
        if (this.setRemoteFlag) {
            int i3 = flowCounter + 125;
            flowState = i3 % 128;
            if (i3 % 2 != 0) {
                continueStartup();
            } else {
                continueStartup();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
    }

    /**
     * If AppFeature.HYPOTHEEK is enabled, the host takes over through onFeatureEnabled and nothing
     * is broadcast. Otherwise an action intent is prepared by the inherited prepareIntent,
     * broadcast, and followed by host.onStartupCompleted.
     */
    private void continueStartup() {
        int i = flowCounter + 17;
        flowState = i % 128;
        int i2 = i % 2;
        if (this.host.getFeatureManager().isFeatureEnabled(AppFeature.HYPOTHEEK)) {
            this.host.onFeatureEnabled();
            return;
        }
        Object[] objArr = new Object[1];
        // Each 1 in the byte array adds one to the doubled character at the same position during
        // decodeBits' running-difference step.
        decodeBits(false, new int[]{}, new byte[]{1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 1, 1, 0, 0, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1,
                0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0, 1, 1, 0, 1, 1, 0}, objArr);
        Intent intent = new Intent(((String) objArr[0]).intern());
        prepareIntent(intent);
        BundleService.broadcast(this.host, intent);
        this.host.onStartupCompleted();
        int i3 = flowState + 107;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Only the row the cursor reaches with moveToFirst is deleted, because there is no loop. Its
     * id from the cursor is appended to the content URI to address that single row.
     */
    private void deleteExistingEntries() {
        Uri contentUri = ProviderContract.Entries.contentUri;
        Cursor cursor = null;
        try {
            cursor = this.host.getContentResolver().query(contentUri, null, null, null, "");
            if (cursor != null && cursor.moveToFirst()) {
                int i = flowCounter + 31;
                flowState = i % 128;
                if (i % 2 == 0) {
                    Uri uri = Uri.withAppendedPath(contentUri, Long.toString(cursor.getLong(cursor.getColumnIndex(""))));
                    this.host.getContentResolver().delete(uri, null, null);
                    ((ShortcutIntentRouter) null).superHashCode();
                } else {
                    Uri uri = Uri.withAppendedPath(contentUri, Long.toString(cursor.getLong(cursor.getColumnIndex(""))));
                    this.host.getContentResolver().delete(uri, null, null);
                }
            }
        } catch (Throwable th) {
            // The cursor is closed before the throwable is rethrown. The normal path closes it
            // after the try, so every path that opened a cursor closes it.
            if (cursor != null) {
                int i2 = flowCounter + 73;
                flowState = i2 % 128;
                if (i2 % 2 == 0) {
                    cursor.close();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th2) {
                        throw th2;
                    }
                } else {
                    cursor.close();
                }
            }
            throw th;
        }
        if (cursor != null) {
            int i3 = flowCounter + 107;
            flowState = i3 % 128;
            int i4 = i3 % 2;
            cursor.close();
        }
    }

    /**
     * The value is read by a later onAppSettingsReceived, so it must be set before that callback
     * arrives. The field is not volatile, so set it from the thread that delivers callbacks.
     */
    public final void setRemoteFlag(boolean z) {
        int i = flowState + 1;
        flowCounter = i % 128;
        int i2 = i % 2;
        this.setRemoteFlag = z;
        int i3 = flowCounter + 53;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            try {
                ((ShortcutIntentRouter) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    // Decodes an obfuscated string from encodedChars into objArr[0].
    private static void decodeBits(boolean z, int[] iArr, byte[] bArr, Object[] objArr) {
        // iArr holds the offset, length, subtracted amount and rotation. The steps run in a fixed
        // order: copy from encodedChars, apply the running difference when bArr is non-null,
        // rotate left, reverse when z is true, then subtract.
        String str;
        // The loop index lives in a static field of DecoderState, so the lock stops concurrent
        // decodes from advancing each other's index.
        synchronized (app.model.DecoderState.lock) {
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            int i4 = iArr[3];
            char[] cArr = new char[i2];
            System.arraycopy(encodedChars, i, cArr, 0, i2);
            if (bArr != null) {
                char[] cArr2 = new char[i2];
                app.model.DecoderState.index = 0;
                // c carries the previous output character and starts at 0. Each output is twice
                // the input, plus its bit, minus c. For example, input 5 with bit 1 and previous
                // output 3 gives 8.
                char c = 0;
                while (app.model.DecoderState.index < i2) {
                    if (bArr[app.model.DecoderState.index] == 1) {
                        cArr2[app.model.DecoderState.index] = (char) (((cArr[app.model.DecoderState.index] << 1) + 1) - c);
                    } else {
                        cArr2[app.model.DecoderState.index] = (char) ((cArr[app.model.DecoderState.index] << 1) - c);
                    }
                    c = cArr2[app.model.DecoderState.index];
                    app.model.DecoderState.index++;
                }
                cArr = cArr2;
            }
            if (i4 > 0) {
                char[] cArr3 = new char[i2];
                System.arraycopy(cArr, 0, cArr3, 0, i2);
                // These two copies rotate the array left by i4. For example, "abcd" with i4 = 1
                // becomes "bcda".
                System.arraycopy(cArr3, 0, cArr, i2 - i4, i4);
                System.arraycopy(cArr3, i4, cArr, 0, i2 - i4);
            }
            if (z) {
                char[] cArr4 = new char[i2];
                app.model.DecoderState.index = 0;
                while (app.model.DecoderState.index < i2) {
                    cArr4[app.model.DecoderState.index] = cArr[(i2 - app.model.DecoderState.index) - 1];
                    app.model.DecoderState.index++;
                }
                cArr = cArr4;
            }
            if (i3 > 0) {
                app.model.DecoderState.index = 0;
                while (app.model.DecoderState.index < i2) {
                    // Each character is reduced by iArr[2], the same value as i3. The result
                    // narrows to char, so it wraps modulo 65536.
                    cArr[app.model.DecoderState.index] = (char) (cArr[app.model.DecoderState.index] - iArr[2]);
                    app.model.DecoderState.index++;
                }
            }
            str = new String(cArr);
        }
        objArr[0] = str;
    }

    // Decodes an obfuscated string by offsetting, rotating and optionally reversing the chars into objArr[0].
    private static void decodeShifted(boolean z, char[] cArr, int i, int i2, int rotation, Object[] objArr) {
        String str;
        // The lock guards ShiftDecoderState's static index, current and rotation fields, which
        // every call shares.
        synchronized (ShiftDecoderState.lock) {
            char[] cArr2 = new char[i];
            ShiftDecoderState.index = 0;
            // The first i characters of cArr are read, so cArr must hold at least i elements. For
            // example, a character of 100 with i2 = 251 becomes 100 + 251 - 175 = 176.
            while (ShiftDecoderState.index < i) {
                ShiftDecoderState.current = cArr[ShiftDecoderState.index];
                cArr2[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + i2);
                // A compound subtraction on a char narrows back to char, so results below zero
                // wrap around modulo 65536.
                cArr2[ShiftDecoderState.index] -= charShift;
                ShiftDecoderState.index++;
            }
            if (rotation > 0) {
                ShiftDecoderState.rotation = rotation;
                char[] cArr3 = new char[i];
                System.arraycopy(cArr2, 0, cArr3, 0, i);
                // The rotation moves the first rotation characters to the end, which shifts the
                // string left. rotation must not exceed i.
                System.arraycopy(cArr3, 0, cArr2, i - ShiftDecoderState.rotation, ShiftDecoderState.rotation);
                System.arraycopy(cArr3, ShiftDecoderState.rotation, cArr2, 0, i - ShiftDecoderState.rotation);
            }
            // Reversal comes after rotation, so swapping these two steps would produce a different
            // string.
            if (z) {
                char[] cArr4 = new char[i];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < i) {
                    cArr4[ShiftDecoderState.index] = cArr2[(i - ShiftDecoderState.index) - 1];
                    ShiftDecoderState.index++;
                }
                cArr2 = cArr4;
            }
            str = new String(cArr2);
        }
        objArr[0] = str;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked throwables pass without
        // being declared. The declared return type lets callers write throw sneakyThrow(x), but
        // the method never returns normally.
        throw (T) thrown;
    }

    private int superHashCode() {
        // super.hashCode() calls the implementation inherited through IntentRouter.
        return super.hashCode();
    }
}
