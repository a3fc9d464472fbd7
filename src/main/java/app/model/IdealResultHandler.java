package app.model;

import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.math.BigDecimal;
import java.text.Normalizer;
import java.util.Calendar;

import app.model.TracingConfig;
import app.model.WebSettings;

public final class IdealResultHandler extends ServiceCallTask {
	private static int seed = 0;
	private static int counter = 1;
	private static char[] cipherText = new char[0];

	public IdealResultHandler(BundleService bundleService, Bundle bundle) {
		super(bundleService, bundle);
	}

	@Override
	public final void execute(Bundle bundle) {
		try {
			int flip = counter + 23;
			seed = flip % 128;
			int flipParity = flip % 2;
			int[] recordKeyParams = {};
			byte[] recordKeyBits = {};
			Object[] recordKey = new Object[1];
			decode(true, recordKeyParams, recordKeyBits, recordKey);
			ProfileRecord2 record = (ProfileRecord2) bundle.getParcelable(((String) recordKey[0]).intern());
			int[] idKeyParams = {};
			byte[] idKeyBits = {};
			Object[] idKey = new Object[1];
			decode(true, idKeyParams, idKeyBits, idKey);
			String transactionId = bundle.getString(((String) idKey[0]).intern());
			int[] successKeyParams = {};
			byte[] successKeyBits = {};
			Object[] successKey = new Object[1];
			decode(true, successKeyParams, successKeyBits, successKey);
			boolean success = bundle.getBoolean(((String) successKey[0]).intern());
			BankType bankType = this.getBankType();
			String name = record.name;
			TextFormat.StripPattern namePattern = TextFormat.StripPattern.PLAIN_TEXT;
			if (name != null) {
				name = Normalizer.normalize(name, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
						.replaceAll(namePattern.toString(), "");
				int branch = seed + 117;
				counter = branch % 128;
				int branchParity = branch % 2;
			}
			String reference = record.reference;
			String currency = record.currency;
			String detail = record.detail;
			TextFormat.StripPattern detailPattern = TextFormat.StripPattern.PLAIN_TEXT;
			String strippedDetail = detail != null
					? Normalizer.normalize(detail, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
					.replaceAll(detailPattern.toString(), "") : detail;
			BigDecimal amount = record.amount;
			String description = record.description;
			String bic = record.bic;
			String iban = record.iban;
			Calendar date = record.date;
			String message = this.getResultMessage(success);
			Boolean.valueOf(success);
			CallbackRequest callbackRequest = this.context.getCallbackRequest();
			IdealTransaction transaction = new IdealTransaction();
			transaction.bankType = bankType;
			transaction.transactionId = transactionId;
			transaction.name = name;
			transaction.reference = reference;
			transaction.currency = currency;
			transaction.detail = strippedDetail;
			transaction.amount = amount;
			transaction.description = description;
			transaction.bic = bic;
			transaction.iban = iban;
			transaction.date = date;
			transaction.message = message;
			transaction.success = success;
			EmptyRecord3 emptyRecord = new EmptyRecord3();
			LocaleContextWrapper channel = callbackRequest.callbacks.getLocaleWrapper();
			Object factory;
			try {
				int classIndex = TextUtils.indexOf("", "", 0) + 4;
				float complexValue = TypedValue.complexToFloat(0);
				float minVolume = AudioTrack.getMinVolume();
				factory = ((Class) WebSettings.write(classIndex,
						693 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1),
						(char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))).getMethod("read", null)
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
				arguments[2] = emptyRecord;
				arguments[1] = transaction;
				arguments[0] = "";
				result = (TitledMessage) ((Class) WebSettings.write(4
						- (ViewConfiguration.getMaximumFlingVelocity() >> 16),
						(byte) KeyEvent.getModifierMetaStateMask() + 714,
						(char) (21962 - (ViewConfiguration.getTouchSlop() >> 8))))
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
			callbackRequest.callback.onSingle(result);
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	private String getResultMessage(boolean success) {
		int branch = seed + 55;
		counter = branch % 128;
		if (branch % 2 == 0) {
			// always throws a NullPointerException
			((IdealResultHandler) null).superHashCode();
			if (!success) {
				BundleService context = this.context;
				return "De iDEAL-overboeking is mislukt";
			}
		} else if (!success) {
			BundleService context = this.context;
			return "De iDEAL-overboeking is mislukt";
		}
		BundleService context = this.context;
		int after = counter + 97;
		seed = after % 128;
		int afterParity = after % 2;
		return "De iDEAL-overboeking is gelukt";
	}

	// Decodes an obfuscated string constant from cipherText and stores it in result[0]
	private static void decode(boolean reverse, int[] params, byte[] bits, Object[] result) {
		String decoded;
		synchronized (TracingConfig.ComponentActivity$2) {
			int offset = params[0];
			int length = params[1];
			int shift = params[2];
			int rotation = params[3];
			char[] source = cipherText;
			char[] chars = new char[length];
			System.arraycopy(source, offset, chars, 0, length);
			if (bits != null) {
				char[] unpacked = new char[length];
				TracingConfig.IconCompatParcelizer = 0;
				char previous = 0;

				while (TracingConfig.IconCompatParcelizer < length) {
					if (bits[TracingConfig.IconCompatParcelizer] == 1) {
						unpacked[TracingConfig.IconCompatParcelizer] = (char) (((chars[TracingConfig.IconCompatParcelizer] << 1) + 1) - previous);
					} else {
						unpacked[TracingConfig.IconCompatParcelizer] = (char) ((chars[TracingConfig.IconCompatParcelizer] << 1) - previous);
					}

					previous = unpacked[TracingConfig.IconCompatParcelizer];
					++TracingConfig.IconCompatParcelizer;
				}

				chars = unpacked;
			}

			if (rotation > 0) {
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				int remaining = length - rotation;
				System.arraycopy(copy, 0, chars, remaining, rotation);
				System.arraycopy(copy, rotation, chars, 0, remaining);
			}

			if (reverse) {
				char[] reversed = new char[length];
				TracingConfig.IconCompatParcelizer = 0;

				while (TracingConfig.IconCompatParcelizer < length) {
					reversed[TracingConfig.IconCompatParcelizer] = chars[length - TracingConfig.IconCompatParcelizer - 1];
					++TracingConfig.IconCompatParcelizer;
				}

				chars = reversed;
			}

			if (shift > 0) {
				TracingConfig.IconCompatParcelizer = 0;

				while (TracingConfig.IconCompatParcelizer < length) {
					chars[TracingConfig.IconCompatParcelizer] = (char) (chars[TracingConfig.IconCompatParcelizer] - params[2]);
					++TracingConfig.IconCompatParcelizer;
				}
			}

			decoded = new String(chars);
		}
		result[0] = decoded;
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private int superHashCode() {
		return super.hashCode();
	}

}
