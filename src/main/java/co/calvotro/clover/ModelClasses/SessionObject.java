/*
 * Builds a session model from a server JSON object and exposes it through getters and setters. The
 * constructor reads a name, a nested user, a list of cashout levels and four integer codes under
 * keys that decodeKey rebuilds at run time from ENCODED_CHARS, then reads email settings under
 * plain keys. Key decoding runs from decodeKey to decodeString, which turns each encoded char into
 * a long through two reflectively loaded helper methods and steps through the run with advance.
 * The reflective method names come from decodeName, and resolved Methods are cached in
 * ReflectionCache.methods. Code and status fall back to the nested user's values, so the user must
 * be parsed first.
 */
package co.calvotro.clover.ModelClasses;

import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.DecodeCursor;
import unnamed.ReflectionCache;

/*
  Parses and stores a session object
 */

public class SessionObject {

    /**
     * Source bytes for decodeName; advance also reads its element at index 1 to form a start
     * value.
     */
    public static final byte[] NAME_BYTES = {};
    public static final int NAME_KEY = 230;

    // Encoded characters of the JSON keys, read by decodeString
    private static final char[] ENCODED_CHARS = {};
    /**
     * Passed unchanged as the third argument to the second helper in decodeString, together with
     * the mixed value, the position and the key.
     */
    private static final long SEED = -3388391319691668103L;

    /**
     * Starts as a user built from null and is only ever replaced by another new SessionUser, so
     * the getters that call into it never see null.
     */
    private SessionUser sessionUser = new SessionUser(null);
    /**
     * Raw value from the server; isEnabled treats only 1 as enabled, while getFlag returns
     * whatever integer was read.
     */
    private int enabledFlag = 0;
    /**
     * Gate for isLevelAllowed, which is true only when this equals 1; setLimit overwrites it.
     */
    private int level = 0;
    private int code = 0;
    private int status = 0;
    /**
     * Written only by setVisible and read by isFlagged.
     */
    private boolean flagged = false;
    /**
     * Null when the key is absent or JSON null; otherwise the server text, with blank input
     * normalised to empty.
     */
    private String name;
    /**
     * Stays null until set from JSON or until getLevels creates an empty list.
     */
    private ArrayList<GemsCashoutLevels> levels;

    /**
     * Leaves every field at its initializer, which the public constructor relies on before it
     * reads any JSON.
     */
    private SessionObject() {}

    public SessionObject(JSONObject object) {
        this();
        // A null or empty object keeps all defaults, including the null-built user, and also skips
        // readEmailSettings, so email settings stay 0 and empty.
        if(object == null) return;
        if(object.length() <= 0) return;
        // isNull is true both when the key is missing and when it holds JSON null, so either case
        // leaves the field at its default. Keys occupy back-to-back runs of ENCODED_CHARS:
        // 0+17=17, 17+4=21, 21+19=40, 40+15=55, 55+22=77 and 77+13=90 give the offsets of the
        // following keys.
        if(!object.isNull(decodeKey((char) 0, 17, 0))) {
            this.name = object.optString(decodeKey((char) 0, 17, 0));
            // A value such as "   " trims to empty and is stored as "", while non-blank text is
            // kept untrimmed.
            if(this.name == null) this.name = "";
            else if(this.name.trim().isEmpty()) this.name = "";
        }
        // optJSONObject yields null when the value is not an object, in which case SessionUser
        // receives null just as the default does.
        if(!object.isNull(decodeKey((char) 284, 4, 17)))                                         this.sessionUser = new SessionUser(object.optJSONObject(decodeKey((char) 284, 4, 17)));
        if(!object.isNull(decodeKey((char) 26890, 19, 21)))                          this.levels = GemsCashoutLevels.Companion.fromJsonArray(object.optJSONArray(decodeKey((char) 26890, 19, 21)));
        // optInt has already turned the value into an int (0 when it is not numeric), so parseCode
        // only converts back from the boxed Integer; code and status below instead pass the raw
        // value to Utilities.toInt.
        if(!object.isNull(decodeKey((char) 0, 15, 40)))                  this.enabledFlag = parseCode(Integer.valueOf(object.optInt(decodeKey((char) 0, 15, 40))));
        if(!object.isNull(decodeKey((char) 0, 22, 55)))   this.level = parseCode(Integer.valueOf(object.optInt(decodeKey((char) 0, 22, 55))));
        // The raw value goes to Utilities.toInt, so its handling of strings or other types decides
        // the result. When absent or JSON null the user's code is taken instead, which is why
        // sessionUser is read earlier in this constructor.
        if(!object.isNull(decodeKey((char) 43001, 13, 77))) this.code = parseCode(object.opt(decodeKey((char) 43001, 13, 77)));
        else this.code = sessionUser.getCode();
        // Same fallback rule as code, here with the user's status.
        if(!object.isNull(decodeKey((char) 0, 12, 90)))  this.status = parseCode(object.opt(decodeKey((char) 0, 12, 90)));
        else this.status = sessionUser.getStatus();
        // Runs last and keeps each email field's current value when its key is absent.
        readEmailSettings(object);
    }

