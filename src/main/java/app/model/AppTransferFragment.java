/*
 * Shows the screen that sends the user over to a separate banking app, picking its texts and its
 * single footer button from two inputs: the NavigationResult state and the force flag that
 * newInstance stores in the arguments, and whether that app has a launch intent on the device. The
 * install check runs once per fragment through a lazy delegate, and getActions and onViewCreated
 * both use it. onViewCreated reads the state from the arguments and chooses the title, description
 * and debit-card texts. The button passes clicks to OpenAppClickListener or
 * DownloadAppClickListener through the debounced listener helper.
 */
package app.model;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import nl.snsbank.snsbankieren.R;

public final class AppTransferFragment extends BaseFooterFragment {
    /**
     * Computed on first access and then kept, so a later install or removal of the app is not seen
     * by this instance. The first access needs the fragment attached, because the check calls
     * requireActivity.
     */
    private final Lazy isBankAppInstalled$delegate = LazyKt.lazy(new IsBankAppInstalled(this));
    /**
     * Maps view ids to views found in the current view hierarchy. It is cleared in onDestroyView
     * so that views of a destroyed hierarchy are not handed out again.
     */
    private HashMap _$_findViewCache;

    /**
     * Looks an id up in the cache first, otherwise searches the fragment's root view and stores
     * the result; it returns null while no view exists. A null search result is stored too, but
     * the cache read treats null as a miss, so the search is repeated next time.
     */
    @Override
    public final View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    /**
     * forceAppTransfer is read back by isInterceptingBack and the state picks the texts. Both go
     * into the arguments, so they survive recreation.
     */
    public static final AppTransferFragment newInstance(boolean forceAppTransfer, NavigationResult appTransferState) {
        Intrinsics.checkParameterIsNotNull((Object) appTransferState, "");
        AppTransferFragment appTransferFragment = new AppTransferFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_FORCE_APP_TRANSFER", forceAppTransfer);
        bundle.putParcelable("EXTRA_APP_TRANSFER_STATE", appTransferState);
        appTransferFragment.setArguments(bundle);
        return appTransferFragment;
    }

    private boolean isBankAppInstalled() {
        return ((Boolean) this.isBankAppInstalled$delegate.getValue()).booleanValue();
    }

    /**
     * True only for a NextStep state whose value is true; any other state, or a null one, gives
     * false.
     */
    private boolean hasDebitCard() {
        NavigationResult navigationResult = (NavigationResult) ContextUtils.getParcelableCompat(requireArguments(), "EXTRA_APP_TRANSFER_STATE");
        return (navigationResult instanceof NavigationResult.NextStep) && ((NavigationResult.NextStep) navigationResult).value;
    }

    @Override // app.model.BaseFooterFragment
    public java.util.List<ActionButton> getActions() {
        ActionButton actionButton;
        // Exactly one button is returned: an open-app button when the app can be launched,
        // otherwise a download button. Both are debounced by setSafeClickListener.
        if (isBankAppInstalled()) {
            ActionButton actionButton2 = new ActionButton(requireContext());
            actionButton2.setId(R.id.app_transfer_open_app_button);
            actionButton2.setText(2131886145);
            PlayServicesHelper.setSafeClickListener(actionButton2, new OpenAppClickListener(this));
            actionButton = actionButton2;
        } else {
            ActionButton actionButton3 = new ActionButton(requireContext());
            actionButton3.setId(R.id.app_transfer_download_app_button);
            actionButton3.setText(2131886144);
            PlayServicesHelper.setSafeClickListener(actionButton3, new DownloadAppClickListener(this));
            actionButton = actionButton3;
        }
        List singletonList = Collections.singletonList(actionButton);
        Intrinsics.checkNotNullExpressionValue((Object) singletonList, "");
        return singletonList;
    }

    @Override // app.model.BaseFooterFragment
    public int getTitleRes() {
        return 2131887576;
    }

    @Override // app.model.BaseFooterFragment
    public int getLayoutRes() {
        return 2131558721;
    }

    @Override // app.model.BaseFooterFragment
    public boolean isInterceptingBack() {
        // Bundle.getBoolean gives false when the key is missing, so a fragment created without
        // newInstance never intercepts back.
        return requireArguments().getBoolean("EXTRA_FORCE_APP_TRANSFER");
    }

    @Override // app.model.BaseFooterFragment
    public boolean showsToolbar() {
        return true;
    }

