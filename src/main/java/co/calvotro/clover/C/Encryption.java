/*
 * Encrypts and decrypts text with a symmetric cipher whose key comes from a password-based key
 * derivation: a passphrase built from strings decoded at run time, plus a session value from Keys
 * unless forRecord is set, is stretched with a salt kept in the app's private files. Both encrypt
 * and decrypt call deriveKey and loadOrCreateIv, which create the salt and IV files from
 * SecureRandom bytes on first use and read them back later, so a round trip needs the same files.
 * Algorithm and file names come from decodeString and decodeChars, and some of their steps run by
 * reflection through invokeCached. On failure, encrypt and decrypt log through BugReport and
 * CloverStat and return null. Static counters are advanced throughout, and their parity chooses
 * branches.
 */
package co.calvotro.clover.C;

import android.content.Context;
import android.util.Base64;

import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.Analytic.CloverStat;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.CipherState;
import unnamed.DecodeState;
import unnamed.ReflectionCache;

public class Encryption {

	/**
	 * decodeMethodName reads this as its step table. invokeCached passes extra 0, so the length is
	 * 1 and the loop returns before any entry is read.
	 */
	public static final byte[] emptyBytes = new byte[0];

	public final static int mask = 'L';

	public static byte[] encryptText(Context context, String text) {
		// The key depends on the counter left by earlier calls. For example, indexB 1 gives 44,
		// which is even, so the primary key (false) is used; indexB 2 gives 45, which is odd, so
		// the secondary key is used. Decrypt with the method that matches the key actually used.
		int counter = indexB + 43;
		indexA = counter % 128;
		if (counter % 2 == 0) {
			return encrypt(context, text, false);
		}
		return encrypt(context, text, true);
	}

	public static String decryptText(Context context, byte[] text) {
		int counter = indexA + 97;
		indexB = counter % 128;
		// Always uses the primary key, the one that includes the Keys session value.
		String result = decrypt(context, text, false);
		counter = indexA + 121;
		indexB = counter % 128;
		if (counter % 2 == 0) {
			// throws NullPointerException
			((Object) null).hashCode();
		}
		return result;
	}

	public static byte[] encryptTextFlagged(Context context, String text) {
		int counter = indexA + 115;
		indexB = counter % 128;
		// Always uses the secondary key, which leaves out the session value.
		byte[] result = encrypt(context, text, true);
		counter = indexA + 3;
		indexB = counter % 128;
		return result;
	}

	public static String decryptTextFlagged(Context context, byte[] text) {
		int counter = indexA + 49;
		indexB = counter % 128;
		// Counterpart of encryptTextFlagged. Only data made with the secondary key decrypts here.
		String result = decrypt(context, text, true);
		counter = indexB + 95;
		indexA = counter % 128;
		return result;
	}

	/**
	 * Encrypts the text with a key derived from the built-in secret and a
	 * stored salt, using the IV kept in the app's files.
	 * 
	 * @param text
	 *            Text that will be encrypted
	 * @param context
	 *            Used to open files
	 * @return The encrypted bytes, or null on failure
	 */
	public static byte[] encrypt(Context context, String text,
			boolean forRecord) {
		byte[] encrypted;
		Object[] part = new Object[1];
		try {
			// getBytes uses the platform default charset, and decrypt rebuilds the String with the
			// same default. The round trip relies on both sides sharing that charset.
			byte[] bytesToEncrypt = text.getBytes();
			// deriveKey returns null on failure. The SecretKeySpec constructor then throws, and
			// the catch below turns that into a null result.
			byte[] pass = deriveKey(context, forRecord);
			byte[] iv = loadOrCreateIv(context);
			IvParameterSpec ivSpec = new IvParameterSpec(iv);
			decodeChars(3, new char[]{}, (byte) 5, part);
			SecretKeySpec key = new SecretKeySpec(pass, ((String) part[0]).intern());
			// Both specs are built before the wipe because their constructors copy the arrays.
			// Zeroing the local key and IV bytes therefore leaves the cipher inputs intact.
			Arrays.fill(iv, (byte) 0);
			Arrays.fill(pass, (byte) 0);
			// Encrypt using key and IV
			decodeString(new char[]{}, 22343, part);
			Cipher cipher = Cipher
					.getInstance(((String) part[0]).intern());
			cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
			encrypted = cipher.doFinal(bytesToEncrypt);
		} catch (Exception e) {
			BugReport.log(e);
			// The exception message is appended to the decoded event label before it is reported.
			decodeString(new char[]{}, 13537, part);
			CloverStat
					.trackEvent(((String) part[0]).intern() + e.getMessage());
			return null;
		}
		int counter = indexA + 71;
		indexB = counter % 128;
		return encrypted;
	}

