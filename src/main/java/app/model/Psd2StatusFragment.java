/*
 * Shows the outcome of adding a bank through a PSD2 authorization, or ends the flow at once when a
 * code is present. newInstance stores an AuthRedirect and a BankInfo as arguments. onCreate
 * registers StatusReceiver for two local broadcast actions, then either finishes the flow with a
 * result bundle (when the redirect's code is non-null) or passes a session value to the session
 * target by reflection. StatusReceiver turns each broadcast into a call to applyState or
 * showError. Those methods hide the progress bar and fill the header, text and title; the host
 * activity must implement PaddingListener.
 */
package app.model;

import android.graphics.Color;
import android.media.AudioTrack;

public final class Psd2StatusFragment extends BaseFragment {
    // Counters that only drive the branch noise in the methods below.
    private static int indexA = 1;
    private static int indexB = 0;
    /**
     * Source characters and multiplier that unscramble combines with each output position to build
     * the action and extra names.
     */
    private static char[] keyTable = {};
    private static long keyValue = 2639141835950534617L;
    /**
     * Read from the arguments in onCreate; bic and providerKey go into the finish result, and
     * bankName is formatted into the status messages.
     */
    private BankInfo bankInfo;
    private android.widget.TextView headerView;
    private android.widget.ImageView iconView;
    /**
     * The host context, cast in onAttach and set to null in onDetach, so it is only usable while
     * the fragment is attached.
     */
    private PaddingListener paddingListener;
    private android.widget.ProgressBar progressBar;
    /**
     * Created and registered in onCreate, and unregistered in onDestroy, so it stays registered
     * through pause and resume.
     */
    private android.content.BroadcastReceiver receiver;
    /**
     * Its code decides between finishing at once and showing a status; its errorType chooses which
     * error message showError uses.
     */
    private AuthRedirect authRedirect;
    /**
     * Hidden behind the progress bar until hideProgressBar swaps the two; every result path calls
     * that first.
     */
    private android.view.ViewGroup statusContainer;
    private android.widget.TextView textView;

