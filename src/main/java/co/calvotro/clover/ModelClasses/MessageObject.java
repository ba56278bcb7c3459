/*
 * Builds one conversation entry from a JSON object, reading each field only when its key (a string
 * produced by decodeString) is present and non-null, so missing fields keep the defaults set by
 * the private constructor. Only the first element of the users array is looked at, and it is kept
 * only if it reports itself valid. isValid gates hasNamedUser, and the forwarding getters further
 * down return the core fields. equals and hashCode depend on name alone. decodeString looks up two
 * helper methods through RuntimeLoader, caches them in RuntimeLoader.methodCache, and passes on
 * anything they throw without wrapping it.
 */
package co.calvotro.clover.ModelClasses;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DecodeState;
import unnamed.RuntimeLoader;

public class MessageObject
{
	/**
	 * decodeBytes reads from emptyBytes, and decodeString passes bias - 3 as its count; with bias
	 * at 3 that count is 0, which keeps decodeBytes from ever indexing into this zero-length
	 * array.
	 */
	public static final byte[] emptyBytes = {};
	public static final int bias = 3;

	// Counters driving the opaque branch predicates of the string decoder.
	private static int decodeBranchState = 0;
	private static int decodeBranchSeed = 1;
	// Counters driving the opaque branch predicates of the instance methods.
	private static int branchState = 0;
	private static int branchSeed = 1;
	/**
	 * Folded with a fixed constant and XORed into every value the first helper returns in
	 * decodeString, so changing it changes every decoded character.
	 */
	private static long keyMask = -974052411717567509L;


	/**
	 * Sole basis of equals and hashCode, so two entries with the same name are equal whatever
	 * their users or body.
	 */
	private String name;

	/**
	 * The JSON constructor adds at most one user, taken from index 0 of the parsed array.
	 */
	private ArrayList<ActivityUser> users;

	private int number;

	/**
	 * Parsed by Utilities.toLong from the string form of its JSON value.
	 */
	private long primaryValue;

	/**
	 * Parsed the same way as primaryValue and returned by getTimestamp.
	 */
	private long secondaryValue;

	/**
	 * Must be non-blank after trimming for isValid to pass.
	 */
	private String body;

	@SuppressWarnings("unchecked")
	private MessageObject()
	{
		this.name = "";
		this.users = new ArrayList();
		this.number = 0;
		this.primaryValue = 0;
		this.secondaryValue = 0;
		this.body = "";
	}

