package app.model;

import android.graphics.Color;
import java.text.Normalizer;
import java.util.Calendar;
import java.util.TimeZone;

public final class TransferFormFragment extends app.model.BaseFragment implements app.model.Redirect.Listener,
        app.model.PairConsumer, app.model.PaymentDialog.Listener, app.model.QueryHandler,
        app.model.AccountSelectionListener, app.model.TextInputView.Listener,
        app.model.AccountSpinner.Listener {

    private static int branchCounter = 1;
    private static int branchCounterShadow;
    private static char cipherGridWidth = '\u0005';

    private app.model.FormController formController;
    private android.widget.ImageButton imageButton;
    private android.text.TextWatcher textWatcher;
    private android.widget.ScrollView scrollView;
    private android.content.BroadcastReceiver broadcastReceiver;

    @Override
    public final void onDataChanged() {
        int i = branchCounterShadow + 93;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            refreshForm();
            Object obj = null;
            obj.getClass();
        } else {
            refreshForm();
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
        refreshForm();
        int i2 = branchCounter + 39;
        branchCounterShadow = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        int i3 = 79 / 0;
    }

    @Override
    public final void scrollToBottom() {
        int i = branchCounter + 109;
        branchCounterShadow = i % 128;
        if (i % 2 != 0) {
            boolean prefilled = getTransfer().isPrefilled();
            int i4 = 84 / 0;
            if (prefilled) {
                return;
            }
        } else if (getTransfer().isPrefilled()) {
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
            char[] grid = cipherGrid;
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
    public final void RemoteActionCompatParcelizer(app.model.Type type) {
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
            app.model.TransferFormFragment.access$400(app.model.TransferFormFragment.this, intent);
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
        public final void onItemSelected(android.widget.AdapterView<?> adapterView, android.view.View view, int i, long j) {
            boolean z;
            Object tag = adapterView.getTag();
            if (!this.selectionEnabled) {
                this.selectionEnabled = true;
                z = false;
            } else {
                z = !(tag instanceof Integer) || ((Integer) tag).intValue() != i;
            }
            if (z && !app.model.TransferFormFragment.access$800(TransferFormFragment.this)) {
                android.os.Bundle bundle = new android.os.Bundle();
                app.model.AccountSpinner spinner = app.model.TransferFormFragment.access$300(TransferFormFragment.this);
                app.model.CursorWrapper accounts = new app.model.CursorWrapper(spinner.write.read());
                int selectedItemPosition = spinner.getSelectedItemPosition();
                accounts.cursor.moveToPosition(selectedItemPosition);
                bundle.putInt("LOADER_ACCOUNT_REF",
                        accounts.cursor.getInt(accounts.cursor.getColumnIndex("accountRef")));
                TransferFormFragment.this.setTabContainer().RemoteActionCompatParcelizer(1, bundle, app.model.TransferFormFragment.this);
            }
            app.model.TransferFormFragment.access$600(TransferFormFragment.this);
        }

        @Override
        public final void onNothingSelected(android.widget.AdapterView<?> adapterView) {
        }
    }

    final class DismissListener implements android.content.DialogInterface.OnClickListener {
        private DismissListener() {
        }

        DismissListener(byte b) {
            this();
        }

        @Override
        public final void onClick(android.content.DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    }

    final class RefreshClickListener implements android.content.DialogInterface.OnClickListener {
        private RefreshClickListener() {
        }

        RefreshClickListener(byte b) {
            this();
        }

        @Override
        public final void onClick(android.content.DialogInterface dialogInterface, int i) {
            app.model.TransferFormFragment.this.refreshForm();
        }
    }

    final class ConfirmClickListener implements android.content.DialogInterface.OnClickListener {
        private ConfirmClickListener() {
        }

        ConfirmClickListener(byte b) {
            this();
        }

        @Override
        public final void onClick(android.content.DialogInterface dialogInterface, int i) {
            app.model.TransferFormFragment.confirm(app.model.TransferFormFragment.this);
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
        public final void onItemSelected(android.widget.AdapterView<?> adapterView, android.view.View view, int i, long j) {
            android.database.Cursor cursor = (android.database.Cursor) adapterView.getAdapter().getItem(i);
            app.model.TransferFormFragment.access$700(app.model.TransferFormFragment.this, cursor.getString(cursor.getColumnIndex("name")));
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
                app.model.TransferFormFragment.access$1500(fragment, z);
                TransferFormFragment.this.setCheckable().invalidateOptionsMenu();
                return;
            }
            TransferFormFragment.this.refreshForm();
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
        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            app.model.TransferDetails details = app.model.TransferFormFragment.access$1400(app.model.TransferFormFragment.this);
            String text = charSequence.toString();
            String name = details.suggestedName;
            boolean showable = name != null && !name.isEmpty() && details.messageRes != 2131887449;
            String expected = details.suggestedName;
            app.model.StringLabels.Field field = app.model.StringLabels.Field.CREDITOR_NAME;
            boolean equals = text.equals(expected != null
                    ? Normalizer.normalize(expected, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                    .replaceAll(field.toString(), "") : expected);
            if (!showable || equals) {
                details.setVisibility(8);
            }
            if (app.model.TransferFormFragment.access$500(app.model.TransferFormFragment.this)) {
                app.model.TransferFormFragment.access$900(app.model.TransferFormFragment.this);
            }
        }

        @Override
        public final void afterTextChanged(android.text.Editable editable) {
            boolean z = false;
            android.widget.EditText input = app.model.TransferFormFragment.getCreditorNameInput(app.model.TransferFormFragment.this);
            if (input != null && input.getText().hashCode() == editable.hashCode()) {
                z = true;
            }
            if (z) {
                app.model.StringLabels.write(editable, app.model.StringLabels.Field.CREDITOR_NAME);
            }
            app.model.TransferFormFragment.this.refreshForm();
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
