package app.model;

/**
 * The event store's database steps: a Application opens work on the database, an ActionBar runs
 * one step on it.
 */
public final class DrawableRes {

    public interface Application {
        Object produce();
    }

    public interface ActionBar {
        Object apply(Object database);
    }
}
