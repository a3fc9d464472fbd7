package app.model;

/**
 * The app-wide components a screen reads its settings from.
 */
public interface AppComponent {
    ChatSettings getSettings();
}
