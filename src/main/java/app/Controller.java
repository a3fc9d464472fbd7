package app;

import app.model.AccountData;
import app.model.MarketingApplication;
import app.model.ToolbarCallbacks;
import app.model.AccountStore;
import app.model.BaseFragment;
import app.model.CipherState;
import app.model.ClassResolver;
import app.model.DecoderState;
import app.model.DialogHelper;
import app.model.InstructionDialogView;
import app.model.KeyRegistrationTask;
import app.model.LocalBroadcasts;
import app.model.PinPadView;
import app.model.ColorResources;
import app.model.HostActivity;
import app.model.PageTracking;
import app.model.KeyPairHelper;
import app.model.AuthenticationFactory;
import app.model.ParcelableWrapper;
import app.model.Route;
import app.model.Tracker;
import app.model.UsernameAdapter;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class Controller extends BaseFragment implements FingerprintAuth.Callback, UsernameAdapter.UsernameListener {
    private static char cipherWidth = '\u0005';
    private static char[] cipherTable = {};
    private FrameLayout signingParametersContainer;
    private char[] pin;
    private CancellationSignal cancellationSignal;
    private Handler handler;
    private TextView fingerprintInfoView;
    private TextView titleView;
    private LinearLayout dotsLayout;
    private int pinLength;
    private String pinErrorMessage;
    protected ScrollView scrollView;

    private ViewGroup scrollContainer;
    private InstructionDialogView instructionView;
    private ImageButton helpButton;
    UsernameAdapter usernameAdapter;

    private Runnable resetFingerprintInfo;
    private boolean fingerprintCanceled;
    private InfoCardView fingerprintCard;
    private Spinner usersSpinner;

    // Restores the default fingerprint hint after a temporary message
{
	resetFingerprintInfo = () -> fingerprintInfoView.setText(getFingerprintInfoText());
}

    @Override
    public void read(Bundle bundle) {
	super.read(bundle);
	setHasOptionsMenu(true);
	handler = new Handler();
	if (bundle != null) {
	    pinLength = bundle.getInt("EXTRA_POSITION", 0);
	    pin = bundle.getCharArray("EXTRA_PIN");
	    return;
	}
	clearPinBuffer();
    }

    @Override
    public void IconCompatParcelizer(View view, Bundle bundle) {
	super.IconCompatParcelizer(view, bundle);
	titleView = (TextView) view.findViewById(nl.snsbank.snsbankieren.R.id.dialog_title);
	scrollView = (ScrollView) view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_pincode_scroll_view);
	scrollContainer = (ViewGroup) view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_pincode_scroll_view_container);
	usersSpinner = (Spinner) view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_pincode_users_spinner);
	instructionView = (InstructionDialogView) view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_pincode_instruction_relativeLayout);
	signingParametersContainer = (FrameLayout) view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_pincode_signing_parameters_container);
	dotsLayout = (LinearLayout) view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_pincode_textViews_linearLayout);
	fingerprintInfoView = (TextView) view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_pincode_fingerprint_info);
	fingerprintCard = (InfoCardView) view.findViewById(nl.snsbank.snsbankieren.R.id.fragment_pincode_fingerprint_info_cardview);
	hideDialogNavigation(view);
	setupPinPad();
	setTitle(getTitleText());
	View title = this.titleView;
	if (title != null && title.getVisibility() == View.VISIBLE) {
	    helpButton = (ImageButton) view.findViewById(nl.snsbank.snsbankieren.R.id.dialog_help);
	}
    }

    private void hideDialogNavigation(View view) {
	if (isShownInDialog()) {
	    return;
	}
	View navigationBar = view.findViewById(nl.snsbank.snsbankieren.R.id.dialog_navigation_bar);
	View title = view.findViewById(nl.snsbank.snsbankieren.R.id.dialog_title);
	if (navigationBar == null) {
	    return;
	}
	if (title != null) {
	    navigationBar.setVisibility(View.GONE);
	    title.setVisibility(View.GONE);
	}
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void setupUserSelection(AccountData account) {
	boolean includeAll = includeAllUsers();
	String username = account.getUsername(includeAll);
	if (account.hasMultipleUsers(includeAll)) {
	    AccountStore store = account.store;
	    List usernames;
	    try {
		int first = KeyEvent.keyCodeFromString("") + 4;
		int second = 693 - View.MeasureSpec.makeMeasureSpec(0, 0);
		float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		usernames = (List) ((Class<?>) ClassResolver.resolve(first, second,
			(char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)))
			.getMethod("write", boolean.class).invoke(store, includeAll);
	    } catch (Throwable e) {
		Throwable cause = e.getCause();
		throw rethrow(cause != null ? cause : e);
	    }
	    Collections.sort(usernames);
	    usernameAdapter = new UsernameAdapter(getHostActivity(), this, usernames, account, isUserListEditable());
	    usersSpinner.setAdapter(usernameAdapter);
	    usersSpinner.setOnItemSelectedListener(new UserSelectedListener());
	    usersSpinner.setSelection(usernames.indexOf(username));
	    usersSpinner.setVisibility(View.VISIBLE);
	    return;
	}
	scrollContainer.removeView(usersSpinner);
	String currentUsername = account.getUsername(false);
	if (currentUsername != null && !currentUsername.equals(username)) {
	    switchUser(account, username);
	}
    }

    private void switchUser(AccountData account, String username) {
	Context context = getContext();
	if (context != null) {
	    int screenId = getTabId();
	    if (screenId != -1) {
		Tracker.PageTracker.setPageName(context, screenId);
		ContentValues values = Tracker.PageTracker.buildValues();
		values.put("EVENT", "userswitch");
		Tracker.PageTracker.send(context, values);
	    }
	    account.switchUser(context, username);
	}
	onUserSwitched(account);
    }

    @Override
    public void onSaveState(Bundle bundle) {
	super.onSaveState(bundle);
	bundle.putInt("EXTRA_POSITION", pinLength);
	bundle.putCharArray("EXTRA_PIN", pin);
    }

    @Override
    public void setDropDownBackgroundResource() {
	super.setDropDownBackgroundResource();
	loadUserSelection();
	if (pinErrorMessage != null)
	    showPinError(pinErrorMessage);
	else {
	    refreshInstruction();
	    updateDots(true);
	}
	if (hasScreenTrackingId())
	    PageTracking.PageViews.track(getContext(), getScreenTrackingId());
	fingerprintCanceled = false;
	startFingerprint();
    }

    @Override
    public boolean read(MenuItem item) {
	boolean consumed1 = true;
	if (item.getItemId() == android.R.id.home)
	    getHostActivity().onBackPressed();
	else
	    consumed1 = super.read(item);
	return consumed1;
    }

    @Override
    public void onScreenDestroy() {
	super.onScreenDestroy();
	clearViews();
    }

    @Override
    public final void setTitle(int titleId) {
	if (titleView != null && titleView.getVisibility() == View.VISIBLE) {
	    titleView.setText(titleId);
	    return;
	}
	super.setTitle(titleId);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	if (!hasHelpData()) {
	    if (helpButton != null) {
		helpButton.setVisibility(View.GONE);
	    }
	    return;
	}
	if (helpButton == null || helpButton.getVisibility() != View.VISIBLE) {
	    super.onCreateOptionsMenu(menu, inflater);
	    return;
	}
	helpButton.setOnClickListener(view -> onHelpRequested(getHelpData()));
    }

    protected void onRegistrationOpened() {
    }

    private void showFingerprintMessage(CharSequence charSequence) {
	fingerprintInfoView.setText(charSequence);
	handler.removeCallbacks(resetFingerprintInfo);
	handler.postDelayed(resetFingerprintInfo, 1600L);
    }

    public void stopFingerprint() {
	cancelFingerprint();
    }

    public final void storeErrorMessage() {
	setPinErrorMessage(getErrorText());
    }

    private String getErrorText() {
	int text = getInvalidPinText();
	return text == -1 ? null : getString(text);
    }

    private void setPinErrorMessage(String title) {
	pinErrorMessage = title;
    }

    private void clearPinErrorMessage() {
	pinErrorMessage = null;
    }

    protected abstract int getTitleText();

    private void updateDots(boolean complete) {
	if (dotsLayout == null) {
	    return;
	}
	boolean activePin = false;

	if (!complete && pinLength == 5) {
	    activePin = true;
	}

	for (int i = 0; i < dotsLayout.getChildCount(); i++) {
	    ImageView imageView = (ImageView) dotsLayout
		    .getChildAt(i);
	    Drawable dot;
	    if (i < pinLength) {
		int dotColor;
		if (activePin) {
		    dotColor = ColorResources.getColor(getHostActivity(), 2131100081);
		} else {
		    dotColor = -16777216;
		}
		dot = createDot(dotColor);
		imageView.setImageDrawable(dot);
	    } else {
		imageView.setImageDrawable(null);
	    }
	}
	if (activePin) {
	    int text = getInvalidPinText();
	    if (text != -1) { // -1 = no text
		instructionView.setText(text);
	    }
	    clearPinBuffer();
	}
    }

    private Drawable createDot(int color) {
	GradientDrawable drawable = (GradientDrawable) ColorResources
		.getDrawable(getHostActivity(), 2131231423);
	drawable.setColor(color);
	return drawable;
    }

    public void showPinError(String message) {
	pinLength = 5;
	updateDots(false);
	clearPinBuffer();
	setPinErrorMessage(message);
    }

    public final void showInvalidPin() {
	pinLength = 5;
	updateDots(false);
	clearPinBuffer();
    }

    private void removeFingerprintKey() {
	ToolbarCallbacks pinState = getActionEvent();
	String title = pinState.getAccountData()
		.fingerprintKey;
	cancelFingerprint();
	hideFingerprintCard();
	if (title != null) {
	  MarketingApplication.ActionListener observer = new ReRegisterTask(title);
	  activity.runWithEvent(observer);
	}
    }

    private void addDigit(String title) {
	int length = 1;

	if (pinLength < 5) {
	    pin[pinLength] = title.charAt(0);
	    pinLength++;
	    boolean isComplete = isPinComplete(
		    pin);
	    updateDots(isComplete);

	    if (isComplete)
		onPinEntered(pin);
	    else
		length = 0;
	}
	else length = 0;

	updateActionIcon();

	if (length == 1) {
	    clearPinBuffer();
	    clearPinErrorMessage();
	}
    }

    private boolean canRetryFingerprint()
    {
	boolean canShowScreenReader = false;
	boolean isScanningForTag = cancellationSignal == null;
	boolean isReadingTag = pinLength == 0;
	boolean justStartedUp = fingerprintCanceled && isScanningForTag && isReadingTag;
	canShowScreenReader = justStartedUp;
	return canShowScreenReader;
    }

    public final void resetPin()
    {
	resetPinEntry();
    }

    public final void resetPinEntry()
    {
	clearPinBuffer();
	updateDots(true);
	pinErrorMessage = null;
	updateActionIcon();
    }

    public final void restartAuthentication()
    {
	MarketingApplication.ActionListener observer = new RestartTask();
	activity.runWithEvent(observer);
    }

    public final void startFingerprint()
    {
	startFingerprint(false);
    }

    private void startFingerprint(boolean retry)
    {
	boolean supported = supportsFingerprint();
	boolean allowed = !fingerprintCanceled || retry;

	if (supported && allowed) {
	    MarketingApplication.ActionListener observer = new FingerprintTask();
	    activity.runWithEvent(observer);
	    return;
	}
	updateActionIcon();
    }

    private void cancelFingerprint() {
	if (cancellationSignal != null) {
	    cancellationSignal.cancel();
	    cancellationSignal = null;
	    hideFingerprintCard();
	}
    }

    public final void resetScreen() {
	cancelFingerprint();
	startFingerprint();
	resetPin();
	clearPinErrorMessage();
	refreshInstruction();
    }

    public final void refreshInstruction() {
	MarketingApplication.ActionListener observer = new InstructionTask();
	activity.runWithEvent(observer);
    }

    protected abstract int getInstructionText();

    protected void onLeftKeyPressed() {
    }

    private void showFingerprintRecognized() {
	resetPin();
	handler.removeCallbacks(resetFingerprintInfo);
	fingerprintInfoView.setText("Vingerafdruk herkend");
    }

    @Override
    public final void onAuthenticationFailed() {
	fingerprintInfoView.getContext();
	showFingerprintMessage("Vingerafdruk niet herkend");
    }

    public void onInstructionShown(ToolbarCallbacks response, InstructionDialogView instructionDialogView) {
    }

    public boolean isFingerprintEnabled(AccountData activity) {
	return false;
    }

    protected int getInvalidPinText() {
	return -1;
    }

    protected void onPinEntered(char[] answerArray) {
    }

    protected void onUserSwitched(AccountData account) {
    }

    @Override
    public final void onAuthenticationRestartRequired() {
	DialogHelper.dismissProgress(getHostActivity(), false);
	restartAuthentication();
    }

    public boolean isPinComplete(char[] answerArray) {
	boolean isComplete;

	if (pinLength == 5)
	    isComplete = true;
	else
	    isComplete = false;

	return isComplete;
    }

    private void clearPinBuffer()
    {
	pin = new char[5];
	pinLength = 0;
    }

    @Override
    public void onUsernameSelected(String username) {
    }

   public void refresh() {
    }

    protected final void hideFingerprintCard() {
	fingerprintCard.setVisibility(View.GONE);
	updateScrollPadding(false);
    }

    private void updateScrollPadding(boolean cardShown) {
	int dimensionPixelOffset = 0;
	if (cardShown)
	    dimensionPixelOffset = getHostResources().getDimensionPixelOffset(
		    2131165404);
	scrollContainer.setPadding(0, 0, 0, dimensionPixelOffset);
    }

    protected int getScreenTrackingId() {
	return -1;
    }

    protected boolean isUserListEditable() {
	return false;
    }

    protected boolean supportsFingerprint() {
	return false;
    }

    @Override
    public int getLayoutId() {
	return 2131558510;
    }

    protected boolean includeAllUsers() {
	return true;
    }

    protected int getFingerprintInfoText() {
	return 2131886937;
    }

    protected boolean showsUserSelection() {
	return false;
    }

    protected final FrameLayout getSigningParametersContainer() {
	return signingParametersContainer;
    }

    protected void onRightKeyPressed() {
    }

    protected final InstructionDialogView getInstructionView() {
	return instructionView;
    }

    private void loadUserSelection() {
	if (!showsUserSelection())
	    return;
	MarketingApplication.ActionListener observer = status -> setupUserSelection(
		status.getAccountData());
	activity.runWithEvent(observer);
    }

    protected final boolean hasScreenTrackingId() {
	return !(getScreenTrackingId() == -1);
    }

    public void onEvent(PinEvents.Reset event) {
	resetPin();
    }

    @Override
    public void setSupportBackgroundTintMode() {
	super.setSupportBackgroundTintMode();
	cancelFingerprint();
	DialogHelper.dismissProgress(getHostActivity(), false);
	if (handler != null)
	    handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onAuthenticationError(final int status, CharSequence message) {
	if (status != 10) {
	    if (status != 5) {
		fingerprintInfoView.setText(message);
		handler.removeCallbacks(resetFingerprintInfo);
		if (status == 7)
		    handler.postDelayed(this::restartAuthentication, 30000L);
	    }
	} else {
	    fingerprintCanceled = true;
	    cancellationSignal = null;
	    hideFingerprintCard();
	    updateActionIcon();
	}
    }

    @Override
    public final void onKeyInvalidated() {
	removeFingerprintKey();
	final HostActivity activity = getHostActivity();
	DialogHelper.DialogBuilder builder = DialogHelper.create(activity,
		2131886941,
		2131886940, true);
	if (builder.platformBuilder != null) {
	    builder.platformBuilder.setPositiveButton(2131887726, null);
	} else {
	    builder.compatBuilder.setPositiveButton(2131887726, null);
	}
	DialogHelper.show(activity, builder);
    }

    @Override
    public void onAuthenticationSucceeded(Signature a) {
	showFingerprintRecognized();
    }

    @Override
    public final void onAuthenticationHelp(CharSequence helpText) {
	showFingerprintMessage(helpText);
    }

    final class InstructionTask implements MarketingApplication.ActionListener {
	private Controller fragment;

	private InstructionTask() {
	    fragment = Controller.this;
	}

	@Override
	public final void onAction(ToolbarCallbacks response) {
	    int title = fragment.getInstructionText();
	    if (title != -1) {
		fragment.instructionView.setText(title);
	    }
	    fragment.onInstructionShown(response, fragment.instructionView);
	}
    }

    final class RestartTask implements MarketingApplication.ActionListener {
	private Controller fragment = Controller.this;

	private RestartTask() {
	}

	@Override
	public final void onAction(ToolbarCallbacks response) {
	    boolean allow = fragment.isFingerprintEnabled(response.getAccountData());
	    if (allow) {
		fragment.cancelFingerprint();
		fragment.startFingerprint();
	    }
	    fragment.resetPin();
	}
    }

    final class FingerprintTask implements MarketingApplication.ActionListener {
	private Controller fragment = Controller.this;

	private FingerprintTask() {
	}

	@Override
	public final void onAction(ToolbarCallbacks response) {
	    boolean allowed = fragment
		    .isFingerprintEnabled(response.getAccountData());
	    int invalid = 0;
	    if (allowed) {
		if (fragment.cancellationSignal == null) {
		    fragment.fingerprintInfoView.setText(fragment.getFingerprintInfoText());
		    fragment.fingerprintCard.setVisibility(View.VISIBLE);
		    fragment.updateScrollPadding(true);
		    fragment.cancellationSignal = new CancellationSignal();
		    AccountData account = fragment.getActionEvent().getAccountData();
		    String username = account.getUsername(false);
		    AccountStore store = account.store;
		    String keyName;
		    try {
			keyName = (String) ((Class<?>) ClassResolver.resolve(
				(ViewConfiguration.getScrollDefaultDelay() >> 16) + 4,
				KeyEvent.getDeadChar(0, 0) + 693,
				(char) Drawable.resolveOpacity(0, 0)))
				.getMethod("AppCompatViewInflater", String.class).invoke(store, username);
		    } catch (Throwable e) {
			Throwable cause = e.getCause();
			throw rethrow(cause != null ? cause : e);
		    }
		    KeyPairHelper request = new KeyPairHelper(keyName);
		    AccountStore sameStore = account.store;
		    Object authenticator;
		    try {
			int first = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 4;
			int second = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 693;
			long threadTime = SystemClock.currentThreadTimeMillis();
			authenticator = ((Class<?>) ClassResolver.resolve(first, second,
				(char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1)))
				.getMethod("", (Class<?>[]) null).invoke(sameStore, (Object[]) null);
		    } catch (Throwable e) {
			Throwable cause = e.getCause();
			throw rethrow(cause != null ? cause : e);
		    }
		    CancellationSignal signal = fragment.cancellationSignal;
		    try {
			((Class<?>) ClassResolver.resolve(
				4 - (ViewConfiguration.getFadingEdgeLength() >> 16),
				TextUtils.indexOf("", "") + 717,
				(char) (ViewConfiguration.getKeyRepeatDelay() >> 16)))
				.getMethod("RemoteActionCompatParcelizer", KeyPairHelper.class,
					CancellationSignal.class, FingerprintAuth.Callback.class)
				.invoke(authenticator, request, signal, fragment);
		    } catch (Throwable e) {
			Throwable cause = e.getCause();
			throw rethrow(cause != null ? cause : e);
		    }
		    fragment.updateActionIcon();
		}
		return;
	    }
	    AccountData activity = response.getAccountData();
	    if (activity.deviceRegistration != null) {
		LoginMethods loginMethods = activity.loginMethods;
		if (loginMethods != null && loginMethods.contains(LoginMethod.VINGERAFDRUK)) {
		    AccountStore store = activity.store;
		    String username = activity.getUsername(false);
		    boolean registered;
		    try {
			registered = (Boolean) ((Class<?>) ClassResolver.resolve(
				4 - (ViewConfiguration.getJumpTapTimeout() >> 16),
				(ViewConfiguration.getTapTimeout() >> 16) + 693,
				(char) (-1 - android.os.Process.getGidForName(""))))
				.getMethod("setContentView", String.class).invoke(store, username);
		    } catch (Throwable e) {
			Throwable cause = e.getCause();
			throw rethrow(cause != null ? cause : e);
		    }
		    if (registered && !KeyValidator.isValid(
			    activity.fingerprintKey = AccountStore.reload(activity.fingerprintKey))) {
			invalid = 1;
		    }
		}
	    }
	    if (invalid != 0) {
		fragment.removeFingerprintKey();
		HostActivity ap = fragment.getHostActivity();
		DialogHelper.DialogBuilder builder = DialogHelper.create(ap,
			2131886941,
			2131886939, true);
		if (builder.platformBuilder != null) {
		    builder.platformBuilder.setPositiveButton(
			    2131887726, null);
		} else {
		    builder.compatBuilder.setPositiveButton(
			    2131887726, null);
		}
		DialogHelper.show(ap, builder);
		return;
	    }
	    fragment.hideFingerprintCard();
	}
    }

    private void openRegistration(ToolbarCallbacks responseFuture, String accountName) {
	openRegistration(responseFuture, accountName, null);
    }

    private void openRegistration(ToolbarCallbacks a, String accountName, Bundle callback2) {
	Bundle bundle = new Bundle();
	String accountCode[] = { accountName };
	char[] listKeyData = {};
	Object[] listKey = new Object[1];
	decode((byte) (TextUtils.indexOf("", "") + 65), listKeyData,
		(ViewConfiguration.getDoubleTapTimeout() >> 16) + 28, listKey);
	bundle.putStringArrayList(((String) listKey[0]).intern(), new ArrayList<String>(Arrays
		.asList(accountCode)));
	char[] parcelKeyData = {};
	Object[] parcelKey = new Object[1];
	decode((byte) (47 - TextUtils.indexOf("", '0', 0)), parcelKeyData,
		38 - (ViewConfiguration.getJumpTapTimeout() >> 16), parcelKey);
	bundle.putParcelable(((String) parcelKey[0]).intern(), callback2);
	a.navigate(bundle);

	onRegistrationOpened();
    }

    private void setupPinPad() {
	PinPadView.OnPinKeyClickedListener logic = new PinPadView.OnPinKeyClickedListener() {
	    @Override
	    public void onDelete() {
		ScrollView view = scrollView;
		if (view != null) {
		    view.post(() -> view.fullScroll(
			    ScrollView.FOCUS_UP));
		}
		if (canRetryFingerprint()) {
		    startFingerprint(true);
		    return;
		}
		if (pinLength > 0) {
		    pinLength--;
		    pin[pinLength] = '\u0000';
		}
		boolean complete = isPinComplete(pin);
		updateDots(complete);
		updateActionIcon();
	    }

	    @Override
	    public void onDown() {
		onLeftKeyPressed();
	    }

	    @Override
	    public void onUp() {
		onRightKeyPressed();
	    }

	    @Override
	    public void onDigit(String value) {
		ScrollView view = scrollView;
		if (view != null) {
		    view.post(() -> view.fullScroll(
			    ScrollView.FOCUS_UP));
		}
		addDigit(value);
	    }
	};
	setPinKeyClickListener(logic);
    }

    private void updateActionIcon()
    {
	if (canRetryFingerprint()) {
	    setPinPadDeleteButtonDrawable(2131230899);
	} else {
	    setPinPadDeleteButtonDrawable(2131230898);
	}
    }

    // Decodes an obfuscated string into out[0]
    private static void decode(byte shift, char[] input, int length, Object[] out) {
	String result;
	synchronized (CipherState.lock) {
	    char[] table = cipherTable;
	    char width = cipherWidth;
	    char[] output = new char[length];
	    int pairs;
	    if (length % 2 != 0) {
		pairs = length - 1;
		output[pairs] = (char) (input[pairs] - shift);
	    } else {
		pairs = length;
	    }
	    if (pairs > 1) {
		CipherState.index = 0;
		while (CipherState.index < pairs) {
		    CipherState.first = input[CipherState.index];
		    CipherState.second = input[CipherState.index + 1];
		    if (CipherState.first == CipherState.second) {
			output[CipherState.index] = (char) (CipherState.first - shift);
			output[CipherState.index + 1] = (char) (CipherState.second - shift);
		    } else {
			CipherState.firstRow = CipherState.first / width;
			CipherState.firstColumn = CipherState.first % width;
			CipherState.secondRow = CipherState.second / width;
			CipherState.secondColumn = CipherState.second % width;
			if (CipherState.firstColumn == CipherState.secondColumn) {
			    CipherState.firstRow = (CipherState.firstRow + width - 1) % width;
			    CipherState.secondRow = (CipherState.secondRow + width - 1) % width;
			    int firstIndex = CipherState.firstRow * width + CipherState.firstColumn;
			    int secondIndex = CipherState.secondRow * width + CipherState.secondColumn;
			    output[CipherState.index] = table[firstIndex];
			    output[CipherState.index + 1] = table[secondIndex];
			} else if (CipherState.firstRow == CipherState.secondRow) {
			    CipherState.firstColumn = (CipherState.firstColumn + width - 1) % width;
			    CipherState.secondColumn = (CipherState.secondColumn + width - 1) % width;
			    int firstIndex = CipherState.firstRow * width + CipherState.firstColumn;
			    int secondIndex = CipherState.secondRow * width + CipherState.secondColumn;
			    output[CipherState.index] = table[firstIndex];
			    output[CipherState.index + 1] = table[secondIndex];
			} else {
			    int firstIndex = CipherState.firstRow * width + CipherState.secondColumn;
			    int secondIndex = CipherState.secondRow * width + CipherState.firstColumn;
			    output[CipherState.index] = table[firstIndex];
			    output[CipherState.index + 1] = table[secondIndex];
			}
		    }
		    CipherState.index += 2;
		}
	    }
	    for (int i = 0; i < length; i++) {
		output[i] ^= 0x359a;
	    }
	    result = new String(output);
	}
	out[0] = result;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	throw (T) thrown;
    }

        final class RegistrationTask implements MarketingApplication.ActionListener, KeyRegistrationTask.Callback {
            private ToolbarCallbacks event;
            private Controller fragment = Controller.this;
            private String username;
            private AuthenticationFactory session;
            public RegistrationTask(String uuid, AuthenticationFactory ud) {
                this.username = uuid;
                this.session = ud;
            }

            @Override
            public final void onAction(ToolbarCallbacks response) {
                session.RemoteActionCompatParcelizer(fragment.getContext(), response.getChatSettings());
                KeyRegistrationTask task = new KeyRegistrationTask(session, response.getChatSettings(), this);
                task.execute();
                this.event = response;
            }

            @Override
            public final void onResult(boolean success) {
                if (success) {
                    Bundle cb = session.getPayload();
                    fragment.openRegistration(event, username, cb);
                }
            }
        }

    final class RegistrationReceiver extends BroadcastReceiver {
        private static int dataOffset = -1906502304;
        private static int lengthOffset = 49;
        private static int charOffset = 1025523603;
        private static short[] wideData;
        private static byte[] data = {};
        private Controller fragment = Controller.this;
        private String keyName;

        public RegistrationReceiver(String sessionId) {
           keyName = sessionId;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            int base = (KeyEvent.getMaxKeyCode() >> 16) - 1025523534;
            float complexToFloat = TypedValue.complexToFloat(0);
            int start = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1906502304;
            short shift = (short) (TextUtils.indexOf("", '0') - 27);
            int length = Gravity.getAbsoluteGravity(0, 0) - 50;
            byte mask = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] extraKey = new Object[1];
            decode(base, start, shift, length, mask, extraKey);
            ParcelableWrapper<Route> payload = (ParcelableWrapper<Route>) intent.getParcelableExtra(((String) extraKey[0]).intern());
            AuthenticationFactory session = new AuthenticationFactory(fragment.getContext(), payload, false);
            fragment.activity.runWithEvent(fragment.new RegistrationTask(keyName, session));
            LocalBroadcasts.getInstance(fragment.getHostActivity()).unregisterReceiver(this);
        }

        // Decodes an obfuscated string into out[0]
        private static void decode(int base, int start, short shift, int length, byte mask, Object[] out) {
            String result;
            synchronized (DecoderState.lock) {
                StringBuilder builder = new StringBuilder();
                int count = length + lengthOffset;
                boolean readLength = count == -1;
                if (readLength) {
                    if (data != null) {
                        count = (byte) (data[dataOffset + start] + lengthOffset);
                    } else {
                        count = (short) (wideData[dataOffset + start] + lengthOffset);
                    }
                }
                if (count > 0) {
                    DecoderState.index = start + count - 2 + dataOffset + (readLength ? 1 : 0);
                    DecoderState.current = (char) (base + charOffset);
                    builder.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.count = 1;
                    while (DecoderState.count < count) {
                        if (data != null) {
                            byte value = data[DecoderState.index--];
                            DecoderState.current = (char) (DecoderState.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = wideData[DecoderState.index--];
                            DecoderState.current = (char) (DecoderState.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(DecoderState.current);
                        DecoderState.previous = DecoderState.current;
                        DecoderState.count++;
                    }
                }
                result = builder.toString();
            }
            out[0] = result;
        }
    }

    final class ReRegisterTask implements MarketingApplication.ActionListener {
	private static char cipherWidth = '\u0004';
	private static char[] cipherTable = {};
	private Controller fragment = Controller.this;
	private String keyName;

	public ReRegisterTask(String uuid) {
	    keyName = uuid;
	}

	@Override
	public final void onAction(ToolbarCallbacks response) {
	  if (response.isSessionActive()) {
	    fragment.openRegistration(response, keyName);
	    return;
	  }

		byte shift = (byte) (TextUtils.indexOf("", '0', 0) + 57);
		char[] actionData = {};
		long uptimeMillis = SystemClock.uptimeMillis();
		int length = 38 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
		Object[] action = new Object[1];
		decode(shift, actionData, length, action);
		IntentFilter filterResult = new IntentFilter(((String) action[0]).intern());
		LocalBroadcasts.getInstance(fragment.getHostActivity()).registerReceiver(
				fragment.new RegistrationReceiver(keyName), filterResult);
		response.connect();
	}

	// Decodes an obfuscated string into out[0]
	private static void decode(byte shift, char[] input, int length, Object[] out) {
	    String result;
	    synchronized (CipherState.lock) {
		char[] table = cipherTable;
		char width = cipherWidth;
		char[] output = new char[length];
		int pairs;
		if (length % 2 != 0) {
		    pairs = length - 1;
		    output[pairs] = (char) (input[pairs] - shift);
		} else {
		    pairs = length;
		}
		if (pairs > 1) {
		    CipherState.index = 0;
		    while (CipherState.index < pairs) {
			CipherState.first = input[CipherState.index];
			CipherState.second = input[CipherState.index + 1];
			if (CipherState.first == CipherState.second) {
			    output[CipherState.index] = (char) (CipherState.first - shift);
			    output[CipherState.index + 1] = (char) (CipherState.second - shift);
			} else {
			    CipherState.firstRow = CipherState.first / width;
			    CipherState.firstColumn = CipherState.first % width;
			    CipherState.secondRow = CipherState.second / width;
			    CipherState.secondColumn = CipherState.second % width;
			    if (CipherState.firstColumn == CipherState.secondColumn) {
				CipherState.firstRow = (CipherState.firstRow + width - 1) % width;
				CipherState.secondRow = (CipherState.secondRow + width - 1) % width;
				int firstIndex = CipherState.firstRow * width + CipherState.firstColumn;
				int secondIndex = CipherState.secondRow * width + CipherState.secondColumn;
				output[CipherState.index] = table[firstIndex];
				output[CipherState.index + 1] = table[secondIndex];
			    } else if (CipherState.firstRow == CipherState.secondRow) {
				CipherState.firstColumn = (CipherState.firstColumn + width - 1) % width;
				CipherState.secondColumn = (CipherState.secondColumn + width - 1) % width;
				int firstIndex = CipherState.firstRow * width + CipherState.firstColumn;
				int secondIndex = CipherState.secondRow * width + CipherState.secondColumn;
				output[CipherState.index] = table[firstIndex];
				output[CipherState.index + 1] = table[secondIndex];
			    } else {
				int firstIndex = CipherState.firstRow * width + CipherState.secondColumn;
				int secondIndex = CipherState.secondRow * width + CipherState.firstColumn;
				output[CipherState.index] = table[firstIndex];
				output[CipherState.index + 1] = table[secondIndex];
			    }
			}
			CipherState.index += 2;
		    }
		}
		for (int i = 0; i < length; i++) {
		    output[i] ^= 0x359a;
		}
		result = new String(output);
	    }
	    out[0] = result;
	}
    }

    final class UserSelectedListener implements AdapterView.OnItemSelectedListener
    {
	private UserSelectedListener()
	{
	}

        @Override
	public final void onItemSelected(AdapterView<?> adapterView, final View view, final int position, long id)
	{
	    Controller.this.activity.runWithEvent(new UserSelectionTask(this, position));
	}

        @Override
	public final void onNothingSelected(AdapterView<?> adapterView)
	{
	}
    }

    // The user picked in the spinner becomes the active user; picking the active one changes nothing.
    final class UserSelectionTask implements MarketingApplication.ActionListener {
	private final int position;

	UserSelectionTask(UserSelectedListener listener, int position) {
	    this.position = position;
	}

	@Override
	public final void onAction(ToolbarCallbacks session) {
	    AccountData account = session.getAccountData();
	    String username = usernameAdapter.getItem(position);
	    if (!username.equals(account.getUsername(includeAllUsers()))) {
		switchUser(account, username);
	    }
	}
    }
}
