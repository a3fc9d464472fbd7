/*
 * Declares one abstract lookup that turns an InputEventSender into an int. Every default method
 * here forwards to resolve unchanged, so an implementer supplies only that one method and all the
 * other names give the same result.
 */
package app.model;

public interface PermissionRequest {
    int resolve(InputEventSender inputEventSender);

    // The generated adapters read the next field's index under these names.
    default int readFieldId(InputEventSender inputEventSender) {
        return resolve(inputEventSender);
    }

    default int nextFieldIndex(InputEventSender inputEventSender) {
        return resolve(inputEventSender);
    }

    default int nextFieldTag(InputEventSender inputEventSender) {
        return resolve(inputEventSender);
    }

    default int ComponentActivity$2(InputEventSender inputEventSender) {
        return resolve(inputEventSender);
    }
}
