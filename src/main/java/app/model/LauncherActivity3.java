/*
 * Hosts the welcome carousel and routes the user onward once it finishes. On a fresh start or a
 * new intent, loadState reads a mode and a welcome-flow flag from the intent extras, shows the
 * carousel fragment for that mode, and may raise a profile dialog and a welcome dialog. When the
 * carousel reports completion, onCarouselFinished takes the app settings and, by reflection, calls
 * methods on their delegate. It then starts RouterActivity, HomeActivity or MainActivity and
 * finishes itself. Extra keys come from decode, whose numeric seed each caller derives from
 * resources or system values.
 */
package app.model;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import nl.snsbank.snsbankieren.R;
import app.model.Activity;
import app.model.WebSettings;

public class LauncherActivity3 extends BottomNavActivity implements WelcomeCarouselFragment.Host {
    /**
     * Static counters shared by every instance, rewritten on each call and always reduced modulo
     * 128; the parity of the freshly computed value picks between branches.
     */
    private static int counterB = 0;
    private static int counterA = 1;
    // Mixed into every character when decoding the obfuscated extra keys.
    private static long KEY = -841473551917707313L;
    /**
     * Carousel state taken from the intent; it also steers back handling and the reflective calls
     * made when the carousel ends.
     */
    private WelcomeCarouselFragment.State mode;
    /**
     * When true, the finished carousel goes to RouterActivity without asking the settings
     * delegate.
     */
    private boolean welcomeFlow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With the initial counterA of 1 this gives 82, so counterB becomes 82.
        int i = counterA + 81;
        counterB = i % 128;
        super.onCreate(savedInstanceState);
        getActivityHelper().setUp();
        // The activity helper is set up before the state is read, so the fragment and dialogs
        // attach to a prepared activity.
        loadState(savedInstanceState);
        int i2 = counterA + 119;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        int i3 = 73 / 0;
    }

    @Override
    public void onNewIntent(Intent intent) {
        int i = counterB + 63;
        counterA = i % 128;
        super.onNewIntent(intent);
        // setIntent must come before loadState, because loadState and its helpers read getIntent()
        // rather than the argument. Passing null makes the fragment and dialogs be rebuilt for the
        // new intent.
        setIntent(intent);
        loadState(null);
        int i3 = counterB + 65;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        int i5 = 58 / 0;
    }

    private void loadState(Bundle bundle) {
        int i = counterA + 95;
        counterB = i % 128;
        loadIntent(getIntent());
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        // A null bundle means a fresh start rather than a restore, so the carousel is added and
        // dialogs shown only once and not again after recreation.
        if (bundle == null) {
            int i1 = counterB + 61;
            counterA = i1 % 128;
            resolveProfile();
            checkFlow();
            int i2 = counterB + 43;
            counterA = i2 % 128;
        }
        int i3 = counterB + 25;
        counterA = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void loadIntent(Intent intent) {
        int i = counterA + 87;
        counterB = i % 128;
        // The substring always has length 6 when the flavor string is long enough, so the seed is
        // 6 + 52661 = 52667; a shorter string throws.
        int modeKey = getResources().getString(R.string.app_flavor).substring(0, 6).length() + 52661;
        Object[] modeResult = new Object[1];
        decode(modeKey, new char[]{}, modeResult);
        this.mode = (WelcomeCarouselFragment.State) intent.getSerializableExtra(((String) modeResult[0]).intern());
        Intent intent2 = getIntent();
        // The seed is the code point of the character at index 50 of that resource plus 23172, so
        // the resource must have at least 51 characters.
        int flowKey = getResources().getString(R.string.AU2205_ideal).substring(50, 51).codePointAt(0) + 23172;
        Object[] flowResult = new Object[1];
        decode(flowKey, new char[]{}, flowResult);
        this.welcomeFlow = intent2.getBooleanExtra(((String) flowResult[0]).intern(), false);
        int i2 = counterA + 111;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    private void resolveProfile() {
        int i = counterB + 87;
        counterA = i % 128;
        // The fragment is built from the mode that loadIntent stored, so loadIntent has to run
        // first.
        replaceFragment(WelcomeCarouselFragment.forState(this.mode));
        int i2 = counterA + 119;
        counterB = i2 % 128;
    }

    private void checkFlow() {
        int i = counterA + 111;
        counterB = i % 128;
        // The profile dialog is shown before the welcome dialog, so the later one is shown last.
        showProfileDialog();
        showWelcomeDialog();
        if (i % 2 != 0) {
            int i1 = 42 / 0;
        }
        int i2 = counterA + 117;
        counterB = i2 % 128;
    }

    private void showProfileDialog() {
        int i = counterA + 103;
        counterB = i % 128;
        Intent intent = getIntent();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] result = new Object[1];
        // The seed is the sign of the boot-time clock plus 62098; a positive reading gives 62099.
        decode((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 62098, new char[]{}, result);
        ProfileRecord2 profileRecord2 = (ProfileRecord2) intent.getParcelableExtra(((String) result[0]).intern());
        // Without a profile record in the intent, no dialog is shown.
        if (profileRecord2 == null) {
            return;
        }
        AuthenticationConfirmClickListener authenticationConfirmClickListener = new AuthenticationConfirmClickListener(this, profileRecord2);
        DialogHelper.DialogBuilder read = DialogHelper.create(this, R.string.modules_register_finished, R.string.modules_register_wrong_code, false);
        // The builder has two alternative backings; when read is absent, the OK button is set
        // through write instead.
        if (read.read == null) {
            read.write.RemoteActionCompatParcelizer(R.string.SV_btn_okay, authenticationConfirmClickListener);
            int i2 = counterA + 49;
            counterB = i2 % 128;
        } else {
            read.read.setPositiveButton(R.string.SV_btn_okay, authenticationConfirmClickListener);
        }
        DialogHelper.show(this, read);
    }

    public final void showProfile(ProfileRecord2 profileRecord2) {
        int i = counterB + 95;
        counterA = i % 128;
        // Called back from the dialog's confirm listener, which holds this activity and the
        // record.
        getSession().showProfile(profileRecord2);
        int i2 = counterB + 63;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    private void showWelcomeDialog() {
        int i = counterB + 75;
        counterA = i % 128;
        Intent intent = getIntent();
        // The extra key depends on the app's target SDK: a target of 33 gives a seed of 54851.
        int key = getApplicationInfo().targetSdkVersion + 54818;
        Object[] result = new Object[1];
        decode(key, new char[]{}, result);
        if (intent.getBooleanExtra(((String) result[0]).intern(), false)) {
            int i2 = counterA + 23;
            counterB = i2 % 128;
            DialogHelper.DialogBuilder read = DialogHelper.create(this, R.string.modules_register_welcome_title, R.string.modules_register_welcome_text, i2 % 2 != 0);
            if (read.read == null) {
                read.write.RemoteActionCompatParcelizer(R.string.SV_btn_okay, null);
            } else {
                read.read.setPositiveButton(R.string.SV_btn_okay, null);
            }
            DialogHelper.show(this, read);
            int i3 = counterB + 31;
            counterA = i3 % 128;
        }
    }

    private void launchAndFinish(Intent intent) {
        int i = counterA + 95;
        counterB = i % 128;
        // CLEAR_TOP removes any activities above an existing instance of the target. The
        // transition is set after startActivity, and finish takes this screen off the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.rotate_x_to_center, R.anim.rotate_y_to_center);
        finish();
        if (i % 2 != 0) {
            int i1 = 21 / 0;
        }
        int i2 = counterA + 37;
        counterB = i2 % 128;
    }

    @Override
    public void onBackPressed() {
        // In UPDATE and WELCOME modes, back presses go to DialogHelper rather than closing the
        // screen; every other mode uses the default behavior.
        if (this.mode != WelcomeCarouselFragment.State.UPDATE) {
            int i = counterB + 45;
            counterA = i % 128;
            if (this.mode != WelcomeCarouselFragment.State.WELCOME) {
                int i2 = counterB + 11;
                counterA = i2 % 128;
                super.onBackPressed();
                if (i2 % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                }
                return;
            }
        }
        DialogHelper.handleBackPressed(this);
        int i3 = counterB + 125;
        counterA = i3 % 128;
    }

    @Override
    public final void onCarouselFinished() {
        // The routing runs inside runWithEvent, which supplies the app data holding the settings.
        runWithEvent(appData -> {
            int i2 = counterA + 3;
            counterB = i2 % 128;
            ChatSettings read = appData.getSettings();
            // WELCOME passes only the alias to the reflected method. UPDATE also passes an integer
            // resource. Other modes skip straight to routing.
            if (this.mode == WelcomeCarouselFragment.State.WELCOME) {
                LocaleContextWrapper localeContext = read.delegate;
                String value = read.getAlias(false);
                try {
                    Object[] args = {value};
                    ((Class<?>) WebSettings.write(4 - View.MeasureSpec.getMode(0),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 694,
                            (char) TextUtils.indexOf("", "", 0, 0)))
                            .getMethod("read", String.class).invoke(localeContext, args);
                } catch (Throwable e) {
                    // Reflective invoke wraps the callee's exception, so the cause is rethrown
                    // when present and the original error surfaces unchanged and unchecked.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
            } else if (this.mode == WelcomeCarouselFragment.State.UPDATE) {
                LocaleContextWrapper localeContext = read.delegate;
                String value = read.getAlias(false);
                // read.context is replaced by its wrapped form before the integer is read, so
                // later users of the settings see the wrapped context.
                int integer = (read.context = LocaleContextWrapper.wrap(read.context)).getResources()
                        .getInteger(R.integer.autocomplete_suggestion_min_chars);
                try {
                    Object[] args = {value, integer};
                    int classKey = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 4;
                    float minVolume = AudioTrack.getMinVolume();
                    ((Class<?>) WebSettings.write(classKey,
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 693,
                            (char) (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                            .getMethod("", String.class, int.class).invoke(localeContext, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
            }
            Intent intent;
            // With the welcome-flow flag off, the Boolean returned by the delegate chooses
            // HomeActivity when true and MainActivity when false.
            if (this.welcomeFlow) {
                intent = new Intent(this, RouterActivity.class);
            } else {
                LocaleContextWrapper localeContext = read.delegate;
                String value = read.getAlias(false);
                boolean booleanValue;
                try {
                    Object[] args = {value};
                    int classKey = 4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    float minVolume = AudioTrack.getMinVolume();
                    booleanValue = (Boolean) ((Class<?>) WebSettings.write(classKey,
                            693 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), (char) Color.blue(0)))
                            .getMethod("setStackedBackground", String.class).invoke(localeContext, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
                if (booleanValue) {
                    intent = new Intent(this, HomeActivity.class);
                    int i4 = counterB + 21;
                    counterA = i4 % 128;
                } else {
                    intent = new Intent(this, MainActivity.class);
                }
            }
            launchAndFinish(intent);
        });
        int i = counterA + 37;
        counterB = i % 128;
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decode(int key, char[] encoded, Object[] result) {
        String decoded;
        // XorDecodeState holds static scratch fields shared across calls, so the lock keeps
        // concurrent decodes from overwriting each other's key and index.
        synchronized (XorDecodeState.lock) {
            XorDecodeState.key = key;
            char[] chars = new char[encoded.length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < encoded.length) {
                // Each character is XORed with its index times the seed and with KEY. The output
                // has the same length as the input, and index 0 depends only on KEY.
                chars[XorDecodeState.index] = (char) (int) (encoded[XorDecodeState.index]
                        ^ XorDecodeState.index * XorDecodeState.key ^ KEY);
                XorDecodeState.index++;
            }
            decoded = new String(chars);
        }
        result[0] = decoded;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so any Throwable passes through without a
        // throws clause. The declared return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
