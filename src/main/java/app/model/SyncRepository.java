package app.model;

public class SyncRepository {
}
