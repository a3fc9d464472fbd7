package app.model;

import nl.snsbank.snsbankieren.R;

public final class TransferFormFragment extends BaseFragment implements Redirect.Listener, PairConsumer,
        PaymentDialog.Listener, QueryHandler, AccountSelectionListener, TextInputView.Listener,
        AccountSpinner.Listener {
    // Counters stepped by the obfuscated control flow.
    private static int counterA = 1;
    private static int counterB;
    private HtmlMessageView messageView;
    private AmountInputView amountInput;
    private android.view.ViewGroup groupOne;
    private android.widget.ImageButton editButton;
    private Presenter presenter;
    private CursorSpinnerAdapter accountAdapter;
    private android.widget.ImageButton clearButton;
    private android.widget.TextView summaryText;
    private ValidatedEditText validatedInput;
    private android.view.ViewGroup groupTwo;
    private android.view.ViewGroup groupThree;
    private AutoCompleteEditText autoComplete;
    private AccountSpinner accountSpinner;
    private android.widget.ImageButton nextButton;
    private android.widget.Spinner typeSpinner;
    private android.widget.Button acceptButton;
    private android.view.ViewGroup groupFour;
    private android.widget.Button submitButton;
    private android.widget.CheckBox checkBox;
    private SettingRowView settingRow;
    private SuggestionAdapter addressAdapter;
    private AccountItemSelectedListener stateListener;
    private android.widget.ImageButton backButton;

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
            TransferFormFragment.access$400(this.fragment, intent);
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
        public final void onClick(android.content.DialogInterface dialogInterface, int i) {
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
        public final void onClick(android.content.DialogInterface dialogInterface, int i) {
            this.fragment.refresh();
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
        public final void onClick(android.content.DialogInterface dialogInterface, int i) {
            TransferFormFragment.onWarningConfirmed(this.fragment);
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
            TransferFormFragment.access$700(this.fragment, name);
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
                proceed();
                return;
            }
        } else if (valid) {
            proceed();
            return;
        }
        int i4 = counterA + 97;
        counterB = i4 % 128;
        if (i4 % 2 != 0) {
            validatedInput.clear();
            ((TransferFormFragment) null).super$hashCode();
        } else {
            validatedInput.clear();
        }
        proceed();
    }

    private void setupAccountSpinner() {
        // Kept in a field so that applyCreditLayout can switch it off before selecting a stored
        // account.
        AccountItemSelectedListener listener = stateListener = new AccountItemSelectedListener((byte) 0);
        accountSpinner.setOnItemSelectedListener(listener);
        int i = counterB + 13;
        counterA = i % 128;
        int i1 = i % 2;
    }

    private void applyAmount() {
        int i = counterA + 71;
        counterB = i % 128;
        int i1 = i % 2;
        amountInput.setValue(getSessionData().getAmount());
        int i2 = counterA + 99;
        counterB = i2 % 128;
        int i3 = i2 % 2;
    }

    private void setupAccountAutoComplete() {
        AccountSuggestionAdapter adapter = new AccountSuggestionAdapter(getHostActivity(), null);
        addressAdapter = adapter;
        autoComplete.setAdapter(adapter);
        autoComplete.setOnItemClickListener(new SuggestionClickListener(this, addressAdapter));
        // A threshold of 1 shows suggestions from the first typed character.
        autoComplete.setThreshold(1);
        autoComplete.setFragmentManager(obtainFragmentManager());
        ContentQueryProvider provider = new ContentQueryProvider(getHostActivity().getContentResolver(), "accountName");
        // The adapter looks up suggestions through this provider, which is keyed on "accountName".
        addressAdapter.queryProvider = provider;
        // The field is filled only after the adapter and provider are in place.
        autoComplete.setText(getCounterpartyName());
        showLoading(false, false);
        int i = counterA + 77;
        counterB = i % 128;
        int i1 = i % 2;
    }

    private void setupAccountButtons() {
        AccountButtonClickListener listener = new AccountButtonClickListener(this);
        backButton.setOnClickListener(listener);
        clearButton.setOnClickListener(listener);
        int i = counterA + 23;
        counterB = i % 128;
        if (i % 2 == 0) {
            return;
        }
        ((TransferFormFragment) null).super$hashCode();
    }

    public final void notifyPresenter() {
        int i = counterB + 55;
        counterA = i % 128;
        int i1 = i % 2;
        // The presenter receives the current index and description together in one call.
        int index = getSelectedIndex();
        String description = getDescription();
        presenter.update(index, description);
        int i2 = counterB + 23;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    private void setupEditButton() {
        editButton.setOnClickListener(new EditClickListener(this));
        int i = counterB + 45;
        counterA = i % 128;
        int i1 = i % 2;
    }

    public final void onRefreshRequested() {
        int i = counterB + 95;
        counterA = i % 128;
        int i1 = i % 2;
        refreshForm();
        int i2 = counterB + 51;
        counterA = i2 % 128;
        int i3 = i2 % 2;
    }

    private void setupMessageView() {
        messageView.setOnClickListener(new MessageClickListener(this));
        int i = counterB + 23;
        counterA = i % 128;
        int i1 = i % 2;
    }

    // Fills the form from the message view, or asks to follow its link first.
    public final void applyPrefill() {
        // If a link is present, the user is only asked to follow it. Nothing is prefilled and the
        // message view stays visible.
        String link = messageView.link;
        if (link != null) {
            BaseActivity activity = this.baseActivity;
            String target = messageView.link;
            // Built from the activity and link read just above. The dialog is shown with no second
            // listener.
            DialogHelper.show(activity, 2131887655, 2131887654, 2131887726, 2131887663,
                    new LinkClickListener(null, activity, target), null, true);
            int i1 = counterB + 99;
            counterA = i1 % 128;
            if (i1 % 2 != 0) {
                return;
            }
            int length = ((Object[]) null).length;
            return;
        }
        // A null account name leaves the current autocomplete text as it is.
        if (messageView.accountName != null) {
            autoComplete.setText(getMessageView().accountName);
            int i1 = counterA + 121;
            counterB = i1 % 128;
            int i2 = i1 % 2;
        }
        if (messageView.description != null) {
            DutchIbanFragment ibanFragment = getIbanFragment();
            String description = getMessageView().description;
            if (description != null) {
                int i1 = counterB + 97;
                counterA = i1 % 128;
                int i2 = i1 % 2;
                // Removes the literal "&nbsp;" entity left from the HTML message text.
                description = description.replaceAll("&nbsp;", "");
            }
            ibanFragment.setDescription(description);
        } else {
            // With no description in the message, the form's own description is passed on instead.
            getIbanFragment().setDescription(getDescription());
        }
        // 8 is View.GONE. The message is hidden once its data is applied.
        messageView.setVisibility(8);
    }

    private void setupNextButton() {
        nextButton.setOnClickListener(new NextButtonClickListener(this));
        updateButtons();
        int i = counterB + 103;
        counterA = i % 128;
        int i1 = i % 2;
    }

    public final void startCameraScan() {
        int i = counterA + 81;
        counterB = i % 128;
        int i1 = i % 2;
        BaseActivity activity = (BaseActivity) getHostActivity();
        boolean granted;
        // A result of 0 is treated as granted. Any other value leads to a permission request
        // instead of opening the camera.
        if (PermissionHelper.checkPermission(activity, "android.permission.CAMERA") == 0) {
            granted = true;
            int i3 = counterB + 69;
            counterA = i3 % 128;
            int i4 = i3 % 2;
        } else {
            granted = false;
        }
        if (granted) {
            presenter.openCamera();
            int i3 = counterA + 33;
            counterB = i3 % 128;
            if (i3 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        // Request code 0 identifies this camera request in the permission result.
        PermissionRequester.request(activity, new String[]{"android.permission.CAMERA"}, 0);
    }

    private void setupSpinner() {
        ItemSelectedListener listener = new ItemSelectedListener((byte) 0);
        CursorSpinnerAdapter adapter = accountAdapter = new CursorSpinnerAdapter(getHostActivity());
        typeSpinner.setAdapter(adapter);
        typeSpinner.setOnItemSelectedListener(listener);
        // 8 is View.GONE, so the spinner starts hidden.
        typeSpinner.setVisibility(8);
        int i = counterB + 1;
        counterA = i % 128;
        int i1 = i % 2;
    }

    private void applyCreditLayout(android.view.View view) {
        // 0 is View.VISIBLE. The accept button shows in every case this method handles.
        acceptButton.setVisibility(0);
        if (getSessionData().isPrefilled()) {
            // Marked inactive before the stored position is selected.
            stateListener.active = false;
            int position = getSessionData().getAccountPosition();
            // -1 means no stored account position, so the current selection is kept.
            if (position != -1) {
                selectAccount(position);
                int i1 = counterB + 125;
                counterA = i1 % 128;
                int i2 = i1 % 2;
            }
        }
        if (isCreditIncluded()) {
            int i = counterB + 41;
            counterA = i % 128;
            int i1 = i % 2;
            // Credit transfers keep the form fixed.
            accountSpinner.setEnabled(false);
            ViewUtils.setEnabledRecursive(groupThree, false);
            ViewUtils.setEnabledRecursive(groupOne, false);
            ViewUtils.setEnabledRecursive(groupTwo, false);
            ViewUtils.setEnabledRecursive(groupFour, false);
            backButton.setVisibility(8);
            clearButton.setVisibility(8);
            // The cast assumes the spinner sits in a LinearLayout. Any other parent throws
            // ClassCastException. The bottom margin of 8 is in pixels.
            android.view.ViewGroup.MarginLayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) typeSpinner.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 8);
            typeSpinner.setLayoutParams(layoutParams);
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
        submitButton.setOnClickListener(view -> {
            // Disabled at once so repeated taps cannot submit twice. Only the confirmation branch
            // turns it back on here.
            view.setEnabled(false);
            android.app.Activity activity = getHostActivity();
            if (activity != null) {
                int i3 = counterB + 105;
                counterA = i3 % 128;
                android.view.View currentFocus = activity.getCurrentFocus();
                if (i3 % 2 == 0) {
                    ((TransferFormFragment) null).super$hashCode();
                }
                if (currentFocus != null) {
                    int i4 = counterA + 95;
                    counterB = i4 % 128;
                    if (i4 % 2 != 0) {
                        android.view.View[] views = new android.view.View[1];
                        views[1] = currentFocus;
                        KeyboardUtils.hideKeyboard(activity, views);
                    } else {
                        KeyboardUtils.hideKeyboard(activity, currentFocus);
                    }
                }
            }
            // Let the description field validate itself before submitting.
            DutchIbanFragment ibanFragment = getIbanFragment();
            android.view.View.OnFocusChangeListener onFocusChangeListener = ibanFragment.inputField.getOnFocusChangeListener();
            if (onFocusChangeListener != null) {
                // Reports a focus loss on the input field, so its listener runs its check even if
                // the field still has focus.
                onFocusChangeListener.onFocusChange(ibanFragment.inputField, false);
            }
            // When confirmation is needed, nothing is submitted here. Confirming goes on through
            // ConfirmListener, and dismissing only closes the dialog.
            if (needsConfirmation()) {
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
        boolean checked = settingRow.toggle.isChecked();
        int i4;
        // 0 is View.VISIBLE. A checked toggle on a hidden row still counts as not checked.
        if (checked && settingRow.getVisibility() == 0) {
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
        if (getSessionData().isUpdate()) {
            int i5 = counterA + 35;
            counterB = i5 % 128;
            if (i5 % 2 != 0) {
                submitUpdate(paymentType);
                int i6 = 88 / 0;
                return;
            }
            submitUpdate(paymentType);
            return;
        }
        submitNew(paymentType);
    }

    private void setupAcceptButton() {
        acceptButton.setOnClickListener(new AcceptClickListener(this));
        int i = counterB + 3;
        counterA = i % 128;
        int i1 = i % 2;
    }
}
