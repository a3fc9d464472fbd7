/*
 * Waits for a registration entry to reach one of three statuses and publishes its id through a
 * TaskCompletionSource.
 */
package app.model;

final class StatusLogFilter implements StateListener {
    private TaskCompletionSource<String> sink;

    public StatusLogFilter(TaskCompletionSource<String> taskCompletionSource) {
        this.sink = taskCompletionSource;
    }

    @Override
    public final boolean onStateReached(RegistrationEntry entry) {
        // Only UNREGISTERED, REGISTERED and REGISTER_ERROR count; any other status returns false
        // and leaves the task untouched.
        if (!(entry.getStatus() == Registration.Status.UNREGISTERED || entry.getStatus() == Registration.Status.REGISTERED || entry.getStatus() == Registration.Status.REGISTER_ERROR)) {
            return false;
        }
        // The boolean from trySetResult is ignored; the method still returns true for any matching
        // entry.
        this.sink.trySetResult(entry.getId());
        return true;
    }
}
