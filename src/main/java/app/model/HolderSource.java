package app.model;

// Gives a HolderEvents.Listener the app's context, held in a ContextHolder.
public interface HolderSource {
    ContextHolder setAutoSizeTextTypeWithDefaults();
}
