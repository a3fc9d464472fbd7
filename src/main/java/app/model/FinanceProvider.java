package app.model;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

public final class FinanceProvider extends DataSource {
    /**
     * List of categories
     */
    private ObservableList<ItemList2> categories;

    /**
     * List of current goals
     */
    private ObservableList<Transaction> goals;

    /**
     * Cached transactions
     */
    private ObservableListMap<java.lang.Integer, TimedRecord> transactionCache;

    private SyncState syncState;

    // Compiler-made accessor that FinanceProvider5 still calls by its compiled name; it reads the sync state.
    static SyncState access$300(FinanceProvider provider) {
        return provider.syncState;
    }
    private FinanceProvider.BudgetIndex budgetIndex;
    private FinanceProvider.PeriodIndex periodIndex;
    private FinanceProvider.GoalIndex goalIndex;
    android.util.SparseArray<java.lang.String> categoryNames;
    private android.util.SparseArray<java.lang.String> categoryNameCache;

    android.content.Context context;
    AccountCursor accountCursor;

    // Divisor used by decode
    private static char decodeKey = '\u0005';

    // Substitution table used by decode
    private static char[] keyChars = new char[] {};

    FinanceProvider(android.content.Context context, AccountCursor accountCursor) {
        this.context = context;
        this.accountCursor = accountCursor;
    }

    @Override
    final void initialize(ChatSettings settings) {
        budgetIndex = new FinanceProvider.BudgetIndex();
        periodIndex = new FinanceProvider.PeriodIndex();
        goalIndex = new FinanceProvider.GoalIndex();
        categoryNames = new android.util.SparseArray<>(0);
        categoryNameCache = new android.util.SparseArray<>(0);

        // Reset the sync state
        this.syncState = null;

        // Create the categories list
        ObservableList<ItemList2> categoryList = new ObservableList<>(ItemList2.class);
        this.categories = categoryList;
        android.content.ContentResolver categoryResolver = context.getContentResolver();
        android.net.Uri categoryUri = ProviderContract2.Categories.contentUri();
        categoryList.resolver = categoryResolver;
        categoryList.uri = categoryUri;
        categoryList.observer = null;

        // Create the goals list
        ObservableList<Transaction> goalList = new ObservableList<>(Transaction.class);
        this.goals = goalList;
        android.content.ContentResolver goalResolver = context.getContentResolver();
        android.net.Uri goalUri = ProviderContract2.Goals.contentUri();
        goalList.resolver = goalResolver;
        goalList.uri = goalUri;
        goalList.observer = null;

        // Create the transaction cache
        this.transactionCache = new ObservableListMap<>(
                java.lang.Integer.class,
                TimedRecord.class);
    }

    /**
     * Reset all loaded data and notify the change for every known budget
     */
    public final void notifyAllChanges() {
        // Collect the budget ids
        java.util.Set<java.lang.Integer> books = new java.util.HashSet<>();
        if (this.budgetIndex != null) {
            for (int i = 0; i < this.budgetIndex.entries.size(); i++) {
                books.add(this.budgetIndex.entries.keyAt(i));
            }
        }

        // Clear the internal loaders
        initialize(null);

        // Notify changes to each book
        for (java.lang.Integer book : books) {
            android.net.Uri uri = ProviderContract2.Budgets.budgetUri(book);
            this.context.getContentResolver().notifyChange(uri, null);
        }
    }

    /**
     * Check whether a change is needed for the budget
     *
     * @param budgetId book id
     * @param periodId period id
     * @return boolean indicating whether a change should be requested
     */
    public final boolean needsSync(int budgetId, int periodId) {
        android.util.SparseArray<java.util.List<AmountRecord2>> subIndex = this.budgetIndex.entries.get(budgetId);
        java.util.List<AmountRecord2> entries = subIndex != null ?
                subIndex.get(periodId) : null;

        if (entries == null) {
            return true;
        }

        return this.syncState != SyncState.IN_SYNC;
    }

    /**
     * Set all index entries for a given book/period
     *
     * @param budgetId book id
     * @param periodId period id
     * @param entries List of budget entries
     * @param syncState Synchronization state
     */
    public final void setBudgetEntries(int budgetId, int periodId,
            java.util.List<AmountRecord2> entries, SyncState syncState) {
        this.syncState = syncState;

        entries.size();
        FinanceProvider.BudgetIndex local = this.budgetIndex;
        android.util.SparseArray<java.util.List<AmountRecord2>> subIndex =
                local.entries.get(budgetId);

        if (subIndex == null) {
            subIndex =
                    new android.util.SparseArray<>(1);
            local.entries.put(budgetId, subIndex);
        }
        subIndex.put(periodId, entries);

        android.net.Uri uri = ProviderContract2.
                Budgets.budgetUri(budgetId);
        this.context.getContentResolver().notifyChange(uri, null);
    }

    /**
     * Check whether a change is needed for the period
     *
     * @param budgetId book id
     * @param periodId period id
     * @return boolean indicating whether a change should be requested
     */
    public final boolean isMissingPeriod(int budgetId, int periodId) {
        FinanceProvider.PeriodIndex local = this.periodIndex;

        android.util.SparseArray<java.util.List<TimedRecord2>> subIndex =
                local.entries.get(budgetId);
        if (subIndex != null) {
            return subIndex.get(periodId) == null;
        }
        return true;
    }

    /**
     * Set all period entries in the index for a given book/period
     *
     * @param budgetId book id
     * @param periodId period id
     * @param entries List of budget entries
     */
    public final void setPeriodEntries(int budgetId, int periodId,
            java.util.List<TimedRecord2> entries) {
        entries.size();
        FinanceProvider.PeriodIndex local = this.periodIndex;

        android.util.SparseArray<java.util.List<TimedRecord2>> subIndex =
                local.entries.get(budgetId);
        if (subIndex == null) {
            subIndex =
                    new android.util.SparseArray<>();
            local.entries.put(budgetId, subIndex);
        }

        subIndex.put(periodId, entries);

        android.net.Uri uri = ProviderContract2.
                Budgets.periodUri(budgetId, periodId);

        this.context.getContentResolver().notifyChange(uri, null);
    }

    /**
     * Check whether a change is needed for the goal entry
     *
     * @param budgetId book id
     * @param categoryId category id
     * @param periodId period id
     * @return boolean indicating whether a change should be requested
     */
    public final boolean hasGoalEntry(int budgetId, int categoryId, int periodId) {
        FinanceProvider.GoalIndex local = this.goalIndex;
        boolean flagged = local.isFlagged(budgetId, categoryId, periodId);
        java.util.List<TimedRecord> entries = local.getTransactions(budgetId, categoryId, periodId);

        return flagged ? true : entries.isEmpty();
    }

