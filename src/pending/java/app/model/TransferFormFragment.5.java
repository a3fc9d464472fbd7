package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.Spinner;

public final class TransferFormFragment extends BaseFragment
        implements Redirect.Application, PairConsumer, PaymentDialog.Activity, QueryHandler, AccountSelectionListener, 
        TextInputView.Application, AccountSpinner.TaskDescription
{
    
    private AccountSpinner accountSpinner;
    private Spinner goalSpinner;
    private AutoCompleteEditText autoCompleteField;
    private ValidatedEditText nameField;
    private PaymentService paymentService;
    private ImageButton button;
    private SettingRowView settingRow;
    private Subset subset;
    private BroadcastReceiver accountReceiver;
    private BroadcastReceiver receiver;
    private String accountNumber;
    private boolean flag;
    private TextWatcher textWatcher;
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
            TransferFormFragment.access$400(fragment, intent);
        }
    }

    final class DismissListener implements DialogInterface.OnClickListener {
        private TransferFormFragment fragment = TransferFormFragment.this;

        private DismissListener() {}

        DismissListener(byte ignored) {
            this();
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    final class RefreshListener implements DialogInterface.OnClickListener {
        private TransferFormFragment fragment = TransferFormFragment.this;

        private RefreshListener() {}

        RefreshListener(byte ignored) {
            this();
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            fragment.refreshAccounts();
        }
    }

    final class ConfirmListener implements DialogInterface.OnClickListener {
        private TransferFormFragment fragment = TransferFormFragment.this;

        private ConfirmListener() {}

        ConfirmListener(byte ignored) {
            this();
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            TransferFormFragment.onConfirm(fragment);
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
            TransferFormFragment.access$700(fragment, name);
        }

        @Override
        public final void onNothingSelected(AdapterView<?> parent) {}
    }
    
    @Override
    public final void setDropDownBackgroundResource() {
        super.setDropDownBackgroundResource();
        accountSpinner.setListener(this);
        textWatcher = new InputWatcher((byte) 0);
        autoCompleteField.addTextChangedListener(textWatcher);
        nameField.setValueChangedListener(this);
        paymentService.setValueChangedListener(this);
        
        FormListeners formListeners = getFormListeners();
        formListeners.setSupportBackgroundTintMode = this;
        formListeners.setAutoSizeTextTypeUniformWithPresetSizes = this;
        formListeners.setTextAppearance = this;
        configureViews();
        refreshAccounts();
        configureFields();
        updateSummary();
        float maxVolume = AudioTrack.getMaxVolume();
        byte seed = (byte) (54 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        char[] chars = {};
        int count = KeyEvent.keyCodeFromString("") + 42;
        Object[] out = new Object[1];
        read(seed, chars, count, out);
        IntentFilter intentFilter = new IntentFilter(((String) out[0]).intern());
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        byte seed2 = (byte) (82 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        char[] chars2 = {};
        int count2 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 45;
        Object[] out2 = new Object[1];
        read(seed2, chars2, count2, out2);
        intentFilter.addAction(((String) out2[0]).intern());
        byte seed3 = (byte) (KeyEvent.keyCodeFromString("") + 50);
        char[] chars3 = {};
        int count3 = 93 - AndroidCharacter.getMirror('0');
        Object[] out3 = new Object[1];
        read(seed3, chars3, count3, out3);
        intentFilter.addAction(((String) out3[0]).intern());
        receiver = new LocalReceiver((byte) 0);
        RuntimeException.IconCompatParcelizer(setCheckable()).RemoteActionCompatParcelizer(receiver, intentFilter);
        setFirstBaselineToTopHeight().IconCompatParcelizer();
        setFirstBaselineToTopHeight().setOverlayMode();
        sequenceB = (sequenceA + 113) % 128;
    }

    @Override
    public final void setSupportBackgroundTintMode() {
        sequenceB = (sequenceA + 123) % 128;
        accountSpinner.setListener(null);
        autoCompleteField.removeTextChangedListener(textWatcher);
        nameField.setValueChangedListener(null);
        paymentService.setValueChangedListener(null);
        FormListeners formListeners = getFormListeners();
        formListeners.setSupportBackgroundTintMode = null;
        formListeners.setAutoSizeTextTypeUniformWithPresetSizes = null;
        formListeners.setTextAppearance = null;
        if(this.receiver != null) {
            sequenceB = (sequenceA + 7) % 128;
            if (sequenceB % 2 != 0) {
                RuntimeException.IconCompatParcelizer(setCheckable()).write(receiver);
                // throws ArithmeticException
                int check = 93 / 0;
            } else {
                RuntimeException.IconCompatParcelizer(setCheckable()).write(receiver);
            }
            sequenceA = (sequenceB + 3) % 128;
        }
        setTabContainer().write(1);
        setTabContainer().write(2);
        super.setSupportBackgroundTintMode();
    }

    @Override
    public final void setPopupTheme() {
        sequenceB = (sequenceA + 125) % 128;
        if (sequenceB % 2 != 0) {
            BroadcastReceiver registered = this.accountReceiver;
            // throws NullPointerException
            ((TransferFormFragment) null).super$hashCode();
            if (registered != null) {
                RuntimeException.IconCompatParcelizer(setIcon()).write(this.accountReceiver);
            }
        } else if(this.accountReceiver != null){
            RuntimeException.IconCompatParcelizer(setIcon()).write(this.accountReceiver);
        }
        BootstrapMethodError subset = this.subset;
        if(subset != null) {
            subset.read((Cursor) null);
            sequenceA = (sequenceB + 119) % 128;
        }
        super.setPopupTheme();
    }

    public final void applySubmissionDraft(SubmissionDraft submissionDraft) {
        sequenceA = (sequenceB + 105) % 128;
        Deprecated activity;
        DialogHelper.DialogBuilder dialog;
        if(sequenceA % 2 == 0){
            activity = setCheckable();
            dialog = DialogHelper.create(activity, 2131887414, 2131887413, true);
            if(dialog.read != null){
                dialog.read.setPositiveButton(2131887726, null);
            }else{
                dialog.write.RemoteActionCompatParcelizer(2131887726, null);
                sequenceB = (sequenceA + 23) % 128;
            }
        }else{
            activity = setCheckable();
            dialog = DialogHelper.create(activity, 2131887414, 2131887413, true);
            if(dialog.read != null){
                dialog.read.setPositiveButton(2131887726, null);
            }else{
                dialog.write.RemoteActionCompatParcelizer(2131887726, null);
                sequenceB = (sequenceA + 23) % 128;
            }
        }
        DialogHelper.show(activity, dialog);
        String internalAccountNumber = AccountText.read(submissionDraft.read);
        String creditAccountNumber = submissionDraft.ComponentActivity$3;
        String creditAccount;
        if(AccountText.AppCompatViewInflater(creditAccountNumber)){
            String replaceAll = creditAccountNumber;
            if(replaceAll != null)
                replaceAll = replaceAll.replaceAll("", "");
            creditAccount = AccountText.read(replaceAll);
        }else{
            creditAccount = creditAccountNumber;
        }
        String accountName = lookupAccountName(internalAccountNumber);
        if(accountName == null){
            sequenceB = (sequenceA + 55) % 128;
            if (sequenceB % 2 != 0) {
                accountName = getInternalAccountName();
                // throws ArithmeticException
                int check = 21 / 0;
            } else {
                accountName = getInternalAccountName();
            }
        }
        write(accountName, internalAccountNumber);
        paymentService.setValue(submissionDraft.RemoteActionCompatParcelizer);
        nameField.setValue(creditAccount);
        settingRow.setChecked(true);
        updateSummary();
    }

    private String lookupAccountName(String number) {
        sequenceA = (sequenceB + 65) % 128;
        Uri uri = UriFactory.ActionBar.ComponentActivity$2();
        String[] split = AccountText.setContentView(number);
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
            ((TransferFormFragment) null).super$hashCode();
            return string;
        }
        return string;
    }

    @Override
    public final void IconCompatParcelizer(Bundle outState) {
        sequenceA = (sequenceB + 89) % 128;
        super.IconCompatParcelizer(outState);
        outState.putInt("CREDIT_ACCOUNT_REF_EXTRA", getAccountRef());
        outState.putString("CREDIT_INTERNAL_ACCOUNT_NAME", getInternalAccountName());
        outState.putString("CREDIT_INTERNAL_ACCOUNT_NUMBER", getInternalAccountNumber());
        outState.putString("ADDRESS_BOOK_CREDIT_ACCOUNT_NUMBER", accountNumber);
        outState.putInt("CREDIT_INTERNAL_SELECTED_SAVINGS_GOAL_POSITION", goalSpinner.getSelectedItemPosition());
        sequenceB = (sequenceA + 121) % 128;
    }

    @Override
    public final Type<Cursor> write(int id, Bundle bundle) {
        sequenceB = (sequenceA + 3) % 128;
        ReflectiveOperationException loader;
        if (id != 1) {
            sequenceA = (sequenceB + 77) % 128;
            if (sequenceA % 2 == 0 ? id != 5 : id != 2) {
                return null;
            }
            Uri uri = UriFactory.PackageItemInfo.ComponentActivity$2(
                    bundle.getInt("LOADER_ACCOUNT_REF"));
            loader = new ReflectiveOperationException(setCheckable(), uri, null, null, null, null);
            sequenceB = (sequenceA + 103) % 128;
            return loader;
        }
        Uri uri = UriFactory.FragmentManager.RemoteActionCompatParcelizer(
                bundle.getInt("LOADER_ACCOUNT_REF"));
        loader = new ReflectiveOperationException(setCheckable(), uri, null, null, null, null);
        sequenceB = (sequenceA + 39) % 128;
        return loader;
    }

    private void onLoadFinished(Type<Cursor> loader, Cursor cursor) {
        sequenceA = (sequenceB + 37) % 128;
        int id = loader.read;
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
    public final int IconCompatParcelizer(CursorHolder cursorHolder) {
        sequenceA = (sequenceB + 71) % 128;
        int canTag = sequenceA % 2 == 0 ? 0 : 1;
        int position = indexOfAccount(cursorHolder);
        boolean valid = write(cursorHolder);
        int hasAccount = 0;
        if(findAccountNumber() != null){
            sequenceA = (sequenceB + 25) % 128;
            hasAccount = 1;
        }
        boolean dataFlag = buildPaymentData().ComponentActivity$3();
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
            accountSpinner.setTag(Integer.valueOf(position));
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
    public final void RemoteActionCompatParcelizer(CursorHolder cursorHolder) {
        sequenceB = (sequenceA + 75) % 128;
        if (sequenceB % 2 != 0) {
            refreshAccounts();
            nameField.setHint(shouldShowHint());
            // throws NullPointerException
            int length = ((Object[]) null).length;
        } else {
            refreshAccounts();
            nameField.setHint(shouldShowHint());
        }
    }

}
