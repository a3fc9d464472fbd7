/*
 * Declares no members of its own.
 */
package app.model;

public class ClientSettings {
}
