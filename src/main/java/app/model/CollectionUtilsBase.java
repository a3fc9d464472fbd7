package app.model;

/**
 * Base of the list helpers; declares no members.
 */
public class CollectionUtilsBase {
}
