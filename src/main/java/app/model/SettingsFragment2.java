/*
 * Shows a settings screen with two switch rows. The first row follows accountData.isEnabled(), and
 * the second row holds a per-account flag that is hidden on resume when the first is off.
 * onViewCreated binds both rows. onResume reads the account data from the toolbar callbacks, loads
 * the flags, attaches the change handlers and sets row states, and onDestroyView detaches the
 * handlers. applySetting and access$300 write a flag back through a method on the account key that
 * is looked up by reflection, and applySetting also posts a local broadcast whose action comes
 * from decodeString. Most methods advance two static counters modulo 128, and the parity of each
 * new value picks between branches.
 */
package app.model;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import nl.snsbank.snsbankieren.R;

public final class SettingsFragment2 extends BaseFragment implements OnViewReadyListener {
    /**
     * Paired with stateMirror: each update stores a sum modulo 128, so values stay in 0..127, and
     * that sum modulo 2 decides the branch taken in several methods.
     */
    static int stateCounter = 1;
    /**
     * Subtracted from every char in decodeString after offset has been added.
     */
    private static int charShift = 182;
    /**
     * Bound in onViewCreated to R.id.set_onoff. Its checked state follows accountData.isEnabled()
     * and decides whether the other row is visible.
     */
    private SettingRowView setOnOffRow;
    static int stateMirror = 0;
    /**
     * Bound to R.id.badge_onoff. Set to GONE on resume when the account is not enabled.
     */
    private SettingRowView badgeOnOffRow;

