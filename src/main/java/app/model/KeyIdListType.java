package app.model;

import java.util.List;

/**
 * The type of the key ID list of an authenticator filter.
 */
final class KeyIdListType extends InputEventReceiver<List<String>> {
}
