/*
 * Package-private SimpleCursorTreeAdapter subclass that adds only a public no-argument
 * constructor.
 */
package app.model;

class SimpleAdapter extends SimpleCursorTreeAdapter {
    public SimpleAdapter() {}
}
