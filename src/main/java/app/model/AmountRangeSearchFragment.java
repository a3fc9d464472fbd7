/*
 * Lets the user filter an account's transactions by amount, either one amount or a from–to range,
 * typed into fields placed in the action bar. setPosition(1) inflates the fields and must run
 * before refresh or getEditText, because both fields are null until then. A single text watcher
 * tidies whatever is typed in either field. The key listener on the from field switches the screen
 * to range mode through showTargetField. refresh turns the text into BigDecimal bounds, checks
 * them, tells the listener and starts the load for accountId.
 */
package app.model;

import android.app.ActionBar;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import java.math.BigDecimal;
import java.math.RoundingMode;
import nl.snsbank.snsbankieren.R;
import app.model.BaseDexClassLoader;
import app.model.Comparable;

public final class AmountRangeSearchFragment extends TransactionListFragment2 {
   private Button dividerButton;
   EditText fromField;
   /**
    * Starts as a single amount. Only showTargetField moves it to range mode, and setPosition(1)
    * sets it back.
    */
   SearchMode mode = SearchMode.AMOUNTFROM;
   EditText toField;
   private TextWatcher textWatcher;

   public AmountRangeSearchFragment() {
      // One watcher instance serves both fields, so its reset of the to colour runs after edits in
      // either field.
      this.textWatcher = (TextWatcher)(new TextWatcher() {
         @Override
         public final void afterTextChanged(Editable editable) {
            // Normalise the amount: decimal point becomes a comma, at most one comma,
            // at most two decimals and no leading zero
            int commaCount = 0;

            String text;
            for(int i = 0; i < editable.length(); ++i) {
               // Char 46 is '.', and each one becomes a comma, so the text always uses a comma
               // separator; refresh turns it back into '.' before parsing.
               if (editable.charAt(i) == 46) {
                  editable.replace(i, i + 1, ",");
               }
            }

            // Counts commas: index starts at the first comma and each pass moves to the next one,
            // so "1,2," gives 2.
            int index = editable.toString().indexOf(",");
            for(text = editable.toString(); index >= 0; text = editable.toString()) {
               ++commaCount;
               index = text.indexOf(",", index + 1);
            }

            // Only the last comma is removed in each pass; for "12,5," that leaves "12,5".
            if (commaCount > 1) {
               index = editable.toString().lastIndexOf(",");
               editable.delete(index, index + 1);
            }

            index = editable.toString().lastIndexOf(",");
            if (index >= 0) {
               int length = editable.toString().length();
               // More than two chars after the comma drops the final char: "12,345" has its comma
               // at 2 and length 6, 6 - 2 = 4 > 3, so it becomes "12,34".
               if (length - index > 3) {
                  editable.delete(editable.toString().length() - 1, editable.toString().length());
               }
            }

            // 48 is '0' and 44 is ','; "05" becomes "5", while "0,5" is kept.
            if (editable.length() >= 2 && editable.charAt(0) == 48 && editable.charAt(1) != 44) {
               editable.delete(0, 1);
            }

            // Any edit restores the "to" colour that refresh sets when the range is inverted.
            AmountRangeSearchFragment.this.toField.setTextColor(BaseDexClassLoader.write(AmountRangeSearchFragment.this.setCheckable(), 2131099704));
         }

         @Override
         public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
         }

         @Override
         public final void onTextChanged(CharSequence text, int start, int before, int count) {
         }
      });
   }

   /**
    * Puts accountRef into a new Bundle and hands it to setCheckable, the same way
    * DescriptionSearchFragment builds its instance.
    */
   public static Comparable newInstance(int accountRef) {
      Bundle args = new Bundle();
      args.putInt("accountRef", accountRef);
      AmountRangeSearchFragment fragment = new AmountRangeSearchFragment();
      fragment.setCheckable(args);
      return (Comparable)fragment;
   }

   @Override
   protected final void refresh(boolean force) {
      // from stays null only in the default branch, where neither bound is set.
      BigDecimal from = null;
      BigDecimal to;
      switch (this.mode) {
         case AMOUNTFROM:
            // An empty field shows a dialog and returns without notifying the listener or loading.
            if (TextUtils.isEmpty(this.fromField.getText().toString())) {
               this.showDialog(2131886829, 2131886828);
               return;
            }
            try {
               // The comma is swapped back to '.' for BigDecimal; "12,50" gives from 12.50 and to
               // 12 + 0.99 = 12.99.
               from = new BigDecimal(this.fromField.getText().toString().replace(',', '.'));
               // A single amount matches everything up to the next whole unit
               to = from.setScale(0, RoundingMode.FLOOR).add(new BigDecimal("0.99"));
            } catch (NumberFormatException e) {
               // Unparseable text is reported, and the search then runs from zero with no upper
               // bound.
               ErrorReporter.getInstance().report(e);
               from = BigDecimal.ZERO;
               to = null;
            }
            break;
         case AMOUNTFROMTO:
            // Range mode needs both fields filled; if either is empty it shows the same dialog as
            // single mode.
            if (TextUtils.isEmpty(this.fromField.getText().toString())
                  || TextUtils.isEmpty(this.toField.getText().toString())) {
               this.showDialog(2131886829, 2131886828);
               return;
            }
            try {
               from = new BigDecimal(this.fromField.getText().toString().replace(',', '.'));
            } catch (NumberFormatException e) {
               ErrorReporter.getInstance().report(e);
               // A bad from value is reported and replaced with zero, so the range starts at zero.
               from = BigDecimal.ZERO;
            }
            try {
               to = new BigDecimal(this.toField.getText().toString().replace(',', '.'));
               // A to value with no decimals covers its whole unit: "20" becomes 20.99, while
               // "20,00" has scale 2 and stays 20.00.
               if (to.scale() <= 0) {
                  to = to.setScale(0, RoundingMode.FLOOR).add(new BigDecimal("0.99"));
               }
            } catch (NumberFormatException e) {
               ErrorReporter.getInstance().report(e);
               // A bad to value becomes zero, so any positive from value then fails the order
               // check below.
               to = BigDecimal.ZERO;
            }
            // An inverted range colours the to field, focuses it and shows a dialog without
            // loading. The text watcher restores the colour on the next edit.
            if (to.compareTo(from) < 0) {
               this.toField.setTextColor(BaseDexClassLoader.write(this.setCheckable(), 2131100081));
               this.toField.requestFocus();
               this.showDialog(2131886835, 2131886834);
               return;
            }
            // A valid range sets the to field back to the same colour the text watcher uses.
            this.toField.setTextColor(BaseDexClassLoader.write(this.setCheckable(), 2131099704));
            break;
         default:
            // Both bounds stay null here.
            to = null;
            break;
      }
      // Name and description go out empty; only the amounts are passed on, and the same bounds go
      // to the load together with force.
      this.listener.onAmountFilterChanged("", "", from, to);
      this.loadAmountRange(this.accountId, from, to, force);
   }

   @Override
   public final void setPosition(int type) {
      // Only type 1 builds this view; any other value leaves the fields as they were.
      if (type == 1) {
         this.mode = SearchMode.AMOUNTFROM;
         View view = View.inflate(this.setCheckable(), 2131558774, (ViewGroup)null);
         ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         new app.ActionBarController(this.activity.getActionBar()).showCustomView(view, params);
         // Drives the divider button and range mode from what the from field accepts. A cleared
         // field disables the divider, an accepted char enables it, and a trailing separator with
         // a positive count reveals the to field.
         KeyListeners.DecimalSeparatorKeyListener fromKeyListener = new KeyListeners.DecimalSeparatorKeyListener() {
            @Override
            public final char[] getSeparators() {
               return SEPARATOR_CHARS;
            }

            @Override
            public final void onCleared() {
               AmountRangeSearchFragment.this.dividerButton.setEnabled(false);
            }

            @Override
            public final void onSeparatorAtEnd(int count) {
               if (count > 0) {
                  AmountRangeSearchFragment.this.showTargetField();
               }

            }

            @Override
            public final void onAcceptedChar() {
               AmountRangeSearchFragment.this.dividerButton.setEnabled(true);
            }
         };
         this.fromField = (EditText)view.findViewById(R.id.view_search_value_from);
         EditText field = this.fromField;
         field.setOnEditorActionListener(this);
         field = this.fromField;
         field.setKeyListener((KeyListener)fromKeyListener);
         this.fromField.addTextChangedListener(this.textWatcher);
         this.fromField.requestFocus();
         this.toField = (EditText)view.findViewById(R.id.view_search_value_to);
         field = this.toField;
         // The "to" field stays hidden until showTargetField runs.
         field.setVisibility(View.GONE);
         this.toField.setOnEditorActionListener(this);
         // The to field gets a plain DecimalSeparatorKeyListener, so typing there never calls
         // showTargetField.
         this.toField.setKeyListener((KeyListener)(new KeyListeners.DecimalSeparatorKeyListener()));
         this.toField.addTextChangedListener(this.textWatcher);
         this.dividerButton = (Button)view.findViewById(R.id.view_search_value_divider);
         Button divider = this.dividerButton;
         // The divider stays disabled until the from field accepts a char.
         divider.setEnabled(false);
         divider = this.dividerButton;
         divider.setOnClickListener((OnClickListener)(new ClearFocusClickListener(this)));
      }

   }

   /**
    * Switches to range mode: IME_ACTION_NEXT on "from", moving to "to", and
    * IME_ACTION_SEARCH on "to".
    */
   final void showTargetField() {
      // From here on, refresh requires both fields to be filled.
      this.mode = SearchMode.AMOUNTFROMTO;
      this.fromField.setImeOptions(EditorInfo.IME_ACTION_NEXT);
      this.fromField.setNextFocusDownId(R.id.view_search_value_to);
      this.toField.setVisibility(View.VISIBLE);
      this.toField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
      this.toField.requestFocus();
   }

   @Override
   public final EditText getEditText() {
      // Returns the from field, which is null until setPosition(1) has run.
      return this.fromField;
   }

   @Override
   public final int getTitleRes() {
      return -1;
   }

   /**
    * AMOUNTFROM searches one amount up to the next whole unit; AMOUNTFROMTO uses both fields.
    */
   public static enum SearchMode {
      AMOUNTFROM,
      AMOUNTFROMTO
   }
}
