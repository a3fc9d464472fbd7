/*
 * Dialog button listener that, on any click, calls SigningActivity.access$500 with the this$0 of
 * the SigningActivity.Activity given to its constructor.
 */
package app.model;

import android.content.DialogInterface;

public final class ConfirmClickListener5 implements DialogInterface.OnClickListener
{
    private SigningActivity.Activity activity;
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        SigningActivity.access$500(this.activity.this$0);
    }
    
    public ConfirmClickListener5(final SigningActivity.Activity activity) {
        this.activity = activity;
    }
}