    /**
     * Static bridge that lets StatusReceiver reach the private applyState; the flag is passed
     * through unchanged.
     */
    static void dispatchState(Psd2StatusFragment psd2StatusFragment, boolean success) {
        int i = indexB + 101;
        indexA = i % 128;
        int i1 = i % 2;
        psd2StatusFragment.applyState(success);
        int i2 = indexA + 57;
        indexB = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Static bridge from StatusReceiver to the private showError, passing the broadcast's error
     * code through.
     */
    static void dispatchError(Psd2StatusFragment psd2StatusFragment, int code) {
        int i2 = indexB + 65;
        indexA = i2 % 128;
        if (i2 % 2 == 0) {
            psd2StatusFragment.showError(code);
            int i3 = 38 / 0;
        } else {
            psd2StatusFragment.showError(code);
        }
    }

    /**
     * The two argument keys must match the ones onCreate reads back; a fragment built without this
     * factory has no arguments, and onCreate would then fail on the null bundle.
     */
    public static Psd2StatusFragment newInstance(AuthRedirect authRedirect, BankInfo bankInfo) {
        Psd2StatusFragment psd2StatusFragment = new Psd2StatusFragment();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putParcelable("EXTRA_PSD2_AUTHORIZATION", authRedirect);
        bundle.putParcelable("EXTRA_PSD2_AUTHORIZATION_STATE", bankInfo);
        psd2StatusFragment.setArguments(bundle);
        int i = indexA + 69;
        indexB = i % 128;
        int i2 = i % 2;
        return psd2StatusFragment;
    }

    @Override
    public final void onAttach(android.content.Context context) {
        int i = indexB + 27;
        indexA = i % 128;
        int i1 = i % 2;
        super.onAttach(context);
        // Throws ClassCastException when the host context does not implement PaddingListener, so
        // every host must implement it.
        PaddingListener paddingListener = (PaddingListener) context;
        this.paddingListener = paddingListener;
        int i2 = indexA + 21;
        indexB = i2 % 128;
        int i3 = i2 % 2;
    }

    public final void onDoneClicked() {
        int i = indexB + 13;
        indexA = i % 128;
        int i1 = i % 2;
        // Fails with a NullPointerException if called before onAttach or after onDetach, because
        // the listener is null outside that window.
        this.paddingListener.onPaddingRequested();
        int i2 = indexB + 11;
        indexA = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        int i3 = 79 / 0;
    }

    @Override
    public final void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        // The receiver must exist before it is registered below and before onDestroy tries to
        // unregister it.
        this.receiver = new StatusReceiver();
        // The length, table offset and key for each action name are computed from platform calls
        // and handed to unscramble, which returns the decoded string in the one-element array.
        int i = android.text.TextUtils.indexOf("", "") + 49;
        int i1 = android.view.ViewConfiguration.getFadingEdgeLength() >> 16;
        char c = (char) (android.view.View.getDefaultSize(0, 0) + 61689);
        java.lang.Object[] os = new java.lang.Object[1];
        unscramble(i, i1, c, os);
        android.content.IntentFilter intentFilter = new android.content.IntentFilter(((java.lang.String) os[0]).intern());
        int i2 = 46 - (android.view.ViewConfiguration.getJumpTapTimeout() >> 16);
        int i3 = (android.view.ViewConfiguration.getMinimumFlingVelocity() >> 16) + 49;
        char c1 = (char) (Color.argb(0, 0, 0, 0) + 39027);
        java.lang.Object[] os1 = new java.lang.Object[1];
        unscramble(i2, i3, c1, os1);
        intentFilter.addAction(((java.lang.String) os1[0]).intern());
        // Registration comes before the arguments are read, so broadcasts can reach the receiver
        // even on the path that finishes the flow early.
        LocalBroadcasts.getInstance(requireContext()).registerReceiver(this.receiver, intentFilter);
        this.authRedirect = (AuthRedirect) getArguments().getParcelable("EXTRA_PSD2_AUTHORIZATION");
        this.bankInfo = (BankInfo) getArguments().getParcelable("EXTRA_PSD2_AUTHORIZATION_STATE");
        boolean hasRedirect;
        // A non-null code means the authorization completed with a redirect code; a null code
        // leads to the reflective call and, later, to the error view.
        if (this.authRedirect.code == null) {
            int i4 = indexB + 73;
            indexA = i4 % 128;
            int i5 = i4 % 2;
            hasRedirect = false;
        } else {
            int i4 = indexA + 15;
            indexB = i4 % 128;
            int i5 = i4 % 2;
            hasRedirect = true;
        }
        if (hasRedirect) {
            // The result carries three decoded keys holding the redirect code, the bank's bic and
            // its provider key. finishWithResult is followed by return, so the reflective step
            // below runs only when the code is null.
            android.os.Bundle result = new android.os.Bundle();
            int i5 = 33 - android.view.View.MeasureSpec.getMode(0);
            int i6 = 95 - (android.view.ViewConfiguration.getLongPressTimeout() >> 16);
            long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
            char c2 = (char) (16557 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            java.lang.Object[] os2 = new java.lang.Object[1];
            unscramble(i5, i6, c2, os2);
            result.putString(((java.lang.String) os2[0]).intern(), this.authRedirect.code);
            int i7 = 17 - android.text.TextUtils.lastIndexOf("", '0', 0);
            int i8 = (android.view.ViewConfiguration.getTapTimeout() >> 16) + 128;
            char c3 = (char) android.text.TextUtils.getOffsetBefore("", 0);
            java.lang.Object[] os3 = new java.lang.Object[1];
            unscramble(i7, i8, c3, os3);
            result.putString(((java.lang.String) os3[0]).intern(), this.bankInfo.bic);
            float complexToFraction = android.util.TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int i9 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 27;
            int i10 = (android.view.ViewConfiguration.getWindowTouchSlop() >> 8) + 146;
            char c4 = (char) (android.view.ViewConfiguration.getScrollBarFadeDuration() >> 16);
            java.lang.Object[] os4 = new java.lang.Object[1];
            unscramble(i9, i10, c4, os4);
            result.putString(((java.lang.String) os4[0]).intern(), this.bankInfo.providerKey);
            getFlowController().finishWithResult(result);
            return;
        }
        // The session's target and its value (read with false) are passed to a one-String method
        // on the target, found by reflection on a resolved class.
        NavigationSession session = getFlowController().getSession();
        NavigationTarget target = session.target;
        java.lang.String strRead = session.getValue(false);
        // The target method is looked up and invoked by reflection.
        try {
            java.lang.Object[] objArr = {strRead};
            ((java.lang.Class<?>) ClassResolver.resolve(4 - android.text.TextUtils.indexOf("", "", 0), 693 - Color.red(0),
                    (char) Color.red(0))).getMethod("", java.lang.String.class).invoke(target, objArr);
        } catch (java.lang.Throwable th) {
            // Method.invoke wraps the invoked method's own exception in an
            // InvocationTargetException, so the cause is rethrown when present. For example, an
            // IllegalStateException thrown by the target surfaces as that IllegalStateException,
            // not as the wrapper.
            java.lang.Throwable cause = th.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            // With no cause, as for a lookup failure such as NoSuchMethodException, the throwable
            // itself is rethrown; sneakyThrow lets checked exceptions escape onCreate undeclared.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onViewCreated(android.view.View view, android.os.Bundle bundle) {
        super.onViewCreated(view, bundle);
        // All five views must be bound before any status method runs, since those methods use them
        // without null checks.
        this.statusContainer = (android.view.ViewGroup) view.findViewById(nl.snsbank.snsbankieren.R.id.status_container);
        this.progressBar = (android.widget.ProgressBar) view.findViewById(nl.snsbank.snsbankieren.R.id.progress_bar);
        this.iconView = (android.widget.ImageView) view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_psd2_status_icon);
        this.headerView = (android.widget.TextView) view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_psd2_status_header);
        this.textView = (android.widget.TextView) view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_psd2_status_text);
        ((android.widget.Button) view.findViewById(nl.snsbank.snsbankieren.R.id.button_done)).setOnClickListener(new ApplyClickListener(this));
        // With a code the view is left as the layout defines it; without one, hideResultOnStart
        // shows the error state right away, before any broadcast arrives.
        if (this.authRedirect.code != null) {
            int i = indexB + 121;
            indexA = i % 128;
            int i2 = i % 2;
        } else {
            int i = indexA + 9;
            indexB = i % 128;
            boolean odd = i % 2 != 0;
            hideResultOnStart();
            if (odd) {
                int length = ((java.lang.Object[]) null).length;
            }
        }
    }

    /**
     * Returns one of two title resources, chosen only by whether the redirect's code is non-null.
     */
    @Override
    public final int getTitleResId() {
        int i2 = indexA + 109;
        indexB = i2 % 128;
        boolean hasRedirect;
        if (i2 % 2 != 0) {
            java.lang.String redirectUrl = this.authRedirect.code;
            int i4 = 41 / 0;
            hasRedirect = redirectUrl != null;
        } else {
            hasRedirect = this.authRedirect.code != null;
        }
        int i;
        if (!hasRedirect) {
            int i3 = indexA + 51;
            indexB = i3 % 128;
            if (i3 % 2 != 0) {
                int length = ((java.lang.Object[]) null).length;
            }
            i = 2131887966;
        } else {
            i = 2131887967;
        }
        return i;
    }

    @Override
    public final void onDetach() {
        int i = indexB + 79;
        indexA = i % 128;
        if (i % 2 != 0) {
            this.paddingListener = null;
            super.onDetach();
        } else {
            this.paddingListener = null;
            super.onDetach();
            int i3 = 23 / 0;
        }
        int i2 = indexA + 51;
        indexB = i2 % 128;
        int i4 = i2 % 2;
    }

    @Override
    public final void onPause() {
        // The receiver is not unregistered here, so status broadcasts still update the views while
        // the fragment is paused.
        if (this.receiver != null) {
            int i = indexB + 81;
            indexA = i % 128;
            int i2 = i % 2;
        }
        super.onPause();
        int i3 = indexA + 63;
        indexB = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void onDestroy() {
        // The receiver is null only if onCreate never ran, so this guard prevents unregistering
        // something that was never registered.
        if (this.receiver != null) {
            LocalBroadcasts.getInstance(requireContext()).unregisterReceiver(this.receiver);
        }
        super.onDestroy();
    }

    /**
     * Shows the error state with code 0, which showGenericError turns into an empty error-code
     * text.
     */
    private void hideResultOnStart() {
        int i = indexA + 57;
        indexB = i % 128;
        showError(0);
        int i1 = indexB + 7;
        indexA = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Hides the progress bar and sets the error icon, then picks a message by errorType.
     * TEMPORARILY_UNAVAILABLE leads to the fallback text, SERVER_ERROR to the add-failed text
     * naming the bank, and any other type to the generic text showing the code.
     */
    private void showError(int code) {
        int i1 = indexA + 45;
        indexB = i1 % 128;
        boolean unavailable;
        if (i1 % 2 != 0) {
            hideProgressBar();
            this.iconView.setImageResource(2131231030);
            AuthRedirect.ErrorType status = this.authRedirect.errorType();
            ((Psd2StatusFragment) null).superHashCode();
            unavailable = status == AuthRedirect.ErrorType.TEMPORARILY_UNAVAILABLE;
        } else {
            hideProgressBar();
            this.iconView.setImageResource(2131231030);
            unavailable = this.authRedirect.errorType() == AuthRedirect.ErrorType.TEMPORARILY_UNAVAILABLE;
        }
        if (unavailable) {
            showAddFailedFallback();
            int i2 = indexB + 61;
            indexA = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        if (this.authRedirect.errorType() == AuthRedirect.ErrorType.SERVER_ERROR) {
            showAddFailed();
            return;
        }
        showGenericError(code);
    }

    /**
     * Sets the fixed failure header, then formats the bank name into the message resource; both
     * branches produce the same text.
     */
    private void showAddFailed() {
        java.lang.String message;
        int i = indexA + 27;
        indexB = i % 128;
        if (i % 2 == 0) {
            this.headerView.setText("Toevoegen mislukt");
            message = getString(2131886706, new java.lang.Object[]{this.bankInfo.bankName});
        } else {
            this.headerView.setText("Toevoegen mislukt");
            java.lang.Object[] args = new java.lang.Object[1];
            args[0] = this.bankInfo.bankName;
            message = getString(2131886706, args);
        }
        this.textView.setText(message);
        setTitle(2131886707);
        int i3 = indexB + 9;
        indexA = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Like showAddFailed, but with a message and title that take no bank name.
     */
    private void showAddFailedFallback() {
        int i = indexA + 25;
        indexB = i % 128;
        if (i % 2 != 0) {
            this.headerView.setText("Toevoegen mislukt");
            this.textView.setText(getString(2131886708));
            setTitle(2131886709);
            ((Psd2StatusFragment) null).superHashCode();
        } else {
            this.headerView.setText("Toevoegen mislukt");
            this.textView.setText(getString(2131886708));
            setTitle(2131886709);
        }
        int i2 = indexA + 15;
        indexB = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        ((Psd2StatusFragment) null).superHashCode();
    }

    private void showGenericError(int code) {
        int i2 = indexA + 111;
        indexB = i2 % 128;
        int i3 = i2 % 2;
        this.headerView.setText("Er gaat iets mis");
        java.lang.String errorCode;
        // Code 0 yields an empty string. Any other code yields a label, for example 503 becomes
        // "Foutcode: 503". A broadcast with no code extra arrives as -1 and shows "Foutcode: -1".
        if (code != 0) {
            errorCode = new java.lang.StringBuilder().append("Foutcode: ").append(code).toString();
        } else {
            int i5 = indexA + 87;
            indexB = i5 % 128;
            int i6 = i5 % 2;
            errorCode = "";
        }
        this.textView.setText(getString(2131886703, new java.lang.Object[]{errorCode}));
        setTitle(2131886704);
    }

    /**
     * Every status method calls this first, so a status text never appears while the progress bar
     * is still showing.
     */
    private void hideProgressBar() {
        int i = indexA + 61;
        indexB = i % 128;
        int i2 = i % 2;
        this.progressBar.setVisibility(android.view.View.GONE);
        this.statusContainer.setVisibility(android.view.View.VISIBLE);
        int i3 = indexA + 29;
        indexB = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Success and failure each select their own header and text resource; both texts are formatted
     * with the bank name and share one title.
     */
    private void applyState(boolean success) {
        int i2 = indexB + 1;
        indexA = i2 % 128;
        int i3 = i2 % 2;
        hideProgressBar();
        int headerRes = !success ? 2131886712 : 2131886710;
        int textRes;
        if (success) {
            int i6 = indexB + 43;
            indexA = i6 % 128;
            int i7 = i6 % 2;
            textRes = 2131886711;
        } else {
            textRes = 2131886713;
        }
        this.headerView.setText(headerRes);
        this.textView.setText(getString(textRes, new java.lang.Object[]{this.bankInfo.bankName}));
        setTitle(2131886714);
    }

    @Override
    public final int getLayoutId() {
        int i = indexA + 5;
        indexB = i % 128;
        if (i % 2 != 0) {
            int length = ((java.lang.Object[]) null).length;
        }
        int i2 = indexB + 13;
        indexA = i2 % 128;
        if (i2 % 2 != 0) {
            return 2131558515;
        }
        int i3 = 82 / 0;
        return 2131558515;
    }

    // Decodes a string of the given length from the key table, starting at the given offset.
    private static void unscramble(int i, int i2, char c, java.lang.Object[] objArr) {
        java.lang.String s;
        // The loop index lives in a shared static field, so the lock keeps concurrent calls from
        // moving each other's position; only the finished string leaves the block.
        synchronized (ScrambleState.lock) {
            char[] cArr = new char[i];
            ScrambleState.position = 0;
            while (ScrambleState.position < i) {
                cArr[ScrambleState.position] = (char) (int) (keyTable[ScrambleState.position + i2]
                        ^ ScrambleState.position * keyValue ^ c);
                ScrambleState.position++;
            }
            s = new java.lang.String(cArr);
        }
        objArr[0] = s;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable thrown)
            throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Implemented by the host activity; onDoneClicked calls it, and onAttach casts the context to
     * it.
     */
    public interface PaddingListener {
        void onPaddingRequested();
    }

    /**
     * Inner receiver holding its own reference to the enclosing fragment; it routes each broadcast
     * to one of the fragment's two static bridges.
     */
    final class StatusReceiver extends android.content.BroadcastReceiver {
        private static char keyChar = 5;
        private static int counter = 1;
        private static int counterB = 0;
        private static char[] cipherTable = {};
        private Psd2StatusFragment fragment;

        private StatusReceiver() {
            this.fragment = Psd2StatusFragment.this;
        }

        @Override
        public final void onReceive(android.content.Context context, android.content.Intent intent) {
            int i = counterB + 5;
            counter = i % 128;
            boolean isStateAction;
            if (i % 2 == 0) {
                java.lang.String action = intent.getAction();
                byte b = (byte) (-1 << android.text.TextUtils.indexOf("", '3', 0));
                char[] cArr = {};
                float complexToFloat = android.util.TypedValue.complexToFloat(0);
                int length = 66 - (complexToFloat > 1.0F ? 1 : complexToFloat == 1.0F ? 0 : -1);
                java.lang.Object[] objArr = new java.lang.Object[1];
                unscrambleChars(b, cArr, length, objArr);
                isStateAction = ((java.lang.String) objArr[0]).intern().equals(action);
            } else {
                java.lang.String action = intent.getAction();
                byte b = (byte) (-1 - android.text.TextUtils.indexOf("", '0', 0));
                char[] cArr = {};
                float complexToFloat = android.util.TypedValue.complexToFloat(0);
                int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 49;
                java.lang.Object[] objArr = new java.lang.Object[1];
                unscrambleChars(b, cArr, length, objArr);
                isStateAction = ((java.lang.String) objArr[0]).intern().equals(action);
            }
            if (!isStateAction) {
                float complexToFraction = android.util.TypedValue.complexToFraction(0, 0.0F, 0.0F);
                byte b = (byte) (1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                char[] cArr = {};
                int length = android.view.View.getDefaultSize(0, 0) + 25;
                java.lang.Object[] objArr = new java.lang.Object[1];
                unscrambleChars(b, cArr, length, objArr);
                // A missing error extra defaults to -1, which showGenericError still shows as a
                // code because only 0 is hidden.
                int errorCode = intent.getIntExtra(((java.lang.String) objArr[0]).intern(), -1);
                Psd2StatusFragment.dispatchError(this.fragment, errorCode);
                int i2 = counter + 83;
                counterB = i2 % 128;
                if (i2 % 2 != 0) {
                    ((StatusReceiver) null).superHashCode();
                }
                return;
            }
            byte b = (byte) (20 - (android.view.ViewConfiguration.getLongPressTimeout() >> 16));
            char[] cArr = {};
            float minVolume = AudioTrack.getMinVolume();
            int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 22;
            java.lang.Object[] objArr = new java.lang.Object[1];
            unscrambleChars(b, cArr, length, objArr);
            // A missing flag defaults to false, so a broadcast without it shows the failure
            // message.
            boolean success = intent.getBooleanExtra(((java.lang.String) objArr[0]).intern(), false);
            Psd2StatusFragment.dispatchState(this.fragment, success);
        }

        // Decodes a string from character pairs looked up in the cipher table.
        private static void unscrambleChars(byte b, char[] cArr, int i, java.lang.Object[] objArr) {
            java.lang.String s;
            // The pair state is shared static data, so the lock keeps concurrent decodes from
            // overwriting each other's rows, columns and position.
            synchronized (PairScrambleState.lock) {
                char[] cArr3 = cipherTable;
                char c = keyChar;
                char[] cArr2 = new char[i];
                int pairsEnd;
                // For an odd length, the last char is handled alone so that the pair loop stops at
                // an even index and never reads past the input.
                if (i % 2 != 0) {
                    pairsEnd = i - 1;
                    cArr2[pairsEnd] = (char) (cArr[pairsEnd] - b);
                } else {
                    pairsEnd = i;
                }
                if (pairsEnd > 1) {
                    PairScrambleState.position = 0;
                    while (PairScrambleState.position < pairsEnd) {
                        PairScrambleState.first = cArr[PairScrambleState.position];
                        PairScrambleState.second = cArr[PairScrambleState.position + 1];
                        if (PairScrambleState.first == PairScrambleState.second) {
                            cArr2[PairScrambleState.position] = (char) (PairScrambleState.first - b);
                            cArr2[PairScrambleState.position + 1] = (char) (PairScrambleState.second - b);
                        } else {
                            PairScrambleState.firstRow = PairScrambleState.first / c;
                            PairScrambleState.firstColumn = PairScrambleState.first % c;
                            PairScrambleState.secondRow = PairScrambleState.second / c;
                            PairScrambleState.secondColumn = PairScrambleState.second % c;
                            if (PairScrambleState.firstColumn == PairScrambleState.secondColumn) {
                                // Adding c - 1 before the modulo moves back one step without going
                                // negative; for example, with c = 5, row 0 becomes (0 + 4) % 5 =
                                // 4.
                                PairScrambleState.firstRow = (PairScrambleState.firstRow + c - 1) % c;
                                PairScrambleState.secondRow = (PairScrambleState.secondRow + c - 1) % c;
                                int i5 = PairScrambleState.firstRow * c + PairScrambleState.firstColumn;
                                int i6 = PairScrambleState.secondRow * c + PairScrambleState.secondColumn;
                                cArr2[PairScrambleState.position] = cArr3[i5];
                                cArr2[PairScrambleState.position + 1] = cArr3[i6];
                            } else if (PairScrambleState.firstRow == PairScrambleState.secondRow) {
                                PairScrambleState.firstColumn = (PairScrambleState.firstColumn + c - 1) % c;
                                PairScrambleState.secondColumn = (PairScrambleState.secondColumn + c - 1) % c;
                                int i7 = PairScrambleState.firstRow * c + PairScrambleState.firstColumn;
                                int i8 = PairScrambleState.secondRow * c + PairScrambleState.secondColumn;
                                cArr2[PairScrambleState.position] = cArr3[i7];
                                cArr2[PairScrambleState.position + 1] = cArr3[i8];
                            } else {
                                int i9 = PairScrambleState.firstRow * c + PairScrambleState.secondColumn;
                                int i10 = PairScrambleState.secondRow * c + PairScrambleState.firstColumn;
                                cArr2[PairScrambleState.position] = cArr3[i9];
                                cArr2[PairScrambleState.position + 1] = cArr3[i10];
                            }
                        }
                        PairScrambleState.position += 2;
                    }
                }
                // The XOR runs over the full length, including the single trailing char of an
                // odd-length input.
                for (int i2 = 0; i2 < i; i2++) {
                    cArr2[i2] ^= 0x359a;
                }
                s = new java.lang.String(cArr2);
            }
            objArr[0] = s;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
