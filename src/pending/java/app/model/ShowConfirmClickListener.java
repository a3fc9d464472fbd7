/*
 * Click handler that first checks ExternalIntents.isAvailable for the stored context. If that is
 * true, it shows a confirm dialog with a DialogConfirmListener for the same button; otherwise it
 * shows a message dialog. The context is cast to BottomNavActivity in the first branch and to
 * Activity in the second, so any other context makes the click throw ClassCastException.
 */
package app.model;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class ShowConfirmClickListener implements View.OnClickListener {
	private MailRadioButton radio;
	private Context context;
	
	public ShowConfirmClickListener(MailRadioButton mailRadioButton, Context context) {
		this.radio = mailRadioButton;
		this.context = context;
	}
	
	@Override
	public final void onClick(View view) {
		MailRadioButton mailRadioButton = this.radio;
		Context context = this.context;
		if (ExternalIntents.isAvailable(context)) {
			DialogConfirmListener dialogConfirmListener = new DialogConfirmListener(mailRadioButton, context);
			DialogHelper.showConfirmDialog((BottomNavActivity) context, 2131887627, 2131887626, dialogConfirmListener, null, true);
			return;
		}
		DialogHelper.showMessage((Activity) context, 2131886293, 2131886292);
	}
}