    @Override
    public boolean equals(Object o) {
        // Only status, code and the nested user are compared; name, levels, flags and email
        // settings do not affect equality. instanceof also rejects null.
        if(o instanceof SessionObject)
        {
            SessionObject s = (SessionObject) o;
            if(s.status != this.status) return false;
            if(s.code != this.code) return false;
            return s.sessionUser.equals(this.sessionUser);
        } return false;
    }

    public void setCode(int code) {this.code = code;}

    public void setStatus(int status) {this.status = status;}

    public void setVisible(boolean value) {this.flagged = value;}

    /**
     * This and the next two accessors return the same stored user object.
     */
    public SessionUser getSessionUser() {
        return sessionUser;
    }

    public SessionUser getUser() {return sessionUser;}

    public SessionUser getProfile() {return sessionUser;}

    public String getUserId() {return sessionUser.getId();}

    // A session is logged in once the server has handed it a user with an id.
    public boolean isLoggedIn() {return sessionUser != null && sessionUser.hasId();}

    /**
     * Same result as isLoggedIn, as is isDataValid.
     */
    public boolean isValid() {return isLoggedIn();}

    public boolean isDataValid() {return isLoggedIn();}

    public int getFlag() {return enabledFlag;}

    public void setLimit(int limit) {this.level = limit;}

    /**
     * Returns a boxed Boolean that is never null; values other than 1, such as 2, read as
     * disabled.
     */
    public Boolean isEnabled() {
        return enabledFlag == 1;
    }

    public void setEnabled(boolean enabled) {
        this.enabledFlag = enabled? 1 : 0;
    }

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    // Warnings held against the account; its key is hidden: 0 until known.
    private int warningCount = 0;

    public int getWarningCount() {return warningCount;}

    public String getLabel() {
        return this.name;
    }

    public boolean isFlagged() {return this.flagged;}

    public boolean isUserEnabled() {return sessionUser.isEnabled();}

    public String getInterests() {return sessionUser.getInterests();}

    // The on-demand dates opt-in ("1" once the user has enabled dates), as the Dates tab stores it.
    private String od_has_opted;

    public void setOd_has_opted(String od_has_opted) {this.od_has_opted = od_has_opted;}

    /**
     * equals is called on the literal, so a null value simply reads as disabled.
     */
    public boolean isDatesEnabled() {return "1".equals(od_has_opted);}

    // The email notification settings of the account, under the keys the settings screen sends (email_chat, ...):
    // 1 on, 0 off; photo likes and favorites hold a two-digit code (on, once a day).
    private int email_likes, email_profile_views, email_chat, email_matches, email_mixer_likes, email_mixer_invites, email_mixer_messages, email_suggestions, email_ondemand, email_updates, email_badges, is_canadian;
    /**
     * Start as empty strings rather than null, and optString keeps that default when the key is
     * absent.
     */
    private String email_photos_likes = "", email_favorites = "";

