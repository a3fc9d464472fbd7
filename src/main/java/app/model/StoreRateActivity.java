package app.model;

import android.os.Bundle;

public class StoreRateActivity extends BottomNavActivity implements StorePrompt.Listener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, so a recreated activity shows the prompt again.
        this.showDialogFragment(StorePrompt.newInstance(false));
    }

    @Override
    public void onOpenStore() {
        ExternalIntents.openAppInStore(this);
    }
}
