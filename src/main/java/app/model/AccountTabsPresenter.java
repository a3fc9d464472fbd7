/*
 * Builds the two alert-editing pages, one for balance alerts and one for transaction alerts, and
 * hands them to a ViewPager through the PagerAdapter callbacks. Both layouts are inflated once in
 * the constructor, and the pager only adds or removes those same views. The account adapter, the
 * address adapter and the cursor of an existing alert may arrive in any order, so
 * setAccountAdapter, bindBalance, bindTransaction and instantiateItem each re-run the spinner
 * updates to apply whatever is present. Text watchers reformat amounts and account numbers as they
 * are typed, and save buttons are enabled only when a value exists and the address spinner is
 * enabled. The static getters read the id, type or account reference of a spinner's selected row
 * from its cursor-backed adapter.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.text.Editable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.viewpager.widget.PagerAdapter;

import java.math.BigDecimal;
import java.text.Normalizer;
import java.util.Currency;

import nl.snsbank.snsbankieren.R;

/**
 * Each page's widgets, selection index and bound cursor are held as fields, so adapters or cursors
 * that arrive later can still be applied to views already inflated.
 */
public final class AccountTabsPresenter extends PagerAdapter {
    /**
     * Index chosen in the account spinner; it stays -1 until updateBalanceAccountSpinner enables
     * the spinner.
     */
    public int balanceAccountSelection;
    public int balanceAddressSelection;
    public Spinner balanceAccountSpinner;
    public android.widget.EditText balanceMaxAmount;
    public android.widget.EditText balanceMinAmount;
    public Spinner balanceAddressSpinner;
    View balanceView;
    private Button balanceDeleteButton;
    private Button balanceSaveButton;
    private AccountSimpleAdapter accountAdapter;
    public AddressSpinnerAdapter addressAdapter;
    /**
     * Kept after bindBalance so that instantiateItem and the spinner updates can re-apply the
     * existing alert once adapters arrive.
     */
    private Cursor balanceCursor;
    private Cursor transactionCursor;
    public int transactionAccountSelection;
    public int transactionAddressSelection;
    public Spinner transactionAccountSpinner;
    public Spinner transactionAddressSpinner;
    public EditText transactionAccountEditText;
    View transactionView;
    private Button transactionDeleteButton;
    private Button transactionSaveButton;
    private Context context;
    public Mode mode;
    AlertListener listener;
    /**
     * When non-null, the spinners of a page stay disabled until that page's cursor is bound; when
     * null, the alert counts as new and the spinners enable as soon as adapters exist.
     */
    String initialValue;

    @Override
    public int getCount() {
        // NEW shows both pages and the edit modes show one. UNKNOWN shows none, even though
        // isEditMode counts it as an edit mode.
        int totalCount = isEditMode() ? 1 : 2;
        totalCount = mode == Mode.UNKNOWN ? 0 : totalCount;
        return totalCount;
    }

    /**
     * Both layouts are inflated even in edit modes, because instantiateItem picks which one goes
     * at position 0 only when the pager asks.
     */
    public AccountTabsPresenter(Context context, AlertListener listener, String initialValue, Mode mode, ViewGroup container) {
        super();
        this.context = context;
        this.listener = listener;
        this.mode = mode;
        this.initialValue = initialValue;
        // -1 marks that no selection has been computed yet.
        this.balanceAccountSelection = -1;
        this.balanceAddressSelection = -1;
        this.transactionAccountSelection = -1;
        this.transactionAddressSelection = -1;

        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_alert_balance, container, false);
        if (this.isEditMode()) {
            // In edit modes the instruction block is hidden, leaving only the alert fields.
            rootView.findViewById(R.id.view_alert_balance_instruction_relativeLayout).setVisibility(View.GONE);
        }
        this.balanceAccountSpinner = (Spinner) rootView.findViewById(R.id.view_alert_balance_account_spinner);
        this.balanceAddressSpinner = (Spinner) rootView.findViewById(R.id.view_alert_balance_receiver_spinner);
        this.balanceMinAmount = (EditText) rootView.findViewById(R.id.view_alert_balance_min_amount_editText);
        this.balanceMaxAmount = (EditText) rootView.findViewById(R.id.view_alert_balance_max_amount_editText);
        // Each field gets its own listener instance, which limits keys to digits, '.', '-' and the
        // euro sign.
        balanceMinAmount.setKeyListener(new AmountKeyListener());
        balanceMaxAmount.setKeyListener(new AmountKeyListener());

