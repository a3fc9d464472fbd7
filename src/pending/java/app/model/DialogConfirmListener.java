/*
 * Dialog button handler that launches the radio button's launchTarget with its launchExtras
 * through ExternalIntents, whatever button index arrives. Both fields are read at click time, so
 * later changes on the button are picked up.
 */
package app.model;

import android.content.Context;
import android.content.DialogInterface;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
	private MailRadioButton radio;
	private Context context;
	
	public DialogConfirmListener(MailRadioButton mailRadioButton, Context context) {
		this.radio = mailRadioButton;
		this.context = context;
	}
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		MailRadioButton mailRadioButton = this.radio;
		ExternalIntents.launch(this.context, mailRadioButton.launchTarget, mailRadioButton.launchExtras, null);
	}
}
