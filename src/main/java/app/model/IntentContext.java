package app.model;

import android.content.Intent;
import android.os.IBinder;

/**
 * The app's service: MarketingApplication starts it with the count of running activities and binds
 * to it for the session's ActionEvent. The ServiceCallTasks run here.
 */
public class IntentContext extends BundleService {
    private SessionComponents components;
    private int activityCount;
    ResultCodeMapper codeMapper;

    /**
     * Handed to the binding application; owner is the session's ActionEvent.
     */
    public final class Binder extends android.os.Binder {
        public final ActionEvent owner;

        Binder(ActionEvent owner) {
            this.owner = owner;
        }
    }

    private SessionComponents components() {
        if (components == null) {
            components = new SessionComponents(getApplicationContext());
        }
        return components;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            activityCount = intent.getIntExtra("EXTRA_ACTIVITY_COUNT", activityCount);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder(components());
    }

    @Override
    public final AccountKey getAccountKey() {
        return components().getAccountKey();
    }

    @Override
    public final AccountData getAccountData() {
        return components().getAccountData();
    }

    @Override
    public final DropDownState getDropDownState() {
        return components().getDropDownState();
    }

    @Override
    public final ActionEvent getKeyHandler() {
        return components();
    }

    public final ResultCodeMapper getCodeMapper() {
        return codeMapper;
    }
}
