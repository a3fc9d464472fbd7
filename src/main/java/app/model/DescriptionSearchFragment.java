/*
 * Searches an account's transactions by a description typed into the action bar. setPosition(2)
 * builds the field and attaches a ClearButtonWatcher, which formats the text and keeps the
 * listener informed while typing. refresh then sends the trimmed text to the listener and starts
 * the load for accountId.
 */
package app.model;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import java.math.BigDecimal;
import nl.snsbank.snsbankieren.R;
import app.model.BaseDexClassLoader;
import app.model.Comparable;

/**
 * Searches transactions by description. The field exists only after setPosition(2) has run.
 */
public final class DescriptionSearchFragment extends TransactionListFragment2 {
   EditText descriptionField;
   /**
    * Latest description seen by refresh; it is written and read only there.
    */
   private String lastDescription;

   public static Comparable newInstance(int accountRef) {
      Bundle args = new Bundle();
      args.putInt("accountRef", accountRef);
      DescriptionSearchFragment fragment = new DescriptionSearchFragment();
      fragment.setCheckable(args);
      return (Comparable)fragment;
   }

   @Override
   protected final void refresh(boolean force) {
      // Trimmed so that leading and trailing spaces neither count as input nor reach the search.
      String description = this.descriptionField.getText().toString().trim();
      if (TextUtils.isEmpty((CharSequence)description)) {
         // Blank input shows a dialog and loads nothing.
         this.showDialog(2131886831, 2131886830);
      } else {
         String previous = this.lastDescription;
         if (previous == null || !previous.equals(description) || force) {
            this.lastDescription = description;
         }

         // Name and both amounts are left out, so only the description filters.
         this.listener.onAmountFilterChanged("", description, (BigDecimal)null, (BigDecimal)null);
         this.loadTransactionsForSearch(this.accountId, description, force);
      }
   }

   @Override
   public final void setPosition(int type) {
      if (type == 2) {
         // type is reused to hold the drawable resource for the clear icon.
         type = 2131231164;
         View view = View.inflate(this.setCheckable(), 2131558775, (ViewGroup)null);
         ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         new app.ActionBarController(this.activity.getActionBar()).showCustomView(view, params);
         this.descriptionField = (EditText)view.findViewById(R.id.view_search_value_description);
         EditText field = this.descriptionField;
         field.setOnEditorActionListener(this);
         this.descriptionField.requestFocus();
         Drawable clearIcon = BaseDexClassLoader.IconCompatParcelizer(this.setCheckable(), type);
         // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
         // intrinsic size first.
         clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
         ClearButtonWatcher watcher = new ClearButtonWatcher(this, clearIcon);
         this.descriptionField.addTextChangedListener(watcher);
         field = this.descriptionField;
         this.showKeyboard();
      }

   }

   @Override
   public final EditText getEditText() {
      return this.descriptionField;
   }

   @Override
   public final int getTitleRes() {
      return -1;
   }
}