    public static BaseFragment newInstance() {
        // Creates the fragment without an arguments bundle; the counter update that follows does
        // not touch the returned object.
        SettingsFragment2 settingsFragment2 = new SettingsFragment2();
        try {
            int i = stateCounter + 105;
            stateMirror = i % 128;
            int i2 = i % 2;
            return settingsFragment2;
        } catch (java.lang.Exception e) {
            throw e;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        int i = stateCounter + 25;
        stateMirror = i % 128;
        int i2 = i % 2;
        super.onViewCreated(view, bundle);
        // Both rows must be bound here because onResume and onDestroyView dereference them without
        // null checks, and the fragment lifecycle runs this before either of them.
        this.setOnOffRow = (SettingRowView) view.findViewById(R.id.set_onoff);
        this.badgeOnOffRow = (SettingRowView) view.findViewById(R.id.badge_onoff);
        int i3 = stateCounter + 53;
        stateMirror = i3 % 128;
        if ((i3 % 2 != 0 ? 32 : 35) != 32) {
            return;
        }
        try {
            int length = ((java.lang.Object[]) null).length;
            return;
        } catch (java.lang.Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
            setToolbarTitle(getString(2131886873));
            // The same AccountData object is handed to both change handlers, so their writes go to
            // the account shown here.
            AccountData accountData = getToolbarCallbacks().getAccountData();
            boolean isEnabled = accountData.isEnabled();
            // keyData is replaced by AccountKey.wrap of its current value on each resume, before
            // the key and value are read.
            accountData.keyData = AccountKey.wrap(accountData.keyData);
            AccountKey accountKey = accountData.accountKey;
            int visibility = View.VISIBLE;
            // This key name is the first argument of every reflective read and write on the
            // account key in this class.
            java.lang.String keyName = accountData.getValue(false);
            boolean badgeEnabled;
            try {
                java.lang.Object[] args = new java.lang.Object[2];
                args[1] = true;
                args[0] = keyName;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                float minVolume = AudioTrack.getMinVolume();
                // WebSettings.write yields a Class, whose (String, boolean) method is then invoked
                // on accountKey with keyName and true. The Boolean result becomes the second row's
                // checked state.
                badgeEnabled = (java.lang.Boolean) ((java.lang.Class) WebSettings.write(4
                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 693,
                        (char) (-1 - ImageFormat.getBitsPerPixel(0))))
                        .getMethod("RemoteActionCompatParcelizer", java.lang.String.class, boolean.class)
                        .invoke(accountKey, args);
            } catch (java.lang.Throwable e) {
                // Reflection wraps the target method's exception, so the cause is rethrown to
                // surface the original one. The wrapper itself is rethrown only when it has no
                // cause.
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // CheckedToggleHandler also receives this fragment, so it can call back into this
            // instance; the badge handler gets only the account data.
            this.setOnOffRow.setOnCheckedChangeListener(new CheckedToggleHandler(this, accountData));
            this.setOnOffRow.setChecked(isEnabled);
            this.badgeOnOffRow.setOnCheckedChangeListener(new CheckedFingerprintHandler(accountData));
            this.badgeOnOffRow.setChecked(badgeEnabled);
            SettingRowView settingRowView = this.badgeOnOffRow;
            int i1;
            // 91 marks the enabled case, in which the badge row keeps VISIBLE. For example,
            // isEnabled false gives 21, which is not 91, so visibility becomes GONE.
            if ((isEnabled ? 91 : 21) != 91) {
                visibility = View.GONE;
                i1 = stateMirror + 55;
                stateCounter = i1 % 128;
            } else {
                int i2 = stateCounter + 53;
                stateMirror = i2 % 128;
                int i3 = i2 % 2;
                i1 = stateCounter + 33;
                stateMirror = i1 % 128;
            }
            int i2 = i1 % 2;
            settingRowView.setVisibility(visibility);
        } catch (java.lang.Throwable undeclared) {
            // Lets checked exceptions from the reflective calls leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    public final void applySetting(AccountData accountData, boolean enabled) {
        try {
            AccountKey accountKey = accountData.accountKey;
            java.lang.String keyName = accountData.getValue(false);
            try {
                // Same reflective path as in onResume, but this calls the (String, boolean) setter
                // with keyName and enabled. The platform calls only supply the lookup arguments.
                java.lang.Object[] args = new java.lang.Object[2];
                args[1] = enabled;
                args[0] = keyName;
                ((java.lang.Class) WebSettings.write(View.resolveSize(0, 0) + 4,
                        693 - View.getDefaultSize(0, 0),
                        (char) View.MeasureSpec.makeMeasureSpec(0, 0)))
                        .getMethod("setExpandedFormat", java.lang.String.class, boolean.class)
                        .invoke(accountKey, args);
            } catch (java.lang.Throwable e) {
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Reached only after the write returns normally; a failed write skips both the
            // animation and the broadcast.
            ViewAnimations.animate(this.badgeOnOffRow, enabled);
            char[] encoded = {};
            int length = TextUtils.indexOf("", '0', 0, 0) + 36;
            int offset = Color.argb(0, 0, 0, 0) + 259;
            int rotation = MotionEvent.axisFromString("") + 25;
            java.lang.Object[] out = new java.lang.Object[1];
            // decodeString hands its result back through out[0], which is interned and used as the
            // broadcast action.
            decodeString(false, encoded, length, offset, rotation, out);
            java.lang.String action = ((java.lang.String) out[0]).intern();
            Intent intent = new Intent(action);
            LocalBroadcasts intentHandler = LocalBroadcasts.getInstance(getContext());
            // 35 stands for a true result from sendBroadcast, and only in that case are pending
            // broadcasts flushed with executePendingBroadcasts.
            if ((intentHandler.sendBroadcast(intent) ? 35 : 74) == 35) {
                int i = stateMirror + 91;
                stateCounter = i % 128;
                int parity = i % 2 == 0 ? 0 : 1;
                intentHandler.executePendingBroadcasts();
                if (parity != 1) {
                    try {
                        int unused = 38 / 0;
                    } catch (java.lang.Throwable e) {
                        throw e;
                    }
                }
                int i2 = stateCounter + 7;
                stateMirror = i2 % 128;
                int i3 = i2 % 2;
            }
        } catch (java.lang.Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            int counter;
            java.lang.Exception e;
            try {
                counter = SettingsFragment2.stateCounter;
            } catch (java.lang.Exception e1) {
                e = e1;
                throw e;
            }
            int i = counter + 45;
            int i1 = i % 128;
            try {
                stateMirror = i1;
            } catch (java.lang.Exception e1) {
                e = e1;
                throw e;
            }
            int i2 = i % 2;
            // super runs first. The row fields stay set afterwards, which is why they can still be
            // read below.
            super.onDestroyView();
            SettingRowView onOffRow;
            try {
                onOffRow = this.setOnOffRow;
            } catch (java.lang.Exception e1) {
                e = e1;
                throw e;
            }
            try {
                // Removing the handlers drops each row's references to the objects created in
                // onResume, which hold the account data and, for the first row, this fragment.
                onOffRow.setOnCheckedChangeListener(null);
            } catch (java.lang.Exception e1) {
                throw e1;
            }
            SettingRowView badgeRow;
            try {
                badgeRow = this.badgeOnOffRow;
            } catch (java.lang.Exception e1) {
                e = e1;
                throw e;
            }
            badgeRow.setOnCheckedChangeListener(null);
            int i3 = SettingsFragment2.stateCounter + 23;
            stateMirror = i3 % 128;
            if ((i3 % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int i4 = 39 / 0;
                    return;
                } catch (java.lang.Throwable e1) {
                    throw e1;
                }
            }
        } catch (java.lang.Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Stores the toggled state through the account key's "setPopupCallback" method.
    static void access$300(AccountData accountData, boolean enabled) {
        try {
            // The parity of stateMirror + 93 picks one of two blocks. Both invoke the same setter
            // with keyName and enabled and differ only in how the lookup arguments are computed.
            int i = stateMirror + 93;
            stateCounter = i % 128;
            invoked: {
                if ((i % 2 == 0 ? 0 : 1) == 1) {
                    AccountKey accountKey;
                    java.lang.Exception e;
                    try {
                        accountKey = accountData.accountKey;
                    } catch (java.lang.Exception e1) {
                        e = e1;
                        throw e;
                    }
                    java.lang.String keyName;
                    try {
                        keyName = accountData.getValue(false);
                    } catch (java.lang.Exception e1) {
                        throw e1;
                    }
                    try {
                        java.lang.Object[] args = new java.lang.Object[2];
                        args[1] = enabled;
                        args[0] = keyName;
                        ((java.lang.Class) WebSettings.write(TextUtils.getCapsMode("", 0, 0) + 4,
                                693 - ExpandableListView.getPackedPositionType(0L),
                                (char) Drawable.resolveOpacity(0, 0)))
                                .getMethod("setPopupCallback", java.lang.String.class, boolean.class)
                                .invoke(accountKey, args);
                        // Leaves the labeled block so the second invocation is skipped once the
                        // first has succeeded.
                        break invoked;
                    } catch (java.lang.Throwable e1) {
                        // Exceptions raised while unwrapping are stored in e and thrown below.
                        // Errors and other non-Exception throwables go straight out to the outer
                        // rethrow.
                        try {
                            java.lang.Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        } catch (java.lang.Exception e2) {
                            e = e2;
                        }
                    }
                    throw e;
                }
                AccountKey accountKey = accountData.accountKey;
                java.lang.String keyName = accountData.getValue(false);
                try {
                    java.lang.Object[] args = new java.lang.Object[2];
                    args[1] = enabled;
                    args[0] = keyName;
                    ((java.lang.Class) WebSettings.write(4 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            741 - AndroidCharacter.getMirror('0'),
                            (char) (TextUtils.indexOf("", '0', 0) + 1)))
                            .getMethod("setPopupCallback", java.lang.String.class, boolean.class)
                            .invoke(accountKey, args);
                } catch (java.lang.Throwable e) {
                    java.lang.Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            int i1 = stateCounter + 15;
            stateMirror = i1 % 128;
            if ((i1 % 2 != 0 ? 26 : 89) != 26) {
                return;
            }
            try {
                int length = ((java.lang.Object[]) null).length;
                return;
            } catch (java.lang.Throwable e) {
                throw e;
            }
        } catch (java.lang.Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string: shifts each char, rotates the result and optionally reverses it.
    private static void decodeString(boolean reverse, char[] encoded, int length, int offset, int rotation,
            java.lang.Object[] out) {
        java.lang.String decoded;
        // The loop index, current char and rotation live in shared static fields of
        // CharDecoderState, so the whole decode holds its lock. Without it, concurrent callers
        // would overwrite each other's index.
        synchronized (CharDecoderState.lock) {
            char[] chars = new char[length];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < length) {
                CharDecoderState.current = encoded[CharDecoderState.index];
                // Each output char is encoded + offset - charShift, kept to 16 bits by the char
                // narrowing. Example: 200 with offset 259 gives 459, and 459 - 182 = 277.
                chars[CharDecoderState.index] = (char) (CharDecoderState.current + offset);
                chars[CharDecoderState.index] -= charShift;
                CharDecoderState.index++;
            }
            // Rotates left by rotation places, moving the first rotation chars to the end. For
            // example, with length 5 and rotation 2, ABCDE becomes CDEAB. rotation must not exceed
            // length, or arraycopy throws IndexOutOfBoundsException.
            if (rotation > 0) {
                CharDecoderState.rotation = rotation;
                char[] copy = new char[length];
                // The copy is needed because both moves must read the order from before the
                // rotation.
                java.lang.System.arraycopy(chars, 0, copy, 0, length);
                java.lang.System.arraycopy(copy, 0, chars, length - CharDecoderState.rotation, CharDecoderState.rotation);
                java.lang.System.arraycopy(copy, CharDecoderState.rotation, chars, 0, length - CharDecoderState.rotation);
            }
            // Reversal runs after rotation, so with both steps CDEAB becomes BAEDC.
            if (reverse) {
                char[] reversed = new char[length];
                CharDecoderState.index = 0;
                while (CharDecoderState.index < length) {
                    reversed[CharDecoderState.index] = chars[length - CharDecoderState.index - 1];
                    CharDecoderState.index++;
                }
                chars = reversed;
            }
            decoded = new java.lang.String(chars);
        }
        // The result is returned through out[0] instead of a return value, so out needs at least
        // one slot.
        out[0] = decoded;
    }

    @Override
    public final int getRequestCode() {
        int i = stateMirror + 125;
        stateCounter = i % 128;
        int i2 = i % 2;
        int i3 = stateMirror + 15;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        // The counter updates above have no effect on the id returned.
        return R.id.fragment_settings_overview_insight;
    }

    @Override
    public final int getTitleResId() {
        int i = stateMirror + 25;
        stateCounter = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((java.lang.Object[]) null).length;
            } catch (java.lang.Throwable e) {
                throw e;
            }
        }
        int i2 = stateMirror + 89;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        // A fixed string resource id, which differs from the one onResume passes to
        // setToolbarTitle.
        return 2131888056;
    }

    @Override
    public final int getLayoutResId() {
        int i = stateCounter + 9;
        stateMirror = i % 128;
        int i2 = i % 2;
        int i3 = stateCounter + 53;
        stateMirror = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((java.lang.Object[]) null).length;
                return 2131558476;
            } catch (java.lang.Throwable e) {
                throw e;
            }
        }
        // Both return paths give the same layout resource id.
        return 2131558476;
    }

    /**
     * The cast to T is erased, so thrown is rethrown unchanged, checked or not, and callers need
     * no throws clause. The RuntimeException return type lets callers write throw rethrow(x), so
     * the compiler treats that path as ending.
     */
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown)
            throws T {
        throw (T) thrown;
    }
}
