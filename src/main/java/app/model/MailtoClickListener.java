package app.model;

import android.content.DialogInterface;

public final class MailtoClickListener implements DialogInterface.OnClickListener {
    /**
     * Raw link target; onClick removes its first "mailto:" before use.
     */
    private String address;
    private BaseWebFragment listOwner;

    /**
     * Opens an email to the stored address through ExternalIntents.sendEmail in the owning
     * fragment's host context, passing null for both remaining arguments.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseWebFragment listOwner2 = this.listOwner;
        String replaceFirst = this.address.replaceFirst("mailto:", "");
        ExternalIntents.sendEmail(listOwner2.getHostContext(), replaceFirst, null, null);
    }

    public MailtoClickListener(BaseWebFragment listOwner2, String str) {
        this.listOwner = listOwner2;
        this.address = str;
    }
}
