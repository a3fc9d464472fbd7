/*
 * Marker interface that narrows LookupFailure without adding any members.
 */
package app.model;

public interface FieldLookupException extends LookupFailure {
}