    /**
     * Add goal transactions to the index for a given category/period
     *
     * @param budgetId book id
     * @param archiveId archive id
     * @param categoryId category id
     * @param periodId period id
     * @param goalTransactions List of goal transactions
     * @param hasTransactions stored inverted as the entry's flag
     */
    public final void addGoalTransactions(int budgetId, int archiveId, int categoryId, int periodId,
            java.util.List<TimedRecord> goalTransactions, boolean hasTransactions) {
        FinanceProvider.GoalIndex local = this.goalIndex;
        boolean hasEntry = !hasTransactions;

        android.util.SparseArray<android.util.SparseBooleanArray> subIndex =
                local.flags.get(budgetId);
        if (subIndex == null) {
            subIndex = new android.util.SparseArray<>();
            local.flags.put(budgetId, subIndex);
        }
        android.util.SparseBooleanArray map = subIndex.get(categoryId);
        if (map == null) {
            map = new android.util.SparseBooleanArray();
            subIndex.put(categoryId, map);
        }
        map.put(periodId, hasEntry);

        {
            FinanceProvider.GoalIndex innerLocal = this.goalIndex;
            android.util.SparseArray<android.util.SparseArray<java.util.ArrayList<TimedRecord>>>
                    archiveMap = innerLocal.transactions.get(budgetId);
            if (archiveMap == null) {
                archiveMap = new android.util.SparseArray<>();
                innerLocal.transactions.put(budgetId, archiveMap);
            }

            android.util.SparseArray<java.util.ArrayList<TimedRecord>>
                    categoryMap = archiveMap.get(categoryId);
            if (categoryMap == null) {
                categoryMap = new android.util.SparseArray<>();
                archiveMap.put(categoryId, categoryMap);
            }

            java.util.List<TimedRecord> ids = categoryMap.get(periodId);
            if (ids == null) {
                categoryMap.put(periodId, new java.util.ArrayList<>(goalTransactions));
            }
            else {
                ids.addAll(goalTransactions);
            }
        }

        android.net.Uri uri = ProviderContract2.
                Transactions.goalUri(budgetId, archiveId, categoryId);

        this.context.getContentResolver().notifyChange(uri, null);
    }

    /**
     * Count the transactions for a certain goal / period
     *
     * @param budgetId book id
     * @param categoryId category id
     * @param periodId period id
     * @return integer indicating the nr of transactions
     */
    public final int countGoalTransactions(int budgetId, int categoryId, int periodId) {
        int count = 0;
        java.util.List<TimedRecord> goalTransactions = this.goalIndex.getTransactions(budgetId, categoryId, periodId);

        if (goalTransactions != null) {
            // Count the entries
            count = goalTransactions.size();
        }

        return count;
    }

    /**
     * Index of goal transactions
     */
    final class GoalIndex {
        private FinanceProvider outer;
        // Map book => category => period => transactions
        android.util.SparseArray<android.util.SparseArray<android.util.SparseArray<java.util.ArrayList<TimedRecord>>>>
                transactions = new android.util.SparseArray<>(0);
        // Map book => category => period => flag
        android.util.SparseArray<android.util.SparseArray<android.util.SparseBooleanArray>>
                flags = new android.util.SparseArray<>();

        public GoalIndex() {
            this.outer = FinanceProvider.this;
        }

        /**
         * Retrieve data for a specific budget id/category id/period id
         *
         * @param budgetId book id
         * @param categoryId category id
         * @param periodId period id
         * @return Copy of the stored transactions, empty if none are stored
         */
        public final java.util.List<TimedRecord> getTransactions
                (int budgetId, int categoryId, int periodId) {
            android.util.SparseArray<android.util.SparseArray<java.util.ArrayList<TimedRecord>>> map =
                    this.transactions.get(budgetId);
            java.util.List<TimedRecord> values = null;

            if (map != null && (map.get(categoryId) != null)) {
                java.util.ArrayList<TimedRecord> list =
                        map.get(categoryId).get(periodId);

                if (list != null) {
                    values = new java.util.ArrayList<>(
                            map.get(categoryId).get(periodId));
                }
            }

            return values != null ? values : new java.util.ArrayList<>(0);
        }

        /**
         * Read the flag stored for the budget id, category id, period id
         * @param budgetId book id
         * @param categoryId category id
         * @param periodId period id
         * @return stored flag, false if none is stored
         */
        public final boolean isFlagged(int budgetId, int categoryId, int periodId) {
            android.util.SparseArray<android.util.SparseBooleanArray> map =
                    this.flags.get(budgetId);
            if (map != null) {
                android.util.SparseBooleanArray map2 = map.get(categoryId);
                if (map2 != null) {
                    return map2.get(periodId);
                }
            }
            return false;
        }
    }

    /**
     * Index of period entries per book
     */
    final class PeriodIndex {
        private FinanceProvider outer;
        android.util.SparseArray<android.util.SparseArray<java.util.List<TimedRecord2>>> entries;

        public PeriodIndex(){
            this.outer = FinanceProvider.this;
            this.entries = new android.util.SparseArray<>(0);
        }

        /**
         * Retrieve data for a specific budget id/period id
         *
         * @param budgetId book id
         * @param periodId period id
         * @return Copy of the stored period entries, empty if none are stored
         */
        public final java.util.List<TimedRecord2> get(int budgetId, int periodId) {
            java.util.List<TimedRecord2> buffer = null;

            // Retrieve the periods for the given budget
            android.util.SparseArray<java.util.List<TimedRecord2>> subIndex =
                    this.entries.get(budgetId);
            if (subIndex != null && (subIndex.get(periodId) != null)) {
                buffer = new java.util.ArrayList<>(subIndex.get(periodId));
            }

            return (buffer != null ? buffer : new java.util.ArrayList<>(0));
        }
    }

    static final class BudgetIndex {
        android.util.SparseArray<android.util.SparseArray<java.util.List<AmountRecord2>>>
                entries;

        public BudgetIndex() {
            this.entries = new android.util.SparseArray<>(0);
        }
    }

    /**
     * Replace all categories
     *
     * @param currentRecords List of categories
     */
    public final void replaceCategories(java.util.List<ItemList2> currentRecords) {
        this.categories.replaceAll(currentRecords);
    }

    /**
     * Set all transactions
     */
    public final void setTransactions(int budgetId, java.util.List<TimedRecord> accountTransactions) {
        this.transactionCache.clear();
        ObservableList<TimedRecord> local =
                this.transactionCache.getOrCreate(java.lang.Integer.valueOf(budgetId));
        local.addAll(accountTransactions, 0, true);

        android.net.Uri uri = ProviderContract2.
                Transactions.budgetUri(budgetId);
        this.context.getContentResolver().notifyChange(uri, null);
    }

