package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 11.2: once the customer row has loaded, the form hands the chosen subject and a body with the
 * customer id and app version to its host. The host stands in for the mail activity, which is missing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class MailFormFragmentTest {

    public static class Host extends AppBaseActivity implements MailFormFragment.MailSender {
        String subject;
        String body;
        public void send(String subject, String body) { this.subject = subject; this.body = body; }
    }

    @Test
    public void loadedCustomerSendsSubjectAndBody() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        MailFormFragment form = MailFormFragment.newInstance();
        host.showFragment(form);
        host.getSupportFragmentManager().executePendingTransactions();
        Spinner subjects = form.getView().findViewById(nl.snsbank.snsbankieren.R.id.fragment_mail_subject);
        subjects.setSelection(1);
        MatrixCursor customers = new MatrixCursor(new String[] {"customerId"});
        customers.addRow(new Object[] {4711});
        form.onLoadFinished(null, customers);
        assertEquals(subjects.getItemAtPosition(1).toString(), host.subject);
        assertTrue(host.body.startsWith("\n\n\n"));
        assertTrue(host.body.contains(" 4711\n"));
        assertTrue(host.body.endsWith(" 3.49.3"));
    }
}
