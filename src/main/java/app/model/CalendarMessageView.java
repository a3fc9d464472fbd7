/*
 * Shows a non-clickable, multi-line info row that explains when a payment will be executed. The
 * constructor sets the fixed look. setMessage then picks a message resource from how the execution
 * date relates to today, and fills the formatted date into it.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

import nl.snsbank.snsbankieren.R;

public class CalendarMessageView extends SettingRowView {
    public CalendarMessageView(Context context) {
        this(context, (AttributeSet)null);
    }

    public CalendarMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarMessageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setClickable(false);
        this.setIcon(R.drawable.ic_info_dark_blue_24dp);
        this.setMainText(R.string.date_picker_info);
        this.setMainTextVisibility(true);
        this.setBottomDividerVisibility(false);
        this.setMultiLine(true);
    }

    /**
     * A missing date gets the error text. Today gives the info text for a single transfer and a
     * warning otherwise. Tomorrow and later dates each get their own warning.
     */
    public void setMessage(boolean singleTransfer, Calendar executionDate) {
        this.setIconVisibility(singleTransfer);
        int messageResourceId;
        if(executionDate == null) {
            messageResourceId = R.string.running_instruction_date_picker_error;
        } else {
            boolean isToday = DateUtils.compare(DateUtils.currentCalendar(), executionDate, false) == 0;
            if(isToday) {
                messageResourceId = singleTransfer?R.string.date_picker_info:R.string.date_picker_warning;
            } else {
                Calendar secondaryAccountData = DateUtils.currentCalendar();
                // Field 5 is Calendar.DATE, so this is today plus one day, which is then compared
                // with the execution date.
                secondaryAccountData.add(5, 1);
                boolean isTomorrow = DateUtils.compare(executionDate, secondaryAccountData, false) == 0;
                if(isTomorrow) {
                    messageResourceId = R.string.date_picker_warning_tomorrow;
                } else {
                    messageResourceId = R.string.date_picker_warning_future;
                }
            }
        }

        // With no date, the format argument passed to getString stays null.
        String dateString = null;
        if(executionDate != null) {
            dateString = DateUtils.format(executionDate, DateUtils.FormatPattern.NUMERIC);
        }

        this.setMainText(this.getContext().getString(messageResourceId, new Object[]{dateString}));
    }
}
