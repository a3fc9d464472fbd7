package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import java.text.Normalizer;
import nl.snsbank.snsbankieren.R;

/**
 * Form for entering a transfer; builds and validates the payment from the entered values.
 */
public final class TransferFormFragment extends BaseFragment implements Redirect.Callback, PairConsumer, PaymentDialog.Callback, QueryHandler, AccountSelectionListener, TextInputView.Callback, AccountSpinner.Callback
{
    private static int callCounter = 1;
    private static int callIndex;
    private PaymentService paymentService;
    private OutboxListener callback;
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
            TransferFormFragment.handleBroadcast(fragment, intent);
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
            fragment.onValidationDialogClosed();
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
            TransferFormFragment.onDialogConfirmed(fragment);
        }
    }

    private RecurringPayment buildRecurringPayment(PaymentType paymentType) {
        RecurringPayment recurringPayment = new RecurringPayment();
        PaymentDialog paymentDialog = getPaymentDialog();
        hideKeyboard();
        String beneficiaryName = getBeneficiaryName();
        // The beneficiary name is limited to 70 characters
        if (beneficiaryName != null && beneficiaryName.length() > 70) {
            // Keeps the first 70 characters, so a 75-character name loses its last 5.
            beneficiaryName = beneficiaryName.substring(0, 70);
        }
        recurringPayment.sourceAccountId = getSourceAccountId();
        recurringPayment.counterAccountNumber = getCounterAccountNumber();
        recurringPayment.sourceAccountNumber = getSourceAccountNumber();
        recurringPayment.amount = paymentService.getAmount();
        recurringPayment.targetAccountId = getTargetAccountId();
        recurringPayment.beneficiaryAddress = getBeneficiaryAddress();
        recurringPayment.beneficiaryName = beneficiaryName;
        recurringPayment.startDate = paymentDialog.startDateInput.value;
        recurringPayment.endDate = paymentDialog.endDateInput.value;
        // The selected spinner item is cast directly, so the period spinner must hold
        // SubscriptionPeriod items.
        recurringPayment.period = (SubscriptionPeriod) paymentDialog.periodSpinner.getSelectedItem();
        recurringPayment.international = isInternational();
        recurringPayment.extraOption = isExtraOptionEnabled();
        // An acceptgiro stores its payment reference here and every other type stores its
        // description.
        recurringPayment.paymentText = getReferenceOrDescription(paymentType);
        return recurringPayment;
    }

    private void fillPendingPayment(PaymentType paymentType) {
        PendingPayment pendingPayment = (PendingPayment) getPayment();
        pendingPayment.amount = paymentService.getAmount();
        pendingPayment.executionDate = getPaymentDialog().startDateInput.value;
        pendingPayment.targetAccountId = getTargetAccountId();
        pendingPayment.beneficiaryName = getBeneficiaryName();
        pendingPayment.beneficiaryAddress = getBeneficiaryAddress();
        pendingPayment.international = isInternational();
        pendingPayment.sourceAccountId = getSourceAccountId();
        pendingPayment.paymentType = paymentType;
        // Exactly one of description and paymentReference is set and the other is nulled, so a
        // value left from an earlier payment type is not sent.
        if (PaymentType.ACCEPTGIRO.equals(paymentType)) {
            pendingPayment.description = null;
            pendingPayment.paymentReference = getPaymentReference();
            pendingPayment.counterAccountNumber = getCounterAccountNumber();
            pendingPayment.sourceAccountNumber = getSourceAccountNumber();
        } else {
            pendingPayment.description = getDescription();
            pendingPayment.paymentReference = null;
            pendingPayment.counterAccountNumber = getCounterAccountNumber();
            pendingPayment.sourceAccountNumber = getSourceAccountNumber();
        }
    }

    private void fillRecurringPayment(PaymentType paymentType) {
        RecurringPayment recurringPayment = (RecurringPayment) getPayment();
        PaymentDialog paymentDialog = getPaymentDialog();
        recurringPayment.amount = paymentService.getAmount();
        // Edits write the changed start and end dates, so the startDate and endDate already stored
        // on the payment stay as they were.
        recurringPayment.changedStartDate = paymentDialog.startDateInput.value;
        recurringPayment.changedEndDate = paymentDialog.endDateInput.value;
        recurringPayment.period = (SubscriptionPeriod) paymentDialog.periodSpinner.getSelectedItem();
        recurringPayment.beneficiaryName = getBeneficiaryName();
        recurringPayment.beneficiaryAddress = getBeneficiaryAddress();
        recurringPayment.sourceAccountId = getSourceAccountId();
        recurringPayment.paymentText = getReferenceOrDescription(paymentType);
        recurringPayment.counterAccountNumber = getCounterAccountNumber();
        recurringPayment.sourceAccountNumber = getSourceAccountNumber();
    }

    // An acceptgiro carries a payment reference, every other type a description
    private String getReferenceOrDescription(PaymentType paymentType) {
        if (PaymentType.ACCEPTGIRO.equals(paymentType)) {
            return getPaymentReference();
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
            DialogManager dialogManager = getDialogManager();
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
            DialogManager dialogManager = getDialogManager();
            ErrorDialogListener listener = new ErrorDialogListener((byte) 0);
            DialogHelper.DialogBuilder dialogBuilder = DialogHelper.create(dialogManager, R.string.source_target_account_same_failed, 2131887424, true);
            if (dialogBuilder.alertBuilder != null) {
                dialogBuilder.alertBuilder.setPositiveButton(2131887726, listener);
            } else {
                dialogBuilder.compatBuilder.setPositiveButton(2131887726, listener);
            }
            DialogHelper.show(dialogManager, dialogBuilder);
        } else if (isInvalidReference(payment, paymentType)) {
            DialogManager dialogManager = getDialogManager();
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
        String sourceAccountNumber = getSourceAccountNumber();
        StringLabels.Filter filter = StringLabels.Filter.PLAIN_TEXT;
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
        if (isEditMode() || isEmbedded()) {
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
            callback.onOutboxClicked(toggled);
            result = true;
        } else {
            result = super.onOptionsItemSelected(menuItem);
        }
        return result;
    }
}
