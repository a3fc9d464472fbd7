/*
 * Package-private Element subclass adding nothing beyond its public no-argument constructor.
 */
package app.model;

class NestedElement extends Element {
    public NestedElement() {}
}
