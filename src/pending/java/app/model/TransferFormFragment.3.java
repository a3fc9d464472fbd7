package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.Normalizer;

import nl.snsbank.snsbankieren.R;

public final class TransferFormFragment extends BaseFragment implements TransferNavigation.Listener, PairConsumer,
        RecurringTransferFragment.Listener, QueryHandler, AccountSelectionListener, InputFieldView.Listener,
        InputGroupView.Listener {
    // Counters stepped on every call; some branches deliberately fail depending on their parity.
    private static int stateIndex = 1;
    private static int stateIndexB;
    private String cachedIban;
    private AmountInputView paymentService;
    private TransferCallbacks callbacks;
    private TextView descriptionView;
    private TextView summaryView;
    private CheckBox checkBox;
    private ScrollView scrollView;

    /**
     * Forwards every received broadcast to the fragment that created this receiver.
     */
    final class IntentReceiver extends BroadcastReceiver {
        private TransferFormFragment owner;

        private IntentReceiver() {
            this.owner = TransferFormFragment.this;
        }

        /**
         * The byte argument is not used; this constructor only delegates to the private one.
         */
        IntentReceiver(byte b) {
            this();
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            this.owner.onIntentReceived(intent);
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
        public final void onClick(DialogInterface dialogInterface, int i) {
            this.owner.onCancelSelected();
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
        public final void onClick(DialogInterface dialogInterface, int i) {
            TransferFormFragment.onConfirmSelected(this.owner);
        }
    }

    public interface TransferCallbacks {
        void onCreateRecurringPayment(RecurringPayment payment, boolean beneficiaryChanged, int beneficiaryId,
                boolean saveBeneficiary);

        void onUpdatePayment(PendingPayment payment, boolean beneficiaryChanged, int beneficiaryId,
                boolean saveBeneficiary);

        void onLoadingChanged(boolean loading);

        void onError(int code, String message);

        void onUpdateRecurringPayment(RecurringPayment payment, boolean beneficiaryChanged, int beneficiaryId,
                boolean saveBeneficiary);

        void onConfirmPayment();

        void onClose();

        void onConfirmRecurringPayment(RecurringPayment payment);

        void onCreatePayment(PendingPayment payment, boolean beneficiaryChanged, int beneficiaryId,
                boolean saveBeneficiary);
    }

    /**
     * A session payment that is neither pending nor recurring is not confirmed.
     */
    public final void confirmPayment() {
        if (getPayment() instanceof PendingPayment) {
            stateIndex = (stateIndexB + 47) % 128;
            this.callbacks.onConfirmPayment();
            stateIndexB = (stateIndex + 35) % 128;
            return;
        }
        if (getPayment() instanceof RecurringPayment) {
            TransferCallbacks transferCallbacks = this.callbacks;
            SessionData payment = getPayment();
            transferCallbacks.onConfirmRecurringPayment((RecurringPayment) payment);
        }
    }

    private void showIbanInput(String str) {
        stateIndex = (stateIndexB + 29) % 128;
        // The third argument is false when an existing recurring payment is being edited.
        DutchIbanFragment ibanFragment = DutchIbanFragment.newInstance(R.id.view_transfer_description, str,
                !isExistingRecurringPayment(), true);
        ScreenTransaction transaction = getScreenManager().beginTransaction();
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
        boolean z = !isExistingPayment();
        SessionData payment = getPayment();
        RecurringTransferFragment scheduleFragment = new RecurringTransferFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("RECURRING_PAYMENTS_ARGUMENT", z);
        bundle.putParcelable("PAYMENT_ARGUMENT", payment);
        scheduleFragment.setArguments(bundle);
        scheduleFragment.listener = this;
        ScreenTransaction transaction = getScreenManager().beginTransaction();
        transaction.add(R.id.view_transfer_date_container, scheduleFragment, null, 1);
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
        SessionData payment = getPayment();
        if (odd) {
            int i = 2 / 0;
        }
        boolean z = false;
        if (payment instanceof RecurringPayment && payment.isExisting()) {
            stateIndex = (stateIndexB + 103) % 128;
            z = true;
        } else {
            stateIndex = (stateIndexB + 23) % 128;
        }
        stateIndex = (stateIndexB + 97) % 128;
        if (stateIndex % 2 == 0) {
            ((TransferFormFragment) null).hashCode();
        }
        return z;
    }

    /**
     * True only for a one-off payment that already exists. Recurring payments always give false
     * here.
     */
    private boolean isExistingPayment() {
        SessionData payment = getPayment();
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
        boolean recurring = getScheduleSection().isRecurringAvailable()
                && getScheduleSection().recurringSwitch.isChecked();
        SessionData payment;
        if (recurring) {
            payment = buildRecurringPayment(paymentType);
            stateIndexB = (stateIndex + 75) % 128;
        } else {
            payment = buildPayment(paymentType);
            stateIndex = (stateIndexB + 75) % 128;
        }
        // Nothing reaches the callbacks when canSubmit rejects the payment.
        if (canSubmit(payment, paymentType)) {
            if (recurring) {
                int counter = stateIndex + 41;
                stateIndexB = counter % 128;
                this.callbacks.onCreateRecurringPayment((RecurringPayment) payment, isBeneficiaryChanged(),
                        getBeneficiaryIdToUpdate(), isSaveBeneficiaryChecked());
                if (counter % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return;
            }
            this.callbacks.onCreatePayment((PendingPayment) payment, isBeneficiaryChanged(),
                    getBeneficiaryIdToUpdate(), isSaveBeneficiaryChecked());
        }
    }

    /**
     * The kind of update follows the type of the payment already in the session, not the state of
     * the recurring switch.
     */
    private void submitUpdatedPayment(PaymentType paymentType) {
        SessionData payment = getPayment();
        boolean recurring = payment instanceof RecurringPayment;
        if (!recurring) {
            updatePaymentFromForm(paymentType);
        } else {
            updateRecurringPaymentFromForm(paymentType);
        }
        if (canSubmit(payment, paymentType)) {
            stateIndexB = (stateIndex + 37) % 128;
            if (stateIndexB % 2 != 0) {
                int i = 50 / 0;
            }
            if (recurring) {
                stateIndexB = (stateIndex + 91) % 128;
                this.callbacks.onUpdateRecurringPayment((RecurringPayment) payment, isBeneficiaryChanged(),
                        getBeneficiaryIdToUpdate(), isSaveBeneficiaryChecked());
                return;
            }
            this.callbacks.onUpdatePayment((PendingPayment) payment, isBeneficiaryChanged(),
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
    private boolean isCheckBoxCheckedWithText(int i) {
        boolean visible = false;
        // Zero is View.VISIBLE, so a hidden or gone checkbox never counts as ticked.
        if (this.checkBox.getVisibility() == 0) {
            stateIndex = (stateIndexB + 75) % 128;
            visible = stateIndex % 2 != 0;
        }
        boolean isChecked = this.checkBox.isChecked();
        boolean equals = this.checkBox.getText().toString().equals(getStringResource(i));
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
            id = getBeneficiary().id;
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
        String s = getBeneficiaryName();
        String s2 = getBeneficiaryIban();
        Beneficiary beneficiary = getBeneficiary();
        String savedName = beneficiary.name;
        String savedIban = getBeneficiary().iban;
        String originalName = getBeneficiary().originalName;
        boolean ibanMatches = s2.equals(savedIban);
        boolean nameMatches = s.equals(savedName);
        boolean nameDiffers;
        // A null original name makes any name that differs from the stored name count as changed,
        // because equals(null) is false.
        if (!nameMatches) {
            stateIndexB = (stateIndex + 87) % 128;
            // NFD splits a letter such as "ë" into "e" plus a combining diaeresis, and the first
            // replaceAll drops that mark before the creditor-name filter runs.
            FieldFilter.Kind kind = FieldFilter.Kind.CREDITOR_NAME;
            // Compare against the stored name without diacritics and characters not allowed for creditor names.
            nameDiffers = !s.equals(originalName != null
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
        boolean z;
        stateIndex = (stateIndexB + 111) % 128;
        if (this.cachedIban != null) {
            z = this.cachedIban.equals(getBeneficiaryIban());
            stateIndex = (stateIndexB + 79) % 128;
        } else {
            z = false;
        }
        return isSaveBeneficiaryChecked() || z;
    }

    /**
     * Regular payments carry a description and no reference. Acceptgiro payments carry a reference
     * and no description. Any other type leaves both fields as the new object has them.
     */
    private PendingPayment buildPayment(PaymentType paymentType) {
        PendingPayment pendingPayment = new PendingPayment();
        pendingPayment.debitAccountId = getDebitAccountId();
        pendingPayment.debitAccountNumber = getDebitAccountNumber();
        pendingPayment.debitAccountName = getDebitAccountName();
        pendingPayment.amount = this.paymentService.getAmount();
        pendingPayment.beneficiaryName = getBeneficiaryName();
        pendingPayment.beneficiaryBic = getBeneficiaryBic();
        pendingPayment.beneficiaryIban = getBeneficiaryIban();
        pendingPayment.paymentType = paymentType;
        pendingPayment.executionDate = getScheduleSection().datePicker.selectedDate;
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
            pendingPayment.paymentReference = getPaymentReference();
            pendingPayment.description = null;
        }
        return pendingPayment;
    }
}
