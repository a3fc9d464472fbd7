package app.model;

import android.os.Bundle;
import nl.snsbank.snsbankieren.R;
import app.model.Magnifier;

public final class ContainerActivity extends Settings {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle(R.string.transaction_history_title);
    }

    /**
     * Whatever cls names, the screen is always built with SigningFragment; cls is only passed to
     * the check before creation.
     */
    @Override
    public final SigningActivity write(Class<? extends SigningActivity> cls, ParcelableWrapper<Route> routeResult, String str, String str2, boolean z) {
        Magnifier.IconCompatParcelizer(cls, "");
        Magnifier.IconCompatParcelizer(routeResult, "");
        Magnifier.IconCompatParcelizer(str, "");
        SigningActivity write = SigningActivity.create(SigningFragment.class, routeResult, str, str2, z);
        Magnifier.RemoteActionCompatParcelizer(write, "");
        return write;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_transaction_search;
    }
}
