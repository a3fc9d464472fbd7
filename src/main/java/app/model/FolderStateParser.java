/*
 * Declares an empty public class with no members or behaviour.
 */
package app.model;

public class FolderStateParser {
}
