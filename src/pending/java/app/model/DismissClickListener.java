/*
 * Handles the dismiss button of a NotificationBannerView. Survey and safe-to-spend banners write a
 * dismissal to their service's PreferenceStore, through a write method looked up reflectively on a
 * class from ClassResolver.resolve. Every type then calls ViewUtils.trackBanner with false.
 */
package app.model;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * This class handles the clicking on the 'Dismiss' button in the NotificationBannerView class
 */
public final class DismissClickListener implements View.OnClickListener {

    private NotificationBannerView banner;

    public DismissClickListener(NotificationBannerView banner) {
        this.banner = banner;
    }

    @Override
    public final void onClick(View view) {
        try {
            NotificationBannerView bannerView = banner;

            // only the survey and safe to spend banners store that they were dismissed
            switch (bannerView.type) {
                case SURVEY: {
                    SurveyService surveyService = bannerView.activity.getComponent().surveyService();
                    PreferenceStore store = surveyService.preferenceStore;
                    // The survey dismissal is keyed by the user key and the current survey ID,
                    // passed in that order to write(String, int).
                    String userKey = surveyService.getUserKey(false);
                    int surveyId = surveyService.getSurveyId();
                    try {
                        ((Class<?>) ClassResolver.resolve(4 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                693 - (ViewConfiguration.getTouchSlop() >> 8),
                                (char) View.MeasureSpec.makeMeasureSpec(0, 0)))
                                .getMethod("write", String.class, int.class)
                                .invoke(store, userKey, surveyId);
                    } catch (Throwable e) {
                        // unwrap the exception thrown by the invoked method
                        Throwable cause = e.getCause();
                        // Invoke wraps a failure inside write in InvocationTargetException, so its
                        // cause is the real error; lookup errors without a cause are rethrown as
                        // they are.
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    break;
                }
                case SAFE_TO_SPEND_AVAILABLE: {
                    SafeToSpendService safeToSpendService = bannerView.activity.getComponent().safeToSpendService();
                    SavingsGoalRepository savingsGoalRepository = safeToSpendService.savingsGoalRepository;
                    String sessionKey = safeToSpendService.session.getSessionKey(false);
                    PreferenceStore store = savingsGoalRepository.preferenceStore;
                    // The flag is stored under the session key and this fixed preference name
                    // through write(String, String, Object).
                    Boolean dismissed = Boolean.TRUE;
                    try {
                        ((Class<?>) ClassResolver.resolve((KeyEvent.getMaxKeyCode() >> 16) + 4,
                                Color.rgb(0, 0, 0) + 16777909, (char) Color.argb(0, 0, 0, 0)))
                                .getMethod("write", String.class, String.class, Object.class)
                                .invoke(store, sessionKey, "saveToSpendOnboardingNotificationDismissed", dismissed);
                    } catch (Throwable e) {
                        // unwrap the exception thrown by the invoked method
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    break;
                }
                case VALIDATE_CONTACT_DETAILS:
                default:
                    break;
            }

            // Reached after a successful write or for the contact-details type; if a write throws,
            // tracking is skipped.
            ViewUtils.trackBanner(bannerView.getContext(), bannerView.parent, false, bannerView.tracker);
        } catch (Throwable undeclared) {
            // Rethrows the original throwable unwrapped, whether checked or not.
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this throws the argument itself; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
