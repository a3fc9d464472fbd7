package app.model;

import java.math.BigDecimal;

public final class AccountCursor extends DataSource {
    // Rolling counters; the branches guarded by their parity below are never taken.
    private static int flowCounter = 0;
    private static int flowState = 1;
    private android.content.SharedPreferences prefs;
    private java.util.HashSet<java.lang.Integer> knownIds;
    private ObservableListMap<java.lang.Integer, java.lang.String> labels;
    private java.util.HashMap<java.lang.String, java.lang.Integer> columnIds;
    private ObservableListMap<java.lang.Integer, MoneyInfo> moneyInfos;
    private ObservableListMap<java.lang.Integer, DecimalPair> lineItems;
    private ObservableValue<java.lang.Integer> selectedId;
    private ObservableListMap<java.lang.Integer, AmountRange> amountRanges;
    private ObservableListMap<java.lang.Integer, IntPair> intPairs;
    private ObservableList<SubscriptionRecord> subscriptions;
    private SafeToSpendSync overflowState;
    private ObservableList<Booking> bookings;
    private ObservableListMap<java.lang.Integer, DecimalPair> lineItemCache;
    private android.content.SharedPreferences settings;
    private ChatSettings accountData;
    private ObservableList<ItemRecord2> accounts;
    private android.content.Context context;

