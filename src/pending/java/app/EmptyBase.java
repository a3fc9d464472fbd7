/*
 * Declares a public class with no fields or methods.
 */
package app;

public class EmptyBase {}
