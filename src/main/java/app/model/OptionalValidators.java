/*
 * Declares a package-private class that has no members at all.
 */
package app.model;

final class OptionalValidators {
}
