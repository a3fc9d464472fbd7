/*
 * Runs as a task that passes its value to the host's connected remote service, throwing
 * NullPointerException if no service is held yet.
 */
package app.model;

final class RemoteServiceCall extends ServiceTask {
    final ServiceHost permission;

    RemoteServiceCall(ServiceHost permission) {
        super(permission, true);
        this.permission = permission;
    }

    @Override
    final void execute() {
        ((RemoteService) com.google.android.gms.common.internal.Preconditions.checkNotNull(this.permission.service)).call(this.value);
    }
}
