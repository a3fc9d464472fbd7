package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import java.math.BigDecimal;
import java.text.Normalizer;
import java.util.Calendar;
import java.util.TimeZone;
import nl.snsbank.snsbankieren.R;

public final class TransferFormFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>,
        PairConsumer, QueryHandler, AccountSelectionListener,
        TextInputView.ValueChangedListener, AccountSpinner.Listener, RecurringTransferFragment.Callback {



    final class TaskDescription extends BroadcastReceiver {
        private TransferFormFragment fragment = TransferFormFragment.this;

        private TaskDescription() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            fragment.handleIntent(intent);
        }
    }

    final class Activity implements DialogInterface.OnClickListener {
        private TransferFormFragment fragment = TransferFormFragment.this;

        private Activity() {
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            fragment.refreshSubmit();
        }
    }

    final class Application implements DialogInterface.OnClickListener {
        private TransferFormFragment fragment = TransferFormFragment.this;

        private Application() {
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            TransferFormFragment.ComponentActivity$2(fragment);
        }
    }

    public interface Host {
        void onRecurringPaymentLoaded(RecurringPayment recurringPayment, boolean beneficiaryChanged, int beneficiaryId, boolean saveBeneficiary);

        void onPendingPaymentUpdated(PendingPayment pendingPayment, boolean beneficiaryChanged, int beneficiaryId, boolean saveBeneficiary);

        void onLoadingFinished(boolean loading);

        void onAccountClicked(int debitAccountRef, String accountNumber);

        void onRecurringPaymentUpdated(RecurringPayment recurringPayment, boolean beneficiaryChanged, int beneficiaryId, boolean saveBeneficiary);

        void onLoadingChanged();

        void onDialogDismissed();

        void onRecurringPaymentChanged(RecurringPayment recurringPayment);

        void onPaymentUpdated(PendingPayment pendingPayment, boolean beneficiaryChanged, int beneficiaryId, boolean saveBeneficiary);

        void onSelectionChanged(boolean outboxAvailable);

        void openAcceptgiroScan();
    }

    private static char sMarker = 5;
    private static int sFlipCounter = 1;
    private static int sNextSlot = 0;
    private static char[] sEmptyChars = new char[0];
    private Subset subset;
    private ScrollView scrollView;
    private AccountSpinner debitAccount;
    private AmountInputView amountInput;
    private ViewGroup creditAccountLayout;
    private AutoCompleteEditText creditAccount;
    private ViewGroup creditAccountNumberLayout;
    private TextView creditAccountBalance;
    private HtmlMessageView ibanNameCheck;
    private int creditAccountRef;
    private String addressBookCreditAccountNumber;
    private ImageButton addressBookButton1;
    private ImageButton addressBookButton2;
    private CheckBox addressBookCheckbox;
    private String internalAccountNumber;
    private String internalAccountName;
    private ViewGroup internalCreditAccountLayout;
    private ViewGroup internalCreditAccountNumberLayout;
    private TextView internalCreditAccount;
    private TextView internalCreditAccountNumber;
    private ImageButton internalCreditClearButton;
    private int savingsGoalPosition;
    private Spinner savingsGoal;
    private ViewGroup descriptionLayout;
    private ValidatedEditText description;
    private ImageButton scannerButton;
    private SettingRowView acceptGiroSwitchRow;
    private Button deleteButton;
    private Button nextButton;
    private Host listener;
    private StateListAnimator stateAnimator;
    private BroadcastReceiver paymentReceiver;
    private BroadcastReceiver receiver;
    private TextWatcher textWatcher;
    private boolean acceptGiro;

    public TransferFormFragment() {
        creditAccountRef = -1;
        savingsGoalPosition = -1;
    }

    public static TransferFormFragment newInstance(SessionData pendingPaymentSessionData) {
        TransferFormFragment paymentFormFragment;
        paymentFormFragment = new TransferFormFragment();
        Bundle args = new Bundle();
        args.putParcelable("PENDING_PAYMENT_EXTRA", pendingPaymentSessionData);
        paymentFormFragment.setCheckable(args);
        int counter = sNextSlot + 109;
        sFlipCounter = counter % 128;
        return paymentFormFragment;
    }

    @Override
    public final void read(Bundle savedInstanceState) {
        super.read(savedInstanceState);
        setHasOptionsMenu(true);
        acceptGiro = false;

        String action;
        byte p0 = (byte) (73 - (byte) KeyEvent.getModifierMetaStateMask());
        char[] data = {};
        float maxVolume = AudioTrack.getMaxVolume();
        int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 34;

        Object[] args = new Object[1];
        decode(p0, data, length, args);

        // Action of the local broadcast this fragment listens to, decoded at runtime
        action = ((String) args[0]).intern();

        IntentFilter filter = new IntentFilter(action);

        accountReceiver = new TaskDescription();
        LocalBroadcasts.getInstance(setCheckable()).registerReceiver(accountReceiver, filter);
        getToolbarCallbacks().refresh();
        int counter = sFlipCounter + 47;
        sNextSlot = counter % 128;
    }

    @Override
    public final void RemoteActionCompatParcelizer(Context context) {
        int counter = sFlipCounter + 15;
        sNextSlot = counter % 128;
        if (counter % 2 == 0) {
            super.RemoteActionCompatParcelizer(context);
            listener = (Host) context;
        } else {
            super.RemoteActionCompatParcelizer(context);
            listener = (Host) context;
            ((TransferFormFragment) null).superHashCode();
        }
        counter = sFlipCounter + 29;
        sNextSlot = counter % 128;
    }

    @Override
    public final void IconCompatParcelizer(View view, Bundle savedInstanceState) {
        super.IconCompatParcelizer(view, savedInstanceState);

        View view1 = view;
        scrollView = (ScrollView) view1.findViewById(R.id.view_transfer_scrollView);
        debitAccount = (AccountSpinner) view1.findViewById(R.id.view_transfer_debit_account);
        amountInput = (AmountInputView) view1.findViewById(R.id.view_transfer_amount);
        creditAccountLayout = (ViewGroup) view1.findViewById(R.id.view_transfer_credit_account_layout);
        creditAccount = (AutoCompleteEditText) view1.findViewById(R.id.view_transfer_credit_account);
        internalCreditAccountLayout = (ViewGroup) view1.findViewById(R.id.view_transfer_internal_credit_account_layout);
        internalCreditAccount = (TextView) view1.findViewById(R.id.view_transfer_internal_credit_account);
        creditAccountBalance = (TextView) view1.findViewById(R.id.view_transfer_credit_account_balance);
        creditAccountNumberLayout = (ViewGroup) view1.findViewById(R.id.view_transfer_credit_account_number_layout);
        internalCreditAccountNumberLayout = (ViewGroup) view1.findViewById(R.id.view_transfer_internal_credit_account_number_layout);
        internalCreditAccountNumber = (TextView) view1.findViewById(R.id.view_transfer_internal_credit_account_number);
        internalCreditClearButton = (ImageButton) view1.findViewById(R.id.view_transfer_internal_credit_account_clear_button);
        ibanNameCheck = (HtmlMessageView) view1.findViewById(R.id.view_transfer_iban_name_check);
        addressBookButton1 = (ImageButton) view1.findViewById(R.id.view_transfer_address_book_button1);
        addressBookButton2 = (ImageButton) view1.findViewById(R.id.view_transfer_address_book_button2);
        addressBookCheckbox = (CheckBox) view1.findViewById(R.id.view_transfer_address_book_checkbox);
        savingsGoal = (Spinner) view1.findViewById(R.id.view_transfer_savings_goal);
        descriptionLayout = (ViewGroup) view1.findViewById(R.id.view_transfer_description_layout);
        description = (ValidatedEditText) view1.findViewById(R.id.view_transfer_description);
        scannerButton = (ImageButton) view1.findViewById(R.id.view_transfer_scanner_button);
        acceptGiroSwitchRow = (SettingRowView) view1.findViewById(R.id.view_transfer_acceptgiro_switch_row);
        deleteButton = (Button) view1.findViewById(R.id.view_transfer_delete_button);
        nextButton = (Button) view1.findViewById(R.id.view_transfer_next_button);
        setupAccountSpinner();
        applyAmount();
        setupAccountAutoComplete();
        setupAccountButtons();
        setupEditButton();
        setupMessageView();
        setupNextButton();
        setupSpinner();
        setupSubmitButton();
        setupAcceptButton();
        setAppSearchData();
        applyInputType();

        if (pendingPayment().isEditing()) {
            applyCreditLayout(view);
        } else if (pendingPayment().getCreditAccountRef() > 0) {
            loadAccountRef(pendingPayment().getCreditAccountRef());
        }

        if (savedInstanceState != null) {
            creditAccountRef = savedInstanceState.getInt("CREDIT_ACCOUNT_REF_EXTRA");
            addressBookCreditAccountNumber = savedInstanceState.getString("ADDRESS_BOOK_CREDIT_ACCOUNT_NUMBER");
            if (isInternalTransfer()) {
                int counter = sNextSlot + 111;
                sFlipCounter = counter % 128;
                internalAccountNumber = savedInstanceState.getString("CREDIT_INTERNAL_ACCOUNT_NUMBER");
                internalAccountName = savedInstanceState.getString("CREDIT_INTERNAL_ACCOUNT_NAME");
                savingsGoalPosition = savedInstanceState.getInt("CREDIT_INTERNAL_SELECTED_SAVINGS_GOAL_POSITION", -1);
            }
            if (creditAccountRef > 0) {
                int counter = sNextSlot + 67;
                sFlipCounter = counter % 128;
                if (counter % 2 == 0) {
                    stateListener.selectionEnabled = false;
                    loadAccountRef(creditAccountRef);
                } else {
                    stateListener.selectionEnabled = false;
                    loadAccountRef(creditAccountRef);
                }
            } else if (internalAccountName != null) {
                int counter = sFlipCounter + 99;
                sNextSlot = counter % 128;
                if (!internalAccountName.isEmpty()) {
                    write(internalAccountName, internalAccountNumber);
                }
            }
        } else {
            showIbanInput(pendingPayment().getCounterAccountNumber());
            showScheduleFragment();
        }
    }

    private void setAppSearchData() {
        acceptGiroSwitchRow.setOnCheckedChangeListener(new CheckedChangeListener3(this));
        if (pendingPayment() instanceof PendingPayment) {
            boolean isAcceptGiro = PaymentType.ACCEPTGIRO == ((PendingPayment) pendingPayment()).paymentType;
            if (isAcceptGiro) {
                int counter = sNextSlot + 125;
                sFlipCounter = counter % 128;
            }
            acceptGiroSwitchRow.setChecked(isAcceptGiro);
        }
        if (pendingPayment() instanceof RecurringPayment) {
            acceptGiroSwitchRow.setChecked(false);
        }
        int counter = sNextSlot + 43;
        sFlipCounter = counter % 128;
        if (counter % 2 == 0) {
            int j = 85 / 0;
        }
    }

    static void ComponentActivity$2(TransferFormFragment paymentFormFragment) {
        int counter = sFlipCounter + 97;
        sNextSlot = counter % 128;
        paymentFormFragment.submit();
        counter = sNextSlot + 1;
        sFlipCounter = counter % 128;
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    static AutoCompleteEditText getCreditAccount(TransferFormFragment paymentFormFragment) {
        int counter = sFlipCounter + 57;
        sNextSlot = counter % 128;
        AutoCompleteEditText creditAccount = paymentFormFragment.creditAccount;
        counter = sNextSlot + 47;
        sFlipCounter = counter % 128;
        if (counter % 2 == 0) {
            int j = 10 / 0;
        }
        return creditAccount;
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        int counter = sNextSlot + 43;
        sFlipCounter = counter % 128;
        boolean even = counter % 2 == 0;
        loadFinished(loader, cursor);
        if (even) {
            int j = 49 / 0;
        }
        counter = sFlipCounter + 73;
        sNextSlot = counter % 128;
    }


    // Counters stepped by the obfuscated control flow.
    private static int counterA = 1;
    private static int counterB;
    private Presenter presenter;
    private AccountSimpleAdapter accountAdapter;
    private android.widget.TextView summaryText;
    private AddressBookAdapter2 addressAdapter;
    private AccountSelectedListener stateListener;

    /**
     * Passes every received intent to the fragment unchanged.
     */
    final class IntentReceiver extends android.content.BroadcastReceiver {
        private TransferFormFragment fragment;

        private IntentReceiver() {
            this.fragment = TransferFormFragment.this;
        }

        IntentReceiver(byte b) {
            this();
        }

        @Override
        public final void onReceive(android.content.Context context, android.content.Intent intent) {
            this.fragment.handleIntent(intent);
        }
    }

    /**
     * Only closes the dialog, so the form stays as it was.
     */
    final class DismissListener implements android.content.DialogInterface.OnClickListener {
        private TransferFormFragment fragment;

        private DismissListener() {
            this.fragment = TransferFormFragment.this;
        }

        DismissListener(byte b) {
            this();
        }

        @Override
        public final void onClick(android.content.DialogInterface dialogInterface, int which) {
            dialogInterface.dismiss();
        }
    }

    /**
     * Reloads the form when the dialog button is pressed.
     */
    final class RefreshListener implements android.content.DialogInterface.OnClickListener {
        private TransferFormFragment fragment;

        private RefreshListener() {
            this.fragment = TransferFormFragment.this;
        }

        RefreshListener(byte b) {
            this();
        }

        @Override
        public final void onClick(android.content.DialogInterface dialogInterface, int which) {
            this.fragment.refreshSubmit();
        }
    }

    /**
     * Runs the submit path held back by the confirmation dialog.
     */
    final class ConfirmListener implements android.content.DialogInterface.OnClickListener {
        private TransferFormFragment fragment;

        private ConfirmListener() {
            this.fragment = TransferFormFragment.this;
        }

        ConfirmListener(byte b) {
            this();
        }

        @Override
        public final void onClick(android.content.DialogInterface dialogInterface, int which) {
            this.fragment.submit();
        }
    }

    /**
     * Passes the "name" value of the chosen row to the fragment. Clearing the selection does
     * nothing.
     */
    final class ItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
        private TransferFormFragment fragment;

        private ItemSelectedListener() {
            this.fragment = TransferFormFragment.this;
        }

        ItemSelectedListener(byte b) {
            this();
        }

        @Override
        public final void onItemSelected(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
            // The adapter item must be a Cursor with a "name" column. If the column is missing,
            // getColumnIndex returns -1 and getString fails.
            android.database.Cursor cursor = (android.database.Cursor) parent.getAdapter().getItem(position);
            String name = cursor.getString(cursor.getColumnIndex("name"));
            this.fragment.onGoalSelected(name);
        }

        @Override
        public final void onNothingSelected(android.widget.AdapterView<?> parent) {
        }
    }

    /**
     * proceed() runs whether or not the input is valid. Invalid input is only cleared first.
     */
    public final void onValidationDone(boolean valid) {
        int i = counterB + 33;
        counterA = i % 128;
        int i1 = i % 2;
        if (i1 == 0) {
            int i5 = 8 / 0;
            if (valid) {
                refreshSubmit();
                return;
            }
        } else if (valid) {
            refreshSubmit();
            return;
        }
        int i4 = counterA + 97;
        counterB = i4 % 128;
        if (i4 % 2 != 0) {
            description.setValue("");
            ((TransferFormFragment) null).superHashCode();
        } else {
            description.setValue("");
        }
        refreshSubmit();
    }

    private void setupAccountSpinner() {
        // Kept in a field so that applyCreditLayout can switch it off before selecting a stored
        // account.
        AccountSelectedListener listener = stateListener = new AccountSelectedListener((byte) 0);
        debitAccount.setOnItemSelectedListener(listener);
        int i = counterB + 13;
        counterA = i % 128;
        int i1 = i % 2;
    }

    private void applyAmount() {
        int i = counterA + 71;
        counterB = i % 128;
        int i1 = i % 2;
        amountInput.setValue(pendingPayment().getAmount());
        int i2 = counterA + 99;
        counterB = i2 % 128;
        int i3 = i2 % 2;
    }

    private void setupAccountAutoComplete() {
        AddressBookAdapter2 adapter = new AddressBookAdapter2(getHostActivity(), null);
        addressAdapter = adapter;
        creditAccount.setAdapter(adapter);
        creditAccount.setOnItemClickListener(new AccountItemClickListener(this, addressAdapter));
        // A threshold of 1 shows suggestions from the first typed character.
        creditAccount.setThreshold(1);
        creditAccount.setFragmentManager(getChildFragmentManager());
        AccountSearchProvider provider = new AccountSearchProvider(getHostActivity().getContentResolver(), "accountName");
        // The adapter looks up suggestions through this provider, which is keyed on "accountName".
        addressAdapter.setFilterQueryProvider(provider);
        // The field is filled only after the adapter and provider are in place.
        creditAccount.setText(pendingPayment().getToName());
        updateButtons(false, false);
        int i = counterA + 77;
        counterB = i % 128;
        int i1 = i % 2;
    }

    private void setupAccountButtons() {
        AdapterClickListener4 listener = new AdapterClickListener4(this);
        addressBookButton1.setOnClickListener(listener);
        addressBookButton2.setOnClickListener(listener);
        int i = counterA + 23;
        counterB = i % 128;
        if (i % 2 == 0) {
            return;
        }
        ((TransferFormFragment) null).superHashCode();
    }

    public final void notifyPresenter() {
        int i = counterB + 55;
        counterA = i % 128;
        int i1 = i % 2;
        // The presenter receives the current index and description together in one call.
        int index = findRef();
        String description = selectedAccountNumber();
        listener.onAccountClicked(index, description);
        int i2 = counterB + 23;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    private void setupEditButton() {
        internalCreditClearButton.setOnClickListener(new DrawableBoundsClickListener(this));
        int i = counterB + 45;
        counterA = i % 128;
        int i1 = i % 2;
    }

    public final void onRefreshRequested() {
        int i = counterB + 95;
        counterA = i % 128;
        int i1 = i % 2;
        refreshSubmit();
        int i2 = counterB + 51;
        counterA = i2 % 128;
        int i3 = i2 % 2;
    }

    private void setupMessageView() {
        ibanNameCheck.setOnClickListener(new PromptClickListener3(this));
        int i = counterB + 23;
        counterA = i % 128;
        int i1 = i % 2;
    }

    // Fills the form from the message view, or asks to follow its link first.
    public final void applyPrefill() {
        // If a link is present, the user is only asked to follow it. Nothing is prefilled and the
        // message view stays visible.
        String link = ibanNameCheck.url;
        if (link != null) {
            AppBaseActivity activity = this.activity;
            String target = ibanNameCheck.url;
            // Built from the activity and link read just above. The dialog is shown with no second
            // listener.
            DialogHelper.show(activity, 2131887655, 2131887654, 2131887726, 2131887663,
                    new BrowserLinkClickListener(null, activity, target), null, true);
            int i1 = counterB + 99;
            counterA = i1 % 128;
            if (i1 % 2 != 0) {
                return;
            }
            int length = ((Object[]) null).length;
            return;
        }
        // A null account name leaves the current autocomplete text as it is.
        if (ibanNameCheck.accountLabel != null) {
            creditAccount.setText(ibanNameCheck.accountLabel);
            int i1 = counterA + 121;
            counterB = i1 % 128;
            int i2 = i1 % 2;
        }
        if (ibanNameCheck.secondaryText != null) {
            DescriptionRow ibanFragment = getCreditAccountRow();
            String description = ibanNameCheck.secondaryText;
            if (description != null) {
                int i1 = counterB + 97;
                counterA = i1 % 128;
                int i2 = i1 % 2;
                // Removes the literal "&nbsp;" entity left from the HTML message text.
                description = description.replaceAll("&nbsp;", "");
            }
            ibanFragment.setIban(description);
        } else {
            // With no description in the message, the form's own description is passed on instead.
            getCreditAccountRow().setIban(getDescription());
        }
        // The message is hidden once its data is applied.
        ibanNameCheck.setVisibility(View.GONE);
    }

    private void setupNextButton() {
        scannerButton.setOnClickListener(new CompoundDrawablesClickListener2(this));
        updateButtons(false, false);
        int i = counterB + 103;
        counterA = i % 128;
        int i1 = i % 2;
    }

    public final void startCameraScan() {
        int i = counterA + 81;
        counterB = i % 128;
        int i1 = i % 2;
        HostActivity activity = getHostActivity();
        boolean granted;
        // A result of 0 is treated as granted. Any other value leads to a permission request
        // instead of opening the camera.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
            granted = true;
            int i3 = counterB + 69;
            counterA = i3 % 128;
            int i4 = i3 % 2;
        } else {
            granted = false;
        }
        if (granted) {
            listener.openAcceptgiroScan();
            int i3 = counterA + 33;
            counterB = i3 % 128;
            if (i3 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        // Request code 0 identifies this camera request in the permission result.
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 0);
    }

    private void setupSpinner() {
        ItemSelectedListener listener = new ItemSelectedListener((byte) 0);
        AccountSimpleAdapter adapter = accountAdapter = new AccountSimpleAdapter(getHostActivity());
        savingsGoal.setAdapter(adapter);
        savingsGoal.setOnItemSelectedListener(listener);
        // The spinner starts hidden.
        savingsGoal.setVisibility(View.GONE);
        int i = counterB + 1;
        counterA = i % 128;
        int i1 = i % 2;
    }

    private void applyCreditLayout(android.view.View view) {
        // The accept button shows in every case this method handles.
        deleteButton.setVisibility(View.VISIBLE);
        if (pendingPayment().isEditing()) {
            // Marked inactive before the stored position is selected.
            stateListener.selectionEnabled = false;
            int position = pendingPayment() instanceof PendingPayment ? ((PendingPayment) pendingPayment()).selectedPosition : -1;
            // -1 means no stored account position, so the current selection is kept.
            if (position != -1) {
                debitAccount.setSelection(position);
                int i1 = counterB + 125;
                counterA = i1 % 128;
                int i2 = i1 % 2;
            }
        }
        if (pendingPayment().getCreditAccountRef() > 0) {
            int i = counterB + 41;
            counterA = i % 128;
            int i1 = i % 2;
            // Credit transfers keep the form fixed.
            debitAccount.setEnabled(false);
            ViewUtils.setEnabledRecursive(internalCreditAccountLayout, false);
            ViewUtils.setEnabledRecursive(creditAccountLayout, false);
            ViewUtils.setEnabledRecursive(creditAccountNumberLayout, false);
            ViewUtils.setEnabledRecursive(descriptionLayout, false);
            addressBookButton1.setVisibility(View.GONE);
            addressBookButton2.setVisibility(View.GONE);
            // The cast assumes the spinner sits in a LinearLayout. Any other parent throws
            // ClassCastException. The bottom margin of 8 is in pixels.
            android.view.ViewGroup.MarginLayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) savingsGoal.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 8);
            savingsGoal.setLayoutParams(layoutParams);
            android.view.View container = view.findViewById(R.id.view_transfer_credit_account_container);
            android.widget.LinearLayout.LayoutParams containerParams = (android.widget.LinearLayout.LayoutParams) container.getLayoutParams();
            // -1 is MATCH_PARENT. A weight of 0 lets the container take the full width instead of
            // sharing the row by weight.
            containerParams.width = -1;
            containerParams.weight = 0.0F;
            container.setLayoutParams(containerParams);
        }
    }

    private void setupSubmitButton() {
        nextButton.setOnClickListener(view -> {
            // Disabled at once so repeated taps cannot submit twice. Only the confirmation branch
            // turns it back on here.
            view.setEnabled(false);
            android.app.Activity activity = getHostActivity();
            if (activity != null) {
                int i3 = counterB + 105;
                counterA = i3 % 128;
                android.view.View currentFocus = activity.getCurrentFocus();
                if (i3 % 2 == 0) {
                    ((TransferFormFragment) null).superHashCode();
                }
                if (currentFocus != null) {
                    int i4 = counterA + 95;
                    counterB = i4 % 128;
                    if (i4 % 2 != 0) {
                        android.view.View[] views = new android.view.View[1];
                        views[1] = currentFocus;
                        InputHelper.hideKeyboard(activity, views);
                    } else {
                        InputHelper.hideKeyboard(activity, currentFocus);
                    }
                }
            }
            // Let the description field validate itself before submitting.
            DescriptionRow ibanFragment = getCreditAccountRow();
            android.view.View.OnFocusChangeListener onFocusChangeListener = ibanFragment.accountInput.getOnFocusChangeListener();
            if (onFocusChangeListener != null) {
                // Reports a focus loss on the input field, so its listener runs its check even if
                // the field still has focus.
                onFocusChangeListener.onFocusChange(ibanFragment.accountInput, false);
            }
            // When confirmation is needed, nothing is submitted here. Confirming goes on through
            // ConfirmListener, and dismissing only closes the dialog.
            if (isWithdrawalInterest()) {
                DialogHelper.show(getHostActivity(), 2131887416, 2131887415, 2131887764, 2131887719,
                        new ConfirmListener((byte) 0), new DismissListener((byte) 0), false);
                // Re-enabled so the user can tap again after dismissing the dialog.
                view.setEnabled(true);
                int i3 = counterB + 79;
                counterA = i3 % 128;
                int i4 = i3 % 2;
                return;
            }
            submit();
        });
        int i = counterA + 99;
        counterB = i % 128;
        if (i % 2 != 0) {
            return;
        }
        int i2 = 78 / 0;
    }

    private void submit() {
        int i = counterB + 105;
        counterA = i % 128;
        int i2 = i % 2;
        boolean checked = acceptGiroSwitchRow.toggle.isChecked();
        int i4;
        // A checked toggle on a hidden row still counts as not checked.
        if (checked && acceptGiroSwitchRow.getVisibility() == View.VISIBLE) {
            int i5 = counterB + 99;
            counterA = i5 % 128;
            if (i5 % 2 != 0) {
                i4 = 1;
            } else {
                i4 = 0;
            }
        } else {
            i4 = 0;
        }
        PaymentType paymentType;
        // A nonzero i4 selects ACCEPTGIRO. Any other case sends a REGULAR payment.
        if (i4 != 0) {
            paymentType = PaymentType.ACCEPTGIRO;
        } else {
            paymentType = PaymentType.REGULAR;
        }
        // Update sessions go through submitUpdate. All others create a new payment through
        // submitNew.
        if (pendingPayment().isExisting()) {
            int i5 = counterA + 35;
            counterB = i5 % 128;
            if (i5 % 2 != 0) {
                submitUpdatedPayment(paymentType);
                int i6 = 88 / 0;
                return;
            }
            submitUpdatedPayment(paymentType);
            return;
        }
        submitNewPayment(paymentType);
    }

    private void setupAcceptButton() {
        deleteButton.setOnClickListener(new PopupBackgroundClickListener(this));
        int i = counterB + 3;
        counterA = i % 128;
        int i1 = i % 2;
    }


    // Counters stepped on every call; some branches deliberately fail depending on their parity.
    private static int stateIndex = 1;
    private static int stateIndexB;
    private String cachedIban;
    private TextView descriptionView;
    private TextView summaryView;

    /**
     * Forwards every received broadcast to the fragment that created this receiver.
     */
    final class IntentReceiver3 extends BroadcastReceiver {
        private TransferFormFragment owner;

        private IntentReceiver3() {
            this.owner = TransferFormFragment.this;
        }

        /**
         * The byte argument is not used; this constructor only delegates to the private one.
         */
        IntentReceiver3(byte b) {
            this();
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            this.owner.handleIntent(intent);
        }
    }

    /**
     * Routes the dialog's cancel button to the owning fragment.
     */
    final class CancelClickListener implements DialogInterface.OnClickListener {
        private TransferFormFragment owner;

        private CancelClickListener() {
            this.owner = TransferFormFragment.this;
        }

        CancelClickListener(byte b) {
            this();
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            this.owner.refreshSubmit();
        }
    }

    /**
     * Routes the dialog's confirm button to the owning fragment.
     */
    final class ConfirmClickListener implements DialogInterface.OnClickListener {
        private TransferFormFragment owner;

        private ConfirmClickListener() {
            this.owner = TransferFormFragment.this;
        }

        ConfirmClickListener(byte b) {
            this();
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            this.owner.submit();
        }
    }


    /**
     * A session payment that is neither pending nor recurring is not confirmed.
     */
    public final void confirmPayment() {
        if (pendingPayment() instanceof PendingPayment) {
            stateIndex = (stateIndexB + 47) % 128;
            this.listener.onLoadingChanged();
            stateIndexB = (stateIndex + 35) % 128;
            return;
        }
        if (pendingPayment() instanceof RecurringPayment) {
            Host transferCallbacks = this.listener;
            SessionData payment = pendingPayment();
            transferCallbacks.onRecurringPaymentChanged((RecurringPayment) payment);
        }
    }

    private void showIbanInput(String accountNumber) {
        stateIndex = (stateIndexB + 29) % 128;
        // The third argument is false when an existing recurring payment is being edited.
        DescriptionRow ibanFragment = DescriptionRow.newInstance(R.id.view_transfer_description, accountNumber,
                !isExistingRecurringPayment(), true);
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager()
.beginTransaction();
        transaction.replace(R.id.view_transfer_credit_account_container, ibanFragment, null);
        transaction.commit();
        stateIndexB = (stateIndex + 109) % 128;
        if (stateIndexB % 2 != 0) {
            ((TransferFormFragment) null).hashCode();
        }
    }

    /**
     * Recurring options are offered unless this form edits an existing one-off payment. The
     * schedule fragment reports back through this fragment as its listener.
     */
    private void showScheduleFragment() {
        boolean recurringAllowed = !isExistingPayment();
        SessionData payment = pendingPayment();
        RecurringTransferFragment scheduleFragment = new RecurringTransferFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("RECURRING_PAYMENTS_ARGUMENT", recurringAllowed);
        bundle.putParcelable("PAYMENT_ARGUMENT", payment);
        scheduleFragment.setArguments(bundle);
        scheduleFragment.callback = this;
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager()
.beginTransaction();
        transaction.add(R.id.view_transfer_date_container, scheduleFragment, null);
        transaction.commit();
        stateIndexB = (stateIndex + 81) % 128;
        if (stateIndexB % 2 != 0) {
            int i = 7 / 0;
        }
    }

    /**
     * True only for a recurring payment that already exists. New payments and one-off payments
     * give false.
     */
    private boolean isExistingRecurringPayment() {
        stateIndex = (stateIndexB + 61) % 128;
        boolean odd = stateIndex % 2 != 0;
        SessionData payment = pendingPayment();
        if (odd) {
            int i = 2 / 0;
        }
        boolean existingRecurring = false;
        if (payment instanceof RecurringPayment && payment.isExisting()) {
            stateIndex = (stateIndexB + 103) % 128;
            existingRecurring = true;
        } else {
            stateIndex = (stateIndexB + 23) % 128;
        }
        stateIndex = (stateIndexB + 97) % 128;
        if (stateIndex % 2 == 0) {
            ((TransferFormFragment) null).hashCode();
        }
        return existingRecurring;
    }

    /**
     * True only for a one-off payment that already exists. Recurring payments always give false
     * here.
     */
    private boolean isExistingPayment() {
        SessionData payment = pendingPayment();
        if (payment instanceof PendingPayment) {
            stateIndex = (stateIndexB + 27) % 128;
            if (payment.isExisting()) {
                stateIndex = (stateIndexB + 99) % 128;
                return true;
            }
        }
        stateIndexB = (stateIndex + 91) % 128;
        return false;
    }

    /**
     * The payment is recurring only when the schedule section offers recurring payments and its
     * switch is on. The casts below hold because each branch builds the matching type.
     */
    private void submitNewPayment(PaymentType paymentType) {
        boolean recurring = getDateDialog().getArguments().getBoolean("RECURRING_PAYMENTS_ARGUMENT")
                && getDateDialog().recurringSwitch.isChecked();
        SessionData payment;
        if (recurring) {
            payment = buildRecurringPayment(paymentType);
            stateIndexB = (stateIndex + 75) % 128;
        } else {
            payment = buildPayment(paymentType);
            stateIndex = (stateIndexB + 75) % 128;
        }
        // Nothing reaches the callbacks when canSubmit rejects the payment.
        if (validate(payment, paymentType)) {
            if (recurring) {
                int counter = stateIndex + 41;
                stateIndexB = counter % 128;
                this.listener.onRecurringPaymentLoaded((RecurringPayment) payment, isBeneficiaryChanged(),
                        getBeneficiaryIdToUpdate(), isSaveBeneficiaryChecked());
                if (counter % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return;
            }
            this.listener.onPaymentUpdated((PendingPayment) payment, isBeneficiaryChanged(),
                    getBeneficiaryIdToUpdate(), isSaveBeneficiaryChecked());
        }
    }

    /**
     * The kind of update follows the type of the payment already in the session, not the state of
     * the recurring switch.
     */
    private void submitUpdatedPayment(PaymentType paymentType) {
        SessionData payment = pendingPayment();
        boolean recurring = payment instanceof RecurringPayment;
        if (!recurring) {
            fillPendingPayment(paymentType);
        } else {
            fillRecurringPayment(paymentType);
        }
        if (validate(payment, paymentType)) {
            stateIndexB = (stateIndex + 37) % 128;
            if (stateIndexB % 2 != 0) {
                int i = 50 / 0;
            }
            if (recurring) {
                stateIndexB = (stateIndex + 91) % 128;
                this.listener.onRecurringPaymentUpdated((RecurringPayment) payment, isBeneficiaryChanged(),
                        getBeneficiaryIdToUpdate(), isSaveBeneficiaryChecked());
                return;
            }
            this.listener.onPendingPaymentUpdated((PendingPayment) payment, isBeneficiaryChanged(),
                    getBeneficiaryIdToUpdate(), isSaveBeneficiaryChecked());
        }
    }

    private boolean isSaveBeneficiaryChecked() {
        int counter = stateIndexB + 65;
        stateIndex = counter % 128;
        boolean backgroundResource = isCheckBoxCheckedWithText(2131887625);
        if (counter % 2 == 0) {
            ((TransferFormFragment) null).hashCode();
        }
        return backgroundResource;
    }

    private boolean isUpdateBeneficiaryChecked() {
        int counter = stateIndex + 73;
        stateIndexB = counter % 128;
        boolean backgroundResource = isCheckBoxCheckedWithText(2131887760);
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return backgroundResource;
    }

    /**
     * One checkbox serves both the save and the update beneficiary option. Its label tells which
     * one it currently means, so it counts only when it is shown, ticked and labelled with the
     * given string resource.
     */
    private boolean isCheckBoxCheckedWithText(int textRes) {
        boolean visible = false;
        // A hidden or gone checkbox never counts as ticked.
        if (this.addressBookCheckbox.getVisibility() == View.VISIBLE) {
            stateIndex = (stateIndexB + 75) % 128;
            visible = stateIndex % 2 != 0;
        }
        boolean isChecked = this.addressBookCheckbox.isChecked();
        boolean equals = this.addressBookCheckbox.getText().toString().equals(getStringResource(textRes));
        if (visible && isChecked) {
            stateIndexB = (stateIndex + 61) % 128;
            if (stateIndexB % 2 != 0) {
                int i2 = 31 / 0;
            }
            if (equals) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the stored beneficiary's id only when the update option is ticked, otherwise -1.
     */
    private int getBeneficiaryIdToUpdate() {
        int id;
        if (isUpdateBeneficiaryChecked()) {
            int counter = stateIndex + 41;
            stateIndexB = counter % 128;
            id = pendingPayment().getCreditAccountRef();
            if (counter % 2 != 0) {
                ((TransferFormFragment) null).hashCode();
            }
            stateIndex = (stateIndexB + 49) % 128;
        } else {
            id = -1;
        }
        stateIndex = (stateIndexB + 83) % 128;
        if (stateIndex % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return id;
    }

    /**
     * True when the entered IBAN differs from the stored one, or when the entered name matches
     * neither the stored name nor the cleaned original name.
     */
    private boolean isBeneficiaryChanged() {
        String name = creditorName();
        String iban = getCreditAccountRow().getIban();
        SessionData beneficiary = pendingPayment();
        String savedName = beneficiary.getToName();
        String savedIban = beneficiary.getToAccountNumber();
        String originalName = normalizedName;
        boolean ibanMatches = iban.equals(savedIban);
        boolean nameMatches = name.equals(savedName);
        boolean nameDiffers;
        // A null original name makes any name that differs from the stored name count as changed,
        // because equals(null) is false.
        if (!nameMatches) {
            stateIndexB = (stateIndex + 87) % 128;
            // NFD splits a letter such as "ë" into "e" plus a combining diaeresis, and the first
            // replaceAll drops that mark before the creditor-name filter runs.
            TextPatterns.Kind kind = TextPatterns.Kind.CREDITOR_NAME;
            // Compare against the stored name without diacritics and characters not allowed for creditor names.
            nameDiffers = !name.equals(originalName != null
                    ? Normalizer.normalize(originalName, Normalizer.Form.NFD)
                    .replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(kind.toString(), "")
                    : originalName);
        } else {
            nameDiffers = false;
        }
        if (ibanMatches) {
            stateIndexB = (stateIndex + 13) % 128;
            if (!nameDiffers) {
                return false;
            }
            stateIndex = (stateIndexB + 89) % 128;
        }
        return true;
    }

    /**
     * The beneficiary is stored when the save option is ticked or when the entered IBAN equals the
     * cached one. A null cached IBAN never matches.
     */
    private boolean shouldStoreBeneficiary() {
        boolean ibanMatchesCached;
        stateIndex = (stateIndexB + 111) % 128;
        if (this.cachedIban != null) {
            ibanMatchesCached = this.cachedIban.equals(getCreditAccountRow().getIban());
            stateIndex = (stateIndexB + 79) % 128;
        } else {
            ibanMatchesCached = false;
        }
        return isSaveBeneficiaryChecked() || ibanMatchesCached;
    }

    /**
     * Regular payments carry a description and no reference. Acceptgiro payments carry a reference
     * and no description. Any other type leaves both fields as the new object has them.
     */
    private PendingPayment buildPayment(PaymentType paymentType) {
        PendingPayment pendingPayment = new PendingPayment();
        pendingPayment.debitAccountId = String.valueOf(findRef());
        pendingPayment.debitAccountNumber = selectedAccountNumber();
        pendingPayment.debitAccountName = selectedAlias();
        pendingPayment.amount = this.amountInput.getAmount();
        pendingPayment.beneficiaryName = creditorName();
        pendingPayment.beneficiaryIban = getCreditAccountRow().getIban();
        pendingPayment.paymentType = paymentType;
        pendingPayment.executionDate = getDateDialog().valueDateRow.getSelectedDate();
        pendingPayment.storeBeneficiary = shouldStoreBeneficiary();
        PaymentType regular = PaymentType.REGULAR;
        stateIndex = (stateIndexB + 5) % 128;
        if (stateIndex % 2 == 0) {
            Object[] args = new Object[0];
            args[0] = regular;
        }
        if (paymentType.equals(regular)) {
            pendingPayment.description = getDescription();
            pendingPayment.paymentReference = null;
            return pendingPayment;
        }
        PaymentType acceptgiro = PaymentType.ACCEPTGIRO;
        stateIndexB = (stateIndex + 123) % 128;
        if (paymentType.equals(acceptgiro)) {
            stateIndex = (stateIndexB + 81) % 128;
            pendingPayment.paymentReference = getDescription();
            pendingPayment.description = null;
        }
        return pendingPayment;
    }


    private static int callCounter = 1;
    private static int callIndex;
    private Host callback;
    private boolean toggled;

    final class UpdateReceiver extends BroadcastReceiver {
        private TransferFormFragment fragment;

        private UpdateReceiver() {
            super();
            fragment = TransferFormFragment.this;
        }

        /**
         * The byte argument is ignored. This constructor only gives the fragment a non-private way
         * to call the private one.
         */
        UpdateReceiver(byte b) {
            this();
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Passes the captured outer fragment to the static handler.
            fragment.handleIntent(intent);
        }
    }

    final class ErrorDialogListener implements DialogInterface.OnClickListener {
        private TransferFormFragment fragment = TransferFormFragment.this;

        private ErrorDialogListener() {}

        ErrorDialogListener(byte b) {
            this();
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            fragment.refreshSubmit();
        }
    }

    final class ConfirmDialogListener implements DialogInterface.OnClickListener {
        private TransferFormFragment fragment = TransferFormFragment.this;

        private ConfirmDialogListener() {}

        ConfirmDialogListener(byte b) {
            this();
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Passes the captured outer fragment to the static handler.
            fragment.submit();
        }
    }

    private RecurringPayment buildRecurringPayment(PaymentType paymentType) {
        RecurringPayment recurringPayment = new RecurringPayment();
        RecurringTransferFragment paymentDialog = getDateDialog();
        InputHelper.hideKeyboard(getHostActivity(), getView());
        String beneficiaryName = creditorName();
        // The beneficiary name is limited to 70 characters
        if (beneficiaryName != null && beneficiaryName.length() > 70) {
            // Keeps the first 70 characters, so a 75-character name loses its last 5.
            beneficiaryName = beneficiaryName.substring(0, 70);
        }
        recurringPayment.sourceAccountId = String.valueOf(findRef());
        recurringPayment.counterAccountNumber = getCreditAccountRow().getIban();
        recurringPayment.sourceAccountNumber = selectedAccountNumber();
        recurringPayment.amount = amountInput.getAmount();
        recurringPayment.targetAccountId = String.valueOf(creditAccountRef);
        recurringPayment.beneficiaryName = beneficiaryName;
        recurringPayment.startDate = paymentDialog.valueDateRow.getSelectedDate();
        recurringPayment.endDate = paymentDialog.endDateRow.getSelectedDate();
        // The selected spinner item is cast directly, so the period spinner must hold
        // SubscriptionPeriod items.
        recurringPayment.period = (SubscriptionPeriod) paymentDialog.periodSpinner.getSelectedItem();
        recurringPayment.international = isInternational();
        recurringPayment.extraOption = acceptGiroSwitchRow.toggle.isChecked();
        // An acceptgiro stores its payment reference here and every other type stores its
        // description.
        recurringPayment.paymentText = getReferenceOrDescription(paymentType);
        return recurringPayment;
    }

    private void fillPendingPayment(PaymentType paymentType) {
        PendingPayment pendingPayment = (PendingPayment) pendingPayment();
        pendingPayment.amount = amountInput.getAmount();
        pendingPayment.executionDate = getDateDialog().valueDateRow.getSelectedDate();
        pendingPayment.targetAccountId = String.valueOf(creditAccountRef);
        pendingPayment.beneficiaryName = creditorName();
        pendingPayment.international = isInternational();
        pendingPayment.sourceAccountId = String.valueOf(findRef());
        pendingPayment.paymentType = paymentType;
        // Exactly one of description and paymentReference is set and the other is nulled, so a
        // value left from an earlier payment type is not sent.
        if (PaymentType.ACCEPTGIRO.equals(paymentType)) {
            pendingPayment.description = null;
            pendingPayment.paymentReference = getDescription();
            pendingPayment.counterAccountNumber = getCreditAccountRow().getIban();
            pendingPayment.sourceAccountNumber = selectedAccountNumber();
        } else {
            pendingPayment.description = getDescription();
            pendingPayment.paymentReference = null;
            pendingPayment.counterAccountNumber = getCreditAccountRow().getIban();
            pendingPayment.sourceAccountNumber = selectedAccountNumber();
        }
    }

    private void fillRecurringPayment(PaymentType paymentType) {
        RecurringPayment recurringPayment = (RecurringPayment) pendingPayment();
        RecurringTransferFragment paymentDialog = getDateDialog();
        recurringPayment.amount = amountInput.getAmount();
        // Edits write the changed start and end dates, so the startDate and endDate already stored
        // on the payment stay as they were.
        recurringPayment.changedStartDate = paymentDialog.valueDateRow.getSelectedDate();
        recurringPayment.changedEndDate = paymentDialog.endDateRow.getSelectedDate();
        recurringPayment.period = (SubscriptionPeriod) paymentDialog.periodSpinner.getSelectedItem();
        recurringPayment.beneficiaryName = creditorName();
        recurringPayment.sourceAccountId = String.valueOf(findRef());
        recurringPayment.paymentText = getReferenceOrDescription(paymentType);
        recurringPayment.counterAccountNumber = getCreditAccountRow().getIban();
        recurringPayment.sourceAccountNumber = selectedAccountNumber();
    }

    // An acceptgiro carries a payment reference, every other type a description
    private String getReferenceOrDescription(PaymentType paymentType) {
        if (PaymentType.ACCEPTGIRO.equals(paymentType)) {
            return getDescription();
        }
        return getDescription();
    }

    /**
     * Checks run in a fixed order and only the first failing check shows its dialog. Returns true
     * only when every check passes, and a failure always leaves an error dialog open.
     */
    private boolean validate(SessionData payment, PaymentType paymentType) {
        String accountNumber = payment.getCounterAccountNumber();
        if (hasInvalidDutchIban(accountNumber)) {
            Context dialogManager = getHostActivity();
            ErrorDialogListener listener = new ErrorDialogListener((byte) 0);
            DialogHelper.DialogBuilder dialogBuilder = DialogHelper.create(dialogManager, R.string.address_failed, 2131886843, true);
            // The button goes on whichever builder DialogHelper filled in, and the same listener
            // is used on both paths.
            if (dialogBuilder.alertBuilder != null) {
                dialogBuilder.alertBuilder.setPositiveButton(2131887726, listener);
            } else {
                dialogBuilder.compatBuilder.setPositiveButton(2131887726, listener);
            }
            DialogHelper.show(dialogManager, dialogBuilder);
        } else if (isSameAccount(accountNumber)) {
            Context dialogManager = getHostActivity();
            ErrorDialogListener listener = new ErrorDialogListener((byte) 0);
            DialogHelper.DialogBuilder dialogBuilder = DialogHelper.create(dialogManager, R.string.source_target_account_same_failed, 2131887424, true);
            if (dialogBuilder.alertBuilder != null) {
                dialogBuilder.alertBuilder.setPositiveButton(2131887726, listener);
            } else {
                dialogBuilder.compatBuilder.setPositiveButton(2131887726, listener);
            }
            DialogHelper.show(dialogManager, dialogBuilder);
        } else if (isInvalidReference(payment, paymentType)) {
            Context dialogManager = getHostActivity();
            ErrorDialogListener listener = new ErrorDialogListener((byte) 0);
            DialogHelper.DialogBuilder dialogBuilder = DialogHelper.create(dialogManager, R.string.insufficient_balance_failed, 2131887474, true);
            if (dialogBuilder.alertBuilder != null) {
                dialogBuilder.alertBuilder.setPositiveButton(2131887726, listener);
            } else {
                dialogBuilder.compatBuilder.setPositiveButton(2131887726, listener);
            }
            DialogHelper.show(dialogManager, dialogBuilder);
        } else {
            return true;
        }
        return false;
    }

    // Only domestic transfers to a Dutch account number are checked here
    private boolean hasInvalidDutchIban(String accountNumber) {
        if (!isInternational()) {
            // Empty numbers and numbers not starting with "NL" pass unchecked. The prefix test is
            // case-sensitive.
            if (!TextUtils.isEmpty(accountNumber) && accountNumber.startsWith("NL")) {
                if (!PrintJobInfo.Application.isValidIban(accountNumber)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isSameAccount(String accountNumber) {
        String sourceAccountNumber = selectedAccountNumber();
        TextPatterns.Kind filter = TextPatterns.Kind.PLAIN_TEXT;
        if (sourceAccountNumber != null) {
            // NFD splits an accented letter into its base letter plus a combining mark, which the
            // first replaceAll then drops, so "é" compares as "e".
            sourceAccountNumber = Normalizer.normalize(sourceAccountNumber, Normalizer.Form.NFD)
                    .replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(filter.toString(), "");
        }
        if (accountNumber != null) {
            accountNumber = Normalizer.normalize(accountNumber, Normalizer.Form.NFD)
                    .replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(filter.toString(), "");
        }
        // Both numbers went through the same normalization, so they count as the same account when
        // they differ only in accents or in characters removed by the filter.
        return sourceAccountNumber.equals(accountNumber);
    }

    /**
     * Payments that are neither pending nor recurring never fail this check.
     */
    private static boolean isInvalidReference(SessionData payment, PaymentType paymentType) {
        if (payment instanceof PendingPayment) {
            return isInvalidAcceptgiroReference(paymentType, ((PendingPayment) payment).paymentReference);
        } else if (payment instanceof RecurringPayment) {
            return isInvalidAcceptgiroReference(paymentType, ((RecurringPayment) payment).paymentText);
        }
        return false;
    }

    private static boolean isInvalidAcceptgiroReference(PaymentType paymentType, String inputValue) {
        // The reference is validated only for acceptgiro payments, so other types pass whatever
        // text they hold. paymentType must be non-null because equals is called on it.
        return paymentType.equals(PaymentType.ACCEPTGIRO) && !PrintJobInfo.Application.isValidBsn(inputValue);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_transfer, menu);
        // The menu is inflated first and then emptied, so edit mode and embedded use show no
        // transfer actions.
        if (pendingPayment().isEditing() || getParentFragment() != null) {
            menu.clear();
        }
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // The icon is refreshed every time the menu is prepared, so it follows the current toggled
        // value.
        MenuItem findItem = menu.findItem(R.id.menu_action_transfer_outbox);
        if (findItem != null) {
            updateOutboxIcon(findItem);
        }
        super.onPrepareOptionsMenu(menu);
    }

    private void updateOutboxIcon(MenuItem menuItem) {
        if (toggled) {
            menuItem.setIcon(R.drawable.ic_outbox_available);
        } else {
            menuItem.setIcon(R.drawable.ic_outbox_empty);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean result;
        if (menuItem.getItemId() == R.id.menu_action_transfer_outbox) {
            // Passes the same toggled value that chose the outbox icon.
            listener.onSelectionChanged(toggled);
            result = true;
        } else {
            result = super.onOptionsItemSelected(menuItem);
        }
        return result;
    }


    
    private ImageButton button;
    private BroadcastReceiver accountReceiver;
    private String accountNumber;
    private boolean flag;
    // Control-flow counters; their parity picks the branch taken.
    private static int sequenceA = 1;
    private static int sequenceB = 0;

    final class ForwardingReceiver extends BroadcastReceiver {
        private TransferFormFragment fragment;

        private ForwardingReceiver() {
            fragment = TransferFormFragment.this;
        }

        ForwardingReceiver(byte ignored) {
            this();
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            fragment.handleIntent(intent);
        }
    }

    final class DismissListener5 implements DialogInterface.OnClickListener {
        private TransferFormFragment fragment = TransferFormFragment.this;

        private DismissListener5() {}

        DismissListener5(byte ignored) {
            this();
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    final class RefreshListener5 implements DialogInterface.OnClickListener {
        private TransferFormFragment fragment = TransferFormFragment.this;

        private RefreshListener5() {}

        RefreshListener5(byte ignored) {
            this();
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            fragment.refreshSubmit();
        }
    }

    final class ConfirmListener5 implements DialogInterface.OnClickListener {
        private TransferFormFragment fragment = TransferFormFragment.this;

        private ConfirmListener5() {}

        ConfirmListener5(byte ignored) {
            this();
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            fragment.submit();
        }
    }

    final class NameSelectionListener implements AdapterView.OnItemSelectedListener {
        private TransferFormFragment fragment = TransferFormFragment.this;

        private NameSelectionListener() {}

        NameSelectionListener(byte ignored) {
            this();
        }

        @Override
        public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Cursor item = (Cursor) parent.getAdapter().getItem(position);
            String name = item.getString(item.getColumnIndex("name"));
            fragment.onGoalSelected(name);
        }

        @Override
        public final void onNothingSelected(AdapterView<?> parent) {}
    }
    
    @Override
    public final void setDropDownBackgroundResource() {
        super.setDropDownBackgroundResource();
        debitAccount.setListener(this);
        textWatcher = new NameTextWatcher((byte) 0);
        creditAccount.addTextChangedListener(textWatcher);
        description.setValueChangedListener(this);
        amountInput.setValueChangedListener(this);
        
        DescriptionRow formListeners = getCreditAccountRow();
        formListeners.queryHandler = this;
        formListeners.pairConsumer = this;
        formListeners.accountSelectionListener = this;
        updateClearButton();
        refreshSubmit();
        updateCameraButton();
        refreshSubmit();
        float maxVolume = AudioTrack.getMaxVolume();
        byte seed = (byte) (54 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        char[] chars = {};
        int count = KeyEvent.keyCodeFromString("") + 42;
        Object[] out = new Object[1];
        decode(seed, chars, count, out);
        IntentFilter intentFilter = new IntentFilter(((String) out[0]).intern());
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        byte seed2 = (byte) (82 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        char[] chars2 = {};
        int count2 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 45;
        Object[] out2 = new Object[1];
        decode(seed2, chars2, count2, out2);
        intentFilter.addAction(((String) out2[0]).intern());
        byte seed3 = (byte) (KeyEvent.keyCodeFromString("") + 50);
        char[] chars3 = {};
        int count3 = 93 - AndroidCharacter.getMirror('0');
        Object[] out3 = new Object[1];
        decode(seed3, chars3, count3, out3);
        intentFilter.addAction(((String) out3[0]).intern());
        receiver = new ForwardingReceiver((byte) 0);
        LocalBroadcasts.getInstance(setCheckable()).registerReceiver(receiver, intentFilter);
        getToolbarCallbacks().refresh();
        sequenceB = (sequenceA + 113) % 128;
    }

    @Override
    public final void setSupportBackgroundTintMode() {
        sequenceB = (sequenceA + 123) % 128;
        debitAccount.setListener(null);
        creditAccount.removeTextChangedListener(textWatcher);
        description.setValueChangedListener(null);
        amountInput.setValueChangedListener(null);
        DescriptionRow formListeners = getCreditAccountRow();
        formListeners.queryHandler = null;
        formListeners.pairConsumer = null;
        formListeners.accountSelectionListener = null;
        if(this.receiver != null) {
            sequenceB = (sequenceA + 7) % 128;
            if (sequenceB % 2 != 0) {
                LocalBroadcasts.getInstance(setCheckable()).unregisterReceiver(receiver);
                // throws ArithmeticException
                int check = 93 / 0;
            } else {
                LocalBroadcasts.getInstance(setCheckable()).unregisterReceiver(receiver);
            }
            sequenceA = (sequenceB + 3) % 128;
        }
        getLoaderManager().destroyLoader(1);
        getLoaderManager().destroyLoader(2);
        super.setSupportBackgroundTintMode();
    }

    @Override
    public final void setPopupTheme() {
        sequenceB = (sequenceA + 125) % 128;
        if (sequenceB % 2 != 0) {
            BroadcastReceiver registered = this.accountReceiver;
            // throws NullPointerException
            ((TransferFormFragment) null).superHashCode();
            if (registered != null) {
                LocalBroadcasts.getInstance(setIcon()).unregisterReceiver(this.accountReceiver);
            }
        } else if(this.accountReceiver != null){
            LocalBroadcasts.getInstance(setIcon()).unregisterReceiver(this.accountReceiver);
        }
        Subset subset = this.addressAdapter;
        if(subset != null) {
            subset.changeCursor(null);
            sequenceA = (sequenceB + 119) % 128;
        }
        super.setPopupTheme();
    }

    public final void applySubmissionDraft(SubmissionDraft submissionDraft) {
        sequenceA = (sequenceB + 105) % 128;
        Context activity;
        DialogHelper.DialogBuilder dialog;
        if(sequenceA % 2 == 0){
            activity = setCheckable();
            dialog = DialogHelper.create(activity, 2131887414, 2131887413, true);
            if(dialog.read != null){
                dialog.read.setPositiveButton(2131887726, null);
            }else{
                dialog.compatBuilder.setPositiveButton(2131887726, null);
                sequenceB = (sequenceA + 23) % 128;
            }
        }else{
            activity = setCheckable();
            dialog = DialogHelper.create(activity, 2131887414, 2131887413, true);
            if(dialog.read != null){
                dialog.read.setPositiveButton(2131887726, null);
            }else{
                dialog.compatBuilder.setPositiveButton(2131887726, null);
                sequenceB = (sequenceA + 23) % 128;
            }
        }
        DialogHelper.show(activity, dialog);
        String internalAccountNumber = AccountText.formatIban(submissionDraft.result);
        String creditAccountNumber = submissionDraft.prefixCandidate;
        String creditAccount;
        if(AccountText.isDigitsOfLength(creditAccountNumber)){
            String replaceAll = creditAccountNumber;
            if(replaceAll != null)
                replaceAll = replaceAll.replaceAll("", "");
            creditAccount = AccountText.formatIban(replaceAll);
        }else{
            creditAccount = creditAccountNumber;
        }
        String accountName = lookupAccountName(internalAccountNumber);
        if(accountName == null){
            sequenceB = (sequenceA + 55) % 128;
            if (sequenceB % 2 != 0) {
                accountName = internalAccountName;
                // throws ArithmeticException
                int check = 21 / 0;
            } else {
                accountName = internalAccountName;
            }
        }
        write(accountName, internalAccountNumber);
        amountInput.setValue(submissionDraft.codeCandidate);
        description.setValue(creditAccount);
        acceptGiroSwitchRow.setChecked(true);
        refreshSubmit();
    }

    private String lookupAccountName(String number) {
        sequenceA = (sequenceB + 65) % 128;
        Uri uri = UriFactory.ActionBar.ComponentActivity$2();
        String[] split = AccountText.splitParts(number);
        Cursor cursor = setCheckable().getContentResolver().query(uri, null, 
                "accountNumber", new String[] { split[3], split[0], split[1], split[2] }, null);
        String string = null;
        if(cursor != null){
            if(cursor.moveToFirst()){
                sequenceB = (sequenceA + 17) % 128;
                string = cursor.getString(cursor.getColumnIndex("accountName"));
            }
            cursor.close();
        }
        sequenceB = (sequenceA + 121) % 128;
        if (sequenceB % 2 != 0) {
            // throws NullPointerException
            ((TransferFormFragment) null).superHashCode();
            return string;
        }
        return string;
    }

    @Override
    public final void IconCompatParcelizer(Bundle outState) {
        sequenceA = (sequenceB + 89) % 128;
        super.IconCompatParcelizer(outState);
        outState.putInt("CREDIT_ACCOUNT_REF_EXTRA", creditAccountRef);
        outState.putString("CREDIT_INTERNAL_ACCOUNT_NAME", internalAccountName);
        outState.putString("CREDIT_INTERNAL_ACCOUNT_NUMBER", internalAccountNumber);
        outState.putString("ADDRESS_BOOK_CREDIT_ACCOUNT_NUMBER", accountNumber);
        outState.putInt("CREDIT_INTERNAL_SELECTED_SAVINGS_GOAL_POSITION", savingsGoal.getSelectedItemPosition());
        sequenceB = (sequenceA + 121) % 128;
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        sequenceB = (sequenceA + 3) % 128;
        CursorLoader loader;
        if (id != 1) {
            sequenceA = (sequenceB + 77) % 128;
            if (sequenceA % 2 == 0 ? id != 5 : id != 2) {
                return null;
            }
            Uri uri = UriFactory.PackageItemInfo.ComponentActivity$2(
                    bundle.getInt("LOADER_ACCOUNT_REF"));
            loader = new CursorLoader(setCheckable(), uri, null, null, null, null);
            sequenceB = (sequenceA + 103) % 128;
            return loader;
        }
        Uri uri = UriFactory.FragmentManager.RemoteActionCompatParcelizer(
                bundle.getInt("LOADER_ACCOUNT_REF"));
        loader = new CursorLoader(setCheckable(), uri, null, null, null, null);
        sequenceB = (sequenceA + 39) % 128;
        return loader;
    }

    private void loadFinished(Loader<Cursor> loader, Cursor cursor) {
        sequenceA = (sequenceB + 37) % 128;
        int id = loader.getId();
        if (id != 1) {
            sequenceB = (sequenceA + 61) % 128;
            if (id == 2) {
                sequenceB = (sequenceA + 73) % 128;
                if (sequenceB % 2 != 0) {
                    handleCursorExtras(cursor.getExtras());
                    // throws NullPointerException
                    int length = ((Object[]) null).length;
                } else {
                    handleCursorExtras(cursor.getExtras());
                }
            }
            return;
        }
        read(cursor);
    }

    @Override
    public final int getSelectionIndex(CursorWrapper cursor) {
        CursorHolder cursorHolder = new CursorHolder(cursor.cursor);
        sequenceA = (sequenceB + 71) % 128;
        int canTag = sequenceA % 2 == 0 ? 0 : 1;
        int position = findAccountPosition(cursorHolder);
        boolean valid = findExternalFlag(cursorHolder);
        int hasAccount = 0;
        if(selectedAccountNumber() != null){
            sequenceA = (sequenceB + 25) % 128;
            hasAccount = 1;
        }
        boolean dataFlag = pendingPayment().isEditing();
        if (valid){
            sequenceA = (sequenceB + 25) % 128;
            if (sequenceA % 2 == 0) {
                // throws ArithmeticException
                int check = 99 / 0;
                if (dataFlag)
                    canTag = 0;
            } else if (dataFlag) {
                canTag = 0;
            }
        }
        else{
            canTag = 0;
        }
        if(hasAccount != 0 && canTag != 0){
            debitAccount.setTag(Integer.valueOf(position));
            sequenceA = (sequenceB + 93) % 128;
        }
        sequenceB = (sequenceA + 43) % 128;
        if (sequenceB % 2 != 0) {
            // throws ArithmeticException
            int check = 92 / 0;
            return position;
        }
        return position;
    }

    @Override
    public final void onCursorChanged(CursorWrapper cursor) {
        sequenceB = (sequenceA + 75) % 128;
        if (sequenceB % 2 != 0) {
            refreshSubmit();
            description.setHint(areInputsValid());
            // throws NullPointerException
            int length = ((Object[]) null).length;
        } else {
            refreshSubmit();
            description.setHint(areInputsValid());
        }
    }



    private ViewGroup errorGroup;
    private Subset adapter;
    private String normalizedName;
    private int selectedPosition;
    private int currentAccountRef;
    // Counters stepped on each call; their parity guards branches that are never taken.

    final class PendingReceiver extends BroadcastReceiver {
        private PendingReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            TransferFormFragment.this.handleIntent(intent);
        }
    }

    final class CancelClickListener6 implements DialogInterface.OnClickListener {
        private CancelClickListener6() {
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            TransferFormFragment.this.refreshSubmit();
        }
    }

    final class RefreshClickListener implements DialogInterface.OnClickListener {
        private RefreshClickListener() {
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            TransferFormFragment.this.refreshSubmit();
        }
    }

    // Binds the first row of the account cursor.
    private void read(Cursor cursor) {
        CursorHolder cursorHolder = new CursorHolder(cursor);
        if (cursorHolder.cursor.moveToFirst()) {
            counterB = (counterA + 81) % 128;
            String accountName = cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("accountName"));
            String accountNumber = cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("accountNumber"));
            String balanceText = cursorHolder.cursor.getString(cursorHolder.cursor.getColumnIndex("balance"));
            BigDecimal balance = (balanceText == null || balanceText.trim().length() == 0) ? null : new BigDecimal(balanceText);
            int accountRef = cursorHolder.cursor.getInt(cursorHolder.cursor.getColumnIndex("_id"));
            if (balance == null) {
                showSelectedAccount(accountName, accountNumber);
                return;
            }
            loadAccountRef(accountRef);
            counterA = (counterB + 19) % 128;
        }
        counterB = (counterA + 61) % 128;
    }

    private int findAccountPosition(CursorHolder cursorHolder) {
        counterB = (counterA + 55) % 128;
        int selectedAccountRef = selectedAccountRef();
        int defaultPosition = 0;
        if (selectedAccountRef != -1) {
            int i3 = counterA + 75;
            counterB = i3 % 128;
            if (i3 % 2 != 0) {
                cursorHolder.rewind();
                int i4 = 41 / 0;
            } else {
                cursorHolder.rewind();
            }
            while (cursorHolder.cursor.moveToNext()) {
                if (cursorHolder.cursor.getInt(cursorHolder.cursor.getColumnIndex("accountRef")) == selectedAccountRef) {
                    return cursorHolder.cursor.getPosition();
                }
            }
            counterA = (counterB + 11) % 128;
            return defaultPosition;
        }
        counterA = (counterB + 11) % 128;
        return defaultPosition;
    }

    private int selectedAccountRef() {
        counterA = (counterB + 3) % 128;
        int accountRef = pendingPayment().getAccountRef();
        int i2 = counterB + 109;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            ((TransferFormFragment) null).hashCode();
        }
        return accountRef;
    }

    private String pendingCheckable() {
        counterA = (counterB + 29) % 128;
        String checkable = pendingPayment().getCheckableValue();
        counterA = (counterB + 107) % 128;
        return checkable;
    }

    private void applyInputType() {
        String value = pendingPayment().getInputValue();
        if (value == null) {
            value = pendingPayment().getDefaultInputValue();
        } else if (DutchTextFormatter.canFormat(value)) {
            counterA = (counterB + 109) % 128;
            if (value != null) {
                counterB = (counterA + 9) % 128;
                value = value.replaceAll("", "");
            }
            value = DutchTextFormatter.formatAccountNumber(value);
        }
        this.description.setValue(value);
    }

    private String pendingContent() {
        int i2 = counterB + 73;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            String content = pendingPayment().getContent();
            int length = ((Object[]) null).length;
            return content;
        }
        return pendingPayment().getContent();
    }

    private SessionData pendingPayment() {
        counterA = (counterB + 37) % 128;
        SessionData processingData = (SessionData) getArgs().getParcelable("PENDING_PAYMENT_EXTRA");
        counterB = (counterA + 67) % 128;
        return processingData;
    }

    @Override
    public final void onAccountSelected(String accountName, String accountNumber, Calendar calendar) {
        String normalize;
        int i2 = counterB + 25;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            TextPatterns.Kind activity = TextPatterns.Kind.PLAIN_TEXT;
            int length = ((Object[]) null).length;
            if (!(accountNumber == null)) {
                counterB = (counterA + 105) % 128;
                normalize = Normalizer.normalize(accountNumber, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(activity.toString(), "");
            } else {
                normalize = accountNumber;
            }
        } else {
            TextPatterns.Kind activity2 = TextPatterns.Kind.PLAIN_TEXT;
            if ((accountNumber == null ? '2' : 'a') != '2') {
                counterB = (counterA + 105) % 128;
                normalize = Normalizer.normalize(accountNumber, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(activity2.toString(), "");
            } else {
                normalize = accountNumber;
            }
        }
        this.normalizedName = normalize;
        write(accountName, accountNumber);
        if (isOutdated(calendar)) {
            int i3 = counterA + 121;
            counterB = i3 % 128;
            if (i3 % 2 != 0) {
                showAlert();
                int i4 = 53 / 0;
            } else {
                showAlert();
            }
        }
    }

    @Override
    public final void write(String accountName, String accountNumber) {
        counterB = (counterA + 117) % 128;
        this.creditAccount.setAdapter(null);
        showAccount(accountName, accountNumber, null, false);
        this.creditAccount.setAdapter(this.addressAdapter);
        counterA = (counterB + 37) % 128;
    }

    public final void loadAccountRef(int accountRef) {
        Bundle args = new Bundle();
        args.putInt("LOADER_ACCOUNT_REF", accountRef);
        getLoaderManager().restartLoader(2, args, this);
        if (!(this.currentAccountRef == accountRef)) {
            int i2 = counterB + 105;
            counterA = i2 % 128;
            if (i2 % 2 != 0) {
                this.selectedPosition = -1;
            } else {
                this.selectedPosition = -1;
                ((TransferFormFragment) null).hashCode();
            }
        }
        this.currentAccountRef = accountRef;
        counterB = (counterA + 107) % 128;
    }

    private void restoreSelectedAccount(Bundle savedInstanceState) {
        counterA = (counterB + 85) % 128;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] result = new Object[1];
        decode((byte) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 107), new char[]{}, View.getDefaultSize(0, 0) + 27, result);
        String string = savedInstanceState.getString(((String) result[0]).intern());
        byte b = (byte) (67 - Color.red(0));
        float minVolume = AudioTrack.getMinVolume();
        Object[] result2 = new Object[1];
        decode(b, new char[]{}, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 29, result2);
        String string2 = savedInstanceState.getString(((String) result2[0]).intern());
        Object[] result3 = new Object[1];
        decode((byte) (ExpandableListView.getPackedPositionGroup(0L) + 51), new char[]{}, TextUtils.lastIndexOf("", '0', 0, 0) + 23, result3);
        String key = ((String) result3[0]).intern();
        BigDecimal bigDecimal;
        if (savedInstanceState.getString(key) != null) {
            bigDecimal = new BigDecimal(savedInstanceState.getString(key));
        } else {
            bigDecimal = null;
            counterA = (counterB + 17) % 128;
        }
        showAccount(string, string2, bigDecimal, true);
    }

    public final void showSelectedAccount(String accountName, String accountNumber) {
        counterA = (counterB + 27) % 128;
        updateForm();
        showAccount(accountName, accountNumber, null, true);
        counterA = (counterB + 17) % 128;
    }

    private void showAccount(String accountName, String accountNumber, BigDecimal balance, boolean showAccountDetails) {
        int i2 = counterA + 49;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            resetPendingPayment();
            toggleDetailViews(showAccountDetails);
            this.ibanNameCheck.setVisibility(View.GONE);
        } else {
            resetPendingPayment();
            toggleDetailViews(showAccountDetails);
            this.ibanNameCheck.setVisibility(111);
        }
        if (!showAccountDetails) {
            this.creditAccount.setText(accountName);
            getCreditAccountRow().setIban(accountNumber);
            updateForm();
            counterA = (counterB + 103) % 128;
        } else {
            this.internalCreditAccount.setText(accountName);
            showAmount(balance);
            this.internalCreditAccountNumber.setText(accountNumber);
            updateSpinnerVisibility();
            refreshSubmit();
            refreshAll();
            updateCameraButton();
        }
        updateButtons(false, false);
        int i3 = counterB + 31;
        counterA = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 17 / 0;
        }
    }

    private void resetPendingPayment() {
        counterB = (counterA + 1) % 128;
        SessionData pendingPayment = pendingPayment();
        pendingPayment.setSource(null);
        pendingPayment.setDestination(null);
        if (pendingPayment instanceof PendingPayment) {
            counterB = (counterA + 39) % 128;
            ((PendingPayment) pendingPayment).selectedPosition = -1;
        }
    }

    private void showError(String errorMessage) {
        counterA = (counterB + 61) % 128;
        boolean isMissing = errorMessage == null;
        int visibility = isMissing ? 0 : 8;
        int previousVisibility = this.errorGroup.getVisibility();
        this.errorGroup.setVisibility(visibility);
        if (isMissing) {
            if (previousVisibility == 8) {
                this.description.setValue(null);
            }
            return;
        }
        counterB = (counterA + 27) % 128;
        this.description.setValue(errorMessage);
        this.description.clearFocus();
    }

    private void toggleDetailViews(boolean internal) {
        int numberVisibility;
        if (internal) {
            counterA = (counterB + 105) % 128;
            numberVisibility = 8;
        } else {
            numberVisibility = 0;
        }
        this.creditAccountNumberLayout.setVisibility(numberVisibility);
        this.internalCreditAccountLayout.setVisibility(internal ? View.VISIBLE : View.GONE);
        this.creditAccountLayout.setVisibility(internal ? View.GONE : View.VISIBLE);
        int internalNumberVisibility = 8;
        if (internal) {
            counterB = (counterA + 17) % 128;
            internalNumberVisibility = 0;
        }
        this.internalCreditAccountNumberLayout.setVisibility(internalNumberVisibility);
        if (internal) {
            int i4 = counterA + 109;
            counterB = i4 % 128;
            if (i4 % 2 == 0) {
                this.addressBookCheckbox.setChecked(false);
            } else {
                this.addressBookCheckbox.setChecked(true);
            }
        }
    }

    private boolean isContentShown() {
        counterA = (counterB + 61) % 128;
        int visibility = this.internalCreditAccountLayout.getVisibility();
        boolean shown = false;
        if (visibility == 0) {
            counterB = (counterA + 123) % 128;
            shown = true;
        }
        return shown;
    }



    // Counters that drive the opaque branch conditions in this class.
    private static int branchCounter = 1;
    /**
     * Both counters are only ever assigned a sum taken modulo 128, so after the first update each
     * lies in 0 to 127.
     */
    private static int branchState;
    private String titleText;
    private ViewGroup containerView;
    private TextView titleView;

    final class IntentReceiver7 extends BroadcastReceiver {
        private TransferFormFragment fragment = TransferFormFragment.this;

        private IntentReceiver7() {
        }

        @Override // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            // Delegates to the static handler with the enclosing fragment.
            fragment.handleIntent(intent);
        }
    }

    final class RefreshClickListener7 implements DialogInterface.OnClickListener {
        private TransferFormFragment fragment = TransferFormFragment.this;

        private RefreshClickListener7() {
        }

        @Override // android.content.DialogInterface.OnClickListener
        public final void onClick(DialogInterface dialog, int which) {
            // Every dialog button refreshes the form. The button index is ignored.
            fragment.refreshSubmit();
        }
    }

    final class ResetClickListener implements DialogInterface.OnClickListener {
        private TransferFormFragment fragment = TransferFormFragment.this;

        private ResetClickListener() {
        }

        @Override // android.content.DialogInterface.OnClickListener
        public final void onClick(DialogInterface dialog, int which) {
            // Every dialog button resets the form. The button index is ignored.
            fragment.resetFields();
        }
    }

    /**
     * A null amount clears and hides the view (GONE). Otherwise the amount is formatted and
     * coloured by sign, with zero taking the same colour as positive amounts.
     */
    private void showAmount(BigDecimal amount) {
        int i = branchCounter + 35;
        branchState = i % 128;
        if ((i % 2 != 0 ? 2 : 21) != 2) {
            if (amount == null) {
                this.creditAccountBalance.setText((CharSequence) null);
                this.creditAccountBalance.setVisibility(View.GONE);
                return;
            }
        } else {
            ((TransferFormFragment) null).superHashCode();
            if (amount == null) {
                this.creditAccountBalance.setText((CharSequence) null);
                this.creditAccountBalance.setVisibility(View.GONE);
                return;
            }
        }
        int i2 = branchCounter + 19;
        branchState = i2 % 128;
        TextView textView;
        Context context;
        int colorRes;
        if ((i2 % 2 != 0 ? 34 : 74) != 74) {
            this.creditAccountBalance.setText(DutchTextFormatter.formatAmount(amount, false, false));
            textView = this.creditAccountBalance;
            context = textView.getContext();
            if ((amount.signum() != -1 ? 47 : 19) == 47) {
                colorRes = 2131100067;
            } else {
                colorRes = 2131100081;
            }
        } else {
            this.creditAccountBalance.setText(DutchTextFormatter.formatAmount(amount, true, true));
            textView = this.creditAccountBalance;
            context = textView.getContext();
            if (amount.signum() != -1) {
                colorRes = 2131100067;
            } else {
                colorRes = 2131100081;
            }
        }
        textView.setTextColor(ColorHelper.getColor(context, colorRes));
        this.creditAccountBalance.setVisibility(View.VISIBLE);
        int i4 = branchState + 103;
        branchCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Clears the status text and hides the spinner.
     */
    private void updateSpinnerVisibility() {
        int i = branchCounter + 117;
        branchState = i % 128;
        View spinnerView;
        int visibility;
        if ((i % 2 != 0 ? 94 : 87) != 94) {
            titleView.setText((String) null);
            spinnerView = this.savingsGoal;
            visibility = 8;
        } else {
            titleView.setText((String) null);
            spinnerView = this.savingsGoal;
            visibility = 103;
        }
        spinnerView.setVisibility(visibility);
    }

    /**
     * Blank means null or empty once every character other than ASCII letters, digits and '&' is
     * removed, so a value of only spaces or dashes counts as blank.
     */
    private boolean isIbanBlank() {
        int i = branchCounter + 25;
        branchState = i % 128;
        int i1 = i % 2;
        String iban = getCreditAccountRow().getIban();
        if ((iban != null ? 40 : 51) != 51) {
            int i2 = branchState + 83;
            branchCounter = i2 % 128;
            if ((i2 % 2 == 0 ? 1 : 0) != 0) {
                iban = iban.replaceAll("[^a-zA-Z0-9&]", "");
                ((TransferFormFragment) null).superHashCode();
            } else {
                iban = iban.replaceAll("[^a-zA-Z0-9&]", "");
            }
        }
        return TextUtils.isEmpty(iban);
    }

    /**
     * Looked up by container id in the inner fragment manager. The result is null when no fragment
     * is attached there.
     */
    private DescriptionRow getCreditAccountRow() {
        int i = branchCounter + 77;
        branchState = i % 128;
        DescriptionRow creditAccountRow;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            creditAccountRow = (DescriptionRow) getChildFragmentManager()
                    .findFragmentById(nl.snsbank.snsbankieren.R.id.view_transfer_credit_account_container);
            int trap = 84 / 0;
        } else {
            creditAccountRow = (DescriptionRow) getChildFragmentManager()
                    .findFragmentById(nl.snsbank.snsbankieren.R.id.view_transfer_credit_account_container);
        }
        int i1 = branchCounter + 91;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        return creditAccountRow;
    }

    public final HtmlMessageView getHtmlMessage() {
        int i = branchState + 15;
        branchCounter = i % 128;
        HtmlMessageView htmlMessageView;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            htmlMessageView = this.ibanNameCheck;
            ((TransferFormFragment) null).superHashCode();
        } else {
            htmlMessageView = this.ibanNameCheck;
        }
        return htmlMessageView;
    }

    /**
     * False only when the credit account row exists and has a clear button that is not VISIBLE. A
     * missing row or a missing clear button both count as valid.
     */
    private boolean isFormValid() {
        DescriptionRow creditAccountRow = getCreditAccountRow();
        boolean valid = false;
        checked: {
            if ((creditAccountRow != null ? 0 : 1) == 0) {
                int i = branchState + 109;
                branchCounter = i % 128;
                int i2 = i % 2;
                View rowClearButton = creditAccountRow.dutchIbanWrapper;
                int i3;
                if (rowClearButton != null && rowClearButton.getVisibility() != View.VISIBLE) {
                    int i4 = branchCounter + 55;
                    branchState = i4 % 128;
                    int i5 = i4 % 2;
                    i3 = 0;
                } else {
                    i3 = 1;
                }
                if ((i3 == 0 ? 79 : 55) != 55) {
                    int i4 = branchCounter + 73;
                    branchState = i4 % 128;
                    int i5 = i4 % 2;
                    break checked;
                }
            }
            valid = true;
        }
        int i = branchCounter + 5;
        branchState = i % 128;
        if (i % 2 != 0) {
            ((TransferFormFragment) null).superHashCode();
            return valid;
        }
        return valid;
    }

    /**
     * Same lookup as the credit account row, for the date container.
     */
    private RecurringTransferFragment getDateDialog() {
        int i = branchCounter + 105;
        branchState = i % 128;
        RecurringTransferFragment dateDialog;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            dateDialog = (RecurringTransferFragment) getChildFragmentManager()
                    .findFragmentById(nl.snsbank.snsbankieren.R.id.view_transfer_date_container);
            int trap = 73 / 0;
        } else {
            dateDialog = (RecurringTransferFragment) getChildFragmentManager()
                    .findFragmentById(nl.snsbank.snsbankieren.R.id.view_transfer_date_container);
        }
        int i1 = branchCounter + 3;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        return dateDialog;
    }

    private void applyInputState() {
        int i = branchState + 125;
        branchCounter = i % 128;
        boolean checked;
        if ((i % 2 == 0 ? 94 : 96) == 96) {
            checked = (this.acceptGiroSwitchRow.toggle.isChecked() ? 44 : 62) == 44;
        } else {
            checked = this.acceptGiroSwitchRow.toggle.isChecked();
            Object[] objArr = null;
            int length = objArr.length;
        }
        // The setting is applied only while the toggle is checked and an amount is set.
        if (checked && amountInput.hasPositiveAmount()) {
            this.description.formatText();
        }
        int i2 = branchCounter + 99;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            ((TransferFormFragment) null).superHashCode();
        }
    }

    /**
     * Order matters here. The row visibility is updated first because it may change the toggle
     * that applyInputState reads. The hint is computed afterwards, and the recurring argument is
     * saved last.
     */
    private void refreshAll() {
        int i = branchState + 39;
        branchCounter = i % 128;
        int i1 = i % 2;
        updateSettingVisibility();
        applyInputState();
        this.description.setHint(areInputsValid());
        saveRecurringArgument();
        int i2 = branchState + 83;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * With an initial value present, the date, missing-input and form checks are all skipped and
     * the result is true. Otherwise all three must pass. The result becomes the input field's hint
     * state.
     */
    private boolean areInputsValid() {
        int i = branchCounter + 33;
        branchState = i % 128;
        int i1 = i % 2;
        boolean valid = false;
        boolean dateValid;
        boolean inputComplete;
        boolean formValid;
        evaluated: {
            if (i1 != 0) {
                boolean initialValue = pendingPayment().isExisting();
                Object[] objArr = null;
                int length = objArr.length;
                if (initialValue) {
                    dateValid = true;
                    inputComplete = true;
                    formValid = true;
                    break evaluated;
                }
            } else if ((!pendingPayment().isExisting() ? 0 : 1) != 0) {
                dateValid = true;
                inputComplete = true;
                formValid = true;
                break evaluated;
            }
            int i2 = branchState + 3;
            branchCounter = i2 % 128;
            if ((i2 % 2 == 0 ? 64 : 26) != 64) {
                dateValid = isDateValid();
                inputComplete = !hasMissingInput();
            } else {
                dateValid = isDateValid();
                inputComplete = hasMissingInput() ^ false;
            }
            formValid = isFormValid();
        }
        if ((dateValid ? 42 : 2) != 2) {
            int i2 = branchState + 99;
            branchCounter = i2 % 128;
            if (i2 % 2 == 0) {
                Object[] objArr = null;
                int length = objArr.length;
                if (!inputComplete) {
                    return valid;
                }
            } else if (!inputComplete) {
                return valid;
            }
            if (formValid) {
                valid = true;
            }
        }
        return valid;
    }

    @Override
    public final void onValueChanged(int viewId) {
        int i1 = branchState + 111;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        // Only the main input field triggers the full refresh. Every input change refreshes the
        // form.
        if ((viewId == this.description.getId() ? 0 : 1) != 1) {
            refreshAll();
        }
        refreshSubmit();
        int i4 = branchCounter + 75;
        branchState = i4 % 128;
        if ((i4 % 2 != 0 ? 40 : 72) != 40) {
            return;
        }
        Object[] objArr = null;
        int length = objArr.length;
    }

    public final void setWindowTitle() {
        int i = branchCounter + 101;
        branchState = i % 128;
        if ((i % 2 != 0 ? 18 : 34) != 34) {
            updateSpinnerVisibility();
            refreshAll();
            refreshSubmit();
            this.ibanNameCheck.setVisibility(97);
            updateButtons(!isFormValid(), true);
        } else {
            // Selection is refreshed before the dependent state. The message is hidden, and the
            // button state follows the negated form validity.
            updateSpinnerVisibility();
            refreshAll();
            refreshSubmit();
            this.ibanNameCheck.setVisibility(View.GONE);
            updateButtons(!isFormValid(), false);
        }
    }

    /**
     * The recurring flag is written into the date dialog's arguments before the type spinner is
     * touched. For a one-off payment the spinner is reset to the UNKNOWN_PERIOD position and
     * disabled. For a recurring one it is only re-enabled.
     */
    private void saveRecurringArgument() {
        try {
            int i = branchCounter + 21;
            branchState = i % 128;
            int i1 = i % 2;
            RecurringTransferFragment dateDialog = getDateDialog();
            boolean recurringAllowed = !isExistingPayment();
            dateDialog.getArguments().putBoolean("RECURRING_PAYMENTS_ARGUMENT", recurringAllowed);
            if ((!recurringAllowed ? 12 : 73) == 12) {
                int i2 = branchCounter + 89;
                branchState = i2 % 128;
                int i3 = i2 % 2;
                AdapterView<?> periodSpinner = dateDialog.periodSpinner;
                SubscriptionPeriod period = SubscriptionPeriod.UNKNOWN_PERIOD;
                int intValue;
                try {
                    intValue = (Integer) SubscriptionPeriod.class.getMethod("ordinal", (Class<?>[]) null)
                            .invoke(period, (Object[]) null);
                } catch (Throwable e) {
                    // Unwraps the reflective call's wrapper, so the caller sees the exception
                    // thrown by ordinal() itself.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                periodSpinner.setSelection(intValue);
            }
            dateDialog.periodSpinner.setEnabled(recurringAllowed);
        } catch (Throwable undeclared) {
            // Lets any throwable escape a method that declares none.
            throw new RuntimeException(undeclared);
        }
    }

    /**
     * Shows the setting row only while an amount is set, and reacts only to a change of
     * visibility. The old visibility is read before it is overwritten so the transition can be
     * detected.
     */
    private void updateSettingVisibility() {
        int i = branchCounter + 27;
        branchState = i % 128;
        boolean amountSet;
        int visibility;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            amountSet = amountInput.hasPositiveAmount();
            visibility = this.acceptGiroSwitchRow.getVisibility();
            int trap = 68 / 0;
        } else {
            amountSet = amountInput.hasPositiveAmount();
            visibility = this.acceptGiroSwitchRow.getVisibility();
        }
        int newVisibility;
        if (amountSet) {
            int i2 = branchState + 89;
            branchCounter = i2 % 128;
            int i3 = i2 % 2;
            newVisibility = View.VISIBLE;
        } else {
            int i2 = branchState + 97;
            branchCounter = i2 % 128;
            int i3 = i2 % 2;
            newVisibility = View.GONE;
        }
        this.acceptGiroSwitchRow.setVisibility(newVisibility);
        // Row going from visible to hidden: the setting is reverted only if it was on, and then
        // the toggle is cleared so a hidden row never stays checked.
        if (visibility == 0 && !amountSet) {
            if ((this.acceptGiroSwitchRow.toggle.isChecked() ? 43 : 15) == 43) {
                this.description.trimWhitespace();
            }
            this.acceptGiroSwitchRow.setChecked(false);
            return;
        }
        // Row going from hidden to visible: with an initial value and the toggle off, the IBAN
        // match decides the toggle. Otherwise the toggle is switched on.
        if ((amountSet ? 98 : 34) != 34 && (visibility == 8 ? 60 : 80) == 60) {
            if (pendingPayment().isExisting() && (!this.acceptGiroSwitchRow.toggle.isChecked() ? 92 : 42) == 92) {
                syncIban();
            } else {
                this.acceptGiroSwitchRow.setChecked(true);
            }
            ScrollView scrollView2 = this.scrollView;
            SettingRowView row = this.acceptGiroSwitchRow;
            // The scroll is posted rather than run inline, so it happens on a later pass of the UI
            // thread after the row has been made visible. It is skipped when there is no scroll
            // view.
            if (scrollView2 != null) {
                scrollView2.post(new ScrollIntoViewRunnable(80, row, scrollView2));
                int i2 = branchCounter + 1;
                branchState = i2 % 128;
                int i3 = i2 % 2;
            }
        }
        int i2 = branchState + 91;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Compares the entered IBAN with the payment's own counter account after stripping all whitespace
     * from the latter, so "AB12 3456" matches "AB123456". A match unchecks the toggle and reverts the
     * setting. A mismatch, including a null counter account, checks it and applies the setting.
     */
    private void syncIban() {
        String currentIban = getCreditAccountRow().getIban();
        String iban = pendingPayment().getCounterAccountNumber();
        if (iban != null) {
            int i1 = branchState + 15;
            branchCounter = i1 % 128;
            int i2 = i1 % 2;
            iban = iban.replaceAll("\\s+", "");
        }
        if ((!currentIban.equals(iban) ? 21 : 96) != 21) {
            this.acceptGiroSwitchRow.setChecked(false);
            this.description.trimWhitespace();
            return;
        }
        this.acceptGiroSwitchRow.setChecked(true);
        this.description.formatText();
        int i1 = branchState + 23;
        branchCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 75 : 15) != 75) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }



    private static char marker = '\u0005';


    // Forwards received broadcasts to the fragment.
    final class UpdateReceiver8 extends android.content.BroadcastReceiver {
        private TransferFormFragment fragment = TransferFormFragment.this;

        private UpdateReceiver8() {}

        UpdateReceiver8(byte b) {
            this();
        }

        @Override
        public final void onReceive(android.content.Context context, android.content.Intent intent) {
            fragment.handleIntent(intent);
        }
    }

    // Re-evaluates the submit button when a dialog button is pressed.
    final class SubmitRefreshListener implements android.content.DialogInterface.OnClickListener {
        private TransferFormFragment fragment = TransferFormFragment.this;

        private SubmitRefreshListener() {}

        SubmitRefreshListener(byte b) {
            this();
        }

        @Override
        public final void onClick(android.content.DialogInterface dialog, int which) {
            fragment.refreshSubmit();
        }
    }

    final class ConfirmListener8 implements android.content.DialogInterface.OnClickListener {
        private TransferFormFragment fragment = TransferFormFragment.this;

        private ConfirmListener8() {}

        ConfirmListener8(byte b) {
            this();
        }

        @Override
        public final void onClick(android.content.DialogInterface dialog, int which) {
            fragment.submit();
        }
    }

    private boolean canSubmit() {
        boolean valid = amountInput.hasPositiveAmount();
        int check = pendingPayment().isEditing() ? 19 : 84;
        boolean result = false;
        boolean flag;
        if (check != 84 || ((debitAccount.getCount() > 0) ? 0 : 1) == 1) {
            int i2 = counterB + 1;
            counterA = i2 % 128;
            int i10 = i2 % 2;
            flag = true;
        } else {
            int i2 = counterB + 47;
            counterA = i2 % 128;
            if ((i2 % 2 == 0 ? 1 : 0) != 1) {
                flag = false;
            } else {
                flag = true;
            }
        }
        boolean switchPadding = amountInput.hasPositiveAmount();
        if (valid && flag && switchPadding) {
            int i1 = counterB + 65;
            counterA = i1 % 128;
            int i14 = i1 % 2;
            try {
                int i17 = counterB + 89;
                counterA = i17 % 128;
                int i18 = i17 % 2;
                result = true;
            } catch (java.lang.Exception e) {
                throw e;
            }
        }
        return result;
    }

    public final void refreshSubmit() {
        try {
            int i16;
            java.lang.Exception e;
            try {
                int i11 = counterA + 75;
                counterB = i11 % 128;
                i16 = i11 % 2 != 0 ? 1 : 0;
            } catch (java.lang.Exception e1) {
                e = e1;
                throw e;
            }
            boolean formValid;
            android.widget.Button button;
            if (i16 != 0) {
                formValid = isSubmitAllowed();
                button = this.nextButton;
                int check;
                try {
                    int i2 = 24 / 0;
                    check = button != null ? 86 : 10;
                } catch (java.lang.Throwable throwable) {
                    throw throwable;
                }
                if (check == 10) {
                    return;
                }
            } else {
                formValid = isSubmitAllowed();
                try {
                    button = this.nextButton;
                } catch (java.lang.Exception e1) {
                    e = e1;
                    throw e;
                }
                if (button == null) {
                    return;
                }
            }
            int i4 = counterA + 5;
            counterB = i4 % 128;
            int check5;
            if (i4 % 2 != 0) {
                check5 = 76;
            } else {
                check5 = 89;
            }
            if (check5 == 89) {
                button.setEnabled(formValid);
            } else {
                button.setEnabled(formValid);
                try {
                    int check6 = ((java.lang.Object[]) null).length;
                } catch (java.lang.Throwable throwable) {
                    throw throwable;
                }
            }
        } catch (java.lang.Throwable undeclared) {
            throw new RuntimeException(undeclared);
        }
    }

    private boolean isSubmitAllowed() {
        int i = counterA + 69;
        counterB = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        boolean result = false;
        boolean serviceReady;
        boolean submitting;
        boolean ready;
        boolean validResult;
        int hasNumber;
        l1: {
            if (i1 != 0) {
                serviceReady = amountInput.hasPositiveAmount();
                submitting = this.submitting;
                ready = isReady();
                if ((selectedAccountNumber() != null ? 87 : 76) != 87) {
                    validResult = false;
                    hasNumber = 0;
                    break l1;
                }
                validResult = false;
            } else {
                serviceReady = amountInput.hasPositiveAmount();
                submitting = this.submitting;
                ready = isReady();
                if (selectedAccountNumber() == null) {
                    validResult = true;
                    hasNumber = 0;
                    break l1;
                }
                validResult = true;
            }
            int i4 = counterA + 103;
            counterB = i4 % 128;
            int i5 = i4 % 2;
            hasNumber = 1;
        }
        if (serviceReady && !submitting && ready) {
            int i4 = counterA + 39;
            counterB = i4 % 128;
            if (i4 % 2 != 0) {
                int i5;
                try {
                    int i6 = 8 / 0;
                    i5 = hasNumber == 0 ? 0 : i2;
                } catch (java.lang.Throwable throwable) {
                    throw throwable;
                }
                if (i5 == 0) {
                    return result;
                }
            } else if (hasNumber == 0) {
                return result;
            }
            result = validResult;
        }
        return result;
    }

    // Shows the clear button only for external payments; hides it when there are no accounts or the form is read-only.
    private void updateClearButton() {
        int i = counterB + 89;
        counterA = i % 128;
        l1: {
            if (i % 2 == 0) {
                boolean accountsShown = (debitAccount.getCount() > 0);
                try {
                    int length = ((java.lang.Object[]) null).length;
                } catch (java.lang.Throwable throwable) {
                    throw throwable;
                }
                if (!accountsShown) {
                    break l1;
                }
            } else if (((debitAccount.getCount() > 0) ? 26 : 16) != 26) {
                break l1;
            }
            if ((!pendingPayment().isEditing() ? 80 : 86) != 86) {
                boolean external = isExternalPayment();
                android.widget.ImageButton button = this.addressBookButton2;
                int visibility = 0;
                if ((external ? 0 : 1) != 0) {
                    visibility = 4;
                } else {
                    int i26 = counterB + 69;
                    counterA = i26 % 128;
                    int i15 = i26 % 2;
                }
                button.setVisibility(visibility);
                return;
            }
        }
        try {
            this.addressBookButton2.setVisibility(View.GONE);
            return;
        } catch (java.lang.Exception e) {
            throw e;
        }
    }

    private boolean isReady() {
        int i = counterB + 99;
        counterA = i % 128;
        int i1 = i % 2;
        boolean ready = true;
        if (((i1 == 0 ? 0 : 1) != 1 ? ((debitAccount.getCount() > 0) ? 0 : 1) != 1 : (debitAccount.getCount() > 0))
                ? (getDateDialog().valueDateRow.getSelectedDate() == null ? 23 : 81) == 23
                : (getDateDialog() != null ? 80 : 19) != 80 || !getDateDialog().isPeriodSelected()) {
            ready = false;
        }
        int i12 = counterA + 69;
        counterB = i12 % 128;
        if ((i12 % 2 != 0 ? 61 : 53) != 61) {
            return ready;
        }
        try {
            int i3 = 50 / 0;
            return ready;
        } catch (java.lang.Throwable throwable) {
            throw throwable;
        }
    }

    // Reads the externalPayment flag of the selected account.
    private boolean isExternalPayment() {
        int i2;
        try {
            int comingKeyboard = counterA + 25;
            counterB = comingKeyboard % 128;
            i2 = comingKeyboard % 2;
        } catch (java.lang.Exception e) {
            throw e;
        }
        int hasCursor = 1;
        boolean flag = false;
        l1: {
            if (i2 != 0) {
                android.database.Cursor cursor = this.debitAccount.adapter.getCursor();
                int check;
                try {
                    int length = ((java.lang.Object[]) null).length;
                    check = cursor != null ? 0 : 1;
                } catch (java.lang.Throwable throwable) {
                    throw throwable;
                }
                if (check == 1) {
                    hasCursor = 0;
                    break l1;
                }
            } else if ((this.debitAccount.adapter.getCursor() != null ? 36 : 78) == 78) {
                hasCursor = 0;
                break l1;
            }
            int i18 = counterA + 79;
            counterB = i18 % 128;
            if (i18 % 2 != 0) {
                hasCursor = 0;
            }
        }
        if (hasCursor != 0) {
            AccountSpinner spinner = this.debitAccount;
            CursorHolder hold = new CursorHolder(spinner.adapter.getCursor());
            int pos = spinner.getSelectedItemPosition();
            hold.cursor.moveToPosition(pos);
            boolean afterLast = hold.cursor.isAfterLast();
            boolean hasColumn = ArrayHelper.contains(hold.cursor.getColumnNames(), "externalPayment");
            if (!afterLast && hasColumn) {
                try {
                    flag = java.lang.Boolean.parseBoolean(hold.cursor.getString(hold.cursor.getColumnIndex("externalPayment")));
                } catch (java.lang.Exception e) {
                    throw e;
                }
            }
        }
        return flag;
    }

    // Reads the withdrawalInterestMessage flag of the selected account.
    private boolean isWithdrawalInterest() {
        android.database.Cursor cursor = this.debitAccount.adapter.getCursor();
        int i = 1;
        boolean result = false;
        int hasCursor;
        if ((cursor != null ? 1 : 0) != 0) {
            int res4 = counterB + 113;
            counterA = res4 % 128;
            int i2 = res4 % 2;
            hasCursor = 1;
        } else {
            hasCursor = 0;
        }
        if (hasCursor != 0) {
            CursorHolder hold1;
            boolean hasColumn;
            int afterState;
            try {
                AccountSpinner spinner = this.debitAccount;
                hold1 = new CursorHolder(spinner.adapter.getCursor());
                int pos = spinner.getSelectedItemPosition();
                hold1.cursor.moveToPosition(pos);
                boolean afterLast = hold1.cursor.isAfterLast();
                hasColumn = ArrayHelper.contains(hold1.cursor.getColumnNames(), "withdrawalInterestMessage");
                afterState = !afterLast ? 13 : 58;
            } catch (java.lang.Exception e) {
                throw e;
            }
            if (afterState != 58) {
                int check = counterB + 65;
                counterA = check % 128;
                if (check % 2 == 0) {
                    int afterState6;
                    try {
                        ((TransferFormFragment) null).superHashCode();
                        afterState6 = hasColumn ? 0 : i;
                    } catch (java.lang.Throwable throwable) {
                        throw throwable;
                    }
                    if (afterState6 != 0) {
                        int i11 = counterB + 109;
                        counterA = i11 % 128;
                        int i13 = i11 % 2;
                        return result;
                    }
                } else if (!hasColumn) {
                    int i11 = counterB + 109;
                    counterA = i11 % 128;
                    int i13 = i11 % 2;
                    return result;
                }
                int i12 = counterA + 43;
                counterB = i12 % 128;
                int i41 = i12 % 2;
                result = java.lang.Boolean.parseBoolean(hold1.cursor.getString(hold1.cursor.getColumnIndex("withdrawalInterestMessage")));
                int res53 = counterA + 45;
                counterB = res53 % 128;
                int i89 = res53 % 2;
                return result;
            }
        }
        int i100 = counterB + 109;
        counterA = i100 % 128;
        int i101 = i100 % 2;
        return result;
    }

    // Returns the externalPayment flag of the row matching the preferred account reference; true if none matches.
    private boolean findExternalFlag(CursorHolder holder) {
        int check1 = counterB + 119;
        counterA = check1 % 128;
        int i3 = check1 % 2;
        int selectedRef = selectedAccountRef();
        boolean result = true;
        if (selectedRef != -1) {
            int res3 = counterA + 21;
            counterB = res3 % 128;
            int i38 = res3 % 2;
            if ((holder.cursor.moveToFirst() ? 99 : 33) != 33) {
                do {
                    int ref;
                    try {
                        ref = holder.cursor.getInt(holder.cursor.getColumnIndex("accountRef"));
                    } catch (java.lang.Exception e) {
                        throw e;
                    }
                    if (ref == selectedRef) {
                        int i6 = counterA + 43;
                        counterB = i6 % 128;
                        if ((i6 % 2 != 0 ? 1 : 0) != 1) {
                            result = java.lang.Boolean.parseBoolean(holder.cursor.getString(holder.cursor.getColumnIndex("externalPayment")));
                        } else {
                            result = java.lang.Boolean.parseBoolean(holder.cursor.getString(holder.cursor.getColumnIndex("externalPayment")));
                            try {
                                int length = ((java.lang.Object[]) null).length;
                            } catch (java.lang.Throwable throwable) {
                                throw throwable;
                            }
                        }
                        int i39 = counterB + 1;
                        counterA = i39 % 128;
                        int i40 = i39 % 2;
                        return result;
                    }
                } while (holder.cursor.moveToNext());
            }
        }
        return result;
    }

    // Returns the accountRef of the selected account, or 0.
    private int findRef() {
        try {
            int i5 = counterB + 53;
            counterA = i5 % 128;
            int i6 = i5 % 2 == 0 ? 69 : 27;
            int i = 0;
            int afterState;
            if (i6 != 27) {
                android.database.Cursor cursor = this.debitAccount.adapter.getCursor();
                int check;
                try {
                    int length = ((java.lang.Object[]) null).length;
                    check = cursor != null ? 95 : 68;
                } catch (java.lang.Throwable throwable) {
                    throw throwable;
                }
                if (check == 68)
                    afterState = 0;
                else
                    afterState = 1;
            } else if ((this.debitAccount.adapter.getCursor() != null ? 47 : 30) == 30)
                afterState = 0;
            else
                afterState = 1;

            int i7;
            if (afterState != 0) {
                AccountSpinner spinner = this.debitAccount;
                CursorHolder hold = new CursorHolder(spinner.adapter.getCursor());
                int pos = spinner.getSelectedItemPosition();
                hold.cursor.moveToPosition(pos);
                boolean afterLast = hold.cursor.isAfterLast();
                boolean hasColumn = ArrayHelper.contains(hold.cursor.getColumnNames(), "accountRef");
                if ((!afterLast ? 57 : 44) != 44 && hasColumn) {
                    i = hold.cursor.getInt(hold.cursor.getColumnIndex("accountRef"));
                } else {
                    i7 = counterA + 51;
                    counterB = i7 % 128;
                    int i8 = i7 % 2;
                }
            } else {
                i7 = counterA + 51;
                counterB = i7 % 128;
                int i8 = i7 % 2;
            }
            int current;
            java.lang.Exception e;
            try {
                current = counterA;
            } catch (java.lang.Exception e1) {
                e = e1;
                throw e;
            }
            int i9 = current + 85;
            int i10 = i9 % 128;
            try {
                counterB = i10;
                int i15 = i9 % 2;
                return i;
            } catch (java.lang.Exception e1) {
                e = e1;
            }
            throw e;
        } catch (java.lang.Throwable undeclared) {
            throw new RuntimeException(undeclared);
        }
    }

    // Returns the alias of the selected account, or null.
    private java.lang.String selectedAlias() {
        int maker = counterB + 31;
        counterA = maker % 128;
        int i15 = maker % 2;
        int i = 0;
        int hasCursor;
        if (i15 == 0) {
            android.database.Cursor cursor = this.debitAccount.adapter.getCursor();
            try {
                int check = 64 / 0;
            } catch (java.lang.Throwable throwable) {
                throw throwable;
            }
            if (cursor == null) {
                hasCursor = 0;
            } else {
                hasCursor = 1;
            }
        } else if (this.debitAccount.adapter.getCursor() == null) {
            hasCursor = 0;
        } else {
            hasCursor = 1;
        }
        java.lang.String value = null;
        if (hasCursor != 0) {
            AccountSpinner spinner = this.debitAccount;
            CursorHolder hold = new CursorHolder(spinner.adapter.getCursor());
            int pos = spinner.getSelectedItemPosition();
            hold.cursor.moveToPosition(pos);
            boolean afterLast = hold.cursor.isAfterLast();
            boolean hasColumn = ArrayHelper.contains(hold.cursor.getColumnNames(), "alias");
            if ((!afterLast ? 1 : 0) == 1) {
                int i4 = counterB + 113;
                counterA = i4 % 128;
                int i9 = i4 % 2;
                if ((hasColumn ? 1 : 75) == 1) {
                    int i10 = counterB + 121;
                    counterA = i10 % 128;
                    if ((i10 % 2 != 0 ? 1 : i) != 0) {
                        value = hold.cursor.getString(hold.cursor.getColumnIndex("alias"));
                    } else {
                        value = hold.cursor.getString(hold.cursor.getColumnIndex("alias"));
                        try {
                            int length2 = ((java.lang.Object[]) null).length;
                        } catch (java.lang.Throwable throwable) {
                            throw throwable;
                        }
                    }
                }
            }
        }
        return value;
    }

    // Returns the account number of the selected account, or null.
    private java.lang.String selectedAccountNumber() {
        try {
            int i = counterB + 15;
            counterA = i % 128;
            int i6 = i % 2;
            int i2 = 0;
            java.lang.String data = null;
            int comingKeyboard2;
            if (i6 == 0) {
                android.database.Cursor cursor = this.debitAccount.adapter.getCursor();
                try {
                    int length = ((java.lang.Object[]) null).length;
                } catch (java.lang.Throwable throwable) {
                    throw throwable;
                }
                if (cursor == null)
                    comingKeyboard2 = 0;
                else
                    comingKeyboard2 = 1;
            } else if ((this.debitAccount.adapter.getCursor() != null ? 77 : 63) == 63)
                comingKeyboard2 = 0;
            else
                comingKeyboard2 = 1;

            if (comingKeyboard2 != 0) {
                AccountSpinner spinner = this.debitAccount;
                CursorHolder hold = new CursorHolder(spinner.adapter.getCursor());
                int pos = spinner.getSelectedItemPosition();
                hold.cursor.moveToPosition(pos);
                boolean afterLast = hold.cursor.isAfterLast();
                boolean hasColumn = ArrayHelper.contains(hold.cursor.getColumnNames(), "accountNumber");
                if (!afterLast) {
                    int current;
                    java.lang.Exception e;
                    try {
                        current = counterB;
                    } catch (java.lang.Exception e1) {
                        e = e1;
                        throw e;
                    }
                    int i5 = current + 27;
                    int i10 = i5 % 128;
                    try {
                        counterA = i10;
                    } catch (java.lang.Exception e1) {
                        e = e1;
                        throw e;
                    }
                    if ((i5 % 2 == 0 ? 1 : 0) != 1) {
                        if (!hasColumn) {
                            int i11 = counterA + 101;
                            counterB = i11 % 128;
                            int i12 = i11 % 2;
                            return data;
                        }
                    } else {
                        int check;
                        try {
                            int length = ((java.lang.Object[]) null).length;
                            check = !hasColumn ? 1 : i2;
                        } catch (java.lang.Throwable throwable) {
                            throw throwable;
                        }
                        if (check == 1) {
                            int i11 = counterA + 101;
                            counterB = i11 % 128;
                            int i12 = i11 % 2;
                            return data;
                        }
                    }
                    return hold.cursor.getString(hold.cursor.getColumnIndex("accountNumber"));
                }
            }
            int i5 = counterA + 101;
            counterB = i5 % 128;
            int i11 = i5 % 2;
            return data;
        } catch (java.lang.Throwable undeclared) {
            throw new RuntimeException(undeclared);
        }
    }


    // Call counters stepped on every call; some branches below deliberately fault depending on their parity.
    private static int guardA = 1;
    private static int guardB;

    private int selectedIndex;

    private android.widget.TextView detailView;



    private android.widget.TextView promptView;


    private java.lang.String savedValue;

    private java.lang.String savedMode;

    private android.widget.TextView labelView;


    final class ClearClickListener implements android.content.DialogInterface.OnClickListener {
        private TransferFormFragment outer;

        private ClearClickListener() {
            outer = TransferFormFragment.this;
        }

        ClearClickListener(final byte b) {
            this();
        }

        @Override
        public final void onClick(final android.content.DialogInterface di, final int which) {
            outer.resetFields();
        }
    }

    final class ResetClickListener9 implements android.content.DialogInterface.OnClickListener {
        private TransferFormFragment outer;

        private ResetClickListener9() {
            outer = TransferFormFragment.this;
        }

        ResetClickListener9(final byte b) {
            this();
        }

        @Override
        public final void onClick(final android.content.DialogInterface di, final int which) {
            // Like the clear listener, this ignores which button was pressed and always runs the
            // reset.
            outer.resetFields();
        }
    }


    final class IntentReceiver9 extends android.content.BroadcastReceiver {
        private TransferFormFragment outer;

        private IntentReceiver9() {
            outer = TransferFormFragment.this;
        }

        IntentReceiver9(final byte b) {
            this();
        }

        @Override
        public final void onReceive(final android.content.Context context, final android.content.Intent intent) {
            // Every broadcast is forwarded, whatever its action; filtering is left to
            // handleIntent.
            outer.handleIntent(intent);
        }
    }

    private java.lang.String promptText() {
        final int i = guardB + 95;
        guardA = i % 128;
        java.lang.String string = null;
        final boolean severalCreditors;
        if (i % 2 == 0) {
            severalCreditors = isTransactionWithSeveralCreditors();
            ((TransferFormFragment) null).superHashCode();
        } else {
            severalCreditors = isTransactionWithSeveralCreditors();
        }
        if (severalCreditors) {
            final android.widget.TextView prompt = this.promptView;
            if (prompt != null) {
                string = prompt.getText().toString().trim();
                final int k = guardA + 101;
                guardB = k % 128;
            }
            return string;
        }
        final android.widget.EditText input = this.creditAccount;
        if (input != null) {
            final int k = guardA + 53;
            guardB = k % 128;
            string = input.getText().toString().trim();
            if (k % 2 != 0) {
                final int trap = 62 / 0;
            }
        }
        return string;
    }

    /**
     * Returns the selected index only with several creditors, a visible label and an existing
     * detail view. Otherwise it returns -1.
     */
    private int selectedIndexOrMinus() {
        if (isTransactionWithSeveralCreditors()) {
            final int i = guardB + 67;
            guardA = i % 128;
            final android.view.View label = this.labelView;
            if (label.getVisibility() == View.VISIBLE) {
                final int j = guardA + 13;
                guardB = j % 128;
                if (j % 2 != 0) {
                    final android.widget.TextView detail = this.detailView;
                    final int trap = 47 / 0;
                    if (detail == null) {
                        final int k = guardB + 41;
                        guardA = k % 128;
                        return -1;
                    }
                } else if (this.detailView == null) {
                    final int k = guardB + 41;
                    guardA = k % 128;
                    return -1;
                }
                return selectedIndex;
            }
            final int k = guardB + 41;
            guardA = k % 128;
            return -1;
        }
        final int k = guardB + 41;
        guardA = k % 128;
        return -1;
    }

    /**
     * For a single creditor this returns the account field value unchanged. For several creditors
     * it returns the detail text, or null when the view is absent.
     */
    private java.lang.String detailText() {
        final int i = guardA + 21;
        guardB = i % 128;
        java.lang.String string = null;
        final boolean severalCreditors;
        if (i % 2 != 0) {
            severalCreditors = isTransactionWithSeveralCreditors();
            final int trap = ((java.lang.Object[]) null).length;
        } else {
            severalCreditors = isTransactionWithSeveralCreditors();
        }
        if (!severalCreditors) {
            string = getCreditAccountRow().getIban();
            final int j = guardB + 91;
            guardA = j % 128;
            return string;
        }
        final android.widget.TextView detail = this.detailView;
        if (detail == null) {
            final int j = guardA + 111;
            guardB = j % 128;
            return string;
        }
        final int k = guardA + 45;
        guardB = k % 128;
        string = detail.getText().toString();
        final TextPatterns.Kind kind = TextPatterns.Kind.PLAIN_TEXT;
        if (k % 2 != 0) {
            ((TransferFormFragment) null).superHashCode();
        }
        if (string == null) {
            return string;
        }
        // NFD splits accented letters into base plus combining marks, which are then dropped, so
        // "É" becomes "E". After that, matches of the PLAIN_TEXT pattern are removed. This mirrors
        // how validate() normalises the creditor name, so both sides compare alike.
        string = Normalizer.normalize(string, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(kind.toString(), "");
        return string;
    }

    private java.lang.String inputText() {
        final int i = guardB + 15;
        guardA = i % 128;
        final java.lang.String string = description.getValue().trim();
        if (i % 2 == 0) {
            final int trap = 87 / 0;
        }
        return string;
    }

    /**
     * Removes all whitespace, not just the ends, so " 12 34 " becomes "1234". A null raw text is
     * returned as null.
     */
    private java.lang.String trimmedInput() {
        final int i = guardA + 103;
        guardB = i % 128;
        java.lang.String string = description.getValue();
        if (string != null) {
            final int j = guardB + 87;
            guardA = j % 128;
            string = string.replaceAll("\\s+", "");
            if (j % 2 == 0) {
                final int trap = ((java.lang.Object[]) null).length;
            }
            final int k = guardB + 109;
            guardA = k % 128;
        }
        final int m = guardB + 35;
        guardA = m % 128;
        return string;
    }

    /**
     * Returns true only when the query yields at least one row. A null query or a null cursor
     * gives false. The cursor is closed before returning.
     */
    private boolean hasQueryResult(final java.lang.String query, final java.lang.String selection, final android.widget.FilterQueryProvider filterQueryProvider) {
        boolean moveToFirst = false;
        if (query != null) {
            final android.net.Uri contentUri = UriFactory.AddressBook.uri();
            final java.lang.String[] args = ((AccountSearchProvider) filterQueryProvider).buildArgs(query);
            final android.database.Cursor cursor = getHostActivity().getContentResolver().query(contentUri, null, selection, args, selection);
            if (cursor != null) {
                moveToFirst = cursor.moveToFirst();
                cursor.close();
                final int j = guardB + 103;
                guardA = j % 128;
                return moveToFirst;
            }
        }
        final int i = guardB + 113;
        guardA = i % 128;
        return moveToFirst;
    }

    /**
     * The label resource depends on whether the form matched. This method only ever ticks the box
     * and never clears it.
     */
    private void setVisibility(final boolean visible, final boolean matched) {
        final int i = guardB + 87;
        guardA = i % 128;
        final android.widget.TextView label = this.addressBookCheckbox;
        int text = 2131887760;
        if (matched) {
            final int j = guardA + 117;
            guardB = j % 128;
            if (j % 2 != 0) {
                final int trap = 25 / 0;
            }
        } else {
            text = 2131887625;
        }
        label.setText(text);
        this.addressBookCheckbox.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible && matched) {
            this.addressBookCheckbox.setChecked(true);
        }
    }

    /**
     * True only while the box is visible and shows the matched label chosen in setVisibility.
     */
    private boolean checkBoxState() {
        final int i = guardA + 61;
        guardB = i % 128;
        final boolean equals = addressBookCheckbox.getText().equals(getStringResource(2131887760));
        final int visibility = addressBookCheckbox.getVisibility();
        final boolean state = equals && visibility == 0;
        final int j = guardA + 121;
        guardB = j % 128;
        return state;
    }

    /**
     * Every field and cached value is cleared before the refresh and update calls below, so they
     * see the empty state. An index of -1 is the same "no selection" value that
     * selectedIndexOrMinus returns.
     */
    final void resetFields() {
        final int i = guardB + 125;
        guardA = i % 128;
        promptView.setText(null);
        savedValue = null;
        amountInput.setValue((BigDecimal) null);
        creditAccount.setText(null);
        detailView.setText("");
        savedMode = null;
        selectedIndex = -1;
        getCreditAccountRow().setIban("");
        creditAccountRef = -1;
        toggleDetailViews(false);
        updateButtons(false, false);
        updateCameraButton();
        // The hint is set last, once the input is empty.
        description.setHint(areInputsValid());
        final int j = guardB + 113;
        guardA = j % 128;
        if (j % 2 == 0) {
            final int trap = ((java.lang.Object[]) null).length;
        }
    }

    private void showAlert() {
        final HostActivity activity = getHostActivity();
        // The dialog helper supplies either a framework or a compat builder, so the button is
        // added to whichever exists.
        final DialogHelper.DialogBuilder spec = DialogHelper.create(activity, 2131887421, 2131887420, true);
        final android.app.AlertDialog.Builder builder = spec.frameworkBuilder;
        if (builder != null) {
            // With a null listener, the button only dismisses the dialog.
            builder.setPositiveButton(2131887726, null);
            final int i = guardB + 3;
            guardA = i % 128;
        } else {
            spec.compatBuilder.setPositiveButton(2131887726, null);
            final int i = guardA + 3;
            guardB = i % 128;
        }
        DialogHelper.show(activity, spec);
    }

    /**
     * The button is shown only with a camera, a writable transfer, a single creditor and camera
     * input allowed. Otherwise it is GONE. Without the button this does nothing.
     */
    private void updateCameraButton() {
        final int i1 = guardA + 97;
        guardB = i1 % 128;
        final boolean hasSystemFeature = getHostActivity().getPackageManager().hasSystemFeature("android.hardware.camera");
        final boolean readOnly = pendingPayment().isEditing();
        final boolean severalCreditors = isTransactionWithSeveralCreditors();
        final boolean cameraAllowed = !pendingPayment().isEditing();
        if (this.scannerButton == null) {
            return;
        }
        boolean show;
        if (hasSystemFeature && !readOnly) {
            final int j = guardA + 85;
            guardB = j % 128;
            if (j % 2 != 0 ? severalCreditors & false : !severalCreditors) {
                final int k = guardB + 17;
                guardA = k % 128;
                if (k % 2 == 0) {
                    final int trap = 93 / 0;
                }
                show = cameraAllowed;
            } else {
                show = false;
            }
        } else {
            show = false;
        }
        this.scannerButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Passes only when the request has an index other than -1 and one of two things holds: the
     * detail equals the account number and the prompt equals the normalised creditor name, or the
     * detail equals the formatted account.
     */
    private boolean validate() {
        final java.lang.String prompt = promptText();
        final java.lang.String detail = detailText();
        final java.lang.String accountNumber = ibanNameCheck.extraText;
        java.lang.String creditorName = ibanNameCheck.accountLabel;
        java.lang.String formattedAccount = ibanNameCheck.secondaryText;
        boolean result = false;
        if (formattedAccount != null) {
            final int i = guardB + 79;
            guardA = i % 128;
            // For example, "12&nbsp;34" becomes "1234" before comparison.
            formattedAccount = formattedAccount.replaceAll("&nbsp;", "");
            if (i % 2 == 0) {
                ((TransferFormFragment) null).superHashCode();
            }
        }
        final boolean matchesFormatted = detail.equals(formattedAccount);
        final boolean matchesAccount = detail.equals(accountNumber);
        final TextPatterns.Kind kind = TextPatterns.Kind.CREDITOR_NAME;
        if (creditorName != null) {
            final int i = guardA + 93;
            guardB = i % 128;
            creditorName = Normalizer.normalize(creditorName, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                    .replaceAll(kind.toString(), "");
        }
        final boolean matchesCreditor = prompt.equals(creditorName);
        final boolean hasIndex;
        if (ibanNameCheck.stringResId != -1) {
            final int i = guardB + 73;
            guardA = i % 128;
            final int j = guardA + 99;
            guardB = j % 128;
            hasIndex = true;
        } else {
            hasIndex = false;
        }
        final boolean sameCreditor;
        if (matchesAccount) {
            final int i = guardB + 7;
            guardA = i % 128;
            if (i % 2 == 0) {
                final int trap = ((java.lang.Object[]) null).length;
            }
            sameCreditor = matchesCreditor;
        } else {
            sameCreditor = false;
        }
        if (hasIndex) {
            if (!sameCreditor) {
                final int i = guardB + 15;
                guardA = i % 128;
                if (i % 2 == 0) {
                    ((TransferFormFragment) null).superHashCode();
                }
                if (!matchesFormatted) {
                    return result;
                }
            }
            result = true;
        }
        return result;
    }

    @Override
    public final void query(final java.lang.String query, final android.widget.FilterQueryProvider filterQueryProvider) {
        final boolean found = this.hasQueryResult(query, ((AccountSearchProvider) filterQueryProvider).columnName, filterQueryProvider);
        final boolean validate = this.validate();
        boolean visible = true;
        if (found) {
            if (validate) {
                final int i = guardA + 71;
                guardB = i % 128;
                if (i % 2 != 0) {
                    visible = false;
                }
            } else {
                visible = false;
            }
        }
        this.setVisibility(visible, validate);
        final int j = guardB + 111;
        guardA = j % 128;
        if (j % 2 == 0) {
            final int trap = 79 / 0;
        }
    }



    private static int branchCounterShadow;
    private static char cipherGridWidth = '\u0005';

    private android.widget.ImageButton imageButton;
    private android.content.BroadcastReceiver broadcastReceiver;

    public final void onDataChanged() {
        int i = branchCounterShadow + 93;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            refreshSubmit();
            Object obj = null;
            obj.getClass();
        } else {
            refreshSubmit();
        }
        int i1 = branchCounter + 97;
        branchCounterShadow = i1 % 128;
        if (i1 % 2 == 0) {
            return;
        }
        Object obj2 = null;
        obj2.getClass();
    }

    public final void updateForm() {
        int i = branchCounter + 69;
        branchCounterShadow = i % 128;
        int i1 = i % 2;
        refreshSubmit();
        int i2 = branchCounter + 39;
        branchCounterShadow = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        int i3 = 79 / 0;
    }

    public final void scrollToBottom() {
        int i = branchCounter + 109;
        branchCounterShadow = i % 128;
        if (i % 2 != 0) {
            boolean prefilled = pendingPayment().isEditing();
            int i4 = 84 / 0;
            if (prefilled) {
                return;
            }
        } else if (pendingPayment().isEditing()) {
            return;
        }
        final android.widget.ScrollView scrollView = this.scrollView;
        if (scrollView != null) {
            scrollView.post(new java.lang.Runnable() {
                @Override
                public final void run() {
                    scrollView.fullScroll(130);
                }
            });
            int i3 = branchCounterShadow + 85;
            branchCounter = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    private static boolean isOutdated(Calendar calendar) {
        if (calendar == null) {
            return false;
        }
        int i = branchCounter + 49;
        branchCounterShadow = i % 128;
        int i1 = i % 2;
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), app.model.AccountText.getLocale());
        instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        instance.setTimeInMillis(instance.getTimeInMillis() + app.model.DateUtils.millisOffset);
        instance.add(2, -15);
        if (app.model.DateUtils.compare(calendar, instance, false) == -1) {
            int i2 = branchCounterShadow + 103;
            branchCounter = i2 % 128;
            int i3 = i2 % 2;
            return true;
        }
        int i2 = branchCounterShadow + 99;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        return false;
    }

    // Decodes a character-pair encoded string using the cipher grid and stores it in os[0].
    private static void decode(byte b, char[] cs, int i, Object[] os) {
        String s;
        synchronized (app.model.PairDecoderState.lock) {
            char[] grid = sEmptyChars;
            char gridWidth = cipherGridWidth;
            char[] cs1 = new char[i];
            int i1;
            if (i % 2 != 0) {
                i1 = i - 1;
                cs1[i1] = (char) (cs[i1] - b);
            } else {
                i1 = i;
            }
            if (i1 > 1) {
                app.model.PairDecoderState.index = 0;
                while (app.model.PairDecoderState.index < i1) {
                    app.model.PairDecoderState.first = cs[app.model.PairDecoderState.index];
                    app.model.PairDecoderState.second = cs[app.model.PairDecoderState.index + 1];
                    if (app.model.PairDecoderState.first == app.model.PairDecoderState.second) {
                        cs1[app.model.PairDecoderState.index] = (char) (app.model.PairDecoderState.first - b);
                        cs1[app.model.PairDecoderState.index + 1] = (char) (app.model.PairDecoderState.second - b);
                    } else {
                        app.model.PairDecoderState.firstRow = app.model.PairDecoderState.first / gridWidth;
                        app.model.PairDecoderState.firstColumn = app.model.PairDecoderState.first % gridWidth;
                        app.model.PairDecoderState.secondRow = app.model.PairDecoderState.second / gridWidth;
                        app.model.PairDecoderState.secondColumn = app.model.PairDecoderState.second % gridWidth;
                        if (app.model.PairDecoderState.firstColumn == app.model.PairDecoderState.secondColumn) {
                            app.model.PairDecoderState.firstRow = (app.model.PairDecoderState.firstRow + gridWidth - 1) % gridWidth;
                            app.model.PairDecoderState.secondRow = (app.model.PairDecoderState.secondRow + gridWidth - 1)
                                    % gridWidth;
                            int i2 = app.model.PairDecoderState.firstRow * gridWidth + app.model.PairDecoderState.firstColumn;
                            int i3 = app.model.PairDecoderState.secondRow * gridWidth + app.model.PairDecoderState.secondColumn;
                            cs1[app.model.PairDecoderState.index] = grid[i2];
                            cs1[app.model.PairDecoderState.index + 1] = grid[i3];
                        } else if (app.model.PairDecoderState.firstRow == app.model.PairDecoderState.secondRow) {
                            app.model.PairDecoderState.firstColumn = (app.model.PairDecoderState.firstColumn + gridWidth - 1)
                                    % gridWidth;
                            app.model.PairDecoderState.secondColumn = (app.model.PairDecoderState.secondColumn + gridWidth - 1)
                                    % gridWidth;
                            int i2 = app.model.PairDecoderState.firstRow * gridWidth + app.model.PairDecoderState.firstColumn;
                            int i3 = app.model.PairDecoderState.secondRow * gridWidth + app.model.PairDecoderState.secondColumn;
                            cs1[app.model.PairDecoderState.index] = grid[i2];
                            cs1[app.model.PairDecoderState.index + 1] = grid[i3];
                        } else {
                            int i2 = app.model.PairDecoderState.firstRow * gridWidth + app.model.PairDecoderState.secondColumn;
                            int i3 = app.model.PairDecoderState.secondRow * gridWidth + app.model.PairDecoderState.firstColumn;
                            cs1[app.model.PairDecoderState.index] = grid[i2];
                            cs1[app.model.PairDecoderState.index + 1] = grid[i3];
                        }
                    }
                    app.model.PairDecoderState.index += 2;
                }
            }
            for (int i2 = 0; i2 < i; i2++) {
                cs1[i2] ^= 0x359a;
            }
            s = new String(cs1);
        }
        os[0] = s;
    }

    @Override
    public final void onLoaderReset(Loader<Cursor> type) {

        int i1 = branchCounterShadow + 61;
        branchCounter = i1 % 128;
        if (i1 % 2 != 0) {
            return;
        }
        int i2 = 95 / 0;
    }

    @Override
    public final int getTitleRes() {
        int i = branchCounterShadow + 97;
        branchCounter = i % 128;
        int i1 = i % 2;
        int i2 = branchCounter + 15;
        branchCounterShadow = i2 % 128;
        if (i2 % 2 != 0) {
            ((TransferFormFragment) null).superHashCode();
            return 2131888142;
        }
        return 2131888142;
    }

    @Override
    public final int getLayoutRes() {
        int i = branchCounter + 7;
        branchCounterShadow = i % 128;
        if (i % 2 != 0) {
            ((TransferFormFragment) null).superHashCode();
        }
        return 2131558588;
    }

    final class AccountReceiver extends android.content.BroadcastReceiver {
        private AccountReceiver() {
        }

        AccountReceiver(byte b) {
            this();
        }

        @Override
        public final void onReceive(android.content.Context context, android.content.Intent intent) {
            TransferFormFragment.this.handleIntent(intent);
        }
    }

    final class AccountSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
        boolean selectionEnabled = true;

        private AccountSelectedListener() {
        }

        AccountSelectedListener(byte b) {
            this();
        }

        @Override
        public final void onItemSelected(android.widget.AdapterView<?> adapterView, android.view.View view, int position, long id) {
            boolean changed;
            Object tag = adapterView.getTag();
            if (!this.selectionEnabled) {
                this.selectionEnabled = true;
                changed = false;
            } else {
                changed = !(tag instanceof Integer) || ((Integer) tag).intValue() != position;
            }
            if (changed && !pendingPayment().isEditing()) {
                android.os.Bundle bundle = new android.os.Bundle();
                app.model.AccountSpinner spinner = debitAccount;
                app.model.CursorWrapper accounts = new app.model.CursorWrapper(spinner.adapter.getCursor());
                int selectedItemPosition = spinner.getSelectedItemPosition();
                accounts.cursor.moveToPosition(selectedItemPosition);
                bundle.putInt("LOADER_ACCOUNT_REF",
                        accounts.cursor.getInt(accounts.cursor.getColumnIndex("accountRef")));
                TransferFormFragment.this.getLoaderManager().restartLoader(1, bundle, app.model.TransferFormFragment.this);
            }
            refreshSubmit();
        }

        @Override
        public final void onNothingSelected(android.widget.AdapterView<?> adapterView) {
        }
    }

    final class DismissListener10 implements android.content.DialogInterface.OnClickListener {
        private DismissListener10() {
        }

        DismissListener10(byte b) {
            this();
        }

        @Override
        public final void onClick(android.content.DialogInterface dialogInterface, int which) {
            dialogInterface.dismiss();
        }
    }

    final class RefreshClickListener10 implements android.content.DialogInterface.OnClickListener {
        private RefreshClickListener10() {
        }

        RefreshClickListener10(byte b) {
            this();
        }

        @Override
        public final void onClick(android.content.DialogInterface dialogInterface, int which) {
            app.model.TransferFormFragment.this.refreshSubmit();
        }
    }

    final class ConfirmClickListener10 implements android.content.DialogInterface.OnClickListener {
        private ConfirmClickListener10() {
        }

        ConfirmClickListener10(byte b) {
            this();
        }

        @Override
        public final void onClick(android.content.DialogInterface dialogInterface, int which) {
            TransferFormFragment.this.submit();
        }
    }

    public interface TransferListener {
        void submit(app.model.Account2 account, boolean flag, int code, boolean option);

        void submit(app.model.GiroPayment payment, boolean flag, int code, boolean option);

        void setBusy(boolean busy);

        void showMessage(int title, String message);

        void read(app.model.Account2 account, boolean flag, int code, boolean option);

        void onCancelled();

        void onCompleted();

        void write(app.model.Account2 account);

        void write(app.model.GiroPayment payment, boolean flag, int code, boolean option);
    }

    final class NameSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
        private NameSelectedListener() {
        }

        NameSelectedListener(byte b) {
            this();
        }

        @Override
        public final void onItemSelected(android.widget.AdapterView<?> adapterView, android.view.View view, int position, long id) {
            android.database.Cursor cursor = (android.database.Cursor) adapterView.getAdapter().getItem(position);
            TransferFormFragment.this.onGoalSelected(cursor.getString(cursor.getColumnIndex("name")));
        }

        @Override
        public final void onNothingSelected(android.widget.AdapterView<?> adapterView) {
        }
    }

    final class LoaderReceiver extends android.content.BroadcastReceiver {
        private static int decodeOffset = -1828164999;
        private static int receiverCounter;
        private static int receiverCounterShadow = 1;
        private static int decodeLengthBias = 76;
        private static short[] decodeShorts;
        private static int decodeBase = -1898993379;
        private static byte[] decodeBytes = {82, 0, 82, -1, -3, -1, 97, -3, 75, 3, 82, -7, 8, 87, 75, -9, 80, 80, -9, 88, -4,
                -4, 73, 8, 76, 80, 3, 1, -3, 85, 78, -5, 4, 77, 75, -16, 82, -7, 76, -16, -3, -127, 16, -127, 123, 35,
                126, -127, -128, 15, 19, 111, 24, 24, 111, 16, -124, -124, 17, -128, 20, 24, 123, 121, -123, 13, 22,
                -125, 124, 21, 19, 105, 26, 9, 11, 118, 0, 0};

        private LoaderReceiver() {
        }

        LoaderReceiver(byte b) {
            this();
        }

        @Override
        public final void onReceive(android.content.Context context, android.content.Intent intent) {
            String action = intent.getAction();
            int i = 1898993444 - (android.view.ViewConfiguration.getMinimumFlingVelocity() >> 16);
            boolean z = false;
            int i1 = 1828164998 - android.text.TextUtils.lastIndexOf("", '0', 0, 0);
            short s = (short) (android.view.View.MeasureSpec.makeMeasureSpec(0, 0) - 41);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int i2 = -33 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            byte b = (byte) ((android.view.ViewConfiguration.getKeyRepeatTimeout() >> 16) - 42);
            Object[] os = new Object[1];
            decode(i, i1, s, i2, b, os);
            if (((String) os[0]).intern().equals(action)) {
                int i3 = receiverCounter + 19;
                receiverCounterShadow = i3 % 128;
                int i4 = i3 % 2;
                int i5 = Color.rgb(0, 0, 0) + 1915770664;
                float scrollFriction = android.view.ViewConfiguration.getScrollFriction();
                int i6 = 1828165041 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                float complexToFloat = android.util.TypedValue.complexToFloat(0);
                short s1 = (short) (55 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                int i7 = -41 - android.text.TextUtils.indexOf("", '0');
                byte b1 = (byte) (-67 - android.text.TextUtils.indexOf("", '0', 0));
                Object[] os2 = new Object[1];
                decode(i5, i6, s1, i7, b1, os2);
                int intExtra = intent.getIntExtra(((String) os2[0]).intern(), 0);
                app.model.TransferFormFragment fragment = TransferFormFragment.this;
                if (intExtra > 0) {
                    int i8 = receiverCounterShadow + 75;
                    receiverCounter = i8 % 128;
                    int i9 = i8 % 2;
                    z = true;
                }
                fragment.toggled = z;
                TransferFormFragment.this.setCheckable().invalidateOptionsMenu();
                return;
            }
            TransferFormFragment.this.refreshSubmit();
        }

        // Decodes a string from the byte (or short) table, each character relative to the previous one.
        private static void decode(int i, int i1, short s, int i2, byte b, Object[] os) {
            String s1;
            synchronized (app.model.ChainDecoderState.lock) {
                StringBuilder builder = new StringBuilder();
                int i3 = i2 + decodeLengthBias;
                int i4;
                if (i3 == -1) {
                    i4 = 1;
                } else {
                    i4 = 0;
                }
                if (i4 != 0) {
                    if (decodeBytes != null) {
                        i3 = (byte) (decodeBytes[decodeOffset + i1] + decodeLengthBias);
                    } else {
                        i3 = (short) (decodeShorts[decodeOffset + i1] + decodeLengthBias);
                    }
                }
                if (i3 > 0) {
                    app.model.ChainDecoderState.position = i1 + i3 - 2 + decodeOffset + (i4 != 0 ? 1 : 0);
                    app.model.ChainDecoderState.current = (char) (i + decodeBase);
                    builder.append(app.model.ChainDecoderState.current);
                    app.model.ChainDecoderState.previous = app.model.ChainDecoderState.current;
                    app.model.ChainDecoderState.index = 1;
                    while (app.model.ChainDecoderState.index < i3) {
                        if (decodeBytes != null) {
                            byte b1 = decodeBytes[app.model.ChainDecoderState.position--];
                            app.model.ChainDecoderState.current = (char) (app.model.ChainDecoderState.previous + ((byte) (b1 + s) ^ b));
                        } else {
                            short s2 = decodeShorts[app.model.ChainDecoderState.position--];
                            app.model.ChainDecoderState.current = (char) (app.model.ChainDecoderState.previous + ((short) (s2 + s) ^ b));
                        }
                        builder.append(app.model.ChainDecoderState.current);
                        app.model.ChainDecoderState.previous = app.model.ChainDecoderState.current;
                        app.model.ChainDecoderState.index++;
                    }
                }
                s1 = builder.toString();
            }
            os[0] = s1;
        }
    }

    final class NameTextWatcher implements android.text.TextWatcher {
        private NameTextWatcher() {
        }

        NameTextWatcher(byte b) {
            this();
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            HtmlMessageView details = ibanNameCheck;
            String text = charSequence.toString();
            String name = details.accountLabel;
            boolean showable = name != null && !name.isEmpty() && details.stringResId != 2131887449;
            String expected = details.accountLabel;
            TextPatterns.Kind field = TextPatterns.Kind.CREDITOR_NAME;
            boolean equals = text.equals(expected != null
                    ? Normalizer.normalize(expected, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                    .replaceAll(field.toString(), "") : expected);
            if (!showable || equals) {
                details.setVisibility(View.GONE);
            }
            if (isContentShown()) {
                refreshAll();
            }
        }

        @Override
        public final void afterTextChanged(android.text.Editable editable) {
            boolean isCreditAccount = false;
            android.widget.EditText input = TransferFormFragment.getCreditAccount(TransferFormFragment.this);

            if (input != null && input.getText().hashCode() == editable.hashCode()) {
                isCreditAccount = true;
            }
            if (isCreditAccount) {
                app.model.StringLabels.sanitize(editable, app.model.StringLabels.InputKind.CREDITOR_NAME);
            }
            app.model.TransferFormFragment.this.refreshSubmit();
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /*
     * The form's values under the names the pieces read them by.
     */

    private boolean submitting;

    private String getDescription() {
        return description.getValue();
    }

    private String creditorName() {
        return creditAccount.getText().toString();
    }

    // Internal transfers go to the debit customer's own (savings) accounts.
    private boolean isInternalTransfer() {
        return !isExternalPayment();
    }

    private boolean isInternational() {
        return getCreditAccountRow().dutchIbanWrapper.getVisibility() != View.VISIBLE;
    }

    private boolean isDateValid() {
        return getDateDialog() != null && getDateDialog().valueDateRow.getSelectedDate() != null;
    }

    private boolean hasMissingInput() {
        return TextUtils.isEmpty(creditorName()) || isIbanBlank();
    }

    private boolean isTransactionWithSeveralCreditors() {
        return savingsGoal.getCount() > 1;
    }

    private void onGoalSelected(String name) {
        internalAccountName = name;
        refreshSubmit();
    }

    private void updateButtons(boolean loading, boolean submitting) {
        this.submitting = submitting;
        listener.onLoadingFinished(loading);
        refreshSubmit();
        updateClearButton();
    }

    final void onAcceptgiroChanged(boolean checked) {
        // An acceptgiro takes a payment reference in the description field.
        if (checked) {
            description.formatText();
        } else {
            description.trimWhitespace();
        }
        refreshSubmit();
    }

    private void handleCursorExtras(Bundle extras) {

        // The account loader puts the balance of the chosen account in its extras.
        String balance = extras == null ? null : extras.getString("balance");
        showAmount(balance == null ? null : new BigDecimal(balance));
    }

    @Override
    public final void clear() {
        setVisibility(false, false);
    }

    @Override
    public final void onRecurringEnabled() {
        setWindowTitle();
    }

    @Override
    public final void onRecurringChanged() {
        setWindowTitle();
    }
}

