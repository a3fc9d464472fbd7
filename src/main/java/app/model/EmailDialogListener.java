/*
 * Dialog listener that, when the positive button is pressed, sends an email with the stored
 * subject and body through ExternalIntents. It addresses the email to the contact address from
 * resources, or to a fixed address for one exact subject.
 */
package app.model;

import android.content.Context;
import android.content.DialogInterface;

import nl.snsbank.snsbankieren.R;

public final class EmailDialogListener implements DialogInterface.OnClickListener {

    private Context context;
    private String body;
    private String subject;

    public EmailDialogListener(Context context, String subject, String body) {
        this.context = context;
        this.subject = subject;
        this.body = body;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // -1 is DialogInterface.BUTTON_POSITIVE; any other button does nothing.
        if (i == -1) {
            String mailAddress = context.getResources()
                    .getString(R.string.contact_email);
            // The match is exact and case-sensitive, and subject must be non-null here because
            // equals is called on it.
            if (subject.equals("Mijn budget")) {
                mailAddress = "budget@mail.example";
            }
            ExternalIntents.sendEmail(context, mailAddress, subject, body);
        }
    }
}
