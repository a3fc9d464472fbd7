/*
 * Dialog button listener that ignores which dialog and button fired and calls setAllowStacking()
 * on the SigningActivity it was built with.
 */
package app.model;

import android.content.DialogInterface;

public final class CloseClickListener2 implements DialogInterface.OnClickListener
{
    private SigningActivity signingActivity;
    
    public CloseClickListener2(final SigningActivity signingActivity) {
        this.signingActivity = signingActivity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.signingActivity.setAllowStacking();
    }
}
