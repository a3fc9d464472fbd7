/*
 * Tells the host whether a fragment sits outside its main container.
 */
package app.model;

public interface VisibilityListener {

    void onVisibilityChanged(boolean visibilityChanged);
}
