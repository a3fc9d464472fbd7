/*
 * Class that declares no fields or methods.
 */
package app.model;

public class ResultListener3 {
}
