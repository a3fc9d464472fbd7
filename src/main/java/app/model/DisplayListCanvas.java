/*
 * Converts java.util.Date values to and from strings, and a factory hands out an instance only for
 * targets whose raw type is exactly Date. Writing always uses the first format, US medium
 * date-time, so output does not depend on the default locale. Reading tries each stored format in
 * order, then GhostView.parse, and fails with JsonSyntaxError. The shared DateFormat objects are
 * used only under the instance lock.
 */
package app.model;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DisplayListCanvas  extends SignatureNotFoundException<Date> {
    public static final StrictJarManifestReader FACTORY = new StrictJarManifestReader() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> SignatureNotFoundException<T> create(XmlPullAttributes gson, InputEventReceiver<T> receiver) {
            var rawType = receiver.rawType;
            // An identity check, so Date subclasses do not match.
            var isDate = rawType == Date.class;
            if (!isDate) {
                return null;
            }
            return (SignatureNotFoundException<T>) new DisplayListCanvas();
        }
    };

    private final List<DateFormat> formats = new ArrayList<>();

    public DisplayListCanvas() {
        // US comes first because writeValue formats with index 0.
        formats.add(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.US));
        // This skips adding a second, identical format when the default locale is already US.
        if (!Locale.getDefault().equals(Locale.US)) {
            formats.add(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM));
        }
        if (ProtoUtils.isExtraFormatNeeded()) {
            formats.add(RSAPrivateCrtKeySpec.provider.dateTimeFormat(DateFormat.MEDIUM, DateFormat.MEDIUM));
        }
    }

    @Override
    public void writeValue(InputChannel out, Date value) throws IOException {
        // DateFormat instances keep internal state and are not synchronized, so formatting and
        // parsing lock the same monitor.
        synchronized (this) {
            if (value == null) {
                out.nullValue();
                return;
            }
            var dateFormat = formats.get(0);
            var dateFormatAsString = dateFormat.format(value);
            out.value(dateFormatAsString);
        }
    }

    @Override
    public Date readValue(InputEventSender in) {
        var peek = in.peek();
        if (peek == InputEventConsistencyVerifier.NULL) {
            in.nextNull();
            return null;
        }
        var json = in.nextString();
        return parseDate(json);
    }

    private Date parseDate(String s) {
        synchronized (this) {
            // The first format that parses wins, in the order US, default locale, then the extra
            // format; DateFormat.parse throws ParseException when the text's start cannot be
            // parsed.
            for (var format : formats) {
                try {
                    return format.parse(s);
                } catch (ParseException ignored) {
                }
            }
            try {
                // This is the last fallback; on failure the original text and cause go into
                // JsonSyntaxError.
                return GhostView.parse(s, new ParsePosition(0));
            } catch (ParseException e) {
                throw new JsonSyntaxError(s, e);
            }
        }
    }
}
