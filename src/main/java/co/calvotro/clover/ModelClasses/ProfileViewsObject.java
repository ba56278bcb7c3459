/*
 * Builds a profile-view record from a JSON object: the constructor produces each JSON key string
 * at run time with decode, checks whether that key holds a non-null value, and then fills one of
 * four instance fields (a nested user, a text string, a long and an int). decode assembles
 * characters into a StringBuilder with help from static helper methods found by reflection; each
 * lookup first asks ReflectionCache.cache under a fixed integer id and stores the Method there on
 * a miss. Many methods advance the static counter pairs counterA/counterB or stateA/stateB modulo
 * 128, and the parity of the new value picks between branches that read or store the same field.
 * Fields keep their declared defaults when the JSON is null, empty, or lacks a key.
 */
package co.calvotro.clover.ModelClasses;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.DecoderState;
import unnamed.ReflectionCache;

public class ProfileViewsObject {

	// Decodes an obfuscated string into out[0].
	private static void decode(short addend, int start, int firstCharSeed, byte mask, int lengthSeed, Object[] out) {
		// Any Throwable raised anywhere in the body, checked or not, reaches the outer catch and
		// leaves through rethrow, so the method needs no throws clause.
		try {
			DecoderState state = new DecoderState();
			StringBuilder builder = new StringBuilder();
			// The seed from seedA and the caller's lengthSeed go to a static (int, int) helper
			// whose Integer result becomes the first value of length.
			int seed = seedA;
			int length;
			try {
				Object[] args = new Object[2];
				args[1] = seed;
				args[0] = lengthSeed;
				// On a cache miss the helper class is loaded from three computed arguments, its
				// method name comes from buildString, and the resolved Method is cached so later
				// decodes skip the lookup.
				Object method = ReflectionCache.cache.get(449664032);
				if (method == null) {
					int classId = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1591;
					double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
					Class helperClass = (Class) ReflectionCache.loadClass(classId,
							(char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
							+ 52666), 1 - Color.alpha(0));
					byte zero = (byte) 0;
					byte zeroCopy = (byte) zero;
					Object[] name = new Object[1];
					buildString(zero, zeroCopy, (byte) zeroCopy, name);
					method = helperClass.getMethod((String) name[0], int.class, int.class);
					ReflectionCache.cache.put(449664032, method);
				}
				// The null receiver means the helper must be static, and unboxing the result to
				// int throws NullPointerException if the helper returns null.
				length = (Integer) ((Method) method).invoke(null, args);
			} catch (Throwable throwable) {
				// Method.invoke wraps an exception thrown by the helper in an
				// InvocationTargetException, so its cause is rethrown to expose the helper's own
				// exception; reflection errors with no cause are rethrown as they are.
				Throwable cause = throwable.getCause();
				if (cause != null) {
					throw cause;
				}
				throw throwable;
			}
			int lengthFromTable;
			// A helper result of -1 sets lengthFromTable, which makes the length be read from a
			// data table below instead of being used directly.
			if (length == -1) {
				int step = stateA + 75;
				stateB = step % 128;
				int parity = step % 2;
				lengthFromTable = 1;
			} else {
				lengthFromTable = 0;
			}
			if (lengthFromTable != 0) {
				byte[] bytes = encodedBytes;
				// Each byte of encodedBytes goes through a one-int reflective helper that returns
				// a Byte, and the results fill a new array of the same length; when the loop
				// starts at index 1, element 0 keeps its default of zero.
				if (bytes != null) {
					int step = stateA + 21;
					stateB = step % 128;
					int count;
					byte[] decoded;
					int index;
					if (step % 2 == 0) {
						count = bytes.length;
						decoded = new byte[count];
						index = 1;
					} else {
						count = bytes.length;
						decoded = new byte[count];
						index = 0;
					}
					while (true) {
						if ((index < count ? 0 : 1) != 0) {
							bytes = decoded;
							break;
						}
						byte value = bytes[index];
						byte converted;
						try {
							Object[] args = {(int) value};
							Object method = ReflectionCache.cache.get(1863615137);
							if (method == null) {
								long packed = ExpandableListView.getPackedPositionForGroup(0);
								method = ((Class) ReflectionCache.loadClass(129
										- (packed < 0L ? -1 : packed == 0L ? 0 : 1),
										(char) View.MeasureSpec.makeMeasureSpec(0, 0), 31 - KeyEvent.getDeadChar(0, 0)))
										.getMethod("", int.class);
								ReflectionCache.cache.put(1863615137, method);
							}
							converted = (Byte) ((Method) method).invoke(null, args);
						} catch (Throwable throwable) {
							Throwable cause = throwable.getCause();
							if (cause != null) {
								throw cause;
							}
							throw throwable;
						}
						decoded[index] = converted;
						index++;
					}
				}
				// With a byte table present, the real length is the table entry at a reflectively
				// computed index; otherwise it is read from shortData at start plus an offset
				// derived from keyB.
				if ((bytes != null ? 0 : 1) != 1) {
					byte[] table = encodedBytes;
					int key = ProfileViewsObject.keyB;
					int tableIndex;
					try {
						Object[] args = new Object[2];
						args[1] = key;
						args[0] = start;
						Object method = ReflectionCache.cache.get(449664032);
						if (method == null) {
							long uptime = SystemClock.uptimeMillis();
							Class helperClass = (Class) ReflectionCache.loadClass(1592
									- (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
									(char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 52666),
									1 - View.MeasureSpec.getMode(0));
							byte zero = (byte) 0;
							byte zeroCopy = (byte) zero;
							Object[] name = new Object[1];
							buildString(zero, zeroCopy, (byte) zeroCopy, name);
							method = helperClass.getMethod((String) name[0], int.class, int.class);
							ReflectionCache.cache.put(449664032, method);
						}
						tableIndex = (Integer) ((Method) method).invoke(null, args);
					} catch (Throwable throwable) {
						Throwable cause = throwable.getCause();
						if (cause != null) {
							throw cause;
						}
						throw throwable;
					}
					// XOR-ing with the long constant and then casting to byte keeps only the low
					// eight bits, so the sum wraps into the range -128 to 127 and can be zero or
					// negative, which skips character output entirely.
					length = (byte) ((byte) (int) (table[tableIndex] ^ 0x789c80a26d512898L)
							+ (int) (seedA ^ 0x789c80a26d512898L));
				} else {
					length = (short) ((short) (int) (shortData[start
							+ (int) (ProfileViewsObject.keyB ^ 0x789c80a26d512898L)] ^ 0x789c80a26d512898L)
							+ (int) (seedA ^ 0x789c80a26d512898L));
				}
			}
			// Characters are produced only for a positive length; otherwise out[0] receives the
			// builder's unchanged contents.
			if ((length > 0 ? 1 : 0) == 1) {
				// The position points at the last element to read, because the loop below walks
				// downward with position--; one extra step is added when the length came from a
				// table, since the 56 branch differs from 30.
				state.position = start + length - 2 + (int) (ProfileViewsObject.keyB ^ 0x789c80a26d512898L)
						+ ((lengthFromTable != 0 ? 56 : 30) != 30 ? 1 : 0);
				// A four-argument static helper receives the state, firstCharSeed, seedB and the
				// builder, and its return value is cast to StringBuilder, so it must return one;
				// the character it leaves in state.currentChar becomes the first output character.
				int charKey = seedB;
				Object result;
				try {
					Object[] args = new Object[4];
					args[3] = builder;
					args[2] = charKey;
					args[1] = firstCharSeed;
					args[0] = state;
					Object method = ReflectionCache.cache.get(1545653321);
					if (method == null) {
						int classId = 160 - Color.argb(0, 0, 0, 0);
						char classKey = (char) TextUtils.getOffsetBefore("", 0);
						long cpuTime = android.os.Process.getElapsedCpuTime();
						Class helperClass = (Class) ReflectionCache.loadClass(classId, classKey,
								36 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
						byte zero = (byte) 0;
						byte zeroCopy = (byte) zero;
						Object[] name = new Object[1];
						buildString(zero, zeroCopy, (byte) (zeroCopy + 1), name);
						method = helperClass.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
						ReflectionCache.cache.put(1545653321, method);
					}
					result = ((Method) method).invoke(null, args);
				} catch (Throwable throwable) {
					Throwable cause = throwable.getCause();
					if (cause != null) {
						throw cause;
					}
					throw throwable;
				}
				((StringBuilder) result).append(state.currentChar);
				// delimiter keeps the previous character because each later character is built as
				// previous plus the transformed table value; for example, with a previous 'a' (97)
				// and a transformed value of 1 the next character is 'b' (98).
				state.delimiter = state.currentChar;
				// This XOR-ed copy only decides useBytes; the loop below reads encodedBytes again
				// and XORs each element itself.
				byte[] bytes = encodedBytes;
				if (bytes != null) {
					int count = bytes.length;
					byte[] decoded = new byte[count];
					for (int index = 0; (index < count ? 0 : 1) == 0; index++) {
						decoded[index] = (byte) (int) (bytes[index] ^ 0x789c80a26d512898L);
					}
					bytes = decoded;
				}
				int useBytes;
				if (bytes != null) {
					useBytes = 1;
				} else {
					useBytes = 0;
				}
				// Counting starts at 1 because one character is already in the builder, so the
				// loop adds length - 1 more and the result has exactly length characters.
				state.index = 1;
				while (state.index < length) {
					int step = stateB + 27;
					stateA = step % 128;
					byte byteValue;
					short shortValue;
					if (step % 2 != 0) {
						try {
							int unused = ((Object[]) null).length;
						} catch (Throwable throwable) {
							throw throwable;
						}
						if (useBytes == 0) {
							shortValue = (short) (int) (shortData[state.position--] ^ 0x789c80a26d512898L);
							state.currentChar = (char) (state.delimiter + ((short) (shortValue + addend) ^ mask));
						} else {
							byteValue = (byte) (int) (encodedBytes[state.position--]
									^ 0x789c80a26d512898L);
							state.currentChar = (char) (state.delimiter + ((byte) (byteValue + addend) ^ mask));
						}
					} else if ((useBytes != 0 ? 29 : 31) == 31) {
						shortValue = (short) (int) (shortData[state.position--] ^ 0x789c80a26d512898L);
						state.currentChar = (char) (state.delimiter + ((short) (shortValue + addend) ^ mask));
					} else {
						byteValue = (byte) (int) (encodedBytes[state.position--]
								^ 0x789c80a26d512898L);
						state.currentChar = (char) (state.delimiter + ((byte) (byteValue + addend) ^ mask));
					}
					try {
						builder.append(state.currentChar);
						state.delimiter = state.currentChar;
						// index is advanced only after a character has been appended and stored as
						// the next delimiter, so the loop condition counts characters that were
						// actually written.
						state.index++;
					} catch (Exception exception) {
						throw exception;
					}
				}
			}
			// The caller gets the decoded text through out[0], the only result channel, since the
			// method returns void.
			out[0] = builder.toString();
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Because of erasure the cast to T is unchecked, so the original Throwable is thrown without
	 * wrapping; the RuntimeException return type lets callers write throw rethrow(x), which tells
	 * the compiler that the path ends there.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

	// Builds a reflective method name from emptyBytes into out[0].
	private static void buildString(int lengthKey, short offsetKey, byte seed, Object[] out) {
		// The size is 1 - 3 * lengthKey, so lengthKey must be at most zero for a non-empty name
		// (lengthKey -1 gives 4 characters); source reads begin just after index 3 - 3 *
		// offsetKey.
		int index = 3 - offsetKey * 3;
		byte[] source = emptyBytes;
		// The first character is seed + 109, and each later one adds the next source byte to the
		// previous value, truncated to a byte when stored.
		int value = seed + 109;
		int size = 1 - lengthKey * 3;
		byte[] chars = new byte[size];
		int last = size - 1;
		int position;
		if (source == null) {
			position = 0;
			value = last + value;
		} else {
			position = 0;
		}
		while (true) {
			index++;
			chars[position] = (byte) value;
			int next = position + 1;
			// The method returns as soon as the last slot is filled, before any read from source,
			// so a one-character name never touches source.
			if (position == last) {
				// The String(byte[], int) constructor with high byte 0 turns each byte into the
				// char with the same low eight bits, without any charset decoding.
				out[0] = new String(chars, 0);
				return;
			}
			byte delta = source[index];
			position = next;
			value += delta;
		}
	}

	private ProfileViewsObject() {
	}

	/**
	 * The new counterB value's parity picks one of two branches, and both read binderValue.
	 */
	public long getBinderValue() {
		int even;
		try {
			int step = counterA + 121;
			counterB = step % 128;
			even = step % 2 == 0 ? 1 : 0;
		} catch (Exception exception) {
			throw exception;
		}
		long result;
		if (even != 0) {
			result = this.binderValue;
			try {
				int crash = 3 / 0;
			} catch (Throwable throwable) {
				throw throwable;
			}
		} else {
			result = this.binderValue;
		}
		return result;
	}

	/**
	 * counterA is moved on twice from counterB around the read of number; the outer catch sends
	 * any failure through rethrow unchanged.
	 */
	public int getNumber() {
		try {
			int current;
			try {
				current = counterB;
			} catch (Exception exception) {
				throw exception;
			}
			int step = current + 45;
			int next = step % 128;
			Exception failure;
			try {
				counterA = next;
				int parity = step % 2;
			} catch (Exception exception) {
				failure = exception;
				throw failure;
			}
			int result = this.number;
			try {
				int after = counterB + 41;
				counterA = after % 128;
				int afterParity = after % 2;
				return result;
			} catch (Exception exception) {
				failure = exception;
			}
			throw failure;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public ActivityUser getUser() {
		int step = counterA + 1;
		counterB = step % 128;
		ActivityUser result;
		if ((step % 2 == 0 ? 0 : 1) != 1) {
			result = this.user;
			try {
				((Object) null).hashCode();
			} catch (Throwable throwable) {
				throw throwable;
			}
		} else {
			result = this.user;
		}
		return result;
	}

	/**
	 * counterA is set from counterB before text is read and counterB from counterA afterwards, so
	 * the two static counters move in turn on each call.
	 */
	public String getText() {
		int current;
		try {
			current = counterB;
		} catch (Exception exception) {
			throw exception;
		}
		int step = current + 51;
		int next = step % 128;
		try {
			counterA = next;
			int parity = step % 2;
		} catch (Exception exception) {
			throw exception;
		}
		String result = this.text;
		int after = counterA + 37;
		counterB = after % 128;
		int afterParity = after % 2;
		return result;
	}

	/**
	 * The result is true only when the user reports isValid(), text is non-null, and text still
	 * has characters after trim(); for example, "  " gives false.
	 */
	public boolean hasText() {
		boolean result;
		int invalid;
		try {
			// user never holds null through the code shown, because both the field initializer and
			// the constructor assign a new ActivityUser.
			boolean valid = this.user.isValid();
			result = false;
			invalid = valid ? 0 : 1;
		} catch (Exception exception) {
			throw exception;
		}
		int step;
		if (invalid != 1) {
			String value;
			try {
				value = this.text;
			} catch (Exception exception) {
				throw exception;
			}
			if (value != null) {
				int check = counterA + 65;
				counterB = check % 128;
				if ((check % 2 == 0 ? 19 : 20) != 20) {
					boolean empty = value.trim().isEmpty();
					try {
						((Object) null).hashCode();
					} catch (Throwable throwable) {
						throw throwable;
					}
					if (empty) {
						step = counterB + 41;
						counterA = step % 128;
						int parity = step % 2;
					} else {
						result = true;
					}
				} else if ((!value.trim().isEmpty() ? 0 : 1) != 0) {
					step = counterB + 41;
					counterA = step % 128;
					int parity = step % 2;
				} else {
					result = true;
				}
			} else {
				step = counterB + 41;
				counterA = step % 128;
				int parity = step % 2;
			}
		} else {
			step = counterB + 41;
			counterA = step % 128;
			int parity = step % 2;
		}
		// This last counter update runs on every path, and whichever branch it picks, result is
		// still what the text checks above computed.
		int check = counterA + 65;
		counterB = check % 128;
		if ((check % 2 == 0 ? 79 : 60) != 60) {
			try {
				((Object) null).hashCode();
				return result;
			} catch (Throwable throwable) {
				throw throwable;
			}
		}
		return result;
	}

	/**
	 * number is assigned on both parity paths before either one returns.
	 */
	public void setNumber(int number) {
		try {
			int step = counterB + 53;
			counterA = step % 128;
			if ((step % 2 != 0 ? 0 : 1) == 1) {
				this.number = number;
				return;
			}
		} catch (Exception exception) {
			throw exception;
		}
		this.number = number;
		try {
			int crash = 33 / 0;
			return;
		} catch (Throwable throwable) {
			throw throwable;
		}
	}

	/**
	 * The JSON argument only fills fields: a null or empty object returns at once and leaves every
	 * default from the private constructor in place.
	 */
	public ProfileViewsObject(JSONObject json) {
		this();
		if (json != null) {
			if (json.length() <= 0) {
				return;
			}
			// Each decode argument mixes a fixed offset with the result of a framework call, and
			// the string built from them is the key used for the next lookup.
			long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
			short userAddend = (short) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1);
			long threadTime = SystemClock.currentThreadTimeMillis();
			int userStart = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1281014585;
			int userCharSeed = View.resolveSizeAndState(0, 0, 0) + 1419555982;
			long realtimeNanos = SystemClock.elapsedRealtimeNanos();
			byte userMask = (byte) ((realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 101);
			int userLengthSeed = (ViewConfiguration.getPressedStateDuration() >> 16) - 38;
			Object[] userKey = new Object[1];
			decode(userAddend, userStart, userCharSeed, userMask, userLengthSeed, userKey);
			// For each field, one decoded key decides through isNull whether to read, and a second
			// decode with its own arguments gives the key actually read; isNull is true both for a
			// missing key and for JSONObject.NULL.
			if (!json.isNull(((String) userKey[0]).intern())) {
				short readAddend = (short) (android.os.Process.myTid() >> 22);
				int readStart = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1281014586;
				int readCharSeed = 1419555982 - (ViewConfiguration.getTapTimeout() >> 16);
				float userMinVolume = AudioTrack.getMinVolume();
				byte readMask = (byte) ((userMinVolume > 0.0F ? 1 : userMinVolume == 0.0F ? 0 : -1) + 102);
				float userPointLength = PointF.length(0.0F, 0.0F);
				int readLengthSeed = -38 - (userPointLength > 0.0F ? 1 : userPointLength == 0.0F ? 0 : -1);
				Object[] readKey = new Object[1];
				decode(readAddend, readStart, readCharSeed, readMask, readLengthSeed, readKey);
				// optJSONObject gives null when the value is not a JSON object, and that null is
				// passed straight to the ActivityUser constructor.
				JSONObject userJson = json.optJSONObject(((String) readKey[0]).intern());
				this.user = new ActivityUser(userJson);
			}
			short textAddend = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
			int textStart = Color.green(0) + 1281014590;
			float pointLength = PointF.length(0.0F, 0.0F);
			int textCharSeed = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1419555977;
			long cpuTime = android.os.Process.getElapsedCpuTime();
			byte textMask = (byte) (46 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
			float maxVolume = AudioTrack.getMaxVolume();
			int textLengthSeed = -37 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
			Object[] textKey = new Object[1];
			decode(textAddend, textStart, textCharSeed, textMask, textLengthSeed, textKey);
			if (!json.isNull(((String) textKey[0]).intern())) {
				int step = counterA + 47;
				counterB = step % 128;
				int parity = step % 2;
				short readAddend = (short) (ExpandableListView.getPackedPositionChild(0L) + 1);
				int readStart = MotionEvent.axisFromString("") + 1281014591;
				int readCharSeed = 1419555977 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
				byte readMask = (byte) (45 - (ViewConfiguration.getPressedStateDuration() >> 16));
				int readLengthSeed = -38 - (ViewConfiguration.getPressedStateDuration() >> 16);
				Object[] readKey = new Object[1];
				decode(readAddend, readStart, readCharSeed, readMask, readLengthSeed, readKey);
				// Since the key was already found non-null, optString returns its value converted
				// to a string instead of the empty fallback.
				this.text = json.optString(((String) readKey[0]).intern());
			}
			short binderAddend = (short) ExpandableListView.getPackedPositionGroup(0L);
			float minVolume = AudioTrack.getMinVolume();
			int binderStart = 1281014597 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
			int binderCharSeed = Gravity.getAbsoluteGravity(0, 0) + 1419555964;
			long binderCpuTime = android.os.Process.getElapsedCpuTime();
			byte binderMask = (byte) ((binderCpuTime < 0L ? -1 : binderCpuTime == 0L ? 0 : 1) + 7);
			int binderLengthSeed = (ViewConfiguration.getFadingEdgeLength() >> 16) - 38;
			Object[] binderKey = new Object[1];
			decode(binderAddend, binderStart, binderCharSeed, binderMask, binderLengthSeed, binderKey);
			if ((!json.isNull(((String) binderKey[0]).intern()) ? 0 : 1) != 1) {
				int step = counterA + 39;
				counterB = step % 128;
				int parity = step % 2;
				short readAddend = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
				long binderZoomTimeout = ViewConfiguration.getZoomControlsTimeout();
				int readStart = 1281014598 - (binderZoomTimeout < 0L ? -1 : binderZoomTimeout == 0L ? 0 : 1);
				float binderMaxVolume = AudioTrack.getMaxVolume();
				int readCharSeed = 1419555965 - (binderMaxVolume > 0.0F ? 1 : binderMaxVolume == 0.0F ? 0 : -1);
				byte readMask = (byte) (8 - (ViewConfiguration.getScrollBarSize() >> 8));
				int readLengthSeed = -38 - (ViewConfiguration.getTouchSlop() >> 8);
				Object[] readKey = new Object[1];
				decode(readAddend, readStart, readCharSeed, readMask, readLengthSeed, readKey);
				// opt returns the raw stored value, and Utilities.toLong converts it to the long
				// kept in binderValue.
				this.binderValue = Utilities.toLong(json.opt(((String) readKey[0]).intern()));
			}
			short numberAddend = (short) (ViewConfiguration.getTapTimeout() >> 16);
			int numberStart = 1281014607 - KeyEvent.getDeadChar(0, 0);
			int numberCharSeed = (ViewConfiguration.getEdgeSlop() >> 16) + 1419555983;
			byte numberMask = (byte) ((ViewConfiguration.getTapTimeout() >> 16) - 101);
			int numberLengthSeed = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 38;
			Object[] numberKey = new Object[1];
			decode(numberAddend, numberStart, numberCharSeed, numberMask, numberLengthSeed, numberKey);
			if ((!json.isNull(((String) numberKey[0]).intern()) ? 1 : 0) == 1) {
				int step = counterB + 27;
				counterA = step % 128;
				int parity = step % 2;
				short readAddend = (short) Color.red(0);
				float numberMaxVolume = AudioTrack.getMaxVolume();
				int readStart = 1281014608 - (numberMaxVolume > 0.0F ? 1 : numberMaxVolume == 0.0F ? 0 : -1);
				int readCharSeed = TextUtils.lastIndexOf("", '0', 0) + 1419555984;
				byte readMask = (byte) (MotionEvent.axisFromString("") - 100);
				int readLengthSeed = (ViewConfiguration.getEdgeSlop() >> 16) - 38;
				Object[] readKey = new Object[1];
				decode(readAddend, readStart, readCharSeed, readMask, readLengthSeed, readKey);
				// The raw value goes to Utilities.toInt in the same way, and the result replaces
				// the default number of zero.
				this.number = Utilities.toInt(json.opt(((String) readKey[0]).intern()));
			}
		}
	}

	/**
	 * Byte source that buildString reads its per-character increments from, after the first
	 * character.
	 */
	public static final byte[] emptyBytes = new byte[]{};
	private long binderValue = 0L;
	private int number = 0;
	private String text = "";
	private ActivityUser user = new ActivityUser();
	/**
	 * shortData is never assigned in the code shown, so decode reads it only when its byte-table
	 * path is not taken.
	 */
	private static short[] shortData;
	/**
	 * Table for decode's byte path; it starts as an empty array and nothing shown reassigns it.
	 */
	private static byte[] encodedBytes;
	private static int stateA;
	private static int stateB;
	private static int counterA;
	private static int counterB;
	public static final int keyLength = 12;
	private static int keyB;
	private static int seedA;
	private static int seedB;

	static {
		encodedBytes = new byte[]{};
		stateA = 0;
		stateB = 1;
		seedA = 1834035389;
		keyB = -554406818;
		ProfileViewsObject.counterA = 0;
		ProfileViewsObject.counterB = 1;
		seedB = -969776257;
	}
}
