package app.model;

public abstract class SharedPreferencesBackupHelper {
}
