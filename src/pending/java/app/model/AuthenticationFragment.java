package app.model;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Challenge screen for an authentication request. A host implementing AuthListener can supply the
 * title, a custom view and the instruction content.
 */
public final class AuthenticationFragment extends ChallengeFragment
{
    private AuthenticationFactory authenticationFactory;
    private AuthListener authListener;
    
    /**
     * The request is added to the bundle built by ChallengeFragment.setChecked, under the key that
     * read(Bundle) reads back.
     */
    public static AuthenticationFragment write(final Bundle bundle, final ParcelableWrapper<Route> parcelableWrapper) {
        final AuthenticationFragment authenticationFragment = new AuthenticationFragment();
        final Bundle checked = ChallengeFragment.setChecked(bundle);
        checked.putParcelable("AUTHENTICATION_REQUEST_EXTRA", parcelableWrapper);
        authenticationFragment.setCheckable(checked);
        return authenticationFragment;
    }
    
    @Override
    public final void read(final Bundle bundle) {
        super.read(bundle);
        final ParcelableWrapper parcelable = (ParcelableWrapper)this.setPopupCallback().getParcelable("AUTHENTICATION_REQUEST_EXTRA");
        (this.authenticationFactory = new AuthenticationFactory(this.setIcon(), parcelable)).RemoteActionCompatParcelizer(this.setIcon(), this.setFirstBaselineToTopHeight().setAutoSizeTextTypeWithDefaults());
    }
    
    @Override
    public final void IconCompatParcelizer(final View view, final Bundle bundle) {
        super.IconCompatParcelizer(view, bundle);
        // If the host is null, the listener setup is skipped. A host that is not an AuthListener
        // makes this cast throw.
        this.authListener = (AuthListener)this.setCustomView();
        if (this.authListener != null) {
            this.ComponentActivity$3(this.authListener.setSupportCompoundDrawablesTintMode());
            this.authListener.RemoteActionCompatParcelizer(view);
            this.setBackgroundResource(this.authListener.ComponentActivity$2());
        }
        final InstructionDialogView instructionView = this.setDropDownHorizontalOffset();
        final FrameLayout container = this.setDropDownVerticalOffset();
        SigningActivity.ActionBar actionBar;
        if (this.authListener != null) {
            actionBar = this.authListener.setDropDownVerticalOffset();
        }
        else {
            actionBar = null;
        }
        // A host-supplied ActionBar replaces the whole container content and the instruction text.
        // The early return keeps the factory text from overwriting it.
        if (actionBar != null) {
            instructionView.setText(actionBar.IconCompatParcelizer);
            container.removeAllViews();
            container.setVisibility(0);
            container.addView(actionBar.RemoteActionCompatParcelizer(this.setIcon()));
            return;
        }
        instructionView.setText(this.authenticationFactory.ImmLeaksCleaner());
    }
    
    @Override
    public final boolean ImmLeaksCleaner() {
        // When the host is a SigningActivity it decides the result; otherwise the parent class
        // default applies.
        final SigningMethod host = this.setCustomView();
        boolean result;
        if (host instanceof SigningActivity) {
            result = ((SigningActivity)host).ImmLeaksCleaner();
        }
        else {
            result = super.ImmLeaksCleaner();
        }
        return result;
    }
    
    @Override
    public final void IconCompatParcelizer(final String s, final String s2) {
        super.IconCompatParcelizer(s, s2);
        this.authListener.read(s, s2);
    }
    
    @Override
    public final void setPopupBackgroundResource() {
        super.setPopupBackgroundResource();
        this.authListener.read();
    }
    
    @Override
    public final int setAdapter() {
        return 2131887746;
    }
    
    @Override
    public final int setDropDownWidth() {
        return -1;
    }
    
    public interface AuthListener
    {
        boolean ComponentActivity$2();
        
        void RemoteActionCompatParcelizer(final View p0);
        
        void read();
        
        void read(final String p0, final String p1);
        
        SigningActivity.ActionBar setDropDownVerticalOffset();
        
        int setSupportCompoundDrawablesTintMode();
    }
}