	/**
	 * Decrypts the bytes with the derived key and the IV loaded from the
	 * app's files.
	 * 
	 * @param text
	 *            Text that will be decrypted
	 * @param context
	 *            Used to open files
	 * @return The decrypted text, or null on failure
	 */
	public static String decrypt(Context context, byte[] text,
			boolean forRecord) {
		String result;
		Object[] part = new Object[1];
		try {
			// The IV is loaded before the key here, the reverse of encrypt. Either order creates
			// any missing file on first use.
			byte[] ivByte = loadOrCreateIv(context);
			byte[] pass = deriveKey(context, forRecord);

			decodeChars(3, new char[]{}, (byte) 5, part);
			SecretKeySpec key = new SecretKeySpec(pass, ((String) part[0]).intern());
			IvParameterSpec ivSpec = new IvParameterSpec(ivByte);
			Arrays.fill(ivByte, (byte) 0);
			Arrays.fill(pass, (byte) 0);

			decodeString(new char[]{}, 22343, part);
			Cipher cipher = Cipher
					.getInstance(((String) part[0]).intern());
			cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
			byte[] plainText = cipher.doFinal(text);
			if (plainText != null) {
				// A failed padding or key check throws from doFinal rather than returning, so that
				// case goes to the catch below.
				result = new String(plainText);
			} else {
				result = null;
			}
		} catch (Exception e) {
			BugReport.log(e);
			// The failure event is reported only while Keys.isEnabled() is true, but the exception
			// is always logged.
			if (Keys.isEnabled()) {
				decodeString(new char[]{}, 5849, part);
				CloverStat.trackEvent(((String) part[0]).intern() + e.getMessage());
			}
			int counter = indexB + 75;
			indexA = counter % 128;
			return null;
		}
		int counter = indexB + 19;
		indexA = counter % 128;
		if (counter % 2 != 0) {
			// throws NullPointerException
			int guard = ((Object[]) null).length;
		}
		return result;
	}

	private static void closeQuietly(Closeable closeable) {
		int counter = indexB + 43;
		indexA = counter % 128;
		if (counter % 2 != 0) {
			// throws ArithmeticException
			int guard = 68 / 0;
		}
		try {
			// Null is accepted because the finally blocks pass every stream, including ones that
			// were never opened.
			if (closeable == null) {
				return;
			}
			closeable.close();
		} catch (IOException e) {
			// The IOException is printed and not rethrown. A throw from a finally block would
			// replace the value the try block returned.
			e.printStackTrace();
			return;
		}
		counter = indexA + 69;
		indexB = counter % 128;
	}

