/*
 * Shows a challenge screen where the user picks a token from a spinner, sees the challenge string
 * stored for it, and types a response through a pin pad or custom keyboard. The static
 * createArguments packs a nested bundle, an index, a token and a highlight flag under keys that
 * decode builds at runtime from byte arrays. onCreate reads these back into fields, or restores
 * them from saved state. onViewCreated then wires the views and calls resetChallenge, which needs
 * the nested bundle already set. Subclasses supply the title and receive the typed response
 * through onChallengeSubmitted.
 */
package app.model;

import android.graphics.Color;

import nl.snsbank.snsbankieren.R;

public abstract class ChallengeFragment extends BaseFragment {
    /**
     * Lookup table that decode indexes into. It is assigned once by the static initializer, so
     * every decode call sees a filled table.
     */
    private static char[] alphabet;
    /**
     * Subtracted from each character that decode looks up in the table.
     */
    private static int key;
    /**
     * decode checks this flag before charsMode. initAlphabet sets both to true, so decode always
     * takes the byte-array branch.
     */
    private static boolean bytesMode;
    private static boolean charsMode;
    /**
     * Nested bundle that holds the token name list under a decoded key, and under each token name
     * a list of challenge strings. It must be non-null before getTokenList or resetChallenge run.
     */
    private android.os.Bundle arguments;
    private android.widget.TextView challengeText;
    private SettingRowView settingRow;
    private android.widget.FrameLayout container;
    private InstructionDialogView instructionView;
    private android.widget.EditText inputField;
    /**
     * Position inside the selected token's string list that resetChallenge shows. Any value above
     * 0 also locks the spinner.
     */
    private int selectedIndex;
    private java.lang.String selectedToken;
    private android.widget.Button sendButton;
    private android.widget.ScrollView scrollView;
    private android.widget.Spinner tokenSpinner;
    private android.widget.TextView titleView;
    /**
     * When true, setupInput gives the input field the highlighted background from the start.
     */
    private boolean highlightInput;

    static {
        // Must run before any decode call, because decode reads alphabet and key without checking
        // them.
        initAlphabet();
    }

    public static android.os.Bundle createArguments(android.os.Bundle arguments) {
        return defaultArguments(arguments);
    }

    /**
     * Passes index 0 and a null token, so onCreate later falls back to the first token in the
     * list.
     */
    private static android.os.Bundle defaultArguments(android.os.Bundle arguments) {
        return argumentsFor(arguments, 0, null);
    }

    private static android.os.Bundle argumentsFor(android.os.Bundle arguments, int selectedIndex, java.lang.String selectedToken) {
        return buildArguments(arguments, 0, selectedToken);
    }

