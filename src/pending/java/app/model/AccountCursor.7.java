package app.model;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import java.math.BigDecimal;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AccountCursor extends DataSource {
    private Context context;
    private ObservableList<AccountInfo> accounts;
    private ObservableValue<Integer> selectedId;

    private SharedPreferences accountPrefs;
    private SharedPreferences visibilityPrefs;
    private ObservableListMap<Integer, String> aliasNames;
    private HashMap<String, Integer> aliasIds;
    private ObservableListMap<Integer, MoneyInfo> moneyInfos;
    private ObservableListMap<Integer, LineItem> lineItems;
    private ObservableListMap<Integer, LineItem> accountLineItems;
    private ObservableList<SubscriptionRecord> subscriptions;
    private OverflowState overflowState;
    private ObservableListMap<Integer, AmountRange> amountRanges;
    private HashSet<Integer> knownIds;
    // Branch state mixed into the control flow of this class.
    private static int flowCounter = 0;
    private static int flowMarker = 1;

    /**
     * Stored account preferences are wiped before the list is filtered and stored again.
     */
    public final void clearAccounts() {
        SharedPreferences.Editor editor = accountPrefs.edit();
        editor.clear();
        editor.apply();
        List<AccountInfo> accountList = getAccounts();
        Iterator<AccountInfo> iterator = accountList.iterator();
        while (iterator.hasNext()) {
            int step = flowCounter + 89;
            flowMarker = step % 128;
            // Session wrappers are not kept.
            if (iterator.next() instanceof SessionDataWrapper) {
                iterator.remove();
            }
        }
        // The filtered list is stored before observers are notified, so a re-query sees the stored
        // list.
        storeAccounts(accountList);
        this.context.getContentResolver().notifyChange(UriFactory.Accounts.uri(), null);
        int step = flowCounter + 45;
        flowMarker = step % 128;
        if (step % 2 == 0) {
            int i2 = 93 / 0;
        }
    }

    final AccountInfo findAccount(String num) {
        StringLabels.TextFilter activity = StringLabels.TextFilter.PLAIN_TEXT;
        if (num != null) {
            int step = flowCounter + 57;
            flowMarker = step % 128;
            // NFD splits accented letters into base letter plus combining mark, and the marks are
            // then dropped, so "é" compares as "e". The second replaceAll treats the filter's text
            // as a regex.
            num = Normalizer.normalize(num, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                    .replaceAll(activity.toString(), "");
        }
        List<AccountInfo> accountList = getAccounts();
        AccountInfo found = null;
        // The first account in list order whose name matches wins. A null num is passed to
        // namesMatch unchanged.
        for (int i = 0; i < accountList.size(); i++) {
            AccountInfo account = accountList.get(i);
            if (namesMatch(account.getName(), num)) {
                found = account;
                break;
            }
        }
        if (found == null) {
            int step = flowMarker + 29;
            flowCounter = step % 128;
        }
        int step = flowCounter + 105;
        flowMarker = step % 128;
        return found;
    }

    final boolean matchesAccount(Integer num, String str) {
        boolean visible;
        boolean visible2;
        // An id that fails isValidId is never a match, whatever the alias.
        if (!isValidId(num)) {
            int step = flowCounter + 25;
            flowMarker = step % 128;
            visible = false;
        } else {
            visible = isVisible(num.intValue());
        }
        // An alias with no known id counts as visible. A result of true needs both the account and
        // the alias's account to be visible.
        if (this.aliasIds.containsKey(str)) {
            visible2 = isVisible(this.aliasIds.get(str).intValue());
        } else {
            visible2 = true;
        }
        if (visible) {
            int step = flowCounter + 79;
            flowMarker = step % 128;
            if (visible2) {
                int step2 = flowMarker + 117;
                flowCounter = step2 % 128;
                return true;
            }
        }
        return false;
    }

    final boolean matchesAlias(int i, String str) {
        StringLabels.TextFilter activity = StringLabels.TextFilter.PLAIN_TEXT;
        if (str != null) {
            str = Normalizer.normalize(str, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                    .replaceAll(activity.toString(), "");
        }
        AccountInfo o = accountById(i);
        boolean matched;
        // Account i's own refs are checked first. A missing account falls through to the name
        // scan.
        if (o != null && anyRefMatches(o.getAccountRefs(), str)) {
            int step = flowMarker + 59;
            flowCounter = step % 128;
            matched = step % 2 == 0;
        } else {
            matched = false;
        }
        // Any account whose name matches str returns true, even when it is not account i.
        for (int i3 = 0; i3 < getAccounts().size(); i3++) {
            if (namesMatch(accountAt(i3).getName(), str)) {
                int step = flowMarker + 75;
                flowCounter = step % 128;
                return true;
            }
        }
        return matched;
    }

    private static boolean anyRefMatches(List<AccountRef> list, String str) {
        int step = flowCounter + 33;
        flowMarker = step % 128;
        Iterator<AccountRef> it = list.iterator();
        if (step % 2 == 0) {
            ((AccountCursor) null).baseHashCode();
        }
        int step2 = flowMarker + 113;
        flowCounter = step2 % 128;
        boolean found = false;
        while (it.hasNext()) {
            int step3 = flowCounter + 63;
            flowMarker = step3 % 128;
            boolean matches = namesMatch(str, it.next().name);
            if (step3 % 2 == 0) {
                ((AccountCursor) null).baseHashCode();
            }
            if (matches) {
                found = true;
                break;
            }
        }
        int step4 = flowMarker + 59;
        flowCounter = step4 % 128;
        return found;
    }

    // Compares the shorter normalized name with the tail of the longer one, ignoring case.
    private static boolean namesMatch(String first, String second) {
        int step = flowCounter + 89;
        flowMarker = step % 128;
        String normalizedFirst = AccountText.normalize(first);
        String normalizedSecond = AccountText.normalize(second);
        int length = normalizedFirst.length();
        int length1 = normalizedSecond.length();
        // Only the tail of the longer name is compared. With normalized lengths 10 and 4, the last
        // 4 characters of the first are checked against the second. An empty normalized name
        // matches every name, because substring(length) yields "".
        if (length >= length1) {
            int step2 = flowMarker + 33;
            flowCounter = step2 % 128;
            return normalizedFirst.substring(length - length1).equalsIgnoreCase(normalizedSecond);
        }
        return normalizedSecond.substring(length1 - length).equalsIgnoreCase(normalizedFirst);
    }

    /**
     * Only the first key present is applied, in the order isVisible, alias, balance. The result is
     * 1 when that branch applied a change and 0 otherwise.
     */
    public final int updateAccount(int i, ContentValues contentValues) {
        int result = 0;
        if (contentValues.containsKey("isVisible")) {
            SharedPreferences.Editor editor = this.visibilityPrefs.edit();
            // Visibility is stored under the id as a decimal string, the same key isVisible reads.
            editor.putBoolean(Integer.toString(i), contentValues.getAsBoolean("isVisible"));
            editor.apply();
            updateVisibleAccounts(getAccounts());
            result = 1;
        } else if (contentValues.containsKey("alias")) {
            String asString = contentValues.getAsString("alias");
            Iterator<AccountInfo> it = getAccounts().iterator();
            while (it.hasNext()) {
                int step = flowMarker + 121;
                flowCounter = step % 128;
                AccountInfo next = it.next();
                if (next.getId() == i) {
                    // An alias write reports 1 even when the new alias equals the old one.
                    next.alias = asString;
                    result = 1;
                    break;
                }
            }
        } else if (contentValues.containsKey("balance")) {
            for (AccountInfo next : getAccounts()) {
                if (next.getId() == i) {
                    BigDecimal current = next.getBalance();
                    // A non-numeric string makes the BigDecimal constructor throw
                    // NumberFormatException.
                    BigDecimal balance = new BigDecimal(contentValues.getAsString("balance"));
                    // BigDecimal.equals also compares scale, so "10.0" against "10.00" counts as a
                    // change and is stored.
                    if (!current.equals(balance)) {
                        int step = flowCounter + 53;
                        flowMarker = step % 128;
                        next.balance = balance;
                        result = 1;
                    }
                    break;
                }
            }
        }
        int step = flowCounter + 119;
        flowMarker = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    public final int updateAccountData(String str, ContentValues contentValues) {
        int i;
        SubscriptionRecord record = subscriptionFor(str);
        // The result counts how many of the three fields changed, from 0 to 3.
        if (contentValues.containsKey("balanceAmount")) {
            BigDecimal current = record.balanceAmount;
            BigDecimal amount = new BigDecimal(contentValues.getAsString("balanceAmount"));
            if (!current.equals(amount)) {
                record.balanceAmount = amount;
                i = 1;
            } else {
                i = 0;
            }
        } else {
            i = 0;
        }
        if (contentValues.containsKey("numCollectionsAvailable")) {
            int available = contentValues.getAsInteger("numCollectionsAvailable").intValue();
            if (record.collectionsAvailable != available) {
                record.collectionsAvailable = available;
                i++;
                int step = flowCounter + 87;
                flowMarker = step % 128;
            }
        }
        if (!contentValues.containsKey("psd2AccountStatus")) {
            return i;
        }
        LicenseStatus current = record.psd2Status;
        // The integer is used as an ordinal into LicenseStatus.values(). A value outside that
        // range throws ArrayIndexOutOfBoundsException.
        LicenseStatus status = LicenseStatus.values()[contentValues.getAsInteger("psd2AccountStatus").intValue()];
        if (current == status) {
            return i;
        }
        int step = flowMarker + 39;
        flowCounter = step % 128;
        record.psd2Status = status;
        if (step % 2 != 0) {
            return i;
        }
        i++;
        return i;
    }

    private AccountInfo accountAt(int i) {
        int step = flowMarker + 41;
        flowCounter = step % 128;
        AccountInfo account = getAccounts().get(i);
        if (step % 2 != 0) {
            int i2 = 75 / 0;
        }
        return account;
    }

    final boolean isVisible(int i) {
        int step = flowCounter + 87;
        flowMarker = step % 128;
        // An account with no stored flag is visible by default.
        boolean visible = this.visibilityPrefs.getBoolean(Integer.toString(i), true);
        int step2 = flowMarker + 103;
        flowCounter = step2 % 128;
        return visible;
    }

    private List<RangeEntry> collectAmountRanges(int i, boolean z) {
        int step = flowMarker + 25;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            ((AccountCursor) null).baseHashCode();
        }
        // z selects the per-account line items over the general ones. The same flag is passed on
        // to RangeMapper.
        ObservableListMap<Integer, LineItem> items = z ? this.accountLineItems : this.lineItems;
        Integer key = i;
        ObservableList<LineItem> list = null;
        if (key != null && items.keyType.isAssignableFrom(key.getClass())) {
            int step2 = flowMarker + 53;
            flowCounter = step2 % 128;
            list = items.listFor(key);
            if (step2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }
        // RangeMapper receives a new ArrayList, so later changes to the observable list do not
        // reach it.
        return RangeMapper.map(new ArrayList<>(list), z);
    }

    public final void addLineItems(int i, List<LineItem> list) {
        int step = flowCounter + 43;
        flowMarker = step % 128;
        list.size();
        // The list given for account i is handed to setItems from position 0.
        this.accountLineItems.listFor(Integer.valueOf(i)).setItems(list, 0, false);
        int step2 = flowCounter + 107;
        flowMarker = step2 % 128;
    }

    public final void setLineItems(int i, List<LineItem> list) {
        int step = flowMarker + 35;
        flowCounter = step % 128;
        list.size();
        // The list given for key i is handed to setItems from position 0.
        this.lineItems.listFor(Integer.valueOf(i)).setItems(list, 0, false);
        int step2 = flowCounter + 113;
        flowMarker = step2 % 128;
        if (step2 % 2 == 0) {
            ((AccountCursor) null).baseHashCode();
        }
    }

    public final void setMoneyInfo(int id, MoneyInfo moneyInfo) {
        int step = flowMarker + 107;
        flowCounter = step % 128;
        this.moneyInfos.listFor(Integer.valueOf(id)).insert(moneyInfo);
        int step2 = flowMarker + 71;
        flowCounter = step2 % 128;
        if (step2 % 2 != 0) {
            ((AccountCursor) null).baseHashCode();
        }
    }

    private MoneyInfo findMoneyInfo(int i) {
        int step = flowMarker + 25;
        flowCounter = step % 128;
        Integer key = i;
        ObservableList<MoneyInfo> list;
        if (key == null || !this.moneyInfos.keyType.isAssignableFrom(key.getClass())) {
            list = null;
        } else {
            int step2 = flowMarker + 9;
            flowCounter = step2 % 128;
            list = this.moneyInfos.listFor(key);
            if (step2 % 2 != 0) {
                int i4 = 67 / 0;
            }
        }
        // Only the first stored entry is returned, and null when the list is empty.
        return list.iterator().hasNext() ? list.iterator().next() : null;
    }
}
