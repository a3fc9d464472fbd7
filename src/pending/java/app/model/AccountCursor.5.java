package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class AccountCursor extends DataSourceBase {
    private static int sequenceState;
    private static long decoderKey = 7510373372363128485L;
    private static int sequenceCounter = 1;
    private android.content.SharedPreferences preferences;
    private java.util.HashSet<java.lang.Integer> accountIds;
    private ObservableListMap<java.lang.Integer, java.lang.String> labels;
    private java.util.HashMap<java.lang.String, java.lang.Integer> indexByKey;
    private ObservableListMap<java.lang.Integer, PeriodType> periodTypes;
    private ObservableListMap<java.lang.Integer, IntPair> intPairs;
    private ObservableValue<java.lang.Integer> selectedId;
    private ObservableListMap<java.lang.Integer, AmountRange> amountRanges;
    private ObservableListMap<java.lang.Integer, DecimalPair> decimalPairs;
    private ObservableList<Booking> bookings;
    private SafeToSpendSync overflowState;
    private ObservableList<SubscriptionRecord> subscriptions;
    private ObservableListMap<java.lang.String, SafeToSpendEvent> events;
    private ChatSettings accountData;
    private ObservableList<ItemRecord2> accounts;
    private android.content.Context context;

    // Counts the active accounts and the payment accounts among them.
    private android.os.Bundle buildCountsBundle(boolean includeCounts, java.util.List<ItemRecord2> list) {
        android.os.Bundle bundle = new android.os.Bundle();
        if (includeCounts) {
            int activeCount = 0;
            int paymentCount = 0;
            for (ItemRecord2 account : list) {
                if (isActive(account.getId()) && !(account instanceof SessionDataWrapper)) {
                    activeCount++;
                    if (account.getFeature() == AccountFeature.BETALEN_LENEN) {
                        paymentCount++;
                    }
                }
            }
            int keySeed = (android.view.ViewConfiguration.getPressedStateDuration() >> 16) + 1759;
            char[] keyChars = {};
            java.lang.Object[] decoded = new java.lang.Object[1];
            decodeString(keySeed, keyChars, decoded);
            bundle.putInt(((java.lang.String) decoded[0]).intern(), activeCount);
            int keySeed1 = android.view.MotionEvent.axisFromString("") + 40740;
            char[] keyChars1 = {};
            java.lang.Object[] decoded1 = new java.lang.Object[1];
            decodeString(keySeed1, keyChars1, decoded1);
            bundle.putInt(((java.lang.String) decoded1[0]).intern(), paymentCount);
        }
        return bundle;
    }

    private java.lang.String getPeriodLabel(PeriodType periodType) {
        int resId;
        if (periodType != null) {
            switch (AccountCursor$2.periodTypeCases[periodType.ordinal()]) {
                case 1:
                    resId = 2131886113;
                    break;
                case 2:
                case 3:
                    resId = 2131886111;
                    break;
                case 4:
                case 5:
                    resId = 2131886112;
                    break;
                case 6:
                case 7:
                    resId = 2131886110;
                    break;
                case 8:
                case 9:
                    resId = 2131886114;
                    break;
                default:
                    resId = -1;
            }
        } else {
            resId = -1;
        }

        java.lang.String label = "";
        if (resId != -1) {
            label = this.context.getString(resId);
        }

        return label;
    }

    private static boolean hasAddAccountDetails(java.lang.String[] selectionArgs) {
        return SelectionArgs.contains(selectionArgs, "SELECTION_ARG_ADD_ACCOUNT_DETAILS");
    }

    // Returns the value paired with "accountRef", or -1 when there is none.
    private static int findAccountRef(java.util.ArrayList<java.lang.String[]> list) {
        for (java.lang.String[] pair : list) {
            if (pair[0].equals("accountRef")) {
                return Integer.parseInt(pair[1]);
            }
        }
        return -1;
    }

    public final void sortAccounts(java.util.List<ItemRecord2> list) {
        for (ItemRecord2 account : list) {
            this.accountIds.add(account.getId());
            this.indexByKey.put(account.getKey(), account.getId());
            String name = account.getName();
            if (name.equals(account.getAccountNumber())) {
                name = DutchTextFormatter.format(this.context, account.getAccountNumber());
            }
            account.displayName = name;
            account.formattedAccountNumber = DutchTextFormatter.format(this.context, account.getAccountNumber());
            boolean splitEnabled = false;
            if (account.splitEnabled
                    && this.accountData.splitSettings.setSplitBackground(this.accountData.getProfileKey(false))) {
                splitEnabled = true;
            }
            account.splitEnabled = splitEnabled;
        }

        this.updateAccountFlags(list);

        // Sub-accounts are taken out and put back right after their parent.
        ArrayList<ItemRecord2> children = new ArrayList<>();
        Iterator<ItemRecord2> iterator = list.iterator();
        while (iterator.hasNext()) {
            ItemRecord2 account = iterator.next();
            if (account.getDepth() > 0 && account.parentId > 0) {
                children.add(account);
                iterator.remove();
            }
        }

        Collections.sort(list, new AccountComparators.DefaultOrder());
        Collections.sort(children, new AccountComparators.ByParentOrder(list));
        for (int i = 0; i < children.size(); i++) {
            ItemRecord2 child = children.get(i);
            int parentIndex = indexOfAccount(list, child.parentId);
            if (parentIndex != -1) {
                list.add(parentIndex + 1, child);
            }
        }

        if (this.preferences.getAll().size() > 0) {
            Collections.sort(list, new AccountComparators.ByPreferenceOrder(this.preferences));
        }

        applyOrder(list);
        this.accounts.update(list);
    }

    private void updateAccountFlags(java.util.List<ItemRecord2> list) {
        boolean anyJoint = false;
        boolean anyBusinessSplitEnabled = false;
        boolean hasActiveAccounts = false;
        int selectableCount = 0;
        boolean anySelectableWithItems = false;
        boolean anyBusiness = false;
        boolean hasSavingsAccount = false;
        boolean hasPaymentAccount = false;
        boolean anyHighlighted = false;
        boolean anySplitEnabled = false;
        boolean anyArchived = false;

        if (list != null) {
            for (ItemRecord2 account : list) {
                if (isActive(account.getId())) {
                    boolean selectable = account.selectable;
                    if (selectable) {
                        selectableCount++;
                    }
                    java.util.List<LinkedItem> items = account.getLinkedItems();
                    boolean hasItems = items != null && items.size() > 0;
                    anySelectableWithItems = anySelectableWithItems || (selectable && hasItems);
                    anySplitEnabled = anySplitEnabled || account.splitEnabled;
                    anyHighlighted = anyHighlighted || account.highlighted;
                    hasPaymentAccount = hasPaymentAccount || account.getFeature() == AccountFeature.BETALEN_LENEN;
                    hasSavingsAccount = hasSavingsAccount || account.getFeature() == AccountFeature.SPAREN;
                    anyBusiness = anyBusiness || account.business;
                    anyBusinessSplitEnabled = anyBusinessSplitEnabled || (account.business && account.splitEnabled);
                    hasActiveAccounts = true;
                }
                anyJoint = anyJoint || account.joint;
                anyArchived = anyArchived || account.archived;
            }
        }

        boolean multipleAccounts = anySelectableWithItems || anySplitEnabled || selectableCount >= 2;

        this.accountData.multipleAccounts = multipleAccounts;
        this.accountData.anySplitEnabled = anySplitEnabled;
        this.accountData.anyHighlighted = anyHighlighted;
        this.accountData.hasActiveAccounts = hasActiveAccounts;
        this.accountData.hasPaymentAccount = hasPaymentAccount;
        this.accountData.hasSavingsAccount = hasSavingsAccount;
        this.accountData.anyBusiness = anyBusiness;
        this.accountData.anyBusinessSplitEnabled = anyBusinessSplitEnabled;
        this.accountData.anyJoint = anyJoint;
        this.accountData.anyArchived = anyArchived;
    }

    private static int indexOfAccount(java.util.List<ItemRecord2> list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }
}
