/*
 * Declares no members beyond those it inherits from ParcelRequest.
 */
package app.model;

public class ChoiceRequest extends ParcelRequest {
}
