package app.model;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import nl.snsbank.snsbankieren.R;

/**
 * The HELP tab: the help rows, the pages they open, the mail form and, from the debit-card row,
 * the lost card screen with its calls.
 */
public class HelpActivity extends BottomNavActivity implements HelpFragment.Listener, LostDebitCardFragment.Callbacks,
        MailFormFragment.MailSender {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            replaceFragment(HelpFragment.newInstance());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    public NavSection getCurrentTabId() {
        return NavSection.HELP;
    }

    // Chat row: the chat web container
    @Override
    public void updateTitle() {
        openPage(R.string.help_chat_url, R.string.nav_reader_title_text_help);
    }

    // FAQ row
    @Override
    public void updateSplitBackground() {
        openPage(R.string.help_faq_url, R.string.nav_reader_title_text_help);
    }

    // Security row
    @Override
    public void updateContentHeight() {
        openPage(R.string.help_security_url, R.string.nav_reader_title_text_help);
    }

    // Carrousel row: the welcome pages again
    @Override
    public void updateForceShowIcon() {
        startActivity(new Intent(this, LauncherActivity3.class));
    }

    // Lost debit card row
    @Override
    public void updateVisibility() {
        replaceFragment(LostDebitCardFragment.newInstance(), true);
    }

    // Ask-question row, shown only when an e-mail app is there: the mail form (its home pops back to "Help")
    @Override
    public void applyPrimaryBackground() {
        showFragment(MailFormFragment.newInstance(), "Help");
    }

    // The form's subject and body go to the e-mail app once confirmed
    @Override
    public void send(String subject, String body) {
        DialogHelper.showConfirmDialog(this, R.string.mailto_confirm_dialog_title, R.string.mailto_confirm_dialog_message,
                new EmailDialogListener(this, subject, body), null, true);
    }

    @Override
    public void onBlockCard() {
        dial(R.string.card_pin_generation_phone_number_value);
    }

    @Override
    public void onEmergencyCashInfo() {
        dial(R.string.cll_emergency_cash_value);
    }

    @Override
    public void onRequestNewCard() {
        openPage(R.string.help_request_card_url, R.string.string_7f1200e1);
    }

    private void openPage(int urlRes, int screenNameRes) {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("uri", getString(urlRes));
        intent.putExtra("EXTRA_SCREEN_NAME_RESOURCE_ID", screenNameRes);
        startActivity(intent);
    }

    private void dial(int numberRes) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(numberRes).replace(" ", ""))));
    }
}
