/*
 * An empty class: no fields, no methods.
 */
package app.model;

public class ChatConfig {
}
