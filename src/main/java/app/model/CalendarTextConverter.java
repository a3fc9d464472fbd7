package app.model;

import java.util.Calendar;

public final class CalendarTextConverter implements StringConverter {
    @Override
    public final String format(Object value) {
        // value must be a Calendar; uses the same NUMERIC style as FormatUtils.formatDate.
        return DateUtils.format((Calendar) value, DateUtils.FormatPattern.NUMERIC);
    }

    @Override
    public final Object parse(String text) {
        return DateUtils.parseDashDate(text);
    }
}