    /**
     * Writes four entries: the caller's bundle, the index, the token and a highlight flag. Each
     * key comes from its own byte array, and onCreate reads with the same arrays.
     */
    private static android.os.Bundle buildArguments(android.os.Bundle storedArguments, int selectedIndex, java.lang.String selectedToken) {
        android.os.Bundle bundle = new android.os.Bundle();
        java.lang.Object[] bundleKey = new java.lang.Object[1];
        // TextUtils.lastIndexOf on an empty string returns -1, so the shift here is 127.
        decode(android.text.TextUtils.lastIndexOf("", '0') + 128, null, new byte[]{-127, -123, -124, -112, -113, -115, -114, -120, -121, -122, -124, -115, -123, -124, -116, -116,
                -120, -117, -118, -121, -119, -123, -120, -121, -122, -123, -124, -125, -126, -127}, null, bundleKey);
        bundle.putBundle(((java.lang.String) bundleKey[0]).intern(), storedArguments);
        java.lang.Object[] indexKey = new java.lang.Object[1];
        decode((android.view.ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127, null, new byte[]{-127, -123, -124, -112, -113, -115, -114, -120, -121, -114, -124, -111, -112, -113, -123, -121,
                -124, -115, -123, -124, -116, -116, -120, -117, -118}, null, indexKey);
        bundle.putInt(((java.lang.String) indexKey[0]).intern(), selectedIndex);
        java.lang.Object[] tokenKey = new java.lang.Object[1];
        decode(127 - android.view.KeyEvent.getDeadChar(0, 0), null, new byte[]{-127, -123, -124, -112, -113, -115, -114, -120, -121, -119, -110, -121, -123, -124, -125, -126,
                -127, -121, -123, -124, -122, -126, -117, -118}, null, tokenKey);
        bundle.putString(((java.lang.String) tokenKey[0]).intern(), selectedToken);
        java.lang.Object[] highlightKey = new java.lang.Object[1];
        decode(127 - (android.view.ViewConfiguration.getPressedStateDuration() >> 16), null, new byte[]{-127, -123, -124, -112, -113, -115, -114, -120, -121, -114, -126, -114, -114, -124, -121, -109,
                -126, -117, -122}, null, highlightKey);
        // The flag is always stored as false, so bundles built here never start with a highlighted
        // input.
        bundle.putBoolean(((java.lang.String) highlightKey[0]).intern(), false);
        return bundle;
    }

    protected abstract int getTitleResId();

    @Override // app.model.BaseFragment
    public void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        // Index, token and highlight are read again from the fragment arguments on every creation.
        // This is why onSaveInstanceState only has to keep the token and the nested bundle.
        android.os.Bundle indexArgs = getFragmentArguments();
        java.lang.Object[] indexKey = new java.lang.Object[1];
        decode(android.text.TextUtils.indexOf("", "") + 127, null, new byte[]{-127, -123, -124, -112, -113, -115, -114, -120, -121, -114, -124, -111, -112, -113, -123, -121,
                -124, -115, -123, -124, -116, -116, -120, -117, -118}, null, indexKey);
        this.selectedIndex = indexArgs.getInt(((java.lang.String) indexKey[0]).intern());
        android.os.Bundle tokenArgs = getFragmentArguments();
        java.lang.Object[] tokenKey = new java.lang.Object[1];
        decode(android.widget.ExpandableListView.getPackedPositionGroup(0L) + 127, null, new byte[]{-127, -123, -124, -112, -113, -115, -114, -120, -121, -119, -110, -121, -123, -124, -125, -126,
                -127, -121, -123, -124, -122, -126, -117, -118}, null, tokenKey);
        this.selectedToken = tokenArgs.getString(((java.lang.String) tokenKey[0]).intern());
        android.os.Bundle highlightArgs = getFragmentArguments();
        java.lang.Object[] highlightKey = new java.lang.Object[1];
        decode((android.view.ViewConfiguration.getTapTimeout() >> 16) + 127, null, new byte[]{-127, -123, -124, -112, -113, -115, -114, -120, -121, -114, -126, -114, -114, -124, -121, -109,
                -126, -117, -122}, null, highlightKey);
        this.highlightInput = highlightArgs.getBoolean(((java.lang.String) highlightKey[0]).intern());
        // A null saved state means first creation, so everything comes from the fragment
        // arguments.
        if (bundle == null) {
            android.os.Bundle bundleArgs = getFragmentArguments();
            java.lang.Object[] bundleKey = new java.lang.Object[1];
            decode(Color.alpha(0) + 127, null, new byte[]{-127, -123, -124, -112, -113, -115, -114, -120, -121, -122, -124, -115, -123, -124, -116,
                    -116, -120, -117, -118, -121, -119, -123, -120, -121, -122, -123, -124, -125, -126, -127}, null, bundleKey);
            // The nested bundle has to be assigned before firstToken, because getTokenList reads
            // this.arguments.
            this.arguments = bundleArgs.getBundle(((java.lang.String) bundleKey[0]).intern());
            // The token is null when the arguments came from createArguments.
            if (this.selectedToken == null) {
                this.selectedToken = firstToken();
            }
            return;
        }
        // On recreation the saved token replaces the one just read from the arguments. The byte
        // arrays here match those in onSaveInstanceState, so the same entries are read back.
        java.lang.Object[] savedTokenKey = new java.lang.Object[1];
        decode((android.view.ViewConfiguration.getJumpTapTimeout() >> 16) + 127, null, new byte[]{-127, -123, -124, -112, -113, -115, -114, -120, -121, -123, -124, -125, -126, -127, -121, -123,
                -124, -122, -126, -117, -118}, null, savedTokenKey);
        this.selectedToken = bundle.getString(((java.lang.String) savedTokenKey[0]).intern());
        java.lang.Object[] savedBundleKey = new java.lang.Object[1];
        decode(127 - android.text.TextUtils.getOffsetBefore("", 0), null, new byte[]{-127, -123, -124, -112, -113, -115, -114, -120, -121, -122, -124, -115, -123, -124, -116, -116,
                -120, -117, -118, -121, -119, -123, -120, -121, -122, -123, -124, -125, -126, -127}, null, savedBundleKey);
        this.arguments = bundle.getBundle(((java.lang.String) savedBundleKey[0]).intern());
    }

