/*
 * A ControllerCallback whose invoke calls reset with null on the target held by the owner's
 * holder.
 */
package app.model;

final class ResetCallback extends ControllerCallback {
    private final CallbackOwner owner;

    ResetCallback(CallbackOwner owner, CallbackController controller) {
        super(controller);
        this.owner = owner;
    }

    @Override // app.ControllerCallback
    public final void invoke() {
        this.owner.holder.target.reset(null);
    }
}
