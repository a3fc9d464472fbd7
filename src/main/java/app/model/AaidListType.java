package app.model;

import java.util.List;

/**
 * The type of the AAID list of an authenticator filter.
 */
final class AaidListType extends InputEventReceiver<List<String>> {
}
