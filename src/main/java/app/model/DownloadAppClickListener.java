/*
 * Click handler for the download button of AppTransferFragment: it opens the store listing for the
 * package name held in a string resource.
 */
package app.model;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DownloadAppClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    private final AppTransferFragment fragment;

    DownloadAppClickListener(AppTransferFragment appTransferFragment) {
        super(1);
        this.fragment = appTransferFragment;
    }

    @Override
    public Unit invoke(View view) {
        View view2 = view;
        Intrinsics.checkParameterIsNotNull((Object) view2, "");
        // requireContext throws if the fragment is no longer attached when the click arrives.
        ExternalIntents.openListing(this.fragment.requireContext(), this.fragment.getString(2131887913));
        return Unit.INSTANCE;
    }
}
