package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

public final class TransferFormFragment extends BaseFragment implements Redirect.Application,
        PairConsumer, PaymentDialog.Activity, QueryHandler, AccountSelectionListener,
        TextInputView.Application, AccountSpinner.TaskDescription {

    final class TaskDescription extends BroadcastReceiver {
        private TransferFormFragment fragment = TransferFormFragment.this;

        private TaskDescription() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            fragment.read(intent);
        }
    }

    final class Activity implements DialogInterface.OnClickListener {
        private TransferFormFragment fragment = TransferFormFragment.this;

        private Activity() {
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            fragment.setSupportCompoundDrawablesTintList();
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

    public interface FormListener {

        void IconCompatParcelizer(RecurringPayment recurringPayment, boolean z, int toolCount, boolean z2);

        void IconCompatParcelizer(PendingPayment pendingPayment, boolean z, int toolCount, boolean z2);

        void IconCompatParcelizer(boolean z);

        void RemoteActionCompatParcelizer(int i, String str);

        void read(RecurringPayment recurringPayment, boolean z, int toolCount, boolean z2);

        void setContentHeight();

        void setGroupDividerEnabled();

        void write(RecurringPayment recurringPayment);

        void write(PendingPayment pendingPayment, boolean z, int toolCount, boolean z2);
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
    private FormListener listener;
    private TransferData transferData;
    private StateListAnimator stateAnimator;
    private BroadcastReceiver paymentReceiver;
    private BroadcastReceiver receiver;
    private TextWatcher textWatcher;
    private boolean acceptGiro;

    public TransferFormFragment() {
        creditAccountRef = -1;
        savingsGoalPosition = -1;
    }

    public static TransferFormFragment read(SessionData pendingPaymentSessionData) {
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
        ComponentActivity$3(true);
        acceptGiro = false;

        String action;
        byte p0 = (byte) (73 - (byte) KeyEvent.getModifierMetaStateMask());
        char[] data = {};
        float maxVolume = AudioTrack.getMaxVolume();
        int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 34;

        Object[] args = new Object[1];
        read(p0, data, length, args);

        // Action of the local broadcast this fragment listens to, decoded at runtime
        action = ((String) args[0]).intern();

        IntentFilter filter = new IntentFilter(action);

        receiver = new TaskDescription();
        RuntimeException.IconCompatParcelizer(setCheckable()).RemoteActionCompatParcelizer(receiver, filter);
        setFirstBaselineToTopHeight().write();
        int counter = sFlipCounter + 47;
        sNextSlot = counter % 128;
    }

    @Override
    public final void RemoteActionCompatParcelizer(Context context) {
        int counter = sFlipCounter + 15;
        sNextSlot = counter % 128;
        if (counter % 2 == 0) {
            super.RemoteActionCompatParcelizer(context);
            listener = (FormListener) context;
        } else {
            super.RemoteActionCompatParcelizer(context);
            listener = (FormListener) context;
            ((TransferFormFragment) null).super$hashCode();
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
        setOnQueryTextFocusChangeListener();
        setIconified();
        setMaxWidth();
        setImeOptions();
        setIconifiedByDefault();
        setOnQueryTextListener();
        setOnSearchClickListener();
        setQueryHint();
        setOnCloseListener();
        setQuery();
        setAppSearchData();
        setInputType();

        if (setWeightSum().setHasDecor()) {
            read(view);
        } else if (setWeightSum().ComponentActivity$3()) {
            setHasDecor(setWeightSum().RemoteActionCompatParcelizer());
        }

        if (savedInstanceState != null) {
            creditAccountRef = savedInstanceState.getInt("CREDIT_ACCOUNT_REF_EXTRA");
            addressBookCreditAccountNumber = savedInstanceState.getString("ADDRESS_BOOK_CREDIT_ACCOUNT_NUMBER");
            if (setSplitTrack()) {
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
                    stateAnimator.read = false;
                    setHasDecor(creditAccountRef);
                } else {
                    stateAnimator.read = false;
                    setHasDecor(creditAccountRef);
                }
            } else if (internalAccountName != null) {
                int counter = sFlipCounter + 99;
                sNextSlot = counter % 128;
                if (!internalAccountName.isEmpty()) {
                    ComponentActivity$2(internalAccountName, internalAccountNumber);
                }
            }
        } else {
            write(setHoverListener());
            setTextMetricsParamsCompat();
        }
    }

    private void setAppSearchData() {
        acceptGiroSwitchRow.setOnCheckedChangeListener(new AcceptGiroSwitchListener(this));
        if (setSwitchTypeface()) {
            boolean isAcceptGiro = PaymentType.ACCEPTGIRO == ((PendingPayment) setWeightSum()).setCheckable;
            if (isAcceptGiro) {
                int counter = sNextSlot + 125;
                sFlipCounter = counter % 128;
            }
            acceptGiroSwitchRow.setChecked(isAcceptGiro);
        }
        if (setSwitchTextAppearance()) {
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
        paymentFormFragment.setQueryRefinementEnabled();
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
    public final void write(Type type, Object obj) {
        int counter = sNextSlot + 43;
        sFlipCounter = counter % 128;
        boolean even = counter % 2 == 0;
        RemoteActionCompatParcelizer(type, (Cursor) obj);
        if (even) {
            int j = 49 / 0;
        }
        counter = sFlipCounter + 73;
        sNextSlot = counter % 128;
    }
}