        // One watcher serves both amount fields; it tells which field fired by comparing the hash
        // code of that field's text with the edited Editable.
        final android.text.TextWatcher labelTextWatcher = new android.text.TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (balanceMinAmount != null && balanceMinAmount.getText().hashCode() == editable.hashCode()) {
                            // The watcher is detached while it rewrites the text, so its own edits
                            // do not call afterTextChanged again; it is re-attached afterwards.
                            balanceMinAmount.removeTextChangedListener(this);
                            formatEditable(editable);
                            balanceMinAmount.addTextChangedListener(this);
                        } else if (getBalanceMaxAmount(AccountTabsPresenter.this) != null && getBalanceMaxAmount(AccountTabsPresenter.this).getText().hashCode() == editable.hashCode()) {
                            getBalanceMaxAmount(AccountTabsPresenter.this).removeTextChangedListener(this);
                                formatEditable(editable);
                            getBalanceMaxAmount(AccountTabsPresenter.this).addTextChangedListener(this);
                        }
                        // With both fields empty there is nothing to save, so save is disabled and
                        // both fields show the entry hint.
                        if (getBalanceMaxAmount(AccountTabsPresenter.this).getText().length() <= 0 && balanceMinAmount.getText().length() <= 0) {
                            balanceSaveButton.setEnabled(false);
                            getBalanceMaxAmount(AccountTabsPresenter.this).setHint("Vul een bedrag in");
                            balanceMinAmount.setHint("Vul een bedrag in");
                        } else {
                            // Save follows the address spinner's enabled state, so an alert cannot
                            // be saved while no address is available.
                            balanceSaveButton.setEnabled(balanceAddressSpinner.isEnabled());
                            // For example, min holding text and max empty gives max the optional
                            // hint; when both hold text, no hint is changed.
                            if (getBalanceMaxAmount(AccountTabsPresenter.this).getText().length() == 0 &&
                                    balanceMinAmount.getText().length() > 0)
                                getBalanceMaxAmount(AccountTabsPresenter.this).setHint("Optioneel");
                            else if (balanceMinAmount.getText().length() == 0 && getBalanceMaxAmount(AccountTabsPresenter.this).getText().length() > 0) {
                                balanceMinAmount.setHint("Optioneel");
                            }
                            //else-case for when both fields have a value: set no hints
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        //no action required
                    }

