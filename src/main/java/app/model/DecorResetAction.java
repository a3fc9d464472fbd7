/*
 * Empty class; declares no fields or methods, only its type.
 */
package app.model;

public class DecorResetAction {
}
