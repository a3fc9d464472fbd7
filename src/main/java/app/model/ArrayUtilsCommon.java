/*
 * Declares no members of its own and only inherits from ArrayUtilsBase.
 */
package app.model;

public class ArrayUtilsCommon extends ArrayUtilsBase {
}
