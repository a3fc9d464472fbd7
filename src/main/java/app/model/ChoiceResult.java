/*
 * Declares no fields or methods.
 */
package app.model;

public class ChoiceResult {
}