    /**
     * Return a cursor for the budget based on the budget and period id
     *
     * @param budgetId Filter on budgetId
     * @param periodId Filter on period
     * @return Cursor containing current entries
     */
    public final android.database.Cursor getCategoryTotals(int budgetId, int periodId) {
        // Retrieve the period list
        android.util.SparseArray<java.util.List<AmountRecord2>> subIndex =
                this.budgetIndex.entries.get(budgetId);

        java.util.List<AmountRecord2> period = subIndex == null ? null : subIndex.get(periodId);

        // Create a list for the buffered data
        java.util.List<AmountRecord2> records = period != null ?
                new java.util.ArrayList<>(period) : new java.util.ArrayList<>(0);

        Collections.sort(records, new AppStateList.AmountRecordComparator());
        BigDecimal maxAmount = BigDecimal.ZERO, maxHistoricAmount = BigDecimal.ZERO;

        for (AmountRecord2 record2 : records) {
            // Retrieve amounts
            if (record2.amount != null &&
                    maxAmount.compareTo(record2.amount) > 0) {
                maxAmount = record2.amount;
            }
            if (record2.historicAmount != null &&
                    maxHistoricAmount.compareTo(record2.historicAmount) > 0) {
                maxHistoricAmount = record2.historicAmount;
            }
        }

        // Create the cursor
        RowBuilder c = new RowBuilder(
                ProviderContract2.Budgets.BUDGET_COLUMNS,
                records.size());

        for (AmountRecord2 record2 : records) {
            // Create row data
            BaseRecord2 categoryDetails = record2.category;
            if (categoryDetails == null) {
                categoryDetails = new BaseRecord2();
            }

            BigDecimal historicAmount = record2.historicAmount != null ? record2.historicAmount : BigDecimal.ZERO;
            BigDecimal amount = record2.amount != null ? record2.amount : BigDecimal.ZERO;

            c.row = new Object[c.getColumnCount()];
            int columnIndex = c.getColumnIndex("historicAmount");
            if (columnIndex != -1) {
                c.row[columnIndex] = historicAmount.abs().toString();
            }
            columnIndex = c.getColumnIndex("amount");
            if (columnIndex != -1) {
                c.row[columnIndex] = amount.abs().toString();
            }
            columnIndex = c.getColumnIndex("categoryName");
            if (columnIndex != -1) {
                c.row[columnIndex] = categoryDetails.name;
            }
            columnIndex = c.getColumnIndex("categoryId");
            if (columnIndex != -1) {
                c.row[columnIndex] = categoryDetails.id;
            }
            columnIndex = c.getColumnIndex("shortName");
            if (columnIndex != -1) {
                c.row[columnIndex] = categoryDetails.shortName;
            }
            columnIndex = c.getColumnIndex("");
            if (columnIndex != -1) {
                c.row[columnIndex] = categoryDetails.id;
            }
            columnIndex = c.getColumnIndex("maxAmount");
            if (columnIndex != -1) {
                c.row[columnIndex] = maxAmount.abs().toString();
            }
            columnIndex = c.getColumnIndex("maxHistoricAmount");
            if (columnIndex != -1) {
                c.row[columnIndex] = maxHistoricAmount.abs().toString();
            }
            java.lang.String periodName = formatMonth(periodId, 1);
            columnIndex = c.getColumnIndex("periodName");
            if (columnIndex != -1) {
                c.row[columnIndex] = periodName;
            }
            java.lang.String longPeriodName = formatMonth(periodId, 2);
            columnIndex = c.getColumnIndex("longPeriodName");
            if (columnIndex != -1) {
                c.row[columnIndex] = longPeriodName;
            }

            this.categoryNames.put(categoryDetails.id,
                    categoryDetails.name);
            c.addRow(c.row);
        }

        return c;
    }

    /**
     * Return a detail cursor for the budget based on the budget,
     * category and period id
     *
     * @param budgetId book id
     * @param categoryId category id
     * @param periodId period id
     * @return Cursor containing current entries
     */
    public final android.database.Cursor getSubcategoryTotals(int budgetId, final int categoryId, int periodId) {
        // Retrieve the period list
        android.util.SparseArray<java.util.List<AmountRecord2>> subIndex =
                this.budgetIndex.entries.get(budgetId);

        java.util.List<AmountRecord2> period = subIndex != null ? subIndex.get(periodId) : null;

        // Find the details of the selected category
        java.util.List<Attachment2> details = null;

        if (period != null) {
            for (AmountRecord2 record2 : period) {
                if (record2 != null && (record2.category != null) &&
                        (record2.category.id == categoryId)) {
                    details = new java.util.ArrayList<>(record2.details);
                }
            }
        }

        // Create a list for the buffered data
        java.util.List<Attachment2> records = details != null ? details : new java.util.ArrayList<>();

        Collections.sort(records, new AppStateList.AttachmentComparator());
        BigDecimal maxAmount = BigDecimal.ZERO, maxHistoricAmount = BigDecimal.ZERO;

        for (Attachment2 record2 : records) {
            // Retrieve amounts
            if (record2.amount != null &&
                    maxAmount.compareTo(record2.amount) > 0) {
                maxAmount = record2.amount;
            }
            if (record2.historicAmount != null &&
                    maxHistoricAmount.compareTo(record2.historicAmount) > 0) {
                maxHistoricAmount = record2.historicAmount;
            }
        }

        // Create the cursor
        RowBuilder c = new RowBuilder(
                ProviderContract2.Budgets.BUDGET_COLUMNS, records.size()) {
            @Override
            public final android.os.Bundle getExtras() {
                // Expose the name of the selected category
                android.os.Bundle extras = new android.os.Bundle();
                extras.putString("categoryName", categoryNames.get(categoryId));
                return extras;
            }
        };

        for (Attachment2 record2 : records) {
            // Create row data
            BaseRecord2 categoryDetails = record2.category != null ?
                    record2.category : new BaseRecord2();

            BigDecimal historicAmount = record2.historicAmount != null ? record2.historicAmount : BigDecimal.ZERO;
            BigDecimal amount = record2.amount != null ? record2.amount : BigDecimal.ZERO;

            c.row = new Object[c.getColumnCount()];
            int columnIndex = c.getColumnIndex("historicAmount");
            if (columnIndex != -1) {
                c.row[columnIndex] = historicAmount.abs().toString();
            }
            columnIndex = c.getColumnIndex("amount");
            if (columnIndex != -1) {
                c.row[columnIndex] = amount.abs().toString();
            }
            columnIndex = c.getColumnIndex("categoryName");
            if (columnIndex != -1) {
                c.row[columnIndex] = categoryDetails.name;
            }
            columnIndex = c.getColumnIndex("categoryId");
            if (columnIndex != -1) {
                c.row[columnIndex] = categoryDetails.id;
            }
            columnIndex = c.getColumnIndex("shortName");
            if (columnIndex != -1) {
                c.row[columnIndex] = categoryDetails.shortName;
            }
            columnIndex = c.getColumnIndex("");
            if (columnIndex != -1) {
                c.row[columnIndex] = categoryDetails.id;
            }
            columnIndex = c.getColumnIndex("maxAmount");
            if (columnIndex != -1) {
                c.row[columnIndex] = maxAmount.abs().toString();
            }
            columnIndex = c.getColumnIndex("maxHistoricAmount");
            if (columnIndex != -1) {
                c.row[columnIndex] = maxHistoricAmount.abs().toString();
            }
            java.lang.String periodName = formatMonth(periodId, 1);
            columnIndex = c.getColumnIndex("periodName");
            if (columnIndex != -1) {
                c.row[columnIndex] = periodName;
            }
            java.lang.String longPeriodName = formatMonth(periodId, 2);
            columnIndex = c.getColumnIndex("longPeriodName");
            if (columnIndex != -1) {
                c.row[columnIndex] = longPeriodName;
            }
            c.addRow(c.row);

            this.categoryNameCache.put(categoryDetails.id, categoryDetails.name);
        }

        return c;
    }

