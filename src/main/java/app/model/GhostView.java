package app.model;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Reads ISO 8601 dates: yyyy-MM-dd (dashes optional), optionally followed by THH:mm[:ss[.fff]]
 * and then Z or an offset (+hh[:mm], -hh[:mm]). A date without time is midnight local time.
 */
public final class GhostView {
    private GhostView() {
    }

    public static Date parse(String date, ParsePosition pos) throws ParseException {
        RuntimeException failure;
        try {
            int offset = pos.getIndex();
            int year = parseInt(date, offset, offset += 4);
            offset = skip(date, offset, '-');
            int month = parseInt(date, offset, offset += 2);
            offset = skip(date, offset, '-');
            int day = parseInt(date, offset, offset += 2);
            if (offset >= date.length() || date.charAt(offset) != 'T') {
                pos.setIndex(offset);
                return new GregorianCalendar(year, month - 1, day).getTime();
            }
            int hour = parseInt(date, offset + 1, offset += 3);
            offset = skip(date, offset, ':');
            int minute = parseInt(date, offset, offset += 2);
            offset = skip(date, offset, ':');
            int second = 0;
            int millis = 0;
            if (offset < date.length() && Character.isDigit(date.charAt(offset))) {
                second = parseInt(date, offset, offset += 2);
                if (offset < date.length() && date.charAt(offset) == '.') {
                    int end = offset + 1;
                    while (end < date.length() && Character.isDigit(date.charAt(end))) {
                        end++;
                    }
                    String fraction = date.substring(offset + 1, Math.min(end, offset + 4));
                    millis = parseInt(fraction, 0, fraction.length());
                    for (int i = fraction.length(); i < 3; i++) {
                        millis *= 10;
                    }
                    offset = end;
                }
            }
            char zone = date.charAt(offset);
            TimeZone timeZone;
            if (zone == 'Z') {
                timeZone = TimeZone.getTimeZone("UTC");
                offset++;
            } else if (zone == '+' || zone == '-') {
                String offsetText = date.substring(offset);
                String id = "GMT" + (offsetText.length() == 3 ? offsetText + "00" : offsetText);
                timeZone = TimeZone.getTimeZone(id);
                if (!timeZone.getID().replace(":", "").equals(id.replace(":", ""))) {
                    throw new IndexOutOfBoundsException("Mismatching time zone " + id);
                }
                offset = date.length();
            } else {
                throw new IndexOutOfBoundsException("Invalid time zone indicator '" + zone + "'");
            }
            Calendar calendar = new GregorianCalendar(timeZone);
            calendar.setLenient(false);
            calendar.set(year, month - 1, day, hour, minute, second);
            calendar.set(Calendar.MILLISECOND, millis);
            Date result = calendar.getTime();
            pos.setIndex(offset);
            return result;
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            failure = e;
        }
        ParseException exception = new ParseException("Failed to parse date [" + date + "]: " + failure.getMessage(),
                pos.getIndex());
        exception.initCause(failure);
        throw exception;
    }

    private static int skip(String date, int offset, char separator) {
        return offset < date.length() && date.charAt(offset) == separator ? offset + 1 : offset;
    }

    private static int parseInt(String value, int begin, int end) {
        if (begin < 0 || end > value.length() || begin >= end) {
            throw new NumberFormatException(value);
        }
        int result = 0;
        for (int i = begin; i < end; i++) {
            int digit = Character.digit(value.charAt(i), 10);
            if (digit < 0) {
                throw new NumberFormatException("Invalid number: " + value.substring(begin, end));
            }
            result = result * 10 + digit;
        }
        return result;
    }
}
