/*
 * Runs the start-up activity that picks an onboarding screen, moves between the follow-up screens,
 * and decides where Back leads. onCreate reads the launch intent into the fields forceAppTransfer,
 * screen and screenFlag, sets a root screen on a first start, and registers the fragment callbacks
 * and a local broadcast receiver, which onDestroy unregisters. The fragment callback interfaces
 * (onButtonClick, onNext, onResult and others) each open the next screen through openScreen,
 * setRootScreen or showTooManyRegistrations. onButtonClick fills isBusinessAccount from the
 * account list, and showSummaryScreen reads it later. Leaving the flow goes through
 * showTitleOptional, which uses the stored screen state to choose the next activity.
 */
package app;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import app.model.*;
import nl.snsbank.snsbankieren.R;

public class SplashActivity extends BottomNavActivity
        implements ContactDigicodeFragment.Callbacks, TooManyRegistrationsFragment.TitleSetter, DigicodeFragment.Callbacks,
        AppTransferInfoFragment.ResultListener, DebitCardFragment.Callbacks, ContactDetailsFragment.Callbacks,
        AppTransferNotSupportedFragment.ExpandedFormatListener, BusinessAppFragment.PaddingListener, DigipassFragment.Listener {

    // Branch counters that select between equivalent code paths.
    static int sBranchState = 1;
    /**
     * Every update takes a sum modulo 128, so both counters stay in the range 0 to 127.
     */
    static int sBranchSeed;

    /**
     * Key table for decodeString. Each call clones it, so prepareKeys works on a private copy.
     */
    private static int[] sCipherKeys = {};
    /**
     * Created and registered in onCreate and unregistered in onDestroy. The null check in
     * onDestroy covers a destroy before onCreate has assigned it.
     */
    private ReceiverTask receiver;
    /**
     * Screen state read from the launch intent, or null when the extra is absent.
     * showTitleOptional uses it to choose between relaunching that state and opening MainActivity.
     */
    private WelcomeCarouselFragment.State screen;
    /**
     * Boolean read from the launch intent and passed on unchanged by startScreenActivity.
     */
    private boolean screenFlag;
    /**
     * Comes from EXTRA_FORCE_APP_TRANSFER and defaults to false. It is passed to the root
     * fragments and to AppTransferFragment, and when true onBackPressed skips the account checks.
     */
    private boolean forceAppTransfer;
    /**
     * Whether any account in the repository list has type BUSINESS. onButtonClick sets it, and
     * showSummaryScreen reads it to decide how TooManyRegistrationsFragment is shown.
     */
    private boolean isBusinessAccount = false;

    /**
     * Final and set in the constructor. onCreate registers it with the fragment controller and
     * onDestroy unregisters it.
     */
    private final ScreenStack.Callbacks fragmentCallbacks;

    /**
     * Builds the fragment callbacks that restyle the action bar's home icon each time a fragment's
     * view is created.
     */
    public SplashActivity() {
        fragmentCallbacks = new ScreenStack.Callbacks() {
            @Override
            public final void onFragmentViewCreated(ScreenStack stack, ScreenFragment fragment) {
                super.onFragmentViewCreated(stack, fragment);
                ActionBarController actionBar = getActionBarController();

                // Only BaseFragment screens carry the showing and back-interception state, and the
                // action bar controller can be null, so any other case leaves the bar unchanged.
                if (fragment instanceof BaseFragment && actionBar != null) {
                    BaseFragment baseFragment = (BaseFragment) fragment;
                    boolean isBackHidden = baseFragment.isInterceptingBack();

                    // The screen's isShowing state selects one of two drawable resources for the
                    // home icon.
                    int iconId = baseFragment.isShowing() ? 2131231161 : 2131231154;
                    Drawable icon = DrawableLoader.getInstance().getDrawable(SplashActivity.this, iconId);

                    // The drawable gets a tint from a colour resource before it becomes the home
                    // icon.
                    DrawableTint.setTint(icon, ColorLoader.getColor(SplashActivity.this, 2131100029));
                    actionBar.setHomeIcon(icon);

                    // A fragment that intercepts Back gets no home button, so the user cannot
                    // leave it through the action bar either.
                    actionBar.setHomeVisible(!isBackHidden);
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        sBranchState = (sBranchSeed + 75) % 128;
        super.onCreate(savedInstanceState);

        // A missing extra reads as false.
        forceAppTransfer = getIntent().getBooleanExtra("EXTRA_FORCE_APP_TRANSFER", false);

        Object[] decoded = new Object[1];
        decodeString(getResources().getString(2131886420).substring(0, 121).length() - 91, new int[]{}, decoded);
        // Reads the screen state stored as an int ordinal under a decoded key. A missing key gives
        // a null state.
        screen = findScreen(getIntent(), ((String) decoded[0]).intern());

        decoded = new Object[1];
        decodeString(28 - ExpandableListView.getPackedPositionGroup(0L), new int[]{}, decoded);
        screenFlag = getIntent().getBooleanExtra(((String) decoded[0]).intern(), false);

        // The root screen is chosen only on a first start. With a saved state no root is set here.
        if (savedInstanceState == null) {
            sBranchSeed = (sBranchState + 85) % 128;
            // Below API level 26 (Android O) the root is the app-transfer-not-supported screen.
            // From 26 on it is ContactDigicodeFragment.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                int next = sBranchState + 115;
                sBranchSeed = next % 128;
                if (next % 2 != 0) {
                    openAppTransferScreen();
                    int trap = 48 / 0;
                } else {
                    openAppTransferScreen();
                }
            } else {
                openLockScreen();
            }
        }

        // The receiver exists before the filter is built and registered below. onDestroy
        // unregisters the same instance.
        receiver = new ReceiverTask();

        ScreenStack fm = getFragmentController();
        fm.registerCallbacks(fragmentCallbacks, true);

        // The filter holds two decoded actions. ReceiverTask.onReceive tells them apart by
        // comparing the action string.
        IntentFilter filter = new IntentFilter();
        decoded = new Object[1];
        decodeString(getPackageName().codePointAt(5) - 70, new int[]{}, decoded);
        filter.addAction(((String) decoded[0]).intern());
        decoded = new Object[1];
        decodeString(getPackageName().length() + 19, new int[]{}, decoded);
        filter.addAction(((String) decoded[0]).intern());

        LocalBroadcasts.getInstance(this).registerReceiver(receiver, filter);
    }

    /**
     * Turns an int extra back into a WelcomeCarouselFragment.State. The default -1 means absent
     * and gives null, and ordinal 0 gives the first constant of values(). An ordinal outside the
     * array throws ArrayIndexOutOfBoundsException.
     */
    private static WelcomeCarouselFragment.State findScreen(Intent intent, String name) {
        int ordinal = intent.getIntExtra(name, -1);
        WelcomeCarouselFragment.State screen;
        if (ordinal == -1) {
            screen = null;
            sBranchSeed = (sBranchState + 95) % 128;
        } else {
            screen = WelcomeCarouselFragment.State.values()[ordinal];
        }
        sBranchSeed = (sBranchState + 97) % 128;
        return screen;
    }

    /**
     * Makes ContactDigicodeFragment the root screen and passes it forceAppTransfer.
     */
    private void openLockScreen() {
        sBranchState = (sBranchSeed + 7) % 128;
        setRootScreen(ContactDigicodeFragment.newInstance(forceAppTransfer));
        sBranchState = (sBranchSeed + 15) % 128;
    }

    /**
     * Makes AppTransferNotSupportedFragment the root screen and passes it forceAppTransfer.
     */
    private void openAppTransferScreen() {
        sBranchState = (sBranchSeed + 113) % 128;
        setRootScreen(AppTransferNotSupportedFragment.newInstance(forceAppTransfer));
        int next = sBranchSeed + 33;
        sBranchState = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Shows BusinessAppFragment under TOO_MANY_REGISTRATIONS_TAG, the tag ReceiverTask looks up,
     * so a matching broadcast can pop it and rerun onButtonClick.
     */
    private void hideActionBarOffset() {
        int next = sBranchState + 97;
        sBranchSeed = next % 128;
        if (next % 2 != 0) {
            showTooManyRegistrations(BusinessAppFragment.newInstance(), "TOO_MANY_REGISTRATIONS_TAG");
            int length = ((Object[]) null).length;
            return;
        }
        showTooManyRegistrations(BusinessAppFragment.newInstance(), "TOO_MANY_REGISTRATIONS_TAG");
    }

    /**
     * Opens DigipassFragment. onButtonClick reaches it when the primary account is not PRIVATE.
     */
    private void showLogoScreen() {
        int next = sBranchState + 27;
        sBranchSeed = next % 128;
        if (next % 2 == 0) {
            openScreen(DigipassFragment.newInstance());
        } else {
            openScreen(DigipassFragment.newInstance());
            int length = ((Object[]) null).length;
        }
        next = sBranchSeed + 107;
        sBranchState = next % 128;
        if (next % 2 != 0) {
            return;
        }
        ((SplashActivity) null).superHashCode();
    }

    /**
     * Reached from showActionBarVisibility when the account is not registered. Without a business
     * account, TooManyRegistrationsFragment goes under the tag the receiver can pop. With one, it
     * opens as an untagged screen.
     */
    private void showSummaryScreen() {
        int next = sBranchState + 51;
        sBranchSeed = next % 128;

        if (next % 2 != 0) {
            boolean business = isBusinessAccount;
            int length = ((Object[]) null).length;
            if (!business) {
                showTooManyRegistrations(TooManyRegistrationsFragment.newInstance(), "TOO_MANY_REGISTRATIONS_TAG");
                return;
            }
        } else if (!isBusinessAccount) {
            showTooManyRegistrations(TooManyRegistrationsFragment.newInstance(), "TOO_MANY_REGISTRATIONS_TAG");
            return;
        }
        openScreen(TooManyRegistrationsFragment.newInstance());
        next = sBranchState + 115;
        sBranchSeed = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Opens SummaryFragment once the too-many-registrations screen has been confirmed.
     */
    private void showMenuPrepared() {
        sBranchSeed = (sBranchState + 41) % 128;
        openScreen(SummaryFragment.newInstance());
        sBranchSeed = (sBranchState + 37) % 128;
    }

    /**
     * Opens DigicodeFragment. It is used when the account already has a digicode.
     */
    private void showMenu() {
        sBranchState = (sBranchSeed + 39) % 128;
        openScreen(DigicodeFragment.newInstance());
        int next = sBranchSeed + 17;
        sBranchState = next % 128;
        if (next % 2 != 0) {
            return;
        }
        ((SplashActivity) null).superHashCode();
    }

    /**
     * Opens DebitCardFragment. It is used when there is no digicode but there is a debit card.
     */
    private void showTransitioning() {
        int next = sBranchSeed + 43;
        sBranchState = next % 128;
        if (next % 2 == 0) {
            openScreen(DebitCardFragment.newInstance());
            int trap = 95 / 0;
        } else {
            openScreen(DebitCardFragment.newInstance());
        }

        sBranchState = (sBranchSeed + 13) % 128;
    }

    /**
     * Opens AppTransferInfoFragment in answer to onNext.
     */
    private void showHideOnContentScroll() {
        int next = sBranchSeed + 57;
        sBranchState = next % 128;
        if (next % 2 != 0) {
            openScreen(AppTransferInfoFragment.newInstance());
        } else {
            openScreen(AppTransferInfoFragment.newInstance());
            int trap = 61 / 0;
        }

        sBranchState = (sBranchSeed + 41) % 128;
    }

    /**
     * Opens AppTransferFragment with the navigation result from onResult and the current
     * forceAppTransfer flag.
     */
    private void showFragment(NavigationResult result) {
        sBranchState = (sBranchSeed + 105) % 128;
        openScreen(AppTransferFragment.newInstance(forceAppTransfer, result));
        sBranchState = (sBranchSeed + 101) % 128;
    }

    /**
     * Opens ContactDetailsFragment. It is the last fallback of showActionBarVisibility and the
     * target of onForgotPassword.
     */
    private void showCustomView() {
        sBranchState = (sBranchSeed + 67) % 128;
        openScreen(ContactDetailsFragment.newInstance());
        sBranchSeed = (sBranchState + 17) % 128;
    }

    /**
     * SummaryFragment and SettingsContactInformationFragment hand Back to
     * showSummaryFragmentAction and then to the account controller. On any other screen, a screen
     * that is not showing or a forced app transfer falls back to the default Back. Otherwise a
     * private primary account shows a dialog on ContactDigicodeFragment and calls
     * showTitleOptional elsewhere, and a non-private account always calls showTitleOptional.
     */
    @Override
    public void onBackPressed() {
        ScreenFragment fragment = getCurrentFragment();
        // The current screen must be a BaseFragment. Any other type fails this cast with
        // ClassCastException.
        boolean showing = ((BaseFragment) fragment).isShowing();

        if (!(fragment instanceof SummaryFragment) &&
                !(fragment instanceof SettingsContactInformationFragment)) {
            int next = sBranchState + 121;
            sBranchSeed = next % 128;
            if (next % 2 != 0) {
                int trap = 4 / 0;
                if (!showing) {
                    super.onBackPressed();
                    return;
                }
            } else if (!showing) {
                super.onBackPressed();
                return;
            }
            if (!forceAppTransfer) {
                StateEngine engine = getAccountController().getStateEngine();
                // The account type of the primary account decides the branch. Only PRIVATE leads
                // into the ContactDigicodeFragment check.
                boolean isPrivate = AccountType.PRIVATE == engine.getAccountType(engine.getPrimaryAccountId(false));
                if (isPrivate) {
                    next = sBranchState + 63;
                    sBranchSeed = next % 128;
                    if (next % 2 != 0) {
                        boolean contactDigicode = fragment instanceof ContactDigicodeFragment;
                        ((SplashActivity) null).superHashCode();
                        if (!contactDigicode) {
                            showTitleOptional();
                            return;
                        }
                    } else if (!(fragment instanceof ContactDigicodeFragment)) {
                        showTitleOptional();
                        return;
                    }
                    showNonEmbeddedTabs();
                    sBranchSeed = (sBranchState + 3) % 128;
                    return;
                }
                showTitleOptional();
                return;
            }
            super.onBackPressed();
            return;
        }
        // The summary-type screens first run their own action and only then let the account
        // controller handle the Back press.
        showSummaryFragmentAction();
        getAccountController().handleBack();
    }

    // Goes back to the screen this activity was started for, or to the main activity.
    private void showTitleOptional() {
        // WELCOME and UPDATE relaunch that state through startScreenActivity. Any other state,
        // including null from a missing extra, starts MainActivity. For example, a launch intent
        // without the screen extra ends here in MainActivity.
        sBranchSeed = (sBranchState + 71) % 128;

        if (screen == WelcomeCarouselFragment.State.WELCOME) {
            int next = sBranchSeed + 9;
            sBranchState = next % 128;
            if (next % 2 != 0) {
                startScreenActivity(WelcomeCarouselFragment.State.WELCOME);
                return;
            }
            startScreenActivity(WelcomeCarouselFragment.State.WELCOME);
            int length = ((Object[]) null).length;
            return;
        }
        if (screen != WelcomeCarouselFragment.State.UPDATE) {
            startActivity(new Intent(this, MainActivity.class));
            return;
        }
        startScreenActivity(WelcomeCarouselFragment.State.UPDATE);
    }

    /**
     * Shows a non-cancelable dialog whose first two texts come from the help store's error
     * messages for code 750. DialogHelper fills either a platform builder or a compat builder, so
     * each button goes to whichever one is non-null. The negative button gets a
     * SettingsClickListener bound to this activity.
     */
    private void showNonEmbeddedTabs() {
        String[] texts = getAccountController().getHelpStore().getErrorMessages(750);
        DismissClickListener2 positive = DismissClickListener2.INSTANCE;
        SettingsClickListener negative = new SettingsClickListener(this);
        DialogHelper.DialogBuilder dialog = DialogHelper.create(this, texts[0], texts[1], false);
        AlertDialog.Builder builder = dialog.builder;
        if (builder == null) {
            dialog.compatBuilder.setPositiveButton(2131886203, positive);
        } else {
            int next = sBranchSeed + 29;
            sBranchState = next % 128;
            builder.setPositiveButton(2131886203, positive);
            if (next % 2 == 0) {
                int trap = 17 / 0;
            }
        }

        builder = dialog.builder;
        if (builder == null) {
            dialog.compatBuilder.setNegativeButton(2131887666, negative);
            sBranchState = (sBranchSeed + 55) % 128;
        } else {
            builder.setNegativeButton(2131887666, negative);
            sBranchSeed = (sBranchState + 35) % 128;
        }
        DialogHelper.show(this, dialog);
    }

    /**
     * The debit card screen's action leaves the flow the same way Back does.
     */
    public final void onDebitCardAction() {
        sBranchSeed = (sBranchState + 101) % 128;
        showTitleOptional();
        sBranchState = (sBranchSeed + 37) % 128;
    }

    /**
     * Starts LauncherActivity3 with the given state as its int ordinal and with screenFlag, both
     * under decoded extra keys. It then applies the slide transition through openIntent.
     */
    private void startScreenActivity(WelcomeCarouselFragment.State screen) {
        Intent intent = new Intent(this, LauncherActivity3.class);
        Object[] decoded = new Object[1];
        decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 30, new int[]{}, decoded);
        String extra = ((String) decoded[0]).intern();
        sBranchSeed = (sBranchState + 63) % 128;

        intent.putExtra(extra, screen.ordinal());
        decoded = new Object[1];
        decodeString(getResources().getString(2131886294).substring(7, 8).codePointAt(0) - 69, new int[]{},
                decoded);
        intent.putExtra(((String) decoded[0]).intern(), screenFlag);
        openIntent(intent);
        int next = sBranchSeed + 21;
        sBranchState = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int trap = 91 / 0;
    }

    /**
     * overridePendingTransition has to come straight after startActivity for the slide-in-right
     * and slide-out-left animations to apply to this transition.
     */
    private void openIntent(Intent intent) {
        sBranchState = (sBranchSeed + 79) % 128;
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        sBranchSeed = (sBranchState + 11) % 128;
    }

    /**
     * Fetches the account id list from the repository by a reflective call to write(boolean),
     * sorts it and records whether any id has type BUSINESS. A private primary account with a
     * business account opens BusinessAppFragment, and one without goes to showActionBarVisibility.
     * Any other primary account type opens DigipassFragment.
     */
    @Override
    public final void onButtonClick() {
        int next = sBranchSeed + 125;
        sBranchState = next % 128;

        StateEngine engine;
        Iterator iterator;
        if (next % 2 == 0) {
            engine = getAccountController().getStateEngine();
            AccountRepository repository = engine.accountRepository;
            List list;
            try {
                list = (List) ((Class<?>) ClassResolver.resolve((KeyEvent.getMaxKeyCode() >> 16) + 4,
                        692 - ImageFormat.getBitsPerPixel(0), (char) (Process.getGidForName("") + 1)))
                        .getMethod("write", boolean.class).invoke(repository, new Object[]{true});
            } catch (Throwable e) {
                // A reflective call wraps the target's exception, so the cause is rethrown when
                // present, otherwise the caught throwable itself. Either way it propagates
                // unchecked.
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
            // The elements must be mutually Comparable, since natural ordering is used. The loop
            // below casts each element to String.
            Collections.sort(list);
            iterator = list.iterator();
        } else {
            engine = getAccountController().getStateEngine();
            AccountRepository repository = engine.accountRepository;
            List list;
            try {
                list = (List) ((Class<?>) ClassResolver.resolve(4 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        693 - Color.alpha(0), (char) (Process.myPid() >> 22)))
                        .getMethod("write", boolean.class).invoke(repository, new Object[]{false});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
            Collections.sort(list);
            iterator = list.iterator();
        }

        sBranchSeed = (sBranchState + 73) % 128;
        boolean found;
        // The scan stops at the first BUSINESS id. An empty list or one without a business account
        // leaves found false. For ids of types PRIVATE and BUSINESS, found becomes true at the
        // second element.
        while (true) {
            if (iterator.hasNext()) {
                if (engine.getAccountType((String) iterator.next()) != AccountType.BUSINESS) continue;
                int step = sBranchSeed + 105;
                sBranchState = step % 128;
                if (step % 2 != 0) {
                    found = true;
                    break;
                }
                found = true;
                break;
            }
            found = false;
            break;
        }
        isBusinessAccount = found;

        // The primary account type is read after the scan and decides which screen follows.
        boolean isPrivate = AccountType.PRIVATE == engine.getAccountType(engine.getPrimaryAccountId(false));

        if (isPrivate) {
            if (!isBusinessAccount) {
                showActionBarVisibility();
                return;
            }
            sBranchState = (sBranchSeed + 79) % 128;
            hideActionBarOffset();
            return;
        }

        sBranchState = (sBranchSeed + 67) % 128;
        showLogoScreen();
    }

    // Picks the next screen from the account state.
    private void showActionBarVisibility() {
        // The order of the checks matters. An unregistered account goes to showSummaryScreen
        // first. A registered account with both a digicode and a debit card gets DigicodeFragment,
        // because the digicode is checked first. Only when neither is set does
        // ContactDetailsFragment open.
        StateEngine account = getAccountController().getStateEngine();
        if (!account.registered) {
            showSummaryScreen();
            sBranchState = (sBranchSeed + 35) % 128;
            return;
        }
        if (account.digicode != null) {
            sBranchSeed = (sBranchState + 59) % 128;
            showMenu();
            return;
        }
        if (account.debitCard != null) {
            sBranchSeed = (sBranchState + 5) % 128;
            showTransitioning();
            return;
        }
        showCustomView();
    }

    /**
     * Forgotten passwords lead to the contact details screen.
     */
    @Override
    public final void onForgotPassword() {
        sBranchSeed = (sBranchState + 99) % 128;
        showCustomView();
        sBranchSeed = (sBranchState + 93) % 128;
    }

    /**
     * After the confirmation, SummaryFragment opens.
     */
    @Override
    public final void onTooManyRegistrationsConfirmed() {
        int next = sBranchState + 79;
        sBranchSeed = next % 128;
        if (next % 2 != 0) {
            showMenuPrepared();
            int length = ((Object[]) null).length;
        } else {
            showMenuPrepared();
        }
    }

    @Override
    public final void onNext() {
        sBranchSeed = (sBranchState + 65) % 128;
        showHideOnContentScroll();
        sBranchSeed = (sBranchState + 57) % 128;
    }

    @Override
    public final void onResult(NavigationResult result) {
        int next = sBranchState + 5;
        sBranchSeed = next % 128;
        boolean flag = next % 2 != 0;
        showFragment(result);
        if (flag) {
            ((SplashActivity) null).superHashCode();
        }
    }

    @Override
    public final void onEditContactDetails() {
        sBranchState = (sBranchSeed + 79) % 128;
        showTooManyRegistrations(SettingsContactInformationFragment.newInstance(), "CHANGE_CONTACT_DETAILS_TAG");
        sBranchState = (sBranchSeed + 79) % 128;
    }

    @Override
    public final void onCloseClicked() {
        int next = sBranchState + 7;
        sBranchSeed = next % 128;
        if (next % 2 == 0) {
            onBackPressed();
        } else {
            onBackPressed();
            ((SplashActivity) null).superHashCode();
        }
        sBranchState = (sBranchSeed + 47) % 128;
    }

    @Override
    public final void onBusinessButtonClicked() {
        int next = sBranchState + 73;
        sBranchSeed = next % 128;
        if (next % 2 == 0) {
            showActionBarVisibility();
        } else {
            showActionBarVisibility();
            ((SplashActivity) null).superHashCode();
        }
    }

    @Override
    public void onDestroy() {
        sBranchState = (sBranchSeed + 75) % 128;
        if (receiver != null) {
            LocalBroadcasts.getInstance(this).unregisterReceiver(receiver);
        }

        if (fragmentCallbacks != null) {
            getFragmentController().unregisterCallbacks(fragmentCallbacks);
            sBranchState = (sBranchSeed + 87) % 128;
        }
        super.onDestroy();
    }

    // Decodes an obfuscated string of the given length into out[0].
    private static void decodeString(int length, int[] data, Object[] out) {
        // Works under StringCipher.LOCK, because index, left and right are static fields shared by
        // all callers. Each pair of ints becomes two 32-bit halves, passes through 16 rounds that
        // XOR in a key and swap, gets a final swap, and is XORed with keys 16 and 17. The four
        // resulting chars fill the output, so data.length ints give data.length × 2 chars, of
        // which the first length are kept.
        String s;
        synchronized (StringCipher.LOCK) {
            char[] block = new char[4];
            char[] chars = new char[data.length << 1];
            // The clone keeps the prepareKeys calls from touching sCipherKeys, so every call
            // starts from the same table.
            int[] keys = sCipherKeys.clone();
            StringCipher.index = 0;
            while (StringCipher.index < data.length) {
                block[0] = (char) (data[StringCipher.index] >> 16);
                block[1] = (char) data[StringCipher.index];
                block[2] = (char) (data[StringCipher.index + 1] >> 16);
                block[3] = (char) data[StringCipher.index + 1];
                // Each int is split into a high and a low char and rebuilt, for example 0x00410042
                // gives chars 0x0041 and 0x0042 and then 0x00410042 again.
                StringCipher.left = (block[0] << 16) + block[1];
                StringCipher.right = (block[2] << 16) + block[3];
                StringCipher.prepareKeys(keys);
                for (int round = 0; round < 16; round++) {
                    StringCipher.right = StringCipher.feistel(StringCipher.left ^= keys[round]) ^ StringCipher.right;
                    int swap = StringCipher.left;
                    StringCipher.left = StringCipher.right;
                    StringCipher.right = swap;
                }
                int swap = StringCipher.left;
                StringCipher.left = StringCipher.right;
                StringCipher.right = swap;
                // After the undoing swap, the halves are XORed with the last two key entries.
                StringCipher.right = swap ^ keys[16];
                StringCipher.left ^= keys[17];
                block[0] = (char) (StringCipher.left >>> 16);
                block[1] = (char) StringCipher.left;
                block[2] = (char) (StringCipher.right >>> 16);
                block[3] = (char) StringCipher.right;
                StringCipher.prepareKeys(keys);
                chars[StringCipher.index << 1] = block[0];
                chars[(StringCipher.index << 1) + 1] = block[1];
                chars[(StringCipher.index << 1) + 2] = block[2];
                chars[(StringCipher.index << 1) + 3] = block[3];
                StringCipher.index += 2;
            }
            // new String throws if length is negative or exceeds the number of decoded chars.
            s = new String(chars, 0, length);
        }
        out[0] = s;
    }

    /**
     * An inner class, so onReceive can use the activity's fragment controller and onButtonClick.
     */
    final class ReceiverTask extends BroadcastReceiver {
        private static int sReceiverState;
        /**
         * 64-bit key passed to XorCipher.expand and multiplied by the position offset when each
         * char is decoded.
         */
        private static long sXorKey = 6412384304017858426L;
        private static int sReceiverSeed = 1;

        private ReceiverTask() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            int next = sReceiverSeed + 39;
            sReceiverState = next % 128;
            if (next % 2 != 0) {
                String action = intent.getAction();
                Object[] decoded = new Object[1];
                xorDecode(ViewConfiguration.getKeyRepeatTimeout() % 93, new char[]{}, decoded);
                if (!((String) decoded[0]).intern().equals(action)) {
                    handleBroadcast(intent);
                    return;
                }
            } else {
                String action = intent.getAction();
                Object[] decoded = new Object[1];
                xorDecode(ViewConfiguration.getKeyRepeatTimeout() >> 16, new char[]{}, decoded);
                if (!((String) decoded[0]).intern().equals(action)) {
                    handleBroadcast(intent);
                    return;
                }
            }
            // The tagged screen is looked up first. When it is present it is popped and
            // onButtonClick rebuilds the next screen from fresh account data.
            if (getFragmentController().findFragmentByTag("TOO_MANY_REGISTRATIONS_TAG") != null) {
                getFragmentController().popBackStack("TOO_MANY_REGISTRATIONS_TAG", 1);
                onButtonClick();
                return;
            }
            getFragmentController().popBackStack("CHANGE_CONTACT_DETAILS_TAG", 1);
            next = sReceiverState + 93;
            sReceiverSeed = next % 128;
            if (next % 2 == 0) {
                int trap = 21 / 0;
            }
        }

        // Decodes an obfuscated string into out[0].
        private static void xorDecode(int seed, char[] data, Object[] out) {
            // Under XorCipher.LOCK, because position and offset are static. Each char from index 4
            // on is XORed with one of the first four chars, picked by position modulo 4, and with
            // offset times sXorKey truncated to a char. At position 5 that means chars[1] and
            // offset 1. The first four chars are dropped from the result.
            String s;
            synchronized (XorCipher.LOCK) {
                char[] chars = XorCipher.expand(sXorKey, data, seed);
                XorCipher.position = 4;
                while (XorCipher.position < chars.length) {
                    XorCipher.offset = XorCipher.position - 4;
                    chars[XorCipher.position] = (char) (chars[XorCipher.position] ^ chars[XorCipher.position % 4]
                            ^ XorCipher.offset * sXorKey);
                    XorCipher.position++;
                }
                s = new String(chars, 4, chars.length - 4);
            }
            out[0] = s;
        }
    }

    static void advanceBranchState() {
        sBranchState = (sBranchSeed + 101) % 128;
    }

    @Override
    public final int getLayoutResource() {
        // Returns the layout resource id the base activity uses for this screen.
        int next = sBranchSeed + 7;
        sBranchState = next % 128;
        if (next % 2 == 0) {
            int trap = 88 / 0;
        }
        return 2131558429;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        // Returns the hash code of the superclass implementation.
        return super.hashCode();
    }
}
