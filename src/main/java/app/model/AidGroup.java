/*
 * Empty package-private class with no fields or methods of its own.
 */
package app.model;

final class AidGroup {
}
