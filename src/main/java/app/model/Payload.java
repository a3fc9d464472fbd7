package app.model;

/**
 * A service call's message: the request body or the response the call fills in.
 */
public abstract class Payload extends BaseJsonEntity {
}
