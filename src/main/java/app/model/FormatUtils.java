/*
 * Static helpers turn two-digit-year "yyMMdd" strings into Calendars or formatted text, size an
 * image wrapper and title gradient from pixel counts, and turn account roles and applicant lists
 * into Dutch display text. Both date parsers split the input with splitPairs and build a
 * four-digit year by prefixing the current century. Each falls back to the previous century by its
 * own rule and logs failures to ErrorReporter with the input attached. The instance holds a weakly
 * keyed registry that clear empties after nulling each entry's target and callback.
 */
package app.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class FormatUtils {
    private final Set<Registration<?>> registry = Collections.newSetFromMap(new WeakHashMap<>());

    /** Parse "yyMMdd"; a year that would lie in the future is taken from the previous century.
     *  Returns null when the input can't be parsed. */
    public static  Calendar parseDate(String defaultDate) {
        Calendar result = null;
        try {
            result = DateUtils.currentCalendar();

            List<String> parts = splitPairs(defaultDate); // [0] = yy, [1] = MM, [2] = dd
            List<String> currentYearParts = splitPairs(String.valueOf(result.get(Calendar.YEAR)));

            // Input shorter than six characters makes parts.get throw, and non-digits make
            // parseInt throw; both land in the catch and give null.
            result.set(Calendar.DAY_OF_MONTH, Integer.parseInt(parts.get(2)));
            result.set(Calendar.MONTH, Integer.parseInt(parts.get(1)) -1);
            String currentCentury = currentYearParts.get(0);
            String futur = currentCentury + parts.get(0);
            // With the current year 2024, "991231" gives 2099, which is later than 2024, so the
            // year becomes 1999; "240101" gives 2024, which is not later, so it stays.
            if (Integer.parseInt(futur) > result.get(Calendar.YEAR)) {
                // The previous century is built as text: 20 - 1 = 19, concatenated with the
                // two-digit year, then parsed.
                result.set(Calendar.YEAR, Integer.parseInt((Integer.parseInt(currentYearParts.get(0)) -1) + parts.get(0)));
            } else {
                result.set(Calendar.YEAR, Integer.parseInt(futur));
            }
        } catch (Exception ex) {
            ErrorReporter.getInstance().core.metadata
                    .putValue("date", defaultDate);
            ErrorReporter.getInstance().logException(ex);
            return null;
        }
        return result;
    }

    /** Parse "yyMMdd" and format it; a year more than 50 years away from now is taken from the previous century.
     *  Returns an empty string when the input can't be parsed. */
    public static String formatDate(String input) {
        String result = "";
        try {
            Calendar c = DateUtils.currentCalendar();

            List<String> parts = splitPairs(input); // [0] = yy, [1] = MM, [2] = dd
            List<String> currentYearParts = splitPairs(String.valueOf(c.get(Calendar.YEAR)));

            c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(parts.get(2)));
            c.set(Calendar.MONTH, Integer.parseInt(parts.get(1)) -1);
            String futur = currentYearParts.get(0) + parts.get(0);
            // Unlike parseDate, the window is symmetric. In 2024, "80" gives 2080, which is 56
            // years away, so the year becomes 1980; "70" gives 2070, 46 years away, so it stays
            // 2070.
            if (Math.abs(c.get(Calendar.YEAR) - Integer.parseInt(futur)) > 50 ) {
                c.set(Calendar.YEAR, Integer.parseInt((Integer.parseInt(currentYearParts.get(0)) -1) + parts.get(0)));
            } else {
                c.set(Calendar.YEAR, Integer.parseInt(futur));
            }
            result = DateUtils.format(c, DateUtils.FormatPattern.NUMERIC);
        } catch (Exception ex) {
            ErrorReporter.getInstance().core.metadata
                    .putValue("date", input);
            ErrorReporter.getInstance().logException(ex);
        }
        return result;
    }

    /** Splits the text into chunks of two characters; the last chunk may be shorter. */
    private static List<String> splitPairs(String timestamp) {
        List<String> parts = new ArrayList<>();
        int beginIndex = 0;
        int endIndex = timestamp.length();
        while (beginIndex < endIndex) {
            // The start index is read before beginIndex += 2 runs, so "240101" yields
            // ["24","01","01"] and "12345" yields ["12","34","5"]; an empty string yields an empty
            // list.
            parts.add(timestamp.substring(beginIndex, Math.min(endIndex, beginIndex += 2)));
        }
        return parts;
    }

    /**
     * Fits an image whose width is aspectRatio times its height into layoutWidth by heightPixels.
     * imageWrapper's layout params must be RelativeLayout.LayoutParams or the cast throws.
     */
    public static void applyLayout( double aspectRatio, LinearLayout imageWrapper, int titleHeightPercent, View topGradient, int layoutWidth, int heightPixels) {
        int mediumSquareImageHeight = (int)(heightPixels * aspectRatio);
        int horizPadding = layoutWidth - mediumSquareImageHeight;
        // With heightPixels 1000 and aspectRatio 0.75 the image is 750 wide, so a layoutWidth of
        // 1080 leaves 330 as a left margin.
        if (horizPadding >= 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageWrapper.getLayoutParams();
            layoutParams.setMargins(horizPadding, 0, 0, 0);
            imageWrapper.setLayoutParams(layoutParams);
        } else if (horizPadding < 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageWrapper.getLayoutParams();
            // With layoutWidth 600 the full-height image would overflow by 150, so it is scaled to
            // the width instead: 600 / 0.75 = 800 high, leaving (1000 - 800) / 2 = 100 above and
            // below.
            int imageWidth = (int)(layoutWidth / aspectRatio);
            int vertPadding = (heightPixels - imageWidth) / 2;
            layoutParams.setMargins(0, vertPadding, 0, vertPadding);
            imageWrapper.setLayoutParams(layoutParams);
        }
        if (topGradient != null) {
            // Integer math multiplies before dividing, so 1000 * 15 / 100 gives 150; a zero or
            // negative result leaves the gradient's height unchanged.
            int height = heightPixels * titleHeightPercent / 100;
            if (height > 0) {
                ViewGroup.LayoutParams params = topGradient.getLayoutParams();
                params.height = height;
                topGradient.setLayoutParams(params);
            }
        }
    }

    public static String describe(AccountRole role) {
        String name;
        // A null role throws NullPointerException here, as any switch on a null enum does.
        switch (role) {
            case REKENINGHOUDER:
                name = "rekeninghouder";
                break;
            case MEDE_REKENINGHOUDER:
                name = "mederekeninghouder";
                break;
            case GEMACHTIGDE:
                name = "gemachtigde";
                break;
            case WETTELIJKE_VERTEGENWOORDIGER:
                name = "wettelijk vertegenwoordiger";
                break;
            default:
                // Roles not listed above get an empty label.
                name = "";
        }
        return name;
    }

    public static String joinApplicants(List<Applicant> applicants) {
        StringBuilder applicantsAsText = new StringBuilder();
        for(  Applicant a : applicants) {
            // A separator goes before every name but the first, so an empty list gives "" and one
            // applicant gives just the name.
            if (applicantsAsText.length() > 0) {
                applicantsAsText.append(", ");
            }
            applicantsAsText.append(DutchTextFormatter.formatName(a.initials, a.namePrefix, a.lastName, a.partnerNamePrefix,
                    a.partnerLastName, a.surnameFormat));
        }
        return applicantsAsText.toString();
    }

    public final void clear() {
        // Each registration's references are dropped before the set is emptied; since the set is
        // backed by a WeakHashMap, entries no longer referenced elsewhere may already be gone.
        for( Registration<?> a : this.registry) {
            a.target =null;
            a.callback= null;
        }
        this.registry.clear();
    }
}