    /**
     * Return a cursor for the periods in each budget
     *
     * @return Cursor containing current entries
     */
    public final android.database.Cursor getCategoryHistory(int budgetId, int periodId) {
        // Retrieve the period list
        java.util.List<TimedRecord2> periods = this.periodIndex.get(budgetId, periodId);

        // Create the cursor
        RowBuilder c =
                new RowBuilder(ProviderContract2.Budgets.PERIOD_COLUMNS, periods.size());

        BigDecimal maxAmount = BigDecimal.ZERO, maxHistoricAmount = BigDecimal.ZERO;

        for (TimedRecord2 periodRecord : periods) {
            AmountRecord2 budgetRecord = periodRecord.record;

            // Retrieve amounts
            if (budgetRecord != null) {
                if (budgetRecord.amount != null &&
                        maxAmount.compareTo(budgetRecord.amount) > 0) {
                    maxAmount = budgetRecord.amount;
                }
                if (budgetRecord.historicAmount != null &&
                        maxHistoricAmount.compareTo(budgetRecord.historicAmount) > 0) {
                    maxHistoricAmount = budgetRecord.historicAmount;
                }
            }
        }

        int index = 0;

        for (TimedRecord2 periodRecord : periods) {
            // Create row data
            AmountRecord2 budgetRecord = periodRecord.record;

            // Retrieve the record2
            if (budgetRecord == null) {
                budgetRecord = new AmountRecord2();
                budgetRecord.amount = BigDecimal.ZERO;

                BaseRecord2 categoryDetails = new BaseRecord2();
                categoryDetails.id = periodId;
                categoryDetails.name = this.categoryNames.get(periodId);
                budgetRecord.category = categoryDetails;
                budgetRecord.amount = BigDecimal.ZERO;
                budgetRecord.historicAmount = BigDecimal.ZERO;
            }

            // Retrieve dates
            if (periodRecord.startDate == null) {
                Calendar archiveDate = Calendar.getInstance();

                archiveDate.setTime(new Date(0));
                periodRecord.startDate = archiveDate;
            }
            if (periodRecord.endDate == null) {
                Calendar periodDate = Calendar.getInstance();

                periodDate.setTime(new Date(0));
                periodRecord.endDate = periodDate;
            }

            c.row = new Object[c.getColumnCount()];
            BigDecimal historicAmount = budgetRecord.historicAmount != null ?
                    budgetRecord.historicAmount : BigDecimal.ZERO;
            java.lang.String historicText = historicAmount.abs().toString();
            int columnIndex = c.getColumnIndex("historicAmount");
            if (columnIndex != -1) {
                c.row[columnIndex] = historicText;
            }
            java.lang.String amountText = budgetRecord.amount.abs().toString();
            columnIndex = c.getColumnIndex("amount");
            if (columnIndex != -1) {
                c.row[columnIndex] = amountText;
            }
            java.lang.String categoryName = budgetRecord.category.name;
            columnIndex = c.getColumnIndex("categoryName");
            if (columnIndex != -1) {
                c.row[columnIndex] = categoryName;
            }
            java.lang.Integer categoryId = budgetRecord.category.id;
            columnIndex = c.getColumnIndex("categoryId");
            if (columnIndex != -1) {
                c.row[columnIndex] = categoryId;
            }
            java.lang.String shortName = budgetRecord.category.shortName;
            columnIndex = c.getColumnIndex("shortName");
            if (columnIndex != -1) {
                c.row[columnIndex] = shortName;
            }
            java.lang.Long startDate = periodRecord.startDate != null ?
                    java.lang.Long.valueOf(periodRecord.startDate.getTimeInMillis()) : null;
            columnIndex = c.getColumnIndex("startDate");
            if (columnIndex != -1) {
                c.row[columnIndex] = startDate;
            }
            java.lang.Long endDate = periodRecord.endDate != null ?
                    java.lang.Long.valueOf(periodRecord.endDate.getTimeInMillis()) : null;
            columnIndex = c.getColumnIndex("endDate");
            if (columnIndex != -1) {
                c.row[columnIndex] = endDate;
            }
            columnIndex = c.getColumnIndex("");
            if (columnIndex != -1) {
                c.row[columnIndex] = java.lang.Integer.valueOf(index);
            }
            columnIndex = c.getColumnIndex("maxAmount");
            if (columnIndex != -1) {
                c.row[columnIndex] = maxAmount.abs().toString();
            }
            columnIndex = c.getColumnIndex("maxHistoricAmount");
            if (columnIndex != -1) {
                c.row[columnIndex] = maxHistoricAmount.abs().toString();
            }
            java.lang.String periodName = formatPeriod(periodRecord.startDate, periodRecord.endDate, true);
            columnIndex = c.getColumnIndex("periodName");
            if (columnIndex != -1) {
                c.row[columnIndex] = periodName;
            }
            java.lang.String longPeriodName = formatPeriod(periodRecord.startDate, periodRecord.endDate, false);
            columnIndex = c.getColumnIndex("longPeriodName");
            if (columnIndex != -1) {
                c.row[columnIndex] = longPeriodName;
            }
            c.addRow(c.row);
            index++;
        }

        return c;
    }

