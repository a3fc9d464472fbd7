/*
 * Shows a PinEntryFragment-based screen for one AuthMethod of an authentication request. write
 * stores the request wrapper, the factor's ordinal and two flags in a fresh bundle; read turns
 * them into an AuthenticationFactory and an AuthMethod. IconCompatParcelizer takes the host from
 * setCustomView() as a FactorListener for title, view and summary, and the later callbacks (client
 * ready, PIN, signature, switch to PIN) all forward to that listener. usesFingerprint asks the
 * factory which methods are available, and onUsePin switches the stored factor to PINCODE.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import java.security.Signature;

public final class FactorSelectionFragment extends PinEntryFragment
{
    /**
     * Built in read; its key-id check is switched by CHECK_KEY_IDS_EXTRA.
     */
    private AuthenticationFactory authenticationFactory;
    /**
     * Decoded from the stored ordinal; starts as the factor passed to write and becomes PINCODE
     * after onUsePin.
     */
    private AuthMethod authMethod;
    private FactorListener factorListener;
    
    public static FactorSelectionFragment write(final ParcelableWrapper<Route> parcelableWrapper, final AuthMethod authMethod, final boolean b, final boolean b2) {
        final FactorSelectionFragment factorSelectionFragment = new FactorSelectionFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("AUTHENTICATION_REQUEST_EXTRA", parcelableWrapper);
        // Stored as an ordinal, so reordering the AuthMethod constants would change which factor
        // an existing bundle decodes to.
        bundle.putInt("FACTOR_EXTRA", authMethod.ordinal());
        bundle.putBoolean("CHECK_KEY_IDS_EXTRA", b);
        bundle.putBoolean("SHOW_USER_SELECTION_EXTRA", b2);
        factorSelectionFragment.setScreenArguments(bundle);
        return factorSelectionFragment;
    }
    
    @Override
    public final void read(final Bundle bundle) {
        super.read(bundle);
        final Context context = this.setIcon();
        final Bundle arguments = this.setPopupCallback();
        final ParcelableWrapper parcelable = (ParcelableWrapper)arguments.getParcelable("AUTHENTICATION_REQUEST_EXTRA");
        final boolean checkKeyIds = arguments.getBoolean("CHECK_KEY_IDS_EXTRA");
        this.authenticationFactory = new AuthenticationFactory(context, parcelable, checkKeyIds);
        // Indexes values() with the stored ordinal; a missing key makes getInt return 0, which
        // selects the first constant.
        this.authMethod = AuthMethod.values()[arguments.getInt("FACTOR_EXTRA")];
    }
    
    @Override
    public final void IconCompatParcelizer(final View view, final Bundle bundle) {
        super.IconCompatParcelizer(view, bundle);
        this.factorListener = (FactorListener)this.setCustomView();
        if (this.factorListener != null) {
            this.setTitle(this.factorListener.getTitleResId());
            this.factorListener.onViewClick(view);
        }
        final InstructionDialogView instructionView = this.getInstructionView();
        final FrameLayout container = this.getContainer();
        SigningActivity.Summary actionBar;
        if (this.factorListener != null) {
            actionBar = this.factorListener.summary();
        }
        else {
            actionBar = null;
        }
        // Unlike the authentication screen, an empty rows list leaves the container untouched, so
        // only the summary title is shown.
        if (actionBar != null) {
            instructionView.setText(actionBar.title);
            if (!actionBar.rows.isEmpty()) {
                container.removeAllViews();
                container.setVisibility(View.VISIBLE);
                container.addView(actionBar.createView(this.setIcon()));
            }
        }
        else {
            instructionView.setText(this.authenticationFactory.ImmLeaksCleaner());
        }
    }
    
    @Override
    public final boolean showsUserSelection() {
        // Read from the arguments on each call rather than from a field; a missing key gives
        // false.
        return this.setPopupCallback().getBoolean("SHOW_USER_SELECTION_EXTRA");
    }
    
    @Override
    public final void onClientReady(final ChatSettings chatSettings) {
        this.factorListener.onClientReady(chatSettings);
        // The listener sees the settings before startInput is called.
        this.startInput();
    }
    
    @Override
    public final boolean usesFingerprint(final ChatSettings chatSettings) {
        // Hands the settings to the factory before its method list is read.
        this.authenticationFactory.RemoteActionCompatParcelizer(this.setIcon(), chatSettings);
        final boolean contains = this.authenticationFactory.read(this.setIcon()).contains(AuthMethod.FINGERPRINT);
        boolean checked;
        // No FINGERPRINT gives false. FINGERPRINT plus a false setBackgroundResource() defers to
        // chatSettings.isFingerprintEnabled(). Otherwise the result is true.
        if (contains && !this.authenticationFactory.setBackgroundResource()) {
            checked = chatSettings.isFingerprintEnabled();
        }
        else {
            checked = contains;
        }
        return checked;
    }
    
    @Override
    public final boolean isShowing() {
        final Object host = this.setCustomView();
        boolean result;
        if (host instanceof SigningActivity) {
            result = ((SigningActivity)host).isShowing();
        }
        else {
            result = super.isShowing();
        }
        return result;
    }
    
    @Override
    public final void onPinEntered(final char[] array) {
        // Forwards the entered characters with the current factor, which becomes PINCODE after
        // onUsePin.
        this.factorListener.onPinEntered(array, this.authMethod);
    }
    
    @Override
    public final void onSignatureReady(final Signature signature) {
        super.onSignatureReady(signature);
        this.factorListener.onSignatureReady(signature);
    }
    
    @Override
    public final void onUsePin() {
        this.authMethod = AuthMethod.PINCODE;
        // Keeps the argument bundle in step with the field, so it holds the PINCODE ordinal as
        // well.
        this.setPopupCallback().putInt("FACTOR_EXTRA", this.authMethod.ordinal());
        // The listener is told only after both the field and the bundle have been switched.
        this.factorListener.onScreenEvent();
    }
    
    @Override
    public final int setDropDownWidth() {
        return -1;
    }
    
    @Override
    public final boolean offersFingerprint() {
        return true;
    }
    
    @Override
    public final int getMaxLength() {
        return -1;
    }
    
    @Override
    public final int getTitleResId() {
        return 2131887746;
    }
    
    /**
     * Callbacks from the host for title, summary and view setup, plus PIN, signature, client and
     * screen events.
     */
    public interface FactorListener
    {
        void onSignatureReady(final Signature p0);
        
        void onPinEntered(final char[] p0, final AuthMethod p1);
        
        void onViewClick(final View p0);
        
        void onClientReady(final ChatSettings p0);
        
        SigningActivity.Summary summary();
        
        int getTitleResId();
        
        void onScreenEvent();
    }
}
