package app.model;

// Runs execute() while holding the owner's lock; runtime failures go to the owner's error handler.
abstract class LockedTask implements Runnable {

    private final TaskRunner owner;

    LockedTask(TaskRunner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Locked before the try so that the finally block only unlocks a lock this thread holds.
        owner.lock.lock();
        try {
            // Thread.interrupted clears the flag, so a skipped task leaves the thread
            // uninterrupted.
            if (Thread.interrupted()) {
                return;
            }
            execute();
        } catch (RuntimeException exception) {
            owner.errorHandler.onError(exception);
        } finally {
            owner.lock.unlock();
        }
    }

    protected abstract void execute();

}
