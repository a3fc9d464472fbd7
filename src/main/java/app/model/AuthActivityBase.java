/*
 * Picks an authentication screen for the request carried in the launching intent and routes most
 * screen and dialog callbacks into the single abstract finishAuthentication hook. On a fresh
 * launch onCreate checks isAuthRequired, waits for runBeforeAuthentication, then calls
 * startAuthentication with the intent extras. startAuthentication walks the static candidate list
 * in order and builds the chosen screen through createAuthenticator. The chosen action type is
 * kept in an instance field, written to the saved state and read back on re-creation, so a
 * restored activity does not start authentication again. Subclasses supply finishAuthentication
 * and handleResult, which gets an int read from a result intent.
 */
package app.model;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for activities that authenticate a request.
 * <p>
 * On first creation it reads the request from the intent extras and shows the first SigningActivity
 * class that applies to the request's %ActionType. If none applies, a %BaseSigningFragment is shown.
 * The fragment callbacks implemented here call {@link #finishAuthentication()}.
 */
public abstract class AuthActivityBase extends BottomNavActivity implements LoginResultFragment.ActionListener, BaseSigningFragment.LogoSetter, VirtualCardFragment.Listener, AuthStepFragment.Listener, IdealPaymentFragment.Listener, PaymentDialog.Application, DropdownState.StateListener, ArgBundleFragment.TaskDescription, RecurringPaymentFragment.DismissCallback, JournalFragment.Listener, PaymentFragment2.PaymentListener, AccountDialog.Host, FingerprintRegistrationDialog.Listener, SetUserLimitDialog.Listener {

    /**
     * Candidate screen classes, checked in insertion order by startAuthentication; the first that
     * applies wins, so list order is the priority order. BaseSigningFragment sits last and is also
     * the fallback when none applies.
     */
    private static final List<Class<? extends SigningActivity>> authenticatorClasses;
    private static char[] keyChars;
    private static char keyRadix;
    private static int stateA = 1;
    private static int stateB = 0;
    /**
     * Set either by startAuthentication from the factory or by onCreate from the saved state. It
     * must be non-null before onSaveInstanceState runs, because its name() is written there.
     */
    protected ActionType actionType;

    static {
        // Runs before the list is filled, so the grid width and table used by decrypt are set
        // before any instance method can run.
        initKeys();
        authenticatorClasses = new ArrayList<>();
        authenticatorClasses.add(LoginResultFragment.class);
        authenticatorClasses.add(AccountDialog.class);
        authenticatorClasses.add(FingerprintRegistrationDialog.class);
        authenticatorClasses.add(SetUserLimitDialog.class);
        authenticatorClasses.add(VirtualCardFragment.class);
        authenticatorClasses.add(AuthStepFragment.class);
        authenticatorClasses.add(PaymentFragment2.class);
        authenticatorClasses.add(IdealPaymentFragment.class);
        authenticatorClasses.add(DropdownState.class);
        authenticatorClasses.add(ArgBundleFragment.class);
        authenticatorClasses.add(RecurringPaymentFragment.class);
        authenticatorClasses.add(PaymentDialog.class);
        authenticatorClasses.add(JournalFragment.class);
        authenticatorClasses.add(BaseSigningFragment.class);
        int i = stateA + 3;
        stateB = i % 128;
        int i2 = i % 2;
    }

    /**
     * Shows the SigningActivity for the given %TransactionRequest wrapped within a %ParcelableWrapper.
     * <p>
     * The %ActionType of the request decides which SigningActivity is shown. If no listed
     * SigningActivity applies, a %BaseSigningFragment is shown.
     *
     * @param transactionRequest
     *            The %TransactionRequest to be signed wrapped within a %ParcelableWrapper
     * @param actionIdExtra
     *            The action id handed to the fragment
     * @param challenge
     *            The signing challenge for the Transaction
     * @param forceDeviceAuthentication
     *            Indicates that device authentication is to be used
     */
    public final void startAuthentication(ParcelableWrapper<Route> transactionRequest, String actionIdExtra, String challenge, boolean forceDeviceAuthentication) {
        // The factory derives the action type and a supported flag from the wrapped request. Both
        // are inputs to the applicability check for every candidate class.
        final AuthenticationFactory factory = new AuthenticationFactory(this, transactionRequest);
        this.actionType = factory.getActionType();

        final boolean supported = factory.isSupported();
        SigningActivity fragment = null;
        // The break on the first match means later classes are never checked once one applies. An
        // empty match leaves fragment null for the fallback below.
        for (Class<? extends SigningActivity> authenticatorClass : AuthActivityBase.authenticatorClasses) {
            int i = stateA + 89;
            stateB = i % 128;
            int i2 = i % 2;
            try {
                // Applicability depends only on the class, the action type and the supported flag.
                // Any exception is rethrown unchanged, so a failing check ends the whole selection
                // before any screen is shown.
                final boolean applicable = SigningActivity.isApplicable(authenticatorClass, actionType, supported);

                if (applicable) {
                    int i3 = stateB + 111;
                    stateA = i3 % 128;
                    int i4 = i3 % 2;
                    fragment = createAuthenticator(authenticatorClass, transactionRequest, actionIdExtra, challenge, forceDeviceAuthentication);
                    int i5 = stateB + 29;
                    stateA = i5 % 128;
                    int i6 = i5 % 2;
                    break;
                }
            } catch (final Exception e) {
                throw e;
            }
        }

        // Covers the case where no listed class applies. The fallback gets the same request,
        // action id, challenge and device-authentication flag as a matched screen would.
        if (fragment == null) {
            fragment = createAuthenticator(BaseSigningFragment.class, transactionRequest, actionIdExtra, challenge, forceDeviceAuthentication);
            int i = stateB + 95;
            stateA = i % 128;
            int i1 = i % 2;
        }

        // showAuthFragment takes a Comparable, so the built screen is passed through a cast rather
        // than as a SigningActivity.
        showAuthFragment((Comparable) fragment);
    }

    /**
     * A protected hook so subclasses can change how a screen is built. The base version hands all
     * five arguments unchanged to SigningActivity.newScreen and returns its result.
     */
    protected SigningActivity createAuthenticator(Class<? extends SigningActivity> authenticatorClass,ParcelableWrapper<Route> transactionRequest,String actionIdExtra,String challenge,boolean forceDeviceAuthentication) {
        SigningActivity fragment;
        int i = stateB + 29;
        int i2 = i % 128;
        stateA = i2;
        if (i % 2 == 0) {
            fragment = SigningActivity.newScreen(authenticatorClass, transactionRequest, actionIdExtra, challenge, forceDeviceAuthentication);
            int i1 = 19 / 0;
        } else {
            fragment = SigningActivity.newScreen(authenticatorClass, transactionRequest, actionIdExtra, challenge, forceDeviceAuthentication);
        }
        int i3 = stateB + 115;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        return fragment;
    }

    @Override
    public final void onActionSelected(final String value) {
        int i = stateB + 111;
        int i2 = i % 128;
        stateA = i2;
        int i3 = i % 2;
        finishAuthentication();
        int i4 = stateB + 31;
        stateA = i4 % 128;
        int i5 = i4 % 2;
    }


    @Override
    public final void onMenuAction() {
        int i = stateA + 33;
        stateB = i % 128;
        if (i % 2 != 0) {
            finishAuthentication();
            Object[] obj = null;
            try {
                int length = obj.length;
            } catch (final Throwable th) {
                throw th;
            }
        } else {
            finishAuthentication();
        }
        int i2 = stateB + 97;
        stateA = i2 % 128;
        if (i2 % 2 == 0) {
            Object[] obj = null;
            int length = obj.length;
        }
    }

    @Override
    public final void applyLogo() {
        int i = stateB + 5;
        stateA = i % 128;
        int i2 = i % 2;
        finishAuthentication();
        int i3 = stateB + 89;
        stateA = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void onCardCreated() {
        int i = stateB + 1;
        stateA = i % 128;
        int i2 = i % 2;
        finishAuthentication();
        int i3 = stateB + 43;
        stateA = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void onCompleted() {
        int i = stateB + 9;
        stateA = i % 128;
        int i2 = i % 2;
        finishAuthentication();
        int i3 = stateA + 21;
        stateB = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 28 / 0;
        }
    }

    @Override
    public final void onShowNotice() {
        int i = stateB + 21;
        stateA = i % 128;
        if ((i % 2 == 0 ? 44 : '3') != 44) {
            finishAuthentication();
        } else {
            finishAuthentication();
            Object[] obj = null;
            int length = obj.length;
        }
    }

    @Override
    public final void dismiss() {
        int i = stateA + 117;
        stateB = i % 128;
        int i2 = i % 2;
        finishAuthentication();
        int i3 = stateA + 63;
        stateB = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void onConfirm() {
        int i = stateB + 5;
        stateA = i % 128;
        int i2 = i % 2;
        finishAuthentication();
        int i3 = stateB + 75;
        stateA = i3 % 128;
        if (i3 % 2 == 0) {
            Object[] obj = null;
            int length = obj.length;
        }
    }

    @Override
    public final void hideActionBar() {
        int i = stateB + 83;
        stateA = i % 128;
        if ((i % 2 == 0 ? (char) 9 : 30) != 9) {
            finishAuthentication();
            int i2 = stateB + 23;
            stateA = i2 % 128;
            if (i2 % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
            return;
        }
        finishAuthentication();
        try {
            Object obj = null;
            obj.hashCode();
        } catch (final Throwable th) {
            throw th;
        }
    }

    @Override
    public final void dismiss2() {
        int i = stateA + 25;
        stateB = i % 128;
        int i2 = i % 2;
        finishAuthentication();
        int i3 = stateB + 103;
        stateA = i3 % 128;
        if (i3 % 2 == 0) {
            try {
                int i4 = 82 / 0;
            } catch (final Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final void onCancelled() {
        int i = stateA + 33;
        stateB = i % 128;
        if ((i % 2 == 0 ? 'W' : '\n') != '\n') {
            finishAuthentication();
        } else {
            finishAuthentication();
            int i1 = 93 / 0;
        }
        int i2 = stateA + 111;
        stateB = i2 % 128;
        int i3 = i2 % 2;
    }


    @Override
    public final void onRegistrationCompleted() {
        int i = stateB + 37;
        stateA = i % 128;
        int i2 = i % 2;
        finishAuthentication();
        int i3 = stateA + 37;
        stateB = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void onRegistrationCancelled() {
        int i = stateB + 83;
        stateA = i % 128;
        int i2 = i % 2;
        finishAuthentication();
        int i3 = stateB + 57;
        stateA = i3 % 128;
        if ((i3 % 2 == 0 ? ',' : 15) != ',') {
            return;
        }
        try {
            Object[] obj = null;
            int length = obj.length;
        } catch (final Throwable th) {
            throw th;
        }
    }

    @Override
    public final void finishTransition() {
        int i = stateA + 27;
        stateB = i % 128;
        int i2 = i % 2;
        finishAuthentication();
        int i3 = stateB + 101;
        stateA = i3 % 128;
        if (i3 % 2 == 0) {
            Object[] obj = null;
            int length = obj.length;
        }
    }

    /**
     * Reads an int extra from the given result intent and passes it to {@link #handleResult(int)}.
     *
     * @param data
     *            Intent holding the result
     * @param listener
     *            Click listener of the dialog
     */
    @Override
    public void onResultIntent(final Intent data, final DialogInterface.OnClickListener listener) {
        int i = stateA + 59;
        int i2 = i % 128;
        stateB = i2;
        int i1 = i % 2;
        final char[] encoded = {};
        // substring(7, 8) throws StringIndexOutOfBoundsException if the resource string is shorter
        // than 8 characters. Otherwise its length is 1, so the decoded length is 1 + 24 = 25.
        int i3 = getResources().getString(2131887652).substring(7, 8).length() + 24;
        Object[] decoded = new Object[1];
        // The key byte is (velocity >> 16) + 40, so any minimum fling velocity below 65536 gives a
        // key of 40. The decoded extra name comes back in decoded[0].
        decrypt((byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 40), encoded, i3, decoded);
        // If the intent lacks the extra, getIntExtra yields the default -1. That value is passed
        // on, which is why handleResult documents -1 as the missing case.
        final int intExtra = data.getIntExtra(((String) decoded[0]).intern(), -1);
        handleResult(intExtra);
        int i4 = stateB + 43;
        stateA = i4 % 128;
        if (i4 % 2 == 0) {
            try {
                Object obj = null;
                obj.hashCode();
            } catch (final Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Handles the value read from a result intent.
     *
     * @param i
     *            The value read from the intent, or -1 if it is missing
     */
    protected abstract void handleResult(int i);

    /**
     * Returns whether authentication is started when the activity
     * is created without a saved state.
     *
     * @return Boolean value indicating whether authentication needs to be performed
     */
    public boolean isAuthRequired(){
        // The base class always reports true. A subclass overrides this to skip authentication on
        // a fresh launch, while onCreate still restores the action type on re-creation.
        int i = stateA + 109;
        stateB = i % 128;
        int i2 = i % 2;
        int i3 = stateB + 71;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        return true;
    }


    /**
     * Called when one of the authentication fragments reports back.
     */
    protected abstract void finishAuthentication();

    @Override
    public final void onStarted() {
        int i;
        try {
            i = stateB + 11;
        } catch (final Exception e) {
            throw e;
        }
        stateA = i % 128;
        int i2 = i % 2;
    }

    @Override
    public final void onStopped() {
        int i = stateA + 11;
        stateB = i % 128;
        int i2 = i % 2;
    }

    /**
     * The label offered here is the empty string; subclasses can override it to give a real
     * description.
     */
    public String getLabel() {
        int i = stateA + 33;
        stateB = i % 128;
        if (i % 2 != 0) {
            int i1 = 48 / 0;
        }
        int i3 = stateB + 17;
        stateA = i3 % 128;
        if (i3 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return "";
    }

    @Override
    public void onCreate(Bundle bundle) {
        int i = stateB + 111;
        stateA = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        super.onCreate(bundle);
        if (i1 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        // A null bundle means a fresh start rather than a re-creation, and only then may
        // authentication be started.
        if (bundle == null) {
            if (isAuthRequired()) {
                // Authentication starts only after runBeforeAuthentication calls back. The
                // listener it passes supplies the device-authentication flag, while the request,
                // action id and challenge come from the launching intent's extras.
                runBeforeAuthentication(listener -> {
                    int i5 = stateA + 25;
                    stateB = i5 % 128;
                    if (i5 % 2 != 0) {
                        final Intent intent = getIntent();
                        startAuthentication((ParcelableWrapper<Route>) intent.getParcelableExtra("AUTHENTICATION_REQUEST_EXTRA"), intent.getStringExtra("ACTION_ID_EXTRA"), intent.getStringExtra("CHALLENGE_EXTRA"), listener.isDeviceAuthenticationForced());
                        int i91 = 91 / 0;
                    } else {
                        final Intent intent2 = getIntent();
                        startAuthentication((ParcelableWrapper<Route>) intent2.getParcelableExtra("AUTHENTICATION_REQUEST_EXTRA"), intent2.getStringExtra("ACTION_ID_EXTRA"), intent2.getStringExtra("CHALLENGE_EXTRA"), listener.isDeviceAuthenticationForced());
                    }
                });
            }
            // Returning here skips the restore below, which would fail on the null bundle.
            return;
        }
        // Enum.valueOf throws NullPointerException if the key is missing and
        // IllegalArgumentException if the stored name matches no ActionType constant. The key
        // matches the one written in onSaveInstanceState.
        actionType = ActionType.valueOf(bundle.getString("ACTION_ID_EXTRA"));
        int i2 = stateB + 105;
        stateA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * The key "ACTION_ID_EXTRA" names the action id string in the launching intent, but in the
     * saved bundle it holds the ActionType constant name that onCreate parses back.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        ActionType c;
        int i = stateB + 39;
        stateA = i % 128;
        if (i % 2 == 0) {
            super.onSaveInstanceState(bundle);
            c = actionType;
            try {
                int i2 = 15 / 0;
            } catch (final Throwable th) {
                throw th;
            }
        } else {
            super.onSaveInstanceState(bundle);
            c = actionType;
        }
        int i3 = stateB + 117;
        stateA = i3 % 128;
        if ((i3 % 2 == 0 ? 17 : 'R') != 'R') {
            bundle.putString("ACTION_ID_EXTRA", c.name());
            Object obj = null;
            obj.hashCode();
        } else {
            bundle.putString("ACTION_ID_EXTRA", c.name());
        }
        int i4 = stateA + 47;
        stateB = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public final void onBack() {
        int i = stateB + 29;
        stateA = i % 128;
        if ((i % 2 == 0 ? '&' : '_') != '&') {
            return;
        }
        try {
            int i2 = 97 / 0;
        } catch (final Throwable th) {
            throw th;
        }
    }

    @Override
    public final void resetState() {
        int i = stateB + 29;
        stateA = i % 128;
        int i2 = i % 2;
    }

    // Pair-substitution decoder over keyChars; the decoded string is stored in result[0].
    private static void decrypt(byte key, char[] input, int length, Object[] result) {
        String decoded;
        // The loop index and the pair fields live in shared static CipherState fields, so the lock
        // keeps two decodes from overwriting each other's working values.
        synchronized (CipherState.lock) {
            char[] table = keyChars;
            char radix = keyRadix;
            char[] output = new char[length];
            int pairLength = length;

            // With an odd length the last char has no partner. It is decoded alone by subtracting
            // the key, and the pair loop stops one position earlier; for length 25, pairs cover
            // positions 0 to 23.
            if (length % 2 != 0) {
                pairLength = length - 1;
                output[pairLength] = (char) (input[pairLength] - key);
            }
            if (pairLength > 1) {
                for (CipherState.index = 0; CipherState.index < pairLength; CipherState.index += 2) {
                    CipherState.first = input[CipherState.index];
                    CipherState.second = input[CipherState.index + 1];
                    // Two equal chars in a pair cannot be placed in the grid as a pair, so both
                    // are decoded by subtracting the key, as the odd tail is.
                    if (CipherState.first == CipherState.second) {
                        output[CipherState.index] = (char) (CipherState.first - key);
                        output[CipherState.index + 1] = (char) (CipherState.second - key);
                    } else {
                        // Each char is split into a row and a column of a grid radix cells wide.
                        // For example, with radix 4 the char 9 gives row 2, column 1, and its
                        // table position is 2 * 4 + 1 = 9.
                        CipherState.firstRow = CipherState.first / radix;
                        CipherState.firstColumn = CipherState.first % radix;
                        CipherState.secondRow = CipherState.second / radix;
                        CipherState.secondColumn = CipherState.second % radix;
                        // If both chars share a column, each moves up one row with wrap-around.
                        // Adding radix before subtracting 1 keeps the result non-negative, so row
                        // 0 becomes row 3 when radix is 4.
                        if (CipherState.firstColumn == CipherState.secondColumn) {
                            CipherState.firstRow = ((CipherState.firstRow + radix) - 1) % radix;
                            CipherState.secondRow = ((CipherState.secondRow + radix) - 1) % radix;
                            int firstIndex = (CipherState.firstRow * radix) + CipherState.firstColumn;
                            int secondIndex = (CipherState.secondRow * radix) + CipherState.secondColumn;
                            output[CipherState.index] = table[firstIndex];
                            output[CipherState.index + 1] = table[secondIndex];
                        } else if (CipherState.firstRow == CipherState.secondRow) {
                            CipherState.firstColumn = ((CipherState.firstColumn + radix) - 1) % radix;
                            CipherState.secondColumn = ((CipherState.secondColumn + radix) - 1) % radix;
                            int firstIndex = (CipherState.firstRow * radix) + CipherState.firstColumn;
                            int secondIndex = (CipherState.secondRow * radix) + CipherState.secondColumn;
                            output[CipherState.index] = table[firstIndex];
                            output[CipherState.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = (CipherState.firstRow * radix) + CipherState.secondColumn;
                            int secondIndex = (CipherState.secondRow * radix) + CipherState.firstColumn;
                            output[CipherState.index] = table[firstIndex];
                            output[CipherState.index + 1] = table[secondIndex];
                        }
                    }
                }
            }
            // This runs after the pair step over every position, including the odd tail, so each
            // output char is XORed with the same constant.
            int i = 0;
            while (i < length) {
                output[i] = (char) (output[i] ^ 13722);
                i++;
            }
            decoded = new String(output);
        }
        // The result is written through a one-element array so the static method can hand back the
        // string; callers read result[0] afterwards.
        result[0] = decoded;
    }

    /**
     * Called from the static initializer before any decode runs. The width of 4 means table
     * positions are row * 4 + column, so the table must hold enough entries for every position the
     * pair step computes.
     */
    static void initKeys() {
        keyRadix = (char) 4;
        keyChars = new char[]{};
    }
}