    /**
     * email_likes, email_matches and is_canadian have no setter, so only readEmailSettings changes
     * them.
     */
    public int getEmail_likes() {return email_likes;}
    public int getEmail_profile_views() {return email_profile_views;}
    public void setEmail_profile_views(int value) {this.email_profile_views = value;}
    public int getEmail_chat() {return email_chat;}
    public void setEmail_chat(int value) {this.email_chat = value;}
    public int getEmail_matches() {return email_matches;}
    public int getEmail_mixer_likes() {return email_mixer_likes;}
    public void setEmail_mixer_likes(int value) {this.email_mixer_likes = value;}
    public int getEmail_mixer_invites() {return email_mixer_invites;}
    public void setEmail_mixer_invites(int value) {this.email_mixer_invites = value;}
    public int getEmail_mixer_messages() {return email_mixer_messages;}
    public void setEmail_mixer_messages(int value) {this.email_mixer_messages = value;}
    public int getEmail_suggestions() {return email_suggestions;}
    public void setEmail_suggestions(int value) {this.email_suggestions = value;}
    public int getEmail_ondemand() {return email_ondemand;}
    public void setEmail_ondemand(int value) {this.email_ondemand = value;}
    public int getEmail_updates() {return email_updates;}
    public void setEmail_updates(int value) {this.email_updates = value;}
    public int getEmail_badges() {return email_badges;}
    public void setEmail_badges(int value) {this.email_badges = value;}
    public String getEmail_photos_likes() {return email_photos_likes;}
    public void setEmail_photos_likes(String value) {this.email_photos_likes = value;}
    public String getEmail_favorites() {return email_favorites;}
    public void setEmail_favorites(String value) {this.email_favorites = value;}
    public int getIs_canadian() {return is_canadian;}

    private void readEmailSettings(JSONObject object) {
        // optInt(key, default) returns the field's current value when the key is missing or its
        // value cannot be read as a number; a numeric string such as "1" is converted to 1 by
        // org.json.
        email_likes = object.optInt("email_likes", email_likes);
        email_profile_views = object.optInt("email_profile_views", email_profile_views);
        email_chat = object.optInt("email_chat", email_chat);
        email_matches = object.optInt("email_matches", email_matches);
        email_mixer_likes = object.optInt("email_mixer_likes", email_mixer_likes);
        email_mixer_invites = object.optInt("email_mixer_invites", email_mixer_invites);
        email_mixer_messages = object.optInt("email_mixer_messages", email_mixer_messages);
        email_suggestions = object.optInt("email_suggestions", email_suggestions);
        email_ondemand = object.optInt("email_ondemand", email_ondemand);
        email_updates = object.optInt("email_updates", email_updates);
        email_badges = object.optInt("email_badges", email_badges);
        email_photos_likes = object.optString("email_photos_likes", email_photos_likes);
        email_favorites = object.optString("email_favorites", email_favorites);
        is_canadian = object.optInt("is_canadian", is_canadian);
    }

    /**
     * Delegates to Utilities.toInt; every int code read in the constructor passes through here.
     */
    private static int parseCode(Object rawCode)
    {
        return Utilities.toInt(rawCode);
    }

    public ArrayList<GemsCashoutLevels> getLevels() {
        // Creates and stores an empty list on first call, so the result is never null and
        // additions made by callers persist in this object.
        if (levels == null) levels = new ArrayList<GemsCashoutLevels>();
        return levels;
    }

    /**
     * The double negation equals level == 1: level 1 gives true, 0 or 2 give false.
     */
    public boolean isLevelAllowed() {return !(level != 1);}

    // Comma separated user ids kept with the session; its key is hidden: empty until known.
    private String storedIdList = "";

    public String getStoredIdList() {return storedIdList;}

    /**
     * Decodes one key and interns it, so equal keys decoded on each constructor call are the same
     * String instance.
     */
    private static String decodeKey(char key, int length, int offset) {
        Object[] out = new Object[1];
        decodeString(key, length, offset, out);
        return ((String) out[0]).intern();
    }

