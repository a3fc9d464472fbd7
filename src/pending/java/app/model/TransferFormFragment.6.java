package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.Normalizer;
import java.util.Calendar;

public final class TransferFormFragment extends BaseFragment implements Redirect.Application, PairConsumer, RecurringTransferFragment.Activity, QueryHandler, AccountSelectionListener, TextInputView.Application, AccountSpinner.TaskDescription {

    private ViewGroup loadingGroup;
    private ViewGroup contentGroup;
    private ViewGroup emptyGroup;
    private ViewGroup errorGroup;
    private ViewGroup footerGroup;
    private AutoCompleteEditText accountInput;
    private TextView primaryLabel;
    private TextView secondaryLabel;
    private HtmlMessageView details;
    private ValidatedEditText inputField;
    private CheckBox checkBox;
    private TextWatcher textWatcher;
    private Subset adapter;
    private String normalizedName;
    private int selectedPosition;
    private int currentAccountRef;
    // Counters stepped on each call; their parity guards branches that are never taken.
    private static int counterA = 1;
    private static int counterB = 0;

    final class PendingReceiver extends BroadcastReceiver {
        private PendingReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            TransferFormFragment.this.handleBroadcast(intent);
        }
    }

    final class CancelClickListener implements DialogInterface.OnClickListener {
        private CancelClickListener() {
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            TransferFormFragment.handleCancel(TransferFormFragment.this);
        }
    }

    final class RefreshClickListener implements DialogInterface.OnClickListener {
        private RefreshClickListener() {
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            TransferFormFragment.this.refreshForm();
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
            int accountRef = cursorHolder.cursor.getInt(cursorHolder.cursor.getColumnIndex(""));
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
        int i2 = 0;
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
            return i2;
        }
        counterA = (counterB + 11) % 128;
        return i2;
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
        this.inputField.setValue(value);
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
    public final void onAccountSelected(String str, String str2, Calendar calendar) {
        String normalize;
        int i2 = counterB + 25;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            InputFormatter.Activity activity = InputFormatter.Activity.PLAIN_TEXT;
            int length = ((Object[]) null).length;
            if (!(str2 == null)) {
                counterB = (counterA + 105) % 128;
                normalize = Normalizer.normalize(str2, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(activity.toString(), "");
            } else {
                normalize = str2;
            }
        } else {
            InputFormatter.Activity activity2 = InputFormatter.Activity.PLAIN_TEXT;
            if ((str2 == null ? '2' : 'a') != '2') {
                counterB = (counterA + 105) % 128;
                normalize = Normalizer.normalize(str2, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(activity2.toString(), "");
            } else {
                normalize = str2;
            }
        }
        this.normalizedName = normalize;
        write(str, str2);
        if (write(calendar)) {
            int i3 = counterA + 121;
            counterB = i3 % 128;
            if (i3 % 2 != 0) {
                onDateAccepted();
                int i4 = 53 / 0;
            } else {
                onDateAccepted();
            }
        }
    }

    @Override
    public final void write(String str, String str2) {
        counterB = (counterA + 117) % 128;
        this.accountInput.setAdapter(null);
        showAccount(str, str2, null, false);
        this.accountInput.setAdapter(this.adapter);
        counterA = (counterB + 37) % 128;
    }

    public final void loadAccountRef(int accountRef) {
        Bundle args = new Bundle();
        args.putInt("LOADER_ACCOUNT_REF", accountRef);
        getLoaderManager().RemoteActionCompatParcelizer(2, args, this);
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

    private void restoreState(Bundle savedInstanceState) {
        counterA = (counterB + 85) % 128;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] result = new Object[1];
        read((byte) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 107), new char[]{}, View.getDefaultSize(0, 0) + 27, result);
        String string = savedInstanceState.getString(((String) result[0]).intern());
        byte b = (byte) (67 - Color.red(0));
        float minVolume = AudioTrack.getMinVolume();
        Object[] result2 = new Object[1];
        read(b, new char[]{}, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 29, result2);
        String string2 = savedInstanceState.getString(((String) result2[0]).intern());
        Object[] result3 = new Object[1];
        read((byte) (ExpandableListView.getPackedPositionGroup(0L) + 51), new char[]{}, TextUtils.lastIndexOf("", '0', 0, 0) + 23, result3);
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

    public final void showSelectedAccount(String str, String str2) {
        counterA = (counterB + 27) % 128;
        updateForm();
        showAccount(str, str2, null, true);
        counterA = (counterB + 17) % 128;
    }

    private void showAccount(String accountName, String accountNumber, BigDecimal balance, boolean showAccountDetails) {
        int i2 = counterA + 49;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            resetPendingPayment();
            toggleDetailViews(showAccountDetails);
            this.details.setVisibility(8);
        } else {
            resetPendingPayment();
            toggleDetailViews(showAccountDetails);
            this.details.setVisibility(111);
        }
        if (!showAccountDetails) {
            this.accountInput.setText(accountName);
            getAccountSelector().select(accountNumber);
            updateForm();
            counterA = (counterB + 103) % 128;
        } else {
            this.primaryLabel.setText(accountName);
            showBalance(balance);
            this.secondaryLabel.setText(accountNumber);
            bindDetailViews();
            refreshForm();
            bindDateViews();
            bindSummaryViews();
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
                this.inputField.setValue(null);
            }
            return;
        }
        counterB = (counterA + 27) % 128;
        this.inputField.setValue(errorMessage);
        this.inputField.clearFocus();
    }

    private void toggleDetailViews(boolean z) {
        int i2;
        if (z) {
            counterA = (counterB + 105) % 128;
            i2 = 8;
        } else {
            i2 = 0;
        }
        this.loadingGroup.setVisibility(i2);
        this.contentGroup.setVisibility(z ? 0 : 8);
        this.emptyGroup.setVisibility(z ? 8 : 0);
        int i3 = 8;
        if (z) {
            counterB = (counterA + 17) % 128;
            i3 = 0;
        }
        this.footerGroup.setVisibility(i3);
        if (z) {
            int i4 = counterA + 109;
            counterB = i4 % 128;
            if (i4 % 2 == 0) {
                this.checkBox.setChecked(false);
            } else {
                this.checkBox.setChecked(true);
            }
        }
    }

    private boolean isContentShown() {
        counterA = (counterB + 61) % 128;
        int visibility = this.contentGroup.getVisibility();
        boolean z = false;
        if (visibility == 0) {
            counterB = (counterA + 123) % 128;
            z = true;
        }
        return z;
    }
}
