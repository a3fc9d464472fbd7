/*
 * Converts Date values to and from JSON strings. writeValue formats with the first format in the
 * list. readValue tries each format in turn and converts the result to the Date subclass the
 * adapter was made for. Both hold the list's lock because the formats are shared.
 */
package app.model;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date adapter for a pattern or for date and time styles: writes with the US format, reads with
 * the US or the default locale's format. The value is made of the date type asked for.
 */
public final class TimingLogger extends SignatureNotFoundException<Date> {
    private final Class<? extends Date> dateType;
    private final List<DateFormat> formats = new ArrayList<>();

    public TimingLogger(Class<? extends Date> dateType, String pattern) {
        this.dateType = dateType;
        this.formats.add(new SimpleDateFormat(pattern, Locale.US));
        // Adds a second, default-locale format only when that locale differs from US, so the list
        // holds one or two formats.
        if (!Locale.getDefault().equals(Locale.US)) {
            this.formats.add(new SimpleDateFormat(pattern));
        }
    }

    public TimingLogger(Class<? extends Date> dateType, int dateStyle, int timeStyle) {
        this.dateType = dateType;
        this.formats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US));
        if (!Locale.getDefault().equals(Locale.US)) {
            this.formats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle));
        }
    }

    @Override
    public void writeValue(InputChannel out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // DateFormat keeps parse state internally, so calls from several threads are serialized on
        // the list.
        synchronized (this.formats) {
            out.value(this.formats.get(0).format(value));
        }
    }

    @Override
    public Date readValue(InputEventSender in) {
        // A JSON null is consumed and read as a null Date.
        if (in.peek() == InputEventConsistencyVerifier.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        Date date = null;
        synchronized (this.formats) {
            for (DateFormat format : this.formats) {
                try {
                    // The first format that parses wins, so the US pattern is preferred over the
                    // local one.
                    date = format.parse(text);
                    break;
                } catch (ParseException e) {
                    // The next format is tried.
                }
            }
        }
        // Neither format accepted the text, so the whole read fails with the text in the message.
        if (date == null) {
            throw new IllegalArgumentException("Failed parsing '" + text + "' as Date");
        }
        // Only the millisecond time is carried over. A value asked for as java.sql.Timestamp comes
        // back as that class holding the parsed instant.
        if (this.dateType == java.sql.Timestamp.class) {
            return new java.sql.Timestamp(date.getTime());
        }
        if (this.dateType == java.sql.Date.class) {
            return new java.sql.Date(date.getTime());
        }
        return date;
    }
}
