/*
 * Builds the tab list for an account screen from boolean flags in the argument bundle, and creates
 * one fragment per tab tag. populate fixes which tags exist and in what order. createItem turns a
 * tag into a fragment using the account ref and product group from the same bundle, and commitTabs
 * adds every item in one fragment transaction.
 */
package app.model;

import android.os.Bundle;
import android.view.ViewGroup;

import java.util.ArrayList;

import nl.snsbank.snsbankieren.R;

public final class TransactionTabPagerAdapter extends TabPagerBase {

  @Override
  protected void populate(final ArrayList<PaymentFields> list) {
    list.add(new PaymentFields("TRANSACTIONS_TAB", R.string.tab_transactions, R.string.accessibility_tab_transactions));
    // A missing flag reads as false from Bundle.getBoolean, so only the transactions tab is always
    // present. The order is transactions, insight, savings goals, then scheduled.
    if (getArgs().getBoolean("EXTRA_SHOW_INSIGHT")) {
      list.add(new PaymentFields("INSIGHT_TAB", R.string.tab_insight, R.string.accessibility_tab_insight, "ALERT_TITLE_TAG"));
    }
    if (getArgs().getBoolean("EXTRA_SHOW_SAVINGS_GOALS")) {
      list.add(new PaymentFields("SAVINGS_GOALS_TAB", R.string.tab_savings_goals, R.string.accessibility_tab_savings_goals, "ALERT_TITLE_TAG"));
    }
    if (getArgs().getBoolean("EXTRA_SHOW_SCHEDULED_TRANSACTIONS")) {
      list.add(new PaymentFields("SCHEDULED_TAB", R.string.tab_scheduled, R.string.accessibility_tab_scheduled_transactions));
    }
  }

  @Override
  protected Comparable createItem(final String tag) {
    Comparable fragment = null;
    final int accountRef = getArgs().getInt("EXTRA_ACCOUNT_REF");
    final AccountFeature feature = (AccountFeature) getArgs().getParcelable("EXTRA_PRODUCT_GROUP");
    // A tag not matched below leaves fragment null.
    switch (tag) {
      case "TRANSACTIONS_TAB":
      fragment = TransactionsFragment.newInstance(accountRef, feature);
      break;

      case "INSIGHT_TAB":
      fragment = InsightPagerFragment.newInstance(accountRef, 0);
      break;

      case "SAVINGS_GOALS_TAB":
      fragment = SavingsGoalFragment2.newInstance(accountRef);
      break;

      case "SCHEDULED_TAB":
      fragment = ScheduledTabFactory.create(accountRef, feature);
      break;
    }
    return fragment;
  }

  public void commitTabs() {
    final androidx.fragment.app.FragmentTransaction transaction = exception.beginTransaction();
    for (int i = 0; i < getCount(); i++) {
      // Each item is added with a null tag, and all of them are committed once after the loop.
      transaction.add(getItem(i), null);
    }
    transaction.commit();
  }

  public TransactionTabPagerAdapter(final Object host, final ViewGroup container, final Bundle bundle) {
    super(host, container, bundle);
  }
}