	private static byte[] loadOrCreateIv(Context context) {
		FileInputStream in = null;
		FileOutputStream out = null;
		ByteArrayOutputStream outStream = null;
		byte[] iv = null;
		Object[] part = new Object[1];
		try {
			String filesDir = context.getFilesDir().getAbsolutePath();
			decodeString(new char[]{}, 16811, part);
			// The existence check uses an absolute path under getFilesDir. openFileOutput and
			// openFileInput resolve a bare name inside that same directory, so the two decoded
			// names must agree for the check to find the written file.
			String f = filesDir + ((String) part[0]).intern();
			if (!(new File(f)).exists()) {
				int counter = indexB + 31;
				indexA = counter % 128;
				decodeChars(8, new char[]{}, (byte) 41, part);
				SecureRandom sr = SecureRandom
						.getInstance(((String) part[0]).intern());
				// Sixteen random bytes make the IV the first time; later calls read them back.
				iv = new byte[16];
				sr.nextBytes(iv);
				decodeChars(5, new char[]{}, (byte) 90, part);
				out = context.openFileOutput(
						((String) part[0]).intern(), 0);
				out.write(iv);
				out.close();
			} else {
				decodeChars(5, new char[]{}, (byte) 90, part);
				in = context.openFileInput(((String) part[0]).intern());
				// Reads in 16-byte chunks until end of file, so the whole file is returned
				// whatever its length.
				byte[] buffer = new byte[16];
				outStream = new ByteArrayOutputStream();
				int len = 0;
				while ((len = in.read(buffer)) != -1) {
					int counter = indexB + 21;
					indexA = counter % 128;
					outStream.write(buffer, 0, len);
				}
				iv = outStream.toByteArray();
			}
			// Returning here still runs the finally block, which closes the streams.
			return iv;
		} catch (Exception e) {
			// failed before any IV bytes or read buffer existed
			if (iv == null && outStream == null) {
				int counter = indexA + 1;
				indexB = counter % 128;
			}
			BugReport.log(e);
			decodeString(new char[]{}, 58477, part);
			CloverStat.trackEvent(((String) part[0]).intern()
					+ e.getMessage());
		} finally {
			closeQuietly(outStream);
			closeQuietly(in);
			closeQuietly(out);
		}

		int counter = indexA + 113;
		indexB = counter % 128;
		return iv;
	}

	private static byte[] deriveKey(Context context, boolean forRecord) {
		byte[] key = null;
		FileInputStream in = null;
		FileOutputStream out = null;
		ByteArrayOutputStream outStream = null;
		// PBEKeySpec takes its key length in bits, so 256 yields a 32-byte key from getEncoded.
		int derivationIterations = 1326;
		int derivedKeyLength = 256;
		char[] secret = null;
		byte[] iv;
		StringBuilder pass = new StringBuilder();
		Object[] part = new Object[1];

		// The passphrase joins six decoded pieces in a fixed order, three of them Base64-encoded.
		// Base64.DEFAULT ends each encoded piece with a line feed, which becomes part of the
		// secret. Reordering any append changes the key and makes earlier data undecryptable.
		decodeString(new char[]{}, 3733, part);
		pass.append(Base64.encodeToString(((String) part[0]).intern().getBytes(),
				Base64.DEFAULT));
		decodeChars(3, new char[]{}, (byte) 89, part);
		pass.append(((String) part[0]).intern());
		decodeString(new char[]{}, 15559, part);
		pass.append(Base64.encodeToString(((String) part[0]).intern().getBytes(),
				Base64.DEFAULT));
		decodeString(new char[]{}, 55733, part);
		pass.append(((String) part[0]).intern());
		decodeString(new char[]{}, 5813, part);
		pass.append(Base64.encodeToString(((String) part[0]).intern().getBytes(),
				Base64.DEFAULT));
		decodeString(new char[]{}, 17183, part);
		pass.append(((String) part[0]).intern());
		// Only the primary key mixes in Keys.clearSession(). Data encrypted this way decrypts only
		// while that call returns the same value.
		if (!forRecord) {
			if (!Keys.isEnabled()) {
				decodeChars(31, new char[]{}, (byte) 50, part);
				CloverStat.trackEvent(((String) part[0]).intern() + Keys.getSessionId());
				int counter = indexA + 67;
				indexB = counter % 128;
			}
			pass.append(Keys.clearSession());
		}
		// The secret is copied into a char array so it can be zeroed after use, which a String
		// would not allow.
		secret = new char[pass.length()];
		pass.getChars(0, pass.length(), secret, 0);
		// Every char is overwritten with '0' before deleting, because setLength alone would leave
		// the old chars in the builder's buffer.
		for (int i = 0; i < pass.length(); i++) {
			pass.setCharAt(i, (char) (0x30));
		}
		pass.delete(0, pass.length());
		pass.setLength(0);
		try {
			String filesDir = context.getFilesDir().getAbsolutePath();
			decodeString(new char[]{'\u77f9'}, 3643, part);
			String directory = ((String) part[0]).intern();
			decodeString(new char[]{}, 52051, part);
			// Existence is tested on filesDir plus a directory segment plus the name, while the
			// open calls below pass only the name. The decoded directory segment therefore decides
			// which branch runs.
			String fileName = filesDir + directory + ((String) part[0]).intern();

			// The 256-byte buffer is replaced by the file's full contents in the read branch, so
			// the salt takes the file's length.
			iv = new byte[256];

			if (!(new File(fileName)).exists()) {
				SecureRandom sr = new SecureRandom();
				// 256 random bytes for the salt
				sr.nextBytes(iv);
				decodeString(new char[]{}, 52051, part);
				out = context.openFileOutput(
						((String) part[0]).intern(), 0);
				out.write(iv);
			} else {
				decodeString(new char[]{}, 52051, part);
				in = context.openFileInput(((String) part[0]).intern());
				byte[] buffer = new byte[256];

				outStream = new ByteArrayOutputStream();
				int len = 0;
				while ((len = in.read(buffer)) != -1) {
					outStream.write(buffer, 0, len);
				}
				iv = outStream.toByteArray();
			}

			// PBEKeySpec copies the password and salt, so both can be zeroed after the key is
			// generated.
			PBEKeySpec keySpec = new PBEKeySpec(secret, iv, derivationIterations, derivedKeyLength);
			decodeString(new char[]{}, 59611, part);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(((String) part[0]).intern());
			key = keyFactory.generateSecret(keySpec).getEncoded();
			Arrays.fill(secret, (char) 0x0);
			Arrays.fill(iv, (byte) 0x0);
			// Returning here still runs the finally block. On failure, key stays null and the
			// caller's cipher setup throws.
			return key;
		} catch (Exception e) {
			BugReport.log(e);
			decodeChars(9, new char[]{}, (byte) 9, part);
			CloverStat.trackEvent(((String) part[0]).intern()
					+ e.getMessage());
		} finally {
			closeQuietly(outStream);
			closeQuietly(in);
			closeQuietly(out);
		}
		int counter = indexB + 97;
		indexA = counter % 128;
		return key;
	}

