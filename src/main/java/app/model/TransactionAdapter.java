/*
 * Builds one detail page per row of a database cursor, showing a transaction's status, parties,
 * category, dates, amounts, description and refusal or delete controls. A single CursorWrapper is
 * shared by every method, so its current row is common state: the page builder and the
 * position-taking accessors move the cursor first, and then call abstract getters that subclasses
 * implement against whatever row is current. RemoteActionCompatParcelizer inflates a layout, fills
 * it and adds it to the container. It returns the view, which write(View, Object) matches and
 * ComponentActivity$2 removes again. Account numbers handed out for category actions or records
 * are stripped of accents first.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import nl.snsbank.snsbankieren.R;
import app.model.BaseDexClassLoader;
import app.model.ProtectionDomain;

/**
 * Abstract base whose subclasses supply the per-row values (names, dates, states, codes) and the
 * category and refusal actions, while this class owns layout filling and the visibility rules.
 */
public abstract class TransactionAdapter extends ProtectionDomain {
    /**
     * Used to inflate page layouts and to resolve every string, colour and boolean resource used
     * below.
     */
    private Context context;
    /**
     * Shared by all methods. The getters read the row the wrapped cursor currently points at, so
     * any new code must move the cursor to the intended position before calling them.
     */
    private CursorWrapper cursorWrapper;

    /**
     * @param context  The Context the view is running in, through which it can
     *                 access the current theme, resources, etc.
     * @param cursor   The Cursor containing the query results.
     */
    public TransactionAdapter(final Context context, final Cursor cursor) {
        super();
        this.context = context;
        // The cursor is wrapped but not moved here. A getter called before any moveToPosition
        // reads from wherever the cursor starts.
        this.cursorWrapper = new CursorWrapper(cursor);
    }

    /**
     * @return The number of items in the data adapter
     */
    @Override
    public final int write() {
        // One page per cursor row; an empty cursor gives zero pages.
        return cursorWrapper.cursor.getCount();
    }

    /**
     * Maps the current row's consent status to one of three fixed Dutch labels. Any other value
     * leaves the label null, which the page builder treats like an empty title. It depends on the
     * caller having already positioned the cursor.
     */
    private java.lang.String getConsentLabel() {
        java.lang.String label = null;

        ConsentStatus consentStatus = getConsentStatus(cursorWrapper);
        switch (consentStatus) {
            case UNKNOWN:
                label = "Onbekend";
                break;
            case ACCEPTED:
                label = "Verwerkt";
                break;
            case REJECTED:
                label = "Mislukt";
                break;
        }

        return label;
    }

    /**
     * A negative agenda mode code means no label, and null is returned. Otherwise the code is used
     * directly as an index into AgendaMode.values(). It must therefore be below the number of
     * constants, and reordering the enum changes which label a code gets.
     */
    private String getAgendaModeLabel() {
        String label = null;

        int agendaMode = getAgendaModeCode(cursorWrapper);
        boolean isPadded = isPadded(cursorWrapper);

        if (agendaMode >= 0) {
            AgendaMode statusId = AgendaMode.values()[agendaMode];
            // Default label, kept for PROCESSED rows that are not padded and for any mode the
            // switch does not list. For example, a PROCESSED row whose isPadded is true switches
            // to the alternative id instead.
            int label_string_id = 2131886388;
            switch (statusId) {
                case PROCESSED:
                    if (isPadded)
                        label_string_id = 2131886390;
                    break;
                case CANCELLED:
                    label_string_id = 2131886386;
                    break;
                case REJECTED:
                    label_string_id = 2131886389;
                    break;
                case AGENDED:
                case AGENDED_ALL:
                    label_string_id = 2131886385;
                    break;
            }
            label = this.context.getString(label_string_id);
        }
        return label;
    }

    /**
     * Looks up a label resource for a transaction type code. Codes without a case, such as 1, 23,
     * 0, negatives or anything above 25, keep the default id, so a label is always resolved. The
     * page builder separately hides the type row for negative codes.
     */
    private java.lang.String getTypeLabel(int code) {
        int labelResourceId = 2131887340;
        switch (code) {
            case 2:
                labelResourceId = 2131887351;
                break;
            case 3:
                labelResourceId = 2131887357;
                break;
            case 4:
                labelResourceId = 2131887358;
                break;
            case 5:
                labelResourceId = 2131887359;
                break;
            case 6:
                labelResourceId = 2131887360;
                break;
            case 7:
                labelResourceId = 2131887361;
                break;
            case 8:
                labelResourceId = 2131887362;
                break;
            case 9:
                labelResourceId = 2131887363;
                break;
            case 10:
                labelResourceId = 2131887341;
                break;
            case 11:
                labelResourceId = 2131887342;
                break;
            case 12:
                labelResourceId = 2131887343;
                break;
            case 13:
                labelResourceId = 2131887344;
                break;
            case 14:
                labelResourceId = 2131887345;
                break;
            case 15:
                labelResourceId = 2131887346;
                break;
            case 16:
                labelResourceId = 2131887347;
                break;
            case 17:
                labelResourceId = 2131887348;
                break;
            case 18:
                labelResourceId = 2131887349;
                break;
            case 19:
                labelResourceId = 2131887350;
                break;
            case 20:
                labelResourceId = 2131887352;
                break;
            case 21:
                labelResourceId = 2131887353;
                break;
            case 22:
                labelResourceId = 2131887354;
                break;
            case 24:
                labelResourceId = 2131887355;
                break;
            case 25:
                labelResourceId = 2131887356;
                break;
        }
        return context.getString(labelResourceId);
    }

