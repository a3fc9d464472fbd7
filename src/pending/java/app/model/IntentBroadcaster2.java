/*
 * Receives the results of account, key, device, settings and session requests through
 * ResultListener callbacks, and turns each result into an Intent sent with
 * SessionManager.broadcast through the held manager. Most callbacks share one shape: when error is
 * non-null they build an action string with decode, attach the error with putError and broadcast
 * it; otherwise they update account data or the key store and broadcast a success action. The
 * setters must store primary, alias, pending and keys before the related callbacks run:
 * onRestoreResult reads primary and alias, onPendingResult reads pending, and onKeysResult needs
 * keys to be set. Key-store calls use reflection on a class that WebSettings.write returns; the
 * invoked method's own exception is unwrapped and rethrown undeclared through rethrow. The aliases
 * list connects readBundle, onSignRequest, signWithAlias and onKeysResult, and while it is
 * non-empty, signing uses its first entry.
 */
package app.model;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;

import java.math.BigDecimal;
import java.util.Calendar;

import app.model.WebHistoryItem;
import app.model.WebSettings;

public final class IntentBroadcaster2 extends IntentRouter implements ResultListener {

    /**
     * Static counters shared by every instance and every method. Most methods add a constant to
     * one, store the sum mod 128 in the other, and several use the parity of the sum to choose
     * between two branches. They are plain ints and carry no account data.
     */
    private static int index = 1;
    private static int state;
    /**
     * Character table filled once by the static initializer. decode reads slices of it by offset
     * and length, so every offset + length passed to decode must stay within its 2095 entries.
     */
    private static char[] encoded;
    /**
     * Per-position mask for decode: each character is XORed with its index times this value, so
     * position 0 is masked by the per-call key alone.
     */
    private static long decodeKey;
    /**
     * Set by setPrimary. In onRestoreResult a non-null value sends control to storeKey, which
     * writes this value under the account's key name on both its normal and its failure paths.
     */
    private java.lang.String primary;
    /**
     * Set by setAlias. onRestoreResult calls removeKey when primary is null and this is not, and
     * removeKey writes it under the key name.
     */
    private java.lang.String alias;
    /**
     * Set by setPending; pendingBundle turns it into the bundle that onPendingResult sends,
     * whatever string that callback receives.
     */
    private java.lang.String pending;
    /**
     * Key list given by setKeys. It has no initial value, so hasMultipleKeys, hasSingleKey and
     * hasAliasesOnly, and with them onKeysResult, need setKeys to have run first; otherwise
     * keys.size() throws NullPointerException.
     */
    private java.util.List<java.lang.String> keys;
    /**
     * Starts as an empty list, so the size checks in onSignRequest and the key helpers work before
     * any restore. readBundle may replace it with a restored list, onKeysResult clears it, and
     * signWithAlias signs with its first entry.
     */
    private java.util.List<java.lang.String> aliases = new java.util.ArrayList<>();

