package app.model;
import java.util.Collections;

/**
 * Access to the stored accounts, their related data and their display order.
 */
public final class AccountCursor extends DataSource {

    private static int formatCounter;
    private static int shortcutCounter = 1;

    private android.content.Context context;
    private android.content.SharedPreferences preferences;
    private ObservableList<ItemRecord2> accounts;
    private ObservableListMap<Integer, PeriodType> moneyInfos;
    private ObservableListMap<Integer, DecimalPair> lineItems;
    private ObservableListMap<Integer, AmountRange> amountRanges;
    private ObservableListMap<Integer, IntPair> intPairs;
    private ObservableList<SubscriptionRecord> subscriptions;
    private java.util.HashMap<String, Integer> accountIndexes;
    private SafeToSpendSync overflowState;
    private android.content.SharedPreferences orderPreferences;
    private java.util.HashSet<Integer> knownIds;

    final boolean isKnownId(Integer id) {
        return this.knownIds.contains(id);
    }

    /**
     * Checks an account against filter pairs of the form {name, value}.
     */
    private static boolean matchesFilters(
      ItemRecord2 account,
      java.util.ArrayList<String[]> whereArguments) {
        if (whereArguments.size() == 0) {
            return true;
        }
        java.util.Iterator<String[]> it_new = whereArguments.iterator();
        while (it_new.hasNext()) {
            String[] arg = it_new.next();
            String argumentName = arg[0];
            String arg_1 = arg[1];
            boolean showAccount;
            switch (argumentName) {
                case "accountRef":
                    // Integer.valueOf throws NumberFormatException when the value is not a whole
                    // number.
                    showAccount = Integer.valueOf(arg_1).intValue() == account.getId();
                    break;
                case "externalPayment":
                    // Boolean.valueOf gives true only for "true" in any letter case, so any other
                    // value matches accounts where the flag is false.
                    showAccount = Boolean.valueOf(arg_1).booleanValue() == account.externalPayment;
                    break;
                case "internalPayment":
                    showAccount = Boolean.valueOf(arg_1).booleanValue() == account.internalPayment;
                    break;
                case "isAllowedIdealAccount":
                    showAccount = Boolean.valueOf(arg_1).booleanValue() == account.allowedIdealAccount;
                    break;
                case "productGroup":
                    showAccount = account.getProductGroup().name().equals(arg_1);
                    break;
                case "accountNumber":
                    showAccount = account.getAccountNumber().equals(arg_1);
                    break;
                // An unknown filter name throws instead of being ignored, so it never silently
                // matches every account.
                default:
                    StringBuilder msg = new StringBuilder();
                    msg.append("There is no query method defined for '");
                    msg.append(arg[0]);
                    msg.append(" = ");
                    msg.append(arg[1]);
                    msg.append("'");
                    throw new java.lang.UnsupportedOperationException(msg.toString());
            }
            // All pairs must match, so one failing pair rejects the account and an empty list
            // accepts every account.
            if (!showAccount) {
                return false;
            }
        }
        return true;
    }

    public final ItemRecord2 findAccount(int id) {
        java.util.Iterator<ItemRecord2> it_new = getAccounts().iterator();
        while (it_new.hasNext()) {
            ItemRecord2 a = it_new.next();
            if (a.getId() == id) {
                return a;
            }
        }
        return null;
    }

    /**
     * Returns the first matching linked account of the last account that has one.
     */
    public final LinkedAccount findLinkedAccount(int id) {
        java.util.Iterator<ItemRecord2> it_new = getAccounts().iterator();
        LinkedAccount linkedAccount = null;
        while (it_new.hasNext()) {
            java.util.Iterator<LinkedAccount> linkedIterator = it_new.next().getLinkedAccounts().iterator();
            while (linkedIterator.hasNext()) {
                LinkedAccount a = linkedIterator.next();
                if (a.id == id) {
                    linkedAccount = a;
                    // This break leaves only the inner loop, so a match under a later account
                    // replaces an earlier one.
                    break;
                }
            }
        }
        return linkedAccount;
    }

    public final SubscriptionRecord findSubscription(String paymentMethod) {
        java.util.Iterator<SubscriptionRecord> it_new = getSubscriptions().iterator();
        while (it_new.hasNext()) {
            SubscriptionRecord c = it_new.next();
            if (c.paymentMethod.equals(paymentMethod)) {
                return c;
            }
        }
        return null;
    }

