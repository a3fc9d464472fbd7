package app.model;

import java.util.List;

/**
 * The type of the assertion list of a signed response.
 */
final class AssertionListType extends InputEventReceiver<List<Assertion>> {
}
