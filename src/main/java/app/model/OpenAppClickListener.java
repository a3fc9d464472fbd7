/*
 * Click handler for the open-app button of AppTransferFragment. It asks the package manager for a
 * launch intent of the package named in a string resource and starts that intent.
 */
package app.model;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OpenAppClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    private final AppTransferFragment fragment;

    OpenAppClickListener(AppTransferFragment appTransferFragment) {
        super(1);
        this.fragment = appTransferFragment;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkParameterIsNotNull((Object) view, "");
        Context requireContext = this.fragment.requireContext();
        Intent launchIntentForPackage = requireContext.getPackageManager().getLaunchIntentForPackage(this.fragment.getString(2131887913));
        // Without a launch intent, for example when the app was removed after the button was
        // built, the click does nothing.
        if (launchIntentForPackage == null) {
            return Unit.INSTANCE;
        }
        // NEW_TASK together with CLEAR_TASK starts the other app in a fresh task and clears any
        // task it already had.
        launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        requireContext.startActivity(launchIntentForPackage);
        return Unit.INSTANCE;
    }
}
