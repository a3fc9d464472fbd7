/*
 * Builds an IBAN entry row that switches between a split Dutch form (fixed NL prefix, check
 * digits, bank code, account number) and a single free-text field for other countries. Arguments
 * from newInstance drive setup in onViewCreated. onStart attaches text watchers and focus
 * listeners that onStop removes, so they are active only while the fragment is started. Every edit
 * passes through InputNormalizeWatcher, which uppercases bank codes, formats account numbers and
 * foreign IBANs, and hands a 12-character account to the query handler. getIban joins whichever
 * form is visible, while pastes go through test, which either spreads a valid Dutch IBAN over the
 * three fields or offers a foreign-IBAN dialog.
 */
package app.model;

import java.text.Normalizer;

/**
 * Serves as the paste predicate for all three Dutch fields and as the click listener for the
 * bank-code suggestion list.
 */
public final class DescriptionRow extends BaseFragment implements android.widget.AdapterView.OnItemClickListener, StringPredicate {

    /**
     * Its visibility is the mode flag: when it is null or VISIBLE, getIban, hasInput and the
     * disable step in onViewCreated treat the row as Dutch.
     */
    public android.view.ViewGroup dutchIbanWrapper;
    private android.widget.EditText foreignIbanInput;
    private android.view.ViewGroup foreignIbanWrapper;
    /**
     * Optional; it is cleared on every mode switch and every normalized edit, and it is asked to
     * search when the account field holds exactly 12 characters.
     */
    public QueryHandler queryHandler;
    /**
     * When set before onStart, it receives a charity name and IBAN after the account field loses
     * focus and the lookup finds exactly one match.
     */
    PairConsumer pairConsumer;
    private AddressBookAdapter2 addressBookAdapter;
    private CursorListAdapter bankSpinnerAdapter;
    /**
     * When set before onStart, it turns on address-book suggestions for the account field.
     */
    AccountSelectionListener accountSelectionListener;
    /**
     * Created in onStart. It is detached around programmatic writes in setFields and in the
     * charity callback, so those writes are not seen by it.
     */
    private android.text.TextWatcher autoAdvanceWatcher;
    private android.text.TextWatcher clearButtonWatcher;
    private android.text.TextWatcher normalizeWatcher;
    /**
     * Created in onStart when a selection listener exists; otherwise the normalize watcher creates
     * it the first time an account reaches 12 characters.
     */
    private android.widget.FilterQueryProvider accountSearchProvider;
    AutoCompleteEditText accountInput;
    AutoCompleteEditText bankCodeInput;
    PasteAwareEditText checkDigitsInput;

    /**
     * Packs the options into the argument bundle that onViewCreated and test read back. A
     * nextFocusDownId of -1 means the last inputs get a Done action instead of a next field.
     */
    public static DescriptionRow newInstance(int nextFocusDownId, String initialCreditAccount, boolean enabled, boolean allowForeign) {
        DescriptionRow descriptionRow = new DescriptionRow();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putInt("NEXT_FOCUS_DOWN_ID", nextFocusDownId);
        bundle.putString("INITIAL_CREDIT_ACCOUNT_EXTRA", initialCreditAccount);
        bundle.putBoolean("ENABLED", enabled);
        bundle.putBoolean("FOREIGN_IBAN_SUPPORTED", allowForeign);
        descriptionRow.setArguments(bundle);
        return descriptionRow;
    }

