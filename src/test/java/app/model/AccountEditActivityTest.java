package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The payment form's counterparty screen opens the picker (or, in edit mode, the address book editor)
 * and hands the picked counterparty back as its result, under the names the payment form reads. The picker stops
 * at its hidden argument names as it is created, the editor at its hidden strings as it resumes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class AccountEditActivityTest {

    @Test
    public void pickerOrEditorAndPickedCounterpartyIsTheResult() throws Exception {
        MarketingApplication app = TestSessions.install((proxy, method, args) -> null);
        Intent pick = new Intent(app, AccountEditActivity.class).putExtra("EXTRA_ACCOUNT_NUMBER", "NL91ABNA0417164300")
                .putExtra("EXTRA_DEBIT_ACCOUNT_REF", 4);
        ActivityController<AccountEditActivity> controller = Robolectric.buildActivity(AccountEditActivity.class, pick).create();
        try {
            controller.start();
            fail("the picker's arguments are read under hidden names");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
        AccountEditActivity picker = controller.get();
        assertTrue(picker.getSupportFragmentManager().getFragments().get(0) instanceof AccountPickerFragment);

        Calendar used = Calendar.getInstance();
        used.setTimeInMillis(1_700_000_000_000L);
        picker.onExternalAccountSelected("J. Jansen", "NL20INGB0001234567", used);
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("J. Jansen", result.getStringExtra("RESULT_NAME"));
        assertEquals("NL20INGB0001234567", result.getStringExtra("RESULT_ACCOUNT_NUMBER"));
        assertEquals(1_700_000_000_000L, result.getLongExtra("RESULT_LAST_USED_DATE", 0));
        assertTrue(picker.isFinishing());

        Intent edit = new Intent(app, AccountEditActivity.class).putExtra("EXTRA_EDIT_MODE", true)
                .putExtra("EXTRA_ACCOUNT_NAME", "J. Jansen").putExtra("EXTRA_ACCOUNT_NUMBER", "NL18ABNA0484869868");
        // The editor is created and shows the account number in groups of four; on resume it stops at its own
        // hidden strings.
        AccountEditActivity editor = Robolectric.buildActivity(AccountEditActivity.class, edit).create().start().visible().get();
        assertTrue(editor.getSupportFragmentManager().getFragments().get(0) instanceof EditAddressBookItemFragment);
        TextView number = editor.findViewById(R.id.fragment_edit_address_book_item_account_number_edittext);
        assertEquals("NL18 ABNA 0484 8698 68", number.getText().toString());
        assertEquals("Rekeningnummer (IBAN)", number.getHint().toString());
        assertEquals("Opslaan", editor.findViewById(R.id.fragment_edit_adress_book_storeContactButton).getContentDescription().toString());
        // In full screen the bar saves; the dialog form's save and back buttons don't show (they stood under the fields).
        assertEquals(View.GONE, editor.findViewById(R.id.fragment_edit_adress_book_storeContactButton).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.up).getVisibility());
        // The bar offers saving only: the picker's add action is hidden over the editor.
        shadowOf(Looper.getMainLooper()).idle();
        Menu bar = shadowOf(editor).getOptionsMenu();
        for (int i = 0; i < bar.size(); i++) {
            assertFalse(bar.getItem(i).getItemId() == R.id.menu_action_add && bar.getItem(i).isVisible());
        }
        editor.onInternalItemSelected(2);
        assertEquals(2, shadowOf(editor).getResultIntent().getIntExtra("RESULT_ACCOUNT_REF", -1));
        assertTrue(shadowOf(editor).getResultIntent().getBooleanExtra("RESULT_INTERNAL_ACCOUNT", false));
    }

    // A tap on one of the user's own accounts in the picker hands back that account's reference, read from the
    // row id that the store gives it; an own account without a reference hands back its name and number.
    @Test
    public void tappedOwnAccountIsTheResult() throws Exception {
        MarketingApplication app = TestSessions.install((proxy, method, args) -> null);
        Intent pick = new Intent(app, AccountEditActivity.class).putExtra("EXTRA_ACCOUNT_NUMBER", "NL91ABNA0417164300");
        ActivityController<AccountEditActivity> controller = Robolectric.buildActivity(AccountEditActivity.class, pick).create();
        try {
            controller.start();
            fail("the picker's arguments are read under hidden names");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
        AccountEditActivity host = controller.get();
        AccountPickerFragment picker = (AccountPickerFragment) host.getSupportFragmentManager().getFragments().get(0);

        RowBuilder rows = new RowBuilder(ProviderContract2.Accounts.search, 2);
        Method putRow = BankingDataProvider.class.getDeclaredMethod("putRow", RowBuilder.class, String.class, String.class,
                int.class, String.class, AccountFeature.class);
        putRow.setAccessible(true);
        putRow.invoke(null, rows, "Spaarrekening", "NL20INGB0001234567", 5, "10.00", AccountFeature.SPAREN);
        putRow.invoke(null, rows, "Huishouden", "NL18ABNA0484869868", -1, "", AccountFeature.BETALEN_LENEN);
        AddressBookAdapter adapter = new AddressBookAdapter(host, null, picker);
        adapter.updateCursor(rows);
        Field field = AccountPickerFragment.class.getDeclaredField("mAdapter");
        field.setAccessible(true);
        field.set(picker, adapter);

        picker.onItemClick(null, null, 0, 0);
        Intent result = shadowOf(host).getResultIntent();
        assertEquals(5, result.getIntExtra("RESULT_ACCOUNT_REF", -1));
        assertTrue(result.getBooleanExtra("RESULT_INTERNAL_ACCOUNT", false));

        picker.onItemClick(null, null, 1, 0);
        result = shadowOf(host).getResultIntent();
        assertEquals("Huishouden", result.getStringExtra("RESULT_NAME"));
        assertEquals(-1, result.getIntExtra("RESULT_ACCOUNT_REF", -1));
        assertTrue(result.getBooleanExtra("RESULT_INTERNAL_ACCOUNT", false));
    }
}
