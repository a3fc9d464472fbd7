/*
 * Forwards any click on the dialog to the given SplashActivity, whichever button was pressed.
 */
package app.model;

import android.content.DialogInterface;

public final class DialogOkListener implements DialogInterface.OnClickListener {

	private SplashActivity launcher;

	public DialogOkListener(SplashActivity launcher) {

		this.launcher = launcher;

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		launcher.onDialogConfirmed();

	}

}