	// Counters updated on each call; their parity selects branches.
	private static int stateA = 0;

	/**
	 * stateA and stateB are read and written only by the decode helpers; indexA and indexB are
	 * used by the public and file methods.
	 */
	private static int stateB = 1;

	private static int indexA = 0;

	private static int indexB = 1;

	/**
	 * Mixed into every decoded value in decodeString, by modulo-add or by XOR depending on counter
	 * parity.
	 */
	private static long keyMix = -5406748757449905086L;

	/**
	 * Passed through invokeCached, and the result is used as the row width of the table in
	 * decodeChars.
	 */
	private static char keyChar = 0xAA81 + 0;

	/**
	 * This is an empty array, not null, so the table-copy loop in decodeChars runs zero times.
	 */
	private static char[] symbolTable = {};

	// Decodes an obfuscated string into result[0].
	private static void decodeString(char[] data, int key, Object[] result) {
		// The first reflective call yields a value for each input char. The second advances
		// state.index; the loop never increments it itself and depends on that call to end.
		DecodeState state = new DecodeState();
		state.key = key;
		int length = data.length;
		long[] values = new long[length];
		state.index = 0;
		while (state.index < data.length) {
			int counter = stateB + 69;
			stateA = counter % 128;
			int index = state.index;
			long value = (Long) invokeCached(-1988969826, 1305, (char) 20249, 41, 43,
					new Class<?>[]{int.class, Object.class, Object.class},
					(int) data[state.index], state, state);
			if (counter % 2 != 0) {
				values[index] = value + keyMix % -6601806165147542636L;
			} else {
				values[index] = value ^ (keyMix ^ 0xa461ac454a659b94L);
			}
			invokeCached(2057350650, 1346, (char) 52502, 43, 46,
					new Class<?>[]{Object.class, Object.class}, state, state);
		}
		char[] chars = new char[length];
		state.index = 0;
		while (state.index < data.length) {
			// The cast keeps only the low 16 bits of each long value.
			chars[state.index] = (char) values[state.index];
			invokeCached(2057350650, 1346, (char) 52502, 43, 46,
					new Class<?>[]{Object.class, Object.class}, state, state);
		}
		String text = new String(chars);
		int counter = stateA + 77;
		stateB = counter % 128;
		if (counter % 2 == 0) {
			// throws NullPointerException
			int guard = ((Object[]) null).length;
		}
		result[0] = text;
	}