    @Override
    public final void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dutchIbanWrapper = view.findViewById(nl.snsbank.snsbankieren.R.id.view_dutch_iban_input_wrapper);
        checkDigitsInput = view.findViewById(nl.snsbank.snsbankieren.R.id.view_iban_input_checkdigits);
        bankCodeInput = view.findViewById(nl.snsbank.snsbankieren.R.id.view_iban_input_bankcode);
        accountInput = view.findViewById(nl.snsbank.snsbankieren.R.id.view_iban_input_account);
        accountInput.setKeyListener(new KeyListeners.DigitsAndSpaceKeyListener());
        foreignIbanWrapper = view.findViewById(nl.snsbank.snsbankieren.R.id.view_foreign_iban_input_wrapper);
        foreignIbanInput = view.findViewById(nl.snsbank.snsbankieren.R.id.view_foreign_iban_input);
        // -1 is both the default and the marker for "no following field".
        int nextFocusDownId = getArguments().getInt("NEXT_FOCUS_DOWN_ID", -1);
        if (nextFocusDownId != -1) {
            accountInput.setNextFocusDownId(nextFocusDownId);
            foreignIbanInput.setNextFocusDownId(nextFocusDownId);
        } else {
            accountInput.setImeOptions(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
            foreignIbanInput.setImeOptions(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        }
        // With a screen reader active, the hints are cleared and content descriptions are set in
        // their place.
        if (DeviceCheck.isScreenReaderActive(getContext())) {
            checkDigitsInput.setHint((CharSequence) null);
            checkDigitsInput.setContentDescription(getString(2131887553));
            bankCodeInput.setHint((CharSequence) null);
            bankCodeInput.setContentDescription(getString(2131887552));
            accountInput.setHint((CharSequence) null);
            accountInput.setContentDescription(getString(2131887551));
        }
        bankSpinnerAdapter = new BankSpinnerAdapter(requireContext());
        bankCodeInput.setAdapter((BankSpinnerAdapter) bankSpinnerAdapter);
        bankCodeInput.setOnItemClickListener(this);
        // A threshold of 0 lets the bank list open while the field is empty, which
        // ClearOnBlurListener uses when the empty field gains focus.
        bankCodeInput.setThreshold(0);
        bankCodeInput.setFragmentManager(this.getFragmentManager());
        bankSpinnerAdapter.searchProvider = new ContactSearchProvider(requireContext().getContentResolver());
        // All three Dutch fields send pastes to test, so a full IBAN pasted into any one of them
        // fills the whole row.
        checkDigitsInput.setTextPasteListener(this);
        bankCodeInput.setTextPasteListener(this);
        accountInput.setTextPasteListener(this);
        android.widget.ImageButton button_foreign_iban_revert = view.findViewById(nl.snsbank.snsbankieren.R.id.foreign_iban_revert_button);
        // The revert button is shown only on editable rows.
        if (this.getArguments().getBoolean("ENABLED")) {
            button_foreign_iban_revert.setVisibility(android.view.View.VISIBLE);
            button_foreign_iban_revert.setOnClickListener(new ConfirmClickListener7(this));
        } else {
            button_foreign_iban_revert.setVisibility(android.view.View.GONE);
        }
        if (getArguments().getBoolean("ENABLED")) {
            // Added once per view creation, unlike the watchers that onStart and onStop attach and
            // remove.
            clearButtonWatcher = new ClearFieldsWatcher(getContext(), new android.widget.EditText[]{checkDigitsInput, bankCodeInput, accountInput});
            checkDigitsInput.addTextChangedListener(clearButtonWatcher);
            bankCodeInput.addTextChangedListener(clearButtonWatcher);
            accountInput.addTextChangedListener(clearButtonWatcher);
        }
        // Tapping the country code to switch to foreign input is wired only when both flags are
        // set; otherwise the label gets no click handler, colour or description.
        if (getArguments().getBoolean("FOREIGN_IBAN_SUPPORTED") && getArguments().getBoolean("ENABLED")) {
            android.widget.TextView view_iban_input_countryCode = view.findViewById(nl.snsbank.snsbankieren.R.id.view_iban_input_countryCode);
            view_iban_input_countryCode.setTextColor(ThemeColors.get(requireContext(), 2131099748));
            view_iban_input_countryCode.setOnClickListener(new NullDocumentClickListener(this));
            view_iban_input_countryCode.setContentDescription(getString(2131887554));
        }
        // Saved state wins over the initial argument because onSaveInstanceState stores the
        // current IBAN under the same key. If both are null, setIban leaves the fields untouched.
        setIban(savedInstanceState != null ? savedInstanceState.getString("INITIAL_CREDIT_ACCOUNT_EXTRA") : getArguments().getString("INITIAL_CREDIT_ACCOUNT_EXTRA"));
        if (!getArguments().getBoolean("ENABLED")) {
            // setIban has already chosen the mode, so only the form that is now visible is
            // disabled; the value passed on the next line is false here.
            android.view.View view_to_disable = ((dutchIbanWrapper == null || dutchIbanWrapper.getVisibility() == android.view.View.VISIBLE) ? true : false) ? dutchIbanWrapper : foreignIbanWrapper;
            ViewUtils.setEnabledRecursive((android.view.ViewGroup) view_to_disable, getArguments().getBoolean("ENABLED"));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Both watchers are created fresh on each start and removed in onStop, so they do not pile
        // up across stop and start cycles.
        normalizeWatcher = new InputNormalizeWatcher();
        bankCodeInput.addTextChangedListener(normalizeWatcher);
        accountInput.addTextChangedListener(normalizeWatcher);
        foreignIbanInput.addTextChangedListener(normalizeWatcher);
        autoAdvanceWatcher = new AutoAdvanceWatcher(new android.widget.EditText[]{checkDigitsInput, bankCodeInput, accountInput});
        // Because resetWatchers removes before it adds, repeated calls leave one auto-advance
        // registration per field.
        resetWatchers();
        bankCodeInput.setOnFocusChangeListener(new ClearOnBlurListener());
        if (pairConsumer != null) {
            accountInput.setOnFocusChangeListener(new CharityLookupFocusListener(pairConsumer));
        }
        if (accountSelectionListener != null) {
            // Detaches the cursor of the previous start's adapter before a new adapter replaces
            // it.
            if (addressBookAdapter != null) {
                addressBookAdapter.changeCursor((android.database.Cursor) null);
            }
            addressBookAdapter = new AddressBookAdapter2(requireContext(), null);
            accountInput.setAdapter(addressBookAdapter);
            accountInput.setOnItemClickListener(new AccountItemClickListener(accountSelectionListener, addressBookAdapter));
            // Account suggestions need at least one typed character, unlike the bank list.
            accountInput.setThreshold(1);
            accountInput.setFragmentManager(this.getFragmentManager());
            accountSearchProvider = new DutchIbanSearchProvider(this, requireContext().getContentResolver(), "accountNumber");
            addressBookAdapter.setFilterQueryProvider(accountSearchProvider);
            // In portrait, the dropdown gets a fixed width taken from a dimension resource.
            if (requireContext().getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
                accountInput.setDropDownWidth((int) getResources().getDimension(2131165443));
            }
        }
    }

    private void resetWatchers() {
        if (autoAdvanceWatcher != null) {
            checkDigitsInput.removeTextChangedListener(autoAdvanceWatcher);
            bankCodeInput.removeTextChangedListener(autoAdvanceWatcher);
            accountInput.removeTextChangedListener(autoAdvanceWatcher);
            checkDigitsInput.addTextChangedListener(autoAdvanceWatcher);
            bankCodeInput.addTextChangedListener(autoAdvanceWatcher);
            accountInput.addTextChangedListener(autoAdvanceWatcher);
        }
    }

    @Override
    public final void onStop() {
        // normalizeWatcher stays null until the first onStart.
        if (normalizeWatcher != null) {
            bankCodeInput.removeTextChangedListener(normalizeWatcher);
            accountInput.removeTextChangedListener(normalizeWatcher);
            foreignIbanInput.removeTextChangedListener(normalizeWatcher);
        }
        removeWatchers();
        // Undoes the focus listeners set in onStart.
        bankCodeInput.setOnFocusChangeListener(null);
        accountInput.setOnFocusChangeListener(null);
        accountInput.setOnClickListener(null);
        super.onStop();
    }

    private void removeWatchers() {
        if (autoAdvanceWatcher != null) {
            checkDigitsInput.removeTextChangedListener(autoAdvanceWatcher);
            bankCodeInput.removeTextChangedListener(autoAdvanceWatcher);
            accountInput.removeTextChangedListener(autoAdvanceWatcher);
        }
    }

    @Override
    public final void onDestroyView() {
        // changeCursor(null) detaches each adapter's cursor before the view goes away.
        if (bankSpinnerAdapter != null) {
            bankSpinnerAdapter.changeCursor((android.database.Cursor) null);
        }
        if (addressBookAdapter != null) {
            addressBookAdapter.changeCursor((android.database.Cursor) null);
        }
        super.onDestroyView();
    }

    public final String getIban() {
        StringBuilder builder = new StringBuilder();
        // A null wrapper counts as Dutch mode. Before onViewCreated the inputs are null, so the
        // built string is just NL. Example: check digits 91, bank code ABNA and account 0417164300
        // give NL91ABNA0417164300.
        if (dutchIbanWrapper == null || dutchIbanWrapper.getVisibility() == android.view.View.VISIBLE) {
            builder.append("NL");
            builder.append(checkDigitsInput != null ? checkDigitsInput.getText().toString() : "");
            builder.append(bankCodeInput != null ? bankCodeInput.getText().toString() : "");
            builder.append(accountInput != null ? accountInput.getText().toString() : "");
        } else {
            builder.append(foreignIbanInput != null ? foreignIbanInput.getText().toString() : "");
        }
        String iban = builder.toString();
        // NFD splits accented letters into a base letter plus combining marks, so é becomes e once
        // the marks are removed. The filter's toString is then used as a regular expression.
        TextPatterns.Kind filter = TextPatterns.Kind.PLAIN_TEXT;
        // strip diacritics, then everything the plain-text filter matches
        return iban != null
                ? Normalizer.normalize(iban, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .replaceAll(filter.toString(), "") : iban;
    }

    @Override
    public final void onSaveInstanceState(android.os.Bundle outState) {
        // Stores the assembled IBAN rather than the separate fields, so a restore goes back
        // through setIban and splits it again.
        outState.putString("INITIAL_CREDIT_ACCOUNT_EXTRA", getIban());
        super.onSaveInstanceState(outState);
    }

    /**
     * A null value leaves the row unchanged. An empty or NL-prefixed value selects Dutch mode, and
     * anything else goes to the foreign field.
     */
    public final void setIban(String iban) {
        if (iban != null) {
            boolean isDutch = (!android.text.TextUtils.isEmpty(iban) && iban.startsWith("NL") || android.text.TextUtils.isEmpty(iban));
            // Passing empty foreign text clears the foreign field; the chosen form is filled just
            // below.
            setMode(isDutch, "");
            if (isDutch) {
                if (!android.text.TextUtils.isEmpty(iban)) {
                    String[] accountText = DutchTextFormatter.splitAccountNumber(iban);
                    // Element 0 of the split is skipped and elements 1 to 3 fill check digits,
                    // bank code and account. Missing parts become empty, and the account is filled
                    // only when the split yields exactly four parts.
                    setFields(accountText.length >= 2 ? accountText[1] : "", accountText.length >= 3 ? accountText[2] : "", accountText.length == 4 ? accountText[3] : "");
                    return;
                }
                setFields("", "", "");
            } else {
                foreignIbanInput.setText(iban);
            }
        }
    }

    /**
     * Switching modes wipes the hidden form, so switching back never shows stale text. The query
     * handler is cleared in both directions.
     */
    final void setMode(boolean isDutch, String foreignInput) {
        if (isDutch) {
            dutchIbanWrapper.setVisibility(android.view.View.VISIBLE);
            foreignIbanWrapper.setVisibility(android.view.View.GONE);
            foreignIbanInput.setText("");
        } else {
            dutchIbanWrapper.setVisibility(android.view.View.GONE);
            foreignIbanWrapper.setVisibility(android.view.View.VISIBLE);
            foreignIbanInput.setText(foreignInput);
            setFields("", "", "");
        }
        if (queryHandler != null) {
            queryHandler.clear();
        }
    }

    /**
     * A null argument leaves that field unchanged. Only the auto-advance watcher is detached
     * during the writes, so the normalize watcher still reformats the bank code and the account.
     */
    private void setFields(String checkDigits, String bankCode, String accountNr) {
        removeWatchers();
        if (checkDigits != null && checkDigitsInput != null) {
            checkDigitsInput.setText(checkDigits);
        }
        if (bankCode != null && bankCodeInput != null) {
            bankCodeInput.setText(bankCode);
        }
        if (accountNr != null && accountInput != null) {
            accountInput.setText(accountNr);
        }
        resetWatchers();
    }

    /**
     * In Dutch mode only the account number counts, so check digits or a bank code alone give
     * false. Foreign text is filtered as in getIban, so text made up only of removed characters
     * counts as empty.
     */
    public final boolean hasInput() {
        if (dutchIbanWrapper == null || dutchIbanWrapper.getVisibility() == android.view.View.VISIBLE) {
            return accountInput.getText().toString().trim().length() > 0;
        }
        String foreignIban = foreignIbanInput.getText().toString().trim();
        TextPatterns.Kind filter = TextPatterns.Kind.PLAIN_TEXT;
        return (foreignIban != null
                ? Normalizer.normalize(foreignIban, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .replaceAll(filter.toString(), "") : foreignIban).length() > 0;
    }

    @Override
    public final void onItemClick(android.widget.AdapterView<?> adapterView, android.view.View view, int position, long id) {
        // The adapter item is its cursor. Moving it to the clicked position makes the BankCode
        // read match the tapped row, and the written text then passes through the normalize
        // watcher.
        android.database.Cursor cursor = (android.database.Cursor) bankSpinnerAdapter.getItem(position);
        CursorHolder holder = new CursorHolder(cursor);
        if (cursor.moveToPosition(position)) {
            String bankCode = holder.cursor.getString(holder.cursor.getColumnIndex("BankCode"));
            if (bankCodeInput != null) {
                bankCodeInput.setText(bankCode);
            }
        }
    }

    final void showForeignIbanDialog(String iban) {
        // The click listener carries the pasted IBAN so the dialog's handler can act on it.
        DocumentClickListener clickListener = new DocumentClickListener(this, iban);
        DialogHelper.show(requireContext(), 2131887412, 2131887409, 2131887411, 2131887410, clickListener, null, true);
    }

    @Override
    public final boolean test(String pasteObject) {
        boolean validIban = !android.text.TextUtils.isEmpty(pasteObject);
        if (validIban) {
            if (IbanValidator.Dutch.isValid(pasteObject)) {
                String[] accountText = DutchTextFormatter.splitAccountNumber(pasteObject);
                if (accountText.length == 4) {
                    String checkDigits = accountText[1];
                    if (checkDigitsInput != null) {
                        checkDigitsInput.setText(checkDigits);
                    }
                    String bankCode = accountText[2];
                    if (bankCodeInput != null) {
                        bankCodeInput.setText(bankCode);
                    }
                    String account = accountText[3];
                    if (accountInput != null) {
                        accountInput.setText(account);
                        // Puts the cursor after the last account character.
                        accountInput.setSelection(account.length());
                    }
                    return true;
                }
            } else if (getArguments().getBoolean("FOREIGN_IBAN_SUPPORTED")) {
                showForeignIbanDialog(pasteObject);
                return true;
            }
            return false;
        }
        return false;
    }

    public final int getWidthMode() {
        return android.view.ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final int getLayoutId() {
        return 2131558488;
    }

    /**
     * When the bank-code field gains focus while empty, it opens the suggestion list through
     * showSuggestions(false); losing focus does nothing.
     */
    final class ClearOnBlurListener implements android.view.View.OnFocusChangeListener {
        private DescriptionRow row = DescriptionRow.this;

        private ClearOnBlurListener() {
        }

        @Override
        public final void onFocusChange(android.view.View view, boolean hasFocus) {
            if (hasFocus && row.bankCodeInput.length() == 0) {
                row.bankCodeInput.showSuggestions(false);
            }
        }
    }

    /**
     * When the account field loses focus, looks up a charity by the typed number. If exactly one
     * row matches and its IBAN differs from the row's current IBAN, the name and IBAN go to the
     * consumer while auto-advance is detached.
     */
    final class CharityLookupFocusListener implements android.view.View.OnFocusChangeListener {
        private DescriptionRow row = DescriptionRow.this;
        private PairConsumer consumer;

        public CharityLookupFocusListener(PairConsumer pairConsumer) {
            this.consumer = pairConsumer;
        }

        @Override
        public final void onFocusChange(android.view.View view, boolean hasFocus) {
            if (!hasFocus && (view instanceof android.widget.EditText)) {
                android.content.ContentResolver contentResolver = row.requireContext().getContentResolver();
                String inputText = ((android.widget.EditText) view).getText().toString();
                java.util.HashMap<String, String> charityItem = new java.util.HashMap<>();
                android.database.Cursor charityItemCursor;
                if (!android.text.TextUtils.isEmpty(inputText)) {
                    TextPatterns.Kind filter = TextPatterns.Kind.PLAIN_TEXT;
                    if (inputText != null) {
                        inputText = Normalizer.normalize(inputText, Normalizer.Form.NFD)
                                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(filter.toString(), "");
                    }
                    // skip leading zeros and non-digits up to the first digit 1-9
                    int start = 0;
                    // If no digit from 1 to 9 exists, start stays 0 and the whole text is used.
                    // Example: 0012345 gives start 2 and queries 12345.
                    for (int i = 0; i < inputText.length(); i++) {
                        String substring = inputText.substring(i, i + 1);
                        if (substring.matches("[1-9]")) {
                            start = i;
                            break;
                        }
                    }
                    android.net.Uri uri = UriFactory.Charity.byAccount(inputText.substring(start));
                    charityItemCursor = contentResolver.query(uri, UriFactory.Charity.PROJECTION, null, null, null);
                    if (charityItemCursor != null) {
                        // Zero or several matches leave the map empty, so nothing is written; the
                        // cursor is closed in either case.
                        if (charityItemCursor.moveToFirst() && charityItemCursor.getCount() == 1) {
                            int charityIbanIndex = charityItemCursor.getColumnIndex("charityIBAN");
                            int charityNameIndex = charityItemCursor.getColumnIndex("charityName");
                            String charityIban = charityItemCursor.getString(charityIbanIndex);
                            String charityName = charityItemCursor.getString(charityNameIndex);
                            charityItem.put("charityIBAN", charityIban);
                            charityItem.put("charityName", charityName);
                        }
                        charityItemCursor.close();
                    }
                }
                if (!charityItem.isEmpty()) {
                    String charityName = charityItem.get("charityName");
                    String charityIban = charityItem.get("charityIBAN");
                    // Skips the write when the row already holds that IBAN.
                    if (!charityIban.equals(row.getIban())) {
                        row.removeWatchers();
                        consumer.write(charityName, charityIban);
                        row.resetWatchers();
                    }
                }
            }
        }
    }

    /**
     * One instance serves three fields; afterTextChanged tells them apart by comparing the
     * hashCode of the edited Editable with each field's text.
     */
    final class InputNormalizeWatcher implements android.text.TextWatcher {
        private DescriptionRow row;
        /**
         * Records the length before each change so applyNormalized can tell a deletion from an
         * insertion.
         */
        private int lengthBefore = 0;

        private InputNormalizeWatcher() {
            row = DescriptionRow.this;
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (s != null) {
                lengthBefore = s.length();
            }
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(android.text.Editable s) {
            if (row.bankCodeInput != null && row.bankCodeInput.getText().hashCode() == s.hashCode()) {
                String text = s.toString();
                String cleaned = null;
                if (text != null) {
                    if (text != null) {
                        cleaned = text.toUpperCase(AccountText.locale());
                    }
                    // Drops every character outside A-Z after uppercasing, so ab1c becomes ABC.
                    cleaned = cleaned.replaceAll("[^A-Z]", "");
                }
                // Replacing only when the text differs ends the re-entrant pass that replace
                // itself triggers, because on that pass the cleaned text equals the text.
                if (!cleaned.equals(text)) {
                    s.replace(0, text.length(), cleaned);
                }
                return;
            }
            if (row.accountInput != null && row.accountInput.getText().hashCode() == s.hashCode()) {
                // The account is reformatted first; applyNormalized clears the query handler
                // before a 12-character result is queried here.
                applyNormalized(row.accountInput, s, DutchTextFormatter.formatAccountNumber(
s.toString()));
                String normalized = s.toString();
                int accountLength = normalized.length();
                row.getResources();
                if (accountLength == 12) {
                    if (row.accountSearchProvider == null) {
                        row.accountSearchProvider = new DutchIbanSearchProvider(row, row.requireContext().getContentResolver(), "accountNumber");
                    }
                    if (row.queryHandler != null) {
                        // The search provider adds NL, the check digits and the bank code to the
                        // typed account.
                        row.queryHandler.query(normalized, row.accountSearchProvider);
                    }
                }
                return;
            }
            if (row.foreignIbanInput != null && row.foreignIbanInput.getText().hashCode() == s.hashCode()) {
                String foreignText = s.toString();
                TextPatterns.Kind filter = TextPatterns.Kind.PLAIN_TEXT;
                // Foreign text is stripped of diacritics and filter matches before
                // AccountText.formatIban shapes it.
                applyNormalized(row.foreignIbanInput, s, AccountText.formatIban(foreignText != null
                        ? Normalizer.normalize(foreignText, Normalizer.Form.NFD)
                        .replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(filter.toString(), "") : foreignText));
            }
        }

        private void applyNormalized(android.widget.EditText editText, android.text.Editable editable, String normalized) {
            int start = editText.getSelectionStart();
            String oldContent = editable.toString();
            // Writing only when the formatted text differs stops the re-entrant call from replace
            // with no further change.
            if (!normalized.equals(oldContent)) {
                editable.replace(0, oldContent.length(), normalized);
                // on deletion, keep the cursor where the user left it
                boolean getLayoutId = editable.length() < lengthBefore;
                int cursorPosition = editText.getSelectionStart();
                // Example: the cursor was at 5, replace moved it to 0, and the new text has 8
                // characters. Since 0 < 5 and 0 < 8 on a deletion, the cursor returns to 5.
                if (getLayoutId && cursorPosition < start && cursorPosition < normalized.length()) {
                    editText.setSelection(start);
                }
            }
            // Runs on every edit of the account or foreign field, including edits that needed no
            // reformatting.
            if (row.queryHandler != null) {
                row.queryHandler.clear();
            }
        }
    }
}
