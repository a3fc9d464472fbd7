package app.model;

/**
 * Base of SimpleAdapter; it adds nothing of its own.
 */
class SimpleCursorTreeAdapter {
}
