/*
 * Runs a fingerprint confirmation dialog. While the fragment is resumed it holds a fresh
 * CancellationSignal and asks the activity to run a CryptoSigner, which builds a KeyPairHelper
 * from an argument string and passes it, the signal and this fragment as listener to an object
 * reached by reflection. Results come back through the AuthCallbacks.Listener methods, which
 * update the icon and status text and, after a delay, forward to the installed CryptoHandler: sign
 * on success, dismiss after an error. A handler must be installed, and onViewCreated must have
 * bound the views, before those callbacks or onDestroy run.
 */
package app.model;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.CancellationSignal;
import java.security.Signature;
import nl.snsbank.snsbankieren.R;

public final class FingerprintDialogFragment extends BaseFragment implements AuthCallbacks.Listener {
    // Counters that drive the opaque branches below.
    private static int flowSeed = 1;
    private static int flowState = 0;
    /**
     * Set by the static initializer; decode clones it, so it must be non-null before newInstance
     * runs.
     */
    private static int[] decodeKey = null;
    /**
     * Single receiver of the dialog's outcome; setCrypto, setListener and read each replace it, so
     * only the last one installed is notified.
     */
    private CryptoHandler crypto;
    private android.widget.ImageView iconView;
    /**
     * Non-null only between startAuth and stopAuth; CryptoSigner reads it through getCancelSignal
     * when it starts the request.
     */
    private CancellationSignal cancelSignal = null;
    /**
     * Checked by onAuthenticationError, which ignores errors while this is true; startAuth clears
     * it for each new attempt.
     */
    private boolean dismissed = false;
    private android.widget.TextView statusView = null;

    static {
        // Runs before anything else in the class, so decodeKey exists before the first decode call
        // clones it.
        initEmptyInts();
        android.view.View.resolveSizeAndState(0, 0, 0);
        flowState = (flowSeed + 17) % 128;
    }

    /**
     * Outcome sink for the dialog: sign receives the Signature after success, dismiss runs after
     * an error, and cancel runs from onDestroy.
     */
    public interface CryptoHandler {
        void cancel();

        void dismiss();

        void sign(Signature signature);
    }

    /** The settings screen that asked for the dialog. */
    public interface Host {
        void onSignatureSelected(Signature signature);

        void onScreenSelected(ActivityCallbacks.Screen screen);
    }

    /** The set-up screen that asked for the dialog: cancelled, or signed. */
    public interface StateListAnimator {
        void setTypeface();

        void setHasNonEmbeddedTabs(Signature signature);
    }

    /**
     * Delegates to newInstance, so both factories build the same argument bundle.
     */
    public static FingerprintDialogFragment RemoteActionCompatParcelizer(String str) {
        return newInstance(str);
    }

