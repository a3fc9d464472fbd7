/*
 * Builds an authentication challenge screen on top of ChallengeFragment. write packs a Route
 * wrapper into the argument bundle, and read restores it and builds an AuthenticationFactory from
 * it. IconCompatParcelizer then takes the host returned by setCustomView() as an AuthListener,
 * which sets the title, receives the view and fills the instruction area. Submitted challenges and
 * refreshes are passed on to that same listener, so read and IconCompatParcelizer must run before
 * them.
 */
package app.model;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

public final class AuthenticationFragment extends ChallengeFragment
{
    /**
     * Created in read from the request extra; it supplies the fallback instruction text when the
     * listener offers no summary.
     */
    private AuthenticationFactory authenticationFactory;
    /**
     * The host cast in IconCompatParcelizer; when setCustomView() returns null this stays null and
     * title, view hand-off and option row are skipped.
     */
    private AuthListener authListener;
    
    /**
     * The request is added to the bundle built by ChallengeFragment.createArguments, under the key that
     * read(Bundle) reads back.
     */
    public static AuthenticationFragment write(final Bundle bundle, final ParcelableWrapper<Route> parcelableWrapper) {
        final AuthenticationFragment authenticationFragment = new AuthenticationFragment();
        final Bundle checked = ChallengeFragment.createArguments(bundle);
        checked.putParcelable("AUTHENTICATION_REQUEST_EXTRA", parcelableWrapper);
        authenticationFragment.setScreenArguments(checked);
        return authenticationFragment;
    }
    
    @Override
    public final void read(final Bundle bundle) {
        super.read(bundle);
        // Reads back the wrapper that write stored under this same key.
        final ParcelableWrapper parcelable = (ParcelableWrapper)this.setPopupCallback().getParcelable("AUTHENTICATION_REQUEST_EXTRA");
        (this.authenticationFactory = new AuthenticationFactory(this.setIcon(), parcelable)).RemoteActionCompatParcelizer(this.setIcon(), this.getToolbarCallbacks().setAutoSizeTextTypeWithDefaults());
    }
    
    @Override
    public final void IconCompatParcelizer(final View view, final Bundle bundle) {
        super.IconCompatParcelizer(view, bundle);
        this.authListener = (AuthListener)this.setCustomView();
        if (this.authListener != null) {
            this.setTitle(this.authListener.getTitleResId());
            this.authListener.onViewClick(view);
            this.setSettingRowVisible(this.authListener.isOptionEnabled());
        }
        final InstructionDialogView instructionView = this.getInstructionView();
        final FrameLayout container = this.getContainer();
        SigningActivity.Summary actionBar;
        if (this.authListener != null) {
            actionBar = this.authListener.summary();
        }
        else {
            actionBar = null;
        }
        // A listener summary wins: its title fills the instruction view and its view replaces
        // whatever the container held, then the early return keeps the factory text from
        // overwriting it.
        if (actionBar != null) {
            instructionView.setText(actionBar.title);
            container.removeAllViews();
            container.setVisibility(View.VISIBLE);
            container.addView(actionBar.createView(this.setIcon()));
            return;
        }
        // Reached when there is no listener or its summary is null.
        instructionView.setText(this.authenticationFactory.ImmLeaksCleaner());
    }
    
    @Override
    public final boolean isShowing() {
        final Object host = this.setCustomView();
        boolean result;
        // A SigningActivity host decides visibility itself; any other host falls back to
        // ChallengeFragment's answer.
        if (host instanceof SigningActivity) {
            result = ((SigningActivity)host).isShowing();
        }
        else {
            result = super.isShowing();
        }
        return result;
    }
    
    @Override
    public final void onChallengeSubmitted(final String s, final String s2) {
        super.onChallengeSubmitted(s, s2);
        // Both strings go to the listener unchanged after the base class has handled them; this
        // needs authListener set by IconCompatParcelizer.
        this.authListener.onDigipassActivated(s, s2);
    }
    
    @Override
    public final void onRefresh() {
        super.onRefresh();
        // Forwards the refresh to the listener only after the base refresh has run.
        this.authListener.onScreenEvent();
    }
    
    @Override
    public final int getTitleResId() {
        return 2131887746;
    }
    
    @Override
    public final int setDropDownWidth() {
        return -1;
    }
    
    /**
     * Callbacks the host implements to supply title, summary and option state, and to receive the
     * view, refresh and submission events.
     */
    public interface AuthListener
    {
        boolean isOptionEnabled();
        
        void onViewClick(final View p0);
        
        void onScreenEvent();
        
        void onDigipassActivated(final String p0, final String p1);
        
        SigningActivity.Summary summary();
        
        int getTitleResId();
    }
}