    @Override // app.model.BaseFooterFragment
    public void onViewCreated(View view, Bundle bundle) {
        int i;
        int i2;
        Intrinsics.checkParameterIsNotNull((Object) view, "");
        super.onViewCreated(view, bundle);
        TextView textView = (TextView) _$_findCachedViewById(R.id.appTransferCompletedTitle);
        NavigationResult navigationResult = (NavigationResult) ContextUtils.getParcelableCompat(requireArguments(), "EXTRA_APP_TRANSFER_STATE");
        // The title depends on the state type and the install check. A FlagStep with value true
        // gets the same title whether or not the app is installed, while every other case switches
        // on the install check.
        if (navigationResult instanceof NavigationResult.NextStep) {
            i = !isBankAppInstalled() ? 2131886160 : 2131886161;
        } else if (navigationResult instanceof NavigationResult.FlagStep) {
            i = ((NavigationResult.FlagStep) navigationResult).value ? 2131886159 : !isBankAppInstalled() ? 2131886160 : 2131886161;
        } else if (navigationResult instanceof NavigationResult.FixedStep) {
            i = isBankAppInstalled() ? 2131886158 : 2131886157;
        } else {
            // Reached for a state that is none of the three subclasses, including a null argument.
            throw new NoWhenBranchMatchedException();
        }
        textView.setText(i);
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.appTransferCompletedDescription);
        NavigationResult navigationResult2 = (NavigationResult) ContextUtils.getParcelableCompat(requireArguments(), "EXTRA_APP_TRANSFER_STATE");
        if (navigationResult2 instanceof NavigationResult.NextStep) {
            // A NextStep with value false gets a text that ignores the install check; with value
            // true the text switches on it.
            i2 = !((NavigationResult.NextStep) navigationResult2).value ? 2131886152 : isBankAppInstalled() ? 2131886148 : 2131886147;
        } else if (navigationResult2 instanceof NavigationResult.FlagStep) {
            NavigationResult.FlagStep open = (NavigationResult.FlagStep) navigationResult2;
            // Traced: value true and installed gives 2131886154; value true and not installed
            // gives 2131886153; value false gives 2131886156 when installed and 2131886155
            // otherwise.
            i2 = (!open.value || !isBankAppInstalled()) ? open.value ? 2131886153 : !isBankAppInstalled() ? 2131886155 : 2131886156 : 2131886154;
        } else if (navigationResult2 instanceof NavigationResult.FixedStep) {
            i2 = isBankAppInstalled() ? 2131886151 : 2131886150;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        textView2.setText(i2);
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.appTransferDebitCardInfo);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "");
        // The debit-card info and the warning are shown together only when hasDebitCard holds.
        // Otherwise they are hidden without taking space.
        textView3.setVisibility(hasDebitCard() ? View.VISIBLE : View.GONE);
        TextView textView4 = (TextView) _$_findCachedViewById(R.id.appTransferDebitCardInfo);
        Intrinsics.checkExpressionValueIsNotNull(textView4, "");
        String cardInfo = "";
        // When the chat-settings triple is present, the info text has three lines: the formatted
        // first value, then a label with the second value, then a label with the third value.
        // Without it the text is empty.
        TripleRecord triple = getActionEvent().getChatSettings().triple;
        if (triple != null) {
            String string = getString(2131886146);
            Intrinsics.checkExpressionValueIsNotNull(string, "");
            String string2 = getString(2131886162);
            Intrinsics.checkExpressionValueIsNotNull(string2, "");
            cardInfo = DutchTextFormatter.format(triple.first) + '\n' + string + ' ' + triple.second + '\n' + string2 + ' ' + triple.third;
            if (cardInfo == null) {
                cardInfo = "";
            }
        }
        textView4.setText(cardInfo);
        TextView textView5 = (TextView) _$_findCachedViewById(R.id.appTransferDebitCardWarning);
        Intrinsics.checkExpressionValueIsNotNull(textView5, "");
        textView5.setVisibility(hasDebitCard() ? View.VISIBLE : View.GONE);
    }

    @Override // app.model.BaseFooterFragment
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // app.model.BaseFooterFragment
    public void onDestroy() {
        super.onDestroy();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /** Checks whether the other banking app can be launched on this device. */
    private static final class IsBankAppInstalled extends Lambda<Boolean> implements Function0<Boolean> {
        private final AppTransferFragment fragment;

        IsBankAppInstalled(AppTransferFragment appTransferFragment) {
            super(0);
            this.fragment = appTransferFragment;
        }

        @Override
        public Boolean invoke() {
            return this.fragment.requireActivity().getPackageManager().getLaunchIntentForPackage("com.example.mobileapp") != null;
        }
    }
}
