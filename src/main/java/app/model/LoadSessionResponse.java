/*
 * An empty response type with no fields or behaviour of its own.
 */
package app.model;

public class LoadSessionResponse {
}
