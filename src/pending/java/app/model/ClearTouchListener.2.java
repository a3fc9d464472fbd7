package app.model;

import android.widget.EditText;

final class ClearTouchListener extends ClearButtonTouchListener {
   private ClearButtonWatcher watcher;

   ClearTouchListener(ClearButtonWatcher watcher, EditText field) {
      super(field);
      this.watcher = watcher;
   }

   /**
    * Empties the field and the query. setText also fires ClearButtonWatcher, which then removes
    * the icon and this listener.
    */
   @Override
   public final boolean onDrawableTouched() {
      this.watcher.fragment.descriptionField.setText((CharSequence)"");
      this.watcher.fragment.searchCriteria.onQueryChanged("");
      return false;
   }
}