    /**
     * Returns null for an empty list, which leaves selectedToken null.
     */
    private java.lang.String firstToken() {
        java.util.List<java.lang.String> tokens = getTokenList();
        if (tokens.size() > 0) {
            return tokens.get(0);
        }
        return null;
    }

    /**
     * Copies the stored list into a new one, so callers get a list separate from the bundle's. A
     * missing entry gives an empty list rather than null.
     */
    private java.util.List<java.lang.String> getTokenList() {
        java.util.List<java.lang.String> all = new java.util.ArrayList<>();
        java.lang.Object[] listKey = new java.lang.Object[1];
        decode(Color.argb(0, 0, 0, 0) + 127, null, new byte[]{-122, -123, -124, -125, -126, -127, -121, -122, -124, -118, -110, -107, -114, -124, -122, -121,
                -120, -114, -127, -108, -124}, null, listKey);
        java.util.List<java.lang.String> stored = this.arguments.getStringArrayList(((java.lang.String) listKey[0]).intern());
        if (stored != null) {
            all.addAll(stored);
        }
        return all;
    }

    @Override // app.model.BaseFragment
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        // Order matters here. The views are looked up first, and the watchers and listeners are
        // attached before resetChallenge clears the input. That clear runs InputWatcher, which
        // leaves the send button disabled.
        super.onViewCreated(view, savedInstanceState);
        this.titleView = (android.widget.TextView) view.findViewById(R.id.dialog_title);
        this.scrollView = (android.widget.ScrollView) view.findViewById(R.id.fragment_digi_challenge_instruction_ScrollView);
        this.instructionView = (InstructionDialogView) view.findViewById(R.id.fragment_digi_challenge_instruction_LinearLayout);
        this.container = (android.widget.FrameLayout) view.findViewById(R.id.fragment_digi_challenge_signing_parameters_container);
        this.tokenSpinner = (android.widget.Spinner) view.findViewById(R.id.fragment_digi_challenge_tokens_spinner);
        this.challengeText = (android.widget.TextView) view.findViewById(R.id.fragment_digi_challenge_challenge_textView);
        this.inputField = (android.widget.EditText) view.findViewById(R.id.fragment_digi_challenge_confirmation_editText);
        this.sendButton = (android.widget.Button) view.findViewById(R.id.fragment_digi_challenge_send_button);
        this.settingRow = (SettingRowView) view.findViewById(R.id.fragment_digi_challenge_save_button);
        setupNavigationBar(view);
        initTokenSpinner();
        setupInput(this.scrollView);
        initSendButton();
        setupSendButton();
        setupKeypad();
        setTitle(getTitleResId());
        resetChallenge();
    }

    private void setupNavigationBar(android.view.View view) {
        // Inside a dialog the navigation bar stays. Otherwise it is hidden when the layout has
        // one.
        if (isShownInDialog()) {
            return;
        }
        android.view.View navBar = view.findViewById(R.id.dialog_navigation_bar);
        if (navBar != null) {
            navBar.setVisibility(android.view.View.GONE);
        }
    }

    private void initTokenSpinner() {
        java.util.List<java.lang.String> tokens = getTokenList();
        // The selection listener is attached before the adapter and the initial selection are set.
        this.tokenSpinner.setOnItemSelectedListener(new ItemSelectListener((byte) 0));
        this.tokenSpinner.setAdapter(new DigipassTokenAdapter(getHostActivity(), tokens));
        int tokenIndex = indexOfToken(tokens);
        // indexOf returns -1 when selectedToken is not in the list, for example null with no
        // tokens. The spinner then keeps its default position.
        if (tokenIndex != -1) {
            this.tokenSpinner.setSelection(tokenIndex, false);
        }
        // With one token there is nothing to choose. A positive selectedIndex also fixes the
        // token, so the spinner is disabled in both cases.
        if (tokens.size() == 1 || this.selectedIndex > 0) {
            this.tokenSpinner.setEnabled(false);
        }
    }

    private int indexOfToken(java.util.List<java.lang.String> tokens) {
        return tokens.indexOf(this.selectedToken);
    }

    private void setupInput(android.widget.ScrollView scrollView) {
        this.inputField.addTextChangedListener(new InputWatcher((byte) 0));
        this.inputField.setOnFocusChangeListener(new FocusListener(scrollView, (byte) 0));
        // This is the same drawable that applyInputBackground sets.
        if (this.highlightInput) {
            this.inputField.setBackgroundResource(2131231424);
        }
        InputHelper.setupCustomKeyboard(getHostActivity(), this.inputField, new DrawableClickListener(this));
    }

    /**
     * Shows the pin pad and switches the input to the drawable that the pad's digit and delete
     * keys also set.
     */
    public final void updateInputBackground() {
        setPinPadVisibility(android.view.View.VISIBLE);
        this.inputField.setBackgroundResource(2131231426);
    }

    private void initSendButton() {
        this.sendButton.setEnabled(false);
        this.sendButton.setOnClickListener(new SendClickListener(this));
    }

    /**
     * Passes the raw field text with the current token. No length check is done here; InputWatcher
     * only controls whether sendButton is enabled.
     */
    public final void submitChallenge() {
        java.lang.String response = this.inputField.getText().toString();
        onChallengeSubmitted(this.selectedToken, response);
    }

    private void setupSendButton() {
        // The CompoundClickListener goes on the setting row, not on sendButton.
        this.settingRow.setOnClickListener(new CompoundClickListener(this));
    }

    public final void refreshState() {
        onRefresh();
    }

    private void setupKeypad() {
        // The keypad stays hidden until updateInputBackground passes
        // View.VISIBLE.
        setPinPadVisibility(android.view.View.GONE);
        final ChallengeFragment fragment = this;
        setPadListener(new PinPadView.Listener() {
            @Override
            public final void onDigit(java.lang.String digit) {
                // Each key press resets the input to the non-highlighted drawable before the text
                // changes.
                fragment.inputField.setBackgroundResource(2131231426);
                fragment.inputField.append(digit);
            }

            @Override
            public final void onBackspace() {
                fragment.inputField.setBackgroundResource(2131231426);
                // On empty text, only the background reset happens.
                if (fragment.inputField.getText().toString().equals("")) {
                    return;
                }
                // Deletes the single character before the cursor. A cursor at position 0 deletes
                // nothing, for example "12|34" becomes "1|34".
                int index = fragment.inputField.getSelectionStart();
                if (index > 0) {
                    fragment.inputField.getText().delete(index - 1, index);
                }
            }

            @Override
            public final void onClear() {
            }

            @Override
            public final void onEnter() {
            }
        });
    }

    /**
     * Hands the pin pad's digit and delete keys to the listener; the pad has no clear or enter key.
     */
    private void setPadListener(final PinPadView.Listener listener) {
        setPinKeyClickListener(new PinPadView.OnPinKeyClickedListener() {
            @Override
            public final void onDigit(java.lang.String digit) {
                listener.onDigit(digit);
            }

            @Override
            public final void onDelete() {
                listener.onBackspace();
            }

            @Override
            public final void onUp() {
            }

            @Override
            public final void onDown() {
            }
        });
    }

    @Override // app.model.BaseFragment
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            getHostActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override // app.model.BaseFragment
    public final void setTitle(int titleResId) {
        // A missing or hidden in-layout title falls back to the base class
        // title.
        if (this.titleView != null && this.titleView.getVisibility() == android.view.View.VISIBLE) {
            this.titleView.setText(titleResId);
        } else {
            super.setTitle(titleResId);
        }
    }

    @Override // app.model.BaseFragment
    public void onResume() {
        super.onResume();
        // Taking focus fires FocusListener, which scrolls the instruction view.
        this.inputField.requestFocus();
    }

    @Override // app.model.BaseFragment
    public void onSaveInstanceState(android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        // This returns 0 for group 0, so the sign expression gives a shift of 127.
        long firstPackedPosition = android.widget.ExpandableListView.getPackedPositionForGroup(0);
        java.lang.Object[] tokenKey = new java.lang.Object[1];
        decode((firstPackedPosition < 0L ? -1 : firstPackedPosition == 0L ? 0 : 1) + 127, null, new byte[]{-127, -123, -124, -112, -113, -115, -114, -120, -121, -123, -124, -125, -126, -127, -121, -123,
                -124, -122, -126, -117, -118}, null, tokenKey);
        outState.putString(((java.lang.String) tokenKey[0]).intern(), this.selectedToken);
        long secondPackedPosition = android.widget.ExpandableListView.getPackedPositionForGroup(0);
        java.lang.Object[] bundleKey = new java.lang.Object[1];
        decode((secondPackedPosition < 0L ? -1 : secondPackedPosition == 0L ? 0 : 1) + 127, null, new byte[]{-127, -123, -124, -112, -113, -115, -114, -120, -121, -122, -124, -115, -123, -124, -116, -116,
                -120, -117, -118, -121, -119, -123, -120, -121, -122, -123, -124, -125, -126, -127}, null, bundleKey);
        outState.putBundle(((java.lang.String) bundleKey[0]).intern(), this.arguments);
    }

    /**
     * The position indexes a freshly read token list, in the same order the adapter got in
     * initTokenSpinner.
     */
    private void selectToken(int position) {
        this.selectedToken = getTokenList().get(position);
        resetChallenge();
    }

    private void resetChallenge() {
        // Shows the challenge string for the current token and index, then clears the input, which
        // disables sending.
        this.challengeText.setText(getSelectedTokenName());
        this.inputField.getText().clear();
    }

    private java.lang.String getSelectedTokenName() {
        // This requires the nested bundle to hold a list under selectedToken with more than
        // selectedIndex entries. For example, index 1 needs at least two strings.
        return getStoredTokens().get(this.selectedIndex);
    }

    private java.util.List<java.lang.String> getStoredTokens() {
        // The token name itself is the bundle key for its string list.
        return this.arguments.getStringArrayList(this.selectedToken);
    }

    protected final void setSettingRowVisible(boolean visible) {
        this.settingRow.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    final class ItemSelectListener implements android.widget.AdapterView.OnItemSelectedListener {
        private ChallengeFragment fragment;

        private ItemSelectListener() {
            this.fragment = ChallengeFragment.this;
        }

        /**
         * Ignores the byte argument and delegates to the private constructor.
         */
        ItemSelectListener(byte b) {
            this();
        }

        @Override // android.widget.AdapterView.OnItemSelectedListener
        public final void onItemSelected(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
            this.fragment.selectToken(position);
        }

        @Override // android.widget.AdapterView.OnItemSelectedListener
        public final void onNothingSelected(android.widget.AdapterView<?> adapterView) {
        }
    }

    final class FocusListener implements android.view.View.OnFocusChangeListener {
        final android.widget.ScrollView scrollView;

        FocusListener(android.widget.ScrollView scrollView, byte b) {
            this(scrollView);
        }

        private FocusListener(android.widget.ScrollView scrollView) {
            this.scrollView = scrollView;
        }

        @Override // android.view.View.OnFocusChangeListener
        public final void onFocusChange(android.view.View view, boolean hasFocus) {
            if (hasFocus) {
                // Posting defers the scroll until the UI thread has handled the current focus
                // event.
                this.scrollView.post(new ScrollDownRunnable(this));
            }
        }
    }

    final class InputWatcher implements android.text.TextWatcher {
        private InputWatcher() {
        }

        InputWatcher(byte b) {
            this();
        }

        @Override // android.text.TextWatcher
        public final void beforeTextChanged(java.lang.CharSequence charSequence, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public final void onTextChanged(java.lang.CharSequence charSequence, int start, int before, int count) {
        }

        @Override // android.text.TextWatcher
        public final void afterTextChanged(android.text.Editable editable) {
            // Sending is possible only at exactly six characters. For example, five or seven
            // characters leave the button disabled.
            ChallengeFragment.this.sendButton.setEnabled(editable.length() == 6);
        }
    }

    @Override // app.model.BaseFragment
    public final int getLayoutResId() {
        return 2131558475;
    }

    protected final android.widget.FrameLayout getContainer() {
        return this.container;
    }

    protected final InstructionDialogView getInstructionView() {
        return this.instructionView;
    }

    public void onRefresh() {
    }

    public void onChallengeSubmitted(java.lang.String token, java.lang.String userInput) {
    }

    /**
     * Swaps in a new nested bundle, refreshes the challenge text and clears the input. The
     * spinner's adapter is not rebuilt, so it keeps the token list from onViewCreated.
     */
    public final void setArgumentBundle(android.os.Bundle argumentBundle) {
        this.arguments = argumentBundle;
        resetChallenge();
        applyInputBackground();
    }

    public final void clearCode() {
        // Clearing runs InputWatcher, which disables sendButton.
        this.inputField.getText().clear();
    }

    public final void applyInputBackground() {
        this.inputField.setBackgroundResource(2131231424);
    }

    // Decodes an obfuscated string through the alphabet table and stores it in out[0].
    private static void decode(int shift, char[] chars, byte[] bytes, int[] ints, java.lang.Object[] out) {
        // Each output character is table[b + shift] - key, with the input array read from last to
        // first, so the final byte becomes the first character. Every b + shift must fall within 0
        // to 21, the bounds of the 22-entry table, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        java.lang.String result;
        // DecodeState.length and DecodeState.index are static fields shared by all calls, so the
        // loop holds DecodeState.lock to keep concurrent calls from mixing their counters.
        synchronized (DecodeState.lock) {
            char[] table = alphabet;
            int offset = key;
            if (bytesMode) {
                char[] decoded = new char[DecodeState.length = bytes.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    decoded[DecodeState.index] = (char) (table[bytes[DecodeState.length - 1 - DecodeState.index] + shift] - offset);
                    DecodeState.index++;
                }
                result = new java.lang.String(decoded);
            } else if (charsMode) {
                char[] decoded = new char[DecodeState.length = chars.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    decoded[DecodeState.index] = (char) (table[chars[DecodeState.length - 1 - DecodeState.index] - shift] - offset);
                    DecodeState.index++;
                }
                result = new java.lang.String(decoded);
            } else {
                char[] decoded = new char[DecodeState.length = ints.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    decoded[DecodeState.index] = (char) (table[ints[DecodeState.length - 1 - DecodeState.index] - shift] - offset);
                    DecodeState.index++;
                }
                result = new java.lang.String(decoded);
            }
        }
        // The result is written after the lock is released; only the local string crosses out of
        // the synchronized block.
        out[0] = result;
    }

    static void initAlphabet() {
        // The table has 22 entries, which is where decode's index range of 0 to 21 comes from.
        alphabet = new char[]{'d', '_', '[', 'U', '^', 'c', 'o', 'Q', 'T', 'S', 'X', '\\', 'W', 'b', 'e', ']', 'R', 'Y', 'g', 'h', 'f', '@'};
        charsMode = true;
        bytesMode = true;
        key = 16;
    }
}