    /**
     * Shows the dialog with the fragment manager's standard show call under the given tag.
     */
    public final void IconCompatParcelizer(androidx.fragment.app.FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag);
    }

    public final void setDismissible(boolean dismissible) {
        setCancelable(dismissible);
    }

    public final void dismissDialog() {
        dismiss();
    }

    // Starts the authentication again on a new cancellation signal while the dialog is shown.
    public final void refresh() {
        stopAuth();
        if (isResumed()) {
            startAuth();
        }
    }

    /**
     * Installs a handler whose cancel does nothing, whose dismiss notifies the listener through
     * setTypeface, and whose sign forwards the Signature to setHasNonEmbeddedTabs.
     */
    public final void read(StateListAnimator listener) {
        setCrypto(new CryptoHandler() {
            public void cancel() {
            }

            public void dismiss() {
                listener.setTypeface();
            }

            public void sign(Signature signature) {
                listener.setHasNonEmbeddedTabs(signature);
            }
        });
    }

    /**
     * Installs a handler whose dismiss closes this dialog itself and whose sign forwards the
     * Signature to host.onSignatureSelected; cancel does nothing.
     */
    public final void setListener(Host host) {
        setCrypto(new CryptoHandler() {
            public void cancel() {
            }

            public void dismiss() {
                dismissDialog();
            }

            public void sign(Signature signature) {
                host.onSignatureSelected(signature);
            }
        });
    }

    /**
     * Stores str in the fragment arguments under a key produced by decode; CryptoSigner.onAction
     * later reads a string argument back from them to build its KeyPairHelper.
     */
    public static FingerprintDialogFragment newInstance(String str) {
        try {
            FingerprintDialogFragment fingerprintDialogFragment = new FingerprintDialogFragment();
            android.os.Bundle bundle = new android.os.Bundle();
            try {
                Object[] objArr = new Object[1];
                decode(26 - android.os.Process.getGidForName(""), new int[]{}, objArr);
                bundle.putString(((String) objArr[0]).intern(), str);
                fingerprintDialogFragment.setArguments(bundle);
                flowSeed = (flowState + 113) % 128;
                return fingerprintDialogFragment;
            } catch (Throwable th) {
                throw th;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Static accessor used by the inner CryptoSigner; returns whatever signal is current, which is
     * null once stopAuth has run.
     */
    static CancellationSignal getCancelSignal(FingerprintDialogFragment fragment) {
        int i = flowSeed + 5;
        flowState = i % 128;
        CancellationSignal signal = fragment.cancelSignal;
        if (i % 2 != 0) {
            ((FingerprintDialogFragment) null).superHashCode();
        }
        int i2 = flowSeed + 95;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            ((FingerprintDialogFragment) null).superHashCode();
        }
        return signal;
    }

    /**
     * Inner class bound to the enclosing fragment; startAuth creates one per attempt and hands it
     * to the activity, which calls onAction with the toolbar callbacks.
     */
    final class CryptoSigner implements MarketingApplication.ActionListener {
        private static int signerSeed = 1;
        private static int signerState = 0;
        private static char[] encodedChars = {};
        private FingerprintDialogFragment fragment;

        private CryptoSigner() {
            this.fragment = FingerprintDialogFragment.this;
        }

        /**
         * The byte parameter is ignored; this constructor only delegates to the private one.
         */
        CryptoSigner(byte b) {
            this();
        }

        @Override
        public final void onAction(ToolbarCallbacks u) {
            try {
                // The account key supplies the AuthComponent on which the first reflective call is
                // made.
                AccountKey accountKey = u.getAccountKey();
                android.os.Bundle arguments = this.fragment.getFragmentArguments();
                Object[] objArr = new Object[1];
                decodeChars(true, new int[]{}, new byte[]{}, objArr);
                // The string from the fragment arguments is turned into a KeyPairHelper that is
                // passed to the authentication call below.
                KeyPairHelper keyPairHelper = new KeyPairHelper(arguments.getString(((String) objArr[0]).intern()));
                AuthComponent authComponent = accountKey.authComponent;
                Object invoke;
                try {
                    // Resolves a class from numeric arguments and reflectively calls a no-argument
                    // method on authComponent; the returned object is the target of the second
                    // reflective call.
                    invoke = ((Class) ClassResolver.resolve(android.view.KeyEvent.getDeadChar(0, 0) + 4, (android.view.KeyEvent.getMaxKeyCode() >> 16) + 693, (char) (android.text.TextUtils.indexOf("", '0', 0, 0) + 1))).getMethod("", new Class[0]).invoke(authComponent, new Object[0]);
                } catch (Throwable th) {
                    // Reflection wraps failures of the invoked method in
                    // InvocationTargetException; unwrapping rethrows the real cause so callers see
                    // the original exception, falling back to the wrapper when there is no cause.
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                // Read only now, after startAuth has stored a new signal, so this request is tied
                // to the current attempt and is cancelled when stopAuth runs.
                CancellationSignal cancellationSignal = getCancelSignal(this.fragment);
                FingerprintDialogFragment fingerprintDialogFragment = this.fragment;
                try {
                    Object[] objArr2 = new Object[3];
                    objArr2[0] = keyPairHelper;
                    objArr2[1] = cancellationSignal;
                    // Passing this fragment as AuthCallbacks.Listener routes the outcome to
                    // onAuthenticationSucceeded, onAuthenticationFailed, onAuthenticationHelp or
                    // onAuthenticationError.
                    objArr2[2] = fingerprintDialogFragment;
                    int i = Color.green(0) + 4;
                    float maxVolume = AudioTrack.getMaxVolume();
                    ((Class) ClassResolver.resolve(i, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 716, (char) android.view.View.getDefaultSize(0, 0))).getMethod("RemoteActionCompatParcelizer", KeyPairHelper.class, CancellationSignal.class, AuthCallbacks.Listener.class).invoke(invoke, objArr2);
                } catch (Throwable th2) {
                    Throwable cause2 = th2.getCause();
                    if (cause2 == null) {
                        throw th2;
                    }
                    throw cause2;
                }
                int i2 = signerState + 51;
                signerSeed = i2 % 128;
                if (i2 % 2 == 0) {
                    int i3 = 63 / 0;
                }
            } catch (Throwable th3) {
                // Anything thrown, checked or not, leaves onAction unchanged through
                // rethrowUnchecked.
                throw rethrowUnchecked(th3);
            }
        }

        // Decodes an obfuscated string from the shared character table.
        private static void decodeChars(boolean z, int[] iArr, byte[] bArr, Object[] objArr) {
            // The lock serializes use of the shared CharDecoderState.index across threads.
            synchronized (CharDecoderState.lock) {
                // Parameter layout: iArr[0] is the start offset in encodedChars, iArr[1] the
                // length, iArr[2] a value subtracted from every char, iArr[3] a rotation amount;
                // bArr, when given, holds one flag per char.
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr2 = encodedChars;
                char[] cArr3 = new char[i2];
                java.lang.System.arraycopy(cArr2, i, cArr3, 0, i2);
                if (bArr != null) {
                    char[] cArr4 = new char[i2];
                    CharDecoderState.index = 0;
                    char c = 0;
                    while (CharDecoderState.index < i2) {
                        // Each output char is the input char doubled, plus one when its flag is 1,
                        // minus the previous output char; the first char subtracts zero.
                        cArr4[CharDecoderState.index] = bArr[CharDecoderState.index] == 1 ? (char) ((cArr3[CharDecoderState.index] << 1) + 1 - c) : (char) ((cArr3[CharDecoderState.index] << 1) - c);
                        char c2 = cArr4[CharDecoderState.index];
                        CharDecoderState.index++;
                        c = c2;
                    }
                    cArr3 = cArr4;
                }
                if (i4 > 0) {
                    char[] cArr5 = new char[i2];
                    java.lang.System.arraycopy(cArr3, 0, cArr5, 0, i2);
                    // Rotates left by i4: for "abc" with i4 = 1, i5 is 2, 'a' is copied to
                    // position 2 and "bc" to positions 0 and 1, giving "bca".
                    int i5 = i2 - i4;
                    java.lang.System.arraycopy(cArr5, 0, cArr3, i5, i4);
                    java.lang.System.arraycopy(cArr5, i4, cArr3, 0, i5);
                }
                if (z) {
                    char[] cArr6 = new char[i2];
                    CharDecoderState.index = 0;
                    // When z is true the chars are reversed, so "bca" becomes "acb".
                    while (CharDecoderState.index < i2) {
                        cArr6[CharDecoderState.index] = cArr3[(i2 - CharDecoderState.index) - 1];
                        CharDecoderState.index++;
                    }
                    cArr3 = cArr6;
                }
                if (i3 > 0) {
                    CharDecoderState.index = 0;
                    while (CharDecoderState.index < i2) {
                        // Subtracts iArr[2] from each char; the guard reads iArr[2] through i3, so
                        // zero or negative values skip this step.
                        cArr3[CharDecoderState.index] = (char) (cArr3[CharDecoderState.index] - iArr[2]);
                        CharDecoderState.index++;
                    }
                }
                objArr[0] = new String(cArr3);
            }
        }

        // Rethrows any throwable without declaring it.
        private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            // The unchecked generic cast lets a checked Throwable escape without a throws clause;
            // the RuntimeException return type only lets callers write throw before the call.
            throw (T) thrown;
        }
    }

    /**
     * Both branches store the handler in the crypto field.
     */
    public final void setCrypto(CryptoHandler cryptoHandler) {
        try {
            int i = flowState + 53;
            flowSeed = i % 128;
            if (i % 2 != 0) {
                this.crypto = cryptoHandler;
            } else {
                try {
                    this.crypto = cryptoHandler;
                    int i1 = 84 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            flowSeed = (flowState + 99) % 128;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void onViewCreated(android.view.View view, android.os.Bundle bundle) {
        // Binds the cancel button and caches iconView and statusView; showMessage, showSuccess and
        // resetStatus all use these fields, so they must not run before this method.
        super.onViewCreated(view, bundle);
        ((android.widget.Button) view.findViewById(R.id.cancel_button)).setOnClickListener(new DropDownClickListener(this));
        this.iconView = (android.widget.ImageView) view.findViewById(R.id.fingerprint_icon);
        // The starting icon depends on the activity theme, see iconResource.
        this.iconView.setImageResource(iconResource());
        this.statusView = (android.widget.TextView) view.findViewById(R.id.fingerprint_status);
        flowSeed = (flowState + 125) % 128;
    }

    /**
     * Forwards to the installed handler's dismiss; a handler must have been set first or this
     * throws NullPointerException.
     */
    public final void dismissCrypto() {
        int i;
        try {
            i = flowSeed;
        } catch (Exception e) {
            throw e;
        }
        flowState = (i + 85) % 128;
        this.crypto.dismiss();
        int i2 = flowState + 49;
        flowSeed = i2 % 128;
        try {
            if (i2 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final void onResume() {
        try {
            flowState = (flowSeed + 71) % 128;
            super.onResume();
            // Every resume begins a new attempt with a new CancellationSignal, so a dialog that
            // was paused and resumed authenticates again.
            startAuth();
            flowSeed = (flowState + 77) % 128;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void onPause() {
        int i = flowState + 65;
        flowSeed = i % 128;
        if (i % 2 != 0) {
            // Both branches cancel the running attempt after the superclass pause.
            super.onPause();
            stopAuth();
        } else {
            super.onPause();
            stopAuth();
            int length = ((Object[]) null).length;
        }
    }

    private void startAuth() {
        // The signal and the cleared flag are set before requestAction so that
        // CryptoSigner.onAction sees this attempt's signal.
        this.cancelSignal = new CancellationSignal();
        this.dismissed = false;
        byte b = 0;
        try {
            CryptoSigner cryptoSigner = new CryptoSigner(b);
            this.activity.requestAction(cryptoSigner);
            flowSeed = (flowState + 91) % 128;
        } catch (Exception e) {
            throw e;
        }
    }

    private void stopAuth() {
        try {
            int i = flowState + 49;
            flowSeed = i % 128;
            CancellationSignal signal;
            if (i % 2 != 0) {
                signal = this.cancelSignal;
                // Without a signal nothing is running, so a second stopAuth call returns early.
                if (signal == null) {
                    return;
                }
            } else {
                signal = this.cancelSignal;
                int i1 = 4 / 0;
                if (signal == null) {
                    return;
                }
            }
            int i2 = flowSeed + 117;
            flowState = i2 % 128;
            if (i2 % 2 == 0) {
                this.dismissed = true;
            } else {
                this.dismissed = false;
            }
            // Cancelling ends the running request and dropping the reference makes getCancelSignal
            // return null until startAuth runs again.
            signal.cancel();
            this.cancelSignal = null;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence charSequence) {
        try {
            flowSeed = (flowState + 113) % 128;
            Color.rgb(0, 0, 0);
            // Errors that arrive after this attempt has been marked dismissed are ignored, so no
            // message or delayed dismissal follows.
            if (this.dismissed) {
                return;
            }
            showMessage(charSequence);
            try {
                // The method reference reads this.crypto now, when posted, so the handler
                // installed at this moment is the one dismissed 1600 ms later even if another is
                // set meanwhile.
                this.iconView.postDelayed(this.crypto::dismiss, 1600L);
                flowSeed = (flowState + 83) % 128;
            } catch (Exception e) {
                throw e;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final void onAuthenticationHelp(CharSequence charSequence) {
        int i = flowSeed + 91;
        flowState = i % 128;
        android.util.TypedValue.complexToFloat(i % 2 != 0 ? 1 : 0);
        // Help text is shown with the same error styling and 1600 ms reset as other messages.
        showMessage(charSequence);
        int i1 = flowState + 57;
        flowSeed = i1 % 128;
        if (i1 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onAuthenticationSucceeded(Signature signature) {
        // showSuccess runs before the delayed sign call and calls UiHandler.removeCallbacks, so a
        // status reset queued earlier by showMessage is not run afterwards.
        showSuccess();
        UiHandler.postDelayed(() -> {
            flowState = (flowSeed + 79) % 128;
            // The lambda captures this, not the field value, so this.crypto is read when the
            // lambda runs 1300 ms later and whichever handler is current then receives the
            // Signature.
            this.crypto.sign(signature);
            int i1 = flowSeed + 117;
            flowState = i1 % 128;
            if (i1 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }, 1300L);
        int i = flowState + 65;
        flowSeed = i % 128;
        if (i % 2 != 0) {
            return;
        }
        try {
            int i2 = 63 / 0;
        } catch (Throwable th) {
            throw th;
        }
    }

    private void showSuccess() {
        int i = flowSeed;
        flowState = (i + 85) % 128;
        AudioTrack.getMaxVolume();
        UiHandler.removeCallbacks();
        // Success icon and green-style colour resource; the text is set directly rather than from
        // resources.
        this.iconView.setImageResource(2131231008);
        this.statusView.setTextColor(ResourceColors.get(this.statusView.getContext(), 2131099748));
        this.statusView.setText("Vingerafdruk herkend.");
        int i2 = flowSeed + 21;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            ((FingerprintDialogFragment) null).superHashCode();
        }
    }

    @Override
    public final void onDestroy() {
        try {
            flowState = (flowSeed + 109) % 128;
            if (flowState % 2 != 0) {
                // Both branches cancel through the installed handler before the superclass destroy
                // runs, so a handler must be set by then.
                this.crypto.cancel();
                try {
                    int i = 37 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                this.crypto.cancel();
            }
            super.onDestroy();
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void onStop() {
        try {
            flowState = (flowSeed + 73) % 128;
            // Clears callbacks posted to UiHandler before stopping so queued status resets or
            // signing do not run against a stopped dialog.
            UiHandler.removeCallbacks();
            super.onStop();
            flowState = (flowSeed + 101) % 128;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        flowState = (flowSeed + 29) % 128;
        android.view.Gravity.getAbsoluteGravity(0, 0);
        this.statusView.getContext();
        // A failed match only shows this message; the attempt keeps running, unlike
        // onAuthenticationError, which also schedules a dismiss.
        showMessage("Vingerafdruk niet herkend.");
        int i = flowState + 27;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            ((FingerprintDialogFragment) null).superHashCode();
        }
    }

    @Override
    public final void onSaveInstanceState() {
        int i = flowState + 45;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            int i2 = ((Object[]) null).length;
        }
    }

    @Override
    public final int getDialogWidth() {
        flowSeed = (flowState + 69) % 128;
        flowSeed = (flowState + 53) % 128;
        return -1;
    }

    @Override
    public final int getLayoutRes() {
        int i = flowState + 17;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return 2131558806;
    }

    private void showMessage(CharSequence charSequence) {
        // Error icon and colour for any message; the text is the caller's CharSequence.
        this.iconView.setImageResource(2131231007);
        this.statusView.setText(charSequence);
        this.statusView.setTextColor(ResourceColors.get(this.statusView.getContext(), 2131099989));
        // Clearing before posting restarts the 1600 ms timer, so for messages in quick succession
        // the status is reset 1600 ms after the last message.
        UiHandler.removeCallbacks();
        // Goes through the static resetStatusDelayed, which calls resetStatus on this fragment.
        UiHandler.postDelayed(() -> resetStatusDelayed(this), 1600L);
        int i = flowState + 89;
        flowSeed = i % 128;
        if (i % 2 != 0) {
            return;
        }
        try {
            ((FingerprintDialogFragment) null).superHashCode();
        } catch (Throwable th) {
            throw th;
        }
    }

    private void resetStatus() {
        flowState = (flowSeed + 73) % 128;
        // Restores the neutral colour, the default prompt text and the theme-dependent icon that
        // onViewCreated set first.
        this.statusView.setTextColor(ResourceColors.get(this.statusView.getContext(), 2131100068));
        this.statusView.setText(2131886442);
        this.iconView.setImageResource(iconResource());
        int i = flowSeed + 69;
        flowState = i % 128;
        if (i % 2 == 0) {
            return;
        }
        try {
            int i2 = 62 / 0;
        } catch (Throwable th) {
            throw th;
        }
    }

    private int iconResource() {
        int i = flowState + 23;
        flowSeed = i % 128;
        int theme;
        if (i % 2 == 0) {
            // Both branches resolve the theme from the hosting activity, which must be attached.
            theme = ThemeResolver.resolveTheme(this.activity);
            ((FingerprintDialogFragment) null).superHashCode();
        } else {
            theme = ThemeResolver.resolveTheme(this.activity);
        }
        // Themes 2131951897 and 2131951901 get the alternative icon.
        if (theme != 2131951897 && theme != 2131951901) {
            // Example: a resolved theme of 2131951897 or 2131951901 skips this return and yields
            // 2131230977; any other theme yields 2131231006.
            return 2131231006;
        }
        flowState = (flowSeed + 31) % 128;
        return 2131230977;
    }

    /**
     * Static entry point for the delayed reset posted by showMessage.
     */
    public static void resetStatusDelayed(FingerprintDialogFragment fingerprintDialogFragment) {
        int i = flowState + 25;
        flowSeed = i % 128;
        fingerprintDialogFragment.resetStatus();
        if (i % 2 == 0) {
            ((FingerprintDialogFragment) null).superHashCode();
        }
    }

    // Decodes an obfuscated string with a 16-round Feistel cipher keyed by decodeKey.
    private static void decode(int i, int[] iArr, java.lang.Object[] objArr) {
        String str;
        // The lock serializes use of the shared FeistelState.index, left and right fields.
        synchronized (FeistelState.lock) {
            char[] cArr = new char[4];
            // Output has two chars per input int, each int contributing its high and low 16 bits.
            char[] cArr2 = new char[iArr.length << 1];
            // Works on a clone because permuteKey changes the key array it is given; decodeKey
            // itself stays unchanged between calls.
            int[] iArr2 = (int[]) decodeKey.clone();
            FeistelState.index = 0;
            // Input ints are taken two at a time, so an odd-length iArr would read past its end.
            while (FeistelState.index < iArr.length) {
                cArr[0] = (char) (iArr[FeistelState.index] >> 16);
                cArr[1] = (char) iArr[FeistelState.index];
                cArr[2] = (char) (iArr[FeistelState.index + 1] >> 16);
                cArr[3] = (char) iArr[FeistelState.index + 1];
                // The four chars rebuild the two 32-bit halves of the block: left from the first
                // int, right from the second.
                FeistelState.left = ((cArr[0] << 16) + cArr[1]) + 0;
                FeistelState.right = ((cArr[2] << 16) + cArr[3]) + 0;
                FeistelState.permuteKey(iArr2);
                for (int i2 = 0; i2 < 16; i2++) {
                    FeistelState.left ^= iArr2[i2];
                    FeistelState.right = FeistelState.round(FeistelState.left) ^ FeistelState.right;
                    int i3 = FeistelState.right;
                    FeistelState.right = FeistelState.left;
                    FeistelState.left = i3;
                }
                // The swap after the last round undoes the final round's exchange before the two
                // closing key words, 16 and 17, are mixed in.
                int i4 = FeistelState.right;
                FeistelState.right = FeistelState.left;
                FeistelState.left = i4;
                FeistelState.right ^= iArr2[16];
                FeistelState.left ^= iArr2[17];
                int i5 = FeistelState.left;
                int i6 = FeistelState.right;
                cArr[0] = (char) (FeistelState.left >>> 16);
                cArr[1] = (char) FeistelState.left;
                cArr[2] = (char) (FeistelState.right >>> 16);
                cArr[3] = (char) FeistelState.right;
                // The clone is permuted once before and once after each block, so every block uses
                // a different key state.
                FeistelState.permuteKey(iArr2);
                cArr2[FeistelState.index << 1] = cArr[0];
                cArr2[(FeistelState.index << 1) + 1] = cArr[1];
                cArr2[(FeistelState.index << 1) + 2] = cArr[2];
                cArr2[(FeistelState.index << 1) + 3] = cArr[3];
                FeistelState.index += 2;
            }
            // Only the first i chars are kept, which drops padding from the final block.
            str = new String(cArr2, 0, i);
        }
        objArr[0] = str;
    }

    static void initEmptyInts() {
        // Sets the key array that decode clones.
        decodeKey = new int[]{};
    }

    private int superHashCode() {
        // Calls Object's hashCode through the superclass chain, bypassing any override in this
        // class.
        return super.hashCode();
    }
}
