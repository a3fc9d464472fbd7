/*
 * Produces Range objects for the Factories.Factory contract: create returns a fresh
 * Ranges.RangeImpl, and each other method throws AbstractMethodError. The nested Loader is a task
 * whose create hands its source to the host's helper. Loader also holds static banner logic.
 * addBanner chooses which notification banner fills a container, using the session state and
 * several values fetched reflectively from the settings' delegate wrapper, and relies on
 * shouldShow for the contact-details check. Every throwable from either method is passed on
 * unchanged through sneakyThrow, so callers see the original exception type.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import java.util.Calendar;
import java.util.Iterator;
import java.util.TimeZone;

public final class RangeFactory implements Factories.Factory<Range> {
    /**
     * Task whose create result comes from host.helper.write(source), so it needs the two-argument
     * constructor to have set host.
     */
    public static final class Loader implements Tasks.Task {

        /**
         * One shared RangeFactory, built once when Loader is initialised.
         */
        public static final RangeFactory INSTANCE = new RangeFactory();

        private Host host;
        private Source source;

        public Loader(final Host host, final Source source) {

            this.host = host;
            this.source = source;
        }

        @Override
        public final Object create() {
            // The fields are copied to locals and the helper's return value is passed back as is.
            final Host host = this.host;
            final Source source = this.source;
            return host.helper.write(source);
        }

        /**
         * True only when the reflective call yields false and settings.customView is false.
         */
        private static boolean shouldShow(final BottomNavActivity rotated) {
            try {
                final ChatSettings settings = rotated.getComponent().getSettings();
                final LocaleContextWrapper wrapper = settings.delegate;
                final String expected = settings.getAlias(false);
                boolean enabled;
                // The method is resolved and invoked reflectively on the settings' wrapper
                try {
                    final Object[] args = {expected};
                    final int first = View.MeasureSpec.getMode(0) + 4;
                    final int second = TextUtils.getOffsetAfter("", 0) + 693;
                    final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    // The result is cast and unboxed to a Boolean, so a null or non-Boolean return
                    // fails here and is caught below.
                    enabled = (Boolean) ((Class<?>) ClassResolver.resolve(first, second,
                            (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)))
                            .getMethod("setGroupDividerEnabled", String.class).invoke(wrapper, args);
                } catch (final Throwable e) {
                    // invoke wraps the target's exception in an InvocationTargetException, so its
                    // cause is rethrown to surface the real failure. A throwable with no cause,
                    // such as a lookup failure, is rethrown as it is.
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                return !enabled && !settings.customView;
            } catch (final Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Adds a banner: validate contact details, safe-to-spend available, or fill in survey
        public static void addBanner(final BottomNavActivity parent, final ViewGroup notificationBanners, final NotificationBannerView.Callback callback, final AnalyticsTracker analyticsTracker) {
            try {
                // Stays false unless the used/valid comparison below leads to the date check.
                boolean needsSurvey = false;
                // An active session skips the survey test and goes straight to choosing a banner
                // type.
                if (!parent.getComponent().getSession().isActive()) {
                    final ChatSettings settings = parent.getComponent().getSettings();
                    // The context is wrapped before the alias is read, and that alias is the only
                    // argument to each reflective call.
                    settings.context = LocaleContextWrapper.wrap(settings.context);
                    final String expected = settings.getAlias(false);
                    final LocaleContextWrapper validWrapper = settings.delegate;
                    int valid;
                    try {
                        final Object[] args = {expected};
                        valid = (Integer) ((Class<?>) ClassResolver.resolve(TextUtils.indexOf("",
                                '0', 0) + 5, TextUtils.indexOf("", '0') + 694,
                                (char) (-1 - ExpandableListView.getPackedPositionChild(0L))))
                                .getMethod("setBackgroundResource", String.class).invoke(validWrapper, args);
                    } catch (final Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    final LocaleContextWrapper usedWrapper = settings.delegate;
                    int used;
                    try {
                        final Object[] args = {expected};
                        used = (Integer) ((Class<?>) ClassResolver.resolve((ViewConfiguration.getTapTimeout()
                                >> 16) + 4, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 693,
                                (char) View.resolveSizeAndState(0, 0, 0)))
                                .getMethod("setCheckable", String.class).invoke(usedWrapper, args);
                    } catch (final Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    // The stored date is read only when used exceeds valid. For example, valid 3
                    // and used 4 reads it, while valid 4 and used 4 does not.
                    if (used > valid) {
                        final LocaleContextWrapper dateWrapper = settings.delegate;
                        String lastDate;
                        try {
                            final Object[] args = {expected};
                            final long elapsedRealtime = SystemClock.elapsedRealtime();
                            lastDate = (String) ((Class<?>) ClassResolver.resolve((elapsedRealtime < 0L ? -1
                                    : elapsedRealtime == 0L ? 0 : 1) + 3,
                                    693 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                    (char) (TextUtils.lastIndexOf("", '0') + 1)))
                                    .getMethod("setPopupCallback", String.class).invoke(dateWrapper, args);
                        } catch (final Throwable e) {
                            final Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        final Calendar calendar = Dates.parse(lastDate);

                        // The current time is taken in the Europe/Amsterdam zone, then moved by
                        // Dates.offsetMillis.
                        final Calendar now = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
                        now.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
                        now.setTimeInMillis(now.getTimeInMillis() + Dates.offsetMillis);
                        // A survey is needed once more than 14 days have passed since lastDate. A
                        // date on day 1 gives a threshold of day 15, and only a now after that
                        // sets needsSurvey.
                        calendar.add(Calendar.DAY_OF_MONTH, 14);
                        needsSurvey = now.after(calendar);
                    }
                    // With an inactive session, if neither a survey nor the contact-details check
                    // applies, the method returns and leaves the container untouched.
                    if (!needsSurvey && !shouldShow(parent)) {
                        return;
                    }
                }
                // Order of precedence: contact details first, then safe-to-spend when the session
                // is active, else survey. shouldShow is evaluated again here, which repeats its
                // reflective call.
                BannerType bannerType = BannerType.SURVEY;
                if (shouldShow(parent)) bannerType = BannerType.VALIDATE_CONTACT_DETAILS;
                else if (parent.getComponent().getSession().isActive())
                    bannerType = BannerType.SAFE_TO_SPEND_AVAILABLE;
                // Clearing first keeps exactly one banner in the container after each call.
                notificationBanners.removeAllViews();
                notificationBanners.addView(new NotificationBannerView(parent, notificationBanners, bannerType, callback, analyticsTracker));
            } catch (final Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Leaves host and source null, so create cannot be used on such an instance.
         */
        public Loader() {
        }

        // Rethrows any throwable without it having to be declared
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the original object is thrown as is. The
            // RuntimeException return type lets callers write throw sneakyThrow(...) to end a
            // path.
            throw (T) thrown;
        }
    }

    /**
     * Like every member here except create, this throws AbstractMethodError each time it is
     * called.
     */
    public int describeContents() {
        throw new AbstractMethodError();
    }

    @Override
    public final Range create() {
        // Each call returns a new RangeImpl, with no state shared between the results.
        return new Ranges.RangeImpl();
    }

    public String getFormat() {
        throw new AbstractMethodError();
    }

    public byte[] getEncoded() {
        throw new AbstractMethodError();
    }

    public void accept(final Object object, final Object object1) {
        throw new AbstractMethodError();
    }

    public void write(final Object object, final Object object1) {
        throw new AbstractMethodError();
    }

    public void accept(final String string, final String string1, final Bundle bundle, final long n) {
        throw new AbstractMethodError();
    }

    public void writeToParcel(final Parcel parcel, final int n) {
        throw new AbstractMethodError();
    }

    public String getAlgorithm() {
        throw new AbstractMethodError();
    }

    public Iterator iterator() {
        throw new AbstractMethodError();
    }
}
