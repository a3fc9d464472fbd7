package app.model;

import java.util.Calendar;

public final class CalendarTextConverter implements StringConverter {
    @Override
    public final String format(Object obj) {
        // obj must be a Calendar; uses the same NUMERIC style as FormatUtils.formatDate.
        return DateUtils.format((Calendar) obj, DateUtils.FormatPattern.NUMERIC);
    }

    @Override
    public final Object parse(String str) {
        return DateUtils.parseDashDate(str);
    }
}
