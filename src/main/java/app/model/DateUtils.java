/*
 * Gives static helpers that build, parse, compare and format Calendar values in the
 * Europe/Amsterdam zone, with the locale from DutchTextFormatter. It also holds instance state for
 * the background layers of a MaterialButton. The helpers that start from the current time add
 * millisOffset, so this one static value shifts their notion of now. Some day helpers clone their
 * input (truncateToDay, create, parseDashDate) and others change the caller's Calendar in place
 * (startOfDay, endOfDay). The instance part reads the layers LayerDrawable, nested one way or
 * another by API level, to reach the shape drawables that applyShape and applyTint update.
 */
package app.model;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class DateUtils {

    /**
     * Added to the current time by currentCalendar, create and parseDashDate; parseNumeric and
     * parseIso do not use it.
     */
    public static long millisOffset = 0L;

    public static Calendar currentCalendar() {
        TimeZone tz = TimeZone.getTimeZone("Europe/Amsterdam");
        Calendar calendar = Calendar.getInstance(tz, DutchTextFormatter.getLocale());
        calendar.setTimeZone(tz);
        calendar.setTimeInMillis(calendar.getTimeInMillis() + millisOffset);
        return calendar;
    }

    /**
     * Null returns null; otherwise a clone, so changes to the result don't touch the argument.
     */
    public static Calendar copy(Calendar calendar) {
        return calendar != null ? (Calendar) calendar.clone() : null;
    }

    /**
     * Compares the day-of-year and year fields, each read in its own calendar's zone; a null
     * argument throws NullPointerException.
     */
    public static boolean isSameDay(Calendar calendar1, Calendar calendar2) {
        return calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR) &&
                calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
    }

    /**
     * Works on a clone, so the argument is unchanged; midnight is taken in the calendar's own
     * zone.
     */
    public static Calendar truncateToDay(Calendar calendar) {
        Calendar newCal = (Calendar) calendar.clone();
        newCal.set(Calendar.HOUR_OF_DAY, 0);
        newCal.set(Calendar.MINUTE, 0);
        newCal.set(Calendar.SECOND, 0);
        newCal.set(Calendar.MILLISECOND, 0);
        return newCal;
    }

    /**
     * month is 0-based as in Calendar.MONTH, so 0 means January. The default lenient Calendar
     * rolls an overflowing day forward: day 31 in month 3 (April) becomes the first of May. The
     * time of day from now is cleared by truncateToDay.
     */
    public static Calendar create(int year, int month, int day) {
        TimeZone tz = TimeZone.getTimeZone("Europe/Amsterdam");
        Calendar cal = Calendar.getInstance(tz, DutchTextFormatter.getLocale());
        cal.setTimeZone(tz);
        cal.setTimeInMillis(cal.getTimeInMillis() + millisOffset);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, day);
        return truncateToDay(cal);
    }

    /**
     * Splits on '-' as day-month-year with a 1-based month, which is converted to 0-based. Fewer
     * than three parts throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
     * NumberFormatException; null returns null.
     */
    public static Calendar parseDashDate(String dateString) {
        Calendar result = null;
        if (dateString != null) {
            String[] parts = dateString.split("-");
            int year = Integer.valueOf(parts[2]);
            int month = Integer.valueOf(parts[1]);
            int day = Integer.valueOf(parts[0]);
            TimeZone tz = TimeZone.getTimeZone("Europe/Amsterdam");
            Calendar cal = Calendar.getInstance(tz, DutchTextFormatter.getLocale());
            cal.setTimeZone(tz);
            cal.setTimeInMillis(cal.getTimeInMillis() + millisOffset);
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month - 1);
            cal.set(Calendar.DATE, day);
            result = truncateToDay(cal);
        }
        return result;
    }

    /**
     * Builds a new SimpleDateFormat on each call, so no formatter is shared between threads. The
     * output is always in the Amsterdam zone, whatever the calendar's zone.
     */
    public static String format(Calendar calendar, FormatPattern actionBar) {
        SimpleDateFormat sdf = new SimpleDateFormat(actionBar.toString(), DutchTextFormatter.getLocale());
        sdf.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        return sdf.format(calendar.getTime());
    }

    /**
     * On a ParseException the error is recorded and the calendar still holding the current time,
     * without millisOffset, is returned instead of null.
     */
    public static Calendar parseNumeric(String dateString) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"),
                DutchTextFormatter.getLocale());
        calendar.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));

        SimpleDateFormat sdf = new SimpleDateFormat(FormatPattern.NUMERIC.toString(), DutchTextFormatter.getLocale());
        sdf.setTimeZone(calendar.getTimeZone());

        try {
            calendar.setTime(sdf.parse(dateString));
        } catch (ParseException e) {
            CrashReporter.getInstance().core.metadata.
                    setCustomKey("date", dateString);
            CrashReporter.getInstance().recordException(e);
        }

        return calendar;
    }

    /**
     * Returns null for null input; on a parse failure the error is recorded and a calendar with
     * the current time is returned. The result uses the default zone from Calendar.getInstance(),
     * not Amsterdam.
     */
    public static Calendar parseIso(String dateString) {
        Calendar calendar = null;
        if (dateString != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(FormatPattern.LSM.toString(),
                    DutchTextFormatter.getLocale());
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            try {
                // The Z pattern letter accepts a numeric offset such as +0000 but not a literal
                // trailing Z, so that suffix is rewritten first.
                dateString = dateString.replaceFirst("Z$", "+0000");
                calendar = Calendar.getInstance();
                calendar.setTime(sdf.parse(dateString));
            } catch (ParseException e) {
                CrashReporter.getInstance().core.metadata.
                        setCustomKey("date", dateString);
                CrashReporter.getInstance().recordException(e);
            }
        }
        return calendar;
    }

    /**
     * Day-granular and inclusive at both ends. A null date or a null start gives false. A null end
     * makes compare return -2, so beforeEnd is true and the upper bound is open.
     */
    public static boolean isBetween(Calendar date, Calendar startOfDay, Calendar endOfDay) {
        boolean beforeEnd = compare(date, endOfDay, false) <= 0;
        boolean afterStart = compare(date, startOfDay, false) >= 0;
        return beforeEnd && afterStart;
    }

    /**
     * Returns -2 when either side is null, which sign-based callers read as less-than. Truncation
     * clones, so neither argument changes.
     */
    public static int compare(Calendar cal1, Calendar cal2, boolean skipTimeNormalization) {
        if (cal1 == null || cal2 == null) return -2;

        if (skipTimeNormalization) {
            return cal1.compareTo(cal2);
        }
        return truncateToDay(cal1).compareTo(truncateToDay(cal2));
    }

    /**
     * Changes and returns the same instance, setting 23:59:59.999 from the field maximums; null
     * passes through.
     */
    public static Calendar endOfDay(Calendar cal) {
        if (cal != null) {
            cal.set(Calendar.HOUR_OF_DAY, cal.getMaximum(Calendar.HOUR_OF_DAY));
            cal.set(Calendar.MINUTE, cal.getMaximum(Calendar.MINUTE));
            cal.set(Calendar.SECOND, cal.getMaximum(Calendar.SECOND));
            cal.set(Calendar.MILLISECOND, cal.getMaximum(Calendar.MILLISECOND));
        }
        return cal;
    }

    /**
     * Unlike truncateToDay, this changes the caller's calendar in place.
     */
    public static Calendar startOfDay(Calendar date) {
        if (date != null) {
            date.set(Calendar.HOUR_OF_DAY, date.getMinimum(Calendar.HOUR_OF_DAY));
            date.set(Calendar.MINUTE, date.getMinimum(Calendar.MINUTE));
            date.set(Calendar.SECOND, date.getMinimum(Calendar.SECOND));
            date.set(Calendar.MILLISECOND, date.getMinimum(Calendar.MILLISECOND));
        }
        return date;
    }

    /**
     * Rounds to whole days, so seven days between midnights across a daylight-saving start (167
     * hours) give 7. The result is negative when end is before start.
     */
    public static int daysBetween(Calendar startDate, Calendar endDate) {
        startDate = truncateToDay(startDate);
        endDate = truncateToDay(endDate);

        long startMillis = startDate.getTimeInMillis();
        long endMillis = endDate.getTimeInMillis();
        return (int) Math.round((double) (endMillis - startMillis) / TimeUnit.DAYS.toMillis(1));
    }

    /**
     * Each constant's toString returns its SimpleDateFormat pattern. Constants are built in order,
     * so NUMERIC + " HH:mm:ss" already reads NUMERIC's pattern and gives "dd-MM-yyyy HH:mm:ss".
     */
    public enum FormatPattern {
        NUMERIC("dd-MM-yyyy"),
        NUMERIC_INCLUDING_TIME(NUMERIC + " HH:mm:ss"),
        PRETTY_WITHOUT_YEAR("dd MMMM"),
        PRETTY("dd MMMM yyyy"),
        PRETTY_SHORT_MONTH("dd MMM yyyy"),
        PRETTY_WITH_TIME(PRETTY + " HH:mm"),
        MONTH_NAME_ABBREVIATED("MMM"),
        MONTH_NAME_ABBREVIATED_WITH_YEAR("MMM yyyy"),
        MONTH_NAME("MMMM"),
        MONTH_NAME_WITH_YEAR("MMMM yyyy"),
        PRETTY_WITHOUT_YEAR_SHORT_MONTH("dd MMM"),
        DAY("dd"),
        LSM("yyyy-MM-dd'T'HH:mm:ssZ"),
        SHORT_DAY_MONTH("dd.MM");

        private final String pattern;

        FormatPattern(String pattern) {
            this.pattern = pattern;
        }

        @Override
        public final String toString() {
            return pattern;
        }
    }

    /**
     * Decides in getLayer whether the shape drawables sit inside an InsetDrawable.
     */
    public static final boolean isLollipopOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    public boolean autoMirrored;
    public MaterialButton condition;
    public ShapeAppearanceModel listener;
    public int minWidth;
    public boolean isVisible = false;
    public boolean isPressed = false;
    public boolean isFocused = false;
    /**
     * Must be set before getLayer, applyShape or applyTint; while it is null they find no layers
     * and do nothing.
     */
    public LayerDrawable layers;
    public int strokeWidth;
    public ColorStateList strokeColor;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public ColorStateList rippleColor;
    public Drawable background;
    public int insetStart;
    public int padding;
    public int radius;
    public int alpha;

    public DateUtils() {
    }

    public DateUtils(MaterialButton condition, ShapeAppearanceModel listener) {
        this.condition = condition;
        this.listener = listener;
    }

    /**
     * From API 21 the drawables sit in a LayerDrawable wrapped by the InsetDrawable at index 0;
     * earlier they sit in layers directly. Index 0 is the start layer and index 1 the main one. A
     * different layout throws ClassCastException.
     */
    public MaterialShapeDrawable getLayer(boolean isStart) {
        if (layers == null || layers.getNumberOfLayers() <= 0) {
            return null;
        }

        int index = isStart ? 0 : 1;
        if (isLollipopOrLater) {
            InsetDrawable insetDrawable = (InsetDrawable) layers.getDrawable(0);
            LayerDrawable layerDrawable = (LayerDrawable) insetDrawable.getDrawable();
            return (MaterialShapeDrawable) layerDrawable.getDrawable(index);
        } else {
            return (MaterialShapeDrawable) layers.getDrawable(index);
        }
    }

    /**
     * Sets the model on the main layer, the start layer and the secondary layer. Before API 21
     * with two layers, the secondary layer is the main layer, so it is set twice.
     */
    public void applyShape(ShapeAppearanceModel shapeAppearanceModel) {
        if (getLayer(false) != null) {
            getLayer(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getLayer(true) != null) {
            getLayer(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getSecondaryLayer() != null) {
            getSecondaryLayer().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * The main layer gets strokeWidth and strokeColor, and the start layer the same width with
     * color 0 (fully transparent); nothing happens without a main layer.
     */
    public void applyTint() {
        MaterialShapeDrawable mainLayer = getLayer(false);
        MaterialShapeDrawable secondaryLayer = getLayer(true);

        if (mainLayer != null) {
            mainLayer.setStroke(strokeWidth, strokeColor);
            if (secondaryLayer != null) {
                secondaryLayer.setStroke(strokeWidth, 0);
            }
        }
    }

    /**
     * Needs at least two layers. It takes index 2 when there are three or more, else index 1.
     */
    private Shapeable getSecondaryLayer() {
        if (layers == null || layers.getNumberOfLayers() <= 1) {
            return null;
        }

        if (layers.getNumberOfLayers() > 2) {
            return (Shapeable) layers.getDrawable(2);
        }
        return (Shapeable) layers.getDrawable(1);
    }
}
