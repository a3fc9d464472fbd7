/*
 * Android screen built on Settings that titles itself as transaction history, supplies the
 * transaction search layout and always builds its signing screen from SigningFragment.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import nl.snsbank.snsbankieren.R;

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
        Intrinsics.checkNotNullParameter(cls, "");
        Intrinsics.checkNotNullParameter(routeResult, "");
        // str2 is passed on unchecked, so it alone of the two strings may be null.
        Intrinsics.checkNotNullParameter(str, "");
        SigningActivity write = SigningActivity.create(SigningFragment.class, routeResult, str, str2, z);
        // Throws if create returned null, so callers of write never receive null.
        Intrinsics.checkNotNullExpressionValue(write, "");
        return write;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_transaction_search;
    }
}