    public static String getAccountNumber(android.content.ContentResolver cr, int accountRef) {
        android.database.Cursor accountNumberCursor = cr.query(
          ProviderContract2.Accounts.buildAccountUri(accountRef),
          null,
          "accountRef=" + accountRef,
          null,
          null);
        String accountNumber = null;
        if (accountNumberCursor != null && accountNumberCursor.moveToFirst()) {
            CursorReader reader = new CursorReader(accountNumberCursor);
            accountNumber = reader.cursor.getString(
              reader.cursor.getColumnIndex("accountNumber"));
        }
        // Removes all whitespace, so "12 34 56" becomes "123456"; null is returned when there is
        // no row or the column is null.
        return accountNumber != null ? accountNumber.replaceAll("\\s+", "") : null;
    }

    final ItemRecord2 findAccountByNumber(String accountNumber) {
        ItemRecord2 account = null;
        // The value returned is an account id, not a list position, which is why it goes to
        // findAccount.
        int index = indexOfAccountNumber(accountNumber);
        if (index != -1) {
            account = findAccount(index);
        }
        return account;
    }

    /**
     * Returns the id of the account with the given number, or -1.
     */
    final int indexOfAccountNumber(
      String accountNumber) {
        java.util.Iterator<ItemRecord2> it_new = getAccounts().iterator();
        while (it_new.hasNext()) {
            ItemRecord2 a = it_new.next();
            // The first match in display order wins.
            if (accountNumbersMatch(a.getAccountNumber(), accountNumber)) {
                return a.getId();
            }
        }
        return -1;
    }

    private android.content.SharedPreferences getPreferences() {
        return this.preferences;
    }

    /**
     * Moves an account one place up (-1) or down (1), skipping session rows,
     * stores the new order and returns the id of the account it was swapped with, or -1.
     */
    public final int moveAccount(int id, int direction) {
        java.util.List<ItemRecord2> accounts_1 = getAccounts();
        int swappedId = -1;
        for (int i = 0; i < accounts_1.size(); i++) {
            ItemRecord2 b = accounts_1.get(i);
            if (b.getId() == id && !(b instanceof SessionDataWrapper)) {
                if (direction == -1) {
                    int i16 = i - 1;
                    // Only one session row is skipped, which holds because addSessionWrappers puts
                    // at most one directly after each account.
                    if (i16 >= 0 && accounts_1.get(i16) instanceof SessionDataWrapper) {
                        i16--;
                    }
                    if (i16 >= 0) {
                        swappedId = accounts_1.get(i16).getId();
                        // Swapping across a session row leaves it beside the wrong account, e.g.
                        // moving B up in [A, A-session, B] gives [B, A-session, A]; the wrappers
                        // are rebuilt below.
                        Collections.swap(accounts_1, i, i16);
                    }
                    // Ends the scan after the first matching account, so the swapped item is not
                    // visited again.
                    i = accounts_1.size();
                } else if (direction == 1) {
                    int i3 = i + 1;
                    if (i3 < accounts_1.size() && accounts_1.get(i3) instanceof SessionDataWrapper) {
                        i3++;
                    }
                    if (i3 < accounts_1.size()) {
                        swappedId = accounts_1.get(i3).getId();
                        Collections.swap(accounts_1, i, i3);
                    }
                    i = accounts_1.size();
                }
            }
        }
        // Wrappers are dropped before saving so stored positions count accounts only, e.g. [B, A]
        // stores B=0 and A=1.
        removeSessionWrappers(
          accounts_1);
        android.content.SharedPreferences.Editor editor = orderPreferences.edit();
        // Clearing first removes entries for ids that are no longer in the list.
        editor.clear();
        for (int i19 = 0; i19 < accounts_1.size(); i19++) {
            editor.putInt(Integer.toString(accounts_1.get(
              i19).getId()), i19);
        }
        editor.apply();
        // Session rows are inserted again after their own accounts, which repairs the placement
        // left by the swap.
        addSessionWrappers(accounts_1);
        accounts.setItems(accounts_1);
        // Observers of the accounts URI are told to reload the new order.
        this.context.getContentResolver().notifyChange(
          ProviderContract2.Accounts.getContentUri(),
          null);
        return swappedId;
    }

    private static void removeSessionWrappers(java.util.List<ItemRecord2> accounts_11) {
        for (int i = 0; i < accounts_11.size(); i++) {
            if (accounts_11.get(i) instanceof SessionDataWrapper) {
                accounts_11.remove(i);
            }
        }
    }

    /**
     * Inserts a session row directly after every account that has session data.
     */
    private static void addSessionWrappers(java.util.List<ItemRecord2> accounts_11) {
        int i2 = 0;
        while (i2 < accounts_11.size()) {
            ItemRecord2 a = accounts_11.get(i2);
            if (a.getSessionData() != null) {
                // Steps past the new wrapper so it is not examined as an account.
                i2++;
                accounts_11.add(i2, new SessionDataWrapper(a));
            }
            i2++;
        }
    }
}
