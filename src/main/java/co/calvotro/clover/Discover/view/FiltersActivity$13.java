/*
 * Handles a click on the filters screen. Without full access it shows the owner's access prompt;
 * otherwise it starts InterestPickerActivity for a result, passing the selected interests and a
 * true flag under two keys built at run time by decodeString. decodeString runs rounds over
 * two-char blocks through a round function found by reflection and cached in
 * ReflectionHelper.methodCache, then moves a shared DecodeCursor forward through a second
 * reflected method. decodeBytes builds the method names that those lookups need from encodedBytes.
 */
package co.calvotro.clover.Discover.view;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Activity.MoreProfileEditActivities.InterestPickerActivity;

import java.lang.reflect.Method;

import unnamed.DecodeCursor;
import unnamed.ReflectionHelper;

class FiltersActivity$13 extends ClickListener {
	final FiltersActivity owner;
	FiltersActivity$13(FiltersActivity activity) {
		super();
		try {
			owner = activity;
		} catch (Exception e) {
			throw e;
		}
	}
	@Override public void onClicked(View v) {
		stateA = (stateB + 17) % 128;
		if (!SessionHelper.hasFullAccess()) {
			stateA = (stateB + 51) % 128;
			FiltersActivity.showAccessPrompt(owner);
			return;
		}
		Intent intent = new Intent(owner, InterestPickerActivity.class);
		// SINGLE_TOP reuses a picker instance already at the top of the task instead of stacking a
		// new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		Object[] firstKeyHolder = new Object[1];
		// The key comes back through a one-element holder array and is interned, so equal keys
		// share one String instance.
		decodeString(new char[] {}, 8 - TextUtils.lastIndexOf("", '0'), firstKeyHolder);
		intent.putExtra(((String) firstKeyHolder[0]).intern(), FiltersActivity.filtersOf(owner).getSelectedInterests());
		Object[] secondKeyHolder = new Object[1];
		decodeString(new char[] {}, 8 - ExpandableListView.getPackedPositionType(0), secondKeyHolder);
		intent.putExtra(((String) secondKeyHolder[0]).intern(), true);
		// Request code 900 marks this launch when its result returns to the activity.
		owner.startActivityForResult(intent, 900);
	}
	// Decodes the input two chars at a time; the round function is resolved reflectively and cached.
	private static void decodeString(char[] input, int length, Object[] holder) {
		// Any failure, including a cause unwrapped from a reflective call, is rethrown unchanged
		// through rethrowUnchecked, so checked exceptions escape without a throws clause.
		try {
			DecodeCursor p = new DecodeCursor();
			char[] output = new char[input.length];
			p.position = 0;
			char[] block = new char[2];
			indexA = (indexB + 1) % 128;
			while (p.position < input.length) {
				int i;
				int next = indexA + 103;
				indexB = next % 128;
				// On an even value both block slots take the char at position and the counter
				// starts at 1, giving fifteen rounds; on an odd value the pair at position and
				// position+1 is loaded and sixteen rounds run.
				if (next % 2 == 0) {
					block[1] = input[p.position];
					block[0] = input[p.position - 0];
					i = 1;
				} else {
					block[0] = input[p.position];
					block[1] = input[p.position + 1];
					i = 0;
				}
				// sum drops by 40503 after each round, so after the first round it is 58224 -
				// 40503 = 17721.
				int sum = 58224;
				while (i < 16) {
					char left = block[1];
					// In Java, + binds tighter than ^, so this is (block[0] + sum) ^ ((block[0] <<
					// 4) + the low 16 bits of keyB XOR the long constant).
					int mix1 = block[0] + sum ^ (block[0] << 4) + (char) (int) (keyB ^ 0x91cc56f5ae6b9a0bL);
					int shift1 = block[0] >>> 5;
					char roundKey1 = keyD;
					char result1;
					try {
						Object[] args = new Object[4];
						args[3] = (int) roundKey1;
						args[2] = shift1;
						args[1] = mix1;
						args[0] = (int) left;
						// On first use the class is loaded and the method name decoded, then the
						// Method is cached under this id, so later rounds skip the lookup.
						Object method = ReflectionHelper.methodCache.get(87103898);
						if (method == null) {
							float minVolume = AudioTrack.getMinVolume();
							// The sign test yields -1, 0 or 1, which is added to 1085.
							Class cls = (Class) ReflectionHelper.loadClass((minVolume > 0.0F ? 1
									: minVolume == 0.0F ? 0 : -1) + 1085, (char) (-1 - TextUtils.indexOf("", '0')),
									49 - Color.blue(0));
							byte start = (byte) -1;
							byte step = (byte) (start + 1);
							Object[] nameHolder = new Object[1];
							decodeBytes(start, step, (byte) step, nameHolder);
							method = cls.getMethod((String) nameHolder[0], int.class, int.class, int.class, int.class);
							ReflectionHelper.methodCache.put(87103898, method);
						}
						result1 = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						// InvocationTargetException wraps the callee's own exception, so the cause
						// is rethrown to surface the real error.
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					// block[1] must be replaced before mix2 is computed, because the second
					// half-round reads the new value.
					block[1] = result1;
					char right = block[0];
					int mix2 = block[1] + sum ^ (block[1] << 4) + (char) (int) (keyC ^ 0x91cc56f5ae6b9a0bL);
					int shift2 = block[1] >>> 5;
					char roundKey2 = keyA;
					char result2;
					try {
						Object[] args = new Object[4];
						args[3] = (int) roundKey2;
						args[2] = shift2;
						args[1] = mix2;
						args[0] = (int) right;
						Object method = ReflectionHelper.methodCache.get(87103898);
						if (method == null) {
							// This lookup shares cache id 87103898 with the one above, so
							// whichever half-round runs first fills the entry for both.
							int classId = 1085 - ExpandableListView.getPackedPositionType(0L);
							char classKey = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
							float scrollFriction = ViewConfiguration.getScrollFriction();
							Class cls = (Class) ReflectionHelper.loadClass(classId, classKey,
									(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 48);
							byte start = (byte) -1;
							byte step = (byte) (start + 1);
							Object[] nameHolder = new Object[1];
							decodeBytes(start, step, (byte) step, nameHolder);
							method = cls.getMethod((String) nameHolder[0], int.class, int.class, int.class, int.class);
							ReflectionHelper.methodCache.put(87103898, method);
						}
						result2 = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					block[0] = result2;
					sum -= 40503;
					i++;
				}
				// The loop ends only when the reflected call below moves p.position up to
				// input.length.
				output[p.position] = block[0];
				output[p.position + 1] = block[1];
				try {
					Object[] args = new Object[2];
					args[1] = p;
					args[0] = p;
					Object method = ReflectionHelper.methodCache.get(-371574924);
					if (method == null) {
						Class cls = (Class) ReflectionHelper.loadClass((byte) KeyEvent.getModifierMetaStateMask()
								+ 1591, (char) (203 - TextUtils.indexOf("", "", 0)),
								(ViewConfiguration.getPressedStateDuration() >> 16) + 1);
						byte start = (byte) -1;
						byte step = (byte) -start;
						Object[] nameHolder = new Object[1];
						decodeBytes(start, step, (byte) (step - 1), nameHolder);
						method = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
						ReflectionHelper.methodCache.put(-371574924, method);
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
			// Only the first length chars of output become the result.
			holder[0] = new String(output, 0, length);
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}
	/**
	 * Builds count*3+1 bytes. The first is 122 - step*55, minus size-1 when encodedBytes is null,
	 * and each later byte is the previous one minus the next entry of encodedBytes, starting at
	 * index initial+5; for example, count 1 gives four bytes and reads three entries.
	 */
	private static void decodeBytes(int initial, short step, short count, Object[] holder) {
		int i = initial + 4;
		byte[] table = encodedBytes;
		int size = count * 3 + 1;
		byte[] buffer = new byte[size];
		int index = 0;
		int val = 122 - step * 55 + (table == null ? -(size - 1) : 0);
		while (true) {
			i++;
			buffer[index] = (byte) val;
			if (index != size - 1) {
				val -= table[i];
				index++;
			} else {
				// String(byte[], int) makes each char from its byte with high byte 0, so no
				// charset is used.
				holder[0] = new String(buffer, 0);
				return;
			}
		}
	}
	private static int indexA = 0;
	private static int indexB = 1;
	private static int stateA = 0;
	private static int stateB = 1;
	public static final byte[] encodedBytes = new byte[] {};
	public static final int xorMask = 156;
	/**
	 * The round keys are set once in the static initializer, which runs before any decode.
	 */
	private static char keyA;
	private static char keyB;
	private static char keyC;
	private static char keyD;

	/**
	 * The unchecked cast throws a checked Throwable undeclared; the RuntimeException return type
	 * only lets callers write throw rethrowUnchecked(...).
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
		throw (T) t;
	}
	static {
		keyA = '\ucadd';
		keyB = '\ud2f9';
		keyC = '\udee0';
		keyD = '\u4037';
	}
}
