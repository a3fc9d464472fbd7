/*
 * Runs the login form of a fragment with a username field, a password field and one login button,
 * and hands the typed credentials to a host that implements LoginListener. newInstance stores a
 * transaction description in the arguments bundle, and IconCompatParcelizer later reads it back
 * into the body text. IconCompatParcelizer also attaches a single TextWatcher to both fields. That
 * watcher enables the button only while both lengths are in range. Pressing the button goes
 * through access$onLoginClicked to onLoginClicked, which forwards both values to the listener
 * stored when RemoteActionCompatParcelizer attached the context. Views are looked up through
 * findCachedView, whose map is emptied by clearViewCache.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import nl.snsbank.snsbankieren.R;

public final class LoginActivity extends BaseFooterFragment {
    /**
     * Set only in RemoteActionCompatParcelizer, by casting the attached context. onLoginClicked
     * throws an uninitialized-property exception if it runs before that.
     */
    private LoginListener loginListener;
    /**
     * Created in getButtons. Every later reader checks it and throws an uninitialized-property
     * exception if getButtons has not run yet.
     */
    private Condition loginButton;
    /**
     * Maps Integer view ids to views. It is created lazily by findCachedView and emptied by
     * clearViewCache, so it stays null until the first lookup.
     */
    private java.util.HashMap viewCache;

    // Counters driving the inserted control-flow branches.
    private static int controlFlowState;
    private static int controlFlowStep;
    // Settings and lookup table used by decodeString.
    private static boolean decodeFromChars;
    private static char[] decodeTable;
    private static boolean decodeFromBytes;
    private static int decodeOffset;

    /**
     * Chooses the byte-array branch of decodeString and sets the table and offset it uses.
     * decodeFromBytes is tested first, so decodeFromChars matters only while decodeFromBytes is
     * false.
     */
    static void initDecoder() {
        decodeFromChars = true;
        decodeTable = new char[]{};
        decodeFromBytes = true;
        decodeOffset = 47;
    }

    static {
        controlFlowState = 1;
        // Runs before any decodeString call so the table and flags are set when onLoginClicked
        // first decodes.
        initDecoder();
        // The Companion instance is built through its byte-marker constructor and then discarded.
        new Companion((byte) 0);
        int i = controlFlowStep + 63;
        controlFlowState = i % 128;
        int i1 = i % 2;
    }
    public LoginActivity() {
    }

    /**
     * Lets the TextWatcher built in IconCompatParcelizer read the private button. It throws
     * instead of returning null when getButtons has not yet created it.
     */
    public static final Condition access$getLoginButton(LoginActivity loginActivity) {
        int i = controlFlowState + 59;
        controlFlowStep = i % 128;
        int i1 = i % 2;
        Condition loginButton = loginActivity.loginButton;
        if (loginButton == null) {
            int i2 = controlFlowState + 69;
            controlFlowStep = i2 % 128;
            int i3 = i2 % 2;
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        return loginButton;
    }

    /**
     * Bridge used by LoginClickListener to reach the private onLoginClicked with the clicked view.
     */
    public static final void access$onLoginClicked(LoginActivity loginActivity, View view) {
        int i = controlFlowStep + 107;
        controlFlowState = i % 128;
        boolean even = i % 2 == 0;
        loginActivity.onLoginClicked(view);
        if (even) {
            int length = ((Object[]) null).length;
        }
        int i2 = controlFlowState + 123;
        controlFlowStep = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 0 / 0;
        }
    }

    /**
     * Empties the lookup map so later findCachedView calls query the current root view again. A
     * map that was never created is left as null.
     */
    @Override
    public void clearViewCache() {
        int i = controlFlowState + 27;
        controlFlowStep = i % 128;
        java.util.HashMap viewCache = this.viewCache;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (viewCache == null) {
            return;
        }
        int i2 = controlFlowState + 1;
        controlFlowStep = i2 % 128;
        viewCache.clear();
        if (i2 % 2 != 0) {
            int i3 = 76 / 0;
        }
    }

    /**
     * Returns a fixed integer resource id. getLayoutId and getTitleId below do the same with their
     * own constants.
     */
    @Override
    public int getIconId() {
        int i = controlFlowStep + 103;
        controlFlowState = i % 128;
        int i1 = i % 2;
        int i2 = controlFlowState + 95;
        controlFlowStep = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return 2131165335;
    }

    @Override
    public int getLayoutId() {
        int i = controlFlowState + 65;
        controlFlowStep = i % 128;
        int i1 = i % 2;
        int i2 = controlFlowStep + 117;
        controlFlowState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 61 / 0;
        }
        return 2131558739;
    }

    @Override
    public int getTitleId() {
        int i = controlFlowStep + 69;
        controlFlowState = i % 128;
        if (i % 2 == 0) {
            int i1 = 77 / 0;
        }
        return 2131887785;
    }

    @Override
    public List<View> getButtons() {
        // The button is built from the value returned by setSupportButtonTintList and given the
        // digicode_button id and a fixed string resource.
        Condition button = new Condition(setSupportButtonTintList());
        button.setId(R.id.digicode_button);
        button.setText(2131886350);
        this.loginButton = button;
        // Starts disabled, so the user cannot log in until the TextWatcher sees valid lengths in
        // both fields.
        button.setEnabled(false);
        Condition loginButton = this.loginButton;
        if (loginButton == null) {
            int i1 = controlFlowStep + 43;
            controlFlowState = i1 % 128;
            Intrinsics.throwUninitializedPropertyAccessException("");
            if (i1 % 2 == 0) {
                int i2 = 84 / 0;
            }
        }

        // Adapts a click on the button to access$onLoginClicked, keeping a reference to the owning
        // fragment. The argument is cast to View, so any other type would throw
        // ClassCastException.
        final class LoginClickListener extends MenuItemHoverListener implements ImageButton {
            private LoginActivity fragment;

            LoginClickListener(LoginActivity fragment) {
                super(1);
                this.fragment = fragment;
            }

            @Override
            public final Object ComponentActivity$2(Object argument) {
                View view = (View) argument;
                Intrinsics.checkNotNullParameter(view, "");
                LoginActivity.access$onLoginClicked(fragment, view);
                return DigitalClock.write;
            }
        }

        // Only this listener connects the button to onLoginClicked.
        ExtFunctionsKt.setClickListener(loginButton, new LoginClickListener(this));
        Condition loginButton1 = this.loginButton;
        if (loginButton1 == null) {
            int i1 = controlFlowState + 39;
            controlFlowStep = i1 % 128;
            int i2 = i1 % 2;
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        // Returns a one-element list holding the same button instance the watcher and
        // resetFormFields later enable and disable.
        List list = Collections.singletonList(loginButton1);
        Intrinsics.checkNotNullExpressionValue(list, "");
        return list;
    }

    private final void onLoginClicked(View view) {
        // Disabling the pressed view first keeps repeated taps from sending a second login while
        // the first is handled. resetFormFields is the path shown here that sets the login
        // button's state again.
        view.setEnabled(false);
        // Hides the keyboard for both input fields before reading them.
        InputHelper.hideKeyboard((Context) setCheckable(), (View) findCachedView(R.id.usernameInput), (View) findCachedView(R.id.passwordInput));
        EditText editText = (TtsEngines) findCachedView(R.id.usernameInput);
        Intrinsics.checkNotNullExpressionValue(editText, "");
        // String.valueOf turns a null Editable into the text "null", so valueOf is never null
        // here, although it may be empty.
        String valueOf = String.valueOf(editText.getText());
        boolean strip = false;
        // The later replaceAll step runs only for non-empty text, and then only when the counter
        // sum is even.
        if (valueOf != null && !valueOf.isEmpty()) {
            int i1 = controlFlowState + 65;
            controlFlowStep = i1 % 128;
            strip = i1 % 2 == 0;
        }
        if (strip) {
            // Replacing the empty regex with the empty string returns a string with the same
            // characters, so the username reaches onLogin as typed.
            valueOf = valueOf.replaceAll("", "");
            int i1 = controlFlowStep + 83;
            controlFlowState = i1 % 128;
            int i2 = i1 % 2;
        }
        EditText editText2 = (TtsEngines) findCachedView(R.id.passwordInput);
        Intrinsics.checkNotNullExpressionValue(editText2, "");
        String valueOf3 = String.valueOf(editText2.getText());
        LoginListener loginListener = this.loginListener;
        if (loginListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        // Derives the decoding key from a framework constant shifted right by 24 bits.
        int key = 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        byte[] bytes = {};
        Object[] out = new Object[1];
        decodeString(key, null, bytes, null, out);
        Intrinsics.checkNotNullExpressionValue(valueOf, ((String) out[0]).intern());
        // Hands the username and the raw password text to the host; nothing here trims or
        // validates the password.
        loginListener.onLogin(valueOf, valueOf3);
        int i2 = controlFlowStep + 123;
        controlFlowState = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Public entry point that resets the form through resetFormFields.
     */
    public final void resetForm() {
        int i = controlFlowStep + 67;
        controlFlowState = i % 128;
        boolean even = i % 2 == 0;
        resetFormFields();
        if (even) {
            ((LoginActivity) null).superHashCode();
        }
        int i2 = controlFlowState + 83;
        controlFlowStep = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 21 / 0;
        }
    }

    private final void resetFormFields() {
        EditText editText = (TtsEngines) findCachedView(R.id.passwordInput);
        Intrinsics.checkNotNullExpressionValue(editText, "");
        Editable text = editText.getText();
        // Only the password is cleared; the username is kept so the user can retry without typing
        // it again.
        if (text != null) {
            text.clear();
        }
        Condition loginButton = this.loginButton;
        if (loginButton == null) {
            int i = controlFlowState + 45;
            controlFlowStep = i % 128;
            int i1 = i % 2;
            Intrinsics.throwUninitializedPropertyAccessException("");
        }
        // The button stays disabled after a reset until a text change runs the watcher again.
        loginButton.setEnabled(false);
        EditText editText2 = (TtsEngines) findCachedView(R.id.usernameInput);
        Intrinsics.checkNotNullExpressionValue(editText2, "");
        CharSequence text2 = editText2.getText();
        // A null Editable counts as empty, so focus then goes to the username field.
        boolean usernameEmpty = true;
        if (text2 != null) {
            int i1 = controlFlowStep + 109;
            controlFlowState = i1 % 128;
            int i2 = i1 % 2;
            usernameEmpty = text2.length() == 0;
        }
        if (usernameEmpty) {
            android.content.Context context = (Context) setCheckable();
            View usernameInput = (TtsEngines) findCachedView(R.id.usernameInput);
            usernameInput.requestFocus();
            // Looks up the input method service by its string name, which is the value of
            // Context.INPUT_METHOD_SERVICE.
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
            // Asks for the keyboard with the SHOW_FORCED flag (2). When showSoftInput returns
            // false, it falls back to toggleSoftInput to force it open.
            if (!inputMethodManager.showSoftInput(usernameInput, 2)) {
                int i1 = controlFlowStep + 89;
                controlFlowState = i1 % 128;
                int i2 = i1 % 2;
                inputMethodManager.toggleSoftInput(2, 0);
            }
            return;
        }
        android.content.Context context2 = (Context) setCheckable();
        View passwordInput = (TtsEngines) findCachedView(R.id.passwordInput);
        passwordInput.requestFocus();
        InputMethodManager inputMethodManager2 = (InputMethodManager) context2.getSystemService("input_method");
        // Same keyboard request for the password field. Its fallback passes hide flags of either 0
        // or 1, depending on the counter parity.
        if (!inputMethodManager2.showSoftInput(passwordInput, 2)) {
            int i1 = controlFlowState + 73;
            controlFlowStep = i1 % 128;
            if (i1 % 2 == 0) {
                inputMethodManager2.toggleSoftInput(2, 0);
            } else {
                inputMethodManager2.toggleSoftInput(2, 1);
            }
        }
    }

    /**
     * Runs with the fragment's root view. It fills the body text from the arguments and wires the
     * validation watcher to both fields, so findCachedView can resolve them from here on.
     */
    @Override
    public void IconCompatParcelizer(View view, Bundle bundle) {
        TextWatcher textWatcher;
        Intrinsics.checkNotNullParameter(view, "");
        super.IconCompatParcelizer(view, bundle);
        final LoginActivity loginActivity = this;
        // One watcher instance serves both fields, so an edit to either one re-checks both lengths
        // together.
        textWatcher = new TextWatcher() {
            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "");
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "");
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
                String username;
                int passwordLength;
                Intrinsics.checkNotNullParameter(s, "");
                Condition button = LoginActivity.access$getLoginButton(loginActivity);
                EditText editText = (TtsEngines) loginActivity.findCachedView(R.id.usernameInput);
                Intrinsics.checkNotNullExpressionValue(editText, "");
                Editable text = editText.getText();
                // A null Editable gives a null username. The empty-pattern replacement leaves
                // non-empty text unchanged.
                String valueOf = text != null ? text.toString() : null;
                if (!(valueOf == null || valueOf.isEmpty())) {
                    username = valueOf.replaceAll("", "");
                } else {
                    username = valueOf;
                }
                EditText editText2 = (TtsEngines) loginActivity.findCachedView(R.id.passwordInput);
                Intrinsics.checkNotNullExpressionValue(editText2, "");
                Editable text2 = editText2.getText();
                // A null password Editable counts as length 0, which always fails the minimum of
                // 8.
                if (text2 != null) {
                    passwordLength = text2.length();
                } else {
                    passwordLength = 0;
                }
                loginActivity.setTitleOptional();
                loginActivity.setTitleOptional();
                loginActivity.setTitleOptional();
                loginActivity.setTitleOptional();
                // Example: username "abcdef" (6) with password "1234567" (7) leaves the button
                // disabled. Adding one character to the password makes it 8, and the button is
                // enabled.
                int length = username.length();
                // Username must have 6-32 characters and password 8-64.
                boolean lengthsValid = 6 <= length && length <= 32 && 8 <= passwordLength && passwordLength <= 64;
                button.setEnabled(lengthsValid);
            }
        };
        TextView textView = (TextView) findCachedView(R.id.digicodeBody);
        Intrinsics.checkNotNullExpressionValue(textView, "");
        Bundle bundle2 = setSupportButtonTintMode();
        Intrinsics.checkNotNullExpressionValue(bundle2, "");
        // Reads the TRANSACTION_DESCRIPTION_EXTRA key that newInstance wrote into the arguments
        // bundle.
        textView.setText((CharSequence) Activity.getString(bundle2, "TRANSACTION_DESCRIPTION_EXTRA"));
        ((TtsEngines) findCachedView(R.id.usernameInput)).addTextChangedListener(textWatcher);
        ((TtsEngines) findCachedView(R.id.passwordInput)).addTextChangedListener(textWatcher);
        int i = controlFlowState + 107;
        controlFlowStep = i % 128;
        if (i % 2 != 0) {
            ((LoginActivity) null).superHashCode();
        }
    }

    /**
     * Called with the host context. The cast below requires that context to implement
     * LoginListener, or it throws ClassCastException.
     */
    @Override
    public void RemoteActionCompatParcelizer(Context context) {
        int i = controlFlowStep + 77;
        controlFlowState = i % 128;
        if (i % 2 == 0) {
            Intrinsics.checkNotNullParameter(context, "context");
            super.RemoteActionCompatParcelizer(context);
            this.loginListener = (LoginListener) context;
            int i1 = 30 / 0;
        } else {
            Intrinsics.checkNotNullParameter(context, "");
            super.RemoteActionCompatParcelizer(context);
            this.loginListener = (LoginListener) context;
        }
        int i1 = controlFlowStep + 113;
        controlFlowState = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Before calling super, it hides the keyboard for whichever view in the activity currently
     * holds focus. If there is no activity or no focused view, it does nothing.
     */
    @Override
    public void setSupportBackgroundTintMode() {
        int i = controlFlowState + 63;
        controlFlowStep = i % 128;
        android.app.Activity activity = (android.app.Activity) setCheckable();
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (activity != null) {
            int i1 = controlFlowState + 17;
            controlFlowStep = i1 % 128;
            View currentFocus;
            if (i1 % 2 == 0) {
                currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    InputHelper.hideKeyboardFor(activity, currentFocus);
                }
            } else {
                currentFocus = activity.getCurrentFocus();
                ((LoginActivity) null).superHashCode();
                if (currentFocus != null) {
                    InputHelper.hideKeyboardFor(activity, currentFocus);
                }
            }
        }
        // The superclass step runs whether or not a keyboard was hidden.
        super.setSupportBackgroundTintMode();
        int i2 = controlFlowState + 105;
        controlFlowStep = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Builds the fragment and stores the transaction description in a new Bundle, which is passed
     * to setCheckable for later reading in IconCompatParcelizer.
     */
    public static final LoginActivity newInstance(AuthenticationFactory authenticationFactory) {
        Intrinsics.checkNotNullParameter(authenticationFactory, "");
        LoginActivity loginActivity = new LoginActivity();
        Bundle bundle = new Bundle();
        // The key must match the one read in IconCompatParcelizer, or the body text is set from a
        // missing value.
        bundle.putString("TRANSACTION_DESCRIPTION_EXTRA", authenticationFactory.getTransactionDescription());
        loginActivity.setCheckable(bundle);
        LoginActivity loginActivity2 = loginActivity;
        int i = controlFlowState + 73;
        controlFlowStep = i % 128;
        if (i % 2 != 0) {
            ((LoginActivity) null).superHashCode();
        }
        return loginActivity2;
    }

    /**
     * Holds no state. The public byte-marker constructor only delegates to the private one, and
     * the static initializer creates one instance that it does not keep.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }

    /**
     * Implemented by the host context; receives the username and password when the login button is
     * pressed.
     */
    public interface LoginListener {
        void onLogin(String username, String password);
    }

    // Decodes an obfuscated string through the lookup table into out[0].
    static void decodeString(int key, char[] chars, byte[] bytes, int[] ints, Object[] out) {
        String result;
        // The length and index counters are static fields shared through UrlInterceptHandler, so
        // every decode holds its lock to keep concurrent calls from mixing positions.
        synchronized (UrlInterceptHandler.lock) {
            char[] table = decodeTable;
            int offset = decodeOffset;
            // Exactly one input array is read, chosen by the flags in that order; the other arrays
            // may be null.
            if (decodeFromBytes) {
                char[] decoded = new char[UrlInterceptHandler.length = bytes.length];
                UrlInterceptHandler.index = 0;
                while (UrlInterceptHandler.index < UrlInterceptHandler.length) {
                    // Output position 0 reads the last input element, so the output reverses the
                    // input order. Example: for three inputs, decoded[0] comes from bytes[2]. Each
                    // element, shifted by the key, indexes the table, and the offset is then
                    // subtracted.
                    decoded[UrlInterceptHandler.index] = (char) (table[bytes[UrlInterceptHandler.length - 1 - UrlInterceptHandler.index] + key] - offset);
                    UrlInterceptHandler.index++;
                }
                result = new String(decoded);
            } else if (decodeFromChars) {
                char[] decoded = new char[UrlInterceptHandler.length = chars.length];
                UrlInterceptHandler.index = 0;
                while (UrlInterceptHandler.index < UrlInterceptHandler.length) {
                    decoded[UrlInterceptHandler.index] = (char) (table[chars[UrlInterceptHandler.length - 1 - UrlInterceptHandler.index] - key] - offset);
                    UrlInterceptHandler.index++;
                }
                result = new String(decoded);
            } else {
                char[] decoded = new char[UrlInterceptHandler.length = ints.length];
                UrlInterceptHandler.index = 0;
                while (UrlInterceptHandler.index < UrlInterceptHandler.length) {
                    decoded[UrlInterceptHandler.index] = (char) (table[ints[UrlInterceptHandler.length - 1 - UrlInterceptHandler.index] - key] - offset);
                    UrlInterceptHandler.index++;
                }
                result = new String(decoded);
            }
        }
        // The result is written outside the lock; the caller reads out[0] after the call returns.
        out[0] = result;
    }

    /**
     * Runs the superclass step and then empties the view map, so no view found before this call is
     * returned by later lookups.
     */
    @Override
    public void ComponentActivity$3() {
        int i1 = controlFlowStep + 15;
        controlFlowState = i1 % 128;
        boolean even = i1 % 2 == 0;
        super.ComponentActivity$3();
        clearViewCache();
        if (even) {
            ((LoginActivity) null).superHashCode();
        }
        int i2 = controlFlowStep + 93;
        controlFlowState = i2 % 128;
        int i3 = i2 % 2;
    }

    // Looks up a view of the fragment by id, caching the result.
    @Override
    public View findCachedView(int id) {
        // The map is built on first use, so clearViewCache may see null before any lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        // A missing entry and a stored null both lead to a fresh findViewById, so ids that failed
        // to resolve are looked up again each time.
        if (view == null) {
            int i1 = controlFlowStep + 105;
            controlFlowState = i1 % 128;
            int i2 = i1 % 2;
            View root = getView();
            // With no root view it returns null and stores nothing, so a later call after the view
            // exists will still search.
            if (root == null) {
                int i4 = controlFlowState + 75;
                controlFlowStep = i4 % 128;
                if (i4 % 2 != 0) {
                    ((LoginActivity) null).superHashCode();
                }
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
            int i4 = controlFlowStep + 51;
            controlFlowState = i4 % 128;
            int i5 = i4 % 2;
        }
        return view;
    }

    /**
     * Calls Object-level hashCode through super, skipping any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
