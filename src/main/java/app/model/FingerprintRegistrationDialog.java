/*
 * Runs the signing flow to register a key. It passes a stored registration response to the client
 * at start, then saves the resulting key under an alias, and tells the hosting context when
 * registration completes or is cancelled. The alias and response travel through the arguments
 * bundle: newInstance writes them and read() restores them. The listener is set in onAttach and
 * cleared in onDetach. The action strings come from a static decode routine that rebuilds
 * characters from a shared array under a lock.
 */
package app.model;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class FingerprintRegistrationDialog extends SigningActivity {

	// Encoded source characters for the obfuscated strings
	private static char[] encodedChars = {};

	private String keyAlias;
	private Invoice registrationResponse;

	/**
	 * The bundle keys here must match the ones read() looks up, because the fields are filled only
	 * from arguments.
	 */
	public static FingerprintRegistrationDialog newInstance(String keyAlias, Invoice registrationResponse) {
		FingerprintRegistrationDialog instance = new FingerprintRegistrationDialog();

		Bundle arguments = new Bundle();
		arguments.putString("FINGERPRINT_KEY_ALIAS", keyAlias);
		arguments.putParcelable("REGISTRATION_RESPONSE_EXTRA", registrationResponse);

		instance.setArguments(arguments);
		return instance;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The hosting context must implement Listener, or this cast throws ClassCastException on
		// attach.
		listener = (Listener) context;
	}

	@Override
	public void read(Bundle savedInstanceState) {
		super.read(savedInstanceState);
		Bundle args = getArguments();
		keyAlias = args.getString("FINGERPRINT_KEY_ALIAS");
		registrationResponse = args.getParcelable("REGISTRATION_RESPONSE_EXTRA");
	}

	@Override
	public final ActionType getActionType() {
		return ActionType.SIGN_MOBILE_TOKEN_REGISTRATION;
	}

	@Override
	protected final void startNewSigning(ToolbarCallbacks client) {
		// Hands the stored registration response to the client as signing begins.
		client.save(registrationResponse);
	}

	@Override
	protected final void onSigningResult() {
		listener.onRegistrationCompleted();
	}

	@Override
	protected final void submitNewSigning(ToolbarCallbacks client, AccountKey key) {
		// Saves the produced key under the alias taken from the arguments.
		client.save(key, keyAlias);
	}

	private Listener listener;

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// The listener is null after onDetach, so a cancel arriving then skips the callback.
		if (listener != null) {
			listener.onRegistrationCancelled();
		}
	}

	public interface Listener {
		void onRegistrationCompleted();

		void onRegistrationCancelled();
	}

	@Override
	public void onDetach() {
		// Cleared before detaching so the dialog holds no reference to the departing context.
		listener = null;
		super.onDetach();
	}

	/**
	 * Decodes a slice of {@link #encodedChars} described by {@code params}
	 * (offset, length, shift, rotation) and stores the result in {@code result[0]}.
	 */
	private static void decode(boolean reverse, int[] params, byte[] bits, java.lang.Object[] result) {
		java.lang.String decoded;
		// DecoderState.index is a static counter shared as the loop index by every call, so the
		// lock keeps concurrent decodes from corrupting each other's loops.
		synchronized (DecoderState.lock) {
			int offset = params[0];
			int length = params[1];
			int shift = params[2];
			int rotation = params[3];
			char[] source = encodedChars;
			char[] chars = new char[length];
			System.arraycopy(source, offset, chars, 0, length);
			if (bits != null) {
				char[] unpacked = new char[length];
				DecoderState.index = 0;
				char previous = '\0';
				// Each output char is twice the input char plus its bit, minus the previous
				// output. For example, inputs {3,5} with bits {1,0} give 3*2+1-0=7 and then
				// 5*2-7=3, so bits needs at least length entries.
				while (DecoderState.index < length) {
					if (bits[DecoderState.index] == 1) {
						unpacked[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) + 1 - previous);
					} else {
						unpacked[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) - previous);
					}
					previous = unpacked[DecoderState.index];
					DecoderState.index++;
				}
				chars = unpacked;
			}
			if (rotation > 0) {
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				// Rotates left by rotation places, so with length 5 and rotation 2, "abcde"
				// becomes "cdeab".
				int start = length - rotation;
				System.arraycopy(copy, 0, chars, start, rotation);
				System.arraycopy(copy, rotation, chars, 0, start);
			}
			if (reverse) {
				char[] reversed = new char[length];
				DecoderState.index = 0;
				while (DecoderState.index < length) {
					reversed[DecoderState.index] = chars[length - DecoderState.index - 1];
					DecoderState.index++;
				}
				chars = reversed;
			}
			if (shift > 0) {
				DecoderState.index = 0;
				while (DecoderState.index < length) {
					// Subtracts the same shift value from every char, applied after unpacking,
					// rotation and reversal.
					chars[DecoderState.index] = (char) (chars[DecoderState.index] - params[2]);
					DecoderState.index++;
				}
			}
			decoded = new java.lang.String(chars);
		}
		// Returns the string through the one-element array instead of a return value.
		result[0] = decoded;
	}

	@Override
	protected final java.lang.String signingErrorAction() {
		int[] params = {};
		byte[] bits = {};
		java.lang.Object[] result = new java.lang.Object[1];
		decode(false, params, bits, result);
		// Interning returns the canonical instance, so equal decoded strings share one object.
		java.lang.String text = ((java.lang.String) result[0]).intern();
		return text;
	}

	@Override
	protected final java.lang.String signingAction() {
		int[] params = {};
		byte[] bits = {};
		java.lang.Object[] result = new java.lang.Object[1];
		decode(false, params, bits, result);
		java.lang.String text = ((java.lang.String) result[0]).intern();
		return text;
	}

	@Override
	protected final java.lang.String resultErrorAction() {
		int[] params = {};
		byte[] bits = {};
		java.lang.Object[] result = new java.lang.Object[1];
		decode(true, params, bits, result);
		java.lang.String text = ((java.lang.String) result[0]).intern();
		return text;
	}

	@Override
	public final int getTitleResId() {
		// Resource ID
		return 2131887807;
	}

	@Override
	protected final java.lang.String resultAction() {
		int[] params = {};
		byte[] bits = {0, 0, 1, 1, 0, 1, 1, 0, 0, 1, 0, 1, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 0, 0, 0, 1, 0, 1, 1, 1, 0, 1, 1, 0, 0, 0, 0, 0, 0, 1, 1, 1};
		java.lang.Object[] result = new java.lang.Object[1];
		decode(false, params, bits, result);
		java.lang.String text = ((java.lang.String) result[0]).intern();
		return text;
	}

	@Override
	protected final boolean requiresLogin() {
		return false;
	}
}