    /**
     * Builds one cursor row per matching account, followed by any safe-to-spend rows for it. Extra
     * rows are appended after the last account in a fixed order: subscriptions, sum, footer,
     * summary, total. The boolean flags and the settings in accountData decide which of these
     * extra rows appear.
     */
    public final android.database.Cursor queryAccounts(java.lang.String columnSelection2, java.lang.String[] columnSelectionArgs2, boolean isMoneysite2, boolean useSelectOr, boolean includeBalances, boolean includeSubscriptions, boolean includeSumRow, boolean includeFooterRow, boolean includeSummaryRow, boolean safeToSpend) {
        // Each comma-separated piece of columnSelection2 is split on "=", so
        // "alias=Main,currency=EUR" gives [["alias","Main"],["currency","EUR"]]. A piece without
        // "=" gives a one-element array, and nothing here checks the pairs. A null selection
        // leaves the list empty.
        java.util.ArrayList<String[]> selections = new java.util.ArrayList<>();
        if (columnSelection2 != null) {
            for (String str : columnSelection2.split(",")) {
                int i2 = flowCounter + 125;
                flowState = i2 % 128;
                int i3 = i2 % 2;
                selections.add(str.split("="));
            }
        }
        java.util.List<ItemRecord2> accounts2 = loadAccounts();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putAll(buildFilterBundle(columnSelectionArgs2, selections));
        bundle.putAll(buildAccountBundle(isMoneysite2, accounts2));
        BundledResult result = new BundledResult(this, ProviderContract2.Accounts.ACCOUNTS, accounts2.size(), bundle);
        // Values to be summed. Portfolio items contribute their depot value, other accounts their
        // balance, and active subscriptions their balance.
        java.util.ArrayList<BigDecimal> balances = new java.util.ArrayList<>();
        // With no overflowState there are no infos, so no safe-to-spend rows are built.
        // matchesSafeToSpend reads overflowState.features and is only reached when infos is
        // non-empty, which relies on this.
        java.util.List<AccountInfo2> infos = this.overflowState != null ? AccountInfo2.fromResult(this.overflowState.safeToSpend.buildFor(this.overflowState.amounts.fetch(false))) : new java.util.ArrayList<>();
        java.util.Iterator<ItemRecord2> it = accounts2.iterator();
        // Loops until the iterator is exhausted. The else branch appends the trailing rows and is
        // the only exit.
        while (true) {
            if (it.hasNext()) {
                ItemRecord2 item = it.next();
                if (matchesFilter(useSelectOr, isMoneysite2, selections, item)) {
                    // A fresh array per account, sized to the projection, so any column not
                    // written below stays null in this row.
                    result.row = new java.lang.Object[result.getColumnCount()];
                    java.lang.Integer valueOf = item.getId();
                    int index = result.getColumnIndex("_id");
                    // Every column is written only when the projection contains it. getColumnIndex
                    // returns -1 for a column that was not requested.
                    if (index != -1) {
                        int i4 = flowState + 43;
                        flowCounter = i4 % 128;
                        int i5 = i4 % 2;
                        result.row[index] = valueOf;
                    }
                    java.lang.String alias = item.getAlias();
                    int index2 = result.getColumnIndex("alias");
                    if (index2 != -1) {
                        result.row[index2] = alias;
                    }
                    java.lang.String productName = item.getProductName();
                    int index3 = result.getColumnIndex("productName");
                    if (index3 != -1) {
                        result.row[index3] = productName;
                    }
                    java.lang.String formatAccountNumber = DutchTextFormatter.formatAccountNumber(item.getNumber());
                    int index4 = result.getColumnIndex("accountNumber");
                    if (index4 != -1) {
                        result.row[index4] = formatAccountNumber;
                    }
                    BigDecimal balance = item.getBalance();
                    // Portfolio items add their depot value to the sum instead of their balance.
                    // The balance and balanceLabel columns below still show getBalance().
                    if ((item instanceof SessionDataWrapper ? (char) 1 : 0) != 0) {
                        balances.add(item.getDepotValue());
                    } else {
                        balances.add(balance);
                    }
                    int index5 = result.getColumnIndex("balance");
                    if (index5 != -1) {
                        result.row[index5] = balance;
                    }
                    java.lang.String formatAmount = DutchTextFormatter.formatAmount(balance, true, true);
                    int index6 = result.getColumnIndex("balanceLabel");
                    if (index6 != -1) {
                        int i9 = flowCounter + 97;
                        flowState = i9 % 128;
                        int i10 = i9 % 2;
                        result.row[index6] = formatAmount;
                    }
                    java.lang.String formatAmount2 = DutchTextFormatter.formatAmount(item.getDepotValue(), true, true);
                    int index7 = result.getColumnIndex("depotLabel");
                    if ((index7 != -1 ? (char) 95 : 'F') == 95) {
                        result.row[index7] = formatAmount2;
                    }
                    int i13 = flowState + 39;
                    flowCounter = i13 % 128;
                    int i14 = i13 % 2;
                    // Stored as the enum ordinal, so reordering the feature constants changes the
                    // stored productGroup values. The same holds for accountRole below.
                    java.lang.Integer valueOf2 = Integer.valueOf(item.getFeature().ordinal());
                    int index8 = result.getColumnIndex("productGroup");
                    if (index8 != -1) {
                        result.row[index8] = valueOf2;
                    }
                    java.lang.String currency = item.getCurrency();
                    int index9 = result.getColumnIndex("currency");
                    if (index9 != -1) {
                        result.row[index9] = currency;
                    }
                    int i19 = flowState + 29;
                    flowCounter = i19 % 128;
                    java.lang.Integer valueOf3 = Integer.valueOf(item.getOwnerRole().ordinal());
                    int index10 = result.getColumnIndex("accountRole");
                    if (i19 % 2 != 0) {
                        Object[] objArr = null;
                        int length = objArr.length;
                    }
                    if (index10 != -1) {
                        result.row[index10] = valueOf3;
                    }
                    BigDecimal depotValue = item.getDepotValue();
                    int index11 = result.getColumnIndex("depotValue");
                    if (index11 != -1) {
                        result.row[index11] = depotValue;
                    }
                    java.lang.String formatBic = DutchTextFormatter.formatBic(item.getBic());
                    int index12 = result.getColumnIndex("BIC");
                    if ((index12 != -1 ? 'Y' : '@') != '@') {
                        result.row[index12] = formatBic;
                    }
                    // accountRef carries the same id as _id on an account row. Safe-to-spend rows
                    // reuse accountRef to point back at their owning account.
                    java.lang.Integer id = item.getId();
                    int index13 = result.getColumnIndex("accountRef");
                    if (index13 != -1) {
                        result.row[index13] = id;
                    }
                    java.lang.Integer subAccount = item.getSubAccount();
                    int index14 = result.getColumnIndex("subAccount");
                    if (index14 != -1) {
                        result.row[index14] = subAccount;
                    }
                    java.lang.Boolean externalPayment = item.externalPayment;
                    int index15 = result.getColumnIndex("externalPayment");
                    if (index15 != -1) {
                        result.row[index15] = externalPayment;
                    }
                    java.lang.Boolean internalPayment = item.internalPayment;
                    int index16 = result.getColumnIndex("internalPayment");
                    if (index16 != -1) {
                        result.row[index16] = internalPayment;
                    }
                    java.lang.Boolean bool = item.isAllowedIdealAccount;
                    int index17 = result.getColumnIndex("isAllowedIdealAccount");
                    if (index17 != -1) {
                        result.row[index17] = bool;
                    }
                    result.put("accountType", accountTypeOf(item));
                    java.lang.Boolean bool2 = item.mightHaveDebitCard;
                    int index18 = result.getColumnIndex("columnMightHaveDebitCard");
                    if (index18 != -1) {
                        result.row[index18] = bool2;
                    }
                    java.lang.Boolean isVisibleAccount = isVisibleAccount(item.getId());
                    int index19 = result.getColumnIndex("isVisible");
                    if (index19 != -1) {
                        result.row[index19] = isVisibleAccount;
                    }
                    BigDecimal bigDecimal = item.creditLimit;
                    // creditLimit is exposed as a string. A null limit stays null rather than
                    // becoming "null".
                    java.lang.String bigDecimal2 = bigDecimal != null ? bigDecimal.toString() : null;
                    int index20 = result.getColumnIndex("creditLimit");
                    if (index20 != -1) {
                        int i28 = flowCounter + 109;
                        flowState = i28 % 128;
                        int i29 = i28 % 2;
                        result.row[index20] = bigDecimal2;
                    }
                    java.lang.Boolean bool3 = item.mightHaveSavingsGoals;
                    int index21 = result.getColumnIndex("mightHaveSavingsGoals");
                    if (index21 != -1) {
                        result.row[index21] = bool3;
                    }
                    java.lang.Boolean bool4 = item.withdrawalInterest;
                    int index22 = result.getColumnIndex("withdrawalInterestMessage");
                    if (index22 != -1) {
                        int i31 = flowState + 53;
                        flowCounter = i31 % 128;
                        if ((i31 % 2 != 0 ? '6' : 0) != '6') {
                            result.row[index22] = bool4;
                        } else {
                            result.row[index22] = bool4;
                            java.lang.Object self = null;
                            self.hashCode();
                        }
                    }
                    java.lang.Boolean bool5 = item.psd2Allowed;
                    int index23 = result.getColumnIndex("isPsd2Allowed");
                    if (index23 != -1) {
                        int i33 = flowState + 99;
                        flowCounter = i33 % 128;
                        if ((i33 % 2 != 0 ? 'L' : 1) != 1) {
                            result.row[index23] = bool5;
                            Object[] objArr2 = null;
                            int length3 = objArr2.length;
                        } else {
                            result.row[index23] = bool5;
                        }
                    }
                    // The account row is added before its safe-to-spend rows, so each of those
                    // rows directly follows the account it belongs to.
                    result.addRow(result.row);
                    for (AccountInfo2 accountInfo2 : infos) {
                        if (matchesSafeToSpend(item, accountInfo2, safeToSpend)) {
                            addSafeToSpendRow(result, item, accountInfo2);
                        }
                    }
                }
            } else {
                if (includeSubscriptions) {
                    // Subscription rows always come after all account rows. Only subscriptions
                    // whose account is active add to the sum.
                    for (SubscriptionRecord subscriptionRecord : loadSubscriptions()) {
                        addSubscriptionRow(result, subscriptionRecord);
                        if (AccountStatus.isActive(subscriptionRecord.accountId)) {
                            balances.add(subscriptionRecord.balance);
                        }
                    }
                }
                // Whether the sum row appears depends on how many values were collected, together
                // with includeBalances.
                if ((hasRows(balances.size(), includeBalances) ? ' ' : 'L') != 'L') {
                    addSumRow(result, balances);
                }
                // The footer row is gated by includeSumRow together with the footerEnabled
                // setting.
                if (includeSumRow && this.accountData.footerEnabled) {
                    addFooterRow(result);
                }
                // The summary row is gated by includeFooterRow together with the summaryEnabled
                // setting.
                if ((includeFooterRow ? '=' : '\'') != '\'' && this.accountData.summaryEnabled) {
                    int i39 = flowCounter + 3;
                    flowState = i39 % 128;
                    int i40 = i39 % 2;
                    addSummaryRow(result);
                }
                // The total row is gated by includeSummaryRow. With no settings object, the cursor
                // is returned without a total row.
                if (includeSummaryRow) {
                    int i43 = flowState + 63;
                    flowCounter = i43 % 128;
                    if (i43 % 2 != 0) {
                        ChatSettings currentSettings = this.accountData;
                        int i44 = 70 / 0;
                        if (currentSettings == null) {
                            return result;
                        }
                    } else if (this.accountData == null) {
                        return result;
                    }
                    if ((this.accountData.isTotalEnabled() ? 'c' : 'W') == 'c') {
                        addTotalRow(result);
                    }
                }
                return result;
            }
        }
    }

