/*
 * Adds a nested-scroll callback with a type and a consumed array to PipedReader.
 */
package app.model;

public interface PrintStream extends PipedReader {

    void onNestedScroll(android.view.View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);

}
