/*
 * Final class with no members, state or behaviour of its own.
 */
package app.model;

public final class RequestService {
}
