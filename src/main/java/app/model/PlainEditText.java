/*
 * An InputField subclass that adds nothing beyond a no-argument constructor.
 */
package app.model;

class PlainEditText extends InputField {
    public PlainEditText() {
    }
}
