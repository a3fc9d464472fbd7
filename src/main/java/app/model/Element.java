/*
 * Package-private concrete BaseElement with only a public no-argument constructor.
 */
package app.model;

class Element extends BaseElement {
    public Element() {}
}
