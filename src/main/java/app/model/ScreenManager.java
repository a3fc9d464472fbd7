package app.model;

/** Keeps the screens of one host. */
public class ScreenManager {
    ScreenHost host;
}
