package app.model;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.AndroidCharacter;

import java.math.BigDecimal;

/**
 * Activity that receives the callbacks of the fragments, dialogs and background tasks it
 * implements and turns each into a screen change, a dialog or a new task.
 */
public class AccountActions extends BottomNavActivity implements PinCodeDayLimitFragment.Callback, AccountNameFragment.Callback, CallbackFragment.Callback, ActivityCallbacks.Callback, MenuActivity.Callback, AccountTabsFragment.Callback, TermsFragment.Callback, AccountBalanceFragment.Callback, SettingsOverviewFragment2.Callback, SettingsFragment.Callback, LimitsFragment.Callback, AccountSettingsFragment.Callback, SettingsFragment3.Callback, SettingsOverviewFragment.Callback, AccountListAdapter3.Callback, MobilePaymentSettings.Callback, BaseTabFragment.Callback, TransactionListFragment4.Callback, Psd2AccountFragment.Callback, BankListFragment.Callback, Psd2PermissionFragment.Callback, AccountDialog.Callback, SecretWriteTask.Callback, SetUserLimitDialog.Callback, DataWriteTask.Callback, KeyRegistrationTask.Callback, KeyGenerationTask.Callback, SignatureVerifyTask.Callback, FingerprintRegistrationDialog.Callback, FingerprintSettingsFragment.Callback, SafeScreen.Callback, SupportSettingsFragment.Callback, ListScreen.Callback, SafeToSpendFragment2.Callback, AccountSettingsFragment2.Callback, OnboardingTransactionsFragment.Callback, ItemDetailFragment.Callback {
    // Step counters that steer the guarded branches below.
    private static int flowState = 1;
    /**
     * Both counters are static, so every instance shares them. Each update is (other counter + a
     * small constant) % 128 on non-negative values, so both stay in 0..127.
     */
    private static int flowCounter;
    private android.os.AsyncTask task;
    private java.lang.String padding;
    private ChatSettings account;
    private java.lang.String contentHeight;
    private AuthenticationFactory session;
    private UafRegistration stackedBackground;
    private BigDecimal shortcut;
    private java.lang.String contentView;
    private java.lang.String checked;
    private int checkable;
    private int splitBackground;
    private java.lang.String label = "";

