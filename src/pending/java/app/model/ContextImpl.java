/*
 * Forwards each handled violation to a target object without keeping that target alive. If the
 * target is still reachable, the violation is posted to the target's handler, so the follow-up
 * work runs on that handler's thread and not in the caller's.
 */
package app.model;

import java.lang.ref.WeakReference;

final class ContextImpl extends DiskWriteViolation {
    /**
     * A weak reference lets the target be garbage collected even while this handler stays
     * registered.
     */
    private final WeakReference<AuthenticationRequiredException> ref;

    ContextImpl(AuthenticationRequiredException authenticationRequiredException) {
        this.ref = new WeakReference<>(authenticationRequiredException);
    }

    @Override
    public final void handle(FileUriExposedViolation fileUriExposedViolation) {
        AuthenticationRequiredException authenticationRequiredException = this.ref.get();
        // The target may already have been garbage collected
        if (authenticationRequiredException == null) {
            return;
        }
        // Posting queues the work on the handler rather than running it inside handle().
        authenticationRequiredException.handler.post(new ExitTransitionCoordinator(this, authenticationRequiredException, authenticationRequiredException, fileUriExposedViolation));
    }
}
