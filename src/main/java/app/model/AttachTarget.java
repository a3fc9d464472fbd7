package app.model;

/**
 * Told to attach its listener when its view is clicked.
 */
public interface AttachTarget {
    void setAttachListener();
}