    /**
     * Return a detail cursor for the periods in each budget
     *
     * @return Cursor containing current entries
     */
    public final android.database.Cursor getSubcategoryHistory(int budgetId, int periodId, int archiveId) {
        // Retrieve the period list
        java.util.List<TimedRecord2> periods = this.periodIndex.get(budgetId, periodId);

        // Create a list for the buffered data
        java.util.List<DateRangeRecord3> records =
                new java.util.ArrayList<>(periods.size());

        // Create the cursor
        RowBuilder c =
                new RowBuilder(ProviderContract2.Budgets.PERIOD_COLUMNS, records.size());

        for (TimedRecord2 periodRecord : periods) {
            // Create row data
            DateRangeRecord3 tRec = new DateRangeRecord3();
            tRec.startDate = periodRecord.startDate;
            tRec.endDate = periodRecord.endDate;
            records.add(tRec);

            if ((periodRecord.record != null) &&
                    periodRecord.record.details != null) {
                // Find the matching archive id
                for (Attachment2 att2 :
                        periodRecord.record.details) {
                    if (att2.category != null &&
                            (att2.category.id == archiveId)) {
                        tRec.detail = att2;
                        break;
                    }
                }
            }
        }

        BigDecimal maxAmount = BigDecimal.ZERO, maxHistoricAmount = BigDecimal.ZERO;

        // Retrieve amounts
        for (DateRangeRecord3 periodRecord : records) {
            Attachment2 categoryRecord = periodRecord.detail;

            if (categoryRecord != null) {
                if (categoryRecord.amount != null &&
                        maxAmount.compareTo(categoryRecord.amount) > 0) {
                    maxAmount = categoryRecord.amount;
                }
                if (categoryRecord.historicAmount != null &&
                        maxHistoricAmount.compareTo(categoryRecord.historicAmount) > 0) {
                    maxHistoricAmount = categoryRecord.historicAmount;
                }
            }
        }

        int index = 0;

        for (DateRangeRecord3 periodRecord : records) {
            // Create row data
            Attachment2 categoryRecord = periodRecord.detail;

            // Retrieve the record
            if (categoryRecord == null) {
                categoryRecord = new Attachment2();
                categoryRecord.amount = BigDecimal.ZERO;

                BaseRecord2 categoryDetails = new BaseRecord2();
                categoryDetails.id = archiveId;
                categoryDetails.name = this.categoryNameCache.get(archiveId);
                categoryRecord.category = categoryDetails;
                categoryRecord.amount = BigDecimal.ZERO;
                categoryRecord.historicAmount = BigDecimal.ZERO;
            }

            // Retrieve dates
            if (periodRecord.startDate == null) {
                Calendar archiveDate = Calendar.getInstance();

                archiveDate.setTime(new Date(0));
                periodRecord.startDate = archiveDate;
            }
            if (periodRecord.endDate == null) {
                Calendar periodDate = Calendar.getInstance();

                periodDate.setTime(new Date(0));
                periodRecord.endDate = periodDate;
            }

            c.row = new Object[c.getColumnCount()];
            java.lang.String historicText = (categoryRecord.historicAmount != null ?
                    categoryRecord.historicAmount : BigDecimal.ZERO).abs().toString();
            int columnIndex = c.getColumnIndex("historicAmount");
            if (columnIndex != -1) {
                c.row[columnIndex] = historicText;
            }
            java.lang.String amountText = (categoryRecord.amount != null ?
                    categoryRecord.amount : BigDecimal.ZERO).abs().toString();
            columnIndex = c.getColumnIndex("amount");
            if (columnIndex != -1) {
                c.row[columnIndex] = amountText;
            }
            java.lang.String categoryName = categoryRecord.category.name;
            columnIndex = c.getColumnIndex("categoryName");
            if (columnIndex != -1) {
                c.row[columnIndex] = categoryName;
            }
            java.lang.Integer categoryId = categoryRecord.category.id;
            columnIndex = c.getColumnIndex("categoryId");
            if (columnIndex != -1) {
                c.row[columnIndex] = categoryId;
            }
            java.lang.String shortName = categoryRecord.category.shortName;
            columnIndex = c.getColumnIndex("shortName");
            if (columnIndex != -1) {
                c.row[columnIndex] = shortName;
            }
            java.lang.Long startDate = periodRecord.startDate != null ?
                    java.lang.Long.valueOf(periodRecord.startDate.getTimeInMillis()) : null;
            columnIndex = c.getColumnIndex("startDate");
            if (columnIndex != -1) {
                c.row[columnIndex] = startDate;
            }
            java.lang.Long endDate = periodRecord.endDate != null ?
                    java.lang.Long.valueOf(periodRecord.endDate.getTimeInMillis()) : null;
            columnIndex = c.getColumnIndex("endDate");
            if (columnIndex != -1) {
                c.row[columnIndex] = endDate;
            }
            columnIndex = c.getColumnIndex("");
            if (columnIndex != -1) {
                c.row[columnIndex] = java.lang.Integer.valueOf(index);
            }
            columnIndex = c.getColumnIndex("maxAmount");
            if (columnIndex != -1) {
                c.row[columnIndex] = maxAmount.abs().toString();
            }
            columnIndex = c.getColumnIndex("maxHistoricAmount");
            if (columnIndex != -1) {
                c.row[columnIndex] = maxHistoricAmount.abs().toString();
            }
            java.lang.String periodName = formatPeriod(periodRecord.startDate,
                    periodRecord.endDate, true);
            columnIndex = c.getColumnIndex("periodName");
            if (columnIndex != -1) {
                c.row[columnIndex] = periodName;
            }
            java.lang.String longPeriodName = formatPeriod(periodRecord.startDate,
                    periodRecord.endDate, false);
            columnIndex = c.getColumnIndex("longPeriodName");
            if (columnIndex != -1) {
                c.row[columnIndex] = longPeriodName;
            }
            c.addRow(c.row);
            index++;
        }

        return c;
    }

    /**
     * Return a cursor for all goal transactions of a budget category and period
     *
     * @return Cursor containing goal entries
     */
    public final android.database.Cursor getSubcategoryTransactions(
            int budgetId, int archiveId, int categoryId, int periodId) {
        // Retrieve the transaction list
        java.util.List<TimedRecord> transactions =
                this.goalIndex.getTransactions(budgetId, categoryId, periodId);

        android.os.Bundle buffer = new android.os.Bundle();
        java.lang.Object[] flagKey = new java.lang.Object[1];
        decode((byte) ((android.view.ViewConfiguration.getScrollBarSize() >> 8) + 75), new char[] {},
                29 - android.text.TextUtils.indexOf("", "", 0, 0), flagKey);
        buffer.putBoolean(((java.lang.String) flagKey[0]).intern(),
                !this.goalIndex.isFlagged(budgetId, categoryId, periodId));
        java.lang.Object[] nameKey = new java.lang.Object[1];
        decode((byte) ((android.view.ViewConfiguration.getKeyRepeatTimeout() >> 16) + 18), new char[] {},
                31 - (android.view.ViewConfiguration.getMaximumFlingVelocity() >> 16), nameKey);
        buffer.putString(((java.lang.String) nameKey[0]).intern(),
                getCategoryName(categoryId));

        // Return the cursor
        return buildTransactionCursor(archiveId,
                ProviderContract2.Transactions.COLUMNS, transactions, -1L, buffer);
    }

