/*
 * Runnable that calls SharedMemory.assign with its owner's outer and null, then
 * SharedMemory.execute on that outer.
 */
package app.model;

final class ShellCommand implements java.lang.Runnable {
    final ServiceSpecificException owner;

    @Override
    public final void run() {
        SharedMemory.assign(owner.outer, null);
        SharedMemory.execute(owner.outer);
    }

    ShellCommand(ServiceSpecificException owner) {
        this.owner = owner;
    }
}