    /**
     * True only when the info belongs to this account, the info is active, hidden and enabled,
     * safe-to-spend was requested, and the MIJN_BUDGET feature is on. The feature flag is read on
     * every call, even when the ids differ.
     */
    private boolean matchesSafeToSpend(ItemRecord2 safeToSpend2, AccountInfo2 accountInfo2, boolean requested) {
        int i = flowCounter + 89;
        flowState = i % 128;
        int i1 = i % 2;
        boolean sameAccount = false;
        if (accountInfo2.accountId == safeToSpend2.getId()) {
            int i2 = flowState + 1;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
            sameAccount = true;
        }
        boolean activeAndHidden = false;
        if (accountInfo2.isActive && accountInfo2.isHidden) {
            int i4 = flowCounter + 9;
            flowState = i4 % 128;
            int i5 = i4 % 2;
            activeAndHidden = true;
        }
        boolean eligible = activeAndHidden && accountInfo2.isEnabled;
        boolean isEnabled = this.overflowState.features.isEnabled(AppFeature.MIJN_BUDGET);
        boolean z4 = false;
        if (sameAccount && eligible) {
            int i6 = flowState + 3;
            flowCounter = i6 % 128;
            if (i6 % 2 != 0) {
                int i7 = 20 / 0;
                if (!requested) {
                    return false;
                }
            } else if (!requested) {
                return false;
            }
            if (isEnabled) {
                int i7 = flowCounter + 9;
                flowState = i7 % 128;
                int i8 = i7 % 2;
                z4 = true;
            }
        }
        return z4;
    }

