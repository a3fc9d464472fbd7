/*
 * Lists an applicant's personal-data fields as rows on a summary screen, each with a title and up
 * to two detail lines. getFields decides which fields appear and in what order. In identity mode
 * getCount adds one row for each identity document, and getView maps a position first into the
 * field array and then, past its end, into those document rows. Display values come from the
 * public Applicant and AccountInfo fields, reached through the FormEntry that getItem builds.
 * Country names for the CRS row come from the content resolver on every bind, and birth dates are
 * shown in the Europe/Amsterdam time zone.
 */
package app.model;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.TimeZone;

import nl.snsbank.snsbankieren.R;

public final class SignupAdapter extends BaseAdapter {

    private final Activity activity;

    public Applicant applicant;

    public AccountInfo metadata;

    /**
     * Chooses between the two field selections in getFields and decides whether document rows are
     * counted.
     */
    private boolean identityMode;

    public SignupAdapter(Activity activity, Applicant applicant, AccountInfo metadata, boolean identityMode) {
        this.activity = activity;
        this.applicant = applicant;
        this.metadata = metadata;
        this.identityMode = identityMode;
    }

    /**
     * Caches the three text views of an inflated row and is stored in the row's tag, so recycled
     * rows skip findViewById.
     */
    static final class ViewHolder {

        protected TextView titleView;

        protected TextView firstLineView;

        protected TextView secondLineView;

    }

    @Override
    public int getCount() {
        // Document rows count only in identity mode, and getView treats any position at or past
        // the field count as a document row, so both methods must agree on the field count.
        if (applicant.documents != null && identityMode) {
            return getFields().length + applicant.documents.size();
        }
        return getFields().length;
    }

    // In identity mode the configured fields are shown, otherwise the fields that are not configured.
    public PersonalDataField[] getFields() {
        // A null list is replaced in metadata itself, so later calls see an empty list instead of
        // null.
        if (metadata.personalData == null)
            metadata.personalData = new ArrayList<>();

        // Working on a copy keeps the insert below from changing metadata.personalData.
        List<PersonalDataField> personalDataFields = new ArrayList<>(metadata.personalData);
        if (identityMode) {
            if (applicant.titulature != null) {
                PersonalDataField title = PersonalDataField.TITULATURE;
                // TITULATURE is placed right after NAME; when NAME is absent, indexOf gives -1 and
                // the insert lands at index 0.
                int position = personalDataFields.indexOf(PersonalDataField.NAME) + 1;
                personalDataFields.add(position, title);
            }
        } else {
            // When documents exist, the configured list is dropped, so only the fields added below
            // are left out of the result.
            if (applicant.documents != null) {
                personalDataFields = new ArrayList<>();
            }
            if (applicant.toggleRecord == null) {
                personalDataFields.add(PersonalDataField.CRS);
            }
            if (applicant.titulature == null) {
                personalDataFields.add(PersonalDataField.TITULATURE);
            }
            List<PersonalDataField> missingPersonalDataFields;
            List<PersonalDataField> listToInclude = Arrays.asList(PersonalDataField.values());
            missingPersonalDataFields = new ArrayList<>(listToInclude);
            // removeAll drops every value that is in the list, so the result is the complement in
            // enum declaration order; with documents present, no toggle record and a titulature
            // set, it holds every field except CRS.
            missingPersonalDataFields.removeAll(personalDataFields);
            personalDataFields = missingPersonalDataFields;
        }

        return personalDataFields.toArray(new PersonalDataField[personalDataFields.size()]);

    }

    /**
     * Returns the countryName column of the first row, or an empty string when the query gives
     * null or no rows; the cursor is closed before returning.
     */
    private String resolveCountryName(String countryCode) {

        final String columnName = "countryName";
        String countryName = "";

        Uri resourceUri = UriFactory.Countries.uri(countryCode);
        Cursor data = activity.getContentResolver().query(resourceUri,  null, null, null, null);

        if (data != null) {

            if (data.moveToFirst())
                countryName = data.getString(data.getColumnIndex(columnName));

            data.close();
        }

        return countryName;
    }