    // Loads the encoded character table used by decode()
    static {
        try {
            // The table length is fixed at 2095, and the buffer must supply at least that many
            // chars or get throws.
            char[] chars = new char[2095];
            // ISO-8859-1 maps each char of the literal to one byte. asCharBuffer then pairs those
            // bytes in the buffer's default big-endian order, so two bytes make one table char.
            java.nio.ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 2095);
            encoded = chars;
            // The key is fixed for the life of the class and read by every decode call.
            decodeKey = -1721440522844126113L;
        } catch (java.lang.Throwable undeclared) {
            // Any failure, checked or not, is thrown as it is by rethrow; since it leaves a static
            // initializer, the class fails to initialize and none of its methods can be used.
            throw rethrow(undeclared);
        }
    }

    /**
     * Hands the session manager to the superclass. The callbacks below use manager for account
     * data, key access, state saving and every broadcast.
     */
    public IntentBroadcaster2(SessionManager manager) {
        super(manager);
    }

    /**
     * Stores the value that onRestoreResult tests and storeKey writes; null means there is no
     * primary key to store.
     */
    public final void setPrimary(java.lang.String primary) {
        int i = index + 119;
        state = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            try {
                this.primary = primary;
            } catch (java.lang.Exception e) {
                throw e;
            }
        } else {
            this.primary = primary;
            try {
                int unused = 72 / 0;
            } catch (java.lang.Throwable e) {
                throw e;
            }
        }
        int i2 = state + 59;
        index = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Stores the alias that removeKey writes. The counter lines around the assignment change only
     * the shared statics, not this instance.
     */
    public final void setAlias(java.lang.String alias) {
        int i = state + 49;
        index = i % 128;
        int i2 = i % 2;
        this.alias = alias;
        int i3 = state + 95;
        index = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Keeps a reference to the caller's list itself, not a copy, so later changes to that list
     * show up in the key checks and in what onKeysResult passes to manager.setKeys.
     */
    public final void setKeys(java.util.List<java.lang.String> keys) {
        int i = index + 119;
        state = i % 128;
        int i2 = i % 2 != 0 ? 80 : 92;
        this.keys = keys;
        if (i2 == 80) {
            try {
                int length = ((java.lang.Object[]) null).length;
            } catch (java.lang.Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Stores the value that pendingBundle passes to createBundle when onPendingResult runs.
     */
    public final void setPending(java.lang.String pending) {
        int i = index + 115;
        state = i % 128;
        int i2 = i % 2;
        this.pending = pending;
        int i3 = index + 41;
        state = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void start() {
        // Local copy of the shared counter. The local name shadows the static field, which is why
        // the read names the class explicitly.
        int state;
        try {
            state = IntentBroadcaster2.state;
        } catch (java.lang.Exception e) {
            throw e;
        }
        int i = state + 11;
        int i2 = i % 128;
        int i3;
        try {
            index = i2;
            i3 = i % 2 == 0 ? 1 : 0;
        } catch (java.lang.Exception e) {
            throw e;
        }
        // proceed is inherited and is called once per start; the counter work before it updates
        // only the shared statics.
        proceed();
        if (i3 != 0) {
            try {
                int length = ((java.lang.Object[]) null).length;
            } catch (java.lang.Throwable e) {
                throw e;
            }
        }
    }

    /**
     * On error, broadcasts one action carrying the error. Otherwise it broadcasts another action
     * with createResult(payload) as an extra, and that extra is null when payload is null.
     */
    @Override
    public final void onPayloadResult(CompositePayload payload, BaseJsonEntity error) {
        try {
            int i = index + 75;
            IntentBroadcaster2.state = i % 128;
            // Whichever parity the counter has, both arms of the outer conditional test error !=
            // null, so only a non-null error enters this branch.
            if ((i % 2 != 0 ? 75 : 70) != 75 ? error != null : error != null) {
                // The three decode arguments are length, offset into the table and XOR key. Each
                // is a constant adjusted by a platform call, and they select the error action's
                // name.
                int i2 = android.text.TextUtils.indexOf("", '0', 0) + 42;
                int i3 = (android.view.ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1269;
                char c = (char) (android.view.ViewConfiguration.getMinimumFlingVelocity() >> 16);
                java.lang.Object[] out = new java.lang.Object[1];
                decode(i2, i3, c, out);
                // intern returns the canonical instance, so repeated calls share one String object
                // for the action name.
                java.lang.String s = ((java.lang.String) out[0]).intern();
                android.content.Intent intent = new android.content.Intent(s);
                // The error is attached to the intent before it is broadcast, so receivers get the
                // action and the error together.
                putError(error, intent);
                // broadcast is static and takes the manager explicitly, as in every callback here.
                SessionManager.broadcast(manager, intent);
                int state;
                java.lang.Exception e;
                try {
                    state = IntentBroadcaster2.state;
                } catch (java.lang.Exception e2) {
                    e = e2;
                    throw e;
                }
                // Counter bookkeeping after the error broadcast. It ends in return, so the success
                // intent below is never built for an error.
                int i4 = state + 89;
                int i5 = i4 % 128;
                try {
                    index = i5;
                    int i6 = i4 % 2;
                    return;
                } catch (java.lang.Exception e2) {
                    e = e2;
                }
                throw e;
            }
            // Success path: a different length, offset and key give a different action name from
            // the error case.
            int i2 = (android.view.ViewConfiguration.getKeyRepeatTimeout() >> 16) + 44;
            int i3 = 1310 - Color.alpha(0);
            char c = (char) android.view.View.resolveSize(0, 0);
            java.lang.Object[] out = new java.lang.Object[1];
            decode(i2, i3, c, out);
            java.lang.String s = ((java.lang.String) out[0]).intern();
            android.content.Intent intent = new android.content.Intent(s);
            int i4 = Color.blue(0) + 35;
            int i5 = android.widget.ExpandableListView.getPackedPositionChild(0L) + 1355;
            char c2 = (char) ((byte) android.view.KeyEvent.getModifierMetaStateMask() + 1);
            java.lang.Object[] out2 = new java.lang.Object[1];
            decode(i4, i5, c2, out2);
            // The extra's key is a second decoded string. Its value is the wrapper built from the
            // payload and the account key bytes, or null for a null payload.
            intent.putExtra(((java.lang.String) out2[0]).intern(), createResult(payload));
            // Broadcast happens only after createResult has returned, so a reflective failure
            // inside it leaves no success intent sent.
            SessionManager.broadcast(manager, intent);
            int i6 = index + 77;
            IntentBroadcaster2.state = i6 % 128;
            if ((i6 % 2 != 0 ? 67 : 92) != 92) {
                try {
                    int length = ((java.lang.Object[]) null).length;
                    return;
                } catch (java.lang.Throwable e) {
                    throw e;
                }
            }
        } catch (java.lang.Throwable undeclared) {
            // Checked exceptions from decode, createResult or the broadcast leave undeclared
            // through rethrow, so callers see the original exception type, not a wrapper.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns null for a null payload. Otherwise it pairs the payload with two byte arrays read
     * through the manager's account key.
     */
    private ParcelableWrapper<CompositePayload> createResult(CompositePayload payload) {
        try {
            int i = 0;
            ParcelableWrapper result;
            if (payload != null) {
                // Key material is reached in two steps: a no-argument read on the account key
                // yields an object, and two further no-argument methods on that object yield the
                // byte arrays.
                AccountKey accountKey = manager.getAccountKey();
                java.lang.Object keyData;
                try {
                    // WebSettings.write returns the Class whose named method is invoked.
                    // getMethod(name, null) looks up a method with no parameters, and
                    // invoke(target, null) calls it with no arguments.
                    keyData = ((java.lang.Class) WebSettings.write(3 - android.text.TextUtils.lastIndexOf("", '0'),
                            692 - android.view.MotionEvent.axisFromString(""),
                            (char) (android.view.ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                            .getMethod("read", null).invoke(accountKey, null);
                } catch (java.lang.Throwable e) {
                    // invoke wraps the callee's exception in InvocationTargetException, so its
                    // cause is the real failure and is thrown in its place. A failure with no
                    // cause, such as a missing method, is thrown as it is.
                    java.lang.Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                byte[] bytes;
                try {
                    int i2 = 3 - android.widget.ExpandableListView.getPackedPositionChild(0L);
                    long zoomControlsTimeout = android.view.ViewConfiguration.getZoomControlsTimeout();
                    // The first array comes from a no-argument method on keyData and becomes the
                    // wrapper's second constructor argument.
                    bytes = (byte[]) ((java.lang.Class) WebSettings.write(i2,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 712,
                            (char) (android.text.TextUtils.getTrimmedLength("") + 21962)))
                            .getMethod("", null).invoke(keyData, null);
                } catch (java.lang.Throwable e) {
                    java.lang.Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                byte[] bytes2;
                try {
                    long elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos();
                    // The second array comes from the method named RemoteActionCompatParcelizer on
                    // the same keyData object and becomes the wrapper's third argument.
                    bytes2 = (byte[]) ((java.lang.Class) WebSettings.write((elapsedRealtimeNanos < 0L ? -1
                            : elapsedRealtimeNanos == 0L ? 0 : 1) + 3,
                            (android.view.ViewConfiguration.getFadingEdgeLength() >> 16) + 713,
                            (char) (android.view.KeyEvent.getDeadChar(0, 0) + 21962)))
                            .getMethod("RemoteActionCompatParcelizer", null).invoke(keyData, null);
                } catch (java.lang.Throwable e) {
                    java.lang.Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Both arrays are read before the wrapper is built, so a failure in either call
                // leaves no partly filled result.
                result = new ParcelableWrapper<>(payload, bytes, bytes2);
                int i2 = state + 43;
                index = i2 % 128;
                int i3 = i2 % 2;
            } else {
                result = null;
            }
            int i2;
            try {
                int i3 = index + 71;
                state = i3 % 128;
                i2 = i3 % 2 != 0 ? 1 : i;
            } catch (java.lang.Exception e) {
                throw e;
            }
            if (i2 != 0) {
                try {
                    ((IntentBroadcaster2) null).superHashCode();
                    return result;
                } catch (java.lang.Throwable e) {
                    throw e;
                }
            }
            // result is null exactly when payload was null, since a constructor call never yields
            // null.
            return result;
        } catch (java.lang.Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Forwards route and error to the inherited sendResult together with two decoded strings. The
     * error is passed on as it is, without a branch here.
     */
    @Override
    public final void onLookupResult(java.lang.String str, Route route, BaseJsonEntity error) {
        int i = index + 75;
        state = i % 128;
        int i2 = i % 2;
        // First decoded string for sendResult; the second, built at the next decode, uses a
        // different length, offset and key.
        int i3 = 39 - android.text.TextUtils.lastIndexOf("", '0', 0);
        int i4 = 1115 - (android.view.ViewConfiguration.getDoubleTapTimeout() >> 16);
        char c = (char) (android.view.ViewConfiguration.getMaximumFlingVelocity() >> 16);
        java.lang.Object[] out = new java.lang.Object[1];
        decode(i3, i4, c, out);
        java.lang.String s = ((java.lang.String) out[0]).intern();
        int i5 = 43 - android.text.TextUtils.indexOf("", "", 0);
        int i6 = (android.view.ViewConfiguration.getTouchSlop() >> 8) + 1155;
        char c2 = (char) (android.text.TextUtils.indexOf("", '0', 0) + 4364);
        java.lang.Object[] out2 = new java.lang.Object[1];
        decode(i5, i6, c2, out2);
        sendResult(route, error, s, ((java.lang.String) out2[0]).intern());
        int i7 = state + 53;
        index = i7 % 128;
        int i8 = i7 % 2;
    }

    /**
     * On success, this method may read a saved bundle or store or remove a key, then broadcasts
     * one action. That action gets a boolean extra when the bundle is non-empty. On error it
     * broadcasts the error action only.
     */
    @Override
    public final void onRestoreResult(BaseJsonEntity error) {
        // Success path. The bundle stays empty unless readBundle replaces it, and that happens
        // only when both primary and alias are null.
        if (error == null) {
            android.os.Bundle bundle = new android.os.Bundle();
            done: {
                checkKeys: {
                    // Worked cases: primary null and alias null read the saved bundle; primary
                    // null with alias set calls removeKey; primary set calls storeKey, whatever
                    // alias holds.
                    if (primary == null) {
                        int i = state + 37;
                        index = i % 128;
                        if ((i % 2 == 0 ? 94 : 77) != 77) {
                            java.lang.String s = alias;
                            int i2;
                            try {
                                ((IntentBroadcaster2) null).superHashCode();
                                i2 = s == null ? 81 : 36;
                            } catch (java.lang.Throwable e) {
                                throw e;
                            }
                            if (i2 != 81) {
                                break checkKeys;
                            }
                        } else if (alias != null) {
                            // An alias with no primary skips the bundle read and falls through to
                            // removeKey.
                            break checkKeys;
                        }
                        int i2 = state + 105;
                        index = i2 % 128;
                        int i3 = i2 % 2;
                        // Nothing to store or remove, so the saved state is read back instead;
                        // break done skips the key writes.
                        bundle = readBundle();
                        break done;
                    }
                }
                // Reached only when primary or alias is set, so primary being null here means
                // alias is set.
                if ((primary != null ? 0 : 1) != 0) {
                    removeKey();
                } else {
                    storeKey();
                    int i = state + 31;
                    index = i % 128;
                    int i2 = i % 2;
                }
            }
            int i = (android.view.ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 47;
            int i2 = android.view.View.MeasureSpec.makeMeasureSpec(0, 0) + 1866;
            char c = (char) (-16719085 - Color.rgb(0, 0, 0));
            java.lang.Object[] out = new java.lang.Object[1];
            decode(i, i2, c, out);
            java.lang.String s = ((java.lang.String) out[0]).intern();
            android.content.Intent intent = new android.content.Intent(s);
            // Only a non-empty bundle adds the boolean extra, and only readBundle can supply one;
            // an empty bundle read from storage adds no flag either.
            if ((bundle.size() > 0 ? 1 : 0) == 1) {
                int i3 = android.text.TextUtils.lastIndexOf("", '0') + 42;
                int i4 = (android.view.ViewConfiguration.getLongPressTimeout() >> 16) + 1913;
                char c2 = (char) (android.text.TextUtils.getCapsMode("", 0, 0) + 19061);
                java.lang.Object[] out2 = new java.lang.Object[1];
                decode(i3, i4, c2, out2);
                intent.putExtra(((java.lang.String) out2[0]).intern(), true);
            }
            // The key work has finished before the action is sent, because storeKey and removeKey
            // run synchronously above.
            SessionManager.broadcast(manager, intent);
            return;
        }
        // Error path: no key is stored or removed, no bundle is read, and the error rides on its
        // own action.
        int i = 44 - android.widget.ExpandableListView.getPackedPositionGroup(0L);
        int i2 = 2002 - AndroidCharacter.getMirror('0');
        char c = (char) android.text.TextUtils.indexOf("", "", 0, 0);
        java.lang.Object[] out = new java.lang.Object[1];
        decode(i, i2, c, out);
        java.lang.String s = ((java.lang.String) out[0]).intern();
        android.content.Intent intent = new android.content.Intent(s);
        putError(error, intent);
        SessionManager.broadcast(manager, intent);
    }

    /**
     * Reads a Bundle through the account key and restores aliases from it when it holds a decoded
     * key. After any successful read, it clears the account's pendingData.
     */
    private android.os.Bundle readBundle() {
        try {
            int i = state + 59;
            index = i % 128;
            int i2 = i % 2;
            AccountKey accountKey = manager.getAccountKey();
            android.os.Bundle bundle;
            try {
                // The invoked method must return a non-null Bundle, since containsKey is called on
                // it next.
                bundle = (android.os.Bundle) ((java.lang.Class) WebSettings.write(3
                        - android.text.TextUtils.indexOf("", '0', 0, 0), android.view.KeyEvent.getDeadChar(0, 0) + 693,
                        (char) (android.text.TextUtils.indexOf("", '0', 0) + 1)))
                        .getMethod("OnBackPressedDispatcher$LifecycleOnBackPressedCancellable", null)
                        .invoke(accountKey, null);
            } catch (java.lang.Throwable e) {
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int i3 = android.view.MotionEvent.axisFromString("") + 29;
            int i4 = 38 - (android.os.Process.myPid() >> 22);
            float length = PointF.length(0.0F, 0.0F);
            char c = (char) (46353 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
            java.lang.Object[] out = new java.lang.Object[1];
            decode(i3, i4, c, out);
            // Only a bundle holding the first decoded key replaces aliases; otherwise the current
            // list stays as it was.
            if ((bundle.containsKey(((java.lang.String) out[0]).intern()) ? 63 : 54) == 63) {
                int i5 = index + 105;
                state = i5 % 128;
                int i6 = i5 % 2;
                int i7 = (android.view.ViewConfiguration.getTapTimeout() >> 16) + 28;
                int i8 = android.widget.ExpandableListView.getPackedPositionType(0L) + 38;
                char c2 = (char) (46352 - android.widget.ExpandableListView.getPackedPositionChild(0L));
                java.lang.Object[] out2 = new java.lang.Object[1];
                decode(i7, i8, c2, out2);
                // The list is read under a second decoded key, and notifyAliasesChanged runs only
                // when the list has been replaced.
                this.aliases = bundle.getStringArrayList(((java.lang.String) out2[0]).intern());
                this.manager.notifyAliasesChanged();
            }
            // pendingData is cleared whether or not aliases changed, but only after the bundle
            // read succeeded; an exception above leaves it untouched.
            this.manager.getAccountData().pendingData = null;
            return bundle;
        } catch (java.lang.Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Generates signing key material for the account's key name, then writes primary under that
     * name. The write also happens after a reported GeneralSecurityException or IOException, and
     * before any other throwable is passed on.
     */
    private void storeKey() {
        try {
            AccountData accountData = this.manager.getAccountData();
            // getKeyName(false) names the entry for every step here. removeKey, signWithAlias,
            // onLoginResult, onKeysResult and onResetResult make the same call, so they all
            // address one entry.
            java.lang.String keyName = accountData.getKeyName(false);
            store: {
                try {
                    try {
                        AccountKey accountKey = accountData.accountKey;
                        java.lang.String keyMaterial;
                        try {
                            java.lang.Object[] args = {keyName};
                            // Key material comes from the method named setIcon, called with the
                            // key name and returning a String.
                            keyMaterial = (java.lang.String) ((java.lang.Class) WebSettings.write(4
                                    - android.view.View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (android.view.ViewConfiguration.getPressedStateDuration() >> 16) + 693,
                                    (char) (android.view.ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                    .getMethod("setIcon", java.lang.String.class).invoke(accountKey, args);
                        } catch (java.lang.Throwable e) {
                            java.lang.Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // SDK_INT 23 or higher selects KeystoreSigner built from the material
                        // alone. Lower versions select LegacySigner, which also takes the manager,
                        // and generate() is then called on whichever was built.
                        SessionManager manager = this.manager;
                        ((android.os.Build.VERSION.SDK_INT >= 23 ? 1 : 0) != 0 ? new KeystoreSigner(keyMaterial)
                                : new LegacySigner(manager, keyMaterial)).generate();
                    } catch (java.security.GeneralSecurityException | java.io.IOException e) {
                        // Both checked failures are reported and swallowed. break store jumps past
                        // the counter update to the writes below, so primary is still stored.
                        ErrorReporter.getInstance().report(e);
                        break store;
                    }
                } catch (java.lang.Throwable e) {
                    // Always store the primary key, even when generation failed
                    java.lang.String value = this.primary;
                    // These are the same two writes as after the block. They are repeated here
                    // because the throwable is rethrown at the end and would otherwise skip them.
                    AccountKey accountKey = accountData.accountKey;
                    try {
                        // Arguments are ordered key name first, then the value, matching the two
                        // String parameters looked up by getMethod.
                        java.lang.Object[] args = new java.lang.Object[2];
                        args[1] = value;
                        args[0] = keyName;
                        ((java.lang.Class) WebSettings.write(android.graphics.drawable.Drawable.resolveOpacity(0, 0) + 4,
                                (android.view.ViewConfiguration.getTouchSlop() >> 8) + 693,
                                (char) android.text.TextUtils.getOffsetAfter("", 0)))
                                .getMethod("", java.lang.String.class, java.lang.String.class)
                                .invoke(accountKey, args);
                    } catch (java.lang.Throwable e2) {
                        java.lang.Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    // The second step calls setPrimaryBackground with the key name only, after the
                    // value has been written.
                    AccountKey accountKey2 = accountData.accountKey;
                    try {
                        java.lang.Object[] args = {keyName};
                        float complexToFraction = android.util.TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        float length = PointF.length(0.0F, 0.0F);
                        ((java.lang.Class) WebSettings.write((complexToFraction > 0.0F ? 1
                                : complexToFraction == 0.0F ? 0 : -1) + 4,
                                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 693,
                                (char) (android.text.TextUtils.lastIndexOf("", '0', 0, 0) + 1)))
                                .getMethod("setPrimaryBackground", java.lang.String.class).invoke(accountKey2, args);
                    } catch (java.lang.Throwable e2) {
                        java.lang.Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    // The original throwable leaves this block once both writes succeed. If a
                    // write fails, that write's own cause is thrown instead.
                    throw e;
                }
                int i = state + 1;
                index = i % 128;
                int i2 = i % 2;
            }
            // The normal path and the reported-failure path both end here: primary is written
            // under the key name, and then setPrimaryBackground is called with the name.
            java.lang.String value = this.primary;
            AccountKey accountKey = accountData.accountKey;
            try {
                java.lang.Object[] args = new java.lang.Object[2];
                args[1] = value;
                args[0] = keyName;
                int i = (android.view.ViewConfiguration.getTouchSlop() >> 8) + 4;
                int i2 = 692 - android.text.TextUtils.indexOf("", '0', 0);
                long packedPositionForChild = android.widget.ExpandableListView.getPackedPositionForChild(0, 0);
                ((java.lang.Class) WebSettings.write(i, i2,
                        (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))))
                        .getMethod("", java.lang.String.class, java.lang.String.class).invoke(accountKey, args);
            } catch (java.lang.Throwable e) {
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The value write comes first here, in the same order as the catch path above.
            AccountKey accountKey2 = accountData.accountKey;
            try {
                java.lang.Object[] args = {keyName};
                float length = PointF.length(0.0F, 0.0F);
                int i = 4 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                int i2 = (android.view.ViewConfiguration.getPressedStateDuration() >> 16) + 693;
                long elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos();
                ((java.lang.Class) WebSettings.write(i, i2,
                        (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1))))
                        .getMethod("setPrimaryBackground", java.lang.String.class).invoke(accountKey2, args);
            } catch (java.lang.Throwable e) {
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int i = index + 37;
            state = i % 128;
            int i2 = i % 2;
        } catch (java.lang.Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Writes alias under the account's key name through the method named write. onRestoreResult
     * calls this only when primary is null and alias is not, so the value written there is
     * non-null.
     */
    private void removeKey() {
        try {
            int i = index + 31;
            state = i % 128;
            int i2 = i % 2;
            try {
                AccountData accountData = this.manager.getAccountData();
                java.lang.String keyName = accountData.getKeyName(false);
                java.lang.String value = this.alias;
                AccountKey accountKey = accountData.accountKey;
                try {
                    java.lang.Object[] args = new java.lang.Object[2];
                    args[1] = value;
                    args[0] = keyName;
                    int i3 = (android.view.ViewConfiguration.getFadingEdgeLength() >> 16) + 4;
                    int i4 = (android.view.ViewConfiguration.getWindowTouchSlop() >> 8) + 693;
                    long zoomControlsTimeout = android.view.ViewConfiguration.getZoomControlsTimeout();
                    ((java.lang.Class) WebSettings.write(i3, i4,
                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1)))
                            .getMethod("write", java.lang.String.class, java.lang.String.class).invoke(accountKey, args);
                } catch (java.lang.Throwable e) {
                    java.lang.Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (java.lang.Exception e) {
                throw e;
            }
            int i3 = index + 3;
            state = i3 % 128;
            int i4 = i3 % 2;
        } catch (java.lang.Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * With aliases present, signs through signWithAlias and sends nothing else. With none, it
     * passes route and error to sendResult with two decoded strings.
     */
    @Override
    public final void onSignRequest(Route route, java.lang.String str, BaseJsonEntity error) {
        int i = IntentBroadcaster2.state + 119;
        index = i % 128;
        noAliases: {
            if ((i % 2 == 0 ? 59 : 85) != 85) {
                (new java.lang.Object[2])[3] = error;
                if ((aliases.size() > 0 ? 32 : 42) != 32) {
                    break noAliases;
                }
            } else if (aliases.size() <= 0) {
                break noAliases;
            }
            int i2 = index + 95;
            IntentBroadcaster2.state = i2 % 128;
            int i3 = i2 % 2;
            // The error argument is not consulted on this path, and signing goes ahead with the
            // first alias.
            signWithAlias(route);
            return;
        }
        int i2 = 34 - android.view.View.getDefaultSize(0, 0);
        int i3 = (android.view.ViewConfiguration.getFadingEdgeLength() >> 16) + 1198;
        char c = (char) (android.os.Process.getGidForName("") + 1);
        java.lang.Object[] out = new java.lang.Object[1];
        decode(i2, i3, c, out);
        java.lang.String s = ((java.lang.String) out[0]).intern();
        int i4 = android.text.TextUtils.getOffsetAfter("", 0) + 37;
        int i5 = (android.view.ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1232;
        float scrollFriction = android.view.ViewConfiguration.getScrollFriction();
        char c2 = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        java.lang.Object[] out2 = new java.lang.Object[1];
        decode(i4, i5, c2, out2);
        // The decoded strings are built fresh on each call; the route and error pass through
        // unchanged.
        sendResult(route, error, s, ((java.lang.String) out2[0]).intern());
        int state;
        try {
            state = IntentBroadcaster2.state;
        } catch (java.lang.Exception e) {
            throw e;
        }
        int i6 = state + 63;
        int i7 = i6 % 128;
        try {
            index = i7;
        } catch (java.lang.Exception e) {
            throw e;
        }
        if ((i6 % 2 == 0 ? 46 : 74) != 46) {
            return;
        }
        try {
            int unused = 75 / 0;
            return;
        } catch (java.lang.Throwable e) {
            throw e;
        }
    }

    /**
     * Builds a signer for aliases.get(0), wraps it in an ActionSession for the route, and asks the
     * account key for a key index. It then saves the built request together with a copy of the
     * aliases through manager.saveState.
     */
    private void signWithAlias(Route route) {
        try {
            int i = state + 69;
            index = i % 128;
            int i2 = i % 2;
            java.lang.Exception e;
            Signer signer;
            created: {
                LegacySigner legacySigner;
                try {
                    // These statements never run. They keep the checked catch clauses below valid
                    // whatever the signer constructors declare.
                    if (false) {
                        throw (java.security.GeneralSecurityException) null;
                    }
                    if (false) {
                        throw (java.io.IOException) null;
                    }
                    SessionManager manager;
                    java.lang.String name;
                    int i3;
                    if ((i2 == 0 ? 0 : 1) != 1) {
                        manager = this.manager;
                        // onSignRequest calls this only after checking that the list is non-empty,
                        // so index 0 exists.
                        name = aliases.get(0);
                        if ((android.os.Build.VERSION.SDK_INT >= 23 ? 0 : 1) != 0) {
                            i3 = 0;
                        } else {
                            i3 = 1;
                        }
                    } else {
                        manager = this.manager;
                        name = aliases.get(0);
                        if (android.os.Build.VERSION.SDK_INT < 23) {
                            i3 = 0;
                        } else {
                            i3 = 1;
                        }
                    }
                    // Both branches above set i3 to 1 on API 23 and later and to 0 below it, so
                    // the signer choice matches storeKey and does not depend on counter parity.
                    if (i3 != 0) {
                        signer = new KeystoreSigner(name);
                        break created;
                    }
                    legacySigner = new LegacySigner(manager, name);
                } catch (java.security.GeneralSecurityException e2) {
                    // A construction failure is reported, and the method returns before any
                    // session is built or any state is saved.
                    e = e2;
                    ErrorReporter.getInstance().report(e);
                    return;
                } catch (java.io.IOException e2) {
                    e = e2;
                    ErrorReporter.getInstance().report(e);
                    return;
                }
                int i3 = index + 3;
                state = i3 % 128;
                int i4 = i3 % 2;
                try {
                    if (false) {
                        throw (java.security.GeneralSecurityException) null;
                    }
                    if (false) {
                        throw (java.io.IOException) null;
                    }
                    // signer is assigned on both routes out of the labeled block, so it is always
                    // set when the session code below runs.
                    signer = legacySigner;
                } catch (java.security.GeneralSecurityException e2) {
                    e = e2;
                    ErrorReporter.getInstance().report(e);
                    return;
                } catch (java.io.IOException e2) {
                    e = e2;
                    ErrorReporter.getInstance().report(e);
                    return;
                }
            }
            try {
                // The session is built for this route and uses the signer chosen above.
                ActionSession session = new ActionSession(this.manager, getRouteInfo(route));
                session.setSigner(signer);
                AccountData accountData = this.manager.getAccountData();
                AccountKey accountKey = accountData.accountKey;
                java.lang.String keyName = accountData.getKeyName(false);
                int keyIndex;
                try {
                    java.lang.Object[] args = new java.lang.Object[2];
                    args[1] = session;
                    args[0] = keyName;
                    int i3 = AndroidCharacter.getMirror('0') - 44;
                    float scrollFriction = android.view.ViewConfiguration.getScrollFriction();
                    // The method named read takes the key name and the session, typed as
                    // SessionAction. Its Integer result is unboxed into keyIndex, so it must not
                    // be null.
                    keyIndex = (java.lang.Integer) ((java.lang.Class) WebSettings.write(i3,
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 692,
                            (char) (android.view.ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                            .getMethod("read", java.lang.String.class, SessionAction.class).invoke(accountKey, args);
                } catch (java.lang.Throwable e2) {
                    java.lang.Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                // The key index is set before build(), which produces the request stored below.
                session.setKeyIndex(keyIndex);
                ActionRequest request = session.build();
                android.os.Bundle bundle = new android.os.Bundle();
                int i3 = (android.view.ViewConfiguration.getDoubleTapTimeout() >> 16) + 38;
                long uptimeMillis = android.os.SystemClock.uptimeMillis();
                int i4 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
                char c = (char) (-1 - android.os.Process.getGidForName(""));
                java.lang.Object[] out = new java.lang.Object[1];
                decode(i3, i4, c, out);
                // The request goes into the bundle under the first decoded key.
                bundle.putParcelable(((java.lang.String) out[0]).intern(), request);
                // Copies into a fresh list, so later changes to aliases, such as clear() in
                // onKeysResult, do not alter the list placed in the bundle.
                java.util.ArrayList list = new java.util.ArrayList<>(aliases);
                int i5 = (android.view.ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 28;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int i6 = 39 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                char c2 = (char) (46353 - android.view.View.MeasureSpec.makeMeasureSpec(0, 0));
                java.lang.Object[] out2 = new java.lang.Object[1];
                decode(i5, i6, c2, out2);
                bundle.putStringArrayList(((java.lang.String) out2[0]).intern(), list);
                // The request and the alias list are saved together in one bundle, and nothing is
                // broadcast from this method.
                this.manager.saveState(bundle);
                return;
            } catch (java.security.GeneralSecurityException e2) {
                e = e2;
            } catch (java.io.IOException e2) {
                e = e2;
            }
            // Checked failures from building the session, the reflective read or the save are
            // reported, and the method ends without saving.
            ErrorReporter.getInstance().report(e);
        } catch (java.lang.Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * On error, marks the manager unauthenticated and broadcasts error details. On success, it
     * marks the manager authenticated, may refresh the stored account, sets the user id and
     * broadcasts the account data.
     */
    @Override
    public final void onLoginResult(Calendar loginTime, java.lang.String str, BaseJsonEntity error) {
        try {
            int i = index + 35;
            state = i % 128;
            // Both arms of the outer conditional test error != null, so the parity does not change
            // which path runs.
            if ((i % 2 != 0 ? 96 : 89) != 89 ? error != null : error != null) {
                manager.setAuthenticated(false);
                int i2 = 27 - (byte) android.view.KeyEvent.getModifierMetaStateMask();
                float complexToFraction = android.util.TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int i3 = 1807 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                char c = (char) android.text.TextUtils.getOffsetAfter("", 0);
                java.lang.Object[] out = new java.lang.Object[1];
                decode(i2, i3, c, out);
                java.lang.String s = ((java.lang.String) out[0]).intern();
                android.content.Intent intent = new android.content.Intent(s);
                // putErrorDetails also receives the manager, unlike the putError used by the other
                // callbacks.
                putErrorDetails(error, intent, manager);
                SessionManager.broadcast(manager, intent);
                int i4 = state + 37;
                index = i4 % 128;
                if (i4 % 2 == 0) {
                    try {
                        int unused = 10 / 0;
                        return;
                    } catch (java.lang.Throwable e) {
                        throw e;
                    }
                }
                return;
            }
            // Authentication is set and onAuthenticated runs before the account check below, so
            // both happen even if the reflective call then throws.
            manager.setAuthenticated(true);
            manager.onAuthenticated();
            AccountData accountData = manager.getAccountData();
            AccountKey accountKey = accountData.accountKey;
            java.lang.String keyName = accountData.getKeyName(false);
            int i2;
            try {
                java.lang.Object[] args = {keyName};
                // setStackedBackground is called with the key name and returns a Boolean. i2
                // becomes 94 when it returns false and 15 when it returns true.
                i2 = !((java.lang.Boolean) ((java.lang.Class) WebSettings.write(4
                        - android.text.TextUtils.indexOf("", "", 0, 0),
                        (android.view.ViewConfiguration.getKeyRepeatTimeout() >> 16) + 693,
                        (char) (android.view.ViewConfiguration.getTouchSlop() >> 8)))
                        .getMethod("setStackedBackground", java.lang.String.class).invoke(accountKey, args))
                        .booleanValue() ? 94 : 15;
            } catch (java.lang.Throwable e) {
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Only a false result, 94, stores loginTime and then calls updateAccount followed by
            // updateSettings. A true result goes straight to setting the user id.
            if (i2 != 15) {
                int i3 = state + 87;
                index = i3 % 128;
                int i4 = i3 % 2;
                manager.getAccountData().loginTime = loginTime;
                manager.updateAccount();
                manager.updateSettings();
            }
            // The user id is set on both outcomes of the check above, before the success
            // broadcast.
            UserContext.setUserId(str);
            int i3 = android.text.TextUtils.getOffsetBefore("", 0) + 31;
            long zoomControlsTimeout = android.view.ViewConfiguration.getZoomControlsTimeout();
            int i4 = 1836 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            long zoomControlsTimeout2 = android.view.ViewConfiguration.getZoomControlsTimeout();
            char c = (char) (59972 - (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1));
            java.lang.Object[] out = new java.lang.Object[1];
            decode(i3, i4, c, out);
            java.lang.String s = ((java.lang.String) out[0]).intern();
            android.content.Intent intent = new android.content.Intent(s);
            // Account data is put into the intent after any update above, so the broadcast carries
            // the new loginTime whenever one was stored.
            putAccountData(intent, manager.getAccountData());
            SessionManager.broadcast(manager, intent);
        } catch (java.lang.Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a bundle from str with the inherited createBundle, then forwards it with route, error
     * and two decoded strings to sendBundleResult. error is passed on as it is.
     */
    @Override
    public final void onBundleResult(java.lang.String str, Route route, BaseJsonEntity error) {
        int i = state + 85;
        index = i % 128;
        int i2 = i % 2;
        android.os.Bundle bundle = createBundle(str);
        int i3 = 0;
        int i4 = android.text.TextUtils.indexOf("", "", 0) + 65;
        int i5 = android.view.View.MeasureSpec.getSize(0) + 163;
        float maxVolume = AudioTrack.getMaxVolume();
        char c = (char) (42940 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        java.lang.Object[] out = new java.lang.Object[1];
        decode(i4, i5, c, out);
        java.lang.String s = ((java.lang.String) out[0]).intern();
        int i6 = (android.os.Process.myTid() >> 22) + 68;
        int i7 = 228 - (android.view.ViewConfiguration.getMinimumFlingVelocity() >> 16);
        char c2 = (char) (android.view.ViewConfiguration.getDoubleTapTimeout() >> 16);
        java.lang.Object[] out2 = new java.lang.Object[1];
        decode(i6, i7, c2, out2);
        // The bundle is built before the decodes and is sent even when error is non-null.
        sendBundleResult(route, bundle, error, s, ((java.lang.String) out2[0]).intern());
        int i8 = index + 39;
        state = i8 % 128;
        if ((i8 % 2 == 0 ? 1 : i3) != 0) {
            return;
        }
        try {
            ((IntentBroadcaster2) null).superHashCode();
            return;
        } catch (java.lang.Throwable e) {
            throw e;
        }
    }

    /**
     * Same shape as onLookupResult and onRouteResult: route and error go to sendResult with two
     * decoded strings, and only the decode arguments differ.
     */
    @Override
    public final void onUpdateResult(java.lang.String str, Route route, BaseJsonEntity error) {
        int i = state + 35;
        index = i % 128;
        int i2 = i % 2;
        try {
            int i3 = android.text.TextUtils.indexOf("", "", 0) + 65;
            int i4 = android.view.View.MeasureSpec.makeMeasureSpec(0, 0) + 371;
            char c = (char) android.view.View.resolveSize(0, 0);
            java.lang.Object[] out = new java.lang.Object[1];
            decode(i3, i4, c, out);
            java.lang.String s = ((java.lang.String) out[0]).intern();
            int i5 = 68 - android.graphics.drawable.Drawable.resolveOpacity(0, 0);
            int i6 = android.text.TextUtils.indexOf("", '0', 0, 0) + 437;
            char c2 = (char) (12091 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
            java.lang.Object[] out2 = new java.lang.Object[1];
            decode(i5, i6, c2, out2);
            sendResult(route, error, s, ((java.lang.String) out2[0]).intern());
        } catch (java.lang.Exception e) {
            throw e;
        }
        int i3 = index + 13;
        state = i3 % 128;
        if ((i3 % 2 != 0 ? 38 : 53) != 53) {
            try {
                ((IntentBroadcaster2) null).superHashCode();
                return;
            } catch (java.lang.Throwable e) {
                throw e;
            }
        }
    }

    /**
     * On error, broadcasts the error action and leaves the stored device unchanged. Otherwise it
     * stores the first device matching device binding plus PIN code, broadcasts, and then calls
     * onDeviceUpdated.
     */
    @Override
    public final void onDevicesResult(java.util.List<DeviceInfo> list, BaseJsonEntity error) {
        int i = state + 123;
        index = i % 128;
        // Both arms of the outer conditional test error != null.
        if ((i % 2 == 0 ? 48 : 29) != 29 ? error != null : error != null) {
            long packedPositionForChild = android.widget.ExpandableListView.getPackedPositionForChild(0, 0);
            int i2 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 41;
            int i3 = 605 - Color.alpha(0);
            char c = (char) (android.view.ViewConfiguration.getFadingEdgeLength() >> 16);
            java.lang.Object[] out = new java.lang.Object[1];
            decode(i2, i3, c, out);
            java.lang.String s = ((java.lang.String) out[0]).intern();
            android.content.Intent intent = new android.content.Intent(s);
            putError(error, intent);
            SessionManager.broadcast(manager, intent);
            int i4 = state + 63;
            index = i4 % 128;
            if ((i4 % 2 == 0 ? 1 : 0) != 1) {
                return;
            }
            try {
                int unused = 13 / 0;
                return;
            } catch (java.lang.Throwable e) {
                throw e;
            }
        }
        // findDevice returns null when list is null or nothing matches, and that null replaces the
        // stored device.
        manager.getAccountData().device = findDevice(list);
        int i2 = android.view.KeyEvent.keyCodeFromString("") + 43;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int i3 = 646 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        char c = (char) (Color.blue(0) + 62518);
        java.lang.Object[] out = new java.lang.Object[1];
        decode(i2, i3, c, out);
        java.lang.String s = ((java.lang.String) out[0]).intern();
        android.content.Intent intent = new android.content.Intent(s);
        // The success intent carries no extras; the device was stored in account data before the
        // broadcast.
        SessionManager.broadcast(manager, intent);
        // onDeviceUpdated runs after the broadcast, not before it.
        manager.onDeviceUpdated();
    }

    /**
     * Asks findMatching for a device whose factor types are exactly device binding and PIN code.
     * enabled is null, so both the enabled and disabled factor type of each method count.
     */
    private DeviceInfo findDevice(java.util.List<DeviceInfo> list) {
        int state;
        try {
            state = IntentBroadcaster2.state;
        } catch (java.lang.Exception e) {
            throw e;
        }
        int i = state + 119;
        int i2 = i % 128;
        try {
            index = i2;
            int i3 = i % 2;
        } catch (java.lang.Exception e) {
            throw e;
        }
        // The two methods are passed as varargs, so matches requires a device with exactly two
        // factors.
        DeviceInfo device = findMatching(list, null, AuthMethod.DEVICE_BINDING, AuthMethod.PINCODE);
        int i3 = index + 101;
        IntentBroadcaster2.state = i3 % 128;
        if ((i3 % 2 != 0 ? 39 : 25) != 25) {
            try {
                int length = ((java.lang.Object[]) null).length;
                return device;
            } catch (java.lang.Throwable e) {
                throw e;
            }
        }
        return device;
    }

    /**
     * Linear search: a null list gives null; otherwise the first device in iteration order that
     * matches is returned, or null if none does.
     */
    private static DeviceInfo findMatching(java.util.List<DeviceInfo> list, java.lang.Boolean enabled,
            AuthMethod... methods) {
        try {
            DeviceInfo device;
            search: {
                if ((list != null ? 58 : 45) != 45) {
                    int state;
                    java.lang.Exception e;
                    try {
                        state = IntentBroadcaster2.state;
                    } catch (java.lang.Exception e2) {
                        e = e2;
                        throw e;
                    }
                    int i = state + 91;
                    int i2 = i % 128;
                    try {
                        index = i2;
                    } catch (java.lang.Exception e2) {
                        e = e2;
                        throw e;
                    }
                    int i3 = i % 2;
                    java.util.Iterator<DeviceInfo> iterator;
                    java.lang.Exception e3;
                    try {
                        iterator = list.iterator();
                    } catch (java.lang.Exception e2) {
                        e3 = e2;
                        throw e3;
                    }
                    while (true) {
                        java.lang.Object next;
                        try {
                            // An exhausted iterator ends the search through break search, which
                            // leads to the null return below.
                            if ((iterator.hasNext() ? 0 : 1) != 0) {
                                break search;
                            }
                            next = iterator.next();
                        } catch (java.lang.Exception e2) {
                            e3 = e2;
                            break;
                        }
                        device = (DeviceInfo) next;
                        // matches returns false for a null device, so null entries in the list are
                        // skipped rather than returned.
                        if (matches(device, enabled, methods)) {
                            int i4 = index + 89;
                            IntentBroadcaster2.state = i4 % 128;
                            int i5 = i4 % 2;
                            return device;
                        }
                    }
                    throw e3;
                }
            }
            // Reached for a null list and for a list with no matching device.
            device = null;
            int i = index + 89;
            IntentBroadcaster2.state = i % 128;
            int i2 = i % 2;
            return device;
        } catch (java.lang.Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * True when the device's factor count equals the method count and the requested methods cover
     * every distinct factor type.
     */
    private static boolean matches(DeviceInfo device, java.lang.Boolean enabled, AuthMethod... methods) {
        try {
            boolean z = true;
            // A null device or null factors both give false before any counting.
            if (device != null) {
                int i = index + 95;
                state = i % 128;
                java.lang.Exception e;
                if ((i % 2 != 0 ? 53 : 18) != 53) {
                    int i2;
                    try {
                        i2 = device.factors != null ? 22 : 47;
                    } catch (java.lang.Exception e2) {
                        e = e2;
                        throw e;
                    }
                    if (i2 == 47) {
                        return false;
                    }
                } else if (device.factors == null) {
                    return false;
                }
                // The count check comes first, so a device with three factors never matches two
                // methods, whatever their types.
                if (device.factors.size() == methods.length) {
                    // The set collects factor types, and duplicates collapse: two factors of one
                    // type leave a single entry.
                    java.util.Set set = new java.util.HashSet<>();
                    java.util.Iterator<Factor> iterator = device.factors.iterator();
                    int i2 = index + 67;
                    state = i2 % 128;
                    int i3 = i2 % 2;
                    while (true) {
                        java.lang.Object next;
                        try {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            next = iterator.next();
                        } catch (java.lang.Exception e2) {
                            throw e2;
                        }
                        Factor factor;
                        try {
                            factor = (Factor) next;
                        } catch (java.lang.Exception e2) {
                            e = e2;
                            throw e;
                        }
                        // A null factor adds null to the set, which makes the result false unless
                        // some toFactorType call returns null.
                        set.add(factor != null ? factor.type : null);
                    }
                    int length = methods.length;
                    // For each method, enabled null removes both the true and the false factor
                    // type; TRUE removes only the true type, and FALSE only the false type.
                    for (int i4 = 0; (i4 < length ? 9 : 37) == 9; i4++) {
                        AuthMethod method = methods[i4];
                        if ((enabled != null ? 91 : 61) != 61) {
                            int i5 = state + 65;
                            index = i5 % 128;
                            int i6 = i5 % 2;
                            boolean booleanValue;
                            try {
                                booleanValue = enabled;
                            } catch (java.lang.Exception e2) {
                                e = e2;
                                throw e;
                            }
                            if (booleanValue) {
                                set.remove(method.toFactorType(true));
                            }
                        } else {
                            set.remove(method.toFactorType(true));
                        }
                        // enabled is unboxed only when it is non-null, so the null case never
                        // reaches the negation.
                        if ((enabled != null ? 0 : 1) == 1 || !enabled) {
                            set.remove(method.toFactorType(false));
                        }
                    }
                    // Example: with methods DEVICE_BINDING and PINCODE, enabled null, and factor
                    // types DEVICE_BINDING.toFactorType(true) and PINCODE.toFactorType(false),
                    // both are removed, the set is empty and the device matches. A factor of any
                    // other type stays and gives false.
                    return set.isEmpty();
                }
                return false;
            }
            return false;
        } catch (java.lang.Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Route and error go to sendResult with two decoded strings, as in onLookupResult; no state is
     * changed here.
     */
    @Override
    public final void onRouteResult(Route route, BaseJsonEntity error) {
        int i = state + 47;
        index = i % 128;
        int i2 = i % 2;
        try {
            float complexToFraction = android.util.TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int i3 = 44 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            int i4 = android.view.View.getDefaultSize(0, 0) + 1389;
            char c = (char) android.view.View.MeasureSpec.getSize(0);
            java.lang.Object[] out = new java.lang.Object[1];
            decode(i3, i4, c, out);
            java.lang.String s = ((java.lang.String) out[0]).intern();
            int i5 = 47 - android.graphics.drawable.Drawable.resolveOpacity(0, 0);
            int i6 = 1433 - android.text.TextUtils.getOffsetBefore("", 0);
            char c2 = (char) (-1 - (byte) android.view.KeyEvent.getModifierMetaStateMask());
            java.lang.Object[] out2 = new java.lang.Object[1];
            decode(i5, i6, c2, out2);
            sendResult(route, error, s, ((java.lang.String) out2[0]).intern());
        } catch (java.lang.Exception e) {
            throw e;
        }
        int i3 = state + 65;
        index = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Broadcasts an error action carrying the error, or a bare success action when error is null.
     */
    @Override
    public final void onConfirmResult(BaseJsonEntity error) {
        int i = index + 73;
        state = i % 128;
        noError: {
            if ((i % 2 != 0 ? 80 : 73) != 73) {
                (new java.lang.Object[1])[1] = error;
                if (error == null) {
                    break noError;
                }
            } else if (error == null) {
                break noError;
            }
            int i2 = 47 - (android.view.ViewConfiguration.getLongPressTimeout() >> 16);
            int i3 = android.os.Process.getGidForName("") + 1999;
            float complexToFloat = android.util.TypedValue.complexToFloat(0);
            char c = (char) (21100 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
            java.lang.Object[] out = new java.lang.Object[1];
            decode(i2, i3, c, out);
            java.lang.String s = ((java.lang.String) out[0]).intern();
            android.content.Intent intent = new android.content.Intent(s);
            putError(error, intent);
            SessionManager.broadcast(manager, intent);
            int i4 = index + 85;
            state = i4 % 128;
            if ((i4 % 2 != 0 ? 87 : 28) != 28) {
                try {
                    int length = ((java.lang.Object[]) null).length;
                    return;
                } catch (java.lang.Throwable e) {
                    throw e;
                }
            }
            return;
        }
        // The success intent has no extras.
        int i2 = 50 - Color.argb(0, 0, 0, 0);
        int i3 = android.widget.ExpandableListView.getPackedPositionType(0L) + 2045;
        char c = (char) (56608 - android.view.KeyEvent.getDeadChar(0, 0));
        java.lang.Object[] out = new java.lang.Object[1];
        decode(i2, i3, c, out);
        java.lang.String s = ((java.lang.String) out[0]).intern();
        android.content.Intent intent = new android.content.Intent(s);
        SessionManager.broadcast(manager, intent);
    }

    /**
     * Applies the key list set by setKeys. Several keys with no aliases first make the account's
     * key name active. Then an error is broadcast, or a single key is written and set up, or
     * several keys with aliases go to the manager and the aliases are cleared; each non-error path
     * ends with the success broadcast.
     */
    @Override
    public final void onKeysResult(BaseJsonEntity error) {
        try {
            int i = state + 11;
            index = i % 128;
            int i2 = i % 2;
            // This runs before the error check, so the active key may change even when error is
            // set.
            if ((hasMultipleKeys() ? 1 : 0) != 0) {
                int i3 = index + 3;
                state = i3 % 128;
                SessionManager manager;
                java.lang.String keyName;
                if ((i3 % 2 != 0 ? 0 : 1) != 1) {
                    manager = this.manager;
                    // Both branches pick the same manager and key name; the parity changes only
                    // the counters.
                    keyName = this.manager.getAccountData().getKeyName(false);
                } else {
                    manager = this.manager;
                    keyName = this.manager.getAccountData().getKeyName(false);
                }
                manager.setActiveKey(keyName);
            }
            // On error the method stops here: no keys go to the manager, and aliases stay as they
            // are.
            if (error != null) {
                long packedPositionForChild = android.widget.ExpandableListView.getPackedPositionForChild(0, 0);
                int i3 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 37;
                int i4 = 296 - (android.view.ViewConfiguration.getTouchSlop() >> 8);
                float minVolume = AudioTrack.getMinVolume();
                char c = (char) (20489 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                java.lang.Object[] out = new java.lang.Object[1];
                decode(i3, i4, c, out);
                java.lang.String s = ((java.lang.String) out[0]).intern();
                android.content.Intent intent = new android.content.Intent(s);
                putError(error, intent);
                SessionManager.broadcast(this.manager, intent);
                return;
            }
            // Worked cases: one key takes this branch; two keys with aliases take the next; two
            // keys without aliases, or no keys, only broadcast success.
            if (hasSingleKey()) {
                int i3 = index + 95;
                state = i3 % 128;
                if ((i3 % 2 != 0 ? 1 : 0) != 0) {
                    try {
                        // The list goes to the manager before the account key is touched, and both
                        // parity branches do the same writes.
                        this.manager.setKeys(keys);
                        AccountData accountData = this.manager.getAccountData();
                        java.lang.String keyName = accountData.getKeyName(false);
                        AccountKey accountKey = accountData.accountKey;
                        try {
                            java.lang.Object[] args = new java.lang.Object[2];
                            // The value written under the key name is null here, unlike removeKey
                            // and storeKey, which write alias or primary.
                            args[1] = null;
                            args[0] = keyName;
                            int i4 = (android.view.ViewConfiguration.getDoubleTapTimeout() >> 16) + 4;
                            int i5 = (android.view.ViewConfiguration.getScrollDefaultDelay() >> 16) + 693;
                            long uptimeMillis = android.os.SystemClock.uptimeMillis();
                            ((java.lang.Class) WebSettings.write(i4, i5,
                                    (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                                    .getMethod("write", java.lang.String.class, java.lang.String.class)
                                    .invoke(accountKey, args);
                        } catch (java.lang.Throwable e) {
                            java.lang.Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        AccountKey accountKey2 = accountData.accountKey;
                        try {
                            java.lang.Object[] args = {keyName};
                            ((java.lang.Class) WebSettings.write(3 - android.text.TextUtils.indexOf("", '0', 0),
                                    (android.view.ViewConfiguration.getScrollBarSize() >> 8) + 693,
                                    (char) android.view.View.MeasureSpec.getSize(0)))
                                    .getMethod("setTabContainer", java.lang.String.class).invoke(accountKey2, args);
                        } catch (java.lang.Throwable e) {
                            java.lang.Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } catch (java.lang.Exception e) {
                        throw e;
                    }
                } else {
                    // Same steps as the other branch: setKeys, write null under the key name, then
                    // call setTabContainer with the name.
                    this.manager.setKeys(keys);
                    AccountData accountData = this.manager.getAccountData();
                    java.lang.String keyName = accountData.getKeyName(false);
                    AccountKey accountKey = accountData.accountKey;
                    try {
                        java.lang.Object[] args = new java.lang.Object[2];
                        args[1] = null;
                        args[0] = keyName;
                        ((java.lang.Class) WebSettings.write(android.text.TextUtils.lastIndexOf("", '0', 0, 0) + 5,
                                693 - (android.view.ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (char) android.view.View.MeasureSpec.makeMeasureSpec(0, 0)))
                                .getMethod("write", java.lang.String.class, java.lang.String.class)
                                .invoke(accountKey, args);
                    } catch (java.lang.Throwable e) {
                        java.lang.Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    AccountKey accountKey2 = accountData.accountKey;
                    try {
                        java.lang.Object[] args = {keyName};
                        int i4 = 3 - android.view.MotionEvent.axisFromString("");
                        long elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos();
                        ((java.lang.Class) WebSettings.write(i4,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 692,
                                (char) (android.text.TextUtils.indexOf("", '0', 0, 0) + 1)))
                                .getMethod("setTabContainer", java.lang.String.class).invoke(accountKey2, args);
                    } catch (java.lang.Throwable e) {
                        java.lang.Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } else if (hasAliasesOnly()) {
                int i3 = state + 93;
                index = i3 % 128;
                if (i3 % 2 == 0) {
                    this.manager.setKeys(keys);
                    // With aliases cleared after setKeys, a later onSignRequest falls back to
                    // sendResult instead of signing with an alias.
                    aliases.clear();
                    try {
                        int length = ((java.lang.Object[]) null).length;
                    } catch (java.lang.Throwable e) {
                        throw e;
                    }
                } else {
                    this.manager.setKeys(keys);
                    aliases.clear();
                }
            }
            float complexToFraction = android.util.TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int i3 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 39;
            float complexToFraction2 = android.util.TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int i4 = 332 - (complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1);
            char c = (char) (android.text.TextUtils.getOffsetAfter("", 0) + 22727);
            java.lang.Object[] out = new java.lang.Object[1];
            decode(i3, i4, c, out);
            java.lang.String s = ((java.lang.String) out[0]).intern();
            android.content.Intent intent = new android.content.Intent(s);
            // Success is broadcast for every key count once error is null, including an empty key
            // list.
            SessionManager.broadcast(this.manager, intent);
        } catch (java.lang.Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * True only when keys holds more than one entry and aliases is empty; two keys with one alias
     * give false.
     */
    private boolean hasMultipleKeys() {
        try {
            int i = index + 45;
            state = i % 128;
            int i2 = i % 2;
        } catch (java.lang.Exception e) {
            throw e;
        }
        int size = this.keys.size();
        boolean z = false;
        int i;
        if (size > 1) {
            int i2 = index + 57;
            state = i2 % 128;
            int i3 = i2 % 2;
            int i4 = index + 25;
            state = i4 % 128;
            int i5 = i4 % 2;
            i = 1;
        } else {
            i = 0;
        }
        boolean empty = this.aliases.isEmpty();
        return (i != 0 ? 1 : 0) == 1 && empty ? true : z;
    }

    /**
     * True exactly when keys.size() is 1: i is 1 for any other size, which leaves z false.
     */
    private boolean hasSingleKey() {
        boolean z;
        int i;
        try {
            int i2 = state + 79;
            index = i2 % 128;
            int i3 = i2 % 2;
            int size = this.keys.size();
            z = false;
            i = size != 1 ? 1 : 0;
        } catch (java.lang.Exception e) {
            throw e;
        }
        if (i != 1) {
            z = true;
        } else {
            int i2 = state + 109;
            index = i2 % 128;
            int i3 = i2 % 2;
        }
        return z;
    }

    /**
     * True when keys has more than one entry and aliases is non-empty. It and hasMultipleKeys
     * never both return true for the same state, since they need opposite alias states.
     */
    private boolean hasAliasesOnly() {
        int size;
        try {
            size = this.keys.size();
        } catch (java.lang.Exception e) {
            throw e;
        }
        boolean z = false;
        int i;
        if (size > 1) {
            int i2 = index + 63;
            state = i2 % 128;
            if ((i2 % 2 != 0 ? 1 : 0) == 0) {
                i = 1;
            } else {
                i = 1;
            }
        } else {
            i = 0;
        }
        int i2;
        if (this.aliases.size() > 0) {
            int i3 = state + 69;
            index = i3 % 128;
            int i4 = i3 % 2;
            i2 = 1;
        } else {
            i2 = 0;
        }
        // Both flags must be set: i for a key count above 1 and i2 for a non-empty alias list.
        if ((i != 0 ? 1 : 0) == 1 && (i2 != 0 ? 0 : 1) != 1) {
            int i3 = state + 55;
            index = i3 % 128;
            int i4 = i3 % 2;
            z = true;
        }
        return z;
    }

    /**
     * On success, broadcasts both amounts and both strings as four extras under decoded keys. On
     * error, it broadcasts the error action without them.
     */
    @Override
    public final void onAmountResult(BigDecimal bigDecimal, BigDecimal bigDecimal2, java.lang.String str,
            java.lang.String str2, BaseJsonEntity error) {
        int i = state + 21;
        index = i % 128;
        int i2 = i % 2;
        int i3 = 1;
        if (error == null) {
            int i4 = android.text.TextUtils.indexOf("", '0', 0, 0) + 46;
            int i5 = android.view.KeyEvent.getDeadChar(0, 0) + 688;
            char c = (char) (android.view.ViewConfiguration.getPressedStateDuration() >> 16);
            java.lang.Object[] out = new java.lang.Object[1];
            decode(i4, i5, c, out);
            java.lang.String s = ((java.lang.String) out[0]).intern();
            android.content.Intent intent = new android.content.Intent(s);
            long packedPositionForGroup = android.widget.ExpandableListView.getPackedPositionForGroup(0);
            int i6 = 22 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int i7 = 733 - android.widget.ExpandableListView.getPackedPositionType(0L);
            char c2 = (char) (android.text.TextUtils.indexOf("", '0', 0, 0) + 1);
            java.lang.Object[] out2 = new java.lang.Object[1];
            decode(i6, i7, c2, out2);
            // Each BigDecimal goes in through the Serializable overload of putExtra, and each
            // string through the String overload below.
            intent.putExtra(((java.lang.String) out2[0]).intern(), bigDecimal);
            int i8 = 26 - android.os.Process.getGidForName("");
            long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
            int i9 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 754;
            char c3 = (char) android.view.View.getDefaultSize(0, 0);
            java.lang.Object[] out3 = new java.lang.Object[1];
            decode(i8, i9, c3, out3);
            intent.putExtra(((java.lang.String) out3[0]).intern(), bigDecimal2);
            int i10 = 28 - android.view.KeyEvent.getDeadChar(0, 0);
            int i11 = (android.os.Process.myTid() >> 22) + 782;
            char c4 = (char) (android.view.MotionEvent.axisFromString("") + 54571);
            java.lang.Object[] out4 = new java.lang.Object[1];
            decode(i10, i11, c4, out4);
            intent.putExtra(((java.lang.String) out4[0]).intern(), str);
            int i12 = (android.view.ViewConfiguration.getScrollBarFadeDuration() >> 16) + 29;
            int i13 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 810;
            char c5 = (char) Color.argb(0, 0, 0, 0);
            java.lang.Object[] out5 = new java.lang.Object[1];
            decode(i12, i13, c5, out5);
            intent.putExtra(((java.lang.String) out5[0]).intern(), str2);
            SessionManager.broadcast(manager, intent);
            int i14 = state + 125;
            index = i14 % 128;
            if ((i14 % 2 == 0 ? 0 : i3) != 0) {
                return;
            }
            try {
                int length = ((java.lang.Object[]) null).length;
                return;
            } catch (java.lang.Throwable e) {
                throw e;
            }
        }
        // Error path: none of the amounts or strings are attached, only the error.
        int i4 = 42 - (android.view.ViewConfiguration.getKeyRepeatDelay() >> 16);
        int i5 = 839 - (android.os.Process.myPid() >> 22);
        long elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos();
        char c = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 36688);
        java.lang.Object[] out = new java.lang.Object[1];
        decode(i4, i5, c, out);
        java.lang.String s = ((java.lang.String) out[0]).intern();
        android.content.Intent intent = new android.content.Intent(s);
        putError(error, intent);
        SessionManager.broadcast(manager, intent);
    }

    /**
     * Sends the error action with the error attached, or a bare success action.
     */
    @Override
    public final void onCancelResult(BaseJsonEntity error) {
        int i = index + 93;
        state = i % 128;
        int i2 = i % 2;
        if (error != null) {
            try {
                long globalActionKeyTimeout = android.view.ViewConfiguration.getGlobalActionKeyTimeout();
                int i3 = 48 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                int i4 = 66 - (android.view.ViewConfiguration.getWindowTouchSlop() >> 8);
                char c = (char) (12077 - android.text.TextUtils.getTrimmedLength(""));
                java.lang.Object[] out = new java.lang.Object[1];
                decode(i3, i4, c, out);
                java.lang.String s = ((java.lang.String) out[0]).intern();
                android.content.Intent intent = new android.content.Intent(s);
                putError(error, intent);
                SessionManager.broadcast(manager, intent);
                return;
            } catch (java.lang.Exception e) {
                throw e;
            }
        }
        int i3 = (android.view.KeyEvent.getMaxKeyCode() >> 16) + 50;
        int i4 = (android.view.ViewConfiguration.getScrollDefaultDelay() >> 16) + 113;
        char c = (char) (android.view.ViewConfiguration.getWindowTouchSlop() >> 8);
        java.lang.Object[] out = new java.lang.Object[1];
        decode(i3, i4, c, out);
        java.lang.String s = ((java.lang.String) out[0]).intern();
        android.content.Intent intent = new android.content.Intent(s);
        SessionManager.broadcast(manager, intent);
        int i5 = index + 85;
        state = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * On success, swaps the account's context for a wrapped one, reads a string resource from it,
     * passes the key name and that string to the account key, and broadcasts. On error it
     * broadcasts the error action only.
     */
    @Override
    public final void onResetResult(BaseJsonEntity error) {
        try {
            int i = index + 113;
            state = i % 128;
            int i2 = i % 2;
            int i3 = 0;
            if (error != null) {
                int i4 = 54 - android.text.TextUtils.indexOf("", "", 0, 0);
                int i5 = (android.view.ViewConfiguration.getJumpTapTimeout() >> 16) + 1696;
                float minVolume = AudioTrack.getMinVolume();
                char c = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                java.lang.Object[] out = new java.lang.Object[1];
                decode(i4, i5, c, out);
                java.lang.String s = ((java.lang.String) out[0]).intern();
                android.content.Intent intent = new android.content.Intent(s);
                putError(error, intent);
                SessionManager.broadcast(manager, intent);
                int i6 = state + 73;
                index = i6 % 128;
                if ((i6 % 2 != 0 ? 1 : i3) != 1) {
                    try {
                        ((IntentBroadcaster2) null).superHashCode();
                        return;
                    } catch (java.lang.Throwable e) {
                        throw e;
                    }
                }
                return;
            }
            // The assignment inside the next expression replaces accountData.context with
            // AccountKey.wrap of it, and getString is then called on the new context.
            AccountData accountData = manager.getAccountData();
            java.lang.String string = (accountData.context = AccountKey.wrap(accountData.context))
                    .getString(2131887914);
            AccountKey accountKey = accountData.accountKey;
            java.lang.String keyName = accountData.getKeyName(false);
            // The method named read is called with the key name first and the resource string
            // second.
            try {
                java.lang.Object[] args = new java.lang.Object[2];
                args[1] = string;
                args[0] = keyName;
                int i4 = 4 - android.view.Gravity.getAbsoluteGravity(0, 0);
                int i5 = 693 - (android.view.ViewConfiguration.getScrollBarSize() >> 8);
                long globalActionKeyTimeout = android.view.ViewConfiguration.getGlobalActionKeyTimeout();
                ((java.lang.Class) WebSettings.write(i4, i5,
                        (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))))
                        .getMethod("read", java.lang.String.class, java.lang.String.class).invoke(accountKey, args);
            } catch (java.lang.Throwable e) {
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int i4 = 58 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            int i5 = (android.view.ViewConfiguration.getPressedStateDuration() >> 16) + 1750;
            float maxVolume = AudioTrack.getMaxVolume();
            char c = (char) (22992 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            java.lang.Object[] out = new java.lang.Object[1];
            decode(i4, i5, c, out);
            java.lang.String s = ((java.lang.String) out[0]).intern();
            android.content.Intent intent = new android.content.Intent(s);
            // Success is broadcast only after the reflective call returns.
            SessionManager.broadcast(manager, intent);
        } catch (java.lang.Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * On error, broadcasts the error action. On success, it clears the session through the session
     * cleaner and broadcasts nothing.
     */
    @Override
    public final void onLogoutResult(BaseJsonEntity error) {
        try {
            int i = index + 101;
            state = i % 128;
            java.lang.Exception e;
            noError: {
                if ((i % 2 != 0 ? 0 : 1) != 0) {
                    if (error == null) {
                        break noError;
                    }
                } else {
                    (new java.lang.Object[0])[0] = error;
                    if (error == null) {
                        break noError;
                    }
                }
                try {
                    int i2 = (android.os.Process.myTid() >> 22) + 31;
                    int i3 = 960 - android.text.TextUtils.indexOf("", "");
                    float maxVolume = AudioTrack.getMaxVolume();
                    char c = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                    java.lang.Object[] out = new java.lang.Object[1];
                    decode(i2, i3, c, out);
                    java.lang.String s = ((java.lang.String) out[0]).intern();
                    android.content.Intent intent = new android.content.Intent(s);
                    putError(error, intent);
                    SessionManager.broadcast(manager, intent);
                    return;
                } catch (java.lang.Exception e2) {
                    e = e2;
                    throw e;
                }
            }
            // clean() is the only success step, and no intent follows it.
            manager.getSessionCleaner().clean();
            int i2;
            try {
                i2 = index;
            } catch (java.lang.Exception e2) {
                e = e2;
                throw e;
            }
            int i3 = i2 + 39;
            int i4 = i3 % 128;
            try {
                state = i4;
                int i5 = i3 % 2;
                return;
            } catch (java.lang.Exception e2) {
                throw e2;
            }
        } catch (java.lang.Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends a bundle built from the stored pending value, not from str, through sendBundleResult
     * with route, error and two decoded strings.
     */
    @Override
    public final void onPendingResult(java.lang.String str, Route route, BaseJsonEntity error) {
        try {
            int i = state + 91;
            index = i % 128;
            int i2 = i % 2;
        } catch (java.lang.Exception e) {
            throw e;
        }
        // pending is still null if setPending was never called, and createBundle then receives
        // null.
        android.os.Bundle bundle = pendingBundle();
        int i = android.view.MotionEvent.axisFromString("") + 50;
        int i2 = (android.view.ViewConfiguration.getEdgeSlop() >> 16) + 504;
        char c = (char) (android.view.KeyEvent.getMaxKeyCode() >> 16);
        java.lang.Object[] out = new java.lang.Object[1];
        decode(i, i2, c, out);
        java.lang.String s = ((java.lang.String) out[0]).intern();
        int i3 = android.view.View.getDefaultSize(0, 0) + 52;
        int i4 = (android.view.ViewConfiguration.getFadingEdgeLength() >> 16) + 553;
        char c2 = (char) (android.view.ViewConfiguration.getDoubleTapTimeout() >> 16);
        java.lang.Object[] out2 = new java.lang.Object[1];
        decode(i3, i4, c2, out2);
        sendBundleResult(route, bundle, error, s, ((java.lang.String) out2[0]).intern());
        int i5 = index + 43;
        state = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Wraps createBundle(pending); any checked exception leaves undeclared through rethrow.
     */
    private android.os.Bundle pendingBundle() {
        try {
            int state;
            java.lang.Exception e;
            try {
                state = IntentBroadcaster2.state;
            } catch (java.lang.Exception e2) {
                e = e2;
                throw e;
            }
            int i = state + 19;
            int i2 = i % 128;
            try {
                index = i2;
                int i3 = i % 2;
            } catch (java.lang.Exception e2) {
                e = e2;
                throw e;
            }
            android.os.Bundle bundle = createBundle(pending);
            int i3 = index + 51;
            IntentBroadcaster2.state = i3 % 128;
            int i4 = i3 % 2;
            return bundle;
        } catch (java.lang.Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Picks one intent, the error action with the error or the bare success action, and broadcasts
     * it once at the end.
     */
    @Override
    public final void onCheckResult(BaseJsonEntity error) {
        try {
            int i = state + 1;
            index = i % 128;
            android.content.Intent intent;
            java.lang.Exception e;
            send: {
                noError: {
                    if ((i % 2 == 0 ? 1 : 49) != 1) {
                        if (error == null) {
                            break noError;
                        }
                    } else {
                        try {
                            (new java.lang.Object[0])[1] = error;
                        } catch (java.lang.Exception e2) {
                            e = e2;
                            throw e;
                        }
                        if (error == null) {
                            break noError;
                        }
                    }
                    int i2 = ImageFormat.getBitsPerPixel(0) + 54;
                    int i3 = Color.green(0) + 1587;
                    char c = (char) (23890 - android.text.TextUtils.getTrimmedLength(""));
                    java.lang.Object[] out = new java.lang.Object[1];
                    decode(i2, i3, c, out);
                    java.lang.String s = ((java.lang.String) out[0]).intern();
                    intent = new android.content.Intent(s);
                    putError(error, intent);
                    // break send skips building the success intent, so only the error intent is
                    // broadcast.
                    break send;
                }
                long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
                int i2 = 57 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                long elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos();
                int i3 = 1641 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                float maxVolume = AudioTrack.getMaxVolume();
                char c = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                java.lang.Object[] out = new java.lang.Object[1];
                decode(i2, i3, c, out);
                java.lang.String s = ((java.lang.String) out[0]).intern();
                intent = new android.content.Intent(s);
            }
            try {
                SessionManager.broadcast(manager, intent);
            } catch (java.lang.Exception e2) {
                e = e2;
                throw e;
            }
            int i2 = state + 63;
            index = i2 % 128;
            int i3 = i2 % 2;
        } catch (java.lang.Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * On success, reads a token through the account key, makes a second no-argument call on the
     * account key, stores the token in the account data and broadcasts success. On error it
     * broadcasts the error action.
     */
    @Override
    public final void onTokenResult(BaseJsonEntity error) {
        try {
            int i = state + 47;
            index = i % 128;
            int i2 = i % 2;
            android.content.Intent intent;
            if (error != null) {
                long packedPositionForChild = android.widget.ExpandableListView.getPackedPositionForChild(0, 0);
                int i3 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 53;
                int i4 = Color.blue(0) + 1480;
                char c = (char) android.text.TextUtils.indexOf("", "", 0);
                java.lang.Object[] out = new java.lang.Object[1];
                decode(i3, i4, c, out);
                java.lang.String s = ((java.lang.String) out[0]).intern();
                intent = new android.content.Intent(s);
                putError(error, intent);
            } else {
                try {
                    AccountKey accountKey = manager.getAccountKey();
                    java.lang.String token;
                    try {
                        // The token comes from the no-argument method named write and is cast to
                        // String.
                        token = (java.lang.String) ((java.lang.Class) WebSettings.write(4 - Color.green(0),
                                android.graphics.drawable.Drawable.resolveOpacity(0, 0) + 693, (char) Color.alpha(0)))
                                .getMethod("write", null).invoke(accountKey, null);
                    } catch (java.lang.Throwable e) {
                        java.lang.Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The second call uses a fresh getAccountKey() result; its return value is not
                    // kept, and it runs before setToken.
                    AccountKey accountKey2 = manager.getAccountKey();
                    try {
                        float minVolume = AudioTrack.getMinVolume();
                        long globalActionKeyTimeout = android.view.ViewConfiguration.getGlobalActionKeyTimeout();
                        ((java.lang.Class) WebSettings.write((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 692,
                                (char) android.view.KeyEvent.keyCodeFromString("")))
                                .getMethod("OnBackPressedDispatcher$LifecycleOnBackPressedCancellable", null)
                                .invoke(accountKey2, null);
                    } catch (java.lang.Throwable e) {
                        java.lang.Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // setToken also receives the manager and runs only after both reflective calls
                    // have succeeded.
                    manager.getAccountData().setToken(manager, token);
                    int i3 = 55 - (android.os.Process.myPid() >> 22);
                    int i4 = 1532 - (android.view.ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    float scrollFriction = android.view.ViewConfiguration.getScrollFriction();
                    char c = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                    java.lang.Object[] out = new java.lang.Object[1];
                    decode(i3, i4, c, out);
                    java.lang.String s = ((java.lang.String) out[0]).intern();
                    intent = new android.content.Intent(s);
                } catch (java.lang.Exception e) {
                    throw e;
                }
            }
            // A single broadcast serves both outcomes.
            SessionManager.broadcast(manager, intent);
            int i3 = index + 105;
            state = i3 % 128;
            int i4 = i3 % 2;
        } catch (java.lang.Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Makes two chained no-argument read calls, first on the account key and then on what it
     * returned. It then sets the user id to str and broadcasts one action.
     */
    @Override
    public final void onRegisterResult(java.lang.String str, BaseJsonEntity error) {
        try {
            AccountKey accountKey = this.manager.getAccountKey();
            java.lang.Object keyData;
            try {
                keyData = ((java.lang.Class) WebSettings.write((android.view.ViewConfiguration.getTapTimeout() >> 16) + 4,
                        693 - Color.argb(0, 0, 0, 0), (char) android.text.TextUtils.getCapsMode("", 0, 0)))
                        .getMethod("read", null).invoke(accountKey, null);
            } catch (java.lang.Throwable e) {
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((java.lang.Class) WebSettings.write(4
                        - (android.view.ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        712 - android.text.TextUtils.lastIndexOf("", '0'),
                        (char) (21962 - (android.view.ViewConfiguration.getDoubleTapTimeout() >> 16))))
                        .getMethod("read", null).invoke(keyData, null);
            } catch (java.lang.Throwable e) {
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The user id is set only after both reads succeed.
            UserContext.setUserId(str);
            SessionManager manager = this.manager;
            int i = android.text.TextUtils.getOffsetBefore("", 0) + 31;
            int i2 = (android.view.ViewConfiguration.getKeyRepeatTimeout() >> 16) + 991;
            char c = (char) (android.widget.ExpandableListView.getPackedPositionGroup(0L) + 37157);
            java.lang.Object[] out = new java.lang.Object[1];
            decode(i, i2, c, out);
            java.lang.String s = ((java.lang.String) out[0]).intern();
            SessionManager.broadcast(manager, new android.content.Intent(s));
            int i3 = state + 19;
            index = i3 % 128;
            int i4 = i3 % 2;
        } catch (java.lang.Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * On success, stores all three settings in the account data. Either way it then calls
     * onDeviceUpdated when a primary setting arrived, or notifySettingsMissing otherwise, and
     * broadcasts last.
     */
    @Override
    public final void onSettingsResult(Setting primarySetting, Setting secondarySetting, Setting tertiarySetting,
            BaseJsonEntity error) {
        int i = index + 19;
        state = i % 128;
        int i2 = i % 2;
        int i3 = 0;
        android.content.Intent intent;
        send: {
            int i4;
            noError: {
                if (i2 != 0) {
                    if (error == null) {
                        i4 = 0;
                        break noError;
                    }
                } else if (error == null) {
                    i4 = 0;
                    break noError;
                }
                try {
                    int i5 = 38 - android.view.View.combineMeasuredStates(0, 0);
                    int i6 = android.text.TextUtils.getOffsetAfter("", 0) + 881;
                    char c = (char) android.view.View.getDefaultSize(0, 0);
                    java.lang.Object[] out = new java.lang.Object[1];
                    decode(i5, i6, c, out);
                    java.lang.String s = ((java.lang.String) out[0]).intern();
                    intent = new android.content.Intent(s);
                    putError(error, intent);
                } catch (java.lang.Exception e) {
                    throw e;
                }
                int i5 = state + 41;
                index = i5 % 128;
                int i6 = i5 % 2;
                break send;
            }
            // All three settings are stored even when some are null, replacing any earlier values.
            manager.getAccountData().primarySetting = primarySetting;
            manager.getAccountData().tertiarySetting = tertiarySetting;
            manager.getAccountData().secondarySetting = secondarySetting;
            // i3 becomes 1 only for a non-null primarySetting. i4 is 0 here, so a null
            // primarySetting leaves i3 at 0.
            i3 = (primarySetting != null ? 0 : 1) != 1 ? 1 : i4;
            int i5 = 40 - android.text.TextUtils.lastIndexOf("", '0');
            int i6 = Color.red(0) + 919;
            char c = (char) android.text.TextUtils.getOffsetBefore("", 0);
            java.lang.Object[] out = new java.lang.Object[1];
            decode(i5, i6, c, out);
            java.lang.String s = ((java.lang.String) out[0]).intern();
            intent = new android.content.Intent(s);
        }
        // Worked cases: an error, or success with a null primarySetting, leaves i3 at 0 (66) and
        // calls notifySettingsMissing. Success with a primary setting gives 88 and calls
        // onDeviceUpdated. Both run before the broadcast.
        if ((i3 != 0 ? 88 : 66) != 88) {
            manager.notifySettingsMissing();
        } else {
            int i4 = state + 3;
            index = i4 % 128;
            int i5 = i4 % 2;
            manager.onDeviceUpdated();
        }
        SessionManager.broadcast(manager, intent);
    }

    /**
     * Broadcasts a bare success action when error is null, or an error action with the error
     * attached.
     */
    @Override
    public final void onUnlinkResult(BaseJsonEntity error) {
        int i = state + 73;
        index = i % 128;
        android.content.Intent intent;
        send: {
            hasError: {
                if ((i % 2 == 0 ? 86 : 20) != 86) {
                    if (error != null) {
                        break hasError;
                    }
                } else {
                    java.lang.Object[] array;
                    try {
                        array = new java.lang.Object[0];
                    } catch (java.lang.Exception e) {
                        throw e;
                    }
                    array[0] = error;
                    if (error != null) {
                        break hasError;
                    }
                }
                int i2 = 48 - android.text.TextUtils.getCapsMode("", 0, 0);
                float minVolume = AudioTrack.getMinVolume();
                int i3 = 1022 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                float scrollFriction = android.view.ViewConfiguration.getScrollFriction();
                char c = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                java.lang.Object[] out = new java.lang.Object[1];
                decode(i2, i3, c, out);
                java.lang.String s = ((java.lang.String) out[0]).intern();
                // break send leaves before the error intent is built, so the first decode names
                // the success action.
                intent = new android.content.Intent(s);
                break send;
            }
            int i2 = android.text.TextUtils.indexOf("", "", 0) + 45;
            int i3 = 1070 - (android.view.ViewConfiguration.getScrollDefaultDelay() >> 16);
            char c = (char) (android.text.TextUtils.getTrimmedLength("") + 32581);
            java.lang.Object[] out = new java.lang.Object[1];
            decode(i2, i3, c, out);
            java.lang.String s = ((java.lang.String) out[0]).intern();
            intent = new android.content.Intent(s);
            // The error action is the second decode, and the error is attached to it before the
            // shared broadcast.
            putError(error, intent);
        }
        SessionManager.broadcast(manager, intent);
        int i2 = index + 63;
        state = i2 % 128;
        int i3 = i2 % 2;
    }

    // Decodes length characters of the encoded table starting at offset into out[0]
    private static void decode(int length, int offset, char key, java.lang.Object[] out) {
        // The result goes into out[0] rather than being returned, so callers pass a fresh
        // one-element array and read index 0.
        java.lang.String str;
        // WebHistoryItem.count is a shared static used as the loop index, so the whole loop holds
        // WebHistoryItem.LOCK; without the lock, two threads decoding at once would step the same
        // counter.
        synchronized (WebHistoryItem.LOCK) {
            char[] chars = new char[length];
            WebHistoryItem.count = 0;
            while (WebHistoryItem.count < length) {
                // Each char is encoded[offset + i] XOR (i * decodeKey) XOR key, computed as a long
                // and narrowed to its low 16 bits. For i = 0 the middle term is 0, so the first
                // char is encoded[offset] ^ key, and offset + length must not exceed 2095.
                chars[WebHistoryItem.count] = (char) (int) (encoded[WebHistoryItem.count + offset]
                        ^ WebHistoryItem.count * decodeKey ^ key);
                WebHistoryItem.count++;
            }
            str = new java.lang.String(chars);
        }
        // The store into out happens after the lock is released and uses the local string.
        out[0] = str;
    }

    // Rethrows any throwable without declaring it
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown)
            throws T {
        // T is erased, so the cast does nothing at run time and the throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw rethrow(e), and the compiler
        // treats that path as ending.
        throw (T) thrown;
    }

    /**
     * Returns the superclass's hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
