package app.model;

import android.os.Bundle;

public class StoreRateActivity extends BottomNavActivity implements StorePrompt.Listener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its prompt back from the fragment manager.
        if (savedInstanceState == null) {
            this.showDialogFragment(StorePrompt.newInstance(false));
        }
    }

    @Override
    public void onOpenStore() {
        ExternalIntents.openAppInStore(this);
    }
}
