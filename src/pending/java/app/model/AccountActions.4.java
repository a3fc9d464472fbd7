package app.model;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;

import java.math.BigDecimal;

import nl.snsbank.snsbankieren.R;

/**
 * Screen-level host that implements many fragment, dialog and task callbacks. setAccount fills
 * accountType, accountName and accountValue, and syncAccountSettings later reads accountType back,
 * so these fields must be set before any sync runs.
 */
public class AccountActions extends AppBaseActivity implements PinCodeDayLimitFragment.Callback, AccountNameFragment.Listener, TransactionSyncListener.Observer, LoginActivityContract.Listener,
        MenuActivity.Handler, AccountTabsFragment.Observer, TermsFragment.Delegate, AccountBalanceFragment.Listener, SettingsOverviewFragment2.Observer, SettingsFragment.Observer,
        LimitsFragment.Handler, AccountSettingsFragment.Observer, SettingsFragment3.Handler, SettingsOverviewFragment.Observer, AccountListAdapter3.Callback, MobilePaymentSettings.Handler,
        BaseTabFragment.Callback, TransactionListFragment4.Listener, Psd2AccountFragment.Delegate, BankListFragment.Handler, Psd2PermissionFragment.Listener, AccountDialog.Handler,
        SecretWriteTask.Callback, SetUserLimitDialog.Handler, DataWriteTask.Delegate, KeyRegistrationTask.Listener, KeyGenerationTask.Callback, SignatureVerifyTask.Handler,
        FingerprintRegistrationDialog.Callback, FingerprintSettingsFragment.Callback, SafeScreen.Observer, SupportSettingsFragment.Observer, ListScreen.Listener, SafeToSpendFragment2.Handler,
        AccountSettingsFragment2.Handler, OnboardingTransactionsFragment.Observer, ServiceListener.Observer {
    private static char[] keyChars;
    private static int sequence = 1;
    private static int callCounter;
    private int accountType;
    private String accountName;
    private String accountValue;
    private AccountData accountData;

    /**
     * Packs one transaction's fields into a Bundle and hands it to the presenter's onWrite. Each
     * key comes from write(int, int, char, Object[]) through a one-element output array. The two
     * BigDecimal amounts are added only when they are non-null. The strings s and s1 are added
     * even when null.
     */
    @Override
    public final void write(TransactionType type, int i, String s, TransactionState state, BigDecimal decimal,
            BigDecimal decimal1, String s1) {
        try {
            android.os.Bundle bundle = new android.os.Bundle();
            // Bundle keys are decoded at runtime into os[0].
            int i1 = getResources().getString(2131886209).substring(2, 55).codePointAt(0) - 1;
            int i2 = android.view.MotionEvent.axisFromString("") + 1301;
            char c = (char) (getApplicationInfo().targetSdkVersion - 33);
            Object[] os = new Object[1];
            write(i1, i2, c, os);
            // Interning gives each decoded key a single shared String instance. This is not needed
            // for Bundle lookups, which compare keys by equals.
            String s2 = ((String) os[0]).intern();
            int i3 = callCounter + 87;
            sequence = i3 % 128;
            int i4 = i3 % 2;
            String s3;
            try {
                // Reads the enum constant's name through Method.invoke. A null type makes invoke
                // throw, because name() is an instance method.
                s3 = (String) TransactionType.class.getMethod("name", null).invoke(type, null);
            } catch (Throwable e) {
                // Method.invoke wraps anything the invoked method throws in an
                // InvocationTargetException. Rethrowing the cause surfaces the original exception.
                // Reflection errors carry no cause, so they are rethrown as they are.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            bundle.putString(s2, s3);
            long zoomControlsTimeout = android.view.ViewConfiguration.getZoomControlsTimeout();
            int i5 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 31;
            int i6 = getApplicationInfo().targetSdkVersion + 1298;
            char c1 = (char) (android.text.TextUtils.lastIndexOf("", '0') + 1);
            Object[] os1 = new Object[1];
            write(i5, i6, c1, os1);
            bundle.putInt(((String) os1[0]).intern(), i);
            int i7 = android.widget.ExpandableListView.getPackedPositionChild(0L) + 34;
            int i8 = getPackageName().codePointAt(7) + 1266;
            char c2 = (char) (getResources().getString(2131886805).substring(28, 29).codePointAt(0) - 100);
            Object[] os2 = new Object[1];
            write(i7, i8, c2, os2);
            bundle.putString(((String) os2[0]).intern(), s);
            int i9 = getResources().getString(2131887330).substring(29, 74).codePointAt(29) - 58;
            int i10 = getResources().getString(2131886303).substring(0, 23).length() + 1373;
            char c3 = (char) (getResources().getString(2131887637).substring(0, 5).length() - 5);
            Object[] os3 = new Object[1];
            write(i9, i10, c3, os3);
            String s4 = ((String) os3[0]).intern();
            int i11 = sequence + 25;
            callCounter = i11 % 128;
            int i12 = i11 % 2;
            String s5;
            try {
                s5 = (String) TransactionState.class.getMethod("name", null).invoke(state, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            bundle.putString(s4, s5);
            int i13 = 25 - (android.view.KeyEvent.getMaxKeyCode() >> 16);
            int i14 = android.text.TextUtils.indexOf("", '0', 0, 0) + 1436;
            char c4 = (char) (getApplicationInfo().targetSdkVersion + 40227);
            Object[] os4 = new Object[1];
            write(i13, i14, c4, os4);
            String s6 = ((String) os4[0]).intern();
            // An absent amount leaves its key out of the Bundle entirely rather than storing a
            // null. Readers must treat a missing key as "no amount".
            if ((decimal != null ? 1 : 0) == 1) {
                int i15 = callCounter + 123;
                sequence = i15 % 128;
                int i16 = i15 % 2;
                // BigDecimal.toString may use exponent notation, for example 1E+3. Whoever parses
                // the value back should use new BigDecimal(String), which accepts that form.
                bundle.putString(s6, decimal.toString());
            }
            int i15 = getPackageName().length() + 3;
            int i16 = getResources().getString(2131886186).substring(2, 18).codePointAt(8) + 1359;
            char c5 = (char) (getResources().getString(2131886177).substring(0, 57).length() - 57);
            Object[] os5 = new Object[1];
            write(i15, i16, c5, os5);
            String s7 = ((String) os5[0]).intern();
            if ((decimal1 != null ? 5 : 20) == 5) {
                bundle.putString(s7, decimal1.toString());
                int i17 = sequence + 27;
                callCounter = i17 % 128;
                int i18 = i17 % 2;
            }
            long packedPositionForChild = android.widget.ExpandableListView.getPackedPositionForChild(0, 0);
            int i17 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 30;
            int i18 = getPackageName().codePointAt(8) - 82;
            char c6 = (char) (getPackageName().length() - 23);
            Object[] os6 = new Object[1];
            write(i17, i18, c6, os6);
            bundle.putString(((String) os6[0]).intern(), s1);
            // The presenter is handed the Bundle only after every key is filled. A failure in any
            // step skips the callback, and the failure reaches the outer catch.
            getPresenter().onWrite(bundle);
        } catch (Throwable thrown) {
            // Any Throwable, including checked ones from reflection, is passed through rethrow.
            // The method therefore declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Same layout as write, with a leading string s and a trailing string s2, and delivered to
     * onRead instead of onWrite. As before, the amounts are added only when non-null and the
     * strings always.
     */
    @Override
    public final void read(String s, TransactionType type, int i, String s1, TransactionState state, BigDecimal decimal,
            BigDecimal decimal1, String s2) {
        try {
            android.os.Bundle bundle = new android.os.Bundle();
            int i1 = android.view.Gravity.getAbsoluteGravity(0, 0) + 29;
            int i2 = getResources().getString(2131886883).substring(0, 37).length() + 20;
            char c = (char) (getApplicationInfo().targetSdkVersion - 33);
            Object[] os = new Object[1];
            write(i1, i2, c, os);
            bundle.putString(((String) os[0]).intern(), s);
            int i3 = 30 - android.text.TextUtils.indexOf("", '0');
            int i4 = (android.view.ViewConfiguration.getScrollBarSize() >> 8) + 1300;
            char c1 = (char) (getResources().getString(2131886780).substring(35, 68).length() - 33);
            Object[] os1 = new Object[1];
            write(i3, i4, c1, os1);
            String s3 = ((String) os1[0]).intern();
            int i5 = sequence + 77;
            callCounter = i5 % 128;
            int i6 = i5 % 2;
            String s4;
            try {
                s4 = (String) TransactionType.class.getMethod("name", null).invoke(type, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            bundle.putString(s3, s4);
            int i7 = Color.argb(0, 0, 0, 0) + 32;
            int i8 = getResources().getString(2131887334).substring(31, 87).length() + 1275;
            char c2 = (char) (getPackageName().length() - 23);
            Object[] os2 = new Object[1];
            write(i7, i8, c2, os2);
            bundle.putInt(((String) os2[0]).intern(), i);
            int length = getResources().getString(2131886268).substring(13, 46).length();
            int i9 = android.view.View.getDefaultSize(0, 0) + 1363;
            char c3 = (char) (getResources().getString(2131886719).substring(2, 66).length() - 64);
            Object[] os3 = new Object[1];
            write(length, i9, c3, os3);
            bundle.putString(((String) os3[0]).intern(), s1);
            int i10 = getApplicationInfo().targetSdkVersion + 6;
            int i11 = 1396 - Color.blue(0);
            float minVolume = AudioTrack.getMinVolume();
            char c4 = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] os4 = new Object[1];
            write(i10, i11, c4, os4);
            String s5 = ((String) os4[0]).intern();
            int i12 = sequence + 41;
            callCounter = i12 % 128;
            int i13 = i12 % 2;
            int i14 = callCounter + 85;
            sequence = i14 % 128;
            int i15 = i14 % 2;
            String s6;
            try {
                s6 = (String) TransactionState.class.getMethod("name", null).invoke(state, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            bundle.putString(s5, s6);
            String string = getResources().getString(2131886824);
            int i16 = 15;
            int i17 = string.substring(15, 25).codePointAt(7) - 76;
            int i18 = getPackageName().length() + 1412;
            char c5 = (char) (getResources().getString(R.string.AC06_ideal_channelswitch)
                    .substring(50, 51).length() + 40259);
            Object[] os5 = new Object[1];
            write(i17, i18, c5, os5);
            String s7 = ((String) os5[0]).intern();
            if (decimal != null) {
                int i19 = sequence + 107;
                callCounter = i19 % 128;
                if ((i19 % 2 != 0 ? 0 : 1) != 0) {
                    bundle.putString(s7, decimal.toString());
                } else {
                    bundle.putString(s7, decimal.toString());
                    try {
                        ((AccountActions) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
            int i19 = 27 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            int i20 = getPackageName().codePointAt(5) + 1345;
            char c6 = (char) (getApplicationInfo().targetSdkVersion - 33);
            Object[] os6 = new Object[1];
            write(i19, i20, c6, os6);
            String s8 = ((String) os6[0]).intern();
            // i16 is 15, so this test is true exactly when decimal1 is non-null. A null amount is
            // omitted, as in write.
            if ((decimal1 == null ? 12 : i16) != 12) {
                bundle.putString(s8, decimal1.toString());
            }
            int i21 = getResources().getString(2131886292).substring(35, 36).length() + 28;
            int i22 = (android.view.ViewConfiguration.getScrollBarSize() >> 8) + 28;
            char c7 = (char) (getApplicationInfo().targetSdkVersion - 33);
            Object[] os7 = new Object[1];
            write(i21, i22, c7, os7);
            bundle.putString(((String) os7[0]).intern(), s2);
            getPresenter().onRead(bundle);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Notifies the presenter first and then deletes through the ContentResolver. No selection or
     * arguments are passed, so the delete covers every row the entry URI built from s matches.
     */
    @Override
    public final void removeEntry(String s) {
        android.os.Bundle bundle = new android.os.Bundle();
        int i = getPackageName().length() + 6;
        float scrollFriction = android.view.ViewConfiguration.getScrollFriction();
        char c = (char) (getResources().getString(2131886292).substring(35, 36).length() - 1);
        Object[] os = new Object[1];
        write(i, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 56, c, os);
        bundle.putString(((String) os[0]).intern(), s);
        getPresenter().onRemove(bundle);
        // The presenter has already been told about the removal before this delete runs. If the
        // delete throws, the presenter has still seen onRemove.
        getContentResolver().delete(ProviderContracts.Entries.write(s), null, null);
        int i1 = callCounter + 63;
        sequence = i1 % 128;
        if ((i1 % 2 != 0 ? 0 : 1) != 0) {
            try {
                int i2 = 18 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Records the chosen account, then branches on accountType. When it is 0, the presenter is
     * sent a value looked up from the store. When it is non-zero and listed in
     * accountData.accountTypes, the store is queried and the settings are synced. Any other
     * non-zero type opens AccountDialog for that type instead. accountData must be non-null.
     */
    @Override
    public final void setAccount(int accountType, String accountName, String accountValue) {
        try {
            // The fields are assigned before any branch runs, because syncAccountSettings reads
            // this.accountType.
            this.accountType = accountType;
            this.accountName = accountName;
            this.accountValue = accountValue;
            int i = 0;
            if (accountType != 0) {
                java.util.List<Integer> accountTypes = this.accountData.accountTypes;
                int i1;
                // A null accountTypes list counts the same as a list that lacks this type, which
                // leads to the dialog path.
                if (accountTypes != null) {
                    int i2 = sequence + 9;
                    callCounter = i2 % 128;
                    int i3 = i2 % 2;
                    // List.contains compares with equals, so a boxed Integer with the same value
                    // matches.
                    if ((accountTypes.contains(Integer.valueOf(accountType)) ? 0 : 1) == 0) {
                        i1 = 1;
                    } else {
                        i1 = 0;
                    }
                } else {
                    i1 = 0;
                }
                Exception e;
                if (i1 != 0) {
                    int i2 = callCounter + 77;
                    sequence = i2 % 128;
                    // Both arms below perform the same check. Each calls ImmLeaksCleaner on the
                    // store with the key from accountData.read(false). Each calls update(0, null)
                    // only when the returned int is non-zero.
                    query: {
                        if (i2 % 2 == 0) {
                            try {
                                AccountData accountData = this.accountData;
                                AccountStore store = accountData.store;
                                String s = accountData.read(false);
                                int intValue;
                                try {
                                    // Store methods are resolved reflectively.
                                    Object[] os = {s};
                                    intValue = (Integer) ((Class) ClassResolver.write(3
                                            - android.text.TextUtils.lastIndexOf("", '0'),
                                            android.widget.ExpandableListView.getPackedPositionType(0L) + 693,
                                            (char) (-1 - ImageFormat.getBitsPerPixel(0))))
                                            .getMethod("ImmLeaksCleaner", String.class).invoke(store, os);
                                } catch (Throwable e1) {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                }
                                // Zero from the store skips the presenter update, but the sync
                                // further down still runs.
                                if (intValue == 0) {
                                    break query;
                                }
                            } catch (Exception e1) {
                                e = e1;
                                throw e;
                            }
                            getPresenter().update(0, null);
                        } else {
                            AccountData accountData = this.accountData;
                            AccountStore store = accountData.store;
                            String s = accountData.read(false);
                            int i3;
                            try {
                                Object[] os = {s};
                                int i4 = (android.view.ViewConfiguration.getTouchSlop() >> 8) + 4;
                                long uptimeMillis = android.os.SystemClock.uptimeMillis();
                                i3 = ((Integer) ((Class) ClassResolver.write(i4,
                                        694 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (char) android.view.View.getDefaultSize(0, 0)))
                                        .getMethod("ImmLeaksCleaner", String.class).invoke(store, os)).intValue()
                                        != 0 ? 0 : 1;
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            if (i3 != 1) {
                                getPresenter().update(0, null);
                            }
                        }
                    }
                    // The sync runs for every listed type, whether or not the presenter was
                    // updated above.
                    syncAccountSettings();
                    return;
                }
                try {
                    // The dialog is keyed by the rejected accountType. The method returns without
                    // syncing, so the store is left untouched.
                    dispatch(AccountDialog.write(accountType));
                    return;
                } catch (Exception e1) {
                    e = e1;
                }
                throw e;
            }
            // For accountType 0, nothing is synced. The presenter only receives the int returned
            // by the store for the current key.
            AccountPresenter presenter = getPresenter();
            AccountData accountData = this.accountData;
            AccountStore store = accountData.store;
            String s = accountData.read(false);
            int intValue;
            try {
                Object[] os = {s};
                int i1 = 4 - android.widget.ExpandableListView.getPackedPositionType(0L);
                long globalActionKeyTimeout = android.view.ViewConfiguration.getGlobalActionKeyTimeout();
                float maxVolume = AudioTrack.getMaxVolume();
                intValue = (Integer) ((Class) ClassResolver.write(i1,
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 692,
                        (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))))
                        .getMethod("ImmLeaksCleaner", String.class).invoke(store, os);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            presenter.write(intValue);
            int i1 = callCounter + 89;
            sequence = i1 % 128;
            if ((i1 % 2 != 0 ? 1 : i) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Re-applies the stored account settings using the accountType last given to setAccount.
     * Before any setAccount call, that value is the field default of 0.
     */
    @Override
    public final void refreshAccount() {
        int i = callCounter + 63;
        sequence = i % 128;
        int i1 = i % 2;
        syncAccountSettings();
        int i2 = callCounter + 7;
        sequence = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Pushes settings to the store in a fixed order: Keep(key, false), then
     * AppCompatViewInflater(key, false), then IconCompatParcelizer(key, accountType). A failure in
     * one call stops the later ones. The key is re-read from accountData.read(false) before each
     * call.
     */
    private void syncAccountSettings() {
        try {
            int i = callCounter + 29;
            sequence = i % 128;
            int i1 = i % 2;
            AccountData accountData = this.accountData;
            AccountStore store = accountData.store;
            String s = accountData.read(false);
            try {
                Object[] os = new Object[2];
                // The argument array is ordered by parameter position: index 0 is the String key
                // and index 1 is the boolean. The order must match the getMethod parameter types,
                // or invoke throws IllegalArgumentException.
                os[1] = false;
                os[0] = s;
                ((Class) ClassResolver.write(3 - android.text.TextUtils.lastIndexOf("", '0'),
                        (android.view.ViewConfiguration.getScrollBarFadeDuration() >> 16) + 693,
                        (char) android.text.TextUtils.getOffsetBefore("", 0)))
                        .getMethod("Keep", String.class, boolean.class).invoke(store, os);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            AccountData accountData1 = this.accountData;
            AccountStore store1 = accountData1.store;
            String s1 = accountData1.read(false);
            try {
                Object[] os = new Object[2];
                os[1] = false;
                os[0] = s1;
                ((Class) ClassResolver.write(4 - android.widget.ExpandableListView.getPackedPositionType(0L),
                        android.text.TextUtils.getOffsetAfter("", 0) + 693, (char) (android.os.Process.myTid() >> 22)))
                        .getMethod("AppCompatViewInflater", String.class, boolean.class).invoke(store1, os);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            AccountData accountData2 = this.accountData;
            int accountType = this.accountType;
            AccountStore store2 = accountData2.store;
            String s2 = accountData2.read(false);
            try {
                Object[] os = new Object[2];
                // The int is autoboxed into the Object array. Method.invoke unboxes it back to
                // match the int.class parameter.
                os[1] = accountType;
                os[0] = s2;
                float complexToFloat = android.util.TypedValue.complexToFloat(0);
                ((Class) ClassResolver.write((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4,
                        693 - android.text.TextUtils.indexOf("", "", 0, 0),
                        (char) android.graphics.drawable.Drawable.resolveOpacity(0, 0)))
                        .getMethod("IconCompatParcelizer", String.class, int.class).invoke(store2, os);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int i2 = sequence + 59;
            callCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 38 : 19) != 38) {
                return;
            }
            try {
                int i3 = 6 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
