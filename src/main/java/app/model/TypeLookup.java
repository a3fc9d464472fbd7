/*
 * Package-private implementation of Lookup for LookupType that declares no members of its own.
 */
package app.model;

final class TypeLookup implements Lookup<LookupType> {
}
