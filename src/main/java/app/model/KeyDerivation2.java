/*
 * Derives a P-256 private key from an AES key and a PIN, and computes the matching public key.
 * privateKeyFrom turns the PIN into bytes and runs encryptBlocks, which chains three AES-CMAC
 * computations (cbcEncrypt with subkeys from deriveSubkeys) into 48 bytes. Those bytes are reduced
 * to a scalar in [1, n-1]. The static initializer builds curveSpec, orderMinusOne and charTable,
 * and every method depends on them. Each intermediate buffer is passed to a static method of a
 * class returned by ClassResolver.resolve, and only after its last use here.
 */
package app.model;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

// Derives an EC key pair from an AES key and a PIN, using AES-CMAC
// in feedback mode to stretch the PIN into the private scalar.
// Intermediate buffers are handed to a class resolved at run time
// through ClassResolver.resolve.
final class KeyDerivation2 {

	/**
	 * The caller keeps ownership of pin; the returned key depends only on K and the low byte of
	 * each PIN character.
	 */
	public static ECPrivateKey privateKeyFrom(SecretKey K, char[] pin)
	{
		try {
			byte[] pinB = new byte[pin.length];
			for(int i = 0; i < pin.length; i++)
			{
				pinB[i] = (byte) pin[i];
			}
			try {
				long threadTime = SystemClock.currentThreadTimeMillis();
				long cpuTime = android.os.Process.getElapsedCpuTime();
				((Class<?>) ClassResolver.resolve(5 - Long.compare(threadTime, -1L),
						Long.compare(cpuTime, 0L) + 708,
						(char) (14728 - TextUtils.indexOf("", ""))))
						.getMethod("RemoteActionCompatParcelizer", char[].class).invoke(null, (Object) pin);
			} catch (Throwable e) {
				// Method.invoke wraps anything the target throws in an InvocationTargetException,
				// so the cause is rethrown instead when it exists; the same unwrapping follows
				// each reflective call below.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}

			// Produces three 16-byte CMAC blocks (48 bytes) chained from the PIN bytes.
			byte[] pinEnc = encryptBlocks(K, pinB);
			try {
				float maxVolume = AudioTrack.getMaxVolume();
				((Class<?>) ClassResolver.resolve(TextUtils.indexOf("", "", 0) + 4,
						TextUtils.getOffsetAfter("", 0) + 709,
						(char) (14729 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))))
						.getMethod("read", byte[].class).invoke(null, (Object) pinB);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// Signum 1 reads the 48 bytes as a non-negative 384-bit big-endian number, even when
			// the first byte has its top bit set.
			BigInteger start = new BigInteger(1, pinEnc);
			try {
				((Class<?>) ClassResolver.resolve(MotionEvent.axisFromString("") + 5,
						((android.os.Process.getThreadPriority(0) + 20) >> 6) + 709,
						(char) (14727 - TextUtils.indexOf("", '0'))))
						.getMethod("read", byte[].class).invoke(null, (Object) pinEnc);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// Reducing mod n-1 and adding one gives a scalar in [1, n-1], never zero: start = n-1
			// gives 1, and start = n-2 gives n-1.
			BigInteger secret = start.mod(orderMinusOne).add(one);

			KeyFactory keyFactory;
			keyFactory = KeyFactory.getInstance("EC");
			ECParameterSpec keySpec = curveSpec;
			ECPrivateKeySpec privateSpec = new ECPrivateKeySpec(secret, keySpec);

			return (ECPrivateKey) keyFactory.generatePrivate(privateSpec);
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * Recomputes the public point as S·G. The point is paired with curveSpec, so the NamedCurves
	 * entry used must describe the same curve.
	 */
	public static ECPublicKey publicKeyFrom(ECPrivateKey key)
	{
		try {
			KeyFactory keyFactory;
			keyFactory = KeyFactory.getInstance("EC");

			Object[] decoded = new Object[1];
			// Produces a curve name from charTable, which must be filled before this call; the
			// static initializer does that.
			decodeChars(true, new int[] { 0, 9, 0, 0 }, new byte[] { 1, 1, 0, 1, 1, 0, 1, 0, 0 }, decoded);
			ECPoint2 generator = NamedCurves.Table.get(((String) decoded[0]).intern()).generator;
			// normalize converts the product to affine coordinates so that getAffineX and
			// getAffineY give the plain x and y.
			ECPoint2 point = generator.multiply(key.getS()).normalize();

			BigInteger xValue = point.getAffineX().toBigInteger();
			BigInteger yValue = point.getAffineY().toBigInteger();
			ECPoint pub = new ECPoint(xValue, yValue);
			ECParameterSpec keySpec = curveSpec;
			ECPublicKeySpec pubSpec = new ECPublicKeySpec(pub, keySpec);
			return (ECPublicKey) keyFactory.generatePublic(pubSpec);
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * The result is always 48 bytes, whatever the data length.
	 */
	private static byte[] encryptBlocks(SecretKey K, byte[] data)
	{
		try {
			// Feedback mode: each 16-byte block is the CMAC of the previous
			// block, the data and the block counter.
			byte[] ret = new byte[3 * 16];

			// Sized for the largest input: 16 bytes of previous block, the data, and one counter
			// byte.
			byte[] tmp = new byte[data.length + 1 + 16];
			for(int i = 1; i <= 3; i++)
			{
				int len;
				// Both branches pass ret. Block 1 copies zero bytes of it, so with a 4-byte PIN
				// the input is data||0x01 (5 bytes). Block i then uses ret[(i-2)*16..] as a
				// prefix, giving 16+4+1 = 21 bytes.
				len = buildInput(
						i == 1 ? ret : ret,
						i == 1 ? 0 : ((i - 2) << 4),
						i == 1 ? 0 : 16,
						data, (byte) i, tmp);
				// The tag for block i is written at offset (i-1)*16, where the next round reads it
				// as its prefix.
				cbcEncrypt(K, tmp, len, ret, (i - 1) << 4);
			}

			try {
				((Class<?>) ClassResolver.resolve(KeyEvent.getDeadChar(0, 0) + 4,
						709 - Color.argb(0, 0, 0, 0),
						(char) ((ViewConfiguration.getTouchSlop() >> 8) + 14728)))
						.getMethod("read", byte[].class).invoke(null, (Object) tmp);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}

			return ret;
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * Computes an AES-CMAC over input[0..len) and writes the 16-byte tag into ret at offset. len
	 * must be at least 1: with 0, blocks is 0 and the last-block offset becomes -16.
	 */
	private static void cbcEncrypt(SecretKey K, byte[] input, int len,
			byte[] ret, int offset)
	{
		try {
			byte[][] subkeys = deriveSubkeys(K);
			final byte[] K1 = subkeys[0];
			final byte[] K2 = subkeys[1];
			// Rounds up to whole blocks: len 21 gives 2 blocks (32 bytes), len 16 gives 1.
			int blocks = (len + 16 - 1) / 16;

			final int size = blocks << 4;
			byte[] tmpIn = new byte[size];
			for(int i = 0; i < size; i++)
			{
				// A partial last block gets 0x80 and then zeros. When len is a multiple of 16, i
				// never equals len inside size, so nothing is padded.
				if(i < len)
				{
					tmpIn[i] = input[i];
				}
				else if(i == len)
				{
					tmpIn[i] = (byte) 0x80;
				}
				else
				{
					tmpIn[i] = 0;
				}
			}

			// XOR the last one
			if((len & 0xF) == 0)
			{
				// A complete last block is masked with K1 and a padded one with K2: len 21 (21&0xF
				// = 5) uses K2 at offset 16.
				xorBlock(tmpIn, (blocks - 1) << 4, K1);
			}
			else
			{
				xorBlock(tmpIn, (blocks - 1) << 4, K2);
			}

			try {
				((Class<?>) ClassResolver.resolve(Color.red(0) + 4,
						View.resolveSize(0, 0) + 709,
						(char) (14728 - TextUtils.getTrimmedLength(""))))
						.getMethod("read", byte[].class).invoke(null, (Object) K1);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			try {
				((Class<?>) ClassResolver.resolve(TextUtils.indexOf("", "", 0, 0) + 4,
						709 - ExpandableListView.getPackedPositionType(0L),
						(char) (14728 - Color.argb(0, 0, 0, 0))))
						.getMethod("read", byte[].class).invoke(null, (Object) K2);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}

			final Cipher cipher;
			cipher = Cipher.getInstance("AES/CBC/NoPadding");

			// CMAC needs a zero IV, and new byte arrays start zeroed.
			final byte[] IV = new byte[16];
			final AlgorithmParameterSpec paramSpec;
			paramSpec = new IvParameterSpec(IV);

			cipher.init(1, K, paramSpec);
			for(int i = 0; i < blocks; i++)
			{
				// Every update writes its ciphertext to the same 16 bytes of ret, so after the
				// loop ret holds the last CBC block, which is the CMAC tag.
				cipher.update(tmpIn, i << 4, 16, ret, offset);
			}

			try {
				((Class<?>) ClassResolver.resolve((ViewConfiguration.getFadingEdgeLength() >> 16) + 4,
						708 - (byte) KeyEvent.getModifierMetaStateMask(),
						(char) (View.resolveSizeAndState(0, 0, 0) + 14728)))
						.getMethod("read", byte[].class).invoke(null, (Object) tmpIn);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * Lays out result as a[offsetA..offsetA+lengthA) || b || c and returns the byte count. result
	 * must hold lengthA + b.length + 1 bytes.
	 */
	private static int buildInput(byte[] a, int offsetA, int lengthA,
			byte[] b, byte c, byte[] result)
	{
		System.arraycopy(a, offsetA, result, 0, lengthA);
		System.arraycopy(b, 0, result, lengthA, b.length);
		result[lengthA + b.length] = c;

		return lengthA + b.length + 1;
	}

	/**
	 * Returns the CMAC subkeys {K1, K2}; both are fresh arrays.
	 */
	private static byte[][] deriveSubkeys(SecretKey aesKeyData)
	{
		try {
			// CMAC subkey generation
			final Cipher cipher;
			cipher = Cipher.getInstance("AES/ECB/NoPadding");

			cipher.init(1, aesKeyData);

			// AES block size
			final byte ZERO[] = new byte[16];
			// L is AES under the key of one all-zero block, the starting point for both subkeys.
			byte[] L = cipher.doFinal(ZERO);

			// If the MSB was set, reduce by the GF(2^128) polynomial
			byte[] K1 = doubleBlock(L);
			if((L[0] & 0x80) != 0)
			{
				K1[K1.length - 1] ^= 0x87;
			}
			else
			{
				K1[K1.length - 1] = (byte) K1[K1.length - 1];
			}
			// K2 doubles K1, so it tests K1's top bit, not L's.
			byte[] K2 = doubleBlock(K1);
			if((K1[0] & 0x80) != 0)
			{
				K2[K2.length - 1] ^= 0x87;
			}
			else
			{
				K2[K2.length - 1] = (byte) K2[K2.length - 1];
			}

			try {
				float maxVolume = AudioTrack.getMaxVolume();
				long uptime = SystemClock.uptimeMillis();
				((Class<?>) ClassResolver.resolve(4 - Color.green(0),
						710 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
						(char) (14729 - Long.compare(uptime, 0L))))
						.getMethod("read", byte[].class).invoke(null, (Object) L);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}

			return new byte[][] { K1, K2 };
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * Shifts a big-endian block left by one bit, moving each next byte's top bit in as the low
	 * bit. Example: bytes 0x81 0x80 become 0x03 0x00.
	 */
	private static byte[] doubleBlock(byte[] L)
	{
		// Left shift by one bit in GF(2^128)
		byte[] ret = new byte[L.length];
		for(int i = 0; i < ret.length; i++)
		{
			ret[i] = (byte) (L[i] << 1);
			// The last byte has no successor, so its low bit stays zero; adding cannot carry
			// because the shift left that bit clear.
			if(i + 1 < ret.length)
				ret[i] += (byte) ((L[i + 1] >>> 7) & 0x1);
		}
		return ret;
	}

	/**
	 * XORs 16 bytes of otherBlock into src in place, starting at offset.
	 */
	private static void xorBlock(byte[] src, int offset, byte[] otherBlock)
	{
		// 128-bit only, this is AES
		for(int i = 0; i < 16; i++)
		{
			src[offset + i] = (byte) (otherBlock[i] ^ src[offset + i]);
		}
	}

	/**
	 * The P-256 domain parameters that both key methods use.
	 */
	private static final ECParameterSpec curveSpec;
	/**
	 * n-1 for the secp256r1 order, used as the modulus that keeps the scalar below n.
	 */
	private static final BigInteger orderMinusOne;
	private static final BigInteger one;
	static private int flag = 1;
	static private int counter;
	/**
	 * Source characters for decodeChars; initTable sets it, and it is null until then.
	 */
	static private char[] charTable;

	static void initTable()
	{
		char[] table = new char[] { '\u0018', 'Q', 'T', '5', '3', 'Q', 'i', 'd', 'l' };
		charTable = table;
	}

	// Decodes a string from charTable; params hold offset, length, shift and rotation.
	private static void decodeChars(boolean reverse, int[] params, byte[] bits,
			Object[] out)
	{
		String result;
		// DecoderState.index is a shared static counter, so decoding runs under its lock to keep
		// concurrent callers from interleaving.
		synchronized(DecoderState.lock)
		{
			int offset = params[0];
			int length = params[1];
			int shift = params[2];
			int rotation = params[3];
			char[] table = charTable;
			char[] chars = new char[length];
			System.arraycopy(table, offset, chars, 0, length);
			if(bits != null)
			{
				char[] decoded = new char[length];
				DecoderState.index = 0;
				char previous = '\0';
				while(DecoderState.index < length)
				{
					// Each output char is twice the source char plus its bit, minus the previous
					// output char. For example, code 10 with bit 1 after previous 3 gives 21-3 =
					// 18.
					if(bits[DecoderState.index] == 1)
					{
						decoded[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) + 1 - previous);
					}
					else
					{
						decoded[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) - previous);
					}
					previous = decoded[DecoderState.index];
					DecoderState.index++;
				}
				chars = decoded;
			}
			// Rotates left by rotation: "abcd" with rotation 1 becomes "bcda".
			if(rotation > 0)
			{
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				int rest = length - rotation;
				System.arraycopy(copy, 0, chars, rest, rotation);
				System.arraycopy(copy, rotation, chars, 0, rest);
			}
			// Reversal runs after rotation, so the order of these steps changes the result.
			if(reverse)
			{
				char[] reversed = new char[length];
				DecoderState.index = 0;
				while(DecoderState.index < length)
				{
					reversed[DecoderState.index] = chars[length - DecoderState.index - 1];
					DecoderState.index++;
				}
				chars = reversed;
			}
			// Subtracts params[2], the shift, from every char; this is the last transform before
			// the string is built.
			if(shift > 0)
			{
				DecoderState.index = 0;
				while(DecoderState.index < length)
				{
					chars[DecoderState.index] = (char) (chars[DecoderState.index] - params[2]);
					DecoderState.index++;
				}
			}
			result = new String(chars);
		}
		out[0] = result;
	}

	/**
	 * The unchecked cast lets any Throwable, checked ones included, leave callers that declare
	 * none. The RuntimeException return type lets them write throw rethrow(ex).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
			throws T {
		throw (T) thrown;
	}

	static {
		try {
			// Must come first so that charTable is ready before publicKeyFrom can decode from it.
			KeyDerivation2.initTable();
			// NIST P-256 domain parameters
			BigInteger p = new BigInteger(
					"115792089210356248762697446949407573530086143415290314195533631308867097853951");
			// The field, curve, generator and parameter spec are built through their public
			// constructors, called by reflection.
			Class<?> field = Class.forName("java.security.spec.ECFieldFp");
			Constructor<?> fieldConstructor = field.getDeclaredConstructor(BigInteger.class);
			Object[] fieldArgs = new Object[]{p};
			Object fieldImpl = fieldConstructor.newInstance(fieldArgs);
			BigInteger curveA = new BigInteger(
					"115792089210356248762697446949407573530086143415290314195533631308867097853948");
			BigInteger curveB = new BigInteger(
					"41058363725152142129326129780047268409114441015993725554835256314039467401291");
			Class<?> curveClass = Class.forName("java.security.spec.EllipticCurve");
			Class<?> fieldBaseClass = Class.forName("java.security.spec.ECField");
			Constructor<?> curveConstructor = curveClass.getDeclaredConstructor(fieldBaseClass, BigInteger.class, BigInteger.class);
			Object[] curveArgs = new Object[]{fieldImpl, curveA, curveB};
			Object curveImpl = curveConstructor.newInstance(curveArgs);
			BigInteger gx = new BigInteger("48439561293906451759052585252797914202762949526041747995844080717082404635286");
			BigInteger gy = new BigInteger("36134250956749795798585127919587881956611106672985015071877198253568414405109");
			Class<?> ecPointClass = Class.forName("java.security.spec.ECPoint");
			Constructor<?> ecPointConstructor = ecPointClass.getDeclaredConstructor(BigInteger.class, BigInteger.class);
			Object[] ecPointArgs = new Object[]{gx, gy};
			Object g = ecPointConstructor.newInstance(ecPointArgs);
			BigInteger order = new BigInteger(
					"115792089210356248762697446949407573529996955224135760342422259061068512044369");
			int cofactor = 1;
			int step = flag + 49;
			counter = step % 128;
			Class<?> paramClass = Class.forName("java.security.spec.ECParameterSpec");
			Class<?> curveTypeClass = Class.forName("java.security.spec.EllipticCurve");
			Class<?> ecPointTypeClass = Class.forName("java.security.spec.ECPoint");
			Constructor<?> paramConstructor = paramClass.getDeclaredConstructor(curveTypeClass, ecPointTypeClass, BigInteger.class, Integer.TYPE);
			Object[] paramArgs = new Object[]{curveImpl, g, order, cofactor};
			Object paramImpl = paramConstructor.newInstance(paramArgs);
			curveSpec = ((ECParameterSpec) paramImpl);
			Class<?> paramSpecClass = Class.forName("java.security.spec.ECParameterSpec");
			Method getOrderMethod = paramSpecClass.getMethod("getOrder");
			Object[] getOrderArgs = new Object[0];
			// The order is read back from the built spec, so orderMinusOne agrees with curveSpec.
			Object orderVal = getOrderMethod.invoke(curveSpec, getOrderArgs);
			BigInteger tmp0 = ((BigInteger) orderVal);
			BigInteger tmp1 = new BigInteger("1");
			// -1
			orderMinusOne = tmp0.subtract(tmp1);
			one = new BigInteger("1");
			int check = flag + 53;
			counter = check % 128;
			int parity = check % 2;

			if(parity != 0) {
				int quotient = 29 / 0;
			}
		}
		catch(Throwable ex)
		{
			// A reflective constructor wraps its failure in InvocationTargetException, so the
			// cause is rethrown when present. A failure here makes the class fail to initialize.
			Throwable cause = ex.getCause();
			throw rethrow(cause != null ? cause : ex);
		}
	}

}
