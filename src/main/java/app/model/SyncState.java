package app.model;

public class SyncState {
}