    @Override
    public final void onItemRequested() {
        int i = flowCounter + 121;
        flowState = i % 128;
        // The first argument is 1 when i is even and 0 when it is odd. With flowCounter 0, i is
        // 121, which is odd, so openItem receives 0.
        openItem((i % 2 == 0 ? 30 : 34) != 30 ? 0 : 1, null, null);
        int i1 = flowCounter + 45;
        flowState = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public final void onSafeScreenRequested() {
        int i = flowState + 99;
        flowCounter = i % 128;
        int i1 = i % 2;
        // The same tag is used for the support and list screens, and clearBackStack works on this
        // tag.
        process(SafeScreen.newInstance(), "MOBILE_APP_SETTINGS_TAG");
        int i2 = flowCounter + 105;
        flowState = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public final void onSupportSettingsRequested() {
        int i = flowState + 93;
        flowCounter = i % 128;
        int i1 = i % 2;
        process(SupportSettingsFragment.newInstance(), "MOBILE_APP_SETTINGS_TAG");
        int i2 = flowState + 87;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onListScreenRequested() {
        int i = flowCounter + 125;
        flowState = i % 128;
        int i1 = i % 2;
        process(ListScreen.newInstance(), "MOBILE_APP_SETTINGS_TAG");
        int i2 = flowState + 87;
        flowCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 92 : 79) != 79) {
            ((AccountActions) null).baseHashCode();
        }
    }

    @Override
    public final void onAccountDataRequested(boolean isWorkspaceEmpty) {
        // A true flag runs the device check before showing anything; false goes straight to
        // loading the account data.
        if (isWorkspaceEmpty) {
            int i = flowState + 85;
            flowCounter = i % 128;
            int i1 = i % 2;
            checkPermissionsAndShow();
            int i2 = flowCounter + 117;
            flowState = i2 % 128;
            int i3 = i2 % 2;
        } else {
            loadAccountData();
        }
    }

    private void checkPermissionsAndShow() {
        int i = flowCounter + 21;
        flowState = i % 128;
        boolean passed;
        if (i % 2 != 0) {
            passed = DeviceCheck.isPassed(this);
        } else {
            passed = DeviceCheck.isPassed(this);
            int i1 = 24 / 0;
        }
        // Only a passed check shows the progress dialog and starts the app component. Otherwise a
        // dialog with proceed and cancel listeners is shown instead.
        if (passed) {
            int i2 = flowCounter + 93;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            DialogHelper.process(this, getString(2131887708), getString(2131887730));
            getAppComponent().start();
            int i4 = flowState + 79;
            flowCounter = i4 % 128;
            if (i4 % 2 != 0) {
                ((AccountActions) null).baseHashCode();
            }
        } else {
            DialogHelper.store(this, 2131887641, 2131887640, 2131887597, 2131887663, new ProceedClickListener(this), CancelClickListener.process, false);
            int i2 = flowState + 121;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    private void showFingerprintDialog() {
        // The current fragment must be a FingerprintSettingsFragment, or this cast throws
        // ClassCastException.
        FingerprintSettingsFragment fingerprintSettingsFragment = (FingerprintSettingsFragment) getCurrentFragment();
        // padding must already hold the key string; onKeyPairResult sets it just before calling
        // this method.
        FingerprintClickListener positiveListener = new FingerprintClickListener(fingerprintSettingsFragment, padding);
        ReflectiveClickListener2 negativeListener = new ReflectiveClickListener2(fingerprintSettingsFragment);
        DialogHelper.store((android.app.Activity) fingerprintSettingsFragment.setIcon(), 2131886936, 2131886935, 2131887726, 2131887663, positiveListener, negativeListener, false);
        int i = flowCounter + 105;
        flowState = i % 128;
        if ((i % 2 == 0 ? 23 : 68) != 68) {
            int i1 = 72 / 0;
        }
    }

    private void loadAccountData() {
        try {
            DialogHelper.process(this, getString(2131887708), getString(2131887730));
            android.os.Bundle bundle = new android.os.Bundle();
            java.util.ArrayList arrayList = new java.util.ArrayList<>();
            // account must be set before this runs, because it is dereferenced without a null
            // check.
            ChatSettings chatSettings = account;
            java.lang.String str = chatSettings.getValue(false);
            LocaleContextWrapper localeContextWrapper = chatSettings.localeWrapper;
            Object invoke;
            // The value is read through a method of a class that is resolved at runtime.
            try {
                Object[] objArr = {str};
                float minVolume = AudioTrack.getMinVolume();
                int classIndex = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4;
                int classOffset = 692 - ImageFormat.getBitsPerPixel(0);
                long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
                invoke = ((java.lang.Class) ClassLookup.find(classIndex, classOffset,
                        (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))))
                        .getMethod("AppCompatViewInflater", java.lang.String.class).invoke(localeContextWrapper, objArr);
            } catch (java.lang.Throwable e) {
                // Reflective calls wrap the callee's exception, so the cause is rethrown when
                // there is one and the caller sees the real error.
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The list always holds exactly one element, the result of the reflective call.
            arrayList.add(invoke);
            int indexOf = 28 - android.text.TextUtils.indexOf("", "");
            int mirror = 48 - AndroidCharacter.getMirror('0');
            char c = (char) (getApplicationInfo().targetSdkVersion + 43330);
            Object[] objArr2 = new Object[1];
            decode(indexOf, mirror, c, objArr2);
            // The bundle carries the one-element list under the key that decode writes into
            // objArr2[0].
            bundle.putStringArrayList(((java.lang.String) objArr2[0]).intern(), arrayList);
            getAppComponent().submit(bundle);
            int i = flowState + 91;
            flowCounter = i % 128;
            if (i % 2 != 0) {
                ((AccountActions) null).baseHashCode();
            }
        } catch (java.lang.Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onItemSelected(int i, int i2, java.lang.String str, java.lang.String str2) {
        int step = flowState + 29;
        flowCounter = step % 128;
        // The selected indices are kept in fields before the detail screen opens.
        this.checkable = i;
        this.splitBackground = i2;
        showScreen(ItemDetailFragment.newInstance(i, i2, str, str2));
        if ((step % 2 != 0 ? 47 : 3) != 3) {
            int length = ((Object[]) null).length;
        }
        int step2 = flowCounter + 63;
        flowState = step2 % 128;
        int i3 = step2 % 2;
    }

    @Override
    public final void onContentReceived(java.lang.String str) {
        int i = flowState + 97;
        flowCounter = i % 128;
        // The string is stored before branching, so a later onRenderRequested can render it
        // without receiving it again.
        this.contentHeight = str;
        if (i % 2 != 0) {
            boolean visibility = account.visibility;
            int length = ((Object[]) null).length;
        }
        // When account.visibility is false, the permission screen replaces the content and nothing
        // is rendered.
        if (!account.visibility) {
            reset(Psd2PermissionFragment.newInstance());
        } else {
            int i1 = flowCounter + 25;
            flowState = i1 % 128;
            int i2 = i1 % 2;
            renderContent();
        }
    }

    @Override
    public final void onRenderRequested() {
        int i = flowState + 69;
        flowCounter = i % 128;
        int i1 = i % 2;
        renderContent();
        int i2 = flowState + 53;
        flowCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            int i3 = 19 / 0;
        }
    }

    private void renderContent() {
        int i = flowCounter + 19;
        flowState = i % 128;
        int i1 = i % 2;
        // Renders whatever contentHeight last received, which is null if onContentReceived has not
        // run yet.
        showContent(contentHeight);
        int i2 = flowCounter + 3;
        flowState = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            int i3 = 68 / 0;
        }
    }

    @Override
    public final void onScreenReady(ActivityCallbacks.Screen screen) {
        int i = flowState + 85;
        flowCounter = i % 128;
        int i1 = i % 2;
        showScreen(screen);
        int i2 = flowState + 123;
        flowCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public final void onKeyPairResult(boolean z, java.lang.String str) {
        int i = flowCounter + 43;
        flowState = i % 128;
        int i1 = i % 2;
        if (z) {
            // padding is kept for showFingerprintDialog and for the registration dialog opened
            // from store.
            padding = str;
            stackedBackground.update(new KeyPairHelper(str));
            showFingerprintDialog();
            return;
        }
        // On failure, message 723 supplies the title (texts[0]) and body (texts[1]).
        java.lang.String[] texts = getAppComponent().getMessageProvider().getTitleAndMessage(723);
        DialogHelper.DialogBuilder builders = DialogHelper.create(this, texts[0], texts[1], false);
        android.app.AlertDialog.Builder builder = builders.builder;
        // When the platform builder is absent, the compat builder is used. Both paths add the same
        // positive button with a null listener, so clicking it just closes the dialog.
        if (builder == null) {
            builders.compatBuilder.RemoteActionCompatParcelizer(2131887726, null);
            int i2 = flowCounter + 125;
            flowState = i2 % 128;
            int i3 = i2 % 2;
        } else {
            int i2 = flowState + 111;
            flowCounter = i2 % 128;
            builder.setPositiveButton(2131887726, null);
            if (i2 % 2 != 0) {
                ((AccountActions) null).baseHashCode();
            }
        }
        DialogHelper.setCancelable(this, true);
        DialogHelper.show(this, builders);
    }

    @Override
    public final void onSignatureReady(java.security.Signature signature) {
        int i = flowState + 49;
        flowCounter = i % 128;
        int i1 = i % 2;
        // task keeps only the most recently started task.
        task = SignatureTasks.start(stackedBackground, account, signature, this);
        int i2 = flowCounter + 13;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    private void store(boolean z, boolean z2, UafRegistration uafRegistration) {
        // uafRegistration is read only when z is true, so it may be null otherwise.
        if (!z) {
            // Without a registration, message 737 is shown when z2 is true and 733 otherwise.
            if (z2) {
                int i = flowState + 15;
                flowCounter = i % 128;
                int i1 = i % 2;
                load(737);
                int i2 = flowCounter + 57;
                flowState = i2 % 128;
                int i3 = i2 % 2;
            } else {
                load(733);
            }
            return;
        }
        Invoice invoice = uafRegistration.getInvoice();
        showScreen(FingerprintRegistrationDialog.newInstance(padding, invoice));
    }

    private void load(int i) {
        int step = flowState + 103;
        flowCounter = step % 128;
        DialogHelper.DialogBuilder builders;
        android.app.AlertDialog.Builder builder;
        if (step % 2 != 0) {
            String[] texts = getAppComponent().getMessageProvider().getTitleAndMessage(i);
            builders = DialogHelper.create(this, texts[0], texts[0], true);
            builder = builders.builder;
        } else {
            String[] texts = getAppComponent().getMessageProvider().getTitleAndMessage(i);
            builders = DialogHelper.create(this, texts[0], texts[1], false);
            builder = builders.builder;
        }
        // Same builder fallback as in onKeyPairResult: either builder receives the positive button
        // before the dialog is shown as cancelable.
        if (builder == null) {
            builders.compatBuilder.RemoteActionCompatParcelizer(2131887726, null);
        } else {
            int step2 = flowCounter + 41;
            flowState = step2 % 128;
            builder.setPositiveButton(2131887726, null);
            if (step2 % 2 == 0) {
                ((AccountActions) null).baseHashCode();
            }
        }
        DialogHelper.setCancelable(this, true);
        DialogHelper.show(this, builders);
    }

    private void startTask() {
        // Starts key registration with no parameters and replaces any earlier task reference.
        task = new KeyRegistrationTask(session, account, this).execute(new Void[0]);
        int i = flowCounter + 35;
        flowState = i % 128;
        int i1 = i % 2;
    }

    private void notifyFragment() {
        int i = flowCounter + 81;
        flowState = i % 128;
        app.model.Comparable findFragmentById = setChecked().findFragmentById(getContainerId());
        if (i % 2 == 0) {
            boolean found = findFragmentById instanceof TransactionListFragment4;
            int length = ((Object[]) null).length;
        }
        // Only a TransactionListFragment4 is refreshed. Any other fragment, or an empty container,
        // which gives null and fails instanceof, is left alone.
        if (findFragmentById instanceof TransactionListFragment4) {
            ((TransactionListFragment4) findFragmentById).refresh();
            int i1 = flowCounter + 9;
            flowState = i1 % 128;
            int i2 = i1 % 2;
        }
    }

    private void resetFragment() {
        int i = flowCounter + 113;
        flowState = i % 128;
        if (i % 2 == 0) {
            boolean visible = isContentRightVisible();
            ((AccountActions) null).baseHashCode();
        }
        // When the right-hand content is visible, pending work is cancelled; otherwise
        // setChecked().Keep() is called.
        if (isContentRightVisible()) {
            cancelPending();
        } else {
            setChecked().Keep();
            int i1 = flowState + 87;
            flowCounter = i1 % 128;
            int i2 = i1 % 2;
        }
    }

    private void clearBackStack() {
        int i = flowCounter + 83;
        flowState = i % 128;
        int i1 = i % 2;
        // Pending work is cancelled before the tagged entries are removed.
        cancelPending();
        setChecked().RemoteActionCompatParcelizer("MOBILE_APP_SETTINGS_TAG", 1);
        int i2 = flowCounter + 95;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        int i3 = 83 / 0;
    }

    private void hideFragment() {
        if (isContentRightVisible()) {
            cancelPending();
            app.model.Comparable findFragmentById = setChecked().findFragmentById(getContainerId());
            // Only a PinCodeDayLimitFragment in the container is refreshed, and then the method
            // returns at once. A null lookup fails instanceof and falls through.
            if (findFragmentById instanceof PinCodeDayLimitFragment) {
                int i = flowState + 35;
                flowCounter = i % 128;
                int i1 = i % 2;
                ((PinCodeDayLimitFragment) findFragmentById).refresh();
                int i2 = flowCounter + 87;
                flowState = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
        } else {
            setChecked().Keep();
        }
        int i = flowState + 49;
        flowCounter = i % 128;
        int i1 = i % 2;
    }

}
