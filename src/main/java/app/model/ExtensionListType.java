package app.model;

import java.util.List;

/**
 * The type of the extension list of an authenticator filter.
 */
final class ExtensionListType extends InputEventReceiver<List<DataBlock>> {
}
