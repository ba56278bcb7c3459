/*
 * A profile menu fragment: it inflates its layout, hides the premium entry for premium sessions,
 * wires click handlers and slides the menu in, and every tap slides it out again before acting.
 * The share entry builds text from a device-setting template and, when the current user has an ID,
 * swaps a placeholder for it before sharing. Refresh and subscribe reach the host only when it is
 * a ProfileActivity. The menu name and the placeholder are built at run time by static decoders,
 * which resolve helper methods by reflection and keep them in ReflectionCache.methods under fixed
 * integer keys, so each helper is looked up once and then reused.
 */
package co.calvotro.clover.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.view.ProfileActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.CloverStat;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BaseTextView;

import java.lang.reflect.Method;

import unnamed.IndexCursor;
import unnamed.PairCursor;
import unnamed.ReflectionCache;

public class ProfileMeMenuFragment extends BasicMenuFragment {
	// Encoded bytes from which the reflectively called method names are built
	public static final byte[] NAME_BYTES = {};
	/**
	 * Source chars read by decodeChars at offset plus index; charKey is passed unchanged to the
	 * per-char helper together with the caller's key.
	 */
	private static char[] encryptedChars;
	private static long charKey;

	private RelativeLayout menuContainer;
	private LinearLayout itemContainer;
	private RelativeLayout shareMenu;
	private RelativeLayout premiumMenu;
	private BaseTextView refreshButton;
	private View rootView;

	static {
		encryptedChars = new char[]{};
		charKey = 6477892322586016473L;
	}

	/**
	 * The menu name is decoded per instance from 14 chars of encryptedChars at offset 0; intern()
	 * returns the pooled copy, so equal names share one String.
	 */
	public ProfileMeMenuFragment() {
		Object[] result = new Object[1];
		decodeChars((char) 36271, 14, 0, result);
		setMenuName(((String) result[0]).intern());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment machinery attaches the returned view itself.
		this.rootView = inflater.inflate(R.layout.fragment_menu_profile_me,
				container, false);

		menuContainer = (RelativeLayout) rootView.findViewById(R.id.menu_container);
		itemContainer = (LinearLayout) rootView.findViewById(R.id.item_container);
		shareMenu = (RelativeLayout) rootView.findViewById(R.id.menu_share);
		refreshButton = (BaseTextView) rootView.findViewById(R.id.menu_refresh);
		premiumMenu = (RelativeLayout) rootView.findViewById(R.id.menu_premium);

		// Premium sessions never see the subscribe entry; it is hidden before the menu animates
		// in.
		if (SessionHelper.isPremium()) {
			premiumMenu.setVisibility(View.GONE);
		}

		// Listeners need the views found above, so this must follow the findViewById calls.
		setupListeners();
		animateMenuIn(itemContainer, menuContainer);

		return rootView;
	}