    /**
     * Passes the shared wrapper to the subclass without moving the cursor. Any positioning is left
     * to the subclass implementation.
     */
    public final void bindRow(final int position) {
        bindRow(cursorWrapper, position);
    }

    /**
     * Builds the page for one position. It moves the cursor, reads every field through the
     * abstract getters, sets text and visibility on each row, adds the view to the container and
     * returns that same view as the page's key object.
     */
    @Override
    public final Object RemoteActionCompatParcelizer(ViewGroup container, int position) {
        // Inflated with no parent, so it is attached only at the end, through container.addView.
        final View view = View.inflate(context, 2131558792, null);

        // Every getter call below reads this row. The return value is not checked here.
        cursorWrapper.cursor.moveToPosition(position);

        // Both values come from the message status index; each is null when that index is
        // negative.
        String statusTitle = getMessageStatusTitle();
        String statusText = getMessageStatusText();

        ApprovalState approvalState = getApprovalState(cursorWrapper);

        // Status
        boolean hasStatus = !TextUtils.isEmpty(statusTitle) || !TextUtils.isEmpty(statusText);
        // These three states are the only ones describeApprovalState turns into text, so they
        // alone can fill the card when no message status exists.
        boolean hasApprovalStatus = approvalState == ApprovalState.REFUSED_BY_CLIENT ||
                approvalState == ApprovalState.REFUSED_BY_SAS ||
                approvalState == ApprovalState.NOT_ON_WHITELIST;

        // A message status wins: its title and text fill the card. Only when both are empty does a
        // refusal-type approval state appear, as sub-text with the main text hidden. For example,
        // a null title and text with REFUSED_BY_SAS shows only that state's description.
        NotificationCardView messageStatusView = view.findViewById(R.id.view_transaction_reversal_or_refusal_status);
        if (hasStatus) {
            messageStatusView.setMainText(statusTitle);
            messageStatusView.setSubText(statusText);
        } else {
            if (hasApprovalStatus) {
                messageStatusView.setMainTextVisibility(View.GONE);
                messageStatusView.setSubText(describeApprovalState(approvalState));
            }
        }

        // The card is hidden only when neither the message status nor the approval state has
        // anything to show.
        messageStatusView.setVisibility(!hasStatus && !hasApprovalStatus ? View.GONE : View.VISIBLE);

        // Response message
        String nextTitle;
        String nextText;
        // Rows on the SCT_INSTANT_NTC route take their title from the consent status, and all
        // others from the agenda mode. The formatted response message is the text in both cases.
        PaymentRoute route = getPaymentRoute(cursorWrapper);
        if (route == PaymentRoute.SCT_INSTANT_NTC) {
            nextTitle = getConsentLabel();
            nextText = DutchTextFormatter.formatText(getResponseMessage(cursorWrapper));
        } else {
            nextTitle = getAgendaModeLabel();
            nextText = DutchTextFormatter.formatText(getResponseMessage(cursorWrapper));
        }
        InfoRow payResponseInfoRow = view.findViewById(R.id.view_transaction_response_message);
        payResponseInfoRow.setSubText(nextTitle);
        payResponseInfoRow.setSubText2(nextText);

        // The second line is hidden when the response text is empty, even if a title still shows.
        // The whole row disappears only when both are empty.
        payResponseInfoRow.setSubText2Visibility(!TextUtils.isEmpty(nextText));
        payResponseInfoRow.setVisibility(TextUtils.isEmpty(nextText) && TextUtils.isEmpty(nextTitle) ? View.GONE : View.VISIBLE);

        // Debitor info
        String debtorName = getDebtorName(cursorWrapper);
        String debtorAccount = getDebtorAccount(cursorWrapper);
        InfoRow debitorInfoRow = view.findViewById(R.id.view_transaction_debitor);
        debitorInfoRow.setSubText(debtorName);
        debitorInfoRow.setSubTextVisibility(!TextUtils.isEmpty(debtorName));
        debitorInfoRow.setSubText2(debtorAccount);
        debitorInfoRow.setSubText2Visibility(!TextUtils.isEmpty(debtorAccount));
        // Name and account each show or hide on their own line; the debtor row goes away only when
        // both are empty.
        debitorInfoRow.setVisibility(TextUtils.isEmpty(debtorName) && TextUtils.isEmpty(debtorAccount) ? View.GONE : View.VISIBLE);


        // The party name is reused below for the category listeners and as the description
        // fallback.
        String partyName = getPartyName(cursorWrapper);
        String creditorName = getCreditorName(cursorWrapper);
        String creditorAccount = getAccountNumber(cursorWrapper);

        InfoRow creditorNameRow = view.findViewById(R.id.view_transaction_creditor_name);
        creditorNameRow.setSubText(creditorName);
        // Because && binds tighter than ||, a PaymentCursor instance forces this row visible even
        // with an empty name. For other instances, the name must be non-empty and differ from the
        // party name, so a creditor name equal to the party name is not shown twice.
        creditorNameRow.setVisibility(!TextUtils.isEmpty(creditorName) && !creditorName.equals(partyName) || this instanceof PaymentCursor ? View.VISIBLE : View.GONE);
        creditorNameRow.setSubText2(creditorAccount);
        // For PaymentCursor the account number moves into this row's second line and the main text
        // is replaced. The separate account row below is then hidden, so the number appears once.
        creditorNameRow.setSubText2Visibility(this instanceof PaymentCursor);
        if (this instanceof PaymentCursor)
            creditorNameRow.setMainText(2131886383);

        InfoRow creditorAccountRow = view.findViewById(R.id.view_transaction_creditor_account_number);
        creditorAccountRow.setSubText(creditorAccount);
        // Shown only for non-PaymentCursor instances with a non-empty account number, which
        // mirrors the second-line rule above.
        creditorAccountRow.setVisibility(!TextUtils.isEmpty(creditorAccount) && !(this instanceof PaymentCursor) ? View.VISIBLE : View.GONE);

        // Category
        final String category = getCategory(cursorWrapper);
        final String subcategory = getSubcategory(cursorWrapper);
        final long catId = getCategoryId(cursorWrapper);

        LinearLayout hLay = view.findViewById(R.id.view_transaction_category_layout);
        // The category layout needs both a non-empty category and an id above -1. An id of -1 or
        // lower hides it even when a category name exists.
        hLay.setVisibility(!TextUtils.isEmpty(category) && catId > -1 ? View.VISIBLE : View.GONE);
        hLay.setOnClickListener(new WriteClickListener2(this, catId, creditorAccount, partyName));

        TextView annotationTextView = view.findViewById(R.id.view_transaction_category);
        annotationTextView.setText(category);
        // The category text is shown only when a subcategory exists and differs from the category.
        // The subcategory view's visibility is not changed here.
        annotationTextView.setVisibility(subcategory != null && !subcategory.equals(category) ? View.VISIBLE : View.GONE);

        TextView annotationHeading = view.findViewById(R.id.view_transaction_subcategory);
        annotationHeading.setText(subcategory);

        ImageButton calIcon = view.findViewById(R.id.view_transaction_imageButton);
        calIcon.setOnClickListener(new ImageButtonClickListener(this, calIcon, catId, creditorAccount, partyName));
        // This depends on visibilities set above, so it has to stay after the response, creditor
        // name and creditor account rows are configured.
        if (payResponseInfoRow.getVisibility() == View.GONE && creditorAccountRow.getVisibility() == View.GONE && creditorNameRow.getVisibility() == View.GONE) {
            //suppress underline
            view.findViewById(R.id.view_transaction_category_divider).setVisibility(View.GONE);
        }

        // Date
        Calendar optionDate = getBookDate(cursorWrapper);
        InfoRow dateInfoRow = view.findViewById(R.id.view_transaction_book_date);
        // The book date uses the numeric pattern in the Amsterdam zone, so the shown day does not
        // depend on the device's time zone.
        DateFormat formatter = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), DutchTextFormatter.getLocale());
        formatter.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        dateInfoRow.setSubText(formatter.format(optionDate.getTime()));

        String amount = getAmountText(cursorWrapper);
        InfoRow amountInfoRow = view.findViewById(R.id.view_transaction_amount);
        amountInfoRow.setSubText(amount);
        // The colour is chosen by whether the amount text contains a minus sign anywhere. For
        // example, "-12,50" takes the first colour id, while "12,50" or null takes the second.
        amountInfoRow.setSubTextColor(BaseDexClassLoader.write(context, amount != null && amount.contains("-") ? 2131100081 : 2131100067));

        // Type
        InfoRow infoRow = view.findViewById(R.id.view_transaction_type);
        int transactionType = getTypeCode(cursorWrapper);
        String typeString = getTypeLabel(transactionType);
        infoRow.setSubText(typeString);
        // The label is resolved even for negative codes (it falls to the default id), but the row
        // is hidden in that case.
        infoRow.setVisibility(transactionType < 0 ? View.GONE : View.VISIBLE);

        // Confirmation timestamp
        InfoRow confirmationTimeStamp = view.findViewById(R.id.view_transaction_confirmationTimestamp);
        // A null confirmation date leaves the text null, which also hides the row below.
        Calendar timeData = getConfirmationDate(cursorWrapper);
        String dateStampAsString = null;
        if (timeData != null) {
            formatter = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC_INCLUDING_TIME.toString(), DutchTextFormatter.getLocale());
            formatter.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            dateStampAsString = formatter.format(timeData.getTime());
        }

        confirmationTimeStamp.setSubText(dateStampAsString);
        ConsentStatus consentStatus = getConsentStatus(cursorWrapper);
        // ACCEPTED.equals(...) tolerates a null consent status. The row shows only for accepted
        // consent with a non-empty formatted timestamp.
        confirmationTimeStamp.setVisibility(
                ConsentStatus.ACCEPTED.equals(consentStatus) && !(dateStampAsString == null || dateStampAsString.isEmpty()) ? View.VISIBLE : View.GONE
        );

        // Refused date
        String refusedData = getRefusedDate(cursorWrapper);
        InfoRow refusedDatetimeStamp = view.findViewById(R.id.view_transaction_transactionRefusedDate);
        refusedDatetimeStamp.setSubText(refusedData);
        // This moves the cursor to the same position again before re-reading the refused date. The
        // row is hidden when the move fails or the date is null.
        refusedDatetimeStamp.setVisibility(cursorWrapper == null || !cursorWrapper.cursor.moveToPosition(position) || getRefusedDate(cursorWrapper) == null ? View.GONE : View.VISIBLE);

        String balanceAsString = getUpdatedBalance(cursorWrapper);
        InfoRow balanceRow = view.findViewById(R.id.view_transaction_updatedBalance);
        balanceRow.setSubText(balanceAsString);
        // Uses the same minus-sign colour rule as the amount.
        balanceRow.setSubTextColor(BaseDexClassLoader.write(context, balanceAsString != null && balanceAsString.contains("-") ? 2131100081 : 2131100067));

        // Balance is only shown when present and the transaction amount is not zero
        boolean hasUpdatedBalance = false;
        // compareTo ignores scale, so an amount of 0.00 counts as zero and hides the balance.
        // getAmount must not return null on this path.
        if (cursorWrapper != null && cursorWrapper.cursor.moveToPosition(position)) {
            String updatedBalance = getUpdatedBalance(cursorWrapper);
            hasUpdatedBalance = updatedBalance != null && !updatedBalance.isEmpty()
                    && BigDecimal.ZERO.compareTo(getAmount(cursorWrapper)) != 0;
        }

        // Balance
        balanceRow.setVisibility(hasUpdatedBalance ? View.VISIBLE : View.GONE);

        // Description
        InfoRow descriptionInfoRow = view.findViewById(R.id.view_transaction_description);
        // Type code 9 is the one case where the shortcut is never used as the description.
        boolean isSepaGiro = getTypeCode(cursorWrapper) == 9;
        String shortcut = getShortcut(cursorWrapper);
        String descriptionPartyName = getPartyName(cursorWrapper);
        // The shortcut becomes the description only when it is non-empty, does not start with
        // "/IVSB/", the type is not 9, and it differs from the party name. In every other case the
        // party name is shown, and hidden when empty. For example, a shortcut starting with
        // "/IVSB/" falls back to the party name and opens the extra info section below.
        boolean completelyDifferent = !TextUtils.isEmpty(shortcut)
                && !shortcut.startsWith("/IVSB/") && !isSepaGiro
                && !shortcut.equals(descriptionPartyName);

        if (completelyDifferent) {
            descriptionInfoRow.setSubText(shortcut);
            descriptionInfoRow.setVisibility(View.VISIBLE);
        } else {
            descriptionInfoRow.setSubText(descriptionPartyName);
            descriptionInfoRow.setVisibility(TextUtils.isEmpty(descriptionPartyName) ? View.GONE : View.VISIBLE);
        }

        // Summary layouts gather the details into one TransactionDescView. Other layouts show
        // mandate and creditor ids as separate rows.
        if (isSummaryLayout()) {
            String detailOne = getDetailOne(cursorWrapper);
            String detailTwo = getDetailTwo(cursorWrapper);
            String mandateId = getMandateId(cursorWrapper);
            String creditorId = getCreditorId(cursorWrapper);
            String remark = getRemark(cursorWrapper);
            String tegenrekening = getAccountNumber(cursorWrapper);
            // The party name is passed only when the shortcut took the description row, so the
            // party name still appears somewhere on the page.
            String description = completelyDifferent ? getPartyName(cursorWrapper) : "";

            // True when the counter account is non-empty, does not start with "NL", and a remark
            // exists. An empty remark makes it false whatever the account number is.
            boolean isValidTegenrekening =
                    !TextUtils.isEmpty(tegenrekening) &&
                            !TextUtils.isEmpty(tegenrekening) &&
                            !tegenrekening.startsWith("NL") &&
                            !TextUtils.isEmpty(remark);

            // True only when every detail string is empty and both flags are false; the summary is
            // built only when this is false. For example, a row with just a mandate id gives false
            // and adds the summary.
            boolean hasDetails = TextUtils.isEmpty(detailOne) && TextUtils.isEmpty(detailTwo)
                    && TextUtils.isEmpty(mandateId) && TextUtils.isEmpty(creditorId) && !isValidTegenrekening && !completelyDifferent;

            if (!hasDetails) {
                // Description summary
                FrameLayout summaryContainer = view.findViewById(R.id.description_summary_container);
                summaryContainer.setVisibility(View.VISIBLE);
                ScrollView scrollView = view.findViewById(R.id.view_transaction_scrollView);
                // A new summary view is created for every page and added into the container, and
                // it is given the page's scroll view.
                TransactionDescView descriptionSummary = new TransactionDescView(context, scrollView);
                descriptionSummary.setDescriptionSummary(description, detailOne, detailTwo, mandateId, creditorId, remark, isValidTegenrekening);

                summaryContainer.addView(descriptionSummary);
            }
        } else {
            InfoRow mandateIdInfoRow = view.findViewById(R.id.view_transaction_mandateId);
            String mandateId = getMandateId(cursorWrapper);
            mandateIdInfoRow.setSubText(mandateId);
            // Each id row hides itself when its value is empty.
            mandateIdInfoRow.setVisibility(TextUtils.isEmpty(mandateId) ? View.GONE : View.VISIBLE);

            InfoRow creditorIdInfoRow = view.findViewById(R.id.view_transaction_creditorId);
            String creditorId = getCreditorId(cursorWrapper);
            creditorIdInfoRow.setSubText(creditorId);
            creditorIdInfoRow.setVisibility(TextUtils.isEmpty(creditorId) ? View.GONE : View.VISIBLE);
        }

        // Extra info's
        boolean hasExtraInfo = getShortcut(cursorWrapper) != null && getShortcut(cursorWrapper).startsWith("/IVSB/");
        LinearLayout extraInfoLayout = view.findViewById(R.id.view_transaction_extra_info);
        extraInfoLayout.setVisibility(hasExtraInfo ? View.VISIBLE : View.GONE);

        // Reversal
        String reversal = getSubtitle(cursorWrapper);
        InfoRow reversalInfoRow = view.findViewById(R.id.view_transaction_transactionReversalDate);
        reversalInfoRow.setSubText(reversal);
        // isSubtitleOnlyAt repositions the cursor to the same row. It is true only when there is
        // no message status title but a subtitle exists.
        reversalInfoRow.setVisibility(isSubtitleOnlyAt(position) ? View.VISIBLE : View.GONE);

        // The refusal block, status row and refuse button are set up only for rows whose subclass
        // reports hasMenu.
        if (hasMenu(cursorWrapper)) {
            // Refusal
            LinearLayout refusalLayout = view.findViewById(R.id.view_transaction_refusal);
            ApprovalState as = getApprovalState(cursorWrapper);
            Calendar refusalDate = getRefusalDate(cursorWrapper);
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
            calendar.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            // The limit is now in Amsterdam time plus DateUtils.millisOffset milliseconds. The
            // refusal date is compared against that limit, not against the current time.
            calendar.setTimeInMillis(calendar.getTimeInMillis() + DateUtils.millisOffset);
            // acceptable is true only when DateUtils.compare returns -1 for the shifted limit
            // against the refusal date.
            boolean acceptable = DateUtils.compare(calendar, refusalDate, true) == -1;
            // Refusing additionally needs a refusal date to exist.
            boolean refusable = refusalDate != null && acceptable;


            InfoRow announcementStatus = view.findViewById(R.id.view_announcement_status);
            // This reduces to "not (ACTIVE and refusable)": the status row is hidden only for an
            // active approval that can still be refused.
            boolean statusNotSet = as != ApprovalState.ACTIVE || (as == ApprovalState.ACTIVE && !refusable);

            announcementStatus.setVisibility(statusNotSet ? View.VISIBLE : View.GONE);
            announcementStatus.setSubText(getApprovalTitle(as, refusable));

            refusalLayout.setVisibility(View.VISIBLE);

            TextView txtDescription = view.findViewById(R.id.view_transaction_refusal_info);
            Button btnRefuse = view.findViewById(R.id.view_transaction_refusal_button);
            // The listener is given the page position so it can act on that row.
            btnRefuse.setOnClickListener(new SetDecorClickListener(this, position));

            boolean btnNotSet = as != ApprovalState.ACTIVE || !refusable;
            // The button is enabled only in the same case that hides the status row: ACTIVE and
            // refusable.
            btnRefuse.setEnabled(!btnNotSet);
            // The text uses acceptable rather than refusable, so it can vary on the time limit
            // even when no refusal date gates the button.
            txtDescription.setText(describeRefusal(as, acceptable, refusalDate));
        }

        int agendamode = getAgendaModeCode(cursorWrapper);
        LinearLayout bottomMenu = view.findViewById(R.id.view_transaction_button_bar);

        // A negative code gives no mode. Otherwise the code indexes AgendaMode.values(), as in
        // getAgendaModeLabel.
        AgendaMode mode = agendamode >= 0 ? AgendaMode.values()[agendamode] : null;
        boolean visible = mode == AgendaMode.AGENDED || mode == AgendaMode.AGENDED_ALL;

        // Deleting needs both an AGENDED or AGENDED_ALL mode and a true boolean resource.
        // Otherwise the bar keeps the visibility set by the layout, and no listener is attached.
        boolean permittedForDelete = visible && context.getResources().getBoolean(2131034118);
        if (permittedForDelete) {
            bottomMenu.setVisibility(View.VISIBLE);
            Button deleteButton = view.findViewById(R.id.view_transaction_delete_button);
            deleteButton.setOnClickListener(new SetBackgroundClickListener(this, position));
        }
        // The page is attached here and returned, so the same object serves as the key compared in
        // write(View, Object).
        container.addView(view);
        return view;
    }

    /**
     * NFD splits accented letters into a base letter plus combining marks, and the first regex
     * deletes those marks, so "é" becomes "e". The string form of TextPatterns.Kind.PLAIN_TEXT is
     * then applied as a regex and its matches are removed. A null account number is passed through
     * unchanged.
     */
    public final void setCategory(long categoryId, java.lang.String accountNumber, java.lang.String name) {
        TextPatterns.Kind stripMode = TextPatterns.Kind.PLAIN_TEXT;
        showCategory(categoryId, accountNumber != null
                ? Normalizer.normalize(accountNumber, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .replaceAll(stripMode.toString(), "") : accountNumber, name);
    }

    /**
     * Applies the same accent stripping and pattern removal as setCategory, but hands the button
     * to the subclass as the anchor for the category menu.
     */
    public final void setCategoryButton(ImageButton button, long categoryId, java.lang.String accountNumber,
            java.lang.String name) {
        TextPatterns.Kind stripMode = TextPatterns.Kind.PLAIN_TEXT;
        showCategoryMenu(button, categoryId, accountNumber != null
                ? Normalizer.normalize(accountNumber, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .replaceAll(stripMode.toString(), "") : accountNumber, name);
    }

    /**
     * Only the three refusal states map to a description. Any other state picks the fallback id,
     * and null is returned rather than resolving it.
     */
    private String describeApprovalState(ApprovalState state) {
        String description = null;

        int resourceId;
        switch (state) {
            case REFUSED_BY_CLIENT:
                resourceId = 2131887329;
                break;
            case REFUSED_BY_SAS:
                resourceId = 2131887331;
                break;
            case NOT_ON_WHITELIST:
                resourceId = 2131887330;
                break;
            default:
                resourceId = 2131887759;
                break;
        }
        if (resourceId != 2131887759)
            description = context.getResources().getString(resourceId);

        return description;
    }

    /**
     * The default label applies to ACTIVE when not refusable, to NOT_REFUSABLE when not refusable,
     * and to any unlisted state not covered by default. ACTIVE and refusable resolves the fallback
     * id used in describeApprovalState, and so does the default branch. Unlike there, that id is
     * resolved to a string here.
     */
    private String getApprovalTitle(ApprovalState as, boolean refusable) {
        int label_string_id = 2131886815;
        switch (as) {
            case ACTIVE:
                if (refusable)
                    label_string_id = 2131887759;
                break;
            case REFUSED_BY_CLIENT:
            case REFUSED_BY_SAS:
                label_string_id = 2131886813;
                break;
            case NOT_ON_WHITELIST:
                label_string_id = 2131886817;
                break;
            case NOT_REFUSABLE:
                if (refusable)
                    label_string_id = 2131886816;
                break;
            default:
                label_string_id = 2131887759;
                break;
        }
        return context.getResources().getString(label_string_id);
    }

    /**
     * ACTIVE formats the refusal date into the message when acceptable, so refusalDate must be
     * non-null on that path. The three refused states share one message, NOT_REFUSABLE picks one
     * of two by acceptable, and any other state returns null.
     */
    private String describeRefusal(ApprovalState state, boolean acceptable, Calendar refusalDate) {
        String description = null;

        switch (state) {
            case ACTIVE:
                if (acceptable)
                    description = context.getResources().getString(2131887327, new SimpleDateFormat(DateUtils.FormatPattern.PRETTY_WITH_TIME.toString(), DutchTextFormatter.getLocale()) {{
                        setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
                    }}.format(refusalDate.getTime()));
                else
                    description = context.getResources().getString(2131887332);

                break;
            case REFUSED_BY_CLIENT:
            case REFUSED_BY_SAS:
            case NOT_ON_WHITELIST:
                description = context.getResources().getString(2131887328);
                break;
            case NOT_REFUSABLE:
                description = (acceptable ?
                        context.getResources().getString(2131887334) :
                        context.getResources().getString(2131887333));

                break;
        }
        return description;
    }

    /**
     * A negative status index returns null. Otherwise the status detail is inserted into a format
     * string, and a sentence chosen by the status is appended: a processed text, a failure text
     * with the status date, or a fixed Dutch "being processed" sentence for any other status.
     */
    private java.lang.String getMessageStatusText() {
        String messageText = null;

        int messageStatusId = getMessageStatusIndex(cursorWrapper);
        if (messageStatusId >= 0) {
            String statusDetail = getStatusDetail(cursorWrapper);
            String statusText = context.getString(2131887366, statusDetail);

            String statusDate = getStatusDate(cursorWrapper);
            // The index is used as an ordinal into MessageStatus2.values(), so it must be below
            // the number of constants.
            MessageStatus2 status = MessageStatus2.values()[messageStatusId];
            switch (status) {
                case PROCESSED:
                case PROCESSED_AND_FORWARDED_BY_MAIL:
                    statusText += context.getString(2131887375);
                    break;
                case FAILED:
                    statusText += context.getString(2131887369, statusDate);
                    break;
                default:
                    statusText += "Wordt verwerkt.";
                    break;
            }
            messageText = statusText;
        }
        return messageText;
    }

    /**
     * Mirrors getMessageStatusText's index check and status grouping. Statuses other than the two
     * processed ones and FAILED keep the default title.
     */
    private java.lang.String getMessageStatusTitle() {
        String messageTitle = null;

        int messageStatusId = getMessageStatusIndex(cursorWrapper);
        if (messageStatusId >= 0) {
            MessageStatus2 status = MessageStatus2.values()[messageStatusId];
            int title_resource_id = 2131887372;
            switch (status) {
                case PROCESSED:
                case PROCESSED_AND_FORWARDED_BY_MAIL:
                    title_resource_id = 2131887374;
                    break;
                case FAILED:
                    title_resource_id = 2131887367;
                    break;
            }

            messageTitle = context.getString(title_resource_id);
        }
        return messageTitle;
    }


    /**
     * This and the accessors below move the cursor and read without checking whether the move
     * succeeded, so an out-of-range position reads whatever row the cursor is left on.
     */
    public final void updateVisibilityAt(final int position) {
        cursorWrapper.cursor.moveToPosition(position);
        updateVisibility(cursorWrapper);
    }

    public final java.lang.String getCreditorNameAt(final int position) {
        cursorWrapper.cursor.moveToPosition(position);
        return getCreditorName(cursorWrapper);
    }

    public final boolean isEditableAt(final int position) {
        cursorWrapper.cursor.moveToPosition(position);
        return isEditable(cursorWrapper);
    }

    public final java.lang.String getAccountNumberAt(final int position) {
        cursorWrapper.cursor.moveToPosition(position);
        return getAccountNumber(cursorWrapper);
    }

    /**
     * Delegates to the subclass; no row is involved.
     */
    public final boolean canRefuse() {
        return isRefusable();
    }

    protected abstract boolean isRefusable();

    /**
     * The null-checked accessors return false without calling the subclass when there is no
     * wrapper or the cursor cannot move to the position.
     */
    public final boolean isPaddedAt(final int position) {
        return cursorWrapper != null && cursorWrapper.cursor.moveToPosition(position) ? isMenuPrepared(cursorWrapper) : false;
    }

    /**
     * Repositions the cursor before calling getMessageStatusTitle, because that method reads the
     * current row.
     */
    public final boolean isSubtitleOnlyAt(final int position) {
        boolean isSubtitleVisible = false;
        if (cursorWrapper != null && cursorWrapper.cursor.moveToPosition(position)) {
            java.lang.String messageTitle = this.getMessageStatusTitle();
            String subtitle = getSubtitle(cursorWrapper);
            if (messageTitle == null && subtitle != null)
                isSubtitleVisible = true;
        }
        return isSubtitleVisible;
    }


    public final boolean hasWindowCallbackAt(final int position) {
        return cursorWrapper != null && cursorWrapper.cursor.moveToPosition(position) ? hasWindowCallback(cursorWrapper) : false;
    }

    public final boolean hasUiOptionsAt(final int position) {
        return cursorWrapper != null && cursorWrapper.cursor.moveToPosition(position) ? hasUiOptions(cursorWrapper) : false;
    }

    public final int getTransactionCodeAt(final int position) {
        cursorWrapper.cursor.moveToPosition(position);
        return getTransactionCode(cursorWrapper);
    }

    public final java.lang.String getPartyNameAt(final int position) {
        cursorWrapper.cursor.moveToPosition(position);
        return getPartyName(cursorWrapper);
    }

    public final BigDecimal getAmountAt(final int position) {
        cursorWrapper.cursor.moveToPosition(position);
        return getAmount(cursorWrapper);
    }

    public final boolean isHideOnContentScrollEnabledAt(int position) {
        return cursorWrapper != null && cursorWrapper.cursor.moveToPosition(position) ? isHideOnContentScrollEnabled(cursorWrapper) : false;
    }

    public final boolean hasNonEmbeddedTabsAt(int position) {
        return cursorWrapper != null && cursorWrapper.cursor.moveToPosition(position) ? hasNonEmbeddedTabs(cursorWrapper) : false;
    }

    /**
     * Resolves the type label like the page does, so unmatched codes get the default label.
     */
    public final java.lang.String getTypeLabelAt(int i) {
        cursorWrapper.cursor.moveToPosition(i);
        return getTypeLabel(getTypeCode(cursorWrapper));
    }

    /**
     * Copies one row into a new record. Every field is stored as the getter returns it, except the
     * account number, which gets the same accent and pattern stripping as setCategory.
     */
    public final TransactionRecord getRecordAt(int i) {
        final TransactionRecord record = new TransactionRecord();

        cursorWrapper.cursor.moveToPosition(i);

        record.bookDate = getBookDate(cursorWrapper);
        record.amount = getAmount(cursorWrapper);
        record.creditorName = getCreditorName(cursorWrapper);

        record.creditorId = getCreditorId(cursorWrapper);
        record.remark = getRemark(cursorWrapper);

        final String detailOne = getDetailOne(cursorWrapper);
        record.detailOne = detailOne;

        final String detailTwo = getDetailTwo(cursorWrapper);
        record.detailTwo = detailTwo;

        record.shortType = getTypeCode(cursorWrapper);
        record.mandateId = getMandateId(cursorWrapper);
        record.shortcut = getShortcut(cursorWrapper);
        record.partyName = getPartyName(cursorWrapper);

        record.valueDate = getValueDate(cursorWrapper);
        record.reference = getReference(cursorWrapper);

        java.lang.String st = getAccountNumber(cursorWrapper);
        TextPatterns.Kind stripMode = TextPatterns.Kind.PLAIN_TEXT;
        record.accountNumber = st != null ? Normalizer.normalize(st, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll(stripMode.toString(), "") : st;
        return record;
    }

    /**
     * RemoteActionCompatParcelizer returns the page view itself as the key, so a view matches its
     * key exactly when the two are equal.
     */
    @Override
    public final boolean write(View view, Object object) {
        return view.equals(object);
    }

    /**
     * The cast requires the key to be the View returned by RemoteActionCompatParcelizer; any other
     * object throws ClassCastException.
     */
    @Override
    public final void ComponentActivity$2(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * The abstract getters below are called only after the cursor has been positioned, and
     * implementations are expected to read the wrapper's current row.
     */
    protected abstract void bindRow(CursorWrapper cursorWrapper, int position);

    protected abstract ApprovalState getApprovalState(CursorWrapper cursorWrapper);

    protected abstract java.lang.String getSubcategory(CursorWrapper cursorWrapper);

    protected abstract java.lang.String getCategory(CursorWrapper cursorWrapper);

    protected abstract long getCategoryId(CursorWrapper cursorWrapper);

    protected abstract int getTypeCode(CursorWrapper cursorWrapper);

    protected abstract int getAgendaModeCode(CursorWrapper cursorWrapper);

    protected abstract java.lang.String getStatusDetail(CursorWrapper cursorWrapper);

    protected abstract java.lang.String getStatusDate(CursorWrapper cursorWrapper);

    protected abstract boolean hasUiOptions(CursorWrapper cursorWrapper);

    protected abstract java.lang.String getReference(CursorWrapper cursorWrapper);

    protected abstract boolean hasWindowCallback(CursorWrapper cursorWrapper);

    protected abstract java.lang.String getCreditorName(CursorWrapper cursorWrapper);

    protected abstract boolean isEditable(CursorWrapper cursorWrapper);

    protected abstract java.lang.String getCreditorId(CursorWrapper cursorWrapper);

    protected abstract java.lang.String getRemark(CursorWrapper cursorWrapper);

    protected abstract int getTransactionCode(CursorWrapper cursorWrapper);

    protected abstract java.lang.String getAccountNumber(CursorWrapper cursorWrapper);

    protected abstract java.lang.String getPartyName(CursorWrapper cursorWrapper);

    protected abstract BigDecimal getAmount(CursorWrapper cursorWrapper);

    protected abstract Calendar getBookDate(CursorWrapper cursorWrapper);

    protected abstract java.lang.String getAmountText(CursorWrapper cursorWrapper);

    protected abstract Calendar getValueDate(CursorWrapper cursorWrapper);

    protected abstract java.lang.String getDebtorName(CursorWrapper cursorWrapper);

    protected abstract java.lang.String getDebtorAccount(CursorWrapper cursorWrapper);

    protected abstract boolean isPadded(CursorWrapper cursorWrapper);

    protected abstract PaymentRoute getPaymentRoute(CursorWrapper cursorWrapper);

    protected abstract java.lang.String getResponseMessage(CursorWrapper cursorWrapper);

    protected abstract java.lang.String getSubtitle(CursorWrapper cursorWrapper);

    protected abstract int getMessageStatusIndex(CursorWrapper cursorWrapper);

    protected abstract boolean hasNonEmbeddedTabs(CursorWrapper cursorWrapper);

    protected abstract boolean isHideOnContentScrollEnabled(CursorWrapper cursorWrapper);

    protected abstract java.lang.String getShortcut(CursorWrapper cursorWrapper);

    protected abstract java.lang.String getMandateId(CursorWrapper cursorWrapper);

    protected abstract java.lang.String getDetailOne(CursorWrapper cursorWrapper);

    protected abstract java.lang.String getDetailTwo(CursorWrapper cursorWrapper);

    protected abstract boolean isMenuPrepared(CursorWrapper cursorWrapper);

    protected abstract boolean hasMenu(CursorWrapper cursorWrapper);

    protected abstract java.lang.String getRefusedDate(CursorWrapper cursorWrapper);

    protected abstract Calendar getRefusalDate(CursorWrapper cursorWrapper);

    protected abstract ConsentStatus getConsentStatus(CursorWrapper cursorWrapper);

    protected abstract Calendar getConfirmationDate(CursorWrapper cursorWrapper);

    protected abstract java.lang.String getUpdatedBalance(CursorWrapper cursorWrapper);

    protected abstract void updateVisibility(CursorWrapper cursorWrapper);

    /**
     * Chooses between the summary view and the separate mandate and creditor id rows when a page
     * is built.
     */
    protected abstract boolean isSummaryLayout();

    /**
     * Receives the account number already stripped of accents, or null when none was given.
     */
    protected abstract void showCategory(long categoryId, java.lang.String accountNumber, java.lang.String name);

    protected abstract void showCategoryMenu(View anchor, long categoryId, java.lang.String accountNumber,
            java.lang.String name);
}