    /**
     * Get category name for a given category id
     * @param categoryId category id
     * @return String containing the category name
     */
    private java.lang.String getCategoryName(int categoryId) {
        java.lang.String categoryName = (this.categoryNameCache.get(categoryId) != null) ?
                this.categoryNameCache.get(categoryId) :
                this.categoryNames.get(categoryId);

        return categoryName;
    }

    /**
     * Return a cursor for the categories
     *
     * @return Cursor containing current entries
     */
    public final android.database.Cursor getCategories() {
        RowBuilder c = new
                RowBuilder(ProviderContract2.Categories.COLUMNS, this.categories.size());
        for (ItemList2 record1 : this.categories) {
            c.row = new Object[c.getColumnCount()];
            int columnIndex = c.getColumnIndex("Name");
            if (columnIndex != -1) {
                c.row[columnIndex] = record1.name;
            }
            columnIndex = c.getColumnIndex("ShortName");
            if (columnIndex != -1) {
                c.row[columnIndex] = record1.shortName;
            }
            int id = record1.id;
            columnIndex = c.getColumnIndex("");
            if (columnIndex != -1) {
                c.row[columnIndex] = java.lang.Integer.valueOf(id);
            }
            c.addRow(c.row);
        }

        return c;
    }

    /**
     * Return a cursor for the category items
     *
     * @param categoryId category id to add as a filter
     * @return Cursor containing current entries
     */
    public final android.database.Cursor getSubcategories(int categoryId) {
        java.util.List<BaseRecord2> productRecords = new java.util.ArrayList<>();
        RowBuilder c = new
                RowBuilder(ProviderContract2.Categories.COLUMNS, productRecords.size());

        // Use the items of the first matching category
        for (ItemList2 goal : this.categories) {
            if (goal.id == categoryId) {
                productRecords =
                        goal.items;
                break;
            }
        }

        for (BaseRecord2 product : productRecords) {
            c.row = new Object[c.getColumnCount()];
            int columnIndex = c.getColumnIndex("Name");
            if (columnIndex != -1) {
                c.row[columnIndex] = product.name;
            }
            columnIndex = c.getColumnIndex("ShortName");
            if (columnIndex != -1) {
                c.row[columnIndex] = product.shortName;
            }
            columnIndex = c.getColumnIndex("");
            if (columnIndex != -1) {
                c.row[columnIndex] = product.id;
            }
            c.addRow(c.row);
        }

        return c;
    }

    /**
     * Return a cursor for the goals of a given account
     *
     * @return Cursor containing current entries
     */
    public final android.database.Cursor getSavingsGoal(final int accountId) {
        final java.util.Collection<Transaction> recordSet =
                getGoalsByAccount(accountId);

        java.lang.String[] columns = ProviderContract2.Goals.COLUMNS;
        RowBuilder c = new RowBuilder(columns, recordSet.size()) {
            @Override
            public final android.os.Bundle getExtras() {
                // Expose the balance left after the account's goals
                android.os.Bundle extras = new android.os.Bundle();
                extras.putString("remainingAmount", sumRemaining(accountId, recordSet).toString());
                return extras;
            }
        };

        for (Transaction goalRecord : recordSet) {
            BigDecimal amount = goalRecord.goalAmount;
            BigDecimal currentAmount = goalRecord.currentAmount;

            c.row = new Object[c.getColumnCount()];
            int columnIndex = c.getColumnIndex("name");
            if (columnIndex != -1) {
                c.row[columnIndex] = goalRecord.name;
            }
            columnIndex = c.getColumnIndex("accountNumber");
            if (columnIndex != -1) {
                c.row[columnIndex] = goalRecord.accountNumber;
            }
            columnIndex = c.getColumnIndex("goalAmount");
            if (columnIndex != -1) {
                c.row[columnIndex] = amount;
            }
            columnIndex = c.getColumnIndex("currentAmount");
            if (columnIndex != -1) {
                c.row[columnIndex] = currentAmount;
            }
            java.lang.String balanceLabel =
                    DutchTextFormatter.formatAmount(currentAmount, true, true) + ""
                            + DutchTextFormatter.formatAmount(amount, true, true);
            columnIndex = c.getColumnIndex("balanceLabel");
            if (columnIndex != -1) {
                c.row[columnIndex] = balanceLabel;
            }
            java.lang.Long endDate = (goalRecord.endDate != null) ?
                    java.lang.Long.valueOf(goalRecord.endDate.getTimeInMillis()) : null;
            columnIndex = c.getColumnIndex("endDate");
            if (columnIndex != -1) {
                c.row[columnIndex] = endDate;
            }
            columnIndex = c.getColumnIndex("");
            if (columnIndex != -1) {
                c.row[columnIndex] = goalRecord.id;
            }
            java.lang.Boolean isComplete = Boolean.valueOf(amount.compareTo(currentAmount) <= 0);
            columnIndex = c.getColumnIndex("isComplete");
            if (columnIndex != -1) {
                c.row[columnIndex] = isComplete;
            }
            java.lang.Boolean isExceeded = Boolean.valueOf(amount.compareTo(currentAmount) < 0);
            columnIndex = c.getColumnIndex("isExceeded");
            if (columnIndex != -1) {
                c.row[columnIndex] = isExceeded;
            }
            columnIndex = c.getColumnIndex("isHideBadge");
            if (columnIndex != -1) {
                c.row[columnIndex] = goalRecord.hideBadge;
            }
            java.lang.Integer icon = goalRecord.icon != null ?
                    goalRecord.icon.ordinal() : -1;
            columnIndex = c.getColumnIndex("icon");
            if (columnIndex != -1) {
                c.row[columnIndex] = icon;
            }

            c.addRow(c.row);
        }

        return c;
    }

    /**
     * Select the goals associated with the given account
     *
     * @param accountId Account id of the current account
     * @return Goals associated with the selected account
     */
    private java.util.Collection<Transaction> getGoalsByAccount(int accountId) {
        // Find the associated goals
        java.util.Collection<Transaction> recordSet = new java.util.ArrayList<>();

        for (Transaction goalRecord : this.goals) {
            if (accountId == this.accountCursor.indexOfAccountNumber(goalRecord.accountNumber)) {
                recordSet.add(goalRecord);
            }
        }

        return recordSet;
    }

    /**
     * Compute the account balance minus the current amounts of the given goals
     *
     * @param accountId Account id of the current account
     * @param recordSet Goals associated with the selected account
     * @return BigDecimal containing the remaining balance
     */
    BigDecimal sumRemaining(int accountId,
            java.util.Collection<Transaction> recordSet) {
        BigDecimal balance = BigDecimal.ZERO;
        ItemRecord2 accountRecord =
                this.accountCursor.findAccount(accountId);

        if (accountRecord != null) {
            // Retrieve the account balance
            balance = accountRecord.getBalance();

            // Subtract the current amount of all goals
            for (Transaction addedGoal : recordSet ) {
                balance = balance.subtract(addedGoal.currentAmount);
            }
        }

        return balance;
    }

