/*
 * An empty class; the code shown gives it no fields or behaviour.
 */
package app.model;

final class Sentinel {}
