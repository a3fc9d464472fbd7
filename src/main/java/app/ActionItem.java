package app;

/**
 * The item an ActionItemHolder carries along with its event.
 */
public class ActionItem {
}