    /**
     * Update goals
     *
     * @return Number of changed goals
     */
    public final int updateSavingsGoal(android.content.ContentValues valueSet) {
        int changes = 0;

        // Walk through all goals
        java.util.Set<java.util.Map.Entry<java.lang.String, java.lang.Object>> values = valueSet.valueSet();
        for (java.util.Map.Entry<java.lang.String, Object> objectEntry : values) {
            java.lang.String goalId = objectEntry.getKey();
            BigDecimal amount = new BigDecimal((java.lang.String) objectEntry.getValue());

            for (Transaction candidateGoal : this.goals) {
                if (candidateGoal.id == java.lang.Integer.parseInt(goalId)) {
                    // Set the new amount
                    candidateGoal.currentAmount = amount;
                    changes++;
                    break;
                }
            }
        }

        return changes;
    }

    /**
     * Return a cursor for the budget's transactions
     *
     * @return Cursor containing transaction entries
     */
    public final android.database.Cursor searchCategories(int budgetId, java.lang.String[] columns) {
        // Retrieve the transaction list
        java.util.List<TimedRecord> goalTransactions =
                getTransactionsFor(budgetId);

        long goalId = (columns != null) && (columns.length > 0) ?
                java.lang.Long.valueOf(columns[0]).longValue() : -1L;

        // Return the cursor
        return buildTransactionCursor(0,
                ProviderContract2.Transactions.COLUMNS,
                goalTransactions, goalId, null);
    }

    /**
     * Get cached transactions for the given budget id
     *
     * @param budgetId Id of the given budget
     * @return Copy of the cached transactions
     */
    private java.util.List<TimedRecord> getTransactionsFor(int budgetId) {
        ObservableList<TimedRecord> transactions = null;
        java.lang.Integer key = budgetId;
        if (this.transactionCache.keyType.isAssignableFrom(key.getClass())) {
            transactions = this.transactionCache.getOrCreate(key);
        }
        return new java.util.ArrayList<>(transactions);
    }

    /**
     * Build a transaction cursor out of a provided list
     *
     * @param archiveId category id used for the category column
     * @param columns Cursor columns
     * @param transactions List of transactions
     * @param goalId transaction id to leave out (set to -1 to disable)
     * @param extras Extras parameter
     */
    private RowBuilder buildTransactionCursor(int archiveId,
            java.lang.String[] columns, java.util.List<TimedRecord> transactions, long goalId,
            final android.os.Bundle extras) {
        // Create the cursor
        RowBuilder myCursor = new RowBuilder(columns,
                transactions.size()) {
            @Override
            public final android.os.Bundle getExtras() {
                return extras;
            }
        };

        // Load the transaction cache
        for (TimedRecord transaction : transactions) {
            if (goalId != transaction.id) {
                myCursor.row = new Object[myCursor.getColumnCount()];

                java.lang.String amount = DutchTextFormatter.formatAmount((transaction.amount != null)
                                ? transaction.amount : BigDecimal.ZERO,
                        true, true);
                int columnIndex = myCursor.getColumnIndex("Amount");
                if (columnIndex != -1) {
                    myCursor.row[columnIndex] = amount;
                }

                Calendar bookDate;
                if (transaction.bookDate != null) {
                    bookDate = transaction.bookDate;
                } else {
                    bookDate = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"),
                            DutchTextFormatter.getLocale());
                    bookDate.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
                    bookDate.setTimeInMillis(bookDate.getTimeInMillis() + DateUtils.millisOffset);
                }
                columnIndex = myCursor.getColumnIndex("BookDate");
                if (columnIndex != -1) {
                    myCursor.row[columnIndex] = java.lang.Long.valueOf(bookDate.getTimeInMillis());
                }

                // Add the transaction id
                columnIndex = myCursor.getColumnIndex("");
                if (columnIndex != -1) {
                    myCursor.row[columnIndex] = transaction.id;
                }

                // Add the description
                java.lang.String description = transaction.description;
                if (description != null) {
                    description = description.replaceAll("", " ");
                }
                columnIndex = myCursor.getColumnIndex("Description");
                if (columnIndex != -1) {
                    myCursor.row[columnIndex] = description;
                }
                java.lang.String creditorName = resolveCounterparty(transaction);
                columnIndex = myCursor.getColumnIndex("CreditorName");
                if (columnIndex != -1) {
                    myCursor.row[columnIndex] = creditorName;
                }
                java.lang.String creditAccountNumber =
                        DutchTextFormatter.formatAccountNumber(transaction.counterAccount);
                columnIndex = myCursor.getColumnIndex("CreditAccountNumber");
                if (columnIndex != -1) {
                    myCursor.row[columnIndex] = creditAccountNumber;
                }

                // Add the category and subcategory
                columnIndex = myCursor.getColumnIndex("Subcategory");
                if (columnIndex != -1) {
                    myCursor.row[columnIndex] = transaction.subcategory;
                }
                java.lang.String category = this.categoryNames.get(archiveId);
                columnIndex = myCursor.getColumnIndex("Category");
                if (columnIndex != -1) {
                    myCursor.row[columnIndex] = category;
                }

                myCursor.addRow(myCursor.row);
            }
        }

