/*
 * Dialog button listener that calls setSelector() on the SigningActivity given to its constructor,
 * whichever dialog and button index triggered it.
 */
package app.model;

import android.content.DialogInterface;

public final class DismissClickListener9 implements DialogInterface.OnClickListener
{
    private SigningActivity signingActivity;
    
    public DismissClickListener9(final SigningActivity signingActivity) {
        this.signingActivity = signingActivity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.signingActivity.setSelector();
    }
}
