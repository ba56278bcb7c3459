/*
 * Binds the activity_profile_boost layout, which is a ConstraintLayout root holding a
 * CloverProgressBar found by id pb_progress. Both inflate overloads end in bind. If the bar is
 * present, bind wraps the two views in a new binding. If the bar is missing, it throws a
 * NullPointerException whose message is a prefix from decodeMessage plus the view's resource name.
 * decodeMessage rewrites a char array one character at a time through two static methods resolved
 * by reflection, named via decodeName and cached after the first lookup.
 */
package co.calvotro.clover.databinding;

import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.CloverProgressBar;

import java.lang.reflect.Method;

import unnamed.CharDecoder;
import unnamed.ReflectionCache;

public final class ActivityProfileBoostBinding implements ViewBinding {

	/**
	 * Deltas read by decodeName: after the first byte, each further byte is the previous value
	 * minus the delta at the current index.
	 */
	public static final byte[] NAME_DELTAS = {};

	private static long DECODE_KEY = 292394103501097693L;

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final CloverProgressBar progressBar;

	private ActivityProfileBoostBinding(@NonNull ConstraintLayout rootView,
			@NonNull CloverProgressBar progressBar) {
		this.rootView = rootView;
		this.progressBar = progressBar;
	}

	@Override
	@NonNull
	public View getRoot() {
		return getRootLayout();
	}

	@NonNull
	public ConstraintLayout getRootLayout() {
		return rootView;
	}

	@NonNull
	public static ActivityProfileBoostBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityProfileBoostBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater never attaches; passing parent only lets it build layout parameters for the
		// root, and the explicit addView below does the attaching when asked.
		View root = inflater.inflate(R.layout.activity_profile_boost, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityProfileBoostBinding bind(@NonNull View rootView) {

		int id;
		// break leaves this block and skips the return, sending control to the error path with id
		// still holding the id that was not found.
		missingId: {
			id = R.id.pb_progress;
			CloverProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}

			return new ActivityProfileBoostBinding((ConstraintLayout) rootView, progressBar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		Object[] message = new Object[1];
		decodeMessage(new char[] {}, ExpandableListView.getPackedPositionGroup(0L), message);
		throw new NullPointerException(((String) message[0]).intern().concat(missingId));
	}

	// Decodes an obfuscated string into out[0], using reflectively resolved helpers.
	private static void decodeMessage(char[] encoded, int seed, Object[] out) {
		try {
			CharDecoder decoder = new CharDecoder();
			// The first four chars of the prepared array act as a repeating key: each later char
			// is XORed with chars[index % 4], and only chars from index 4 on become the result.
			char[] chars = CharDecoder.prepare(DECODE_KEY ^ 0x440c0a7f3e4f22c7L, encoded, seed);
			// Nothing in the loop body increments decoder.index; the loop can end only if the
			// second reflective call, which receives decoder, moves it on.
			decoder.index = 4;
			while (decoder.index < chars.length) {
				decoder.shiftedIndex = decoder.index - 4;
				int position = decoder.index;
				long value = chars[decoder.index] ^ chars[decoder.index % 4];
				long shifted = decoder.shiftedIndex;
				long key = DECODE_KEY;
				char decoded;
				try {
					Object[] args = new Object[3];
					args[2] = key;
					args[1] = shifted;
					args[0] = value;
					Object method = ReflectionCache.methodCache.get(-1889512434);
					// Resolved on first use only; storing the Method under the same key lets every
					// later character skip the class and name lookup.
					if (method == null) {
						int classId = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1260;
						double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						Class<?> owner = (Class<?>) ReflectionCache.resolveClass(classId,
								(char) (8618 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)),
								View.MeasureSpec.getMode(0) + 1);
						Object[] nameHolder = new Object[1];
						decodeName((short) 0, (short) 0, 0, nameHolder);
						method = owner.getMethod((String) nameHolder[0], long.class, long.class, long.class);
						ReflectionCache.methodCache.put(-1889512434, method);
					}
					decoded = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					// A failure inside the invoked method arrives wrapped; rethrowing its cause
					// surfaces the underlying exception instead of the reflective wrapper.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				chars[position] = decoded;
				try {
					Object[] args = new Object[2];
					args[1] = decoder;
					args[0] = decoder;
					Object method = ReflectionCache.methodCache.get(2100891592);
					if (method == null) {
						int classId = 803 - ExpandableListView.getPackedPositionGroup(0L);
						char marker = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
						float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						Class<?> owner = (Class<?>) ReflectionCache.resolveClass(classId, marker,
								40 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
						Object[] nameHolder = new Object[1];
						decodeName((short) 0, (short) 0, 1, nameHolder);
						method = owner.getMethod((String) nameHolder[0], Object.class, Object.class);
						ReflectionCache.methodCache.put(2100891592, method);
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
			out[0] = new String(chars, 4, chars.length - 4);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Builds a reflective method name from NAME_DELTAS into out[0].
	private static void decodeName(short count, short start, int base, Object[] out) {
		int index = 3 - start * 3;
		// For count 2 and start 0, length is 7 and index starts at 3, so bytes 1 to 6 each
		// subtract the deltas at indices 4 through 9 in turn.
		int length = count * 3 + 1;
		int value = 116 - base * 4;
		byte[] deltas = NAME_DELTAS;
		byte[] bytes = new byte[length];
		int position = -1;
		int last = length - 1;
		if (deltas == null) {
			position = -1;
			value = -index + value;
		}
		while (true) {
			position++;
			index++;
			bytes[position] = (byte) value;
			if (position == last) {
				out[0] = new String(bytes, 0);
				return;
			}
			value = -deltas[index] + value;
		}
	}

	/**
	 * Because T is erased, the cast does nothing at runtime and the original throwable escapes
	 * unchanged without a throws clause; the RuntimeException return type only lets callers write
	 * throw sneakyThrow(...).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
