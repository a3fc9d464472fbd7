/*
 * Shows a loading screen while startup data is fetched, then sends the user on to the next screen.
 * onCreate binds the progress bar and message view, and it rejects a start that carries the intent
 * flag unless CreateCardSplashActivity is the calling activity. onResume registers a
 * SplashReceiver for two local broadcast actions and asks for the action callback. onAction or the
 * receiver then call prepareIntent to pick the next screen and proceed to launch it, keeping the
 * screen up at least 500 ms while loaded is true. The fields loaded, pendingCheck, nextIntent and
 * startTime carry state between these callbacks and the receiver, and onPause unregisters the
 * receiver.
 */
package app.model;

import android.graphics.Color;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;

import java.util.Collections;
import java.util.Date;

import nl.sydatro.bankieren.unbranded.activity.nfc.CreateCardSplashActivity;
import nl.snsbank.snsbankieren.R;

/**
 * Implements MarketingApplication.ActionListener so that requestAction(this) can call back into
 * onAction with the ToolbarCallbacks that proceed and prepareIntent later read through
 * getActionEvent.
 */
public class SplashActivity extends BottomNavActivity implements MarketingApplication.ActionListener {

	/**
	 * Character table that decodeString reads from, starting at a caller-given offset;
	 * initDecodeTable fills it in the static initializer before any decoding happens.
	 */
	private static char[] decodeChars;
	/**
	 * Mask mixed into every decoded character as index * decodeMask; only its low 16 bits survive
	 * the char cast.
	 */
	private static long decodeMask;
	/**
	 * Two shared counters: methods read one, add a fixed step, and store the result modulo 128 in
	 * the other, so both stay in 0..127; the parity of the new value picks a branch in several
	 * methods.
	 */
	private static int tickA;
	private static int tickB;

	/**
	 * Decides whether proceed waits: while true, the next screen is launched only after 500 ms
	 * have passed since onResume; while false, it launches at once.
	 */
	private boolean loaded;
	/**
	 * Set by onAction before it checks the settings entries; proceed runs its entries and help
	 * check only while this is true, and clears it when no action event exists yet.
	 */
	private boolean pendingCheck;
	/**
	 * Target screen built by prepareIntent and started by launchNext; the receiver calls proceed
	 * only once this is non-null.
	 */
	private android.content.Intent   nextIntent;
	private android.content.DialogInterface.OnClickListener dialogListener;
	private android.content.BroadcastReceiver receiver;
	private android.widget.TextView  messageView;
	private android.widget.ProgressBar progressBar;
	/**
	 * Wall-clock milliseconds taken in onResume; proceed subtracts it from the current time to
	 * enforce the 500 ms minimum display time.
	 */
	private long    startTime;

	static {
		// tickB starts at 1 before the decode table is filled, so the counter step below has a
		// defined input.
		tickB = 1;
		initDecodeTable();
		// tickA is still 0 at this point, so next is 7 and tickB becomes 7; 7 is odd, so the
		// comparison picks 52 and the branch below is skipped.
		int next = tickA + 7;
		tickB = next % 128;
		if ((next % 2 == 0 ? 38 : 52) == 38) {
			try {
				int length = ((Object[]) null).length;
			}
			catch (Throwable e) {
				throw e;
			}
		}
	}

