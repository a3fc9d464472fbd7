/*
 * Dialog fragment that shows a transaction list, with the kind of list chosen from its arguments.
 * Each static factory writes its own set of keys into a Bundle passed to setCheckable.
 * createContentFragment later reads them back and picks the matching TransactionListFragment3
 * factory. Keys that a factory did not write read back as 0, false or null.
 */
package app.model;

import android.os.Bundle;
import java.math.BigDecimal;

public final class SearchRequest extends BaseDialogFragment {
   public static SearchRequest newAnnouncementInstance(int accountRef, String announcementId) {
      SearchRequest request = new SearchRequest();
      Bundle args = new Bundle();
      args.putInt("EXTRA_ACCOUNT_REF", accountRef);
      args.putString("EXTRA_DIRECT_DEBIT_ANNOUNCEMENT_ID", announcementId);
      request.setCheckable(args);
      return request;
   }

   public static SearchRequest newPositionInstance(int position, boolean moreAvailable, int accountRef) {
      SearchRequest request = new SearchRequest();
      Bundle args = new Bundle();
      args.putInt("EXTRA_POSITION", position);
      args.putBoolean("EXTRA_MORE_AVAILABLE", moreAvailable);
      args.putInt("EXTRA_ACCOUNT_REF", accountRef);
      request.setCheckable(args);
      return request;
   }

   public static SearchRequest newPsd2Instance(String accountNumber, int position, boolean moreAvailable) {
      SearchRequest request = new SearchRequest();
      Bundle args = new Bundle();
      args.putString("EXTRA_PSD2_ACCOUNT_NUMBER", accountNumber);
      args.putInt("EXTRA_POSITION", position);
      args.putBoolean("EXTRA_MORE_AVAILABLE", moreAvailable);
      request.setCheckable(args);
      return request;
   }

   /**
    * The from and to amounts are stored as strings and only when non-null, so a missing bound
    * reads back as null.
    */
   public static SearchRequest newSearchInstance(int position, int accountRef, boolean moreAvailable, String name, String description, BigDecimal from, BigDecimal to) {
      SearchRequest request = new SearchRequest();
      Bundle args = new Bundle();
      args.putInt("EXTRA_POSITION", position);
      args.putInt("EXTRA_ACCOUNT_REF", accountRef);
      args.putBoolean("EXTRA_MORE_AVAILABLE", moreAvailable);
      args.putBoolean("EXTRA_SEARCH", true);
      args.putString("EXTRA_SEARCH_NAME", name);
      args.putString("EXTRA_SEARCH_DESCRIPTION", description);
      if (from != null) {
         // The string from BigDecimal.toString parses back with new BigDecimal to an equal value
         // with the same scale.
         args.putString("EXTRA_SEARCH_FROM", from.toString());
      }

      if (to != null) {
         args.putString("EXTRA_SEARCH_TO", to.toString());
      }

      request.setCheckable(args);
      return request;
   }

   public static SearchRequest newSetInstance(int accountRef, String setNumber, String sequenceNumber) {
      SearchRequest request = new SearchRequest();
      Bundle args = new Bundle();
      args.putInt("EXTRA_ACCOUNT_REF", accountRef);
      args.putString("EXTRA_SET_NUMBER", setNumber);
      args.putString("EXTRA_SEQUENCE_NUMBER", sequenceNumber);
      request.setCheckable(args);
      return request;
   }

   @Override
   public final BaseFragment createContentFragment(Bundle args) {
      // Missing keys read as 0, false or null, which lets one method serve every factory.
      int position = args.getInt("EXTRA_POSITION");
      int accountRef = args.getInt("EXTRA_ACCOUNT_REF");
      boolean moreAvailable = args.getBoolean("EXTRA_MORE_AVAILABLE");
      boolean search = args.getBoolean("EXTRA_SEARCH");
      String setNumber = args.getString("EXTRA_SET_NUMBER");
      String sequenceNumber = args.getString("EXTRA_SEQUENCE_NUMBER");
      String announcementId = args.getString("EXTRA_DIRECT_DEBIT_ANNOUNCEMENT_ID");
      String psd2AccountNumber = args.getString("EXTRA_PSD2_ACCOUNT_NUMBER");
      BaseFragment fragment;
      // Order matters: the search flag wins, then a set number with a sequence number, then an
      // announcement, then a PSD2 account number, and otherwise a plain account list. A set number
      // without a sequence number falls through to the later branches.
      if (search) {
         fragment = TransactionListFragment3.newSearchInstance(position, accountRef, moreAvailable, args.getString("EXTRA_SEARCH_NAME"), args.getString("EXTRA_SEARCH_DESCRIPTION"), args.getString("EXTRA_SEARCH_FROM") != null ? new BigDecimal(args.getString("EXTRA_SEARCH_FROM")) : null, args.getString("EXTRA_SEARCH_TO") != null ? new BigDecimal(args.getString("EXTRA_SEARCH_TO")) : null);
         return fragment;
      } else if (setNumber != null && sequenceNumber != null) {
         return TransactionListFragment3.newDirectDebitInstance(accountRef, setNumber, sequenceNumber);
      } else if (announcementId != null) {
         return TransactionListFragment3.newAnnouncementInstance(accountRef, announcementId);
      } else {
         // The PSD2 list and the account fallback both carry position and moreAvailable; only the
         // PSD2 case drops accountRef.
         return psd2AccountNumber != null ? TransactionListFragment3.newPsd2Instance(psd2AccountNumber, position, moreAvailable) : TransactionListFragment3.newAccountInstance(position, accountRef, moreAvailable);
      }
   }

   /**
    * Opens the address book edit screen with both values, in the order given.
    */
   public final void setDetails(String firstValue, String secondValue) {
      this.showFragment(EditAddressBookItemFragment.newInstance(firstValue, secondValue));
   }
}
