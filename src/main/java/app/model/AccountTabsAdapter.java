/*
 * Three search tabs for one account. populate registers the tab keys, and createItem turns a key
 * into a fragment, taking the account reference and the initial name search from the adapter's
 * argument Bundle.
 */
package app.model;

import java.util.ArrayList;
import nl.snsbank.snsbankieren.R;
import app.model.Comparable;

public final class AccountTabsAdapter extends TabPagerBase {
    public AccountTabsAdapter(Object exception, android.view.ViewGroup viewGroup, android.os.Bundle args) {
        super(exception, viewGroup, args);
    }

    @Override
    protected final void populate(ArrayList<PaymentFields> arrayList) {
        // The key strings must match the literals in createItem exactly, or that tab gets a null
        // item; the add order sets the tab order.
        arrayList.add(new PaymentFields("NAME_TAB", R.string.searchTransactionByName, -1));
        arrayList.add(new PaymentFields("AMOUNT_TAB", R.string.searchByAmount, -1));
        arrayList.add(new PaymentFields("DESCRIPTION_TAB", R.string.searchTransactionByDescription, -1));
    }

    @Override
    protected final Comparable createItem(String str) {
        // Bundle.getInt returns 0 when EXTRA_ACCOUNT_REF is absent, so each fragment then gets
        // account reference 0.
        int i = getArgs().getInt("EXTRA_ACCOUNT_REF");
        String string = getArgs().getString("EXTRA_INITIAL_NAME_SEARCH");
        // Compares the hash first and confirms with equals; a key that matches none of the three
        // returns null.
        int hashCode = str.hashCode();
        if (hashCode != -1670469695) {
            if (hashCode != -938489074) {
                if (hashCode == 2104376466 && str.equals("DESCRIPTION_TAB")) {
                    return DescriptionSearchFragment.newInstance(i);
                }
            } else if (str.equals("AMOUNT_TAB")) {
                return AmountRangeSearchFragment.newInstance(i);
            }
        } else if (str.equals("NAME_TAB")) {
            return SearchFragment2.newInstance(i, string);
        }
        return null;
    }

    @Override
    public final java.lang.CharSequence getPageTitle(int i) {
        // Builds the title from the position alone, so position 0 gives "Item 1"; the string
        // resources given in populate are not used here.
        return "Item " + (i + 1);
    }
}
