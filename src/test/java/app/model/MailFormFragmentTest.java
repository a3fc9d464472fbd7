/*
 * Opens MailFormFragment from HelpActivity's ask-question row and drives it until an ACTION_SEND
 * intent is started. A package-manager entry for message/rfc822 is registered first, so a mail app
 * exists to take the intent. The helper sent feeds a customer cursor to onLoadFinished, which
 * brings up a confirm dialog; pressing its positive button and idling the looper then start the
 * intent that is read back. The tests cover the budget subject and its mailbox, the phone-number
 * check, the options menu with a typed subject, and cancelling the confirm.
 */
package app.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.MatrixCursor;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The help tab's ask-question row opens the mail form; once the customer row has loaded (after the
 * session's hidden broadcast), the chosen subject and a body with the customer id and app version go to the e-mail
 * app when confirmed, the budget subject to its own mailbox.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class MailFormFragmentTest {

    private static MailFormFragment openForm() throws Exception {
        MarketingApplication app = (MarketingApplication) RuntimeEnvironment.getApplication();
        ChatSettings settings = new ChatSettings(app, new LocaleContextWrapper(app) { });
        DynamicFeatureManager features = new DynamicFeatureManager(app, settings);
        // Session calls other than these two return null.
        TestSessions.install((proxy, method, args) -> method.getName().equals("getTransitioning") ? features
                : method.getName().equals("getSettings") ? settings : null);
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.example";
        mailApp.activityInfo.name = "Mail";
        // The intent type here must match the one the form sends, or no mail app would be found.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("message/rfc822"), mailApp);

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // The row click queues the replacement screen, which the next line runs before the
        // container is read.
        help.findViewById(R.id.fragment_help_askQuestion).performClick();
        help.getSupportFragmentManager().executePendingTransactions();
        return (MailFormFragment) help.getSupportFragmentManager().findFragmentById(help.getContainerId());
    }

    private static Intent sent(MailFormFragment form) {
        // A one-row cursor with customer id 4711, the id that the body checks look for.
        MatrixCursor customers = new MatrixCursor(new String[] {"customerId"});
        customers.addRow(new Object[] {4711});
        form.onLoadFinished(null, customers);
        // button1 is the dialog's positive button; the idle lets posted work finish before the
        // started intent is read.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(form.requireActivity()).getNextStartedActivity();
    }

    @Test
    public void askedQuestionGoesToTheMailApp() throws Exception {
        MailFormFragment form = openForm();
        assertEquals("Je telefoonnummer (niet verplicht)", ((TextView) form.getView().findViewById(R.id.sms_alert_mobilePhoneNumber_mainText)).getText().toString());
        Spinner subjects = form.getView().findViewById(R.id.fragment_mail_subject);
        // Index 3 is the budget subject, whose mail goes to its own address instead of the general
        // contact address.
        subjects.setSelection(3);
        Intent mail = sent(form);
        assertEquals("Mijn budget", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertArrayEquals(new String[] {"budget@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body starts with three empty lines, has the customer id after a space with a line
        // break after it, and ends with a space and the app version.
        assertTrue(body.startsWith("\n\n\n"));
        assertTrue(body.contains(" 4711\n"));
        assertTrue(body.endsWith(" 3.49.3"));
    }

    @Test
    public void wrongPhoneNumberIsRefusedWithItsRule() throws Exception {
        MailFormFragment form = openForm();
        ((EditText) form.getView().findViewById(R.id.sms_alert_mobilePhoneNumber_editText)).setText("12345");
        // Choosing send from the menu with 12345 in the phone field is refused, and the dialog's
        // title names the rule.
        shadowOf(form.requireActivity()).clickMenuItem(R.id.menu_fragment_mail_action_send);
        assertEquals("Telefoonnummer klopt niet", shadowOf((AlertDialog) DialogHelper.shownDialog).getTitle().toString());
    }

    @Test
    public void subjectRules() throws Exception {
        MailFormFragment form = openForm();
        Spinner subjects = form.getView().findViewById(R.id.fragment_mail_subject);
        // A PopupMenu supplies a plain Menu for the fragment to inflate into without an action
        // bar.
        Menu menu = new PopupMenu(form.requireActivity(), subjects).getMenu();
        form.onCreateOptionsMenu(menu, form.requireActivity().getMenuInflater());
        form.onPrepareOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.menu_fragment_mail_action_send).isVisible()); // the prompt
        subjects.setSelection(1);
        // Spinner selection is delivered through a posted message, so the looper is idled before
        // the menu is prepared again.
        shadowOf(Looper.getMainLooper()).idle();
        form.onPrepareOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.menu_fragment_mail_action_send).isVisible());

        subjects.setSelection(subjects.getCount() - 1); // the last one is typed in
        shadowOf(Looper.getMainLooper()).idle();
        EditText typed = form.getView().findViewById(R.id.fragment_mail_alt_subject);
        // Choosing the last subject reveals the free-text subject field.
        assertEquals(View.VISIBLE, typed.getVisibility());
        assertEquals("Je eigen onderwerp", typed.getHint().toString());
        typed.setText("Mijn vraag");
        Intent mail = sent(form);
        assertEquals("Mijn vraag", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // A typed subject goes to the general contact address from resources.
        assertArrayEquals(new String[] {form.getString(R.string.contact_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    // The confirm's buttons are the app's own words; cancel leaves the user on the form, with nothing mailed.
    @Test
    public void cancelledConfirmStaysOnTheForm() throws Exception {
        MailFormFragment form = openForm();
        MatrixCursor customers = new MatrixCursor(new String[] {"customerId"});
        customers.addRow(new Object[] {4711});
        // The same customer row as in sent brings up the confirm dialog, here without pressing its
        // confirm.
        form.onLoadFinished(null, customers);
        // button2 is the dialog's negative button.
        TextView cancel = ShadowDialog.getLatestDialog().findViewById(android.R.id.button2);
        assertEquals("Annuleren", cancel.getText().toString());
        cancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Nothing was started, and the form is still the resumed fragment.
        assertNull(shadowOf(form.requireActivity()).getNextStartedActivity());
        assertTrue(form.isResumed());
    }
}