        return myCursor;
    }

    /**
     * Get the month name belonging to an index
     *
     * @param monthIndex Number of months to roll back from the current date
     * @param month Display style passed to Calendar.getDisplayName
     */
    private static java.lang.String formatMonth(int monthIndex, int month) {
        // Create a default calendar object
        Calendar date =
                Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.
                        getLocale());
        date.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        date.setTimeInMillis(date.getTimeInMillis() + DateUtils.millisOffset);

        // Offset the month into the current date
        for (int i = 0; i < monthIndex; i++) {
            date.roll(Calendar.MONTH, false);
        }

        // Create the date
        return date.getDisplayName(Calendar.MONTH, month,
                DutchTextFormatter.getLocale());
    }

    /**
     * Get the description for a given period interval
     *
     * @param start Start date
     * @param end End date
     * @param compact use abbreviated month names
     */
    private static java.lang.String formatPeriod(Calendar start, Calendar end, boolean compact) {
        // Check for null
        if ((start == null) || (end == null)) {
            return "Unknown";
        }

        java.lang.String startDate, endDate;
        SimpleDateFormat startFormat;
        if (compact) {
            startFormat = new SimpleDateFormat(DateUtils.FormatPattern.
                    MONTH_NAME_ABBREVIATED.toString(),
                    DutchTextFormatter.getLocale());
        }
        else {
            startFormat = new SimpleDateFormat(DateUtils.FormatPattern.MONTH_NAME.toString(),
                    DutchTextFormatter.getLocale());
        }
        startFormat.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        startDate = startFormat.format(start.getTime());

        SimpleDateFormat endFormat;
        if (compact) {
            endFormat = new SimpleDateFormat(DateUtils.FormatPattern.MONTH_NAME_ABBREVIATED.toString(),
                    DutchTextFormatter.getLocale());
        }
        else {
            endFormat = new SimpleDateFormat(DateUtils.FormatPattern.MONTH_NAME.toString(),
                    DutchTextFormatter.getLocale());
        }
        endFormat.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        endDate = endFormat.format(end.getTime());

        java.lang.String description;
        if (startDate.equals(endDate)) {
            description = startDate.replaceAll("\\.", "");
        }
        else {
            // Format both dates numerically
            SimpleDateFormat sdf = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(),
                    DutchTextFormatter.getLocale());
            sdf.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            sdf.format(start.getTime());

            sdf = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(),
                    DutchTextFormatter.getLocale());
            sdf.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            sdf.format(end.getTime());

            description = "Undetermined";
        }

        return description;
    }

    /**
     * Remove a given budget id from storage
     *
     * @param budgetId Id to remove
     */
    public final void removeBudget(int budgetId) {
        this.budgetIndex.entries.remove(budgetId);
        this.periodIndex.entries.delete(budgetId);

        FinanceProvider.GoalIndex innerLocal =
                this.goalIndex;
        innerLocal.transactions.delete(budgetId);
        innerLocal.flags.delete(budgetId);

        android.net.Uri uri =
                ProviderContract2.Budgets.budgetUri(budgetId);
        this.context.getContentResolver().notifyChange(uri, null);
    }

    /**
     * Resolve the display name for the counter party (known account name, counter party name or description)
     *
     * @param transaction Transaction record containing the counter party info
     */
    private java.lang.String resolveCounterparty(
            TimedRecord transaction) {
        ItemRecord2 account = null;
        java.lang.String counterPartyDisplayName =
                DutchTextFormatter.formatText(transaction.counterName);

        if ((account = this.accountCursor.
                findAccountByNumber(transaction.counterAccount)) != null) {
            counterPartyDisplayName =
                    DutchTextFormatter.formatText(account.getName());
        }
        else if (android.text.TextUtils.isEmpty(counterPartyDisplayName.trim())) {
            // Fall back to the transaction description
            counterPartyDisplayName = transaction.description;
            if (counterPartyDisplayName != null) {
                counterPartyDisplayName = counterPartyDisplayName.replaceAll("", " ");
            }
        }

        return counterPartyDisplayName;
    }

    /**
     * Update the goals
     *
     * @param goal Goal list
     */
    public final void setGoals(java.util.Collection<Transaction> goal) {
        this.goals.replaceAll(goal);
    }

    /**
     * Mark the collection of goals as invalidated
     */
    public final void markGoalsDirty() {
        this.goals.dirty = true;
    }

    /**
     * Check whether the goals need to be loaded
     *
     * @return true when the goals are invalidated or were never updated
     */
    public final boolean isSyncReady() {
        if (this.goals.dirty) {
            return true;
        }

        Date syncProcess = this.goals.syncedAt;

        return syncProcess == null;
    }

    /**
     * Check whether the categories need to be loaded
     *
     * @return true when the categories are invalidated or were never updated
     */
    public final boolean canSync() {
        boolean result = true;

        if (!this.categories.dirty) {
            result = this.categories.syncedAt == null;
        }

        return result;
    }

    /**
     * Decode an obfuscated string
     *
     * @param seed value subtracted from characters that are not substituted
     * @param encoded encoded input buffer
     * @param length length of the decoded string
     * @param decoded receives the decoded string at index 0
     */
    private static void decode(byte seed, char[] encoded, int length, java.lang.Object[] decoded) {
        java.lang.String result;
        synchronized (DecoderState.lock) {
            // Substitution table and its row width
            char[] chars = keyChars;
            char seedChar = decodeKey;
            char[] buffer = new char[length];
            int pairedLength;

            // An odd length leaves the last character unpaired
            if (length % 2 != 0) {
                pairedLength = length - 1;
                buffer[pairedLength] = (char) (encoded[pairedLength] - seed);
            } else {
                pairedLength = length;
            }

            if (pairedLength > 1) {
                DecoderState.index = 0;
                while (DecoderState.index < pairedLength) {
                    DecoderState.first = encoded[DecoderState.index];
                    DecoderState.second = encoded[DecoderState.index + 1];

                    // Equal characters are only shifted by the seed
                    if (DecoderState.first == DecoderState.second) {
                        buffer[DecoderState.index] = (char) (
                                DecoderState.first - seed);
                        buffer[DecoderState.index + 1] = (char) (
                                DecoderState.second - seed);
                    } else {
                        // Position of both characters in the table
                        DecoderState.firstRow = DecoderState.first / seedChar;
                        DecoderState.firstColumn = DecoderState.first % seedChar;
                        DecoderState.secondRow = DecoderState.second / seedChar;
                        DecoderState.secondColumn = DecoderState.second % seedChar;
                        if (DecoderState.firstColumn == DecoderState.secondColumn) {
                            // Same column: step one row back
                            DecoderState.firstRow = (DecoderState.firstRow + seedChar - 1) % seedChar;
                            DecoderState.secondRow = (DecoderState.secondRow + seedChar - 1) % seedChar;

                            int h1 = DecoderState.firstRow * seedChar + DecoderState.firstColumn;
                            int h2 = DecoderState.secondRow * seedChar + DecoderState.secondColumn;
                            buffer[DecoderState.index] = chars[h1];
                            buffer[DecoderState.index + 1] = chars[h2];
                        } else if (DecoderState.firstRow == DecoderState.secondRow) {
                            // Same row: step one column back
                            DecoderState.firstColumn = (DecoderState.firstColumn + seedChar - 1) % seedChar;
                            DecoderState.secondColumn = (DecoderState.secondColumn + seedChar - 1) % seedChar;

                            int h1 = DecoderState.firstRow * seedChar + DecoderState.firstColumn;
                            int h2 = DecoderState.secondRow * seedChar + DecoderState.secondColumn;
                            buffer[DecoderState.index] = chars[h1];
                            buffer[DecoderState.index + 1] = chars[h2];
                        } else {
                            // Otherwise swap the columns
                            int h1 = DecoderState.firstRow * seedChar + DecoderState.secondColumn;
                            int h2 = DecoderState.secondRow * seedChar + DecoderState.firstColumn;
                            buffer[DecoderState.index] = chars[h1];
                            buffer[DecoderState.index + 1] = chars[h2];
                        }
                    }
                    DecoderState.index += 2;
                }
            }

            // XOR loop with key
            for (int i = 0; i < length; i++) {
                buffer[i] ^= 0x359a;
            }

            result = new java.lang.String(buffer);
        }
        decoded[0] = result;
    }
}
