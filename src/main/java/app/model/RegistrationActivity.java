/*
 * Drives a device registration flow. It starts a register service call with data from the launch
 * intent, waits for local broadcasts with the outcome, then lets the user pass the single
 * available sign-in factor before the stored factor payload is submitted. Two receivers carry
 * control: EventReceiver is registered from onCreate to onDestroy and reacts to the signed
 * registration and to failures, while ActionReceiver is registered only between onResume and
 * onPause and restarts registration after a credential change. Fields hold the state these
 * callbacks share, such as the current and new credentials, the authentication factory and flags
 * like registrationSigned and expanded. Error codes read from intents are mapped in
 * handleErrorIntent to dialogs, factor errors or the change screen.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Process;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import nl.snsbank.snsbankieren.R;

/**
 * Implements the callbacks of the entry, challenge, login and change fragments, so each screen
 * reports back to this activity.
 */
public class RegistrationActivity extends AlertDialogActivity implements LoginActivity.LoginListener, DigipassEntryFragment.Callback, DigipassChallengeFragment.OnResultListener, ActivityCallbacks.Listener, ChangePasswordFragment.Listener, ShortcutHandler {
    /**
     * Four key chars that decodeBlock mixes into every round; changing any of them changes every
     * string it produces.
     */
    private static char blockKey0 = '\u54f2';
    private static char blockKey1 = '\uaf1d';
    private static char blockKey2 = '\u9a7d';
    private static char blockKey3 = '\u62d0';
    /**
     * Mixed into every char by decodeXor; only its low 16 bits survive the cast to char.
     */
    private static long keyLong = 7258017918236733835L;
    /**
     * True when code 23017 asked for a new username, false for 23018; decides which username
     * submitCredentials sends and which one EventReceiver re-authenticates with.
     */
    private boolean changeUsername;
    private AuthenticationFactory authenticationFactory;
    private String serialNumber;
    /**
     * New username from the change screen; only sent or used when changeUsername is true.
     */
    private String invoker;
    /**
     * Set by EventReceiver on the signed event; once true, showErrorDialog can turn a handled
     * error into a registration restart.
     */
    private boolean registrationSigned;
    /**
     * New password from the change screen; sent by submitCredentials and always used for the
     * re-authentication after the restart.
     */
    private String padding;
    private PaymentDetails registrationData;
    /**
     * Password last passed to authenticate, sent as the current password when changing
     * credentials.
     */
    private String secondValue;
    /**
     * Set only when exactly one method is available; picks the qualifier for factor errors and is
     * saved by ordinal.
     */
    private AuthMethod selectedMethod;
    /**
     * Set by ActionReceiver before it restarts registration; makes the next signed event sign in
     * again instead of opening a factor screen.
     */
    private boolean expanded;
    private BroadcastReceiver actionReceiver;
    /**
     * Username last passed to authenticate; also pre-fills the change screen.
     */
    private String firstValue;
    private boolean resetPincode;
    private BroadcastReceiver eventReceiver;
    private Invoice registrationResponse;
    /**
     * Taken from EventReceiverDynamicHelp.isDisplayed on an error broadcast; gates the login-form
     * reset and is passed to updateChallenge.
     */
    private boolean visible;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Registration inputs are read from the intent on every create, also after a restore;
        // updateRegistration dereferences registrationData, so the intent must carry it.
        this.registrationData = (PaymentDetails) getIntent().getParcelableExtra("EXTRA_REGISTRATION_DATA");
        this.registrationResponse = (Invoice) getIntent().getParcelableExtra("EXTRA_REGISTRATION_RESPONSE");
        this.resetPincode = getIntent().getBooleanExtra("EXTRA_RESET_PINCODE", false);

        // Removed only in onDestroy, so results still arrive while the activity is paused.
        this.eventReceiver = new EventReceiver();

        IntentFilter eventFilter = new IntentFilter();

        // Each action name is decoded into a one-slot array and interned before being added; six
        // actions are added in all.
        Object[] decoded = new Object[1];
        decodeBlock(getResources().getString(2131886790).substring(2, 25).length() + 17, new char[]{}, decoded);
        eventFilter.addAction(((String) decoded[0]).intern());

        decoded = new Object[1];
        decodeXor(getApplicationInfo().targetSdkVersion + 65374, new char[]{}, decoded);
        eventFilter.addAction(((String) decoded[0]).intern());