    // Decodes a run of ENCODED_CHARS through reflectively loaded helper methods
    private static void decodeString(char key, int length, int offset, Object[] out) {
        // Two passes: the first fills decoded with one long per encoded char, the second narrows
        // each long to a char. Any throwable from either pass is rethrown unchanged through
        // rethrow.
        try {
            DecodeCursor cursor = new DecodeCursor();
            long[] decoded = new long[length];
            cursor.position = 0;
            // The loop depends on advance moving cursor.position toward length; index is captured
            // before that call so the slot written matches the char read.
            while (cursor.position < length) {
                int index = cursor.position;
                // Reads ENCODED_CHARS[offset] through ENCODED_CHARS[offset + length - 1], so the
                // caller's offset and length must stay inside the array.
                char encoded = ENCODED_CHARS[offset + cursor.position];
                long mixed;
                try {
                    Object[] args = {(int) encoded};
                    // The Method is looked up once and cached under a fixed integer key; later
                    // chars and later keys reuse the cached one.
                    Object method = ReflectionCache.methods.get(-400040601);
                    if (method == null) {
                        Class<?> target = (Class<?>) ReflectionCache.loadClass(718, (char) 0, 42);
                        byte first = (byte) 0;
                        byte second = (byte) (first - 1);
                        Object[] methodName = new Object[1];
                        decodeName(first, second, (byte) (second + 1), methodName);
                        method = target.getMethod((String) methodName[0], int.class);
                        ReflectionCache.methods.put(-400040601, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps a helper's own exception in InvocationTargetException;
                    // throwing the cause surfaces the real error, and anything without a cause is
                    // thrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long position = cursor.position;
                long seed = SEED;
                long result;
                try {
                    Object[] args = new Object[4];
                    // Arguments in order: the mixed value, the char's position, SEED and the key
                    // as an int, matching the long, long, long, int signature looked up below.
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = mixed;
                    Object method = ReflectionCache.methods.get(-1399445463);
                    if (method == null) {
                        Class<?> target = (Class<?>) ReflectionCache.loadClass(1539, (char) 0, 1);
                        byte second = (byte) -1;
                        Object[] methodName = new Object[1];
                        decodeName((byte) 53, second, (byte) (second + 1), methodName);
                        method = target.getMethod((String) methodName[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(-1399445463, method);
                    }
                    result = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[index] = result;
                advance(cursor);
            }
            char[] chars = new char[length];
            cursor.position = 0;
            while (cursor.position < length) {
                int index = cursor.position;
                // The cast keeps only the low 16 bits of each long.
                chars[index] = (char) (int) decoded[cursor.position];
                advance(cursor);
            }
            out[0] = new String(chars);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Invokes a cached reflective helper with the cursor as both arguments; the decoding loops
     * need it to change cursor.position, or they would not end.
     */
    private static void advance(DecodeCursor cursor) throws Throwable {
        try {
            Object[] args = new Object[2];
            args[1] = cursor;
            args[0] = cursor;
            Object method = ReflectionCache.methods.get(-961145294);
            if (method == null) {
                Class<?> target = (Class<?>) ReflectionCache.loadClass(1586, (char) 48117, 1);
                // The start byte is NAME_BYTES[1] plus one, wrapping around on the byte cast.
                byte first = (byte) (NAME_BYTES[1] + 1);
                byte second = (byte) -1;
                Object[] methodName = new Object[1];
                decodeName(first, second, (byte) (second + 1), methodName);
                method = target.getMethod((String) methodName[0], Object.class, Object.class);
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

    // Builds a reflective method name from NAME_BYTES
    private static void decodeName(byte start, short from, int count, Object[] out) {
        // Result length is 1 - 3 * count, so a count of 0 gives one byte, -1 gives four, and any
        // positive count gives no valid array size.
        int length = 1 - count * 3;
        byte[] source = NAME_BYTES;
        // The first byte is 119 - start; each later byte subtracts the next NAME_BYTES element
        // from the previous value.
        int value = 119 - start;
        // index is incremented before each read, so the first element used is NAME_BYTES[from +
        // 5].
        int index = from + 4;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (source == null) {
            value = -index + last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            result[position] = (byte) value;
            if (position == last) {
                // This constructor maps each byte to a char whose high byte is zero.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value = -source[index] + value;
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so any Throwable, checked or not,
     * leaves without a throws clause; callers write throw rethrow(e) so the compiler sees that
     * branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
