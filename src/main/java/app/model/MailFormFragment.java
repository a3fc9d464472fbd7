/*
 * Runs a support-mail form: a phone number input, a subject spinner whose last entry reveals a
 * free-text subject field, and a send menu item whose visibility is recomputed whenever the
 * subject choice or typed subject changes. Tapping send checks the phone number and either calls
 * refresh on the toolbar callbacks or shows an error dialog. A local broadcast receiver,
 * registered in onCreate and removed in onDestroy, reacts to two actions: one starts a cursor
 * loader over the customers content URI, whose cursor feeds sendMail, and the other passes the
 * intent to handleIntent. sendMail builds the subject and a device-info body and hands both to the
 * host activity, which must implement MailSender.
 */
package app.model;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.snsbank.snsbankieren.R;

/**
 * Acts as its own loader callbacks for loader id 0, which the receiver starts with initLoader and
 * onStop destroys.
 */
public final class MailFormFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Static, so shared by every instance; each update stores a sum modulo 128, keeping it in
     * 0..127, and methods alternate between writing this and savedSequence.
     */
    private static int sequence = 1;
    private static int savedSequence = 0;
    private static boolean useCharKeys = true;
    /**
     * Alphabet that decode indexes into; decode reads it under the StringDecodeState lock.
     */
    private static char[] keyChars = new char[17];
    /**
     * While true, decode reads only the byte key array, which is why both callers in onCreate pass
     * null for the char and int arrays.
     */
    private static boolean useByteKeys = true;
    /**
     * Subtracted from every alphabet entry that decode picks.
     */
    private static int charOffset = 21;
    /**
     * Set in onAttach by casting the host context; a host that does not implement MailSender makes
     * that cast throw ClassCastException.
     */
    private MailSender mailSender;

    private PhoneNumberInputView inputView;
    private Spinner subjectSpinner;
    private EditText altSubjectField;

    private BroadcastReceiver receiver;

    /**
     * Takes no arguments and puts nothing in an arguments bundle; all state is built in the
     * lifecycle callbacks.
     */
    public static MailFormFragment newInstance() {
        MailFormFragment fragment = new MailFormFragment();
        int i = sequence + 95;
        savedSequence = i % 128;
        if (i % 2 == 0) {
            return fragment;
        }
        int i2 = ((Object[]) null).length;
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The receiver is registered here and unregistered in onDestroy.
        this.receiver = new ActionReceiver();
        // resolveSizeAndState with zero size, a zero (unspecified) measure spec and no child state
        // returns 0, so the offset is 127.
        int offset = 127 - View.resolveSizeAndState(0, 0, 0);
        byte[] encodedAction = {-113, -119, -113, -119, -119, -126, -126, -115, -120, -121, -127, -125, -127, -113,
                -121, -118, -119, -114, -123, -125, -120, -115, -126, -121, -125, -119, -116, -121, -120, -119, -126,
                -124, -117, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127};
        Object[] result = new Object[1];
        // decode writes its string into result[0]; that string becomes the filter's first action.
        decode(offset, null, encodedAction, null, result);
        IntentFilter intentFilter = new IntentFilter(((String) result[0]).intern());
        // lastIndexOf on an empty string finds nothing and returns -1, so this offset is also 127.
        int offset2 = TextUtils.lastIndexOf("", '0') + 128;
        byte[] encodedAction2 = {-113, -119, -111, -124, -127, -112, -121, -127, -125, -127, -113, -121, -118, -119,
                -114, -123, -125, -120, -115, -126, -121, -125, -119, -116, -121, -120, -119, -126, -124, -117, -118,
                -119, -120, -121, -122, -123, -124, -125, -126, -127};
        Object[] result2 = new Object[1];
        decode(offset2, null, encodedAction2, null, result2);
        // Second action on the same filter, so one receiver handles both broadcasts and tells them
        // apart in onReceive.
        intentFilter.addAction(((String) result2[0]).intern());
        // Registered through the same LocalBroadcasts instance that onDestroy unregisters from, so
        // each onCreate is paired with one removal.
        LocalBroadcasts.getInstance(getHostActivity()).registerReceiver(this.receiver, intentFilter);
        int i = sequence + 65;
        savedSequence = i % 128;
        if (i % 2 != 0) {
            ((MailFormFragment) null).hashCode();
        }
    }

    @Override
    public void onAttach(Context context) {
        int i = sequence + 91;
        savedSequence = i % 128;
        if (i % 2 != 0) {
            super.onAttach(context);
            this.mailSender = (MailSender) context;
            int length = ((Object[]) null).length;
        } else {
            super.onAttach(context);
            // The cast ties this fragment to an activity that can send mail; sendMail later calls
            // send on it.
            this.mailSender = (MailSender) context;
        }
        int i3 = savedSequence + 83;
        sequence = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // These three views come from the layout returned by getLayoutResId; a missing id would
        // leave a field null and fail at first use.
        this.inputView = (PhoneNumberInputView) view.findViewById(R.id.fragment_mail_sms_alert);
        this.subjectSpinner = (Spinner) view.findViewById(R.id.fragment_mail_subject);
        this.altSubjectField = (EditText) view.findViewById(R.id.fragment_mail_alt_subject);
        // Only afterTextChanged acts: every edit invalidates the options menu, so
        // onPrepareOptionsMenu reruns isSendVisible and the send item appears or hides as the
        // typed subject becomes non-empty or empty.
        this.altSubjectField.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                MailFormFragment.this.getHostActivity().invalidateOptionsMenu();
            }
        });
        // Captured by the selection listener, which compares positions against this list's size to
        // find the last entry.
        final List subjects = getSubjects();
        // The spinner shows exactly the strings from getSubjects, so position N in the spinner is
        // entry N of the list.
        this.subjectSpinner.setAdapter(new ArrayAdapter(getHostActivity(), 17367043, subjects));
        this.subjectSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public final void onItemSelected(AdapterView<?> adapterView, View selectedView, int position, long rowId) {
                // The last subject lets the user type a subject of their own
                if (position == subjects.size() - 1) {
                    // sendMail reads this visibility to choose between the spinner text and the
                    // typed subject.
                    getAltSubjectField(MailFormFragment.this).setVisibility(View.VISIBLE);
                } else {
                    // Any entry other than the last hides the typed-subject field again, so a
                    // subject typed earlier is ignored once another entry is chosen.
                    getAltSubjectField(MailFormFragment.this).setVisibility(View.GONE);
                }
                // Selection changes send visibility (entry 0 hides send), so the menu is rebuilt
                // after every selection.
                MailFormFragment.this.getHostActivity().invalidateOptionsMenu();
            }
        });
        // Without this the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not called
        // and the send item never appears.
        setHasOptionsMenu(true);
        int i2 = sequence + 97;
        savedSequence = i2 % 128;
        int i3 = i2 % 2;
    }

    private List<String> getSubjects() {
        // Builds a fresh mutable list from the string array resource on each call; isSendVisible
        // calls this too, so its size must match the list given to the spinner.
        ArrayList arrayList = new ArrayList(Arrays.asList(getResources().getStringArray(2130903055)));

        int i = savedSequence + 23;
        sequence = i % 128;
        if (i % 2 != 0) {
            return arrayList;
        }
        int i2 = 10 / 0;
        return arrayList;
    }

    @Override
    public void onStart() {
        int i = savedSequence + 85;
        sequence = i % 128;
        if (i % 2 == 0) {
            super.onStart();
            // The toolbar title is set on every start, so it is restored when returning to this
            // fragment.
            setToolbarTitle(getString(2131886411));
            int i2 = 31 / 0;
        } else {
            super.onStart();
            setToolbarTitle(getString(2131886411));
        }
        int i3 = savedSequence + 5;
        sequence = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onPause() {
        int i = savedSequence + 9;
        sequence = i % 128;
        int i2 = i % 2;
        super.onPause();
        int i3 = sequence + 11;
        savedSequence = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no broadcast reaches a fragment whose loaders and
        // views are being torn down.
        LocalBroadcasts.getInstance(getHostActivity()).unregisterReceiver(this.receiver);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        int i = savedSequence + 37;
        sequence = i % 128;
        int i1 = i % 2;
        Activity activity = getHostActivity();
        // Hides the soft keyboard only when there is a host activity and a focused view to take it
        // from.
        if (activity != null) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                InputHelper.hideKeyboard(activity, currentFocus);
                int i2 = savedSequence + 13;
                sequence = i2 % 128;
                int i3 = i2 % 2;
            }
        }
        // Destroying loader 0 means the next initLoader from the receiver creates a new load;
        // otherwise initLoader would reuse the existing loader and could redeliver its old cursor.
        getLoaderManager().destroyLoader(0);
        super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        int i = savedSequence + 63;
        sequence = i % 128;
        if (i % 2 == 0) {
            super.onCreateOptionsMenu(menu, menuInflater);
            // Inflates the menu that holds the send item looked up in onPrepareOptionsMenu.
            menuInflater.inflate(2131623942, menu);
            int length = ((Object[]) null).length;
        } else {
            super.onCreateOptionsMenu(menu, menuInflater);
            menuInflater.inflate(2131623942, menu);
        }
        int i2 = savedSequence + 19;
        sequence = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem findItem;
        int i = sequence + 11;
        savedSequence = i % 128;
        findItem = menu.findItem(R.id.menu_fragment_mail_action_send);
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // A menu without the send item is passed straight to super with nothing toggled.
        if (findItem == null) {
            super.onPrepareOptionsMenu(menu);
            return;
        }
        int i2 = savedSequence + 43;
        sequence = i2 % 128;
        // Visibility is recomputed here each time the menu is invalidated by the text watcher or
        // the spinner listener.
        findItem.setVisible(isSendVisible());
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i3 = sequence + 63;
        savedSequence = i3 % 128;
        int i4 = i3 % 2;
        super.onPrepareOptionsMenu(menu);
    }

    private boolean isSendVisible() {
        int i = savedSequence + 75;
        sequence = i % 128;
        int i2 = i % 2;
        // With four subjects, position 0 hides send, positions 1 and 2 show it, and position 3,
        // the typed-subject entry, decides by whether the typed subject is empty.
        int selectedItemPosition = this.subjectSpinner.getSelectedItemPosition();
        int size = getSubjects().size();
        boolean visible = true;
        if (selectedItemPosition == size - 1) {
            int i3 = savedSequence + 9;
            sequence = i3 % 128;
            visible = i3 % 2 == 0 ? this.altSubjectField.getText().toString().isEmpty() : !this.altSubjectField.getText().toString().isEmpty();
        } else if (selectedItemPosition == 0) {
            int i4 = sequence + 61;
            savedSequence = i4 % 128;
            // The first entry never enables send.
            visible = false;
        }
        return visible;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled = true;
        // Items other than send are handled here and return without touching the phone number.
        if (menuItem.getItemId() != R.id.menu_fragment_mail_action_send) {
            if (menuItem.getItemId() == android.R.id.home) {
                // Home pops the back stack up to and including the "Help" entry (1 = inclusive).
                getParentFragmentManager().popBackStack("Help", 1);
            } else {
                // Any other item falls through to the base class, whose result is returned.
                handled = super.onOptionsItemSelected(menuItem);
                int i = sequence + 81;
                savedSequence = i % 128;
                int i2 = i % 2;
            }
            return handled;
        }
        int i = savedSequence + 17;
        sequence = i % 128;
        // An empty phone field counts as acceptable, so the phone number is optional.
        boolean valid = this.inputView.isEmptyOrValid();
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (valid) {
            // On a valid or empty number the toolbar callbacks are refreshed and the item is
            // reported handled.
            getToolbarCallbacks().refresh();
            return handled;
        }
        PhoneNumberInputView phoneNumberInputView = this.inputView;
        int titleRes;
        int messageRes;
        // The dialog text depends on whether the input accepts mobile numbers only, giving a
        // different title and message pair for each case.
        if (phoneNumberInputView.mobileOnly) {
            titleRes = 2131887634;
            messageRes = 2131887633;
        } else {
            titleRes = 2131887636;
            messageRes = 2131887635;
        }
        // The activity is found from the input view; with no activity no dialog is shown, yet the
        // item still counts as handled.
        Activity activity = ViewUtils.getActivity(phoneNumberInputView);
        if (activity != null) {
            int i6 = savedSequence + 5;
            sequence = i6 % 128;
            DialogHelper.DialogBuilder dialog;
            if (i6 % 2 != 0) {
                dialog = DialogHelper.create(activity, titleRes, messageRes, true);
            } else {
                dialog = DialogHelper.create(activity, titleRes, messageRes, false);
            }
            // DialogBuilder carries one of two builder kinds, so the positive button is added to
            // whichever one is non-null; it has no listener.
            if (dialog.builder == null) {
                dialog.compatBuilder.setPositiveButton(2131887726, null);
            } else {
                dialog.builder.setPositiveButton(2131887726, null);
            }
            DialogHelper.show(activity, dialog);
        }
        int i7 = sequence + 21;
        savedSequence = i7 % 128;
        int i8 = i7 % 2;
        // Every send path returns true, whether or not the number was valid.
        return handled;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Null projection, selection, arguments and sort order ask for every column and row of the
        // customers URI in default order; id and args are not used.
        CursorLoader cursorLoader = new CursorLoader(getHostActivity(), UriFactory.Customers.getContentUri(), null, null, null, null);
        int i2 = savedSequence + 55;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        int i = savedSequence + 13;
        sequence = i % 128;
        if (i % 2 == 0) {
            // Each delivered cursor triggers a send; the cursor is only read, not kept.
            sendMail(data);
            ((MailFormFragment) null).hashCode();
        } else {
            sendMail(data);
        }
        int i3 = savedSequence + 107;
        sequence = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 64 / 0;
        }
    }

    private void sendMail(Cursor cursor) {
        String body;
        String subject;
        int i = savedSequence + 17;
        sequence = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // A null cursor or one with no rows gives an empty body, so the mail is still sent with
        // just the subject.
        if (cursor == null) {
            body = "";
        } else if (cursor.moveToFirst()) {
            // Only the first row's customerId column is used.
            body = buildBody(cursor.getInt(cursor.getColumnIndex("customerId")));
        } else {
            body = "";
        }
        // Field visibility, set by the spinner listener, is the sole switch between the spinner's
        // text and the typed subject.
        if (this.altSubjectField.getVisibility() != View.VISIBLE) {
            subject = this.subjectSpinner.getSelectedItem().toString();
            int i5 = sequence + 23;
            savedSequence = i5 % 128;
            int i6 = i5 % 2;
        } else {
            int i5 = sequence + 103;
            savedSequence = i5 % 128;
            subject = this.altSubjectField.getText().toString();
            if (i5 % 2 != 0) {
                int i6 = 12 / 0;
            }
        }
        // Hands subject and body to the host activity's MailSender.
        this.mailSender.send(subject, body);
        int i7 = sequence + 45;
        savedSequence = i7 % 128;
        if (i7 % 2 != 0) {
            int i8 = 87 / 0;
        }
    }

    private String buildBody(int customerId) {
        StringBuilder sb = new StringBuilder();
        // The body starts with three blank lines, then a header resource, a blank line, and lines
        // of the form label, space, value.
        sb.append("\n");
        sb.append("\n");
        sb.append("\n");
        sb.append(getStringResource(2131886409));
        sb.append("\n");
        sb.append("\n");
        sb.append(getStringResource(2131886404));
        sb.append(" ");
        sb.append(customerId);
        sb.append("\n");
        sb.append(getStringResource(2131886405));
        sb.append(" ");
        // Platform, OS release, device name and app version follow the customer id, each on its
        // own line.
        sb.append(Alignment.ANDROID);
        sb.append("\n");
        sb.append(getStringResource(2131886406));
        sb.append(" ");
        sb.append(Build.VERSION.RELEASE);
        sb.append("\n");
        sb.append(getStringResource(2131886408));
        sb.append(" ");
        String str = Build.MANUFACTURER;
        String str2 = Build.MODEL;
        // Avoids repeating the manufacturer: maker Maker with model "Maker M1" gives "Maker M1",
        // while model "M1" gives "Maker M1" too.
        if (!str2.startsWith(str)) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(str);
            sb2.append(" ");
            sb2.append(str2);
            str2 = sb2.toString();
        }
        sb.append(str2);
        sb.append("\n");
        sb.append(getStringResource(2131886403));
        sb.append(" ");
        // The version value is a fixed string written in the code, not read from the package at
        // runtime.
        sb.append("3.49.3");
        // The phone line is added only when the input is empty-or-valid and actually holds a
        // non-empty number, so an invalid number never reaches the body.
        if (this.inputView.isEmptyOrValid()) {
            int i6 = sequence + 11;
            savedSequence = i6 % 128;
            int i7 = i6 % 2;
            String value = this.inputView.getPhoneNumber();
            boolean hasValue;
            if (!(value == null || value.isEmpty())) {
                hasValue = true;
                int i8 = sequence + 73;
                savedSequence = i8 % 128;
                int i9 = i8 % 2;
            } else {
                hasValue = false;
                int i8 = sequence + 97;
                savedSequence = i8 % 128;
                int i9 = i8 % 2;
            }
            if (hasValue) {
                int i10 = savedSequence + 57;
                sequence = i10 % 128;
                int i11 = i10 % 2;
                // Unlike the other lines, this label is followed by a colon and space.
                sb.append("\n");
                sb.append(getStringResource(2131886407));
                sb.append(": ");
                sb.append(this.inputView.getPhoneNumber());
            }
        }
        // The body never ends with a newline; the last line is the version or the phone number.
        return sb.toString();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Nothing from the cursor is held after sendMail returns, so a reset has nothing to
        // release.
        int i = sequence + 69;
        savedSequence = i % 128;
        int i2 = i % 2;
    }

    @Override
    public int getTitleResId() {
        int i = sequence + 39;
        savedSequence = i % 128;
        int i2 = i % 2;
        int i3 = sequence + 65;
        savedSequence = i3 % 128;
        if (i3 % 2 != 0) {
            ((MailFormFragment) null).hashCode();
        }
        // A fixed title resource id returned to BaseFragment.
        return 2131887866;
    }

    @Override
    public int getLayoutResId() {
        int i = savedSequence + 5;
        sequence = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = sequence + 111;
        savedSequence = i2 % 128;
        if (i2 % 2 != 0) {
            ((MailFormFragment) null).hashCode();
        }
        // A fixed layout resource id; onViewCreated expects this layout to hold the phone input,
        // the spinner and the typed-subject field.
        return 2131558496;
    }

    // Decodes an obfuscated string from one of the key arrays into result[0]
    private static void decode(int offset, char[] charKeys, byte[] byteKeys, int[] intKeys, Object[] result) {
        // Output char i comes from the key at position length-1-i, so keys are read in reverse;
        // for three keys, output 0 uses key 2 and output 2 uses key 0.
        String decoded;
        // The loop index and length live in static StringDecodeState fields, so this lock keeps
        // two decodes from overwriting each other's counters.
        synchronized (StringDecodeState.lock) {
            char[] alphabet = keyChars;
            int shift = charOffset;
            if (useByteKeys) {
                char[] chars = new char[StringDecodeState.length = byteKeys.length];
                StringDecodeState.index = 0;
                while (StringDecodeState.index < StringDecodeState.length) {
                    // For byte keys the offset is added before indexing the alphabet; the char and
                    // int branches subtract it instead, and all three subtract the shift.
                    chars[StringDecodeState.index] = (char) (alphabet[byteKeys[StringDecodeState.length - 1 - StringDecodeState.index] + offset] - shift);
                    StringDecodeState.index++;
                }
                decoded = new String(chars);
            } else if (useCharKeys) {
                char[] chars = new char[StringDecodeState.length = charKeys.length];
                StringDecodeState.index = 0;
                while (StringDecodeState.index < StringDecodeState.length) {
                    chars[StringDecodeState.index] = (char) (alphabet[charKeys[StringDecodeState.length - 1 - StringDecodeState.index] - offset] - shift);
                    StringDecodeState.index++;
                }
                decoded = new String(chars);
            } else {
                char[] chars = new char[StringDecodeState.length = intKeys.length];
                StringDecodeState.index = 0;
                while (StringDecodeState.index < StringDecodeState.length) {
                    chars[StringDecodeState.index] = (char) (alphabet[intKeys[StringDecodeState.length - 1 - StringDecodeState.index] - offset] - shift);
                    StringDecodeState.index++;
                }
                decoded = new String(chars);
            }
        }
        // The string is passed back through result[0] because the method returns nothing.
        result[0] = decoded;
    }

    static EditText getAltSubjectField(MailFormFragment mailFormFragment) {
        int i = sequence + 49;
        savedSequence = i % 128;
        // Static accessor that lets the anonymous spinner listener reach the private field.
        EditText editText = mailFormFragment.altSubjectField;
        if (i % 2 != 0) {
            int i2 = 56 / 0;
        }
        return editText;
    }

    static void forwardIntent(MailFormFragment mailFormFragment, Intent intent) {
        int i = sequence + 115;
        savedSequence = i % 128;
        int i2 = i % 2;
        // Static bridge so ActionReceiver can call the fragment's handleIntent with the received
        // intent.
        mailFormFragment.handleIntent(intent);
        if (i2 != 0) {
            ((MailFormFragment) null).hashCode();
        }
        int i3 = sequence + 51;
        savedSequence = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Implemented by the host activity; send receives the chosen subject and the body built by
     * buildBody.
     */
    public interface MailSender {
        void send(String subject, String body);
    }

    /**
     * Inner class bound to one fragment; created in onCreate, it keeps that fragment as owner for
     * loader and intent handling.
     */
    final class ActionReceiver extends BroadcastReceiver {
        private static int innerSequence = 1;
        private static int innerSaved = 0;
        private MailFormFragment owner;
        /**
         * Key schedule for decodeBlocks: entries 0 to 15 are used one per round and 16 and 17 in
         * the final step; decodeBlocks works on a clone of it.
         */
        private static int[] keyTable = new int[18];

        private ActionReceiver() {
            // Keeps the enclosing fragment so loader and intent calls target the fragment that
            // registered this receiver.
            this.owner = MailFormFragment.this;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            int i = innerSequence + 65;
            innerSaved = i % 128;
            int i1 = i % 2;
            String action = intent.getAction();
            // The action's hash picks a candidate first, then equals on the decoded string
            // confirms it, so a hash collision alone cannot select a branch.
            int hashCode = action.hashCode();
            // 0: load the customer data, 1: hand the intent to the base fragment, -1: ignore
            int match;
            matched: {
                if (hashCode != -887355918) {
                    if (hashCode == 1785298028) {
                        // getDeadChar(0, 0) gives 0, so 43 characters are kept from the 44 that 22
                        // ints decode to.
                        int length = KeyEvent.getDeadChar(0, 0) + 43;
                        int[] encoded = {-1311344282, -398650803, 1561894190, 561298787, -103874166, -230163084,
                                -1066316469, 1163221572, 726186208, -3216695, 960037766, -2011934750, 1099814685,
                                -553697528, -496640325, 1824537425, 1984085092, 742824274, 1740346425, -578821415,
                                2000894460, -1214102444};
                        Object[] result = new Object[1];
                        decodeBlocks(length, encoded, result);
                        if (action.equals(((String) result[0]).intern())) {
                            int i2 = innerSaved + 45;
                            innerSequence = i2 % 128;
                            int i3 = i2 % 2;
                            // Match 0 means the loader branch below runs.
                            match = 0;
                            break matched;
                        }
                    }
                } else {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    // Thread CPU time is never negative, so the comparison yields 1 and the length
                    // is 40, the full output of 20 ints.
                    int length = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 39;
                    int[] encoded = {-1311344282, -398650803, 1561894190, 561298787, -103874166, -230163084,
                            -1066316469, 1163221572, 726186208, -3216695, 960037766, -2011934750, 1099814685,
                            -553697528, -496640325, 1824537425, -1885307744, -1404608705, 1789283482, 1869867444};
                    Object[] result = new Object[1];
                    decodeBlocks(length, encoded, result);
                    if (action.equals(((String) result[0]).intern())) {
                        match = 1;
                        break matched;
                    }
                }
                // Reached when neither hash matches or the decoded string differs from the action;
                // such intents are ignored.
                match = -1;
                int i2 = innerSequence + 109;
                innerSaved = i2 % 128;
                int i3 = i2 % 2;
            }
            if (match != 0) {
                int i4 = innerSequence + 5;
                innerSaved = i4 % 128;
                int i5 = i4 % 2;
                // Match 1 passes the whole intent to the fragment.
                if (match == 1) {
                    MailFormFragment.forwardIntent(this.owner, intent);
                }
            } else {
                // Starts loader 0 with the fragment as callbacks, leading to onCreateLoader,
                // onLoadFinished and finally sendMail.
                this.owner.getLoaderManager().initLoader(0, null, this.owner);
            }
        }

        // Decodes an obfuscated string from pairs of ints into result[0]
        private static void decodeBlocks(int length, int[] blocks, Object[] result) {
            // blocks must have even length, since each step reads blocks[write] and
            // blocks[write+1]; every int yields two chars, so 20 ints give 40.
            String decoded;
            // Loop index and both halves live in static WebMessagePort fields, so the lock keeps
            // concurrent calls from mixing them.
            synchronized (WebMessagePort.ComponentActivity$2) {
                char[] block = new char[4];
                char[] chars = new char[blocks.length << 1];
                // Works on a copy, so whatever IconCompatParcelizer does to the copy leaves
                // keyTable unchanged for later calls.
                int[] key = keyTable.clone();
                for (WebMessagePort.write = 0; WebMessagePort.write < blocks.length; WebMessagePort.write += 2) {
                    // Each int is split into high and low 16-bit chars, then rejoined into two
                    // 32-bit halves.
                    block[0] = (char) (blocks[WebMessagePort.write] >> 16);
                    block[1] = (char) blocks[WebMessagePort.write];
                    block[2] = (char) (blocks[WebMessagePort.write + 1] >> 16);
                    block[3] = (char) blocks[WebMessagePort.write + 1];
                    WebMessagePort.RemoteActionCompatParcelizer = (block[0] << 16) + block[1];
                    WebMessagePort.read = (block[2] << 16) + block[3];
                    WebMessagePort.IconCompatParcelizer(key);
                    // Sixteen rounds: XOR the left half with key[i], pass it through
                    // WebMessagePort.read, XOR the output into the right half, then swap halves.
                    for (int i2 = 0; i2 < 16; i2++) {
                        WebMessagePort.read = WebMessagePort.read(WebMessagePort.RemoteActionCompatParcelizer ^= key[i2]) ^ WebMessagePort.read;
                        int i3 = WebMessagePort.RemoteActionCompatParcelizer;
                        WebMessagePort.RemoteActionCompatParcelizer = WebMessagePort.read;
                        WebMessagePort.read = i3;
                    }
                    // Undoes the last round's swap, then XORs the halves with key[16] and key[17].
                    int i4 = WebMessagePort.RemoteActionCompatParcelizer;
                    WebMessagePort.RemoteActionCompatParcelizer = WebMessagePort.read;
                    WebMessagePort.read = i4;
                    WebMessagePort.read = i4 ^ key[16];
                    WebMessagePort.RemoteActionCompatParcelizer ^= key[17];
                    int i5 = WebMessagePort.RemoteActionCompatParcelizer;
                    int i6 = WebMessagePort.read;
                    // Writes the two halves back as four 16-bit chars at output positions 2*write
                    // through 2*write+3.
                    block[0] = (char) (WebMessagePort.RemoteActionCompatParcelizer >>> 16);
                    block[1] = (char) WebMessagePort.RemoteActionCompatParcelizer;
                    block[2] = (char) (WebMessagePort.read >>> 16);
                    block[3] = (char) WebMessagePort.read;
                    WebMessagePort.IconCompatParcelizer(key);
                    chars[WebMessagePort.write << 1] = block[0];
                    chars[(WebMessagePort.write << 1) + 1] = block[1];
                    chars[(WebMessagePort.write << 1) + 2] = block[2];
                    chars[(WebMessagePort.write << 1) + 3] = block[3];
                }
                // Cuts the output to length chars, so a caller can drop trailing chars: 44 decoded
                // chars with length 43 keep the first 43.
                decoded = new String(chars, 0, length);
            }
            result[0] = decoded;
        }
    }
}