	@Override
	public void onCreate(final android.os.Bundle bundle) {
		super.onCreate(bundle);
		// Both views are kept in fields because showProgress, onResume, showErrorDialog and the
		// receiver (through the static accessors) change their visibility later.
		this.progressBar = (android.widget.ProgressBar) this.findViewById(R.id.activity_splash_progress);
		this.messageView = (android.widget.TextView) this.findViewById(R.id.activity_splash_message);
		this.loaded = true;
		// This listener becomes the positive button of the error dialog built in showErrorDialog.
		this.dialogListener = new DialogOkListener(this);
		try {
			// verifyCaller throws a SecurityException when the flag is set and the caller is not
			// allowed; the catch only reports the failure and returns, and the activity is not
			// finished here.
			this.verifyCaller();
		}
		catch (final Exception e) {
			ErrorReporter.getInstance().report(new IllegalStateException("Possible malicious intent will not be handled", e));
			return;
		}
		int exitTick = tickB + 7;
		tickA = exitTick % 128;
		if ((exitTick % 2 != 0 ? 92 : 0) != 0) {
			try {
				((SplashActivity) null).super$hashCode();
				return;
			}
			catch (Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Makes both views visible and runs proceed; the counter parity decides whether loaded ends up
	 * true or false first. Example: with tickB at 7, entryTick is 76, which is even, so the else
	 * branch sets loaded to false and proceed skips the 500 ms wait.
	 */
	public final void showProgress() {
		int entryTick = tickB + 69;
		tickA = entryTick % 128;
		if ((entryTick % 2 != 0 ? 63 : 68) != 68) {
			this.progressBar.setVisibility(android.view.View.VISIBLE);
			this.messageView.setVisibility(android.view.View.VISIBLE);
			this.loaded = true;
			this.proceed();
		}
		else {
			android.view.View progress;
			try {
				progress = this.progressBar;
			}
			catch (Exception e) {
				throw e;
			}
			try {
				progress.setVisibility(android.view.View.VISIBLE);
				this.messageView.setVisibility(android.view.View.VISIBLE);
				this.loaded = false;
				this.proceed();
			}
			catch (Exception e) {
				throw e;
			}
		}
	}

	// Only CreateCardSplashActivity may start this screen with the flag set.
	private void verifyCaller() {
		try {
			// When the boolean extra is absent or false, no caller check is made and any caller
			// may start this screen.
			if ((this.readFlag() ? 29 : 0) == 29) {
				int current;
				Exception e;
				try {
					current = SplashActivity.tickB;
				}
				catch (Exception e1) {
					e = e1;
					throw e;
				}
				int next = current + 27;
				int wrapped = next % 128;
				try {
					tickA = wrapped;
					int parity = next % 2;
				}
				catch (Exception e1) {
					e = e1;
					throw e;
				}
				// getCallingActivity is null unless the screen was started for a result, so a
				// plain startActivity with the flag set fails this check.
				if (!this.isCallerAllowed()) {
					this.getCallingActivity();
					int midTick = SplashActivity.tickB + 61;
					tickA = midTick % 128;
					int midParity = midTick % 2;
					int exitTick = SplashActivity.tickB + 123;
					tickA = exitTick % 128;
					int exitParity = exitTick % 2;
					try {
						if (exitParity != 0) {
							Object[] args = new Object[0];
							args[0] = "Not authorized";
							throw (Throwable) SecurityException.class.getDeclaredConstructor(String.class).newInstance(args);
						}
						// The SecurityException is built by reflection; the catch below rethrows
						// the exception itself, since its cause is null, so onCreate receives a
						// SecurityException.
						Object[] args = {"Not authorized"};
						throw (Throwable) SecurityException.class.getDeclaredConstructor(String.class).newInstance(args);
					}
					catch (Throwable e1) {
						Throwable cause = e1.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e1;
					}
				}
				return;
			}
		}
		catch (Throwable undeclared$) {
			// rethrow$ passes checked throwables up unchanged, without this method having to
			// declare them.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Reads a boolean extra from the launching intent, false when it is missing; the extra name
	 * comes from decodeString, with length, offset and key derived from platform values along one
	 * of two branches chosen by counter parity.
	 */
	private boolean readFlag() {
		int entryTick = tickB + 1;
		tickA = entryTick % 128;
		boolean flag;
		if ((entryTick % 2 != 0 ? 65 : 32) != 32) {
			android.content.Intent intent = this.getIntent();
			long packedPositionForGroup = android.widget.ExpandableListView.getPackedPositionForGroup(0);
			int length = 84 >>> (packedPositionForGroup < 1L ? -1 : packedPositionForGroup == 1L ? 0 : 1);
			int offset = this.getApplicationInfo().targetSdkVersion << 31;
			char key = (char) (android.view.ViewConfiguration.getScrollBarFadeDuration() - 2);
			Object[] decoded = new Object[1];
			decodeString(length, offset, key, decoded);
			flag = intent.getBooleanExtra(((String) decoded[0]).intern(), false);
		}
		else {
			try {
				android.content.Intent intent = this.getIntent();
				long packedPositionForGroup = android.widget.ExpandableListView.getPackedPositionForGroup(0);
				int length = 26 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
				int offset = this.getApplicationInfo().targetSdkVersion - 33;
				char key = (char) (android.view.ViewConfiguration.getScrollBarFadeDuration() >> 16);
				Object[] decoded = new Object[1];
				decodeString(length, offset, key, decoded);
				flag = intent.getBooleanExtra(((String) decoded[0]).intern(), false);
			}
			catch (Exception e) {
				throw e;
			}
		}
		return flag;
	}

	private boolean isCallerAllowed() {
		// ComponentName.equals returns false for a null argument, so a start without a calling
		// activity is never allowed.
		final boolean equals = new android.content.ComponentName(this, CreateCardSplashActivity.class).equals(this.getCallingActivity());
		int next = tickA + 125;
		tickB = next % 128;
		int parity = next % 2;
		return equals;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Title and screen-tracking name both come from the same string resource id.
		ScreenTitles.TitleSetter.setTitle(this, 2131888126);
		MeltaTecSession.updateScreen(this.getString(2131888126));
		// A fresh receiver is created on every resume, because onPause unregisters the previous
		// one and clears the field.
		this.receiver = new SplashReceiver((byte) 0);
		// Start of the minimum display window that proceed measures against.
		this.startTime = new Date().getTime();
		this.progressBar.setVisibility(android.view.View.VISIBLE);
		this.messageView.setText("Bezig met laden");
		// Both action names are produced by decodeString and added to a single filter, so the
		// receiver handles either broadcast.
		android.content.IntentFilter intentFilter = new android.content.IntentFilter();
		int firstLength = android.text.TextUtils.getOffsetAfter("", 0) + 30;
		int firstOffset = this.getApplicationInfo().targetSdkVersion + 90;
		char firstKey = (char) android.view.View.resolveSizeAndState(0, 0, 0);
		Object[] firstAction = new Object[1];
		decodeString(firstLength, firstOffset, firstKey, firstAction);
		intentFilter.addAction(((String) firstAction[0]).intern());
		int secondLength = this.getApplicationInfo().targetSdkVersion - 3;
		int secondOffset = this.getResources().getString(2131886721).substring(2, 136).length() + 19;
		long packedPositionForChild = android.widget.ExpandableListView.getPackedPositionForChild(0, 0);
		char secondKey = (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
		Object[] secondAction = new Object[1];
		decodeString(secondLength, secondOffset, secondKey, secondAction);
		intentFilter.addAction(((String) secondAction[0]).intern());
		// Registration must come before requestAction, so that a broadcast sent in response to the
		// request finds the receiver in place.
		LocalBroadcasts.getInstance(this).registerReceiver(this.receiver, intentFilter);
		this.requestAction(this);
		int exitTick = tickB + 21;
		tickA = exitTick % 128;
		if ((exitTick % 2 != 0 ? 26 : 49) != 49) {
			try {
				((SplashActivity) null).super$hashCode();
				return;
			}
			catch (Throwable e) {
				throw e;
			}
		}
	}

	@Override
	public void onPause() {
		// Whichever branch the counter parity picks, the receiver is unregistered only when one is
		// held, and the field is then nulled so a second pause does not unregister it twice.
		int entryTick = tickB + 99;
		tickA = entryTick % 128;
		int entryParity = entryTick % 2;
		int zero = 0;
		if (entryParity != 0) {
			android.content.BroadcastReceiver current = this.receiver;
			int registered;
			try {
				int length = ((Object[]) null).length;
				registered = current != null ? 1 : zero;
			}
			catch (Throwable e) {
				throw e;
			}
			if (registered == 1) {
				LocalBroadcasts.getInstance(this).unregisterReceiver(this.receiver);
				this.receiver = null;
			}
		}
		else if ((this.receiver != null ? 1 : zero) == 1) {
			LocalBroadcasts.getInstance(this).unregisterReceiver(this.receiver);
			this.receiver = null;
		}
		// Runs after the receiver is removed, so no broadcast reaches this screen once it is
		// paused.
		super.onPause();
		int exitTick = tickB + 71;
		tickA = exitTick % 128;
		if (exitTick % 2 != 0) {
			try {
				((SplashActivity) null).super$hashCode();
				return;
			}
			catch (Throwable e) {
				throw e;
			}
		}
	}

	@Override
	public void showErrorDialog(final android.content.Intent intent, final android.content.DialogInterface.OnClickListener listener) {
		int entryTick = tickA + 105;
		tickB = entryTick % 128;
		int entryParity = entryTick % 2;
		// Hides the spinner before the error dialog appears; the message view is left as it is.
		this.progressBar.setVisibility(android.view.View.GONE);
		int length = this.getApplicationInfo().targetSdkVersion - 8;
		int offset = 98 - (android.view.ViewConfiguration.getTouchSlop() >> 8);
		char key = (char) (android.view.View.MeasureSpec.getMode(0) + 13209);
		Object[] decoded = new Object[1];
		decodeString(length, offset, key, decoded);
		// The error code comes from an int extra whose name is decoded here, and is -1 when the
		// extra is missing.
		int errorCode = intent.getIntExtra(((String) decoded[0]).intern(), -1);
		// The help store maps the code to a pair of strings; the first two entries feed the
		// dialog's texts.
		String[] message = this.getActionEvent().getHelpStore().getErrorMessages(errorCode);
		android.content.DialogInterface.OnClickListener okListener = this.dialogListener;
		DialogHelper.DialogBuilder dialog = DialogHelper.create(this, message[0], message[1], false);
		android.app.AlertDialog.Builder builder = dialog.builder;
		// DialogHelper.create fills either builder or fallbackBuilder; the OK button is set on
		// builder when it exists, and on fallbackBuilder otherwise.
		if ((builder != null ? 57 : 96) != 57) {
			dialog.fallbackBuilder.setPositiveButton(2131887726, okListener);
		}
		else {
			int midTick = tickB + 87;
			tickA = midTick % 128;
			int midParity = midTick % 2;
			builder.setPositiveButton(2131887726, okListener);
		}
		// Any progress dialog is dismissed before the error dialog is shown, so the two are not on
		// screen together.
		DialogHelper.dismissProgress(this, true);
		DialogHelper.show(this, dialog);
		int exitTick = tickB + 49;
		tickA = exitTick % 128;
		if ((exitTick % 2 != 0 ? 1 : 74) != 1) {
			return;
		}
		try {
			int trap = 95 / 0;
			return;
		}
		catch (Throwable e) {
			throw e;
		}
	}

	// Launches the next screen when ready, waiting at least 500 ms after onResume while loading.
	private void proceed() {
		try {
			// Without an action event there is nothing to check yet: pendingCheck is cleared and
			// control falls through to requestAction to ask again.
			final ToolbarCallbacks actionEvent = this.getActionEvent();
			int one = 1;
			Exception e;
			reload: {
				Exception e1;
				if (actionEvent == null) {
					int midTick = SplashActivity.tickB + 113;
					tickA = midTick % 128;
					int midParity = midTick % 2;
					try {
						this.pendingCheck = false;
						break reload;
					}
					catch (Exception e2) {
						e1 = e2;
					}
					throw e1;
				}
				final ChatSettings settings = actionEvent.getSettings();
				final DynamicHelpStore helpStore = actionEvent.getHelpStore();
				// When pendingCheck is false the whole check is skipped and control also falls
				// through to requestAction at the end.
				if (this.pendingCheck) {
					LocaleContextWrapper store = settings.delegate;
					java.util.List entries;
					try {
						Object[] args = {false};
						// Fetches the settings entries by calling the reflectively resolved
						// "write" method with false on the settings delegate; the list is sorted
						// only for the emptiness test that follows.
						entries = (java.util.List) ((Class) ClassResolver.resolve(4
								- (android.view.ViewConfiguration.getMaximumFlingVelocity() >> 16),
								(android.view.ViewConfiguration.getEdgeSlop() >> 16) + 693,
								(char) android.graphics.drawable.Drawable.resolveOpacity(0, 0)))
								.getMethod("write", boolean.class).invoke(store, args);
					}
					catch (Throwable e2) {
						Throwable cause = e2.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e2;
					}
					Collections.sort(entries);
					// Non-empty entries skip the help check; with no entries the help store must
					// already hold a help version, otherwise the labelled block is left and the
					// action is requested again.
					if (((entries.size() > 0 ? 1 : 0) != 1 ? 0 : 1) == 0) {
						int midTick = tickA + 71;
						SplashActivity.tickB = midTick % 128;
						int midParity = midTick % 2;
						boolean ready = helpStore.hasHelpVersion();
						if (midParity == 0) {
							try {
								int trap = 87 / 0;
							}
							catch (Throwable e2) {
								throw e2;
							}
							if (!ready) {
								break reload;
							}
						}
						else if (!ready) {
							break reload;
						}
					}
					long elapsed = new Date().getTime() - this.startTime;
					// Example: 320 ms after onResume with loaded true, the launch is not done
					// here; a runnable is posted with a delay of 500 - 320 = 180 ms instead.
					if ((this.loaded ? 1 : 0) == 0 || elapsed >= 500L) {
						this.launchNext();
						int current;
						try {
							current = SplashActivity.tickB;
						}
						catch (Exception e2) {
							e = e2;
							throw e;
						}
						int exitTick = current + 29;
						tickA = exitTick % 128;
						if ((exitTick % 2 != 0 ? 0 : one) != 0) {
							return;
						}
						try {
							int length = ((Object[]) null).length;
							return;
						}
						catch (Throwable e2) {
							throw e2;
						}
					}
					Runnable runnable = () -> {
						// The delayed runnable launches nothing if the activity started finishing
						// during the wait, which avoids starting a second screen.
						if ((!this.isFinishing() ? 23 : 99) == 23) {
							int launchTick = tickA + 79;
							SplashActivity.tickB = launchTick % 128;
							int launchParity = launchTick % 2 == 0 ? 0 : 1;
							this.launchNext();
							if (launchParity == 0) {
								try {
									int trap = 35 / 0;
								}
								catch (Throwable e3) {
									throw e3;
								}
							}
						}
						int exitTick = SplashActivity.tickB + 45;
						tickA = exitTick % 128;
						int exitParity = exitTick % 2;
					};
					// elapsed is below 500 here, so the delay is the rest of the minimum display
					// time.
					long delay = 500L - elapsed;
					try {
						MainThread.postDelayed(runnable, delay);
						return;
					}
					catch (Exception e2) {
						e1 = e2;
					}
					throw e1;
				}
			}
			try {
				// Re-requests the action; a later onAction call sets pendingCheck again and calls
				// proceed once the data is ready.
				this.requestAction(this);
			}
			catch (Exception e1) {
				e = e1;
				throw e;
			}
			int exitTick = SplashActivity.tickB + 9;
			tickA = exitTick % 128;
			if ((exitTick % 2 != 0 ? 1 : 0) != 1) {
				return;
			}
			try {
				int trap = 94 / 0;
				return;
			}
			catch (Throwable e1) {
				throw e1;
			}
		}
		catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Requires nextIntent to have been built by prepareIntent. NEW_TASK together with CLEAR_TASK
	 * replaces the task with the next screen, so Back cannot return here, and finish then closes
	 * this screen.
	 */
	private void launchNext() {
		int entryTick = tickB + 13;
		tickA = entryTick % 128;
		int entryParity = entryTick % 2;
		this.nextIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
		this.startActivity(this.nextIntent);
		this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		this.finish();
		int exitTick = tickB + 33;
		tickA = exitTick % 128;
		int exitParity = exitTick % 2;
	}

	@Override
	public void notifyTabChanged() {
		// The counter parity picks a branch, but each path runs requestAction(this) once to ask
		// for a new action callback.
		done: {
			oddTick: {
				try {
					int entryTick = tickA + 69;
					tickB = entryTick % 128;
					if ((entryTick % 2 == 0 ? 0 : 1) != 0) {
						break oddTick;
					}
					this.requestAction(this);
				}
				catch (Exception e) {
					throw e;
				}
				try {
					int trap = 79 / 0;
					break done;
				}
				catch (Throwable e) {
					throw e;
				}
			}
			try {
				this.requestAction(this);
			}
			catch (Exception e) {
				throw e;
			}
		}
		int exitTick = tickB + 115;
		tickA = exitTick % 128;
		if ((exitTick % 2 != 0 ? 91 : 35) != 91) {
			return;
		}
		try {
			int length = ((Object[]) null).length;
			return;
		}
		catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Builds nextIntent. With showStoreRate it targets StoreRateActivity and returns at once,
	 * without the deep link or the copied extras. Otherwise it targets MainActivity when settings
	 * entries exist and WelcomeActivity when none do, then adds a deep link, a history flag and
	 * the incoming extras. Any Exception on that path goes to the report at the end.
	 */
	private void prepareIntent(final boolean showStoreRate) {
		try {
			final ChatSettings settings = this.getActionEvent().getSettings();
			DeepLink deepLink = null;
			int one = 1;
			int zero = 0;
			if (showStoreRate) {
				this.nextIntent = new android.content.Intent(this, StoreRateActivity.class);
				int next = tickA + 93;
				tickB = next % 128;
				if ((next % 2 != 0 ? 1 : zero) != 1) {
					try {
						((SplashActivity) null).super$hashCode();
						return;
					}
					catch (Throwable e) {
						throw e;
					}
				}
				return;
			}
			finished: {
				Exception e;
				failed: {
					android.content.Intent intent;
					int hasEntries;
					counted: {
						try {
							intent = this.getIntent();
							LocaleContextWrapper store = settings.delegate;
							java.util.List entries;
							try {
								Object[] args = {false};
								// Same reflective "write(false)" entries lookup as in proceed and
								// onAction; hasEntries records only whether the sorted list is
								// non-empty.
								entries = (java.util.List) ((Class) ClassResolver.resolve(android.view.KeyEvent.keyCodeFromString("")
										+ 4, 693 - android.view.View.MeasureSpec.getSize(0),
										(char) (android.view.ViewConfiguration.getKeyRepeatTimeout() >> 16)))
										.getMethod("write", boolean.class).invoke(store, args);
							}
							catch (Throwable e1) {
								Throwable cause = e1.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e1;
							}
							Collections.sort(entries);
							if (entries.size() > 0) {
								hasEntries = 1;
								break counted;
							}
						}
						catch (Exception e1) {
							e = e1;
							break failed;
						}
						int midTick = tickB + 17;
						tickA = midTick % 128;
						int midParity = midTick % 2;
						try {
							hasEntries = 0;
						}
						catch (Exception e1) {
							e = e1;
							break failed;
						}
					}
					try {
						if (hasEntries != 0) {
							android.content.Intent dashboardIntent = this.nextIntent = new android.content.Intent(this,
									MainActivity.class);
							// MainActivity gets an extra whose name is decoded here; its value is
							// true when the reflectively invoked "RemoteActionCompatParcelizer"
							// method returns null for true.
							int length = this.getResources().getString(2131886360).substring(0, 21).length() + 14;
							float pointLength = PointF.length(0.0F, 0.0F);
							int offset = 26 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
							char key = (char) (this.getResources().getString(2131886460).substring(6, 52).codePointAt(28) - 114);
							Object[] decoded = new Object[1];
							decodeString(length, offset, key, decoded);
							String extraName = ((String) decoded[0]).intern();
							LocaleContextWrapper store = settings.delegate;
							boolean flag;
							try {
								Object[] args = {true};
								int resolveLength = android.view.View.getDefaultSize(0, 0) + 4;
								float scrollFriction = android.view.ViewConfiguration.getScrollFriction();
								flag = ((Class) ClassResolver.resolve(resolveLength,
										694 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
										(char) android.view.View.MeasureSpec.getSize(0)))
										.getMethod("RemoteActionCompatParcelizer", boolean.class).invoke(store, args) == null;
							}
							catch (Throwable e1) {
								Throwable cause = e1.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e1;
							}
							dashboardIntent.putExtra(extraName, flag);
						}
						else {
							this.nextIntent = new android.content.Intent(this, WelcomeActivity.class);
						}
					}
					catch (Exception e1) {
						e = e1;
						break failed;
					}
					noData: {
						hasData: {
							try {
								// Without data on the launching intent, no deep link is parsed and
								// the noData block is left, so no deep-link extra is added.
								if (intent == null || intent.getData() == null) {
									break noData;
								}
								if (intent == null || (intent.getData() != null ? 1 : 0) != 1) {
									break hasData;
								}
								// Parses the intent's data URI into a DeepLink, which is stored
								// under a decoded extra name on the chosen target.
								deepLink = LaunchIntents.parseDeepLink(intent.getData());
							}
							catch (Exception e1) {
								e = e1;
								break failed;
							}
							int midTick = tickB + 13;
							tickA = midTick % 128;
							int midParity = midTick % 2;
						}
						try {
							android.content.Intent target = this.nextIntent;
							int length = this.getResources().getString(2131886243).substring(2, 3).codePointAt(0) - 79;
							int offset = this.getResources().getString(2131887439).substring(29, 54).length() + 36;
							char key = (char) (this.getResources().getString(2131886381).substring(9, 24).codePointAt(7) + 5771);
							Object[] decoded = new Object[1];
							decodeString(length, offset, key, decoded);
							target.putExtra(((String) decoded[0]).intern(), deepLink);
						}
						catch (Exception e1) {
							e = e1;
							break failed;
						}
					}
					try {
						// Records whether the launch came from the recents history, then copies
						// every extra of the incoming intent onto the next one.
						this.nextIntent.putExtra("EXTRA_LAUNCHED_FROM_HISTORY",
								LaunchIntents.isLaunchedFromHistory(this.getIntent()));
						// An intent without extras leaves the finished block directly, skipping
						// both the copy and the error report.
						if ((intent.getExtras() != null ? 0 : one) != 0) {
							break finished;
						}
						this.nextIntent.putExtras(intent.getExtras());
						return;
					}
					catch (Exception e1) {
						e = e1;
					}
				}
				// Reached only when a step after target selection threw; nextIntent keeps its
				// class but may lack the later extras.
				ErrorReporter.getInstance().report(new IllegalStateException("Possible malicious intent will not be handled", e));
			}
			int exitTick = tickA + 93;
			tickB = exitTick % 128;
			int exitParity = exitTick % 2;
		}
		catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	@Override
	public final void onAction(final ToolbarCallbacks toolbarCallbacks) {
		try {
			int entryTick = tickB + 87;
			tickA = entryTick % 128;
			int entryParity = entryTick % 2;
			int hasEntries = 1;
			ChatSettings settings;
			checked: {
				if ((entryParity != 0 ? 1 : 0) != 0) {
					this.pendingCheck = true;
					settings = toolbarCallbacks.getSettings();
					LocaleContextWrapper store = settings.delegate;
					java.util.List entries;
					try {
						Object[] args = {false};
						float scrollFriction = android.view.ViewConfiguration.getScrollFriction();
						double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						entries = (java.util.List) ((Class) ClassResolver.resolve(5
								- (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
								693
								- (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
								(char) Color.blue(0))).getMethod("write", boolean.class).invoke(store, args);
					}
					catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					Collections.sort(entries);
					if ((entries.size() > 0 ? 0 : 1) == 0) {
						break checked;
					}
				}
				else {
					int size;
					try {
						this.pendingCheck = true;
						settings = toolbarCallbacks.getSettings();
						LocaleContextWrapper store = settings.delegate;
						java.util.List entries;
						try {
							Object[] args = {false};
							long elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos();
							long elapsedRealtime = android.os.SystemClock.elapsedRealtime();
							entries = (java.util.List) ((Class) ClassResolver.resolve(5
									- (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
									(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 692,
									(char) (-1 - android.text.TextUtils.lastIndexOf("", '0', 0))))
									.getMethod("write", boolean.class).invoke(store, args);
						}
						catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						Collections.sort(entries);
						size = entries.size();
					}
					catch (Exception e) {
						throw e;
					}
					if (size > 0) {
						break checked;
					}
				}
				int midTick = tickB + 77;
				tickA = midTick % 128;
				int midParity = midTick % 2;
				hasEntries = 0;
			}
			if (hasEntries != 0) {
				this.prepareIntent(false);
				this.proceed();
				return;
			}
			// The alias passed to the service call is the one settings.pick selects from
			// getAlias(false).
			toolbarCallbacks.execute(ServiceCallTask.create(settings.pick(settings.getAlias(false))));
		}
		catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	// The error dialog offers only OK, which closes the app.
	public final void onDialogConfirmed() {
		this.finish();
	}

	@Override
	public boolean isBackEnabled() {
		try {
			int current;
			Exception e;
			try {
				current = SplashActivity.tickA;
			}
			catch (Exception e1) {
				e = e1;
				throw e;
			}
			int next = current + 57;
			int wrapped = next % 128;
			try {
				tickB = wrapped;
			}
			catch (Exception e1) {
				e = e1;
				throw e;
			}
			int parity = next % 2;
			int exitTick = SplashActivity.tickA + 49;
			tickB = exitTick % 128;
			int exitParity = exitTick % 2;
			return false;
		}
		catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	final class SplashReceiver extends android.content.BroadcastReceiver {
		/**
		 * Key for decodeWith: it is passed to KeyedStringDecoder.expand and mixed into every
		 * decoded char as position * decodeKey.
		 */
		private static long decodeKey = 4475619640750136679L;
		private static int receiverTickB = 1;
		private static int receiverTickA;
		private SplashActivity splash;

		private SplashReceiver() {
			super();
			this.splash = SplashActivity.this;
		}

		/**
		 * The byte argument is unused; this constructor exists so the activity can create the
		 * receiver, as onResume does with (byte) 0.
		 */
		SplashReceiver(byte b) {
			this();
		}

		@Override
		public final void onReceive(final android.content.Context context, final android.content.Intent intent) {
			int entryTick = receiverTickA + 83;
			receiverTickB = entryTick % 128;
			int entryParity = entryTick % 2;
			// The action is matched against two decoded names; an action that matches neither
			// prepares no intent, but the dialog check below still runs.
			final String action = intent.getAction();
			int firstLength = android.view.ViewConfiguration.getMinimumFlingVelocity() >> 16;
			int dialogShowing = 1;
			char[] firstEncoded = {};
			Object[] firstDecoded = new Object[1];
			decodeWith(firstLength + 1, firstEncoded, firstDecoded);
			if ((((String) firstDecoded[0]).intern().equals(action) ? 45 : 80) != 45) {
				// For the second action: with a help version present, the next intent is prepared
				// normally; without one, both views are hidden and showError reports the
				// broadcast's error.
				int secondLength = 1 - android.view.View.resolveSizeAndState(0, 0, 0);
				char[] secondEncoded = {};
				Object[] secondDecoded = new Object[1];
				decodeWith(secondLength, secondEncoded, secondDecoded);
				if ((((String) secondDecoded[0]).intern().equals(action) ? 1 : 0) != 0) {
					if (this.splash.getActionEvent().getHelpStore().hasHelpVersion()) {
						int midTick = receiverTickA + 37;
						receiverTickB = midTick % 128;
						int midParity = midTick % 2;
						SplashActivity.access$500(this.splash, false);
					}
					else {
						SplashActivity.access$400(this.splash).setVisibility(android.view.View.GONE);
						SplashActivity.getMessageView(this.splash).setVisibility(android.view.View.GONE);
						this.splash.showError(intent);
					}
				}
			}
			else {
				int keyLength = android.text.TextUtils.indexOf("", "", 0) + 1;
				char[] keyEncoded = {};
				Object[] keyDecoded = new Object[1];
				decodeWith(keyLength, keyEncoded, keyDecoded);
				// For the first action, a decoded string extra is compared with a decoded value;
				// only a match makes prepareIntent target StoreRateActivity.
				String stringExtra = intent.getStringExtra(((String) keyDecoded[0]).intern());
				SplashActivity activity = this.splash;
				int valueLength = Color.argb(0, 0, 0, 0) + 1;
				char[] valueEncoded = {};
				Object[] valueDecoded = new Object[1];
				decodeWith(valueLength, valueEncoded, valueDecoded);
				SplashActivity.access$500(activity, ((String) valueDecoded[0]).intern().equals(stringExtra));
			}
			// Navigation continues only once an intent exists and no dialog from DialogHelper is
			// showing; loaded is then set true, so proceed keeps the 500 ms minimum, and a visible
			// error dialog holds the user on this screen.
			if (SplashActivity.access$300(this.splash) != null) {
				int next = receiverTickA + 69;
				receiverTickB = next % 128;
				dialogChecked: {
					android.app.Dialog dialog;
					if ((next % 2 == 0 ? 14 : 94) != 14) {
						dialog = DialogHelper.currentDialog;
						if (dialog == null) {
							dialogShowing = 0;
							break dialogChecked;
						}
					}
					else {
						dialog = DialogHelper.currentDialog;
						int missing;
						try {
							int length = ((Object[]) null).length;
							missing = dialog != null ? 0 : 1;
						}
						catch (Throwable e) {
							throw e;
						}
						if (missing == 1) {
							dialogShowing = 0;
							break dialogChecked;
						}
					}
					if (!dialog.isShowing()) {
						dialogShowing = 0;
					}
				}
				if (dialogShowing == 0) {
					int exitTick = receiverTickB + 21;
					receiverTickA = exitTick % 128;
					int exitParity = exitTick % 2;
					SplashActivity.access$600(this.splash);
					SplashActivity.access$700(this.splash);
				}
			}
		}

		// Decodes an obfuscated string; the first four chars of the expanded buffer serve as the key.
		private static void decodeWith(int length, final char[] encoded, final Object[] out) {
			String s;
			synchronized (KeyedStringDecoder.lock) {
				char[] chars = KeyedStringDecoder.expand(decodeKey, encoded, length);
				KeyedStringDecoder.index = 4;
				while (KeyedStringDecoder.index < chars.length) {
					KeyedStringDecoder.position = KeyedStringDecoder.index - 4;
					chars[KeyedStringDecoder.index] = (char) (int) (chars[KeyedStringDecoder.index] ^ chars[KeyedStringDecoder.index % 4]
							^ KeyedStringDecoder.position * decodeKey);
					KeyedStringDecoder.index++;
				}
				s = new String(chars, 4, chars.length - 4);
			}
			out[0] = s;
		}
	}

	// Decodes an obfuscated string from the static character table.
	private static void decodeString(int length, final int offset, final char key, final Object[] out) {
		String s;
		synchronized (StringDecoderState.lock) {
			final char[] chars = new char[length];
			StringDecoderState.index = 0;
			while (StringDecoderState.index < length) {
				chars[StringDecoderState.index] = (char) (int) (decodeChars[StringDecoderState.index + offset]
						^ StringDecoderState.index * decodeMask ^ key);
				StringDecoderState.index++;
			}
			s = new String(chars);
		}
		out[0] = s;
	}

	/**
	 * Runs once from the static initializer and sets both the table and the mask that decodeString
	 * reads.
	 */
	static void initDecodeTable() {
		SplashActivity.decodeChars = new char[] {};
		SplashActivity.decodeMask = 5120933409319536100L;
	}

	/**
	 * Static accessor that lets SplashReceiver read the private message view.
	 */
	static android.widget.TextView getMessageView(final SplashActivity splashActivity) {
		int entryTick = tickA + 97;
		tickB = entryTick % 128;
		int entryParity = entryTick % 2;
		android.widget.TextView messageView;
		try {
			messageView = splashActivity.messageView;
		}
		catch (Exception ex) {
			throw ex;
		}
		int exitTick = tickA + 101;
		tickB = exitTick % 128;
		if ((exitTick % 2 == 0 ? 57 : 44) != 57) {
			return messageView;
		}
		try {
			int trap = 33 / 0;
			return messageView;
		}
		catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Gives the receiver the private nextIntent, which it tests for null before calling proceed.
	 */
	static android.content.Intent access$300(final SplashActivity splashActivity) {
		int branch;
		try {
			int entryTick = tickA + 81;
			tickB = entryTick % 128;
			branch = entryTick % 2 == 0 ? 52 : 6;
		}
		catch (Exception e) {
			throw e;
		}
		android.content.Intent nextIntent = splashActivity.nextIntent;
		if (branch == 52) {
			try {
				((SplashActivity) null).super$hashCode();
			}
			catch (Throwable e) {
				throw e;
			}
		}
		int exitTick = tickB + 1;
		tickA = exitTick % 128;
		if ((exitTick % 2 != 0 ? 71 : 16) != 16) {
			try {
				((SplashActivity) null).super$hashCode();
				return nextIntent;
			}
			catch (Throwable e) {
				throw e;
			}
		}
		return nextIntent;
	}

	/**
	 * Gives the receiver the private progress bar so it can hide it on an error.
	 */
	static android.widget.ProgressBar access$400(final SplashActivity splashActivity) {
		int entryTick = tickB + 17;
		tickA = entryTick % 128;
		android.widget.ProgressBar progressBar;
		if ((entryTick % 2 != 0 ? 75 : 44) != 75) {
			try {
				progressBar = splashActivity.progressBar;
			}
			catch (Exception e) {
				throw e;
			}
		}
		else {
			progressBar = splashActivity.progressBar;
			try {
				int trap = 1 / 0;
			}
			catch (Throwable e) {
				throw e;
			}
		}
		return progressBar;
	}

	/**
	 * Lets the receiver run the private prepareIntent with its store-rate choice.
	 */
	static void access$500(final SplashActivity splashActivity, final boolean showStoreRate) {
		int entryTick = tickA + 91;
		tickB = entryTick % 128;
		if ((entryTick % 2 == 0 ? 86 : 64) != 86) {
			splashActivity.prepareIntent(showStoreRate);
		}
		else {
			splashActivity.prepareIntent(showStoreRate);
			try {
				int length = ((Object[]) null).length;
			}
			catch (Throwable e) {
				throw e;
			}
		}
		int exitTick = tickA + 59;
		tickB = exitTick % 128;
		int exitParity = exitTick % 2;
	}

	/**
	 * Sets loaded to true for the receiver, so that the following proceed respects the minimum
	 * display time.
	 */
	static boolean access$600(final SplashActivity splashActivity) {
		int entryTick = tickA + 55;
		tickB = entryTick % 128;
		int entryParity = entryTick % 2;
		splashActivity.loaded = true;
		int exitTick = tickA + 113;
		tickB = exitTick % 128;
		if ((exitTick % 2 == 0 ? 1 : 0) != 1) {
			return true;
		}
		try {
			int trap = 57 / 0;
			return true;
		}
		catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Lets the receiver run the private proceed once the next intent is ready.
	 */
	static void access$700(final SplashActivity splashActivity) {
		int entryTick = tickB + 25;
		tickA = entryTick % 128;
		int evenTick = entryTick % 2 != 0 ? 0 : 1;
		splashActivity.proceed();
		if (evenTick == 0) {
			try {
				int length = ((Object[]) null).length;
			}
			catch (Throwable e) {
				throw e;
			}
		}
		int exitTick = tickB + 1;
		tickA = exitTick % 128;
		int exitParity = exitTick % 2;
	}

	@Override
	public final int getLayoutId() {
		int entryTick = tickB + 13;
		tickA = entryTick % 128;
		if ((entryTick % 2 != 0 ? 12 : 22) != 22) {
			try {
				int length = ((Object[]) null).length;
			}
			catch (Throwable e) {
				throw e;
			}
		}
		return 2131558434;
	}

	/**
	 * The cast to the type variable T is erased at runtime, so any Throwable, checked or not, is
	 * thrown unchanged; the RuntimeException return type lets callers write throw rethrow$(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Returns the hashCode inherited from the base class.
	 */
	private int super$hashCode() {
		return super.hashCode();
	}
}
