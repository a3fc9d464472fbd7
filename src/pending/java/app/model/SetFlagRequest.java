/*
 * Request that either sets or refreshes a flag on the RemoteService found for the client's
 * connection.
 */
package app.model;

final class SetFlagRequest extends ServiceRequest {

    final ServiceClient permission;
    final Boolean value;

    SetFlagRequest(ServiceClient permission, Boolean value) {
        super(permission, true);
        this.permission = permission;
        this.value = value;
    }

    @Override
    final void perform() {
        // A non-null value is sent with update; a null value asks for refresh instead, with the
        // same callback. A lookup result that is not a RemoteService throws ClassCastException.
        if (this.value != null) {
            RemoteService binder = ((RemoteService) ServiceLookup.Registry.serviceFor(permission.connection));
            binder.update(value, callback);
        } else {
            RemoteService binder = ((RemoteService) ServiceLookup.Registry.serviceFor(permission.connection));
            binder.refresh(callback);
        }
    }
}
