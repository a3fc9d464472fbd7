/*
 * Stores an owner, an activity and a ClipboardManager, passing owner.client and true to the
 * superclass.
 */
package app.model;

final class UndoManager extends SyncAdapterType {
   final UndoOwner owner;
   final android.app.Activity activity;
   final ClipboardManager manager;

   UndoManager(UndoOwner owner, android.app.Activity activity, ClipboardManager manager) {
      super(owner.client, true);
      this.owner = owner;
      this.activity = activity;
      this.manager = manager;
   }

   /**
    * Passes owner.client.service through requireNonNull, casts it, and reports the wrapped
    * activity, the manager and the inherited timestamp to it.
    */
   @Override
   final void execute() {
      ((ContentProviderNative)Activity.TaskDescription.requireNonNull(this.owner.client.service)).report(AppWidgetManagerInternal.wrap(this.activity), this.manager, this.timestamp);
   }
}