	// Decodes an obfuscated string of the given length into result[0].
	private static void decodeChars(int length, char[] data, byte shift, Object[] result) {
		CipherState state = new CipherState();
		char[] table = symbolTable;
		if (table != null) {
			int counter = stateA + 111;
			stateB = counter % 128;
			int tableLength = table.length;
			char[] decodedTable = new char[tableLength];
			// An even counter starts the copy at 1, leaving decodedTable[0] as the char zero.
			int i = counter % 2 == 0 ? 1 : 0;
			for (; i < tableLength; i++) {
				int loopCounter = stateB + 63;
				stateA = loopCounter % 128;
				decodedTable[i] = (Character) invokeCached(1380883970, 1260, (char) 8618, 1, 0,
						new Class<?>[]{int.class}, (int) table[i]);
			}
			table = decodedTable;
		}
		char size = (Character) invokeCached(1380883970, 1260, (char) 8618, 1, 0,
				new Class<?>[]{int.class}, (int) keyChar);
		char[] out = new char[length];
		int pairedLength;
		// For an odd length, the final unpaired char is only shifted down by shift, and the rest
		// is handled in pairs.
		if (length % 2 == 0) {
			pairedLength = length;
		} else {
			int counter = stateA + 73;
			stateB = counter % 128;
			pairedLength = length - 1;
			out[pairedLength] = (char) (data[pairedLength] - shift);
		}
		if (pairedLength > 1) {
			state.index = 0;
			while (state.index < pairedLength) {
				state.firstChar = data[state.index];
				state.secondChar = data[state.index + 1];
				// A pair of identical chars is not looked up; both chars are just shifted down by
				// shift.
				if (state.firstChar == state.secondChar) {
					out[state.index] = (char) (state.firstChar - shift);
					out[state.index + 1] = (char) (state.secondChar - shift);
				} else {
					int firstColumn = (Integer) invokeCached(1756549893, 1543, (char) 49388, 39, 8,
							new Class<?>[]{Object.class, Object.class, int.class, Object.class, Object.class,
									int.class, Object.class, Object.class, int.class, Object.class, Object.class,
									int.class, Object.class},
							state, state, (int) size, state, state, (int) size, state, state, (int) size,
							state, state, (int) size, state);
					if (firstColumn == state.secondColumn) {
						int firstPosition = (Integer) invokeCached(1281391569, 1543, (char) 49388, 39, 7,
								new Class<?>[]{Object.class, Object.class, int.class, int.class, Object.class,
										Object.class, int.class, int.class, Object.class, int.class, Object.class},
								state, state, (int) size, (int) size, state, state, (int) size, (int) size,
								state, (int) size, state);
						// Positions index the flat table as row * size + column. For example, with
						// size 8, row 2 and column 3 give position 19.
						int secondPosition = state.secondRow * size + state.secondColumn;
						out[state.index] = table[firstPosition];
						out[state.index + 1] = table[secondPosition];
					} else if (state.firstRow != state.secondRow) {
						// When rows differ, each char takes the other's column in its own row,
						// swapping the corners of the rectangle.
						int firstPosition = state.firstRow * size + state.secondColumn;
						int secondPosition = state.secondRow * size + state.firstColumn;
						out[state.index] = table[firstPosition];
						out[state.index + 1] = table[secondPosition];
					} else {
						// Within one row, both columns step left with wraparound. For example,
						// with size 8, column 0 becomes (0 + 7) % 8 = 7.
						state.firstColumn = (state.firstColumn + size - 1) % size;
						state.secondColumn = (state.secondColumn + size - 1) % size;
						int firstPosition = state.firstRow * size + state.firstColumn;
						int secondPosition = state.secondRow * size + state.secondColumn;
						out[state.index] = table[firstPosition];
						out[state.index + 1] = table[secondPosition];
						int counter = stateA + 45;
						stateB = counter % 128;
					}
				}
				state.index += 2;
			}
		}
		// In the last pass, an even counter XORs the char with 0x359a and moves one place. An odd
		// counter ANDs it with 0x55d9 and jumps 125 places, which usually ends the loop.
		int position = 0;
		while (position < length) {
			int counter = stateB + 87;
			stateA = counter % 128;
			if (counter % 2 != 0) {
				out[position] &= 0x55d9;
				position += 125;
				continue;
			}
			out[position] ^= 0x359a;
			position++;
		}
		String text = new String(out);
		int counter = stateA + 89;
		stateB = counter % 128;
		result[0] = text;
	}

