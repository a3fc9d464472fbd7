/*
 * Runs a multi-step transaction-signing screen. It builds an AuthenticationFactory from a route
 * request, which comes either from the fragment arguments or from a local broadcast. It then asks
 * the factory for an ordered list of authentication methods and shows one child screen per method
 * in a single container. onMethodCompleted moves to the next index until a method marked
 * completesSigning, or the end of the list, triggers submission through the session. Two local
 * broadcast receivers are registered in restoreState and unregistered in onScreenDestroy:
 * SigningReceiver delivers the request to sign, and SigningResultReceiver delivers the final
 * result or an error. Subclasses supply the action type, the broadcast action names and how a new
 * signing starts and is submitted.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.math.BigDecimal;
import java.security.GeneralSecurityException;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import nl.snsbank.snsbankieren.R;

public abstract class SigningActivity extends BaseFragment implements FactorSelectionFragment.FactorListener, AuthenticationFragment.AuthListener, SmsSigningFragment.Listener, StepUpSigningFragment.StepUpContent, KeyRegistrationTask.Callback, SignatureVerifyTask.VerifyCallback<BaseAuthenticator>
{
	/**
	 * Subtracted from every character in decodeChars after the per-call offset is added; it is
	 * static and non-final, so all calls share it.
	 */
	private static int charOffset = 113;
	/**
	 * These keys are used in the arguments bundle written by buildArguments and read by the
	 * accessors below, except EXTRA_AUTHENTICATION_FACTORY and EXTRA_INCLUDE_DIGIPASS, which are
	 * saved-state keys used only by onSaveState and restoreState.
	 */
	private static final String EXTRA_ACTION_ID = "ACTION_ID_EXTRA";
	private static final String EXTRA_LOGGED_IN = "LOGGED_IN_EXTRA";
	private static final String EXTRA_CHALLENGE = "CHALLENGE_EXTRA";
	private static final String EXTRA_AUTHENTICATION_FACTORY = "AUTHENTICATION_FACTORY_EXTRA";
	private static final String EXTRA_AUTHENTICATION_REQUEST = "AUTHENTICATION_REQUEST_EXTRA";
	private static final String EXTRA_INCLUDE_DIGIPASS = "INCLUDE_DIGIPASS_EXTRA";
	/**
	 * Tag given to the method-selection screen so that isSelectionHidden can find it in the child
	 * fragment manager.
	 */
	private static final String TAG_SIGNING_SELECTION = "SIGNING_SELECTION_FRAMENT_TAG";
	private TextView actionIdView;
	/**
	 * Null until CreateFactoryTask runs or restoreState reads a saved one. showMethod,
	 * submitSigning, methodsFor and the store callbacks dereference it without a check, so the
	 * signing flow may only run once it is set.
	 */
	private AuthenticationFactory factory;
	private SigningResultReceiver resultReceiver;
	private SigningReceiver signingReceiver;
	/**
	 * Passed by methods() to methodsFor. setIncludeDigipass changes it and restarts from the first
	 * method, so the method list and the current index always come from the same setting.
	 */
	private boolean includeDigipass = true;

	/**
	 * Callback of the SignatureVerifyTask started in onSignatureReady; the authenticator result is
	 * ignored and only the two flags are forwarded.
	 */
	@Override
	public final void onVerified(boolean verified, boolean canRetry, BaseAuthenticator result)
	{
		handleFingerprint(verified, canRetry);
	}

	/**
	 * Default logged-in arguments with no action id and no challenge.
	 */
	public static Bundle argumentsFor(ParcelableWrapper<Route> request)
	{
		return argumentsWithAction(request, null);
	}

	public static Bundle argumentsWithAction(ParcelableWrapper<Route> request, String actionId)
	{
		return buildArguments(request, actionId, null, true);
	}

	/**
	 * Null request, action id or challenge values are left out, so the matching accessors return
	 * null for them; the logged-in flag is always written.
	 */
	private static Bundle buildArguments(ParcelableWrapper<Route> request, String actionId, String challenge, boolean loggedIn)
	{
		Bundle bundle = new Bundle();
		if (request != null)
		{
			bundle.putParcelable(EXTRA_AUTHENTICATION_REQUEST, request);
		}
		if (actionId != null)
		{
			bundle.putString(EXTRA_ACTION_ID, actionId);
		}
		if (challenge != null)
		{
			bundle.putString(EXTRA_CHALLENGE, challenge);
		}
		bundle.putBoolean(EXTRA_LOGGED_IN, loggedIn);
		return bundle;
	}

	/**
	 * Creates a throwaway instance through the no-argument constructor only to ask getActionType
	 * and requiresLogin. Reflection failures are reported and count as not applicable. Example: a
	 * screen whose requiresLogin is true, checked with loggedIn false, returns false even when the
	 * action type matches.
	 */
	public static boolean isApplicable(Class<? extends SigningActivity> type, ActionType signingType, boolean loggedIn)
	{
		SigningActivity screen;
		try
		{
			screen = type.newInstance();
		} catch (IllegalAccessException | java.lang.InstantiationException e)
		{
			ErrorReporter.getInstance().report(e);
			return false;
		}
		if (screen.getActionType() != signingType)
		{
			return false;
		}
		if (screen.requiresLogin() && !loggedIn)
		{
			return false;
		}
		return true;
	}

	/**
	 * Unlike isApplicable, a reflection failure here is fatal and is rethrown as
	 * IllegalStateException naming the class.
	 */
	public static <T extends SigningActivity> T newScreen(Class<T> type, ParcelableWrapper<Route> request, String actionId, String challenge, boolean loggedIn)
	{
		T screen;
		try
		{
			screen = type.newInstance();
			screen.setScreenArguments(buildArguments(request, actionId, challenge, loggedIn));
			return screen;
		} catch (final IllegalAccessException | java.lang.InstantiationException e)
		{
			throw new IllegalStateException("Could not create signing fragment: " + type, e);
		}
	}

	/**
	 * Both receivers are registered on every call, before the bundle check, so they also exist on
	 * a first start where bundle is null. On a first start the factory stays null until
	 * onViewReady begins creating it.
	 */
	@Override
	public void restoreState(Bundle bundle)
	{
		super.restoreState(bundle);
		SigningReceiver receiver = registerSigningReceiver();
		this.signingReceiver = receiver;
		SigningResultReceiver resultReceiver = registerResultReceiver();
		this.resultReceiver = resultReceiver;
		if (bundle != null)
		{
			this.factory = bundle.getParcelable(EXTRA_AUTHENTICATION_FACTORY);
			this.includeDigipass = bundle.getBoolean(EXTRA_INCLUDE_DIGIPASS);
		}
	}

	private SigningReceiver registerSigningReceiver()
	{
		// The receiver learns whether the arguments already carried a request. If they did, it
		// holds later signing broadcasts instead of acting on them at once.
		SigningReceiver receiver = new SigningReceiver(this.authRequest() != null);
		IntentFilter intentFilter = new IntentFilter();
		char[] data = new char[0];
		int length = android.text.TextUtils.indexOf("", '\u0030', 0) + 53;
		int offset = 189 - android.os.Process.getGidForName("");
		int rotation = AndroidCharacter.getMirror('\u0030') - 20;
		Object[] out = new Object[1];
		decodeChars(true, data, length, offset, rotation, out);
		// Each filter always gets two fixed action names built by decodeChars, in addition to the
		// subclass actions below.
		intentFilter.addAction(((String) out[0]).intern());
		char[] data2 = new char[0];
		int length2 = 48 - android.text.TextUtils.indexOf("", '\u0030', 0);
		float maxVolume = AudioTrack.getMaxVolume();
		int offset2 = 189 + ((maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)));
		int rotation2 = 35 - android.text.TextUtils.getOffsetAfter("", 0);
		Object[] out2 = new Object[1];
		decodeChars(false, data2, length2, offset2, rotation2, out2);
		intentFilter.addAction(((String) out2[0]).intern());
		String action = this.signingAction();
		String action1 = this.signingErrorAction();
		// The subclass actions are added only as a pair; if either one is null, neither is added.
		if (action != null && action1 != null)
		{
			intentFilter.addAction(action);
			intentFilter.addAction(action1);
		}
		// Registered with the local broadcast helper for the host activity; onScreenDestroy must
		// unregister it through the same helper.
		LocalBroadcasts.getInstance(this.getHostActivity()).registerReceiver(receiver, intentFilter);
		return receiver;
	}

	private SigningResultReceiver registerResultReceiver()
	{
		// Listens for the outcome after submitSigning: the subclass result actions plus two fixed
		// names built by decodeChars.
		SigningResultReceiver receiver = new SigningResultReceiver();
		IntentFilter intentFilter = new IntentFilter();
		char[] data = new char[0];
		int length = 56 - (android.view.ViewConfiguration.getKeyRepeatTimeout() >> 16);
		long time = android.os.SystemClock.elapsedRealtimeNanos();
		int offset = 191 - (time < 0L ? -1 : (time == 0L ? 0 : 1));
		int rotation = android.view.Gravity.getAbsoluteGravity(0, 0) + 3;
		Object[] out = new Object[1];
		decodeChars(false, data, length, offset, rotation, out);
		intentFilter.addAction(((String) out[0]).intern());
		char[] data2 = new char[0];
		int length2 = 52 - android.view.MotionEvent.axisFromString("");
		int offset2 = android.view.MotionEvent.axisFromString("") + 191;
		int rotation2 = 21 - android.widget.ExpandableListView.getPackedPositionChild(0L);
		Object[] out2 = new Object[1];
		decodeChars(true, data2, length2, offset2, rotation2, out2);
		intentFilter.addAction(((String) out2[0]).intern());
		// Same pairing rule as in registerSigningReceiver: both subclass actions are added, or
		// neither.
		String action1 = this.resultAction();
		String action2 = this.resultErrorAction();
		if (action1 != null && action2 != null)
		{
			intentFilter.addAction(action1);
			intentFilter.addAction(action2);
		}
		LocalBroadcasts.getInstance(this.getHostActivity()).registerReceiver(receiver, intentFilter);
		return receiver;
	}

	/**
	 * Work starts only when bundle is null, on first creation. If the arguments carry a request,
	 * the factory is built directly. Otherwise a progress dialog is shown and startSigning asks
	 * the server, whose reply reaches SigningReceiver. On recreation the restored factory and
	 * child screens carry on and nothing is restarted.
	 */
	@Override
	public void onViewReady(View view, Bundle bundle)
	{
		super.onViewReady(view, bundle);
		this.actionIdView = view.findViewById(nl.snsbank.snsbankieren.R.id.actionId);
		if (bundle == null)
		{
			ParcelableWrapper<Route> request = this.authRequest();
			if (request != null)
			{
				this.createFactory(request);
				return;
			}
			// On first creation this is normally still null. The check stops a second server
			// request if a factory already exists.
			if (this.factory == null)
			{
				HostActivity host = this.getHostActivity();
				DialogHelper.showProgress(host, host.getString(2131887708), host.getString(2131887730));
				this.startSigning();
			}
		}
	}

	/**
	 * Missing arguments are read as an empty bundle, so this returns null instead of throwing.
	 */
	private ParcelableWrapper<Route> authRequest()
	{
		Bundle popupThemeResId;
		if (this.getFragmentArguments() != null)
		{
			popupThemeResId = this.getFragmentArguments();
		} else
		{
			popupThemeResId = new Bundle();
		}

		return popupThemeResId.getParcelable(EXTRA_AUTHENTICATION_REQUEST);
	}

	private String actionId()
	{
		Bundle popupThemeResId;
		if (this.getFragmentArguments() != null)
		{
			popupThemeResId = this.getFragmentArguments();
		} else
		{
			popupThemeResId = new Bundle();
		}

		return popupThemeResId.getString(EXTRA_ACTION_ID);
	}

	/**
	 * Same fallback as authRequest: no arguments means a null challenge.
	 */
	private String challenge()
	{
		Bundle arguments = this.getFragmentArguments();
		if (arguments == null)
		{
			arguments = new Bundle();
		}

		String challenge = arguments.getString(EXTRA_CHALLENGE);
		return challenge;
	}

	private boolean hasActionId()
	{
		if (this.actionId() != null)
		{
			return true;
		} else
		{
			return false;
		}
	}

	/**
	 * Runs with a session. Without an action id the subclass starts a new signing. With one, the
	 * existing action is signed again using the stored challenge.
	 */
	private void startSigning()
	{
		MarketingApplication.ActionListener task = session -> {
			if (!this.hasActionId())
			{
				this.startNewSigning(session);
				return;
			}
			String actionId = this.actionId();
			String challenge = this.challenge();
			session.signAction(actionId, challenge);
		};
		this.activity.runWithEvent(task);
	}

	/**
	 * Error code 23029 is replaced by the fixed error dialog 712, using the caller's listener;
	 * every other code goes to the base implementation.
	 */
	@Override
	public final void showIntentDialog(Intent intent, android.content.DialogInterface.OnClickListener listener)
	{
		if (errorCode(intent) == 23029)
		{
			this.showErrorCodeDialog(712, listener);
			return;
		}
		super.showIntentDialog(intent, listener);
	}

	/**
	 * Reads the integer extra whose key decodeChars builds; returns -1 when the intent has no such
	 * extra.
	 */
	private static int errorCode(Intent intent)
	{
		char[] data = new char[0];
		int length = 25 + android.text.TextUtils.getCapsMode("", 0, 0);
		int offset = 191 - android.text.TextUtils.getTrimmedLength("");
		long packedPosition = android.widget.ExpandableListView.getPackedPositionForChild(0, 0);
		int rotation = 11 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1));
		Object[] out = new Object[1];
		decodeChars(true, data, length, offset, rotation, out);
		int code = intent.getIntExtra(((String) out[0]).intern(), -1);
		return code;
	}

	/**
	 * The factory is built inside the session callback; see CreateFactoryTask.
	 */
	private void createFactory(ParcelableWrapper<Route> request)
	{
		CreateFactoryTask task = new CreateFactoryTask(request);
		this.activity.runWithEvent(task);
	}

	/**
	 * The index points into methods(). An index at or beyond the list size means every method is
	 * done, so completeSigning(false) submits. Example: with two methods, finishing the second
	 * calls showMethod(2), which submits.
	 */
	private void showMethod(int index)
	{
		List<AuthMethod> list = this.methods();
		// Requires a non-null factory; the request is shared by every method screen.
		ParcelableWrapper<Route> request = this.factory.request();
		int size = list.size();
		if (index < size)
		{
			AuthMethod method = list.get(index);
			if (method == AuthMethod.DEVICE_BINDING)
			{
				this.bindDevice();
				return;
			}
			if (method == AuthMethod.PINCODE || method == AuthMethod.FINGERPRINT)
			{
				// PIN and fingerprint use the same screen class, so switching between them keeps
				// the current screen (replaceScreen compares classes). The enum name becomes the
				// back-stack entry name.
				ScreenFragment screen = this.createPinScreen(request, method, this.isLoggedIn(), this.isLoggedOut());
				String name;
				try
				{
					// Calls the enum's name() reflectively. Reflection exceptions are unwrapped so
					// that their cause propagates unchecked.
					name = (String) AuthMethod.class.getMethod("name", (Class<?>[]) null).invoke(method, (Object[]) null);
				} catch (Throwable e)
				{
					Throwable cause = e.getCause();
					if (cause != null)
					{
						throw sneakyThrow(cause);
					}

					throw sneakyThrow(e);
				}

				this.showScreen(screen, name);
				return;
			} else
			{
				if (method == AuthMethod.DIGIPASS)
				{
					this.showDigipass(request);
					return;
				}

				if (method == AuthMethod.PHONE_NUMBER)
				{
					this.showPhoneNumber(request);
					return;
				}
			}
		} else
		{
			this.completeSigning(false);
		}
	}

	/**
	 * If the selection screen is not showing and other methods exist without digipass, the
	 * selection screen comes first, flagged as reached from digipass. Otherwise the digipass
	 * screen is shown. If a screen of that class is already current, showScreen returns false and
	 * the existing screen gets the fresh arguments instead.
	 */
	private void showDigipass(ParcelableWrapper<Route> request)
	{
		if (this.isSelectionHidden() && this.hasOtherMethods())
		{
			this.showSelection(true);
		} else
		{
			Bundle aligned = this.digipassArguments();
			AuthenticationFragment screen = AuthenticationFragment.write(aligned, request);
			AuthMethod method = AuthMethod.DIGIPASS;
			String name;
			try
			{
				name = (String) AuthMethod.class.getMethod("name", (Class<?>[]) null).invoke(method, (Object[]) null);
			} catch (Throwable e)
			{
				Throwable cause = e.getCause();
				if (cause != null)
				{
					throw sneakyThrow(cause);
				}

				throw sneakyThrow(e);
			}

			if (!this.showScreen(screen, name))
			{
				((AuthenticationFragment) this.currentScreen()).setArgumentBundle(aligned);
			}
		}
	}

	/**
	 * True when no fragment carries the selection tag.
	 */
	private boolean isSelectionHidden()
	{
		if (this.getChildFragmentManager().findFragmentByTag(TAG_SIGNING_SELECTION) == null)
		{
			return true;
		} else
		{
			return false;
		}
	}

	/**
	 * Computes the list as if digipass were excluded; a non-empty result means the user has an
	 * alternative.
	 */
	private boolean hasOtherMethods()
	{
		if (!this.methodsFor(false).isEmpty())
		{
			return true;
		} else
		{
			return false;
		}
	}

	/**
	 * The first call only shows the selection screen. The SMS screen appears once the selection
	 * screen exists, and it needs the factory user id, the action id and the request challenge.
	 */
	private void showPhoneNumber(ParcelableWrapper<Route> request)
	{
		if (this.isSelectionHidden())
		{
			this.showSelection(false);
		} else
		{
			String userId = this.factory.userId();
			String action = this.actionId();
			String challenge = request.value.getChallenge();
			// If any of the three is null, error dialog 714 is shown with a listener instead of
			// the SMS screen.
			if (userId != null && action != null && challenge != null)
			{
				SmsSigningFragment screen = SmsSigningFragment.newInstance(userId, action, challenge, request);
				AuthMethod method = AuthMethod.PHONE_NUMBER;
				String name;
				try
				{
					name = (String) AuthMethod.class.getMethod("name", (Class<?>[]) null).invoke(method, (Object[]) null);
				} catch (Throwable e)
				{
					Throwable cause = e.getCause();
					if (cause != null)
					{
						throw sneakyThrow(cause);
					}

					throw sneakyThrow(e);
				}

				// If the SMS screen is already current, only its challenge is refreshed.
				if (!this.showScreen(screen, name))
				{
					this.updatePhoneChallenge(challenge);
				}
			} else
			{
				this.showErrorCodeDialog(714, new PhoneNumberMissingListener(this));
			}
		}
	}

	public final void closeSigning()
	{
		this.pressBack();
	}

	/**
	 * The preselected method crosses to AuthenticatorType by constant name, so both enums must
	 * share that name or valueOf throws IllegalArgumentException.
	 */
	private void showSelection(boolean fromDigipass)
	{
		AuthMethod preselected = this.preselectedMethod();
		StepUpSigningFragment select = StepUpSigningFragment.newInstance(fromDigipass, preselected != null ? AuthenticatorType.valueOf(preselected.name()) : null);
		this.replaceScreen(select, null, TAG_SIGNING_SELECTION);
	}

	/**
	 * Preselects only when the list has at least two methods and the first is PHONE_NUMBER.
	 * Example: [PHONE_NUMBER, PINCODE] gives PINCODE; [PINCODE, PHONE_NUMBER] gives null.
	 */
	private AuthMethod preselectedMethod()
	{
		List<AuthMethod> orientation = methods();
		if (orientation.size() <= 1)
		{
			return null;
		} else if (orientation.get(0) != AuthMethod.PHONE_NUMBER)
		{
			return null;
		} else
		{
			return orientation.get(1);
		}
	}

	/**
	 * The flag is stored on the result receiver before anything is sent. When true, the next
	 * result broadcast restarts signing instead of finishing. onMethodCompleted passes true for a
	 * method that completes signing; the end of the list passes false.
	 */
	private void completeSigning(boolean flag)
	{
		resultReceiver.setPendingRestart(flag);
		HostActivity host = getHostActivity();
		DialogHelper.showProgress(host, host.getString(2131887708), host.getString(2131887730));
		MarketingApplication.ActionListener task = session -> {
			this.submitSigning(session);
		};
		this.activity.runWithEvent(task);
	}

	/**
	 * Requires a non-null factory. Without an action id the subclass submits a new signing;
	 * otherwise the session submits the signing data for the existing action.
	 */
	public final void submitSigning(ToolbarCallbacks session)
	{
		AccountKey data = this.factory.signingData();
		if (!this.hasActionId())
		{
			this.submitNewSigning(session, data);
		} else
		{
			session.submit(data);
		}
	}

	/**
	 * Does nothing when the SMS screen is not current.
	 */
	private void updatePhoneChallenge(String challenge)
	{
		SmsSigningFragment screen = this.phoneNumberScreen();
		if (screen != null)
		{
			screen.updateChallenge(challenge);
		}
	}

	/**
	 * Protected so subclasses can supply another screen. By default the two flags come from
	 * isLoggedIn and isLoggedOut, which are opposites.
	 */
	protected ScreenFragment createPinScreen(ParcelableWrapper<Route> request, AuthMethod method, boolean deviceSecurityOptional, boolean appIdOptional)
	{
		FactorSelectionFragment screen = FactorSelectionFragment.write(request, method, deviceSecurityOptional, appIdOptional);
		return screen;
	}

	/**
	 * Registers the device key off the session; KeyRegistrationTask reports back through onResult.
	 */
	private void bindDevice()
	{
		MarketingApplication.ActionListener task = session -> {
			KeyRegistrationTask bindingTask = new KeyRegistrationTask(this.factory, session.getChatSettings(), this);
			Void[] params = new Void[0];
			bindingTask.execute(params);
		};
		this.activity.runWithEvent(task);
	}

	/**
	 * Failure shows error 731 and stays on the current step; success advances past DEVICE_BINDING.
	 */
	@Override
	public final void onResult(boolean bound)
	{
		if (!bound)
		{
			this.showErrorCode(731);
		} else
		{
			this.onMethodCompleted(AuthMethod.DEVICE_BINDING);
		}

	}

	/**
	 * Each factory value is stored as a one-element string list under its own key. One more key,
	 * built by decodeChars, holds the list of all keys so the receiving screen can enumerate them.
	 * On a read failure, error 734 is shown and whatever was filled so far is still returned.
	 */
	private Bundle digipassArguments()
	{
		Bundle bundle = new Bundle();
		try
		{
			Map<String, String> checkFormatVersionCallback = this.factory.digipassValues();
			Iterator<String> iterator = checkFormatVersionCallback.keySet().iterator();
			ArrayList<String> strings = new ArrayList<>();
			while (iterator.hasNext())
			{
				String next = iterator.next();
				strings.add(next);
				ArrayList<String> strings1 = new ArrayList<>();
				strings1.add(checkFormatVersionCallback.get(next));
				bundle.putStringArrayList(next, strings1);
			}
			char[] data = new char[0];
			int length = 21 + (android.view.ViewConfiguration.getMaximumFlingVelocity() >> 16);
			int offset = 191 + android.text.TextUtils.indexOf("", "");
			float complexToFloat = android.util.TypedValue.complexToFloat(0);
			int rotation = 4 - (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1));
			Object[] out = new Object[1];
			decodeChars(true, data, length, offset, rotation, out);
			bundle.putStringArrayList(((String) out[0]).intern(), strings);
		} catch (GeneralSecurityException | IOException e)
		{
			ErrorReporter.getInstance().report(e);
			this.showErrorCode(734);
		}
		return bundle;
	}

	private boolean showScreen(ScreenFragment screen, String name)
	{
		return this.replaceScreen(screen, name, null);
	}

	/**
	 * Returns false, without any transaction, when the current screen has the same class as the
	 * new one. The first screen is added with no animation and no back-stack entry. Later screens
	 * slide in and are pushed under backStackName, so Back returns to the previous method.
	 */
	private boolean replaceScreen(ScreenFragment screen, String backStackName, String tag)
	{
		ScreenFragment current = this.currentScreen();
		boolean replace;
		if (current != null && current.getClass().equals(screen.getClass()))
			replace = false;
		else
			replace = true;
		if (replace)
		{
			ScreenTransaction transaction = new ScreenTransaction(this.getChildFragmentManager());
			if (current != null)
			{
				transaction.enterAnim = R.anim.slide_in_right;
				transaction.exitAnim = R.anim.slide_out_left;
				transaction.popEnterAnim = R.anim.slide_in_left;
				transaction.popExitAnim = R.anim.slide_out_right;
			}

			transaction.replace(nl.snsbank.snsbankieren.R.id.signingFragmentContainer, screen, tag);
			if (current != null)
			{
				// addToBackStack is set directly on the transaction object, so this permission is
				// checked here by hand.
				if (!transaction.allowAddToBackStack)
				{
					throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
				}
				transaction.addToBackStack = true;
				transaction.backStackName = backStackName;
			}

			transaction.commit();
		}

		return replace;
	}

	/**
	 * The next index is the method's position plus one. If the method is not in the list, indexOf
	 * returns -1 and the flow restarts at index 0. Example: with [DEVICE_BINDING, PINCODE],
	 * finishing binding gives index 1, which is the PIN screen.
	 */
	private void onMethodCompleted(AuthMethod method)
	{
		if (method.completesSigning)
		{
			this.completeSigning(true);
			return;
		}
		int indexOf = this.methods().indexOf(method) + 1;
		this.showMethod(indexOf);
	}

	private List<AuthMethod> methods()
	{
		return methodsFor(includeDigipass);
	}

	/**
	 * Asks the factory for methods using the host context. The second argument is always false
	 * here; includeExtraMethods lets subclasses drop extra methods.
	 */
	private List<AuthMethod> methodsFor(boolean includeDigipass)
	{
		Context icon = getHostContext();
		boolean lockedUserIdOptional = this.includeExtraMethods();
		return this.factory.getAvailableMethods(icon, false, lockedUserIdOptional, includeDigipass);
	}

	/**
	 * The PIN array goes to DataWriteTask in one Object slot, and PinCheckCallback remembers which
	 * method to complete when the check passes.
	 */
	@Override
	public final void onPinEntered(char[] pin, AuthMethod method)
	{
		PinCheckCallback description = new PinCheckCallback(method);
		MarketingApplication.ActionListener task = (session -> {
			new DataWriteTask<>(factory, session.getChatSettings(), description).execute(new Object[]{pin});
		});
		activity.runWithEvent(task);
	}

	/**
	 * Marks the signing receiver ready first, so that the request answering this call is processed
	 * as soon as it arrives.
	 */
	public final void restartSigning()
	{
		signingReceiver.markReady();
		startSigning();
	}

	/**
	 * Verification runs off the session, and the result returns through onVerified.
	 */
	@Override
	public final void onSignatureReady(Signature signature)
	{
		MarketingApplication.ActionListener task = session -> {
			new SignatureVerifyTask<>(factory, session.getChatSettings(), SigningActivity.this).execute(signature);
		};
		activity.runWithEvent(task);
	}

	/**
	 * A retryable failure re-arms the PIN/fingerprint screen only if it is current; a final
	 * failure shows error 733.
	 */
	private void handleFingerprint(boolean verified, boolean canRetry)
	{
		if (verified)
		{
			this.onMethodCompleted(AuthMethod.FINGERPRINT);
		} else if (canRetry)
		{
			if (this.pinScreen() != null)
			{
				this.pinScreen().retry();
			}
		} else
		{
			this.showErrorCode(733);
		}

	}

	/**
	 * Activation is stored before advancing; a storage failure shows 735 and keeps the user on the
	 * digipass step.
	 */
	@Override
	public final void onDigipassActivated(String serial, String code)
	{
		try
		{
			this.factory.storeActivation(serial, code);
			this.onMethodCompleted(AuthMethod.DIGIPASS);
		} catch (GeneralSecurityException | IOException e)
		{
			ErrorReporter.getInstance().report(e);
			this.showErrorCode(735);
		}

	}

	/**
	 * The verified number is stored with the factory user id; on failure error 738 is shown
	 * instead of advancing.
	 */
	@Override
	public final void onPhoneNumberVerified(String phoneNumber)
	{
		try
		{
			this.factory.storeCredentials(this.factory.userId(), phoneNumber);
			this.onMethodCompleted(AuthMethod.PHONE_NUMBER);
		} catch (IOException | GeneralSecurityException e)
		{
			ErrorReporter.getInstance().report(e);
			this.showErrorCode(738);
		}

	}

	/**
	 * Called from the selection screen. It rebuilds the method list with the new setting and
	 * restarts from its first entry.
	 */
	@Override
	public final void setIncludeDigipass(boolean url)
	{
		this.includeDigipass = url;
		this.showMethod(0);
	}

	/**
	 * Codes accepted by DynamicHelpStore.isIgnoredCode are treated as signing errors: the input is
	 * reset, the error is shown and signing restarts. Any other error gets a dialog with
	 * ErrorDismissListener.
	 */
	private void handleError(Intent intent)
	{
		if (isSigningError(intent))
		{
			this.showSigningError(intent);
		} else
		{
			showIntentDialog(intent, new ErrorDismissListener(this));
		}
	}

	public final void closeAfterError()
	{
		this.pressBack();
	}

	/**
	 * Order matters: input is cleared before the dialog, and a new signing is requested so a fresh
	 * challenge arrives while the dialog is open.
	 */
	protected void showSigningError(Intent intent)
	{
		this.resetInput();
		this.showIntentErrorDialog(intent);
		this.startSigning();
	}

	/**
	 * Only one of these can be non-null, because all three inspect the same single current screen.
	 */
	private void resetInput()
	{
		FactorSelectionFragment pin = pinScreen();
		AuthenticationFragment digipass = digipassScreen();
		SmsSigningFragment phoneNumber = phoneNumberScreen();
		if (pin != null) pin.clearPin();
		else if (digipass != null) digipass.clearCode();
		else if (phoneNumber != null) phoneNumber.showInvalidSmsCode();
	}

	private FactorSelectionFragment pinScreen()
	{
		ScreenFragment screen = currentScreen();
		if (screen instanceof FactorSelectionFragment)
		{
			return (FactorSelectionFragment) screen;
		} else
		{
			return null;
		}
	}

	private AuthenticationFragment digipassScreen()
	{
		ScreenFragment screen = this.currentScreen();
		if (screen instanceof AuthenticationFragment)
		{
			return (AuthenticationFragment) screen;
		} else
		{
			return null;
		}
	}

	private SmsSigningFragment phoneNumberScreen()
	{
		ScreenFragment screen = this.currentScreen();
		if (screen instanceof SmsSigningFragment)
		{
			return (SmsSigningFragment) screen;
		} else
		{
			return null;
		}
	}

	/**
	 * Null before the first transaction has been committed to the container.
	 */
	protected final ScreenFragment currentScreen()
	{
		ScreenFragment screen = (ScreenFragment) this.getChildFragmentManager().findFragmentById(nl.snsbank.snsbankieren.R.id.signingFragmentContainer);
		return screen;
	}

	/**
	 * Builds the title and message from the help store, dismisses any progress dialog, then shows
	 * the error with one positive button. It uses the platform builder when present and the compat
	 * builder otherwise.
	 */
	private void showIntentErrorDialog(Intent intent)
	{
		MarketingApplication.ActionListener task = session -> {
			String[] strings = this.errorDialogTexts(intent, session);
			ErrorDialogListener listener = new ErrorDialogListener(this);
			HostActivity host = this.getHostActivity();
			DialogHelper.DialogBuilder dialog = DialogHelper.create(host, strings[0], strings[1], false);
			android.app.AlertDialog.Builder builder = dialog.platformBuilder;
			if (builder != null) {
				builder.setPositiveButton(2131887726, listener);
			} else {
				dialog.compatBuilder.setPositive(2131887726, listener);
			}

			DialogHelper.dismissProgress(host, true);
			DialogHelper.show(host, dialog);
		};
		this.activity.runWithEvent(task);
	}

	/**
	 * If the receiver holds a request, consumePending processes it and no progress is shown.
	 * Otherwise the receiver is marked to act on the next broadcast, and a progress dialog covers
	 * the wait.
	 */
	public final void resumeSigning()
	{
		FactorSelectionFragment screen = this.pinScreen();
		if (screen != null)
		{
			screen.resumeInput();
		}

		SigningReceiver receiver = this.signingReceiver;
		if (receiver != null && !receiver.consumePending())
		{
			HostActivity host = this.getHostActivity();
			DialogHelper.showProgress(host, host.getString(2131887708), host.getString(2131887730));
		}

	}

	/**
	 * Only signing errors get a method name for their message; every other error uses an empty
	 * name.
	 */
	private String[] errorDialogTexts(Intent intent, ToolbarCallbacks session)
	{
		String name;
		if (isSigningError(intent))
		{
			int code = errorCode(intent);
			name = this.methodName(code);
		} else
		{
			name = "";
		}

		final String[] strings = dialogTexts(intent, session, name);
		return strings;
	}

	private static boolean isSigningError(Intent intent)
	{
		return DynamicHelpStore.isIgnoredCode(errorCode(intent));
	}

	final void pressBack()
	{
		this.getHostActivity().onBackPressed();
	}

	/**
	 * Codes 23004 and 23027 take their label from the host when it is a SigningHost. Otherwise the
	 * label follows the current screen, with phone_number as the fallback when neither the PIN nor
	 * the digipass screen is showing.
	 */
	private String methodName(int code)
	{
		FactorSelectionFragment pin = this.pinScreen();
		AuthenticationFragment digipass = this.digipassScreen();
		String s;
		if (isMethodSpecificError(code) && this.getHostActivity() instanceof SigningHost)
		{
			s = ((SigningHost) this.getHostActivity()).methodLabel();
		} else if (pin != null)
		{
			s = "pincode";
		} else if (digipass != null)
		{
			s = "digipas";
		} else
		{
			s = "phone_number";
		}

		return s;
	}

	/**
	 * Static and public, so it checks isSigningError again itself: a caller passing a name for a
	 * non-signing error still gets messages looked up with an empty name.
	 */
	public static String[] dialogTexts(Intent intent, ToolbarCallbacks session, String name)
	{
		int code = errorCode(intent);
		if (!isSigningError(intent))
		{
			name = "";
		}

		final String[] strings = session.getHelpStore().getErrorMessages(code, name);
		return strings;
	}

	@Override
	public final String signingToken()
	{
		String token = this.factory.getTransactionDescription();
		return token;
	}

	protected boolean isLoggedIn()
	{
		return this.loggedInArgument();
	}

	private boolean isLoggedOut()
	{
		boolean loggedOut = !this.loggedInArgument();
		return loggedOut;
	}

	/**
	 * A missing key reads as logged in.
	 */
	private boolean loggedInArgument()
	{
		if (this.getFragmentArguments().getBoolean(EXTRA_LOGGED_IN, true))
		{
			return true;
		} else
		{
			return false;
		}
	}

	/**
	 * The factory is cleared and reconnected with the new client, then the flow restarts at the
	 * first method.
	 */
	@Override
	public final void onClientReady(ChatSettings client)
	{
		this.factory.clear();
		this.factory.RemoteActionCompatParcelizer(getHostContext(), client);
		this.showMethod(0);
	}

	protected final String fieldValue(TransactionField field)
	{
		String recordValue = this.factory.value(field);
		return recordValue;
	}

	protected final Map<String, String> fieldValues()
	{
		Map<String, String> values = this.factory.values();
		return values;
	}

	/**
	 * Rows go in as amount, creditor, debit account, then an optional value date; the
	 * LinkedHashMap in Summary keeps that order for display. The amount field must parse as a
	 * BigDecimal or a NumberFormatException is thrown.
	 */
	protected final SigningActivity.Summary addPaymentRows(SigningActivity.Summary bar, boolean withValueDate)
	{
		String accountName = this.fieldValue(TransactionField.AMOUNT);
		BigDecimal bigDecimal = new BigDecimal(accountName);
		String amount = DutchTextFormatter.formatAmount(bigDecimal, true, true);
		String creditorName = this.fieldValue(TransactionField.CREDITOR_NAME);
		String creditAccount = DutchTextFormatter.formatAccountNumber(this.fieldValue(TransactionField.CREDIT_ACCOUNT_NUMBER));
		String debitAccount = this.fieldValue(TransactionField.DEBIT_ACCOUNT_NUMBER);
		String alias = DutchTextFormatter.formatAccountNumber(debitAccount);
		String debitAlias = this.accountAlias(debitAccount);
		bar.title = this.getString(2131887763, new Object[]{amount, creditAccount});
		String[] strings = new String[]{amount};
		String label = bar.owner().getString(2131887659);
		bar.rows.put(label, Arrays.asList(strings));
		String[] strings2 = new String[]{creditorName, creditAccount};
		String label2 = bar.owner().getString(2131887754);
		bar.rows.put(label2, Arrays.asList(strings2));
		// With a known alias the debit row shows the alias and the formatted number; without one
		// it shows the number alone.
		if (debitAlias != null)
		{
			String[] strings3 = new String[]{debitAlias, alias};
			String label3 = bar.owner().getString(2131887687);
			bar.rows.put(label3, Arrays.asList(strings3));
		}

		else {
			String[] strings3 = new String[]{alias};
			String label3 = bar.owner().getString(2131887687);
			bar.rows.put(label3, Arrays.asList(strings3));
		}


		if (withValueDate)
		{
			// The value date is formatted in a fixed time zone, so the shown day does not depend
			// on the device's zone setting.
			Calendar valueDate = DateUtils.parseDashDate(this.fieldValue(TransactionField.VALUE_DATE));
			DateUtils.FormatPattern pattern = DateUtils.FormatPattern.NUMERIC;
			String patternText = pattern.toString();
			SimpleDateFormat format = new SimpleDateFormat(patternText, DutchTextFormatter.getLocale());
			TimeZone timeZone = TimeZone.getTimeZone("Europe/Amsterdam");
			format.setTimeZone(timeZone);
			String[] dates = new String[] {format.format(valueDate.getTime())};
			String label4 = bar.owner().getString(2131887672);
			bar.rows.put(label4, Arrays.asList(dates));
		}

		return bar;
	}

	protected final SigningActivity.Summary addRecurringRow(SigningActivity.Summary bar)
	{
		String periodLabel = this.recurringPeriodLabel();
		String[] strings = new String[]{periodLabel};
		String s = bar.owner().getString(2131887403);
		bar.rows.put(s, Arrays.asList(strings));
		return bar;
	}

	/**
	 * The stored period name must match a SubscriptionPeriod constant, and its value field is used
	 * directly as an index into the string array resource.
	 */
	private String recurringPeriodLabel()
	{
		SubscriptionPeriod period = SubscriptionPeriod.valueOf(this.fieldValue(TransactionField.RECURRING_PERIOD));
		String s = this.getHostResources().getStringArray(2130903057)[period.value];
		return s;
	}

	/**
	 * Looks up the alias column for the given account number in the accounts provider and reads
	 * only the first matching row. Returns null when the query gives no cursor or no row; the
	 * cursor is closed in both found and not-found cases.
	 */
	protected final String accountAlias(String accountNumber)
	{
		Uri uri = UriFactory.Accounts.contentUri();
		final String selection = "accountNumber=?";
		final String[] selectionArgs = new String[]{String.valueOf(accountNumber)};
		ContentResolver contentResolver = this.getHostContext().getContentResolver();
		Cursor cursor = contentResolver.query(uri, new String[]{"alias"}, selection, selectionArgs, null);
		String alias = null;
		if (cursor != null)
		{
			if (cursor.moveToFirst())
			{
				CursorWrapper row = new CursorWrapper(cursor);
				int columnIndex = row.cursor.getColumnIndex("alias");
				String string2 = row.cursor.getString(columnIndex);
				alias = string2;
			}

			cursor.close();
		}

		return alias;
	}

	private void showErrorCode(int code)
	{
		this.showErrorCodeDialog(code, (android.content.DialogInterface.OnClickListener) null);
	}

	/**
	 * Runs with a session so the help store can supply the title and message for the code; any
	 * progress dialog is dismissed before the error dialog is shown.
	 */
	private void showErrorCodeDialog(int code, android.content.DialogInterface.OnClickListener listener)
	{
		MarketingApplication.ActionListener task = session -> {
			String[] strings = session.getHelpStore().getErrorMessages(code);
			HostActivity host = this.getHostActivity();
			DialogHelper.DialogBuilder dialog = DialogHelper.create(host, strings[0], strings[1], false);
			android.app.AlertDialog.Builder builder = dialog.platformBuilder;
			if (builder != null) {
				builder.setPositiveButton(2131887726, listener);
			} else {
				dialog.compatBuilder.setPositive(2131887726, listener);
			}

			DialogHelper.dismissProgress(host, true);
			DialogHelper.show(host, dialog);
		};
		this.activity.runWithEvent(task);
	}

	/**
	 * The factory is saved even when null, so restoreState gets back exactly the state that
	 * existed.
	 */
	@Override
	public void onSaveState(Bundle bundle)
	{
		super.onSaveState(bundle);
		bundle.putParcelable(EXTRA_AUTHENTICATION_FACTORY, this.factory);
		bundle.putBoolean(EXTRA_INCLUDE_DIGIPASS, this.includeDigipass);
	}

	/**
	 * Both receivers are unregistered before the base teardown; each null check covers a receiver
	 * that was never registered.
	 */
	@Override
	public void onScreenDestroy()
	{
		if (this.signingReceiver != null)
		{
			LocalBroadcasts.getInstance(this.getHostActivity()).unregisterReceiver(this.signingReceiver);
		}

		if (this.resultReceiver != null)
		{
			LocalBroadcasts broadcasts = LocalBroadcasts.getInstance(this.getHostActivity());
			SigningResultReceiver receiver = this.resultReceiver;
			broadcasts.unregisterReceiver(receiver);
		}

		super.onScreenDestroy();
	}

	// Decodes an obfuscated string; the result is stored in out[0].
	private static void decodeChars(boolean reverse, char[] data, int length, int offset, int rotation, Object[] out)
	{
		String decoded;
		// The lock guards the shared static counters in CharDecodeState. Each output character is
		// the input character plus offset, minus charOffset. The array is then rotated left by
		// rotation places and, if reverse is set, reversed. Example with length 4 and rotation 1:
		// [a,b,c,d] becomes [b,c,d,a], and reversing gives [a,d,c,b].
		synchronized (CharDecodeState.lock)
		{
			char[] chars = new char[length];
			CharDecodeState.index = 0;

			while (true)
			{
				if (CharDecodeState.index >= length)
				{
					if (rotation > 0)
					{
						CharDecodeState.shift = rotation;
						char[] copy = new char[length];
						System.arraycopy(chars, 0, copy, 0, length);
						// The first shift characters move to the end, and the rest move forward to
						// the start; a rotation of zero or less leaves the array unchanged.
						System.arraycopy(copy, 0, chars, length - CharDecodeState.shift, CharDecodeState.shift);
						System.arraycopy(copy, CharDecodeState.shift, chars, 0, length - CharDecodeState.shift);
					}

					if (reverse)
					{
						char[] reversed = new char[length];

						for (CharDecodeState.index = 0; CharDecodeState.index < length; ++CharDecodeState.index)
						{
							reversed[CharDecodeState.index] = chars[length - CharDecodeState.index - 1];
						}

						chars = reversed;
					}

					decoded = new String(chars);
					break;
				}

				CharDecodeState.current = data[CharDecodeState.index];
				chars[CharDecodeState.index] = (char)(CharDecodeState.current + offset);
				chars[CharDecodeState.index] -= SigningActivity.charOffset;
				++CharDecodeState.index;
			}
		}

		out[0] = decoded;
	}

	/**
	 * True only for codes 23004 and 23027.
	 */
	private static boolean isMethodSpecificError(int code)
	{
		boolean specific = true;
		if (code != 23004 && code != 23027)
		{
			specific = false;
		}

		return specific;
	}

	// Rethrows the given throwable without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is erased at runtime, so checked exceptions pass through without being
		// declared or wrapped; the RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}

	/**
	 * Default hooks for subclasses: no option, no click or event handling and no summary.
	 */
	public boolean isOptionEnabled()
	{
		return false;
	}

	public void onViewClick(View view)
	{
	}

	public void onScreenEvent()
	{
	}

	public Summary summary()
	{
		return null;
	}

	@Override
	public final int getLayoutResId()
	{
		return 2131558545;
	}

	@Override
	public int getTitleResId()
	{
		return 2131887746;
	}

	protected boolean includeExtraMethods()
	{
		return true;
	}

	public abstract ActionType getActionType();

	protected abstract void startNewSigning(ToolbarCallbacks session);

	protected abstract void submitNewSigning(ToolbarCallbacks session, AccountKey data);

	protected abstract void onSigningResult();

	protected abstract boolean requiresLogin();

	protected abstract String signingErrorAction();

	protected abstract String signingAction();

	protected abstract String resultErrorAction();

	protected abstract String resultAction();

	/**
	 * Runs with a session. It builds the factory from the request and the logged-in flag, connects
	 * it to the chat settings, then shows the first method. If no methods are available, error 712
	 * is shown with NoMethodsListener.
	 */
	final class CreateFactoryTask implements MarketingApplication.ActionListener
	{
		private ParcelableWrapper<Route> request;

		public CreateFactoryTask(ParcelableWrapper<Route> request)
		{
			this.request = request;
		}

		@Override
		public final void onAction(ToolbarCallbacks session)
		{
			SigningActivity.this.factory = new AuthenticationFactory(SigningActivity.this.getHostContext(), this.request, SigningActivity.this.isLoggedIn());
			SigningActivity.this.factory.RemoteActionCompatParcelizer(SigningActivity.this.getHostContext(), session.getChatSettings());
			if (SigningActivity.this.methods().size() > 0)
			{
				SigningActivity.this.showMethod(0);
			} else
			{
				android.content.DialogInterface.OnClickListener listener = new NoMethodsListener(SigningActivity.this);
				SigningActivity.this.showErrorCodeDialog(712, listener);
			}
		}
	}

	final class SigningResultReceiver extends BroadcastReceiver
	{
		private static char[] keyData = {};
		private static long xorKey = 2388333474945985941L;
		/**
		 * Set by completeSigning before submission; cleared after it has caused one restart.
		 */
		private boolean pendingRestart;

		private SigningResultReceiver()
		{
		}

		/**
		 * Progress is always dismissed first. A result with pendingRestart set shows progress
		 * again and restarts signing. A plain result goes to the subclass. Any other action that
		 * passed the filter, such as an error action, goes to handleError.
		 */
		@Override
		public final void onReceive(Context context, Intent intent)
		{
			DialogHelper.dismissProgress(SigningActivity.this.getHostActivity(), false);
			final boolean isResult = this.isResultAction(intent.getAction());
			if (isResult && this.pendingRestart)
			{
				HostActivity host = SigningActivity.this.getHostActivity();
				DialogHelper.showProgress(host, host.getString(2131887708), host.getString(2131887730));
				SigningActivity.this.restartSigning();
				this.pendingRestart = false;
				return;
			}
			if (isResult)
			{
				intent.getExtras();
				SigningActivity.this.onSigningResult();
			} else
			{
				SigningActivity.this.handleError(intent);
			}
		}

		/**
		 * Matches either the fixed name built by decodeXor or the subclass result action; a null
		 * action never matches.
		 */
		private boolean isResultAction(String action)
		{
			if (action == null)
			{
				return false;
			}
			int length = 56 - android.text.TextUtils.indexOf("", "");
			int offset = android.os.Process.myTid() >> 22;
			char key = (char) android.text.TextUtils.indexOf("", "", 0, 0);
			Object[] out = new Object[1];
			decodeXor(length, offset, key, out);
			if (action.equals(((String) out[0]).intern()))
			{
				return true;
			}
			if (action.equals(SigningActivity.this.resultAction()))
			{
				return true;
			}
			else {
				return false;
			}
		}

		public final void setPendingRestart(boolean pendingRestart)
		{
			this.pendingRestart = pendingRestart;
		}

		// Decodes an obfuscated string; the result is stored in out[0].
		private static void decodeXor(int length, int offset, char key, Object[] out)
		{
			// Each character is keyData at index plus offset, XORed with index times xorKey and
			// with key, then cut to its low 16 bits; the lock guards the shared index.
			String decoded;
			synchronized (XorDecodeState.lock)
			{
				char[] chars = new char[length];
				XorDecodeState.index = 0;
				while (XorDecodeState.index < length)
				{
					chars[XorDecodeState.index] = (char) (int) (keyData[XorDecodeState.index + offset]
							^ XorDecodeState.index * xorKey ^ key);
					XorDecodeState.index++;
				}
				decoded = new String(chars);
			}
			out[0] = decoded;
		}
	}

	/**
	 * Holds the request that arrives with a signing broadcast until the screen is ready.
	 * processImmediately starts as the inverse of whether the arguments already carried a request.
	 */
	final class SigningReceiver extends BroadcastReceiver
	{
		private static int indexBase = -2048374534;
		private static short[] shortData;
		private static int charBase = -448515031;
		private static int lengthBase = 30;
		private static byte[] byteData = {};
		private ParcelableWrapper<Route> pendingRequest;
		private boolean processImmediately;

		public SigningReceiver(boolean flag)
		{
			this.processImmediately = !flag;
		}

		@Override
		public final void onReceive(Context context, Intent intent)
		{
			// Progress is dismissed first. A non-signing action is an error and gets a dialog with
			// ErrorDismissListener; a signing action carries the request in an extra whose key
			// decodeShorts builds.
			DialogHelper.dismissProgress(SigningActivity.this.getHostActivity(), false);
			if (!this.isSigningAction(intent.getAction()))
			{
				SigningActivity.this.showIntentDialog(intent, new ErrorDismissListener(SigningActivity.this));
			} else
			{
				int charValue = View.combineMeasuredStates(0, 0) + 448515100;
				int offset = 2048374585 - Color.blue(0);
				short shift = (short) (10 - (android.view.ViewConfiguration.getTapTimeout() >> 16));
				float maxVolume = AudioTrack.getMaxVolume();
				int length = (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) + 6;
				byte key = (byte) (View.resolveSizeAndState(0, 0, 0) - 63);
				Object[] out = new Object[1];
				decodeShorts(charValue, offset, shift, length, key, out);
				this.pendingRequest = (ParcelableWrapper) intent.getParcelableExtra(((String) out[0]).intern());
				// When not ready, the request waits for consumePending; a later broadcast replaces
				// it.
				if (this.processImmediately)
				{
					this.processPending();
				}
			}

		}

		public final void closeScreen()
		{
			SigningActivity.this.pressBack();
		}

		/**
		 * Matches either the fixed name built by decodeShorts or the subclass signing action; a
		 * null action never matches.
		 */
		private boolean isSigningAction(String action)
		{
			if (action == null)
			{
				return false;
			}
			long elapsedRealtime = android.os.SystemClock.elapsedRealtime();
			int charValue = 448515097 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1));
			float complexToFloat = android.util.TypedValue.complexToFloat(0);
			int offset = (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1)) + 2048374534;
			short shift = (short) (View.resolveSize(0, 0) - 125);
			int length = Color.argb(0, 0, 0, 0) + 22;
			byte key = (byte) (Color.alpha(0) - 88);
			Object[] out = new Object[1];
			decodeShorts(charValue, offset, shift, length, key, out);
			if (action.equals(((String) out[0]).intern()))
			{
				return true;
			} else if (action.equals(SigningActivity.this.signingAction()))
			{
				return true;
			} else
			{
				return false;
			}
		}

		/**
		 * Passes the held request to createFactory, then clears it and readiness, so the next
		 * broadcast waits until markReady or consumePending.
		 */
		private void processPending()
		{
			SigningActivity.this.createFactory(this.pendingRequest);
			this.pendingRequest = null;
			this.processImmediately = false;
		}

		public final void markReady()
		{
			this.processImmediately = true;
		}

		/**
		 * Returns true if a waiting request was processed. Otherwise it marks the receiver ready,
		 * so the next broadcast is processed at once.
		 */
		public final boolean consumePending()
		{
			boolean flag = false;
			if (this.pendingRequest != null)
			{
				this.processPending();
				flag = true;
			} else
			{
				this.processImmediately = true;
			}

			return flag;
		}

		// Decodes an obfuscated string; the result is stored in out[0].
		private static void decodeShorts(int charValue, int offset, short shift, int length, byte key, Object[] out)
		{
			// The count is length plus lengthBase; only a sum of -1 makes it read its count from
			// the table. The first character is charValue plus charBase. Each later character adds
			// ((table value plus shift) XOR key) to the previous one, reading the table backwards
			// from position, and a count of zero or less gives an empty string.
			String decoded;
			synchronized (ShortDecodeState.lock)
			{
				StringBuilder builder = new StringBuilder();
				int count = length + lengthBase;
				int lengthFromData;
				if (count == -1)
				{
					lengthFromData = 1;
				} else
				{
					lengthFromData = 0;
				}
				if (lengthFromData != 0)
				{
					if (byteData != null)
					{
						count = (byte) (byteData[indexBase + offset] + lengthBase);
					} else
					{
						count = (short) (shortData[indexBase + offset] + lengthBase);
					}
				}
				if (count > 0)
				{
					ShortDecodeState.position = offset + count - 2 + indexBase + (lengthFromData != 0 ? 1 : 0);
					ShortDecodeState.current = (char) (charValue + charBase);
					builder.append(ShortDecodeState.current);
					ShortDecodeState.previous = ShortDecodeState.current;
					ShortDecodeState.count = 1;
					while (ShortDecodeState.count < count)
					{
						if (byteData != null)
						{
							byte value = byteData[ShortDecodeState.position--];
							ShortDecodeState.current = (char) (ShortDecodeState.previous + ((byte) (value + shift) ^ key));
						} else
						{
							short value = shortData[ShortDecodeState.position--];
							ShortDecodeState.current = (char) (ShortDecodeState.previous + ((short) (value + shift) ^ key));
						}
						builder.append(ShortDecodeState.current);
						ShortDecodeState.previous = ShortDecodeState.current;
						ShortDecodeState.count++;
					}
				}
				decoded = builder.toString();
			}
			out[0] = decoded;
		}
	}

	/**
	 * Keeps the method whose PIN check is running. A valid check completes that method; an invalid
	 * one shows error 732.
	 */
	final class PinCheckCallback implements DataWriteTask.WriteCallback<BaseAuthenticator>
	{
		private AuthMethod method;

		PinCheckCallback(AuthMethod method)
		{
			this.method = method;
		}

		@Override
		public final void onWritten(boolean valid, BaseAuthenticator result)
		{
			if (valid)
			{
				SigningActivity.this.onMethodCompleted(this.method);
			} else
			{
				SigningActivity.this.showErrorCode(732);
			}
		}
	}

	/**
	 * An inner class so that owner() reaches the outer screen for string lookups. rows maps a
	 * label to its displayed values, and the LinkedHashMap keeps insertion order.
	 */
	public final class Summary
	{
		public String title;
		public final Map<String, List<String>> rows;
		final int type;

		public Summary(int summaryType)
		{
			rows = new LinkedHashMap();
			type = summaryType;
		}

		SigningActivity owner()
		{
			return SigningActivity.this;
		}

		/**
		 * With a title the view is built through the constructor; without one, through the static
		 * factory that takes only the rows.
		 */
		public final View createView(Context context)
		{
			String title = this.title;
			return title != null ? new SigningParametersView(context, title, this.rows) : SigningParametersView.createView(context, this.rows);
		}
	}
}
