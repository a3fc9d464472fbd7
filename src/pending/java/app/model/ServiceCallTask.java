package app.model;

final class ServiceCallTask extends ServiceTask {
    final ServiceHost permission;

    ServiceCallTask(ServiceHost permission) {
        super(permission, true);
        this.permission = permission;
    }

    /**
     * permission.service must be set by the time this runs.
     */
    @Override
    final void execute() {
        ((RemoteService) ParcelWriter.Checks.checkNotNull(this.permission.service)).call(this.value);
    }
}
