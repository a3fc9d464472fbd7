package app.model;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Activity that takes the callbacks of its screens, dialogs and tasks, and drives PIN change,
 * authenticator registration and key registration.
 */
public class AccountActions extends AppBaseActivity implements PinScreen.Callback, ConfirmScreen.Callback, TransactionSyncListener.Callback, LoginActivityContract.Callback,
        MenuActivity.Callback, AccountTabsFragment.Callback, TermsFragment.Callback, AccountBalanceFragment.Callback, SettingsOverviewFragment2.Callback, SettingsFragment.Callback,
        LimitsFragment.Callback, AccountSettingsFragment.Callback, SettingsFragment3.Callback, SettingsOverviewFragment.Callback, AccountListAdapter3.Callback, MobilePaymentSettings.Callback,
        BaseTabFragment.Callback, TransactionListFragment4.Callback, Psd2AccountFragment.Callback, BankListFragment.Callback, Psd2PermissionFragment.Callback, AccountDialog.Callback,
        SecretWriteTask.Callback, SetUserLimitDialog.Callback, DataWriteTask.Callback, KeyRegistrationTask.Callback, KeyGenerationTask.Callback, SignatureVerifyTask.Callback,
        FingerprintRegistrationDialog.Callback, FingerprintSettingsFragment.Callback, SafeScreen.Callback, SupportSettingsFragment.Callback, ListScreen.Callback, SafeToSpendFragment2.Callback,
        AccountSettingsFragment2.Callback, OnboardingTransactionsFragment.Callback, EntryScreen.Callback {
    private static final String CHOOSE_NEW_PINCODE_TAG = "CHOOSE_NEW_PINCODE_TAG";
    private static int branchCounter = 1;
    private static int branchState;
    private AccountData account;
    private long balance;
    private char[] pin;

    private BigDecimal amount;

    private AuthenticatorType registration;
    private MultiSafespotProtocol session;
    private AsyncTask task;
    private String pendingName;
    private String pendingMessage;
    private String pendingValue;
    private int pendingRequest;
    private int entryCount;

    @Override
    public final void onAmountConfirmed(BigDecimal amount) {
        Ledger mainAccountLedger = this.account.mainAccountLedger;
        // With no main ledger the balance sent to the presenter is 0.
        this.balance = mainAccountLedger != null ? mainAccountLedger.balance : 0L;
        this.amount = amount;
        // The progress dialog stays open until a result callback hides it.
        DialogHelper.showProgress(this, getString(2131887708), getString(2131887730));
        presenter().submitAmount(this.balance, this.amount);
    }

    @Override
    public final void onReloadRequested() {
        presenter().reload();
    }

    // Routes the entered PIN by the PIN step that is currently shown.
    @Override
    public void write(char[] pinCode) {
        // Any other fragment ignores the entered PIN. On a PinCodeFragment, a null firstPin means
        // this is the first entry of the new PIN, so it is handed on for confirmation. Otherwise
        // both entries exist and the change task starts.
        Comparable fragment = currentFragment();
        if (fragment instanceof ChangePinFragment) {
            startChooseNewPin(pinCode);
        } else if (fragment instanceof PinCodeFragment) {
            if (((PinCodeFragment) fragment).firstPin == null) {
                confirmNewPin(pinCode);
            } else {
                read(pinCode);
            }
        }
    }

    private void startChooseNewPin(char[] pinCode) {
        // This PIN is kept for onAuthenticationResult, which passes it to the session
        // DataWriteTask.
        this.pin = pinCode;
        if (isDialogMode()) {
            ((ChangePinIntroFragment) currentDialog()).showStep("CHOOSE_NEW_PINCODE_TAG");
        } else {
            // The tag lets closeChooseNewPin pop back to this step later.
            write(PinCodeFragment.newInstance(), "CHOOSE_NEW_PINCODE_TAG");
        }
    }

    private void confirmNewPin(char[] pinCode) {
        if (isDialogMode()) {
            ((ChangePinIntroFragment) currentDialog()).confirmPin(pinCode);
        } else {
            replaceFragment(PinCodeFragment.newInstance(pinCode));
        }
    }

    private void read(char[] writePassword) {
        AsyncTask asyncTask;
        DialogHelper.showProgress(this, getString(2131887708), getString(2131887730));
        asyncTask = PinChangeTask.read(this, this.account, writePassword, false, false, this);
        this.task = asyncTask;
    }

    @Override
    public final void read(boolean z, String promoCode, char[] writePassword) {
        KeyHolder keyHolder;
        // When the flag is false, message 722 is shown and the progress dialog is hidden. No
        // registration takes place.
        if (!z) {
            String[] respVal = presenter().messages().forCode(722);
            DialogHelper.DialogBuilder dialogWithAction = DialogHelper.createDialog(this, respVal[0], respVal[1], false);
            if (dialogWithAction.builder != null) {
                dialogWithAction.builder.setPositiveButton(2131887726, null);
            } else {
                dialogWithAction.compatBuilder.setPositiveButton(2131887726, null);
            }
            DialogHelper.hideProgress(this, true);
            DialogHelper.show(this, dialogWithAction);
            return;
        }
        this.pendingName = promoCode;
        // Key holders differ by API level: CipherKeyHolder on API 23 and up, SecureKeyStore below.
        // pendingName keeps the name for submitSessionKey.
        if (Build.VERSION.SDK_INT >= 23) {
            keyHolder = new CipherKeyHolder(promoCode);
        } else {
            keyHolder = new SecureKeyStore(this, promoCode);
        }
        this.registration.read(keyHolder);
        this.task = new DataWriteTask<>(this.registration, this.account, this).execute(new Object[]{writePassword});
    }

    @Override
    public final void read(boolean cancelled, TransactionEvent currentTask) {
        // When the flag is false, message 732 is shown and neither result is submitted.
        if (!cancelled) {
            String[] sc = presenter().messages().forCode(732);
            DialogHelper.DialogBuilder h = DialogHelper.createDialog(this, sc[0], sc[1], false);
            if (h.builder == null) {
                h.compatBuilder.setPositiveButton(2131887726, null);
            } else {
                h.builder.setPositiveButton(2131887726, null);
            }
            DialogHelper.hideProgress(this, true);
            DialogHelper.show(this, h);
            return;
        }
        // An AuthenticatorType task sends the registration result. Any other task sends the
        // session key.
        if (currentTask instanceof AuthenticatorType) {
            submitRegistration();
        } else {
            submitSessionKey();
        }
    }

    @Override
    public final void onAuthenticationResult(boolean z) {
        MultiSafespotProtocol multiSafespotProtocol;
        if (z) {
            // Success writes the stored PIN through the session. Failure shows message 731.
            char[] pin = this.pin;
            multiSafespotProtocol = this.session;
            this.task = new DataWriteTask<>(multiSafespotProtocol, this.account, this).execute(new Object[]{pin});
            return;
        }
        String[] respVal = presenter().messages().forCode(731);
        DialogHelper.DialogBuilder dialogWithAction = DialogHelper.createDialog(this, respVal[0], respVal[1], false);
        if (dialogWithAction.builder == null) {
            dialogWithAction.compatBuilder.setPositiveButton(2131887726, null);
        } else {
            dialogWithAction.builder.setPositiveButton(2131887726, null);
        }
        DialogHelper.hideProgress(this, true);
        DialogHelper.show(this, dialogWithAction);
    }

    private void submitRegistration() {
        presenter().registerAuthenticator(this.registration.getResult());
    }

    private void submitSessionKey() {
        presenter().registerKey(this.session.write(), this.pendingName);
        // The session is cleared after one submit, so a second call without a new session would
        // fail on null.
        this.session = null;
    }

    @Override
    public final void write(HashMap<Integer, String> newValue) {
        // entryCount keeps the size of the last map. An empty map skips the progress dialog and
        // goes straight to handleEmptyEntries.
        this.entryCount = newValue.size();
        if (this.entryCount > 0) {
            String title = getString(2131886906);
            String message = getString(2131886905);
            DialogHelper.showProgress(this, title, message);
            // Each entry goes to the presenter as its own Bundle. HashMap iteration order is
            // unspecified, so the submit order must not matter.
            Iterator<Integer> it = newValue.keySet().iterator();
            while (it.hasNext()) {
                Integer num = it.next();
                String str = newValue.get(num);
                Bundle bundle = new Bundle();
                Object[] objArr = new Object[1];
                // The bundle keys come from the write helper through objArr[0]. Each key is
                // interned so the same text maps to one String instance.
                write((getApplicationInfo().targetSdkVersion - 1), (getPackageName().length() + 1308), (char) (getPackageName().length() - 23), objArr);
                bundle.putInt(((String) objArr[0]).intern(), num.intValue());
                Object[] objArr2 = new Object[1];
                write((getApplicationInfo().targetSdkVersion - 5), (1486 - View.MeasureSpec.makeMeasureSpec(0, 0)), (char) (getResources().getString(2131886286).substring(10, 27).length() + 36511), objArr2);
                bundle.putString(((String) objArr2[0]).intern(), str);
                presenter().submitEntry(bundle);
            }
            return;
        }
        handleEmptyEntries();
    }

    @Override
    public final void onNoEntries() {
        handleEmptyEntries();
    }

    private void read(String[] respVal) {
        // Unlike the error dialogs, the positive button here runs PinChangedListener. respVal[0]
        // is the title and respVal[1] is the message.
        PinChangedListener listener = new PinChangedListener(this);
        DialogHelper.DialogBuilder dialogWithAction = DialogHelper.createDialog(this, respVal[0], respVal[1], false);
        if (dialogWithAction.builder == null) {
            dialogWithAction.compatBuilder.setPositiveButton(2131887726, listener);
        } else {
            dialogWithAction.builder.setPositiveButton(2131887726, listener);
        }
        DialogHelper.hideProgress(this, true);
        DialogHelper.show(this, dialogWithAction);
    }

    public final void closeChooseNewPin() {
        Enum dialog = currentDialog();
        // In dialog mode the step closes inside the dialog. Otherwise the back stack is popped
        // using the same tag.
        if (dialog instanceof BaseDialogFragment) {
            ((BaseDialogFragment) dialog).read(CHOOSE_NEW_PINCODE_TAG, true);
            return;
        }
        navigator().popBackStack(CHOOSE_NEW_PINCODE_TAG, 1);
    }

    @Override
    public void resetCurrentDialog() {
        Enum dialog = currentDialog();
        if (dialog instanceof BaseDialogFragment) {
            ((BaseDialogFragment) dialog).resetState();
        }
    }

    @Override
    public final void showAccountTabs() {
        showFragment(AccountTabsFragment.newInstance());
    }

    @Override
    public final void write(String username) {
        showFragment(AccountTabsFragment.newInstance(username));
    }
}