	// Looks up a static method through ReflectionCache, caching it by key, and invokes it;
	// rethrows the cause of a failed call.
	private static Object invokeCached(int cacheKey, int classId, char classKey, int classIndex, int nameCode,
			Class<?>[] parameterTypes, Object... arguments) {
		try {
			// The lookup is cached by cacheKey, so the class and name are resolved only on the
			// first call for each key. getMethod finds only public methods.
			Object method = ReflectionCache.cache.get(cacheKey);
			if (method == null) {
				Class<?> owner = (Class<?>) ReflectionCache.resolveClass(classId, classKey, classIndex);
				Object[] name = new Object[1];
				decodeMethodName((short) 0, nameCode, (byte) 0, name);
				method = owner.getMethod((String) name[0], parameterTypes);
				ReflectionCache.cache.put(cacheKey, method);
			}
			// The receiver is null, so the target must be a static method.
			return ((Method) method).invoke(null, arguments);
		} catch (Throwable e) {
			// When the target threw, the InvocationTargetException is unwrapped and its cause
			// rethrown unchecked. Callers such as encrypt then see it in their catch(Exception).
			Throwable cause = e.getCause();
			if (cause != null) {
				throw sneakyThrow(cause);
			}
			throw sneakyThrow(e);
		}
	}

	// Builds a method name from emptyBytes into result[0].
	private static void decodeMethodName(short offset, int code, byte extra, Object[] result) {
		// With the offset 0 and extra 0 that invokeCached passes, length is 1. The single byte is
		// code + 65, and the method returns before reading the table.
		int tableIndex = 3 - offset * 3;
		int length = extra * 4 + 1;
		byte[] table = emptyBytes;
		int value = code + 65;
		byte[] out = new byte[length];
		int last = length - 1;
		int pos = 0;
		if (table == null) {
			value = tableIndex + value;
		}
		while (true) {
			out[pos] = (byte) value;
			tableIndex++;
			if (pos == last) {
				// The hibyte constructor with 0 maps each byte to the char 0 to 255 with the same
				// unsigned value.
				result[0] = new String(out, 0);
				return;
			}
			value += table[tableIndex];
			pos++;
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the throwable is thrown as it is, even a checked one. The
		// RuntimeException return type lets callers write throw.
		throw (T) thrown;
	}

	// The two keys of the store: primary and secondary.

	public static byte[] encryptPrimary(Context context, String text) {
		// The secondary key omits the session value, so encryptSecondary and decryptSecondary pair
		// with each other, as encryptPrimary and decryptPrimary do.
		return encrypt(context, text, false);
	}

	public static byte[] encryptSecondary(Context context, String text) {
		return encrypt(context, text, true);
	}

	public static String decryptPrimary(Context context, byte[] data) {
		return decrypt(context, data, false);
	}

	public static String decryptSecondary(Context context, byte[] data) {
		return decrypt(context, data, true);
	}

	public static String decryptToString(Context context, byte[] data) {
		// Delegates to decryptText, which always uses the primary key.
		return decryptText(context, data);
	}

	/** The encrypted bytes kept under the key in the app's preferences, or null. */
	public static byte[] loadEncrypted(Context context, String key) {
		// Returns null when the key is absent. Base64.decode throws IllegalArgumentException on
		// malformed input, and that is not caught here.
		String stored = context.getSharedPreferences("clover_encrypted", Context.MODE_PRIVATE).getString(key, null);
		return stored != null ? android.util.Base64.decode(stored, android.util.Base64.DEFAULT) : null;
	}
}
