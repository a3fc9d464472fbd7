/*
 * Empty class without fields or methods; instances hold no data at all.
 */
package app.model;

public class ApiMessage {
}
