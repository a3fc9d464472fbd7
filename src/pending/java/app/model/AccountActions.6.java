package app.model;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class AccountActions extends BottomNavActivity implements PinCodeDayLimitFragment.Callback, AccountNameFragment.Callback, CallbackFragment.Callback, ActivityCallbacks.Callback, MenuActivity.Callback, AccountTabsFragment.Callback, TermsFragment.Callback, AccountBalanceFragment.Callback, SettingsOverviewFragment2.Callback, SettingsFragment.Callback, LimitsFragment.Callback, AccountSettingsFragment.Callback, SettingsFragment3.Callback, SettingsOverviewFragment.Callback, AccountListAdapter3.Callback, MobilePaymentSettings.Callback, BaseTabFragment.Callback, TransactionListFragment4.Callback, Psd2AccountFragment.Callback, BankListFragment.Callback, Psd2PermissionFragment.Callback, AccountDialog.Callback, SecretWriteTask.Callback, SetUserLimitDialog.Callback, DataWriteTask.Callback, KeyRegistrationTask.Callback, KeyGenerationTask.Callback, SignatureVerifyTask.Callback, FingerprintRegistrationDialog.Callback, FingerprintSettingsFragment.Callback, SafeScreen.Callback, SupportSettingsFragment.Callback, ListScreen.Callback, SafeToSpendFragment2.Callback, AccountSettingsFragment2.Callback, OnboardingTransactionsFragment.Callback, SettingsTransactionsFragment.Callback {
    // Counters that drive the opaque branch checks throughout this class
    private static int opCounter = 1;
    private static int opSeed;
    private android.os.AsyncTask pendingTask;
    private java.lang.String currentTag;
    private android.content.BroadcastReceiver broadcastReceiver;
    private TransitionState transitionState;
    private int currentState;
    private AccountData accountData;

    private void handleTabReselected() {
        int i = opSeed + 119;
        opCounter = i % 128;
        int i1 = i % 2;
        BaseFragment fragmentById = getFragmentStack().findFragmentById(getContainerId());
        // Only MobilePaymentSettings is told about the reselect. updateTabState runs whichever
        // fragment is in the container.
        if (fragmentById instanceof MobilePaymentSettings) {
            int i2 = opCounter + 11;
            opSeed = i2 % 128;
            int i3 = i2 % 2;
            ((MobilePaymentSettings) fragmentById).onTabReselected();
        }
        updateTabState();
        int i4 = opCounter + 95;
        opSeed = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 25 / 0;
        }
    }

    private void clearFragments() {
        int i = opSeed + 115;
        opCounter = i % 128;
        if (i % 2 == 0) {
            getFragmentStack().clear();
            ((AccountActions) null).baseHashCode();
        } else {
            getFragmentStack().clear();
        }
        int i1 = opSeed + 79;
        opCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 86 / 0;
        }
    }

    /**
     * Writes today's date, as a numeric string in Amsterdam time, to the settings store together
     * with the current account value, then calls onDateSaved.
     */
    private void saveCurrentDate() {
        AccountData accountData = this.accountData;
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), LocaleProvider.getLocale());
        instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        // The shift from DateHelper.timeOffsetMillis is applied before formatting. An offset of
        // 3,600,000 ms moves the instant by one hour, which can change the saved day near
        // midnight.
        instance.setTimeInMillis(instance.getTimeInMillis() + DateHelper.timeOffsetMillis);
        DateHelper.DateFormatType formatType = DateHelper.DateFormatType.NUMERIC;
        java.text.DateFormat format = new SimpleDateFormat(formatType.toString(), LocaleProvider.getLocale());
        // The formatter must use the same zone as the calendar, or the device's default zone would
        // pick the day. In winter, 00:30 on 2 January in Amsterdam is 23:30 on 1 January in UTC.
        format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        java.lang.String date = format.format(instance.getTime());
        SettingsStore store = accountData.store;
        java.lang.String value = accountData.read(false);
        try {
            // The stored value goes first and the formatted date second, matching the two String
            // parameters of the looked-up method.
            java.lang.Object[] args = new java.lang.Object[2];
            args[1] = date;
            args[0] = value;
            // The store's class is resolved at runtime and its setter is called reflectively
            ((java.lang.Class) ClassResolver.resolve((android.view.ViewConfiguration.getPressedStateDuration() >> 16) + 4, 693 - android.view.View.resolveSize(0, 0), (char) (android.view.ViewConfiguration.getFadingEdgeLength() >> 16)))
                    .getMethod("ComponentActivity$2", java.lang.String.class, java.lang.String.class).invoke(store, args);
        } catch (java.lang.Throwable e) {
            // Method.invoke wraps anything thrown by the setter in an InvocationTargetException,
            // so its cause is passed to sneakyThrow to surface the setter's own exception. Lookup
            // or access failures have no cause and are passed on as they are.
            java.lang.Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
        // This runs only when the reflective call returned normally, because every failure above
        // leaves the method by throwing.
        onDateSaved();
        int i = opCounter + 91;
        opSeed = i % 128;
        int i1 = i % 2;
    }

    /**
     * An overlay fragment takes precedence over the main container. When the overlay hosts its own
     * stack, the fragment in that stack's fragmentContainer is returned instead, and that result
     * can be null.
     */
    @Override
    public final BaseFragment getCurrentFragment() {
        BaseFragment fragment = getOverlayFragment();
        if (fragment == null) {
            int i = opCounter + 87;
            opSeed = i % 128;
            if (i % 2 != 0) {
                fragment = getContainerFragment();
                int i1 = 25 / 0;
            } else {
                fragment = getContainerFragment();
            }
        } else if (fragment instanceof FragmentHost) {
            int i = opSeed + 3;
            opCounter = i % 128;
            int i1 = i % 2;
            fragment = ((FragmentHost) fragment).getChildFragmentStack().findFragmentById(nl.snsbank.snsbankieren.R.id.fragmentContainer);
        }
        int i = opSeed + 29;
        opCounter = i % 128;
        int i1 = i % 2;
        return fragment;
    }

    /**
     * Returns whatever sits in the main container, which is null when the stack has nothing there.
     */
    private BaseFragment getContainerFragment() {
        int i = opSeed + 89;
        opCounter = i % 128;
        BaseFragment fragment;
        if (i % 2 != 0) {
            fragment = getFragmentStack().findFragmentById(getContainerId());
        } else {
            fragment = getFragmentStack().findFragmentById(getContainerId());
            int i1 = 49 / 0;
        }
        return fragment;
    }

    @Override
    public final void showSettings() {
        int i = opCounter + 53;
        opSeed = i % 128;
        if (i % 2 != 0) {
            showFragment(SettingsFragment.newInstance());
            ((AccountActions) null).baseHashCode();
        } else {
            showFragment(SettingsFragment.newInstance());
        }
        int i1 = opCounter + 97;
        opSeed = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public final void showMobilePaymentSettings() {
        int i = opCounter + 81;
        opSeed = i % 128;
        if (i % 2 == 0) {
            showFragment(MobilePaymentSettings.newInstance());
        } else {
            showFragment(MobilePaymentSettings.newInstance());
            ((AccountActions) null).baseHashCode();
        }
        int i1 = opSeed + 59;
        opCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public final void showAccountSettings() {
        int i = opSeed + 67;
        opCounter = i % 128;
        int i1 = i % 2;
        showFragment(AccountSettingsFragment.newInstance());
        int i2 = opCounter + 113;
        opSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void showDebitCardsSettings() {
        int i = opCounter + 105;
        opSeed = i % 128;
        if (i % 2 != 0) {
            showFragment(DebitCardsSettingsFragment.newInstance());
            int i1 = 2 / 0;
        } else {
            showFragment(DebitCardsSettingsFragment.newInstance());
        }
    }

    @Override
    public final void showChangePinIntro() {
        int i = opSeed + 119;
        opCounter = i % 128;
        int i1 = i % 2;
        showFragment(ChangePinIntroFragment.newInstance());
        int i2 = opSeed + 79;
        opCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 42 / 0;
        }
    }

    @Override
    public final void showOverviewSettings() {
        int i = opCounter + 17;
        opSeed = i % 128;
        int i1 = i % 2;
        showFragment(OverviewSettingsFragment.newInstance());
        int i2 = opSeed + 55;
        opCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void showMessageCenter() {
        AccountData accountData = this.accountData;
        // z is true when the account is not enabled or is blocked.
        boolean z = !(accountData.enabled && !accountData.blocked);
        boolean z2 = this.transitionState.isAvailable(ItemStatus.BERICHTENCENTRUM);
        if (z) {
            int i = opSeed + 125;
            opCounter = i % 128;
            if (i % 2 != 0) {
                if (z2) {
                    showFragment(SettingsFragment3.newInstance());
                    return;
                }
            } else {
                ((AccountActions) null).baseHashCode();
                if (z2) {
                    showFragment(SettingsFragment3.newInstance());
                    return;
                }
            }
        }
        // With z set, this is reached only when the message-centre item is not available, so
        // blocked or disabled accounts get the fallback instead of the setup flow.
        if (z) {
            int i2 = opCounter + 111;
            opSeed = i2 % 128;
            int i3 = i2 % 2;
            showMessagesFallback();
            return;
        }
        showMessagesSetup();
    }

    @Override
    public final void showSettingsOverview() {
        int i = opCounter + 91;
        opSeed = i % 128;
        int i1 = i % 2;
        showFragment(SettingsOverviewFragment.newInstance());
        int i2 = opSeed + 21;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void showOverviewOptions() {
        int i = opCounter + 115;
        opSeed = i % 128;
        int i1 = i % 2;
        showFragment(OverviewSettingsFragment2.newInstance());
        int i2 = opCounter + 23;
        opSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void showUserLimits() {
        DecimalRecord currentLimit = this.accountData.currentLimit;
        int i1;
        if (currentLimit != null) {
            int i2 = opCounter + 3;
            opSeed = i2 % 128;
            i1 = i2 % 2 == 0 ? 1 : 0;
        } else {
            i1 = 0;
        }
        // Without a requested limit, and unless the current-limit check above set i1, the limit
        // overview opens instead of the tagged limits screen.
        if (i1 == 0 && this.accountData.requestedLimit == null) {
            showLimitOverview();
            return;
        }
        showTaggedFragment(LimitsFragment.newInstance(), "USER_LIMIT_SETTINGS_TAG");
        int i2 = opCounter + 87;
        opSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void showMobileLimits() {
        int i = opSeed + 75;
        opCounter = i % 128;
        int i1 = i % 2;
        int i3 = 0;
        if (i1 == 0) {
            DecimalRecord mobileLimit = this.accountData.mobileLimit;
            int i4 = 74 / 0;
            if (mobileLimit != null) {
                i3 = 1;
            }
        } else if (this.accountData.mobileLimit != null) {
            i3 = 1;
        }
        if (i3 == 0) {
            int i4 = opSeed + 25;
            opCounter = i4 % 128;
            int i5 = i4 % 2;
        }
        // A configured mobile limit opens SafeScreen; without one, the day-limit PIN screen opens.
        // Both use the same tag.
        if (i3 != 0) {
            showTaggedFragment(SafeScreen.newInstance(), "MOBILE_APP_SETTINGS_TAG");
            return;
        }
        showTaggedFragment(PinCodeDayLimitFragment.newInstance(), "MOBILE_APP_SETTINGS_TAG");
    }

    @Override
    public final void showSupportSettings() {
        int i = opSeed + 95;
        opCounter = i % 128;
        if (i % 2 != 0) {
            showTaggedFragment(SupportSettingsFragment.newInstance(), "MOBILE_APP_SETTINGS_TAG");
        } else {
            showTaggedFragment(SupportSettingsFragment.newInstance(), "MOBILE_APP_SETTINGS_TAG");
            int length = ((Object[]) null).length;
        }
        int i1 = opSeed + 19;
        opCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 15 / 0;
        }
    }

    @Override
    public final void showInfoDialog() {
        int i = opCounter + 19;
        opSeed = i % 128;
        if (i % 2 != 0) {
            DialogHelper.showDialog(this, getString(2131887708), getString(2131887730));
            getController().refresh();
            int i1 = 10 / 0;
        } else {
            DialogHelper.showDialog(this, getString(2131887708), getString(2131887730));
            // The controller refresh follows the call that shows the dialog instead of waiting for
            // the user's response.
            getController().refresh();
        }
        int i1 = opSeed + 5;
        opCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    private void openMobileAppSettings() {
        int i = opCounter + 97;
        opSeed = i % 128;
        int i1 = i % 2;
        // With the right content pane visible, the settings screen is added under the tag.
        // Otherwise the info screen is shown through showTaggedFragment.
        if (isContentRightVisible()) {
            int i2 = opSeed + 101;
            opCounter = i2 % 128;
            if (i2 % 2 != 0) {
                addFragment(MobileAppSettingsFragment.newInstance(), "MOBILE_APP_SETTINGS_TAG");
            } else {
                addFragment(MobileAppSettingsFragment.newInstance(), "MOBILE_APP_SETTINGS_TAG");
                int length = ((Object[]) null).length;
            }
            int i4 = opCounter + 105;
            opSeed = i4 % 128;
            if (i4 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        // Several settings screens share MOBILE_APP_SETTINGS_TAG, so a lookup by this tag finds
        // whichever of them was shown under it.
        showTaggedFragment(MobileAppInfoFragment.newInstance(), "MOBILE_APP_SETTINGS_TAG");
    }

    @Override
    public final void showAccountBalance() {
        int i = opCounter + 79;
        opSeed = i % 128;
        if (i % 2 == 0) {
            showTaggedFragment(AccountBalanceFragment.newInstance(), "MOBILE_APP_SETTINGS_TAG");
        } else {
            showTaggedFragment(AccountBalanceFragment.newInstance(), "MOBILE_APP_SETTINGS_TAG");
            ((AccountActions) null).baseHashCode();
        }
    }

    @Override
    public final void showManuals() {
        int i = opSeed + 113;
        opCounter = i % 128;
        if (i % 2 == 0) {
            showTaggedFragment(ManualsFragment.newInstance(), "MOBILE_APP_SETTINGS_TAG");
            int i3 = 41 / 0;
        } else {
            showTaggedFragment(ManualsFragment.newInstance(), "MOBILE_APP_SETTINGS_TAG");
        }
        int i3 = opSeed + 53;
        opCounter = i3 % 128;
        if (i3 % 2 == 0) {
            ((AccountActions) null).baseHashCode();
        }
    }

}
