package app.model;

/**
 * A redirect out of a dialog: IconCompatParcelizer starts it.
 */
public abstract class SharedPreferencesBackupHelper {
    public abstract void IconCompatParcelizer();
}