        decoded = new Object[1];
        decodeBlock(Drawable.resolveOpacity(0, 0) + 44, new char[]{}, decoded);
        eventFilter.addAction(((String) decoded[0]).intern());

        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decoded = new Object[1];
        decodeXor(64919 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), new char[]{}, decoded);
        eventFilter.addAction(((String) decoded[0]).intern());

        decoded = new Object[1];
        decodeBlock(getPackageName().codePointAt(5) - 79, new char[]{}, decoded);
        eventFilter.addAction(((String) decoded[0]).intern());

        decoded = new Object[1];
        decodeXor(4596 - Process.getGidForName(""), new char[]{}, decoded);
        eventFilter.addAction(((String) decoded[0]).intern());

        // Registered before updateRegistration below, so a result broadcast for that call finds
        // the receiver in place.
        LocalBroadcasts.getInstance(this).registerReceiver(this.eventReceiver, eventFilter);

        // A restored instance resumes from the saved factory and flags and sends no new register
        // call; only a fresh start sets the title and registers with a progress indicator.
        if (bundle != null) {
            this.authenticationFactory = (AuthenticationFactory) bundle.getParcelable("AUTHENTICATION_FACTORY");
            this.serialNumber = bundle.getString("DIGIPASS_SERIAL_NUMBER");
            this.changeUsername = bundle.getBoolean("CHANGE_USERNAME");
            this.registrationSigned = bundle.getBoolean("REGISTRATION_SIGNED");
            // The factor is stored by ordinal, so reordering the AuthMethod constants would
            // restore a different method.
            this.selectedMethod = AuthMethod.values()[bundle.getInt("CHOSEN_FACTOR")];
        } else {
            setTitle(2131887684);
            updateRegistration(true);
        }
    }

    private void restartRegistration() {
        updateRegistration(false);
    }

    /**
     * Sends the identifier, code and reference of registrationData plus the earlier response; the
     * first start passes true to show progress, restartRegistration passes false.
     */
    private void updateRegistration(boolean withProgress) {
        performServiceCall(u -> {
            if (withProgress) {
                showProgress(true);
            }

            u.register(this.registrationData.identifier, this.registrationData.code, this.registrationData.reference, this.registrationResponse);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Active only while resumed, so a credential-change restart is handled only while this
        // activity is in front.
        this.actionReceiver = new ActionReceiver();

        Object[] decoded = new Object[1];
        decodeXor(getApplicationInfo().targetSdkVersion + 17020, new char[]{}, decoded);
        IntentFilter actionFilter = new IntentFilter(((String) decoded[0]).intern());

        decoded = new Object[1];
        decodeBlock(getPackageName().codePointAt(17) - 60, new char[]{}, decoded);
        actionFilter.addAction(((String) decoded[0]).intern());

        LocalBroadcasts.getInstance(this).registerReceiver(this.actionReceiver, actionFilter);
    }

    @Override
    public final void onNumberValidated(String serialNumber) {
        // The serial is kept because buildArgs and onResult both read it; a crypto or I/O failure
        // from buildArgs is reported and shown as 734.
        this.serialNumber = serialNumber;

        try {
            addFragment(DigipassChallengeFragment.newInstance(buildArgs(), this.authenticationFactory));
        } catch (GeneralSecurityException | IOException e) {
            ErrorReporter.getInstance().report(e);
            showError(734);
        }
    }

    /**
     * Builds two string-list entries: under a fixed decoded key a one-element list with the
     * serial, and under the serial itself a one-element list with the factory's resolve result.
     * serialNumber must be set first; resolve may throw, which callers map to 734.
     */
    private Bundle buildArgs() throws GeneralSecurityException, IOException {
        Bundle bundle = new Bundle();

        Object[] decoded = new Object[1];
        decodeXor(getPackageName().length() + 8138, new char[]{}, decoded);
        bundle.putStringArrayList(((String) decoded[0]).intern(), new ArrayList<>(Collections.singletonList(this.serialNumber)));

        String resolved = this.authenticationFactory.resolve(this.serialNumber);
        bundle.putStringArrayList(this.serialNumber, new ArrayList<>(Collections.singletonList(resolved)));

        return bundle;
    }

    @Override
    public final void onResult(String activationCode) {
        try {
            // The activation code must be stored before the submit, because ResultListener sends
            // authenticationFactory.getPayload(); ResultListener(true) also shows loading. A store
            // failure gives 735 and nothing is sent.
            this.authenticationFactory.storeActivation(this.serialNumber, activationCode);
            performServiceCall(new ResultListener(true));
        } catch (GeneralSecurityException | IOException e) {
            ErrorReporter.getInstance().report(e);
            showError(735);
        }
    }

    @Override
    public final void onLogin(String username, String password) {
        // Login from the form shows loading; EventReceiver calls authenticate with false instead.
        authenticate(username, password, true);
    }

    private void authenticate(String username, String password, boolean refresh) {
        // Credentials are kept for a later change request, stored in the factory and its payload
        // is submitted; a store failure is reported as 736 and no call is made.
        this.firstValue = username;
        this.secondValue = password;

        try {
            this.authenticationFactory.storeCredentials(username, password);
            performServiceCall(new ResultListener(refresh));
        } catch (GeneralSecurityException | IOException e) {
            ErrorReporter.getInstance().report(e);
            showError(736);
        }
    }

    private void selectAuthMethod() {
        // Runs after a signed registration when no fragment is open. Exactly one available method
        // is needed: DIGIPASS opens serial entry, DIGICODE opens the login fragment, any other
        // single method gives 712.
        List<AuthMethod> list = this.authenticationFactory.getAvailableMethods((Context) this, true, true, true);
        if (list.size() == 1) {
            this.selectedMethod = list.get(0);
            if (this.selectedMethod == AuthMethod.DIGIPASS) {
                showFragment((BaseFragment) DigipassEntryFragment.newInstance());
            } else if (this.selectedMethod == AuthMethod.DIGICODE) {
                showFragment((BaseFragment) LoginActivity.newInstance(this.authenticationFactory));
            } else {
                showError(712);
            }
        } else {
            // No method at all and several methods are reported with different codes.
            showError(list.isEmpty() ? 712 : 713);
        }
    }

    @Override
    public void onPause() {
        if (this.actionReceiver != null) {
            LocalBroadcasts.getInstance(this).unregisterReceiver(this.actionReceiver);
        }
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Writes the keys read back in onCreate; CHOSEN_FACTOR is left out while no method is
        // selected.
        super.onSaveInstanceState(bundle);

        bundle.putParcelable("AUTHENTICATION_FACTORY", this.authenticationFactory);
        bundle.putString("DIGIPASS_SERIAL_NUMBER", this.serialNumber);
        bundle.putBoolean("CHANGE_USERNAME", this.changeUsername);
        bundle.putBoolean("REGISTRATION_SIGNED", this.registrationSigned);
        if (this.selectedMethod != null) {
            bundle.putInt("CHOSEN_FACTOR", this.selectedMethod.ordinal());
        }
    }

    @Override
    public void onBackPressed() {
        // When true, the default back handling is skipped and the confirmation dialog's listener
        // decides what follows.
        boolean confirmShown = false;

        // While resetting the PIN, leaving from the first screen has to be confirmed.
        if (this.resetPincode && getFragmentStack().getDepth() == 0) {
            Object[] decoded = new Object[1];
            decodeBlock(getApplicationInfo().targetSdkVersion - 3, new char[]{}, decoded);
            String intern = ((String) decoded[0]).intern();

            DialogHelper.showConfirmDialog(this, 2131886276, 2131886275, new BottomNavActivity.ActionClickListener(this, intern), (DialogInterface.OnClickListener) null, true);
            confirmShown = true;
        }

        // Leaving the change screen restarts registration without progress; this also runs when
        // the confirmation was shown.
        if (getCurrentFragment() instanceof ChangePasswordFragment) {
            restartRegistration();
        }

        if (!confirmShown) {
            super.onBackPressed();
        }
    }

    @Override
    public void handleErrorIntent(Intent intent, DialogInterface.OnClickListener onClickListener) {
        Object[] decoded = new Object[1];
        decodeXor(getPackageName().length() + 14568, new char[]{}, decoded);
        // The code comes from an int extra, -1 when absent, which reaches the default branch and
        // is shown as a plain error. Example: 23017 sets changeUsername and opens the change
        // screen, while 23001 leaves the switch by break and ends in showFactorError.
        int intExtra = intent.getIntExtra(((String) decoded[0]).intern(), -1);

        // 21013 shows its own code with a listener carrying a decoded action string.
        if (intExtra == 21013) {
            decoded = new Object[1];
            decodeBlock(getApplicationInfo().targetSdkVersion + 4, new char[]{}, decoded);
            String intern = ((String) decoded[0]).intern();
            showErrorWithListener(intExtra, new BottomNavActivity.ActionClickListener(this, intern));
            return;
        }

        // 23015 skips every branch below and reaches showFactorError directly, as do 23024 and,
        // through the break, 23001 to 23003.
        if (intExtra != 23015) {
            if (intExtra == 23029) {
                // Code 23029 is shown as 712, with ForceShowIconClickListener2 as its listener.
                showErrorWithListener(712, new ForceShowIconClickListener2(this));
                return;
            }
            if (intExtra == 23017) {
                changeUsername = true;
                showChangeFragment();
                return;
            }
            if (intExtra == 23018) {
                changeUsername = false;
                showChangeFragment();
                return;
            }
            if (intExtra != 23024) {
                if (intExtra == 23025) {
                    // 23025 keeps the user on the change screen: loading is hidden, the username
                    // field is emptied and an error text is set on it.
                    hideLoading();

                    ChangePasswordFragment fragment = findChangePasswordFragment();
                    ValidatedEditText2 sequence = (ValidatedEditText2) fragment.findView(nl.snsbank.snsbankieren.R.id.changeUsernameInputLayout);
                    TextFieldHelper.setText(sequence, "");
                    sequence.setError((CharSequence) fragment.resolveString(2131886260));
                    return;
                }
                // 21004 to 21010 keep their own code and get ShortcutClickListener; any other code
                // shows a plain error.
                switch (intExtra) {
                    case 21004:
                    case 21005:
                    case 21006:
                    case 21007:
                    case 21008:
                    case 21009:
                    case 21010:
                        showErrorWithListener(intExtra, new ShortcutClickListener(this));
                        return;
                    case 23001:
                    case 23002:
                    case 23003:
                        break;
                    default:
                        showError(intExtra);
                        return;
                }
            }
        }

        // Anything but DIGICODE, including no selection yet, gets the qualifier "digipas".
        showFactorError(intExtra, this.selectedMethod == AuthMethod.DIGICODE ? "digicode" : "digipas");
    }

    public final void keepSession() {
        // Drops only the top fragment, while goBack runs the full back logic including the
        // PIN-reset confirmation.
        getFragmentStack().pop();
    }

    public final void goBack() {
        onBackPressed();
    }

    @Override
    protected final void showErrorDialog(int errorCode, String qualifier, DialogInterface.OnClickListener onClickListener) {
        // Three outcomes: a supported event after signing also restarts registration on click;
        // other codes except 23017 and 23018 also hide loading; those two keep the caller's
        // listener as is. Example: 23017 with registrationSigned true fails isRelevantEvent in
        // both checks, so the listener passes through unchanged.
        if (isEventSupported(errorCode)) {
            super.showErrorDialog(errorCode, qualifier, withTransition(onClickListener));
        } else {
            DialogInterface.OnClickListener listener = isRelevantEvent(errorCode) ? withDrawablesRefresh(onClickListener) : onClickListener;
            super.showErrorDialog(errorCode, qualifier, listener);
        }
    }

    private boolean isEventSupported(int errorCode) {
        boolean supported;

        // All three must hold: registration signed, code handled by
        // EventReceiverDynamicHelp.isHandled, and code not 23017 or 23018.
        if (this.registrationSigned && EventReceiverDynamicHelp.isHandled(errorCode)) {
            supported = isRelevantEvent(errorCode);
        } else {
            supported = false;
        }

        return supported;
    }

    private DialogInterface.OnClickListener withTransition(DialogInterface.OnClickListener onClickListener) {
        // The caller's listener, when given, runs first; the restart follows in every case, also
        // with a null listener.
        return (dialogInterface, i) -> {
            if (onClickListener != null) {
                onClickListener.onClick(dialogInterface, i);
            }
            restartRegistration();
        };
    }

    private DialogInterface.OnClickListener withDrawablesRefresh(DialogInterface.OnClickListener onClickListener) {
        // Same order as withTransition, but afterwards only loading is hidden.
        return (dialogInterface, i) -> {
            if (onClickListener != null) {
                onClickListener.onClick(dialogInterface, i);
            }
            hideLoading();
        };
    }

    private void showChangeFragment() {
        // Pre-fills the change screen with the current credentials; the tag must equal the one
        // findChangePasswordFragment looks up.
        showTaggedFragment(ChangePasswordFragment.newInstance(this.changeUsername, this.firstValue, this.secondValue), "TAG_FRAGMENT_CHANGE_DIGICODE");
    }

    @Override
    public final void onChangeRequested(String newUsername, String newPassword) {
        // Stored before submitting, because the re-authentication after the restart reads invoker
        // and padding.
        this.invoker = newUsername;
        this.padding = newPassword;
        submitCredentials();
    }

    private void submitCredentials() {
        // Sends the current username and password, then the new username or null, then the new
        // password; loading is shown when the call runs.
        MarketingApplication.ServiceCall call = u -> {
            showLoading();

            // The new username is only sent when the username itself is being changed.
            String username = null;
            if (this.changeUsername) {
                username = this.invoker;
            }

            u.update(this.firstValue, this.secondValue, username, this.padding);
        };
        performServiceCall(call);
    }

    private ChangePasswordFragment findChangePasswordFragment() {
        return (ChangePasswordFragment) getFragmentStack().findFragmentByTag("TAG_FRAGMENT_CHANGE_DIGICODE");
    }

    @Override
    public final void handleShortcut() {
        launchShortcut();
    }

    // Error 23029: no sign-in method of this device can register, so the registration ends.
    final void onForceShowIconClick() {
        finish();
    }

    private void launchShortcut() {
        // NEW_TASK with CLEAR_TASK removes the task's other activities, so ShortcutActivity starts
        // a fresh task; finishing here also leads to onDestroy unregistering the event receiver.
        Intent className = new Intent(this, ShortcutActivity.class);
        className.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(className);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }

    @Override
    public void onDestroy() {
        if (this.eventReceiver != null) {
            LocalBroadcasts.getInstance(this).unregisterReceiver(this.eventReceiver);
        }
        super.onDestroy();
    }

    // Decodes an obfuscated string into result[0].
    private static void decodeXor(int key, char[] cs, Object[] result) {
        // Each output char is cs[i] XOR (i * key) XOR keyLong, cut to 16 bits; at i = 0 the
        // product is 0, so the first char depends only on cs[0] and keyLong. key and index are
        // shared static fields, so the lock keeps concurrent calls from mixing them; the output is
        // as long as cs.
        String s;
        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            char[] output = new char[cs.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < cs.length) {
                output[XorCipherState.index] = (char) (int) (cs[XorCipherState.index]
                        ^ XorCipherState.index * XorCipherState.key ^ keyLong);
                XorCipherState.index++;
            }
            s = new String(output);
        }
        result[0] = s;
    }

    // Decodes an obfuscated string of the given length into result[0].
    private static void decodeBlock(int length, char[] cs, Object[] result) {
        // Works on pairs of chars, so cs must have even length; each pair runs 16 rounds with sum
        // starting at 58224 and dropping by 40503 per round. Only the first length chars form the
        // string, so length must not exceed cs.length.
        String s;
        synchronized (BlockCipherState.lock) {
            char[] output = new char[cs.length];
            BlockCipherState.index = 0;
            char[] block = new char[2];
            while (BlockCipherState.index < cs.length) {
                block[0] = cs[BlockCipherState.index];
                block[1] = cs[BlockCipherState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Since + binds tighter than ^, each step subtracts (b + sum) ^ ((b << 4) + k)
                    // ^ ((b >>> 5) + k'), and the char compound assignment wraps modulo 65536.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + blockKey0 ^ (block[0] >>> 5) + blockKey1;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + blockKey2 ^ (block[1] >>> 5) + blockKey3;
                    sum -= 40503;
                }
                output[BlockCipherState.index] = block[0];
                output[BlockCipherState.index + 1] = block[1];
                BlockCipherState.index += 2;
            }
            s = new String(output, 0, length);
        }
        result[0] = s;
    }

    // Codes 23017 and 23018 open the change fragment instead of the usual error handling.
    private static boolean isRelevantEvent(int errorCode) {
        return errorCode != 23018 && errorCode != 23017;
    }

    public void onInputChanged(String str, boolean z) {
    }

    @Override
    public final int getLayoutId() {
        return 2131558429;
    }

    public void setupViews() {
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    /**
     * Handles registration result broadcasts and writes straight into the activity's fields; one
     * action marks registration signed and builds a new factory, others end in launchShortcut or
     * handleBroadcast.
     */
    final class EventReceiver extends BroadcastReceiver {
        private static char blockKey0 = '\u53a4';
        private static char blockKey1 = '\u2f45';
        private static char blockKey2 = '\ub6a3';
        private static char blockKey3 = '\ua5df';
        private RegistrationActivity owner;

        private EventReceiver() {
            this.owner = RegistrationActivity.this;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any progress dialog is dismissed first, whatever the action.
            DialogHelper.dismissProgress(this.owner, false);

            Object[] decoded = new Object[1];
            decode(43 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), new char[]{}, decoded);
            if (((String) decoded[0]).intern().equals(action)) {
                this.owner.registrationSigned = true;

                decoded = new Object[1];
                decode(TextUtils.getOffsetAfter("", 0) + 37, new char[]{}, decoded);
                ParcelableWrapper parcelableExtra = (ParcelableWrapper) intent.getParcelableExtra(((String) decoded[0]).intern());
                // The new factory, built from a parcel extra, replaces any earlier one, so later
                // calls use the signed data.
                this.owner.authenticationFactory = new AuthenticationFactory(context, parcelableExtra, false);

                // After a credential change, sign in again with the new username if it changed,
                // else the old one, and always the new password; false means no loading indicator
                // is shown.
                if (this.owner.expanded) {
                    String username;
                    if (!this.owner.changeUsername) {
                        username = this.owner.firstValue;
                    } else {
                        username = this.owner.invoker;
                    }
                    this.owner.authenticate(username, this.owner.padding, false);
                    return;
                }

                // An empty stack means no factor screen is open yet, so the factor is chosen now.
                if (this.owner.getFragmentStack().getDepth() == 0) {
                    this.owner.selectAuthMethod();
                    return;
                }

                this.owner.hideLoading();

                // A factor screen is open: a visible login form is reset, or the challenge
                // fragment gets fresh arguments from buildArgs; any other fragment is left as is.
                ScreenFragment fragment = this.owner.getCurrentFragment();
                if (fragment instanceof LoginActivity && this.owner.visible) {
                    ((LoginActivity) fragment).resetForm();
                    return;
                }
                if (!(fragment instanceof DigipassChallengeFragment)) {
                    return;
                }
                try {
                    ((DigipassChallengeFragment) fragment).updateChallenge(this.owner.buildArgs(), this.owner.visible);
                } catch (GeneralSecurityException | IOException e) {
                    ErrorReporter.getInstance().report(e);
                    this.owner.showError(734);
                }
                return;
            }

            decoded = new Object[1];
            decode((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 47, new char[]{}, decoded);
            // For the second action the shortcut is launched only when a certain extra is missing;
            // otherwise nothing further happens.
            if (!((String) decoded[0]).intern().equals(action)) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                decoded = new Object[1];
                decode(38 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), new char[]{}, decoded);
                if (((String) decoded[0]).intern().equals(action)) {
                    this.owner.launchShortcut();
                    return;
                }

                // Every action not matched above clears the stored factor data before the intent
                // goes to handleBroadcast.
                if (this.owner.authenticationFactory != null) {
                    this.owner.authenticationFactory.clear();
                }

                decoded = new Object[1];
                decode(TextUtils.getOffsetBefore("", 0) + 44, new char[]{}, decoded);
                // For this action the int extra decides visible, read later by the login-form
                // reset and updateChallenge.
                if (((String) decoded[0]).intern().equals(action)) {
                    decoded = new Object[1];
                    decode(25 - View.MeasureSpec.makeMeasureSpec(0, 0), new char[]{}, decoded);
                    int intExtra = intent.getIntExtra(((String) decoded[0]).intern(), -1);
                    this.owner.visible = EventReceiverDynamicHelp.isDisplayed(intExtra);
                }
                this.owner.handleBroadcast(intent);
            } else {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                decoded = new Object[1];
                decode((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 40, new char[]{}, decoded);
                if (!intent.hasExtra(((String) decoded[0]).intern())) {
                    this.owner.launchShortcut();
                }
            }
        }

        // Decodes an obfuscated string of the given length into result[0].
        private static void decode(int length, char[] cs, Object[] result) {
            // Same pair-wise routine as decodeBlock but with this class's own key chars, so input
            // made for one does not decode with the other; it shares BlockCipherState's lock and
            // index, so calls of both are serialized.
            String s;
            synchronized (BlockCipherState.lock) {
                char[] output = new char[cs.length];
                BlockCipherState.index = 0;
                char[] block = new char[2];
                while (BlockCipherState.index < cs.length) {
                    block[0] = cs[BlockCipherState.index];
                    block[1] = cs[BlockCipherState.index + 1];
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        block[1] -= block[0] + sum ^ (block[0] << 4) + blockKey0 ^ (block[0] >>> 5) + blockKey1;
                        block[0] -= block[1] + sum ^ (block[1] << 4) + blockKey2 ^ (block[1] >>> 5) + blockKey3;
                        sum -= 40503;
                    }
                    output[BlockCipherState.index] = block[0];
                    output[BlockCipherState.index + 1] = block[1];
                    BlockCipherState.index += 2;
                }
                s = new String(output, 0, length);
            }
            result[0] = s;
        }
    }

    /**
     * Submits the factory's payload; refresh only decides whether loading shows first. getPayload
     * is read when the call runs, after the store done before performServiceCall.
     */
    final class ResultListener implements MarketingApplication.ServiceCall {
        private RegistrationActivity owner = RegistrationActivity.this;
        private boolean refresh;

        public ResultListener(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public final void call(ToolbarCallbacks u) {
            if (this.refresh) {
                this.owner.showLoading();
            }

            u.submit(this.owner.authenticationFactory.getPayload());
        }
    }

    /**
     * Its first action marks a credential change as done and restarts registration; any other
     * action goes to handleBroadcast.
     */
    final class ActionReceiver extends BroadcastReceiver {
        private static int charOffset = 18;
        private RegistrationActivity owner;

        private ActionReceiver() {
            this.owner = RegistrationActivity.this;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            DialogHelper.dismissProgress(this.owner, false);

            char[] cs = {};
            int length = View.MeasureSpec.getMode(0) + 50;
            int offset = TextUtils.lastIndexOf("", '0', 0) + 94;
            float pointLength = PointF.length(0.0F, 0.0F);
            Object[] decoded = new Object[1];
            decodeShifted(true, cs, length, offset, 40 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), decoded);

            if (!((String) decoded[0]).intern().equals(intent.getAction())) {
                this.owner.handleBroadcast(intent);
            } else {
                // expanded must be set before the restart so the signed event that follows
                // re-authenticates with the new credentials.
                this.owner.expanded = true;
                this.owner.restartRegistration();
            }
        }

        // Decodes an obfuscated string into result[0]: shift each char, rotate, optionally reverse.
        private static void decodeShifted(boolean reverse, char[] cs, int length, int offset, int rotation,
                Object[] result) {
            // Each of the first length chars of cs is moved by offset minus charOffset (18), then
            // rotated left by rotation places and reversed when asked. Example with length 5 and
            // rotation 2: "abcde" becomes "cdeab", and reversing gives "baedc". cs needs at least
            // length chars and rotation at most length.
            String s;
            synchronized (ShiftDecoderState.lock) {
                char[] output = new char[length];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < length) {
                    ShiftDecoderState.current = cs[ShiftDecoderState.index];
                    output[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + offset);
                    output[ShiftDecoderState.index] -= charOffset;
                    ShiftDecoderState.index++;
                }
                // A rotation of zero or less skips this step.
                if (rotation > 0) {
                    ShiftDecoderState.rotation = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(output, 0, copy, 0, length);
                    System.arraycopy(copy, 0, output, length - ShiftDecoderState.rotation, ShiftDecoderState.rotation);
                    System.arraycopy(copy, ShiftDecoderState.rotation, output, 0, length - ShiftDecoderState.rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftDecoderState.index = 0;
                    while (ShiftDecoderState.index < length) {
                        reversed[ShiftDecoderState.index] = output[length - ShiftDecoderState.index - 1];
                        ShiftDecoderState.index++;
                    }
                    output = reversed;
                }
                s = new String(output);
            }
            result[0] = s;
        }
    }
}