    /**
     * Adds one SAFE_TO_SPEND row that links to its owning account through accountRef. Only
     * accountRef, safeToSpendAccountId, accountNumber and alias are filled, so every other column
     * of this row stays null.
     */
    private static void addSafeToSpendRow(RowBuilder enumMatrixCursor, ItemRecord2 item, AccountInfo2 accountInfo2) {
        int i = flowState + 29;
        flowCounter = i % 128;
        int i2 = 0;
        if (!(i % 2 != 0)) {
            enumMatrixCursor.row = new java.lang.Object[enumMatrixCursor.getColumnCount()];
            enumMatrixCursor.put("accountType", UriFactory.Accounts.ViewMode.SAFE_TO_SPEND);
            java.lang.Integer valueOf = item.getId();
            int index = enumMatrixCursor.getColumnIndex("accountRef");
            if ((index != -1 ? '1' : '\"') == '1') {
                enumMatrixCursor.row[index] = valueOf;
            }
        } else {
            enumMatrixCursor.row = new java.lang.Object[enumMatrixCursor.getColumnCount()];
            enumMatrixCursor.put("accountType", UriFactory.Accounts.ViewMode.SAFE_TO_SPEND);
            java.lang.Integer valueOf2 = item.getId();
            int index2 = enumMatrixCursor.getColumnIndex("accountRef");
            java.lang.Object self = null;
            self.hashCode();
            if ((index2 != -1 ? 'I' : '\"') == 'I') {
                enumMatrixCursor.row[index2] = valueOf2;
            }
        }
        java.lang.String str = accountInfo2.safeToSpendAccountId;
        int index3 = enumMatrixCursor.getColumnIndex("safeToSpendAccountId");
        if (index3 != -1) {
            enumMatrixCursor.row[index3] = str;
            int i3 = flowState + 59;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
        }
        // Unlike the account row, the account number here is the raw value from getNumber(), not
        // passed through formatAccountNumber.
        java.lang.String number = item.getNumber();
        int index4 = enumMatrixCursor.getColumnIndex("accountNumber");
        if (index4 != -1) {
            int i5 = flowCounter + 3;
            flowState = i5 % 128;
            int i6 = i5 % 2;
            enumMatrixCursor.row[index4] = number;
        }
        java.lang.String alias = item.getAlias();
        int index5 = enumMatrixCursor.getColumnIndex("alias");
        // i2 serves as a flag. It becomes 16 only when the alias column is present, and only then
        // is the alias written.
        if (index5 != -1) {
            i2 = 16;
        }
        if (i2 == 16) {
            enumMatrixCursor.row[index5] = alias;
        }
        enumMatrixCursor.addRow(enumMatrixCursor.row);
        int i7 = flowState + 59;
        flowCounter = i7 % 128;
        int i8 = i7 % 2;
    }

    /**
     * SessionDataWrapper items are reported as PORTFOLIO and every other item as NORMAL. This
     * matches the items whose depot value goes into the sum.
     */
    private static UriFactory.Accounts.ViewMode accountTypeOf(ItemRecord2 item) {
        UriFactory.Accounts.ViewMode type;
        int i = flowCounter + 57;
        flowState = i % 128;
        int i2 = i % 2;
        if (item instanceof SessionDataWrapper) {
            type = UriFactory.Accounts.ViewMode.PORTFOLIO;
            int i3 = flowState + 91;
            flowCounter = i3 % 128;
            if (i3 % 2 == 0) {
                return type;
            }
            int i4 = 3 / 0;
            return type;
        }
        return UriFactory.Accounts.ViewMode.NORMAL;
    }
}
