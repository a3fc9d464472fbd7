package app.model;

/**
 * Resolves against an InputEventSender and returns an int result.
 */
public interface PermissionRequest {
    int resolve(InputEventSender inputEventSender);
}
