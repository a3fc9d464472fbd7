/*
 * Text watcher for the description search field. It formats the text, shows or hides a clear icon,
 * and reports each change as the new search term. It reads descriptionField and listener from the
 * fragment passed in, so that fragment must set up its field before any text changes.
 */
package app.model;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View.OnTouchListener;
import android.widget.EditText;

final class ClearButtonWatcher implements TextWatcher {
   private Drawable clearIcon;
   final DescriptionSearchFragment fragment;

   ClearButtonWatcher(DescriptionSearchFragment fragment, Drawable clearIcon) {
      this.fragment = fragment;
      this.clearIcon = clearIcon;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      boolean sameText;
      int hash;
      EditText field;
      // Only format when the edited text belongs to the description field
      compare: {
         field = this.fragment.descriptionField;
         if (field != null) {
            // Equal hash codes of the field's text and the edited text count as the same text; a
            // null field counts as different.
            hash = field.getText().hashCode();
            if (hash == editable.hashCode()) {
               sameText = true;
               break compare;
            }
         }

         sameText = false;
      }

      if (sameText) {
         InputFormatter.format((Editable)editable, TextPatterns.Kind.ADVANCED);
      }

      // Non-empty text puts the clear icon at the end of the field and installs a touch listener
      // that empties it; empty text removes both.
      if (editable.length() > 0) {
         this.fragment.descriptionField.setCompoundDrawables((Drawable)null, (Drawable)null, this.clearIcon, (Drawable)null);
         this.fragment.descriptionField.setOnTouchListener((OnTouchListener)(new DescriptionClearTouchListener(this, this.fragment.descriptionField)));
      } else {
         this.fragment.descriptionField.setCompoundDrawables((Drawable)null, (Drawable)null, (Drawable)null, (Drawable)null);
         this.fragment.descriptionField.setOnTouchListener((OnTouchListener)null);
      }

      // Reads the field after formatting, so the listener gets the formatted text, including an
      // empty string once the field is cleared.
      field = this.fragment.descriptionField;
      this.fragment.listener.onSearchChanged(field.getText().toString());
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
   }
}
