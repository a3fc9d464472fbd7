package app.model;

/**
 * A view whose input InputHelper follows.
 */
public interface NotificationStats {
}
