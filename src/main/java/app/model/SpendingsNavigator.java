/*
 * Hosts the transaction list for one spendings selection and the category screens opened from it.
 * newInstance stores the list parameters in an arguments bundle under fixed keys, and
 * createFragment reads the same keys back to build the list fragment, so both sides must change
 * together. The show methods open the categories, subcategory and categorize screens, each told
 * through getShowsDialog whether this host is a dialog; the first two go through read under the
 * "CATEGORIES" tag, which getScreenName also returns for a categorize fragment.
 */
package app.model;

import android.net.Uri;
import android.os.Bundle;

public final class SpendingsNavigator extends BaseDialogFragment {
    public static SpendingsNavigator newInstance(final int transactionNumber,
            final boolean morePossible, final int accountRef, final int categoryId,
            final int subcategoryId, final int delta) {
        final SpendingsNavigator spendingsNavigator = new SpendingsNavigator();

        final Bundle arguments = new Bundle();
        arguments.putInt("EXTRA_TRANSACTION_NUMBER", transactionNumber);
        arguments.putInt("EXTRA_ACCOUNT_REF", accountRef);
        arguments.putBoolean("EXTRA_MORE_AVAILABLE", morePossible);
        arguments.putInt("EXTRA_SPENDINGS_CATEGORY", categoryId);
        arguments.putInt("EXTRA_SPENDINGS_SUBCATEGORY", subcategoryId);
        arguments.putInt("EXTRA_SPENDINGS_DELTA", delta);
        arguments.putBoolean("EXTRA_MORE_AVAILABLE", morePossible);
        spendingsNavigator.setCheckable(arguments);

        return spendingsNavigator;
    }

    @Override
    public final BaseFragment createFragment(final Bundle arguments) {
        // Missing keys read back as 0 or false, so a bundle not built by newInstance still yields
        // a list fragment, with those defaults.
        return TransactionListFragment3.newSpendingsInstance(arguments.getInt("EXTRA_TRANSACTION_NUMBER"),
                arguments.getInt("EXTRA_ACCOUNT_REF"),
                arguments.getBoolean("EXTRA_MORE_AVAILABLE"),
                arguments.getInt("EXTRA_SPENDINGS_CATEGORY"),
                arguments.getInt("EXTRA_SPENDINGS_SUBCATEGORY"),
                arguments.getInt("EXTRA_SPENDINGS_DELTA"));
    }

    @Override
    public final String getScreenName(final Comparable activity) {
        // Any other fragment gets null, meaning no screen name is reported for it.
        if (activity instanceof CategorizeTransactionsFragment) {
            return "CATEGORIES";
        } else {
            return null;
        }
    }

    public final void showCategories(final Uri transactionUri) {
        read
                (TransactionDialogFragment
                        .newInstance(transactionUri, getShowsDialog()),
                "CATEGORIES");
    }

    public final void showChooseSubcategory(Uri targetTransactionUri,
            int categoryId, String categoryName, int categoryDrawableRef) {
        read
            (ChooseSubcategoryFragment.newInstance(targetTransactionUri,
                categoryId, categoryName, categoryDrawableRef, getShowsDialog()),
                "CATEGORIES");
    }

    public final void showCategorize(final Uri targetTransactionUri,
            final String categoryName,
            final String subcategoryName, final int amountId,
            final String documentId) {
        // Unlike the two methods above, this goes through showFragment and passes no "CATEGORIES"
        // tag.
        showFragment
                (CategorizeTransactionsFragment
                        .newInstance(targetTransactionUri,
                                categoryName, subcategoryName, amountId,
                                documentId, getShowsDialog()));
    }

    /**
     * No screen for the page is in the build, so the host is asked to show it, as the other hosts
     * of the page do.
     */
    public final void show(final ActivityCallbacks.StateListAnimator page) {
        ((BaseActivity) requireActivity()).handleState(page);
    }
}
