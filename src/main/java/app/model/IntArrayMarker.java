/*
 * Empty marker interface that declares no methods or constants.
 */
package app.model;

public interface IntArrayMarker {}
