/*
 * Touch handler for the clear icon: tapping it empties the description field and reports an empty
 * search to the fragment's listener.
 */
package app.model;

import android.widget.EditText;

final class DescriptionClearTouchListener extends ClearButtonTouchListener {
   private ClearButtonWatcher watcher;

   DescriptionClearTouchListener(ClearButtonWatcher watcher, EditText field) {
      super(field);
      this.watcher = watcher;
   }

   @Override
   public final boolean onDrawableClick() {
      this.watcher.fragment.descriptionField.setText((CharSequence)"");
      this.watcher.fragment.listener.onSearchChanged("");
      return false;
   }
}
