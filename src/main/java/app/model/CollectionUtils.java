/*
 * Declares no members of its own and only inherits from ListUtils.
 */
package app.model;

public class CollectionUtils extends ListUtils {
}