                    // Strips the currency symbol and any minus, then rebuilds the text as symbol,
                    // optional minus and AccountText.formatAmount of what remains. For example, a
                    // field holding "-5" sets minus, is reduced to "5", and becomes the symbol,
                    // then "-", then the formatted "5".
                    private void formatEditable(Editable editable) {
                        boolean minus = false;
                        if (editable.length() > 0) {
                            String symbol = Currency.getInstance("EUR").getSymbol(AccountText.getLocale());
                            final String minusSymbol = symbol + "-";
                            //if the existing string is negative, always keep the minus-symbol in place
                            if (editable.charAt(0) == '-' || editable.toString().contains(minusSymbol)) {
                                minus = true;
                            }
                            // A field holding only '.' is cleared here.
                            if (editable.toString().contains(".") && editable.length() < 2) {
                                String newString = editable.toString().replaceAll(".", "");
                                editable.clear();
                                editable.insert(0, newString);
                            }
                            // The minus is removed from every position and put back at index 1
                            // further down if it was detected.
                            if (editable.toString().contains("-")) {
                                String newString = editable.toString().replaceAll("-", "");
                                editable.clear();
                                editable.insert(0, newString);
                            }
                            if (editable.toString().contains(symbol)) {
                                String newString = editable.toString().replaceAll(symbol, "");
                                editable.clear();
                                editable.insert(0, newString);
                            }
                        }
                        // A field whose only content was a minus is still rebuilt, so the sign
                        // stays shown after the symbol.
                        if (editable.length() != 0 || minus) {
                            String formattedAmount = AccountText.formatAmount(editable.toString());
                            editable.clear();
                            editable.insert(0, Currency.getInstance("EUR").getSymbol(AccountText.getLocale()));
                            if (minus) {
                                // Index 1 puts the minus directly after the symbol when the symbol
                                // is one character long.
                                editable.insert(1, "-");
                            }
                            editable.append(formattedAmount);
                        }
                    }
                };

        balanceMinAmount.addTextChangedListener(labelTextWatcher);
        balanceMaxAmount.addTextChangedListener(labelTextWatcher);

        balanceSaveButton = (Button)rootView.findViewById(R.id.view_alert_balance_save);
        // balanceSaveButton is assigned just above, so this call can dereference it; with both
        // fields empty, save starts disabled.
        updateBalanceSaveState();
        this.balanceDeleteButton = (Button)rootView.findViewById(R.id.view_alert_balance_delete);
        this.balanceSaveButton.setOnClickListener(new BalanceSaveClickListener(this));
        this.balanceDeleteButton.setOnClickListener(new RetryClickListener2(this));
        // The spinners stay disabled until adapters, and for an existing alert its cursor, enable
        // them in the update methods.
        this.balanceAccountSpinner.setEnabled(false);
        this.balanceAddressSpinner.setEnabled(false);
        this.balanceView = rootView;

        //create transaction alert view:
        View transactionRootView = LayoutInflater.from(this.context).inflate(R.layout.view_alert_transaction, container, false);
        if (this.isEditMode()) {
            transactionRootView.findViewById(R.id.view_alert_transaction_instruction_relativeLayout).setVisibility(View.GONE);
        }
        this.transactionAccountSpinner = (Spinner) transactionRootView.findViewById(R.id.view_alert_transaction_account_spinner);
        this.transactionAddressSpinner = (Spinner) transactionRootView.findViewById(R.id.view_alert_transaction_receiver_spinner);
        this.transactionAccountEditText = (EditText) transactionRootView.findViewById(R.id.view_alert_transaction_account_editText);
        this.transactionAccountEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        this.transactionAccountEditText.addTextChangedListener(new android.text.TextWatcher() {
            // Text length before the current edit, recorded in beforeTextChanged and compared
            // after the rewrite.
            private int previousLength;

            @Override
            public void afterTextChanged(Editable editable) {
                // The cursor position is captured before the text is replaced, because the replace
                // can move it.
                final int selectionStart = transactionAccountEditText.getSelectionStart();
                final String original = editable.toString();
                // The text is replaced only when cleaning changed it, so the watcher call
                // triggered by the replace sees equal text and stops.
                final String cleaned = AccountText.normalizeAccount(sanitize(original));
                if (!cleaned.equals(original)) {
                    editable.replace(0, original.length(), cleaned);
                    // True when the text is shorter than before the edit, e.g. a previous length
                    // of 10 and 9 characters after cleaning.
                    final boolean unmodified = editable.length() < previousLength;
                    final int postSelectionStart = transactionAccountEditText.getSelectionStart();
                    // True when the rewrite pushed the cursor left of where it was and it is not
                    // at the end of the cleaned text.
                    final boolean noSelection = postSelectionStart < selectionStart && postSelectionStart < cleaned.length();
                    // The cursor goes back to its earlier position so that it does not jump during
                    // such an edit.
                    if (unmodified && noSelection) {
                        transactionAccountEditText.setSelection(selectionStart);
                    }
                }
                // Save needs a non-empty account number and an enabled address spinner, the same
                // rule as the balance page.
                final boolean saveEnabled = transactionAccountEditText.getText().length() > 0;
                transactionSaveButton.setEnabled(saveEnabled && transactionAddressSpinner.isEnabled());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Stores the length only when a sequence is given, so previousLength keeps its
                // last value otherwise.
                if (s != null) {
                    this.previousLength = s.length();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //no action required
            }

            // NFD decomposition followed by removal of combining marks turns "é" into "e"; matches
            // of the PLAIN_TEXT pattern are then removed. Null is returned unchanged.
            private String sanitize(String s) {
                if (s != null) {
                    s = Normalizer.normalize(s, Normalizer.Form.NFD);               //decompose accented characters
                    s = s.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");      //remove accents
                    s = s.replaceAll(StringLabels.InputKind.PLAIN_TEXT.toString(), "");
                }
                return s;
            }
        });

        this.transactionSaveButton = (Button)transactionRootView.findViewById(R.id.view_alert_transaction_save);
        // Enabled only if the field already holds text, which right after inflation it normally
        // does not.
        this.transactionSaveButton.setEnabled(this.transactionAccountEditText.getText().length() > 0);
        this.transactionDeleteButton = (Button)transactionRootView.findViewById(R.id.view_alert_transaction_delete);
        this.transactionSaveButton.setOnClickListener(new TransactionSaveClickListener(this));
        this.transactionDeleteButton.setOnClickListener(new ConfirmClickListener4(this));
        this.transactionAccountSpinner.setEnabled(false);
        this.transactionAddressSpinner.setEnabled(false);
        this.transactionView = transactionRootView;
    }

    /**
     * Only NEW is not an edit mode; BALANCE, TRANSACTION and UNKNOWN all count.
     */
    public boolean isEditMode() {
        return mode == Mode.BALANCE || mode == Mode.TRANSACTION || mode == Mode.UNKNOWN;
    }

    /**
     * Position 0 holds the transaction page in TRANSACTION mode and the balance page otherwise;
     * position 1 is always the transaction page. After the view is attached, adapters and cursors
     * already received are applied again, so data that arrived before the page existed still
     * reaches its widgets.
     */
    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        View v = null;
        if (position == 0) {
            if (mode == Mode.TRANSACTION) {
                v = this.transactionView;
            } else {
                v = this.balanceView;
            }
        } else if (position == 1) {
            v = this.transactionView;
        }
        collection.addView(v);
        if (this.addressAdapter != null) {
            this.updateBalanceAddressSpinner();
            this.updateTransactionAddressSpinner();
        }
        if (this.accountAdapter != null) {
            this.setAccountAdapter(this.accountAdapter);
        }
        if (transactionCursor != null) {
            this.bindTransaction(transactionCursor);
        }
        if (balanceCursor != null) {
            this.bindBalance(balanceCursor);
        }
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own view, as returned by instantiateItem.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * The cursor must already point at the alert's row. Its amounts are loaded, and the delete
     * button appears because an existing alert can be removed.
     */
    public void bindBalance(Cursor cursor) {
        this.balanceCursor = cursor;
        this.balanceDeleteButton.setVisibility(View.VISIBLE);
        if (this.balanceMinAmount != null) {
            String minAmount = cursor.getString(cursor.getColumnIndex("balanceLowAmount"));
            if (minAmount != null && !minAmount.equals("")) {
                // The first two characters are dropped and the dots removed, so for example
                // "ab1.250" becomes "1250"; setting the text then runs the amount watcher, which
                // reformats it.
                minAmount = minAmount.substring(2).replace(".", "");
            } else {
                // A missing or empty amount is shown as "0".
                minAmount = "0";
            }
            this.balanceMinAmount.setText(minAmount);
            String maxAmount = cursor.getString(cursor.getColumnIndex("balanceHighAmount"));
            if (maxAmount != null && !maxAmount.equals("")) {
                maxAmount = maxAmount.substring(2).replace(".", "");
            } else {
                maxAmount = "0";
            }
            this.balanceMaxAmount.setText(maxAmount);
        }
        // The address update runs after the save state, because it may disable save again when no
        // address exists.
        this.updateBalanceAccountSpinner();
        updateBalanceSaveState();
        this.updateBalanceAddressSpinner();
    }

    /**
     * The cursor must point at the alert's row; setting the account number runs the account
     * watcher, which normalizes it.
     */
    public void bindTransaction(Cursor cursor) {
        this.transactionCursor = cursor;
        this.transactionDeleteButton.setVisibility(View.VISIBLE);
        if (this.transactionAccountEditText != null) {
            String accountNumber = cursor.getString(cursor.getColumnIndex("transactionAccountNumber"));
            this.transactionAccountEditText.setText(accountNumber);
        }
        // Recomputed here before the address update, which can disable save again when there are
        // no addresses.
        this.transactionSaveButton.setEnabled(this.transactionAccountEditText.getText().length() > 0);
        this.updateTransactionAccountSpinner();
        this.updateTransactionAddressSpinner();
    }

    /**
     * One adapter backs both account spinners, so their selection lookups move the same cursor.
     */
    public void setAccountAdapter(AccountSimpleAdapter adapter) {
        this.accountAdapter = adapter;
        if (this.balanceAccountSpinner != null) {
            this.balanceAccountSpinner.setAdapter(adapter);
            this.updateBalanceAccountSpinner();
        }
        if (this.transactionAccountSpinner != null) {
            this.transactionAccountSpinner.setAdapter(adapter);
            this.updateTransactionAccountSpinner();
        }
    }

    /**
     * Dots and the currency symbol are stripped before parsing, and the result is cut to two
     * decimals without rounding up. For example, "€1000" becomes "1000" and then 1000.00, and "€-"
     * leaves "-", which counts as 0.00.
     */
    final BigDecimal parseAmount(boolean isMaxAmount) {
        String amountString = isMaxAmount ? this.balanceMaxAmount.getText().toString().replace(".", "") :
                this.balanceMinAmount.getText().toString().replace(".", "");
        amountString = amountString.replace(Currency.getInstance("EUR").getSymbol(AccountText.getLocale()), "");
        if (amountString.equals("") || (amountString.contains("-") && amountString.length() < 2)) {
            amountString = "0";
        }
        return new BigDecimal(amountString).setScale(2, BigDecimal.ROUND_DOWN);
    }

    /**
     * Linear scan comparing accountRef values; it returns 0 when no row matches and leaves the
     * adapter's cursor on the matched or last visited row.
     */
    private int findAccountPosition(Cursor cursor) {
        int position = 0;
        for (int i = 0; i < accountAdapter.getCount(); i++) {
            if (accountAdapter.getCursor().moveToPosition(i)) {
                int ref = accountAdapter.getCursor().getInt(accountAdapter.getCursor().getColumnIndex("accountRef"));
                if (ref == cursor.getInt(cursor.getColumnIndex("accountRef"))) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    /**
     * Matches the address table's "_id" against the alert's digitalAddressId, read with -1 as
     * fallback; it returns -1 when no row matches.
     */
    private int findAddressPosition(CursorHolder cursor) {
        int position = -1;
        CursorHolder addressCursorHolder = new CursorHolder(addressAdapter.getCursor());
        for (int i = 0; i < addressAdapter.getCount(); i++) {
            if (addressCursorHolder.cursor.moveToPosition(i)) {
                int id = addressCursorHolder.cursor.getInt(addressCursorHolder.cursor.getColumnIndex("_id"));
                if (id == cursor.readInt("digitalAddressId", -1)) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    /**
     * Returns "0" when the selected position cannot be reached, for example when nothing is
     * selected.
     */
    static String getSelectedAddressId(Spinner spinner) {
        AddressSpinnerAdapter adapter = (AddressSpinnerAdapter) spinner.getAdapter();
        CursorHolder addressCursorHolder = new CursorHolder(adapter.getCursor());
        int position = spinner.getSelectedItemPosition();
        String addressId = "0";
        if (addressCursorHolder.cursor.moveToPosition(position)) {
            addressId = addressCursorHolder.cursor.getString(addressCursorHolder.cursor.getColumnIndex("_id"));
        }
        return addressId;
    }

    static AddressType getSelectedAddressType(Spinner spinner) {
        AddressSpinnerAdapter adapter = (AddressSpinnerAdapter) spinner.getAdapter();
        AddressType type = AddressType.PHONE;    //default
        CursorHolder addressCursorHolder = new CursorHolder(adapter.getCursor());
        int position = spinner.getSelectedItemPosition();
        if (addressCursorHolder.cursor.moveToPosition(position)) {
            // addressCategory is used as an index into AddressType.values(), so it must be a valid
            // ordinal of that enum.
            type = AddressType.values()[addressCursorHolder.cursor.getInt(addressCursorHolder.cursor.getColumnIndex("addressCategory"))];
        }
        return type;
    }

    /**
     * Returns 0 when the selected position cannot be reached in the account cursor.
     */
    static int getSelectedAccountRef(Spinner spinner) {
        AccountSimpleAdapter adapter = (AccountSimpleAdapter) spinner.getAdapter();
        CursorHolder accountCursorHolder = new CursorHolder(adapter.getCursor());
        int position = spinner.getSelectedItemPosition();
        int accountRef = 0;
        if (accountCursorHolder.cursor.moveToPosition(position)) {
            accountRef = accountCursorHolder.cursor.getInt(accountCursorHolder.cursor.getColumnIndex("accountRef"));
        }
        return accountRef;
    }

    private void updateBalanceAccountSpinner() {
        // Enabled for a new alert, or for an existing one whose cursor is bound, and only once the
        // account adapter exists.
        boolean enabled = (balanceCursor != null || initialValue == null) && accountAdapter != null;
        this.balanceAccountSpinner.setEnabled(enabled);
        if (enabled) {
            // A new alert selects the first account; an existing alert selects the row holding its
            // accountRef.
            balanceAccountSelection = 0;
            if (balanceCursor != null) {
                balanceAccountSelection = findAccountPosition(balanceCursor);
            }
            balanceAccountSpinner.setSelection(balanceAccountSelection);
        }
    }

    private void updateTransactionAccountSpinner() {
        boolean enabled = (transactionCursor != null || initialValue == null) && accountAdapter != null;
        this.transactionAccountSpinner.setEnabled(enabled);
        if (enabled) {
            transactionAccountSelection = 0;
            if (transactionCursor != null) {
                this.transactionAccountSelection = findAccountPosition(transactionCursor);
            }
            this.transactionAccountSpinner.setSelection(transactionAccountSelection);
        }
    }

    public void updateBalanceAddressSpinner() {
        // Nothing changes until the condition holds, so the spinner keeps the disabled state set
        // in the constructor.
        boolean enabled = (balanceCursor != null || initialValue == null) && addressAdapter != null;
        if (enabled) {
            // The adapter's default position is used for a new alert, and the alert's stored
            // address for an existing one, which may be -1 when it is not in the list.
            balanceAddressSelection = addressAdapter.getDefaultPosition();
            if (balanceCursor != null) {
                CursorHolder alertCursorHolder = new CursorHolder(balanceCursor);
                balanceAddressSelection = findAddressPosition(alertCursorHolder);
            }
            if (addressAdapter.getCount() > 0) {
                balanceAddressSpinner.setEnabled(true);
                balanceAddressSpinner.setAdapter(addressAdapter);
                balanceAddressSpinner.setSelection(balanceAddressSelection);
            } else {
                // With no addresses the spinner and save button are disabled, and a one-item
                // placeholder adapter shows the message instead.
                balanceAddressSpinner.setEnabled(false);
                balanceSaveButton.setEnabled(false);
                ArrayAdapter<String> addressesAdapter = new ArrayAdapter<>(context, R.layout.simple_spinner_item_white, new String[]{"Geen adres bekend" + "\n" + context.getString(R.string.verifiy_address_msg)});
                balanceAddressSpinner.setAdapter(addressesAdapter);
            }
        }
    }

    public void updateTransactionAddressSpinner() {
        // Same enabling rule and fallbacks as the balance address spinner, applied to the
        // transaction page.
        boolean enabled = (transactionCursor != null || initialValue == null) && addressAdapter != null;
        if (enabled) {
            transactionAddressSelection = addressAdapter.getDefaultPosition();
            if (transactionCursor != null) {
                transactionAddressSelection = findAddressPosition(new CursorHolder(transactionCursor));
            }
            if (addressAdapter.getCount() > 0) {
                transactionAddressSpinner.setEnabled(true);
                transactionAddressSpinner.setAdapter(addressAdapter);
                transactionAddressSpinner.setSelection(transactionAddressSelection);
            } else {
                transactionAddressSpinner.setEnabled(false);
                transactionSaveButton.setEnabled(false);
                ArrayAdapter<String> addressesAdapter = new ArrayAdapter<>(context, R.layout.simple_spinner_item_white, new String[]{"Geen adres bekend" + "\n" + context.getString(R.string.verifiy_address_msg)});
                transactionAddressSpinner.setAdapter(addressesAdapter);
            }
        }
    }

    public static int defaultIndex() {
        return 0;
    }

    private void updateBalanceSaveState() {
        // Unlike the amount watcher, this ignores the address spinner, so the address updates that
        // run after it may still disable save.
        boolean enabled = (this.balanceMinAmount.getText().length() > 0 || this.balanceMaxAmount.getText().length() > 0);
        this.balanceSaveButton.setEnabled(enabled);
    }

    /**
     * Callbacks through which save and delete actions leave this presenter, carrying the selected
     * account, address and amounts.
     */
    public interface AlertListener {
        void saveBalance(String accountNumber, AccountGroupType accountType, int accountRef, String alertAccountNumber, AddressType addressTypeString, BigDecimal minAmount, BigDecimal maxAmount, String addressId);

        void saveTransaction(Button button, AccountGroupType accountType, int accountRef, String alertAccountNumber, AddressType addressTypeString, BigDecimal minAmount, BigDecimal maxAmount, String addressId);

        void deleteAlert();
    }

    /**
     * NEW shows both pages, BALANCE and TRANSACTION show one page each, and UNKNOWN makes getCount
     * return 0.
     */
    public enum Mode {
        NEW, BALANCE, TRANSACTION, UNKNOWN
    }

    static android.widget.EditText getBalanceMaxAmount(AccountTabsPresenter accountTabsPresenter) {
        return accountTabsPresenter.balanceMaxAmount;
    }

    /**
     * Restricts the amount fields to the characters listed in getAcceptedChars.
     */
    final class AmountKeyListener extends android.text.method.NumberKeyListener {
        private AccountTabsPresenter presenter;

        private AmountKeyListener() {
            super();
            this.presenter = AccountTabsPresenter.this;
        }

        @Override
        public int getInputType() {
            return 3;   //phone keypad
        }

        @Override
        protected char[] getAcceptedChars() {
            // Thirteen characters are accepted: the ten digits, '.', '-' and the euro sign; a
            // comma is not among them.
            char[] amount0to9 = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
            char decimalSeparator = '.';
            char minusSymbol = '-';
            char euroSymbol = '\u20ac';
            char[] acceptedChars = new char[]{amount0to9[0], amount0to9[1], amount0to9[2], amount0to9[3], amount0to9[4], amount0to9[5], amount0to9[6], amount0to9[7], amount0to9[8], amount0to9[9], decimalSeparator, minusSymbol, euroSymbol};
            return acceptedChars;
        }
    }
} // end class
