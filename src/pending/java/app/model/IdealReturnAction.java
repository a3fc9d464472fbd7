package app.model;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Date;

import app.model.UrlInterceptRegistry;
import app.model.WebSettings;

public final class IdealReturnAction extends ServiceCallTask {
	private static int stateSeed = 0;
	private static char keyTwo = 28991;
	private static int stateCounter = 1;
	private static char keyOne = 11933;
	private static char keyFour = 46815;
	private static char keyThree = 44957;

	public IdealReturnAction(BundleService bundleService, Bundle bundle) {
		super(bundleService, bundle);
	}

	@Override
	public final void execute(Bundle bundle) {
		try {
			int flip = stateSeed + 29;
			stateCounter = flip % 128;
			int flipParity = flip % 2;
			int keyLength = View.getDefaultSize(0, 0) + 27;
			char[] encryptedKey = {};
			Object[] decodedKey = new Object[1];
			decrypt(keyLength, encryptedKey, decodedKey);
			if (!bundle.getBoolean(((String) decodedKey[0]).intern())) {
				int branch = stateSeed + 97;
				stateCounter = branch % 128;
				boolean synced;
				if (branch % 2 == 0) {
					synced = needsSync();
					// always throws a NullPointerException
					((IdealReturnAction) null).superHashCode();
				} else {
					synced = needsSync();
				}
				if (!synced) {
					int actionLength = 43 - Color.alpha(0);
					char[] encryptedAction = {};
					Object[] decodedAction = new Object[1];
					decrypt(actionLength, encryptedAction, decodedAction);
					String action = ((String) decodedAction[0]).intern();
					Intent intent = new Intent(action);
					BundleService.launchIntent(this.context, intent);
					int after = stateSeed + 53;
					stateCounter = after % 128;
					if (after % 2 == 0) {
						// always throws an ArithmeticException
						int trap = 10 / 0;
						return;
					}
					return;
				}
			}

			BankType bankType = this.getBankType();
			FlagSet response = new FlagSet();
			response.visible = true;
			this.context.prepareView();
			InputSettings.KeyboardType keyboardType = InputSettings.KeyboardType.VIRTUAL;
			CallbackRequest callbackRequest = this.context.getCallbackRequest();
			PrimarySecondaryPair knownLocation = new PrimarySecondaryPair();
			knownLocation.primary = bankType;
			knownLocation.flags = response;
			GroupListPayload requestData = new GroupListPayload();
			LocaleContextWrapper channel = callbackRequest.callbacks.getLocaleWrapper();
			Object factory;
			try {
				long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
				float complexValue = TypedValue.complexToFloat(0);
				factory = ((Class) WebSettings.write(3
						- (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
						(complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 693,
						(char) (Process.getThreadPriority(0) + 20 >> 6))).getMethod("read", null)
						.invoke(channel, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			TitledMessage result;
			try {
				Object[] arguments = new Object[4];
				arguments[3] = 20000;
				arguments[2] = requestData;
				arguments[1] = knownLocation;
				arguments[0] = "";
				result = (TitledMessage) ((Class) WebSettings.write((ViewConfiguration.getPressedStateDuration()
						>> 16) + 4, 713 - (ViewConfiguration.getLongPressTimeout() >> 16),
						(char) (Gravity.getAbsoluteGravity(0, 0) + 21962)))
						.getMethod("read", String.class, TitledMessage.class, TitledMessage.class, int.class)
						.invoke(factory, arguments);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			callbackRequest.callback.onStart();
			callbackRequest.callback.onComposed(requestData.items, result);
			int done = stateCounter + 21;
			stateSeed = done % 128;
			int doneParity = done % 2;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	private boolean needsSync() {
		BundleService context = this.context;
		ResolverSource resolverSource = context.getResolverSource();
		ContentSyncState syncState = resolverSource.records;
		boolean result = false;
		if (!syncState.dirty) {
			int branch = stateSeed + 3;
			stateCounter = branch % 128;
			if (branch % 2 == 0) {
				Date syncDate = syncState.syncedAt;
				// always throws a NullPointerException
				int length = ((Object[]) null).length;
				if (syncDate == null) {
					result = true;
				}
			} else if (syncState.syncedAt == null) {
				result = true;
			}
		} else {
			result = true;
		}
		int after = stateSeed + 87;
		stateCounter = after % 128;
		if (after % 2 == 0) {
			// always throws a NullPointerException
			int length = ((Object[]) null).length;
			return result;
		}
		return result;
	}

	// Decrypts an obfuscated string constant block by block and stores it in result[0]
	private static void decrypt(int length, char[] encrypted, Object[] result) {
		String decrypted;
		synchronized (UrlInterceptRegistry.IconCompatParcelizer) {
			char[] output = new char[encrypted.length];
			UrlInterceptRegistry.ComponentActivity$2 = 0;
			char[] block = new char[2];

			while (UrlInterceptRegistry.ComponentActivity$2 < encrypted.length) {
				block[0] = encrypted[UrlInterceptRegistry.ComponentActivity$2];
				block[1] = encrypted[UrlInterceptRegistry.ComponentActivity$2 + 1];
				int sum = 58224;

				for (int round = 0; round < 16; round++) {
					block[1] = (char) (block[1] - ((block[0] << 4) + keyFour ^ block[0] + sum ^ (block[0] >>> 5) + keyOne));
					block[0] = (char) (block[0] - ((block[1] << 4) + keyTwo ^ block[1] + sum ^ (block[1] >>> 5) + keyThree));
					sum -= 40503;
				}

				output[UrlInterceptRegistry.ComponentActivity$2] = block[0];
				output[UrlInterceptRegistry.ComponentActivity$2 + 1] = block[1];
				UrlInterceptRegistry.ComponentActivity$2 += 2;
			}

			decrypted = new String(output, 0, length);
		}
		result[0] = decrypted;
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private int superHashCode() {
		return super.hashCode();
	}

}
