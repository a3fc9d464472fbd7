package app.model;

/**
 * The styled part of a MessageInfo; MessageInfo only holds it.
 */
public interface TextSpan {
}