    /**
     * Skips null and empty parts and puts single spaces only between the parts it keeps, so
     * joinWithSpaces("Main", null, 12, "") gives "Main 12".
     */
    private static String joinWithSpaces(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (part == null || part.toString().isEmpty())
                continue;
            if (sb.length() > 0)
                sb.append(" ");
            sb.append(part);
        }
        return sb.toString();
    }

    @Override
    public Object getItem(int position) {
        // The position is ignored: every call wraps the adapter itself, so the entry always shows
        // the current applicant and metadata.
        Map.Entry<Applicant, AccountInfo> data = new FormEntry(this);
        return data;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {

        View rowView = itemView;
        ViewHolder holder;

        // A null convert view means there is no row to recycle, so the layout is inflated and its
        // holder attached as the tag; otherwise the holder stored earlier is reused.
        if (itemView == null) {
            int layout = R.layout.view_list_signup_item;
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            rowView = layoutInflater.inflate(layout, parent, false);
            holder = new ViewHolder();
            holder.titleView = rowView.findViewById(R.id.list_view_signup_title);
            holder.firstLineView = rowView.findViewById(R.id.list_view_signup_subtitle_one);
            holder.secondLineView = rowView.findViewById(R.id.list_view_signup_subtitle_two);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        boolean isEmpty;

        Map.Entry<Applicant, AccountInfo> data = (Map.Entry<Applicant, AccountInfo>) getItem(position);

        // Rows after the data fields show the pages of the photo ID.
        int photoIDIndex = position - getFields().length;
        // With 7 fields and two documents, positions 7 and 8 give indices 0 and 1, labelled front
        // and back; with a single document the first line is hidden.
        if (photoIDIndex >= 0) {
            holder.titleView.setText("Foto ID-bewijs");
            if (photoIDIndex == 0 && applicant.documents.size() == 1) {
                holder.firstLineView.setVisibility(View.GONE);
            } else if (photoIDIndex == 0 && applicant.documents.size() == 2) {
                holder.firstLineView.setText("Voorkant");
                holder.firstLineView.setVisibility(View.VISIBLE);
            } else if (photoIDIndex == 1) {
                holder.firstLineView.setText("Achterkant");
                holder.firstLineView.setVisibility(View.VISIBLE);
            }
            holder.secondLineView.setVisibility(View.GONE);
        } else {
            // The name parts are read once because both the NAME and the TITULATURE rows format
            // them.
            String firstName = data.getKey().firstName;
            String middleName = data.getKey().middleName;
            String lastName = data.getKey().lastName;

            // The position is below the field count here, so it indexes the freshly built field
            // array directly.
            PersonalDataField field = getFields()[position];
            switch (field) {
                case NAME:
                    holder.titleView.setText("Naam");
                    // NAME passes no partner name or titulature and uses the plain SURNAME format,
                    // while TITULATURE below passes the applicant's own values.
                    holder.firstLineView.setText(DutchTextFormatter.formatName(firstName, middleName, lastName, null, null, SurnameFormat.SURNAME));
                    holder.firstLineView.setVisibility(View.VISIBLE);
                    holder.secondLineView.setVisibility(View.GONE);
                    break;
                case BIRTHDATE:
                    holder.titleView.setText("Geboortedatum");
                    // Cleared first so that a recycled row does not keep an earlier date when
                    // birthDate is null.
                    holder.firstLineView.setText("");
                    if (data.getKey().birthDate != null) {
                        Calendar birthdate = data.getKey().birthDate;
                        DateUtils.FormatPattern pattern = DateUtils.FormatPattern.NUMERIC;
                        DateFormat dateFormat = new SimpleDateFormat(pattern.toString(), DutchTextFormatter.getLocale());
                        // A fixed zone keeps the shown day from depending on the device's time
                        // zone.
                        dateFormat.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
                        holder.firstLineView.setText(dateFormat.format(birthdate.getTime()));
                    }
                    holder.firstLineView.setVisibility(View.VISIBLE);
                    holder.secondLineView.setVisibility(View.GONE);
                    break;
                case GENDER:
                    holder.titleView.setText("Geslacht");
                    // Cleared first so that a recycled row shows nothing when gender matches
                    // neither value.
                    holder.firstLineView.setText("");
                    if (Gender.FEMALE.equals(data.getKey().gender)) {
                        holder.firstLineView.setText("Vrouw");
                    } else if (Gender.MALE.equals(data.getKey().gender)) {
                        holder.firstLineView.setText("Man");
                    }
                    holder.firstLineView.setVisibility(View.VISIBLE);
                    holder.secondLineView.setVisibility(View.GONE);
                    break;
                case NATIONALITY:
                    holder.titleView.setText("Nationaliteit");
                    holder.firstLineView.setText(data.getValue().firstName);
                    holder.firstLineView.setVisibility(View.VISIBLE);
                    holder.secondLineView.setVisibility(View.GONE);
                    break;
                case PLACE_OF_BIRTH:
                    holder.titleView.setText("Geboorteplaats");
                    holder.firstLineView.setText(data.getKey().placeOfBirth);
                    holder.firstLineView.setVisibility(View.VISIBLE);
                    holder.secondLineView.setVisibility(View.GONE);
                    break;
                case MOTHERLAND:
                    holder.titleView.setText("Geboorteland");
                    holder.firstLineView.setText(data.getValue().lastName);
                    holder.firstLineView.setVisibility(View.VISIBLE);
                    holder.secondLineView.setVisibility(View.GONE);
                    break;
                case ACCOUNTNUMBER_AI:
                    holder.titleView.setText("Identificatie");
                    // A null or empty identification number shows a fixed text in its place.
                    isEmpty = data.getKey().identificationNumber == null || data.getKey().identificationNumber.isEmpty();
                    if (isEmpty) {
                        holder.firstLineView.setText("In Voorbeeldbank Winkel");
                    } else {
                        holder.firstLineView.setText(data.getKey().identificationNumber);
                    }
                    holder.firstLineView.setVisibility(View.VISIBLE);
                    holder.secondLineView.setVisibility(View.GONE);
                    break;
                case TITULATURE:
                    holder.titleView.setText("Aanspreekvorm");
                    String partnerLastName = data.getKey().partnerLastName;
                    String titulature = data.getKey().titulature;
                    SurnameFormat surnameFormat = data.getKey().surnameFormat;

                    holder.firstLineView.setText(DutchTextFormatter.formatName(firstName, middleName, lastName, partnerLastName, titulature, surnameFormat));
                    holder.firstLineView.setVisibility(View.VISIBLE);
                    holder.secondLineView.setVisibility(View.GONE);
                    break;
                case ADDRESS:
                    holder.titleView.setText("Adres");
                    String valueStreet = joinWithSpaces(data.getKey().street, data.getKey().houseNumber, data.getKey().houseNumberAddition);
                    holder.firstLineView.setText(valueStreet);
                    holder.firstLineView.setVisibility(View.VISIBLE);
                    String valueCity = joinWithSpaces(data.getKey().postalCode, data.getKey().city);
                    // The second line is hidden when both postal code and city are null or empty,
                    // because the join then gives an empty string.
                    isEmpty = valueCity == null || valueCity.isEmpty();
                    if (!isEmpty) {
                        holder.secondLineView.setText(valueCity);
                        holder.secondLineView.setVisibility(View.VISIBLE);
                    } else {
                        holder.secondLineView.setVisibility(View.GONE);
                    }
                    break;
                case CONTACT:
                    holder.titleView.setText("Contact");
                    String phone = data.getKey().phoneNumber;
                    String email = data.getKey().email;

                    // Each contact line is hidden on its own, so a row may show only the phone
                    // number or only the email.
                    isEmpty = phone == null || phone.isEmpty();
                    if (!isEmpty) {
                        holder.firstLineView.setText(phone);
                        holder.firstLineView.setVisibility(View.VISIBLE);
                    } else {
                        holder.firstLineView.setVisibility(View.GONE);
                    }
                    isEmpty = email == null || email.isEmpty();
                    if (!isEmpty) {
                        holder.secondLineView.setText(email);
                        holder.secondLineView.setVisibility(View.VISIBLE);
                    } else {
                        holder.secondLineView.setVisibility(View.GONE);
                    }
                    break;
                case CRS:
                    holder.titleView.setText(this.activity.getResources().getString(R.string.signup_title_crs));
                    // Lists tax residences: the name for NL when the applicant is resident there,
                    // then the names of the listed foreign countries, separated by commas.
                    ToggleRecord nationalityRecord = data.getKey().toggleRecord;

                    TextView nationalityView = holder.firstLineView;
                    StringBuilder sb = new StringBuilder();
                    if (nationalityRecord != null) {
                        boolean hasDutch = nationalityRecord.taxResidentInNl;
                        boolean hasAny = nationalityRecord.taxResidentOutsideNl;
                        if (hasDutch) {
                            sb.append(resolveCountryName("NL"));
                        }
                        if (hasAny) {
                            ListIterator<ParcelableLabelItem> it = nationalityRecord.countries.listIterator();
                            while (it.hasNext()) {
                                // hasPrevious is checked before next, so a separator goes before
                                // every country except the first one when NL was not written; with
                                // NL and two countries the text becomes name(NL), name(A),
                                // name(B).
                                if (it.hasPrevious() || hasDutch)
                                    sb.append(", ");
                                ParcelableLabelItem item = it.next();
                                // Each name is a separate content-resolver query, run every time
                                // this row is bound.
                                String countryName = resolveCountryName(item.countryCode);
                                sb.append(countryName);

                            }
                        }
                    }
                    nationalityView.setText(sb.toString());
                    nationalityView.setVisibility(View.VISIBLE);
                    String detail = data.getKey().ssn;
                    TextView nationalityDetailView = holder.secondLineView;
                    nationalityDetailView.setText(detail);
                    // The ssn value is set even when it is empty, but the line is hidden when it
                    // is null or empty.
                    boolean isDetailEmpty = detail == null || detail.isEmpty();
                    nationalityDetailView.setVisibility(isDetailEmpty ? View.GONE : View.VISIBLE);

                    break;
            }
        }

        return rowView;
    }
}
