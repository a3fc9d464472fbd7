/*
 * Shows a caller-supplied Dialog inside a fragment: wrap() stores the dialog and an optional
 * cancel listener, onCreateDialog() later returns that stored dialog, and onCancel() forwards
 * cancel events to the listener. Instances meant to show a real dialog must come from wrap(),
 * because only it sets the wrapped dialog.
 */
package app.model;

/**
 * Dialog fragment that shows a given dialog and forwards cancel events to an
 * optional listener.
 */
public final class DialogWrapper extends BaseDialogFragment {
  private android.app.Dialog wrappedDialog = null;
  private android.app.Dialog dialog = null;
  private android.content.DialogInterface.OnCancelListener cancelListener = null;

  @Override
  public final android.app.Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
    android.app.Dialog result = wrappedDialog;

    // Reached when the fragment was created without wrap(); showsDialog is switched off, and the
    // fallback dialog is built only once and reused on later calls.
    if (wrappedDialog == null) {
      setShowsDialog(false);
      // Without a wrapped dialog, fall back to an empty alert dialog.
      if (dialog == null) {
        dialog = new android.app.AlertDialog.Builder(getContext()).create();
      }
      result = dialog;
    }
    return result;
  }

  @Override
  public final void onCancel(android.content.DialogInterface dialog) {
    if (cancelListener != null) {
      cancelListener.onCancel(dialog);
    }
  }

  @Override
  public final void onError(java.lang.Exception e, java.lang.String checkThisOrException) {
    super.onError(e, checkThisOrException);
  }

  public static DialogWrapper wrap(android.app.Dialog dialog, android.content.DialogInterface.OnCancelListener cancel) {
    DialogWrapper result = new DialogWrapper();

    // A null dialog fails here with NullPointerException, before any state is set on it.
    if (dialog == null) {
      throw new NullPointerException("Cannot display null dialog");
    }

    result.wrappedDialog = dialog;
    // Listeners already set on the dialog are removed; a non-null cancel argument is kept and
    // later invoked by onCancel.
    dialog.setOnCancelListener(null);
    dialog.setOnDismissListener(null);

    if (cancel != null) {
      result.cancelListener = cancel;
    }

    return result;
  }
}