	private void setupListeners() {
		// Tapping the container itself only closes the menu.
		menuContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ProfileMeMenuFragment.this.onMenuTapped();
			}
		});

		shareMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ProfileMeMenuFragment.this.onMenuTapped();

				String shareString;
				try {
					// The share is tracked before the text is built, so it is counted even if
					// building fails below.
					CloverStat.trackShareMessage();
					shareString = Utilities.getShareText(
							DeviceSettings.getInstance().getShareTemplate());
					// Without an ID the template text is shared unchanged; any exception here,
					// including from getCurrentUser, lands in the catch below.
					if (SessionHelper.getCurrentUser().getCloverId() != null) {
						Object[] placeholder = new Object[1];
						// Only the first 11 decoded chars are kept; replace then swaps every
						// occurrence of that placeholder.
						ShareTextDecoder.decrypt(new char[]{}, 11, placeholder);
						shareString = shareString.replace(((String) placeholder[0]).intern(),
								SessionHelper.getCurrentUser().getCloverId());
					}
				} catch (Exception e) {
					e.printStackTrace();
					BugReport.report(e);
					// Returning skips sharing, since no text was built.
					return;
				}
				// Sharing failures are reported separately; the menu has already closed by then.
				try {
					Utilities.shareText(activity, shareString);
				} catch (Exception e) {
					e.printStackTrace();
					BugReport.report(e);
				}
			}
		});

		refreshButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ProfileMeMenuFragment.this.onMenuTapped();
				// For any other host the tap just closes the menu.
				if (activity instanceof ProfileActivity) {
					((ProfileActivity) activity).refresh();
				}
			}
		});

		premiumMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ProfileMeMenuFragment.this.onMenuTapped();

				if (activity instanceof ProfileActivity) {
					((ProfileActivity) activity).onSubscribeClick();
				}
			}
		});
	}

	/**
	 * Every entry calls this first, so the menu always animates out before its action runs.
	 */
	public void onMenuTapped() {
		animateMenuOut(itemContainer, menuContainer);
	}

	// Decodes a string from encryptedChars through reflectively loaded helper methods
	private static void decodeChars(char key, int length, int offset, Object[] result) {
		// Works in two passes. First, each char is turned into a long by one helper, and a second
		// helper combines that long with its index, charKey and key. Second, each long is narrowed
		// to a char. Nothing in either loop changes cursor.index except the reflective helper that
		// receives the cursor, so both loops depend on it to advance.
		try {
			IndexCursor cursor = new IndexCursor();
			long[] values = new long[length];
			cursor.index = 0;
			while (cursor.index < length) {
				int position = cursor.index;
				char encrypted = encryptedChars[offset + cursor.index];
				long loaded;
				try {
					Object[] args = {(int) encrypted};
					// The cached Method is used when present; otherwise its class is loaded, its
					// name is built by decodeText, and it is stored under the same key.
					Object method = ReflectionCache.methods.get(-400040601);
					if (method == null) {
						Class type = (Class) ReflectionCache.loadClass(718, (char) 0, 42);
						Object[] name = new Object[1];
						decodeText((byte) -1, (byte) 0, (byte) 0, name);
						method = type.getMethod((String) name[0], int.class);
						ReflectionCache.methods.put(-400040601, method);
					}
					loaded = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					// Method.invoke wraps errors in InvocationTargetException; rethrowing the
					// cause surfaces the original exception, and the outer catch passes it on
					// unchecked.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				long index = cursor.index;
				long decrypted;
				try {
					Object[] args = new Object[4];
					args[3] = (int) key;
					args[2] = charKey;
					args[1] = index;
					args[0] = loaded;
					Object method = ReflectionCache.methods.get(-1399445463);
					if (method == null) {
						Class type = (Class) ReflectionCache.loadClass(1539, (char) 0, 1);
						Object[] name = new Object[1];
						decodeText((byte) -1, (byte) 0x35, (byte) 0, name);
						method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
						ReflectionCache.methods.put(-1399445463, method);
					}
					decrypted = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// position was read before the helpers ran, so the value lands in the slot of the
				// char that was read.
				values[position] = decrypted;
				try {
					Object[] args = new Object[2];
					args[1] = cursor;
					args[0] = cursor;
					Object method = ReflectionCache.methods.get(-961145294);
					if (method == null) {
						Class type = (Class) ReflectionCache.loadClass(1586, (char) 48117, 1);
						Object[] name = new Object[1];
						decodeText((byte) -1, (byte) 0x33, (byte) 0, name);
						method = type.getMethod((String) name[0], Object.class, Object.class);
						ReflectionCache.methods.put(-961145294, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			char[] chars = new char[length];
			cursor.index = 0;
			while (cursor.index < length) {
				// The cast keeps only the low 16 bits of each long.
				chars[cursor.index] = (char) (int) values[cursor.index];
				try {
					Object[] args = new Object[2];
					args[1] = cursor;
					args[0] = cursor;
					Object method = ReflectionCache.methods.get(-961145294);
					if (method == null) {
						Class type = (Class) ReflectionCache.loadClass(1586, (char) 48117, 1);
						Object[] name = new Object[1];
						decodeText((byte) -1, (byte) 0x33, (byte) 0, name);
						method = type.getMethod((String) name[0], Object.class, Object.class);
						ReflectionCache.methods.put(-961145294, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			// The result is returned through the one-element array.
			result[0] = new String(chars);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	// Builds a method name from NAME_BYTES
	private static void decodeText(byte start, int base, short lengthFactor, Object[] result) {
		// The first byte is 119 - base, and each further byte adds data[position] to the previous
		// one. Length is 1 - 4 * lengthFactor, so a lengthFactor of 0, as every caller passes,
		// gives one byte and reads no data.
		int length = 1 - lengthFactor * 4;
		int position = start + 4;
		byte[] data = NAME_BYTES;
		int value = 119 - base;
		byte[] bytes = new byte[length];
		int last = length - 1;
		int i;
		// The null branch only shifts the starting value; either way i starts at 0.
		if (data == null) {
			value = position + last;
			i = 0;
		} else {
			i = 0;
		}
		while (true) {
			position++;
			bytes[i] = (byte) value;
			if (i == last) {
				// The hibyte constructor with 0 maps each byte to the char (byte & 0xff).
				result[0] = new String(bytes, 0);
				return;
			}
			i++;
			value = data[position] + value;
		}
	}

	/**
	 * The cast to T is erased, so any Throwable, checked or not, is thrown as is; the
	 * RuntimeException return type lets callers write throw rethrow(e).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	// Decrypts the placeholder that is replaced in the share text
	private static final class ShareTextDecoder {
		private static final byte[] NAME_BYTES = {};
		/**
		 * Per-round constants: firstRoundKey and firstRoundExtra feed the update of pair[1],
		 * secondRoundKey and secondRoundExtra the update of pair[0].
		 */
		private static char secondRoundExtra;
		private static char firstRoundKey;
		private static char secondRoundKey;
		private static char firstRoundExtra;

		static {
			secondRoundExtra = '\uf97b';
			firstRoundKey = '\u0109';
			secondRoundKey = '\u73b0';
			firstRoundExtra = '\u75b0';
		}

		/**
		 * Decodes data two chars at a time, reading index and index + 1, so data is expected to
		 * hold an even number of chars. Each pair goes through 16 rounds, and in each round one
		 * half is rebuilt by a reflective helper from the other half. The cursor is advanced only
		 * by the helper called after each pair.
		 */
		static void decrypt(char[] data, int length, Object[] result) {
			try {
				PairCursor cursor = new PairCursor();
				char[] output = new char[data.length];
				cursor.index = 0;
				char[] pair = new char[2];
				while (cursor.index < data.length) {
					pair[0] = data[cursor.index];
					pair[1] = data[cursor.index + 1];
					int sum = 58224;
					for (int round = 0; round < 16; round++) {
						char second = pair[1];
						// + binds tighter than ^, so this is (pair[0] + sum) ^ ((pair[0] << 4) +
						// k), where k is the low 16 bits of the key XOR the long constant.
						int mixed = pair[0] + sum ^ (pair[0] << 4) + (char) (int) (firstRoundKey ^ 0x91cc56f5ae6b9a0bL);
						int shifted = pair[0] >>> 5;
						char extra = firstRoundExtra;
						char newSecond;
						try {
							Object[] args = new Object[4];
							args[3] = (int) extra;
							args[2] = shifted;
							args[1] = mixed;
							args[0] = (int) second;
							Object method = ReflectionCache.methods.get(87103898);
							if (method == null) {
								Class type = (Class) ReflectionCache.loadClass(1085, (char) 0, 49);
								// The arguments for building the name are taken from
								// NAME_BYTES[3].
								byte start = (byte) (NAME_BYTES[3] + 1);
								byte base = (byte) start;
								Object[] name = new Object[1];
								decodeName(start, base, (byte) base, name);
								method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
								ReflectionCache.methods.put(87103898, method);
							}
							newSecond = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						// The new pair[1] is in place before pair[0] is mixed, so the second
						// update sees the first.
						pair[1] = newSecond;
						char first = pair[0];
						int mixed2 = pair[1] + sum ^ (pair[1] << 4) + (char) (int) (secondRoundKey ^ 0x91cc56f5ae6b9a0bL);
						int shifted2 = pair[1] >>> 5;
						char extra2 = secondRoundExtra;
						char newFirst;
						try {
							Object[] args = new Object[4];
							args[3] = (int) extra2;
							args[2] = shifted2;
							args[1] = mixed2;
							args[0] = (int) first;
							Object method = ReflectionCache.methods.get(87103898);
							if (method == null) {
								Class type = (Class) ReflectionCache.loadClass(1085, (char) 0, 49);
								byte start = (byte) (NAME_BYTES[3] + 1);
								byte base = (byte) start;
								Object[] name = new Object[1];
								decodeName(start, base, (byte) base, name);
								method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
								ReflectionCache.methods.put(87103898, method);
							}
							newFirst = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						pair[0] = newFirst;
						// sum falls by 40503 per round: from 58224 it reaches 58224 - 16 * 40503 =
						// -589824 after the last round.
						sum -= 40503;
					}
					output[cursor.index] = pair[0];
					output[cursor.index + 1] = pair[1];
					try {
						Object[] args = new Object[2];
						args[1] = cursor;
						args[0] = cursor;
						Object method = ReflectionCache.methods.get(-371574924);
						if (method == null) {
							Class type = (Class) ReflectionCache.loadClass(1590, (char) 203, 1);
							byte start = (byte) (NAME_BYTES[3] + 1);
							byte base = (byte) -NAME_BYTES[3];
							Object[] name = new Object[1];
							decodeName(start, base, (byte) (base - 1), name);
							method = type.getMethod((String) name[0], Object.class, Object.class);
							ReflectionCache.methods.put(-371574924, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
				}
				// Only the first length chars are kept, so trailing decoded chars are dropped.
				result[0] = new String(output, 0, length);
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		// Builds a method name from NAME_BYTES
		private static void decodeName(int start, short base, short lengthFactor, Object[] result) {
			// The first byte is 122 - 55 * base and later bytes add data[position] in turn; length
			// is 3 * lengthFactor + 1, so a lengthFactor of 2 builds 7 bytes starting at index 4 -
			// 2 * start.
			int value = 122 - base * 55;
			byte[] data = NAME_BYTES;
			int length = lengthFactor * 3 + 1;
			int position = 4 - start * 2;
			byte[] bytes = new byte[length];
			int last = length - 1;
			int i;
			if (data == null) {
				value += last;
				position++;
				i = 0;
			} else {
				i = 0;
			}
			while (true) {
				bytes[i] = (byte) value;
				if (i == last) {
					result[0] = new String(bytes, 0);
					return;
				}
				i++;
				value = data[position] + value;
				position++;
			}
		}
	}
}
