package app.model;

import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public final class AccountCursor extends DataSource {
    private ObservableListMap<Integer, String> labelsById;
    private ObservableListMap<Integer, MoneyInfo> moneyInfoById;
    private ObservableListMap<Integer, LineItem> secondaryLineItems;
    private ObservableListMap<Integer, AmountRange> amountRanges;
    private ObservableListMap<Integer, IntPair> intPairs;
    private ObservableListMap<Integer, LineItem> lineItemsById;
    private static int counter = 0;
    private static int index = 1;
    private android.content.Context context;
    private ContentTable<AccountInfo> accountInfos;
    private HashMap<String, Integer> idsByName;
    private HashSet<Integer> knownIds;
    private ContentTable<SubscriptionRecord> subscriptionRecords;
    private ObservableValue<Integer> countValue;
    private OverflowState overflowState;
    private AccountData accountData;
    private android.content.SharedPreferences preferences;
    private ContentTable<StoredItem> storedItems;

    private static BigDecimal sumAmounts(ArrayList<BigDecimal> arr) {
        int i = counter + 77;
        index = i % 128;
        int i2 = i % 2;
        BigDecimal bigDecimal = BigDecimal.ZERO;
        Iterator<BigDecimal> it = arr.iterator();
        while (it.hasNext()) {
            int i3 = index + 27;
            counter = i3 % 128;
            BigDecimal next = it.next();
            if (i3 % 2 != 0) {
                ((AccountCursor) null).superHashCode();
            }
            if (next == null) {
                continue;
            }
            int i4 = counter + 119;
            index = i4 % 128;
            int i5 = i4 % 2;
            bigDecimal = bigDecimal.add(next);
            int i6 = index + 19;
            counter = i6 % 128;
            int i7 = i6 % 2;
        }
        return bigDecimal;
    }

    public final android.database.Cursor queryAccounts(String t) {
        try {
            RowBuilder cursor = new RowBuilder(UriFactory.Accounts.PROJECTION, 1);
            List arrayList = new ArrayList();
            boolean showAll;
            if (t != null) {
                int i = counter + 123;
                index = i % 128;
                if (i % 2 == 0) {
                    boolean empty = t.isEmpty();
                    Object[] objArr = null;
                    int length = objArr.length;
                    showAll = empty;
                } else {
                    showAll = t.isEmpty();
                }
            } else {
                showAll = true;
            }
            if (showAll) {
                int i = counter + 111;
                index = i % 128;
                if (i % 2 == 0) {
                    arrayList.addAll(copySubscriptionRecords());
                    ((AccountCursor) null).superHashCode();
                } else {
                    arrayList.addAll(copySubscriptionRecords());
                }
            } else {
                arrayList.add(findSubscriptionRecord(t));
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                SubscriptionRecord record = (SubscriptionRecord) it.next();
                if (record != null) {
                    // The row is kept on the cursor so that putColumn can fill it as well.
                    cursor.row = new Object[cursor.getColumnCount()];
                    Integer valueOf = Integer.valueOf(cursor.getCount() + 1);
                    int columnIndex = cursor.getColumnIndex("");
                    if (columnIndex != -1) {
                        cursor.row[columnIndex] = valueOf;
                    }
                    AccountType accountType = record.type;
                    int columnIndex2 = cursor.getColumnIndex("type");
                    if (columnIndex2 != -1) {
                        cursor.row[columnIndex2] = accountType;
                    }
                    String asString = record.accountNumber;
                    int columnIndex3 = cursor.getColumnIndex("accountNumber");
                    if (columnIndex3 != -1) {
                        cursor.row[columnIndex3] = asString;
                    }
                    String formattedNumber = AccountText.formatAccountNumber(record.accountNumber);
                    int columnIndex4 = cursor.getColumnIndex("accountNumberFormatted");
                    if (columnIndex4 != -1) {
                        cursor.row[columnIndex4] = formattedNumber;
                    }
                    String ref = AccountText.formatReference(record.accountReference);
                    int columnIndex5 = cursor.getColumnIndex("");
                    if (columnIndex5 != -1) {
                        cursor.row[columnIndex5] = ref;
                    }
                    String name = AccountText.displayName(this.context, record.label);
                    int columnIndex6 = cursor.getColumnIndex("name");
                    if (columnIndex6 != -1) {
                        cursor.row[columnIndex6] = name;
                    }
                    BigDecimal bigDecimal = record.balance;
                    int columnIndex7 = cursor.getColumnIndex("balanceAmount");
                    if (columnIndex7 != -1) {
                        cursor.row[columnIndex7] = bigDecimal;
                    }
                    String asString2 = AccountText.formatAmount(record.balance, true, true);
                    int columnIndex8 = cursor.getColumnIndex("balanceAmountFormatted");
                    if (columnIndex8 != -1) {
                        cursor.row[columnIndex8] = asString2;
                    }
                    String str = record.currency;
                    int columnIndex9 = cursor.getColumnIndex("balanceCurrency");
                    if (columnIndex9 != -1) {
                        cursor.row[columnIndex9] = str;
                    }
                    Long valueOf2 = record.balanceDate != null ? Long.valueOf(record.balanceDate.getTimeInMillis()) : null;
                    int columnIndex10 = cursor.getColumnIndex("balanceDate");
                    if (columnIndex10 != -1) {
                        cursor.row[columnIndex10] = valueOf2;
                    }
                    java.text.DateFormat format = new SimpleDateFormat(DateFormatter.Pattern.NUMERIC_INCLUDING_TIME.toString(), AccountText.getLocale());
                    format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
                    String asString3 = format.format(record.collectionDate.getTime());
                    int columnIndex11 = cursor.getColumnIndex("collectionDate");
                    if (columnIndex11 != -1) {
                        int i2 = counter + 83;
                        index = i2 % 128;
                        int i3 = i2 % 2;
                        cursor.row[columnIndex11] = asString3;
                    }
                    Integer num = record.collectionResultCode;
                    int columnIndex12 = cursor.getColumnIndex("collectionResultCode");
                    if (columnIndex12 != -1) {
                        cursor.row[columnIndex12] = num;
                    }
                    BigDecimal bigDecimal2 = record.numTransactions;
                    int columnIndex13 = cursor.getColumnIndex("numTransactions");
                    if (columnIndex13 != -1) {
                        cursor.row[columnIndex13] = bigDecimal2;
                    }
                    Long valueOf3;
                    if (record.expirationDate != null) {
                        valueOf3 = Long.valueOf(record.expirationDate.getTimeInMillis());
                    } else {
                        int i4 = index + 57;
                        counter = i4 % 128;
                        int i5 = i4 % 2;
                        valueOf3 = null;
                    }
                    int columnIndex14 = cursor.getColumnIndex("expirationDate");
                    if (columnIndex14 != -1) {
                        cursor.row[columnIndex14] = valueOf3;
                    }
                    Long valueOf4 = record.creationDate != null ? Long.valueOf(record.creationDate.getTimeInMillis()) : null;
                    int columnIndex15 = cursor.getColumnIndex("creationDate");
                    if (columnIndex15 != -1) {
                        cursor.row[columnIndex15] = valueOf4;
                    }
                    String str2 = record.bankName;
                    int columnIndex16 = cursor.getColumnIndex("bankName");
                    if (columnIndex16 != -1) {
                        cursor.row[columnIndex16] = str2;
                    }
                    cursor.put("psd2AccountStatus", record.psd2AccountStatus);
                    Integer num2 = record.numCollectionsAvailable;
                    int columnIndex17 = cursor.getColumnIndex("numCollectionsAvailable");
                    if (columnIndex17 != -1) {
                        cursor.row[columnIndex17] = num2;
                    }
                    cursor.addRow(cursor.row);
                }
            }
            return cursor;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private boolean checkReady(int i, boolean z) {
        try {
            int i2 = 87;
            boolean z2 = true;
            int above;
            if (i > 1) {
                int i3 = counter + 87;
                index = i3 % 128;
                above = i3 % 2 != 0 ? 1 : 0;
            } else {
                above = 0;
            }
            AccountData accountData = this.accountData;
            int isMethodEnabled;
            if (accountData != null) {
                accountData.lastUpdate = SessionState.update(accountData.lastUpdate);
                SessionState state = accountData.sessionState;
                String key = accountData.getKey(false);
                boolean enabled;
                try {
                    Object[] args = new Object[2];
                    args[1] = true;
                    args[0] = key;
                    int i4 = TextUtils.indexOf("", "") + 4;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // The check is looked up and invoked by reflection.
                    enabled = (Boolean) ((Class<?>) ClassLookup.resolve(i4,
                            693 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            (char) (TextUtils.lastIndexOf("", '0') + 1)))
                            .getMethod("", String.class, boolean.class).invoke(state, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (enabled) {
                    int i5 = index + 9;
                    counter = i5 % 128;
                    int i6 = i5 % 2;
                    int i7 = index + 89;
                    counter = i7 % 128;
                    int i8 = i7 % 2;
                    isMethodEnabled = 1;
                } else {
                    isMethodEnabled = 0;
                }
            } else {
                isMethodEnabled = 0;
            }
            return (!z ? 52 : i2) == 52 || above == 0 || isMethodEnabled == 0 ? false : z2;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private boolean matchesFilter(boolean z, boolean z2, ArrayList<String[]> arrayList, AccountInfo account) {
        try {
            int i = counter + 39;
            index = i % 128;
            boolean wrapped;
            if (i % 2 != 0) {
                wrapped = account instanceof SessionDataWrapper;
            } else {
                wrapped = account instanceof SessionDataWrapper;
                int i2 = 85 / 0;
            }
            if (wrapped && !z) {
                index = (counter + 61) % 128;
                return false;
            }
            if (!isEligible(account.getId())) {
                int i3 = index + 119;
                counter = i3 % 128;
                int i4 = i3 % 2;
                if (!z2) {
                    int i5 = index + 77;
                    counter = i5 % 128;
                    int i6 = i5 % 2;
                    return false;
                }
            }
            if (matchesSelection(account, arrayList)) {
                return true;
            }
            int i7 = index + 77;
            counter = i7 % 128;
            int i8 = i7 % 2;
            return false;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    final List<AccountInfo> copyAccountInfos() {
        ArrayList arrayList = new ArrayList(this.accountInfos);
        int i = counter + 9;
        index = i % 128;
        int i2 = i % 2;
        return arrayList;
    }

    private List<SubscriptionRecord> copySubscriptionRecords() {
        ArrayList arrayList = new ArrayList(this.subscriptionRecords);
        int i = counter + 89;
        index = i % 128;
        if (i % 2 != 0) {
            return arrayList;
        }
        Object[] objArr = null;
        int length = objArr.length;
        return arrayList;
    }

    private Bundle buildBundle(String[] strArr, ArrayList<String[]> arrayList) {
        Bundle bundle = new Bundle();
        if (isSupported(strArr)) {
            int id = selectionId(arrayList);
            List<ListEntry> entries = listEntries(id, false);
            List<ListEntry> selectedEntries = listEntries(id, true);
            String summary = describe(id);
            int i = TextUtils.getTrimmedLength("") + 41017;
            char[] cArr = {};
            Object[] objArr = new Object[1];
            decodeString(i, cArr, objArr);
            bundle.putParcelableArrayList(((String) objArr[0]).intern(), new ArrayList<>(entries));
            int i1 = Process.getGidForName("") + 40010;
            char[] cArr2 = {};
            Object[] objArr2 = new Object[1];
            decodeString(i1, cArr2, objArr2);
            bundle.putParcelableArrayList(((String) objArr2[0]).intern(), new ArrayList<>(selectedEntries));
            int i2 = 15581 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            char[] cArr3 = {};
            Object[] objArr3 = new Object[1];
            decodeString(i2, cArr3, objArr3);
            bundle.putString(((String) objArr3[0]).intern(), summary);
            int i3 = counter + 95;
            index = i3 % 128;
            int i4 = i3 % 2;
        }
        return bundle;
    }
}
