/*
 * Deferred action bound to a queue whose perform calls applyMode(1) on its target.
 */
package app.model;

final class ApplyModeAction extends DeferredAction {
   private final ModeTarget appOps;

   ApplyModeAction(ModeTarget target, ActionQueue queue) {
      super(queue);
      this.appOps = target;
   }

   @Override
   public final void perform() {
      this.appOps.applyMode(1);
   }
}
