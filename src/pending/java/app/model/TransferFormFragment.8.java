package app.model;

public final class TransferFormFragment extends BaseFragment implements Redirect.Callback, FormHost, AccountPicker.Listener, ScheduleListener, ConfirmationHost, AmountInput.Listener, AccountSpinner.Listener {

    private static int counterA = 1;
    private static int counterB;
    private static char marker = '\u0005';

    private PaymentService paymentService;
    private android.widget.ImageButton clearButton;
    private AccountSpinner accountSpinner;
    private android.widget.Button submitButton;
    private android.text.TextWatcher textWatcher;

    // Forwards received broadcasts to the fragment.
    final class UpdateReceiver extends android.content.BroadcastReceiver {
        private TransferFormFragment fragment = TransferFormFragment.this;

        private UpdateReceiver() {}

        UpdateReceiver(byte b) {
            this();
        }

        @Override
        public final void onReceive(android.content.Context context, android.content.Intent intent) {
            TransferFormFragment.onIntentReceived(fragment, intent);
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

    final class ConfirmListener implements android.content.DialogInterface.OnClickListener {
        private TransferFormFragment fragment = TransferFormFragment.this;

        private ConfirmListener() {}

        ConfirmListener(byte b) {
            this();
        }

        @Override
        public final void onClick(android.content.DialogInterface dialog, int which) {
            TransferFormFragment.onDialogConfirmed(fragment);
        }
    }

    private boolean canSubmit() {
        boolean valid = AccountText.isValid(getAmountText());
        int check = isReadOnly() ? 19 : 84;
        boolean result = false;
        boolean flag;
        if (check != 84 || (hasAccounts() ? 0 : 1) == 1) {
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
        boolean switchPadding = isAmountValid();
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
                formValid = isFormValid();
                button = this.submitButton;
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
                formValid = isFormValid();
                try {
                    button = this.submitButton;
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
            throw sneakyThrow(undeclared);
        }
    }

    private boolean isFormValid() {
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
                serviceReady = paymentService.isAvailable();
                submitting = isSubmitting();
                ready = isReady();
                if ((selectedAccountNumber() != null ? 87 : 76) != 87) {
                    validResult = false;
                    hasNumber = 0;
                    break l1;
                }
                validResult = false;
            } else {
                serviceReady = paymentService.isAvailable();
                submitting = isSubmitting();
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
                boolean accountsShown = hasAccounts();
                try {
                    int length = ((java.lang.Object[]) null).length;
                } catch (java.lang.Throwable throwable) {
                    throw throwable;
                }
                if (!accountsShown) {
                    break l1;
                }
            } else if ((hasAccounts() ? 26 : 16) != 26) {
                break l1;
            }
            if ((!isReadOnly() ? 80 : 86) != 86) {
                boolean external = isExternalPayment();
                android.widget.ImageButton button = this.clearButton;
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
            this.clearButton.setVisibility(8);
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
        if (((i1 == 0 ? 0 : 1) != 1 ? (hasAccounts() ? 0 : 1) != 1 : hasAccounts())
                ? (getTransferDate() == null ? 23 : 81) == 23
                : (getPaymentDialog() != null ? 80 : 19) != 80 || !getPaymentDialog().isConfirmed()) {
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
                android.database.Cursor cursor = this.accountSpinner.cursorSource.getCursor();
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
            } else if ((this.accountSpinner.cursorSource.getCursor() != null ? 36 : 78) == 78) {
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
            AccountSpinner spinner = this.accountSpinner;
            CursorHolder hold = new CursorHolder(spinner.cursorSource.getCursor());
            int pos = spinner.getSelectedItemPosition();
            hold.cursor.moveToPosition(pos);
            boolean afterLast = hold.cursor.isAfterLast();
            boolean hasColumn = ColumnNames.contains(hold.cursor.getColumnNames(), "externalPayment");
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
        android.database.Cursor cursor = this.accountSpinner.cursorSource.getCursor();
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
                AccountSpinner spinner = this.accountSpinner;
                hold1 = new CursorHolder(spinner.cursorSource.getCursor());
                int pos = spinner.getSelectedItemPosition();
                hold1.cursor.moveToPosition(pos);
                boolean afterLast = hold1.cursor.isAfterLast();
                hasColumn = ColumnNames.contains(hold1.cursor.getColumnNames(), "withdrawalInterestMessage");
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
        int i20 = getPreferredAccountRef();
        boolean result = true;
        if (i20 != -1) {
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
                    if (ref == i20) {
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
                android.database.Cursor cursor = this.accountSpinner.cursorSource.getCursor();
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
            } else if ((this.accountSpinner.cursorSource.getCursor() != null ? 47 : 30) == 30)
                afterState = 0;
            else
                afterState = 1;

            int i7;
            if (afterState != 0) {
                AccountSpinner spinner = this.accountSpinner;
                CursorHolder hold = new CursorHolder(spinner.cursorSource.getCursor());
                int pos = spinner.getSelectedItemPosition();
                hold.cursor.moveToPosition(pos);
                boolean afterLast = hold.cursor.isAfterLast();
                boolean hasColumn = ColumnNames.contains(hold.cursor.getColumnNames(), "accountRef");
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
            throw sneakyThrow(undeclared);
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
            android.database.Cursor cursor = this.accountSpinner.cursorSource.getCursor();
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
        } else if (this.accountSpinner.cursorSource.getCursor() == null) {
            hasCursor = 0;
        } else {
            hasCursor = 1;
        }
        java.lang.String value = null;
        if (hasCursor != 0) {
            AccountSpinner spinner = this.accountSpinner;
            CursorHolder hold = new CursorHolder(spinner.cursorSource.getCursor());
            int pos = spinner.getSelectedItemPosition();
            hold.cursor.moveToPosition(pos);
            boolean afterLast = hold.cursor.isAfterLast();
            boolean hasColumn = ColumnNames.contains(hold.cursor.getColumnNames(), "alias");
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
                android.database.Cursor cursor = this.accountSpinner.cursorSource.getCursor();
                try {
                    int length = ((java.lang.Object[]) null).length;
                } catch (java.lang.Throwable throwable) {
                    throw throwable;
                }
                if (cursor == null)
                    comingKeyboard2 = 0;
                else
                    comingKeyboard2 = 1;
            } else if ((this.accountSpinner.cursorSource.getCursor() != null ? 77 : 63) == 63)
                comingKeyboard2 = 0;
            else
                comingKeyboard2 = 1;

            if (comingKeyboard2 != 0) {
                AccountSpinner spinner = this.accountSpinner;
                CursorHolder hold = new CursorHolder(spinner.cursorSource.getCursor());
                int pos = spinner.getSelectedItemPosition();
                hold.cursor.moveToPosition(pos);
                boolean afterLast = hold.cursor.isAfterLast();
                boolean hasColumn = ColumnNames.contains(hold.cursor.getColumnNames(), "accountNumber");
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
            throw sneakyThrow(undeclared);
        }
    }

}
