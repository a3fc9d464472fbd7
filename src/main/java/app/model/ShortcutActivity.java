/*
 * An activity with no toolbar and no back navigation that starts on a ConfirmationFragment. When
 * registration completes, it shows a ResourceFragment if the account is active and holds more than
 * one stored entry, and otherwise opens the dashboard. An entered username is stored through the
 * event, and then the dashboard opens. The registration and username steps run only once
 * runWithEvent delivers a ToolbarCallbacks event. Opening the dashboard clears the task and
 * finishes this activity.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Collections;
import java.util.List;
import nl.snsbank.snsbankieren.R;

public final class ShortcutActivity extends BottomNavActivity implements ConfirmationFragment.Callback, UsernameFragment.Listener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null bundle means first creation, so the fragment is added then and not again on
        // recreation.
        if (savedInstanceState == null) {
            addFragment((Comparable) new ConfirmationFragment());
        }
    }

    @Override
    public final void onRegistrationCompleted() {
        final ShortcutActivity self = this;
        runWithEvent(new MarketingApplication.ActionListener() {
            @Override
            public final void onAction(ToolbarCallbacks event) {
                Intrinsics.checkNotNullExpressionValue(event, "");
                // For example, an active account with two stored entries gets the
                // ResourceFragment, while one entry or an inactive account goes straight to the
                // dashboard.
                if (isAccountReady(event)) {
                    showFragment(self, (Comparable) new ResourceFragment());
                } else {
                    openDashboard(self);
                }
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return 2131558429;
    }

    @Override
    public final boolean showsToolbar() {
        return false;
    }

    @Override
    public final void onUsernameEntered(String text) {
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the sign term adds 0 and the seed is 58907.
        int seed = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 58907;
        char[] encoded = {'\u897e', '\u6f63', '\u4558', '\u3b28', '\u1109', '\uf7ed', '\uedc4', '\uc3d3'};
        Object[] decoded = new Object[1];
        decrypt(seed, encoded, decoded);
        // The decoded string is only the message used if text is null.
        Intrinsics.checkNotNullParameter(text, ((String) decoded[0]).intern());
        final ShortcutActivity self = this;
        runWithEvent(new MarketingApplication.ActionListener() {
            @Override
            public final void onAction(ToolbarCallbacks event) {
                event.store("", text);
                openDashboard(self);
            }
        });
    }

    @Override
    public final boolean isBackEnabled() {
        return false;
    }

    /**
     * This is a public entry point so the anonymous listener above can reach the private check.
     */
    public static final boolean isAccountReady(ToolbarCallbacks event) {
        return checkAccount(event);
    }

    private static boolean checkAccount(ToolbarCallbacks event) {
        try {
            AccountData currentAccount = event.getAccountData();
            List storedPasswords;
            // Invoke the reflectively resolved method and unwrap the invocation's cause
            try {
                // For any pressed-state duration below 65536 the shift yields 0, so classId is 4;
                // getPackedPositionGroup(0L) is 0, so memberId is 693; a positive zoom timeout
                // makes the char argument 0.
                int classId = (ViewConfiguration.getPressedStateDuration() >> 16) + 4;
                int memberId = ExpandableListView.getPackedPositionGroup(0L) + 693;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                storedPasswords = (List) ((Class<?>) ClassResolver.resolve(classId, memberId, (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))).getMethod("write", boolean.class).invoke(currentAccount.store, false);
            } catch (Throwable th) {
                // If invoke wraps a failure thrown inside write, it is rethrown unwrapped; if the
                // lookup itself failed with no cause, that throwable is rethrown as is.
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }
            // The list is sorted in place, which throws ClassCastException if its elements are not
            // mutually comparable.
            Collections.sort(storedPasswords);
            boolean hasMultiple = storedPasswords.size() > 1;
            boolean active = currentAccount.isActive();
            return hasMultiple && active;
        } catch (Throwable th) {
            // Any failure, checked ones included, leaves the method unchanged and undeclared.
            throw sneakyThrow(th);
        }
    }

    private void launchDashboard() {
        Intent intent = new Intent(this, MainActivity.class);
        // The dashboard starts
        // a fresh task; finish() also ends this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // The slide transition applies to the activity switch that startActivity just began.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }

    // Decodes the encoded characters into out[0]
    private static void decrypt(int seed, char[] encoded, Object[] out) {
        String result;
        // DecoderState's seed and index are shared statics, so the lock keeps concurrent decodes
        // from overwriting each other's loop position.
        synchronized (DecoderState.lock) {
            DecoderState.seed = seed;
            char[] chars = new char[encoded.length];
            DecoderState.index = 0;
            while (DecoderState.index < encoded.length) {
                // Character i becomes encoded[i] XOR sKey XOR (i times seed), cut down to its low
                // 16 bits by the char cast; at i = 0 the seed term is 0.
                chars[DecoderState.index] = (char) (((int) (((long) encoded[DecoderState.index]) ^ sKey)) ^ (((long) DecoderState.index) * ((long) DecoderState.seed)));
                DecoderState.index++;
            }
            result = new String(chars);
        }
        out[0] = result;
    }

    /**
     * These static wrappers let the anonymous listeners act on the captured activity.
     */
    public static final void openDashboard(ShortcutActivity shortcutActivity) {
        shortcutActivity.launchDashboard();
    }

    public static final void showFragment(ShortcutActivity shortcutActivity, Comparable fragment) {
        shortcutActivity.replaceFragment(fragment);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }

    /**
     * This key is used only by decrypt, where only its low 16 bits affect each character.
     */
    private static long sKey = -3218673058510894837L;
}
