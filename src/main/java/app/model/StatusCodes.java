package app.model;

/**
 * Declares no fields or methods; it carries no behaviour of its own.
 */
public class StatusCodes {
}