	public MessageObject(JSONObject json)
	{
		this();

		// A null or empty object leaves all the defaults in place.
		if (json == null || json.length() <= 0)
			return;

		char[] chars = {};
		int key = MotionEvent.axisFromString("") + 29384;
		Object[] buffer = new Object[1];
		decodeString(chars, key, buffer);

		// isNull is true both when the key is absent and when it maps to JSON null, so either case
		// keeps the default.
		if (!json.isNull(((String) buffer[0]).intern()))
		{
			chars = new char[]{};
			key = (ViewConfiguration.getEdgeSlop() >> 16) + 29383;
			buffer = new Object[1];
			decodeString(chars, key, buffer);
			// optString returns a string in every case rather than null, so name stays non-null.
			this.name = json.optString(((String) buffer[0]).intern());
		}

		chars = new char[]{};
		key = 20406 - (byte) KeyEvent.getModifierMetaStateMask();
		buffer = new Object[1];
		decodeString(chars, key, buffer);

		if (!json.isNull(((String) buffer[0]).intern()))
		{
			chars = new char[]{};
			float scrollFriction = ViewConfiguration.getScrollFriction();
			key = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 20406;
			buffer = new Object[1];
			decodeString(chars, key, buffer);
			// optJSONArray yields null when the value is not an array, which the next check turns
			// into "no user".
			JSONArray array = json.optJSONArray(((String) buffer[0]).intern());

			if (array != null)
			{
				// For an empty array optJSONObject(0) returns null, and that null is what the
				// ActivityUser constructor receives.
				ActivityUser user = new ActivityUser(array.optJSONObject(0));

				if (user.isValid())
				{
					int flow = branchSeed + 111;
					branchState = flow % 128;
					int parity = flow % 2;
					this.users.add(user);
				}
			}
		}

		chars = new char[]{};
		float friction = ViewConfiguration.getScrollFriction();
		key = (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 23598;
		buffer = new Object[1];
		decodeString(chars, key, buffer);

		if (!json.isNull(((String) buffer[0]).intern()))
		{
			int flow = branchState + 7;
			branchSeed = flow % 128;

			if (flow % 2 == 0)
			{
				chars = new char[]{};
				key = 9146 % KeyEvent.getDeadChar(0, 0);
				buffer = new Object[1];
				decodeString(chars, key, buffer);
			}
			else
			{
				chars = new char[]{};
				key = 23599 - KeyEvent.getDeadChar(0, 0);
				buffer = new Object[1];
				decodeString(chars, key, buffer);
			}

			// opt hands over the raw value, number or string, and leaves the conversion to
			// Utilities.toInt.
			this.number = Utilities.toInt(json.opt(((String) buffer[0]).intern()));
		}

		chars = new char[]{};
		key = 51328 - TextUtils.indexOf("", '0', 0);
		buffer = new Object[1];
		decodeString(chars, key, buffer);

		if (!json.isNull(((String) buffer[0]).intern()))
		{
			chars = new char[]{};
			float scrollFriction = ViewConfiguration.getScrollFriction();
			key = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 51328;
			buffer = new Object[1];
			decodeString(chars, key, buffer);
			// The value is first turned into a string by optString, so a numeric and a quoted
			// number go through the same Utilities.toLong path.
			this.primaryValue = Utilities.toLong((Object) json.optString(((String) buffer[0]).intern()));
		}

		chars = new char[]{};
		key = 56920 - ImageFormat.getBitsPerPixel(0);
		buffer = new Object[1];
		decodeString(chars, key, buffer);

		if (!json.isNull(((String) buffer[0]).intern()))
		{
			chars = new char[]{};
			key = MotionEvent.axisFromString("") + 56922;
			buffer = new Object[1];
			decodeString(chars, key, buffer);
			this.secondaryValue = Utilities.toLong((Object) json.optString(((String) buffer[0]).intern()));
		}

		chars = new char[]{};
		key = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 23039;
		buffer = new Object[1];
		decodeString(chars, key, buffer);

		if (!json.isNull(((String) buffer[0]).intern()))
		{
			chars = new char[]{};
			long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
			key = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 23038;
			buffer = new Object[1];
			decodeString(chars, key, buffer);
			// Like name, body is filled through optString, so it stays non-null for the trim in
			// isValid.
			this.body = json.optString(((String) buffer[0]).intern());
		}
	}

	/**
	 * The only mutator; setUnreadCount forwards here.
	 */
	public void setNumber(int number)
	{
		int flow = branchSeed + 79;
		branchState = flow % 128;

		if (flow % 2 == 0)
		{
			this.number = number;
		}
		else
		{
			this.number = number;
			((Object) null).hashCode();
		}
	}

	/**
	 * Each accessor first advances the branch counters; these are static and shared by every
	 * instance, so calls on any object move them.
	 */
	public String getName()
	{
		int flow = branchSeed + 27;
		branchState = flow % 128;
		String result;

		if (flow % 2 == 0)
		{
			result = name;
		}
		else
		{
			result = name;
			int trap = 76 / 0;
		}

		return result;
	}

	/**
	 * Returns the list itself rather than a copy, so callers that add or remove users change this
	 * object and what isValid sees.
	 */
	public ArrayList<ActivityUser> getUsers()
	{
		int flow = branchSeed + 41;
		branchState = flow % 128;
		ArrayList<ActivityUser> result;

		if (flow % 2 == 0)
		{
			result = this.users;
		}
		else
		{
			result = this.users;
			int length = ((Object[]) null).length;
		}

		return result;
	}

	public int getNumber()
	{
		int flow = branchSeed + 47;
		branchState = flow % 128;
		int result;

		if (flow % 2 != 0)
		{
			result = this.number;
			int length = ((Object[]) null).length;
		}
		else
		{
			result = this.number;
		}

		return result;
	}

	public long getSecondaryValue()
	{
		int flow = branchSeed + 39;
		branchState = flow % 128;
		long result;

		if (flow % 2 == 0)
		{
			result = this.secondaryValue;
		}
		else
		{
			result = this.secondaryValue;
			((Object) null).hashCode();
		}

		return result;
	}

	/**
	 * Moves the shared counters twice and returns body unchanged.
	 */
	public String getBody()
	{
		int flow = branchSeed + 99;
		branchState = flow % 128;
		int parity = flow % 2;
		String s2 = this.body;

		flow = branchSeed + 17;
		branchState = flow % 128;
		parity = flow % 2;
		return s2;
	}

	/**
	 * Calling isValid first guarantees users has a first element before get(0) is reached.
	 */
	public boolean hasNamedUser()
	{
		int flow = branchSeed + 117;
		branchState = flow % 128;
		int parity = flow % 2;

		if (this.isValid())
		{
			char[] chars = {};
			int key = 64679 - (ViewConfiguration.getTapTimeout() >> 16);
			Object[] buffer = new Object[1];
			decodeString(chars, key, buffer);

			// equals is called on the decoded string, so a null name on the first user simply
			// compares false.
			if (((String) buffer[0]).intern().equals(this.users.get(0).getName()))
			{
				flow = branchSeed + 79;
				branchState = flow % 128;
				parity = flow % 2;
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns false when the list is null or empty, when the first user is not valid, or when body
	 * is blank after trimming.
	 */
	public boolean isValid()
	{
		int flow = branchState + 111;
		branchSeed = flow % 128;
		boolean result = false;

		if (this.users == null)
			return result;

		if (!this.users.isEmpty() && this.users.get(0).isValid() && !TextUtils.isEmpty(this.body.trim()))
		{
			flow = branchSeed + 103;
			branchState = flow % 128;

			if (flow % 2 != 0)
				result = true;

			result ^= true;
			flow = branchState + 61;
			branchSeed = flow % 128;
			int parity = flow % 2;
		}

		return result;
	}

	/**
	 * Same result as isValid under another name.
	 */
	public boolean isDataValid()
	{
		return isValid();
	}

	// The names the conversation list reads: the name is the identity (equals) and so the
	// conversation id, the number is the one value set back (the unread count), the named first
	// user marks a system conversation.
	public String getConversation_id()
	{
		return getName();
	}

	public String getConversationId()
	{
		return getName();
	}

	public ArrayList<ActivityUser> getListUser()
	{
		return getUsers();
	}

	public int getUnreadCount()
	{
		return getNumber();
	}

	public void setUnreadCount(int count)
	{
		setNumber(count);
	}

	public long getTimestamp()
	{
		return getSecondaryValue();
	}

	public String getLastMessage()
	{
		return getBody();
	}

	public boolean isSystemMessage()
	{
		return hasNamedUser();
	}

	/**
	 * instanceof is false for null, so a null argument returns false without dereferencing it.
	 */
	@Override
	public boolean equals(Object o)
	{
		int flow = branchSeed + 105;
		branchState = flow % 128;

		if (flow % 2 != 0)
			((Object) null).hashCode();

		if (this == o)
		{
			flow = branchSeed + 113;
			branchState = flow % 128;
			int parity = flow % 2;

			return true;
		}

		if (!(o instanceof MessageObject))
		{
			flow = branchState + 3;
			branchSeed = flow % 128;
			int parity = flow % 2;

			return false;
		}

		MessageObject object = (MessageObject) o;
		// name is never null here, because both constructors leave it non-null.
		return name.equals(object.name);
	}

	@Override
	public int hashCode()
	{
		int flow = branchSeed + 45;
		branchState = flow % 128;
		int parity = flow % 2;

		// Hashes name alone, matching equals. Objects.hash wraps it in a one-element array, so the
		// value differs from name.hashCode().
		int result = Objects.hash(name);

		flow = branchState + 15;
		branchSeed = flow % 128;

		if (flow % 2 != 0)
		{
			return result;
		}
		else
		{
			((Object) null).hashCode();

			return result;
		}
	}

	// Decodes an obfuscated string through reflectively loaded helper methods.
	private static void decodeString(char[] chars, int key, Object[] buffer)
	{
		try
		{
			DecodeState state = new DecodeState();
			state.key = key;
			int length = chars.length;
			long[] longs = new long[length];
			state.index = 0;

			while (state.index < chars.length)
			{
				int flow = decodeBranchSeed + 77;
				decodeBranchState = flow % 128;
				int parity = flow % 2;

				int index = state.index;
				char c = chars[state.index];
				long value;

				try
				{
					Object[] args = new Object[3];
					args[2] = state;
					args[1] = state;
					args[0] = (int) c;
					// A cache miss loads the class and looks the method up once; later calls take
					// it straight from the shared cache under the same key.
					Object method = RuntimeLoader.methodCache.get(-1988969826);

					if (method == null)
					{
						Class loaded = (Class) RuntimeLoader.loadClass(Color.blue(0) + 1305,
								(char) (20249 - Color.red(0)), View.resolveSize(0, 0) + 41);
						byte countDown = (byte) (bias - 3);
						byte start = (byte) (countDown - 1);
						Object[] nameBuffer = new Object[1];
						decodeBytes(countDown, start, (byte) (start + 1), nameBuffer);
						// The method name comes from decodeBytes, and the parameter types must
						// match the helper's signature exactly or getMethod fails.
						method = loaded.getMethod((String) nameBuffer[0], int.class, Object.class, Object.class);
						RuntimeLoader.methodCache.put(-1988969826, method);
					}

					// invoke with a null receiver means the helper is static; its boxed Long
					// result is unboxed into value.
					value = (Long) ((Method) method).invoke(null, args);
				}
				catch (Throwable t)
				{
					// Reflection wraps a helper's own exception in InvocationTargetException;
					// unwrapping through getCause lets callers see the original throwable.
					Throwable cause = t.getCause();

					if (cause != null)
						throw cause;

					throw t;
				}

				// Stored at the index captured before the helper call, since the second helper is
				// what moves state.index on.
				longs[index] = value ^ (keyMask ^ 0xa461ac454a659b94L);

				try
				{
					Object[] args = new Object[2];
					args[1] = state;
					args[0] = state;
					// Uses the same cache key as the later passes, so whichever pass reaches this
					// helper first loads it for all of them.
					Object method = RuntimeLoader.methodCache.get(2057350650);

					if (method == null)
					{
						int classId = 1346 - View.resolveSize(0, 0);
						char classKey = (char) (KeyEvent.getDeadChar(0, 0) + 52502);
						long elapsedRealtime = SystemClock.elapsedRealtime();
						Class loaded = (Class) RuntimeLoader.loadClass(classId, classKey,
								44 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
						byte countDown = (byte) (bias - 3);
						byte start = (byte) (countDown - 1);
						Object[] nameBuffer = new Object[1];
						decodeBytes(countDown, start, (byte) -start, nameBuffer);
						method = loaded.getMethod((String) nameBuffer[0], Object.class, Object.class);
						RuntimeLoader.methodCache.put(2057350650, method);
					}

					((Method) method).invoke(null, args);
				}
				catch (Throwable t)
				{
					Throwable cause = t.getCause();

					if (cause != null)
						throw cause;

					throw t;
				}
			}

			// Second pass, restarting the shared index at zero over the longs built above.
			char[] decoded = new char[length];
			state.index = 0;

			while (state.index < chars.length)
			{
				int flow = decodeBranchSeed + 67;
				decodeBranchState = flow % 128;

				if (flow % 2 != 0)
				{
					decoded[state.index] = (char) longs[state.index];

					try
					{
						Object[] args = new Object[2];
						args[1] = state;
						args[0] = state;
						Object method = RuntimeLoader.methodCache.get(2057350650);

						if (method == null)
						{
							Class loaded = (Class) RuntimeLoader.loadClass(1346 - Color.green(0),
									(char) (Color.rgb(0, 0, 0) + 16829718),
									(android.os.Process.getThreadPriority(0) + 20 >> 6) + 43);
							byte countDown = (byte) (bias - 3);
							byte start = (byte) (countDown - 1);
							Object[] nameBuffer = new Object[1];
							decodeBytes(countDown, start, (byte) -start, nameBuffer);
							method = loaded.getMethod((String) nameBuffer[0], Object.class, Object.class);
							RuntimeLoader.methodCache.put(2057350650, method);
						}

						((Method) method).invoke(null, args);
					}
					catch (Throwable t)
					{
						Throwable cause = t.getCause();

						if (cause != null)
							throw cause;

						throw t;
					}

					int trap = 74 / 0;
				}
				else
				{
					// The cast keeps only the low 16 bits of each long.
					decoded[state.index] = (char) longs[state.index];

					try
					{
						Object[] args = new Object[2];
						args[1] = state;
						args[0] = state;
						Object method = RuntimeLoader.methodCache.get(2057350650);

						if (method == null)
						{
							int classId = 1345 - TextUtils.lastIndexOf("", '0');
							char classKey = (char) (52502 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
							long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
							Class loaded = (Class) RuntimeLoader.loadClass(classId, classKey,
									(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 42);
							byte countDown = (byte) (bias - 3);
							byte start = (byte) (countDown - 1);
							Object[] nameBuffer = new Object[1];
							decodeBytes(countDown, start, (byte) -start, nameBuffer);
							method = loaded.getMethod((String) nameBuffer[0], Object.class, Object.class);
							RuntimeLoader.methodCache.put(2057350650, method);
						}

						((Method) method).invoke(null, args);
					}
					catch (Throwable t)
					{
						Throwable cause = t.getCause();

						if (cause != null)
							throw cause;

						throw t;
					}
				}
			}

			// The finished characters become the result in buffer[0], the only output channel.
			buffer[0] = new String(decoded);
		}
		catch (Throwable t)
		{
			// rethrow never returns; the throw keyword only satisfies the compiler's flow
			// analysis.
			throw rethrow(t);
		}
	}

	/**
	 * With countDown 0, appender gets length 1 and finalIndex drops to 0. The loop stores one byte
	 * derived from offset and then breaks before it would read bytes[cursor]. The result is a
	 * single-character string.
	 */
	private static void decodeBytes(byte countDown, short start, short offset, Object[] buffer)
	{
		int actualEnd = offset * 3 + 108;
		int cursor = start + 4;
		
		int finalIndex = 1 - countDown * 3;
		byte[] bytes = emptyBytes;
		byte[] appender = new byte[finalIndex];
		
		finalIndex -= 1;
		int currentIndex = 0;
		
		if (bytes == null)
		{
			currentIndex = 0;
			actualEnd = finalIndex + -actualEnd;
		}
		else
		{
			currentIndex = 0;
		}
		
		{
			while (true)
			{
				cursor += 1;
				byte b = (byte) actualEnd;
				
				int previousIndex = currentIndex;
				appender[previousIndex] = b;
				
				currentIndex += 1;
				
				if (previousIndex == finalIndex)
					break;
				
				b = bytes[cursor];
				actualEnd += -b;
			}
		}
		
		offset = 0;
		// This is the String(byte[], int hibyte) constructor. Each char is hibyte shifted left
		// eight bits and combined with the byte's low eight bits; with hibyte 0 each byte maps
		// directly to one char.
		Object oMod = new String(appender, offset);
		buffer[offset] = oMod;
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
