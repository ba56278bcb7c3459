/*
 * Applies the result of a discover-feed request to the enclosing DiscoverFragment. onSuccess
 * passes the JSON response to processFeed, which resets the loading flags, may return early, reads
 * a blocked flag, rebuilds the fragment's user list, stores a remaining limit and two counters,
 * and then either marks the feed empty or records the last user's key and shows the feed. onError
 * passes to handleError, which retries code 2102 with a growing delay, handles code 4328 by
 * reading the same counters and showing a limit notice, and reports any other code. JSON field
 * names are not literals: each comes from decrypt, built from a key array and an offset taken from
 * a platform call. The static counter pairs are rewritten on each call, and their parity picks
 * between alternative branches.
 */
package co.calvotro.clover.Discover.view;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.DiscoverHelper;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DecodeCursor;
import unnamed.ReflectionCache;

class DiscoverFragment$22
  implements ApiResponseCallback
{
  /**
   * Read by decodeName, which adds its entries one after another to a running byte value.
   */
  public static final byte[] NAME_TABLE = {};
  public static final int NAME_TABLE_KEY;
  /**
   * These four counters are always stored as a value modulo 128, so they stay in 0..127; each
   * method adds a constant and keeps the parity of the sum.
   */
  private static int decodeCounter;
  private static int decodeState;
  private static int flowCounter;
  private static int flowState;
  /**
   * decrypt reads byteInput while this is true, as the static block sets it; the char and int
   * inputs are consulted only when it is false.
   */
  private static boolean useByteInput;
  private static boolean useCharInput;
  /**
   * When non-null, decrypt maps each of its characters through a reflected int-to-char method
   * before using the result as the lookup table.
   */
  private static char[] alphabet;
  /**
   * Passed to a reflected int-to-int method whose result is the key that decrypt subtracts from
   * every looked-up character.
   */
  private static int keySeed;
  /**
   * The fragment whose state every callback changes, through its static accessor methods.
   */
  final DiscoverFragment discoverFragment;

  static
  {
    NAME_TABLE_KEY = 44;
    decodeCounter = 0;
    decodeState = 1;
    flowCounter = 0;
    flowState = 1;
    useByteInput = true;
    useCharInput = true;
    alphabet = new char[]{};
    keySeed = 434479479;
  }

  /**
   * Keeps the enclosing fragment; the catch rethrows any exception unchanged.
   */
  DiscoverFragment$22(DiscoverFragment fragment)
  {
    try
    {
      discoverFragment = fragment;
      return;
    }
    catch (Exception e)
    {
      throw e;
    }
  }

  /**
   * The cast means a response that is not a JSONObject fails with ClassCastException before
   * handleError runs; a null response passes the cast.
   */
  @Override
  public void onError(Object response, int errorCode, String errorMessage)
  {
    int step = flowCounter + 121;
    flowState = step % 128;
    int parity = step % 2;
    handleError((JSONObject)response, errorCode, errorMessage);
    int after = flowCounter + 5;
    flowState = after % 128;
    int afterParity = after % 2;
  }

  /**
   * Both branches hand the cast response to processFeed; the updated flowCounter parity picks
   * which one runs.
   */
  @Override
  public void onSuccess(Object response)
  {
    int step = flowState + 37;
    flowCounter = step % 128;
    if ((step % 2 != 0 ? 1 : 0) != 1)
    {
      processFeed((JSONObject)response);
    }
    else
    {
      processFeed((JSONObject)response);
      try
      {
        int trap = 71 / 0;
      }
      catch (Throwable e)
      {
        throw e;
      }
    }
    int after = flowCounter + 105;
    flowState = after % 128;
    int afterParity = after % 2;
  }

  /**
   * Works in a fixed order: clear the request flags, test the blocked flag, rebuild the user list,
   * refresh the adapter, store the limit and the two counters, and then pick the empty-feed or
   * populated-feed path. The user list is cleared before parsing, so a missing data object or
   * array ends with an empty list and the empty-feed path.
   */
  public void processFeed(JSONObject response)
  {
    int step = flowState + 79;
    flowCounter = step % 128;
    pending:
    {
      // An odd step marks loading on with a retry count of 1, and an even step marks it off with
      // 0; both clear the pending-request flag and continue parsing only while access$4800 reports
      // false.
      if (step % 2 != 0)
      {
        DiscoverFragment.setLoading(discoverFragment, true);
        DiscoverFragment.setRetryCount(discoverFragment, 1);
        DiscoverFragment.setPendingRequest(discoverFragment, false);
        if ((DiscoverFragment.access$4800(discoverFragment) ? 21 : 59) == 59)
        {
          break pending;
        }
      }
      else
      {
        DiscoverFragment.setLoading(discoverFragment, false);
        DiscoverFragment.setRetryCount(discoverFragment, 0);
        DiscoverFragment.setPendingRequest(discoverFragment, false);
        if (!DiscoverFragment.access$4800(discoverFragment))
        {
          break pending;
        }
      }
      // Reached only when access$4800 is true; access$4700 is then called and the response is not
      // parsed at all.
      int pendingStep = flowState + 25;
      flowCounter = pendingStep % 128;
      int pendingParity = pendingStep % 2;
      DiscoverFragment.access$4700(discoverFragment, true);
      return;
    }
    byte[] blockedKey = {};
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    // The sign term is -1, 0 or 1, so the offset lies in 125..127.
    int blockedOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126;
    Object[] blockedName = new Object[1];
    decrypt(null, null, blockedKey, blockedOffset, blockedName);
    // The blocked flag is read only when its field is present and non-null; otherwise processing
    // goes on to the user list.
    if ((!response.isNull(((String) blockedName[0]).intern()) ? 0 : 1) != 1)
    {
      int blockedStep = flowState + 117;
      flowCounter = blockedStep % 128;
      if (blockedStep % 2 != 0)
      {
        byte[] flagKey = {};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int flagOffset = (elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1) + 32236;
        Object[] flagName = new Object[1];
        decrypt(null, null, flagKey, flagOffset, flagName);
        // The flag is stored in SessionHelper whether it is true or false; true calls access$6500
        // and returns before the user list is touched.
        boolean blocked = Utilities.toBoolean(response.opt(((String) flagName[0]).intern()));
        SessionHelper.getInstance().setFeedBlocked(blocked);
        if (blocked)
        {
          DiscoverFragment.access$6500(discoverFragment, true);
          return;
        }
      }
      else
      {
        byte[] flagKey = {};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // This branch reads the same flag as the other, and differs only in how its offset is
        // computed, here in the range 127..129.
        int flagOffset = 128 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] flagName = new Object[1];
        decrypt(null, null, flagKey, flagOffset, flagName);
        boolean blocked = Utilities.toBoolean(response.opt(((String) flagName[0]).intern()));
        SessionHelper.getInstance().setFeedBlocked(blocked);
        if (blocked)
        {
          DiscoverFragment.access$6500(discoverFragment, true);
          return;
        }
      }
    }
    DiscoverFragment.getUsers(discoverFragment).clear();
    byte[] dataKey = {};
    // '0' has no mirror character, so getMirror returns '0' (48) and the offset is 175 - 48 = 127.
    int dataOffset = 175 - AndroidCharacter.getMirror('0');
    Object[] dataName = new Object[1];
    decrypt(null, null, dataKey, dataOffset, dataName);
    JSONObject data = response.optJSONObject(((String) dataName[0]).intern());
    users:
    {
      // A missing data object skips the whole list block, leaving the just-cleared list empty.
      if ((data != null ? 11 : 21) != 21)
      {
        int dataStep = flowCounter + 35;
        flowState = dataStep % 128;
        JSONArray array;
        if ((dataStep % 2 == 0 ? 0 : 1) != 1)
        {
          byte[] listKey = {};
          long elapsedRealtime = SystemClock.elapsedRealtime();
          int listOffset = 122 - (elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1);
          Object[] listName = new Object[1];
          decrypt(null, null, listKey, listOffset, listName);
          array = data.optJSONArray(((String) listName[0]).intern());
          // A missing array leaves the users block with the list still empty.
          if ((array != null ? 11 : 20) != 11)
          {
            break users;
          }
        }
        else
        {
          byte[] listKey = {};
          long elapsedRealtime = SystemClock.elapsedRealtime();
          int listOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126;
          Object[] listName = new Object[1];
          decrypt(null, null, listKey, listOffset, listName);
          array = data.optJSONArray(((String) listName[0]).intern());
          if ((array != null ? 0 : 1) != 0)
          {
            break users;
          }
        }
        int length = array.length();
        // Each element is wrapped in a ProfileUser, and only users whose isValid is true are kept,
        // in array order.
        for (int index = 0; index < length; index++)
        {
          BaseUser user = new ProfileUser(array.optJSONObject(index));
          if (user.isValid())
          {
            DiscoverFragment.getUsers(discoverFragment).add(user);
          }
        }
      }
    }
    // The adapter is notified even when no users were added, so a cleared list is redrawn as
    // empty.
    DiscoverFragment.getAdapter(discoverFragment).notifyDataSetChanged();
    // With the limit on, the remaining count is read and clamped at zero; with it off, the limit
    // is switched off again and nothing is stored.
    if ((DiscoverHelper.getInstance().isLimitEnabled() ? 43 : 28) != 28)
    {
      byte[] remainingKey = {};
      // For any scrollbar size below 256 the shift gives 0, so the offset is 127.
      int remainingOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 127;
      Object[] remainingName = new Object[1];
      decrypt(null, null, remainingKey, remainingOffset, remainingName);
      int remaining;
      if ((!response.isNull(((String) remainingName[0]).intern()) ? 1 : 0) != 0)
      {
        BasicFragment fragment = discoverFragment;
        byte[] valueKey = {};
        int valueOffset = 127 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] valueName = new Object[1];
        decrypt(null, null, valueKey, valueOffset, valueName);
        remaining = fragment.toInt(response.opt(((String) valueName[0]).intern()));
        // Clamps negative values, so for example -3 is stored as 0; a missing field gives 0 as
        // well.
        if (remaining <= 0)
        {
          remaining = 0;
        }
      }
      else
      {
        remaining = 0;
      }
      DiscoverHelper.getInstance().setRemaining(remaining);
    }
    else
    {
      DiscoverHelper.getInstance().setLimitEnabled(false);
    }
    // Reset first so that a missing field leaves 0 rather than the count from an earlier response.
    DiscoverFragment.setPrimaryCount(discoverFragment, 0);
    byte[] primaryKey = {};
    int primaryOffset = KeyEvent.getDeadChar(0, 0) + 127;
    Object[] primaryName = new Object[1];
    decrypt(null, null, primaryKey, primaryOffset, primaryName);
    if (!response.isNull(((String) primaryName[0]).intern()))
    {
      DiscoverFragment fragment = discoverFragment;
      byte[] valueKey = {};
      int valueOffset = (ViewConfiguration.getTouchSlop() >> 8) + 127;
      Object[] valueName = new Object[1];
      decrypt(null, null, valueKey, valueOffset, valueName);
      DiscoverFragment.setPrimaryCount(fragment, fragment.toInt(response.opt(((String) valueName[0]).intern())));
      // A zero or negative result is replaced by 0, so the stored count never goes below zero.
      if (DiscoverFragment.access$5300(discoverFragment) <= 0)
      {
        DiscoverFragment.setPrimaryCount(discoverFragment, 0);
      }
    }
    // Same reset, read and clamp as the primary count, for the second counter.
    DiscoverFragment.setSecondaryCount(discoverFragment, 0);
    byte[] secondaryKey = {};
    int secondaryOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 127;
    Object[] secondaryName = new Object[1];
    decrypt(null, null, secondaryKey, secondaryOffset, secondaryName);
    if (!response.isNull(((String) secondaryName[0]).intern()))
    {
      DiscoverFragment fragment = discoverFragment;
      byte[] valueKey = {};
      int valueOffset = Color.alpha(0) + 127;
      Object[] valueName = new Object[1];
      decrypt(null, null, valueKey, valueOffset, valueName);
      DiscoverFragment.setSecondaryCount(fragment, fragment.toInt(response.opt(((String) valueName[0]).intern())));
      if (DiscoverFragment.getSecondaryCount(discoverFragment) <= 0)
      {
        DiscoverFragment.setSecondaryCount(discoverFragment, 0);
      }
    }
    // An empty list clears the last user key and flags the feed as empty, and the feed view is not
    // made visible.
    if (DiscoverFragment.getUsers(discoverFragment).isEmpty())
    {
      DiscoverFragment.setLastUserKey(discoverFragment, null);
      DiscoverFragment.setFeedEmpty(discoverFragment, true);
      return;
    }
    DiscoverFragment fragment = discoverFragment;
    // The key of the last user in the list is kept; it is cast to ProfileUser, so any other
    // BaseUser type there would fail here.
    DiscoverFragment.setLastUserKey(fragment,
      ((ProfileUser) DiscoverFragment.getUsers(fragment)
      .get(DiscoverFragment.getUsers(discoverFragment).size() - 1))
      .getUserKey());
    // These calls run in this order after the key is stored; access$5600 receives the first user
    // in the list.
    DiscoverFragment.access$6600(discoverFragment);
    DiscoverFragment current = discoverFragment;
    DiscoverFragment.access$5600(current,
      (ProfileUser) DiscoverFragment.getUsers(current).get(0));
    DiscoverFragment.access$4300(discoverFragment);
    // A visibility of 0 is View.VISIBLE, so the feed is shown before the final access$6400 call.
    DiscoverFragment.getFeedView(discoverFragment).setVisibility(0);
    DiscoverFragment.access$6400(discoverFragment);
  }

  /**
   * Dispatches on errorCode: 2102 retries, 4328 records limit data and shows the limit notice, and
   * any other code goes to the fragment's error handling.
   */
  public void handleError(JSONObject response, int errorCode, String errorMessage)
  {
    // Retry path: the retry count rises by one and the request is posted after count × 500 ms, so
    // the first three retries wait 500, 1000 and 1500 ms; the loading flag is left as it is.
    if (errorCode == 2102)
    {
      DiscoverFragment fragment = discoverFragment;
      DiscoverFragment.setRetryCount(fragment, DiscoverFragment.getRetryCount(fragment) + 1);
      // The no-argument Handler binds to the calling thread's Looper, so this must run on a thread
      // that has one.
      new Handler()
        .postDelayed(new DiscoverFragment$22$1(this),
        DiscoverFragment.getRetryCount(discoverFragment) * 500L);
      int retryStep = flowState + 125;
      flowCounter = retryStep % 128;
      int retryParity = retryStep % 2;
      return;
    }
    // Any code other than 2102 ends loading and resets the retry count, so a later 2102 starts
    // again at 500 ms.
    DiscoverFragment.setLoading(discoverFragment, false);
    DiscoverFragment.setRetryCount(discoverFragment, 0);
    // For code 4328 the response is read field by field, so it must be a non-null JSONObject on
    // this path.
    if ((errorCode == 4328 ? 0 : 1) != 1)
    {
      if (DiscoverHelper.getInstance().isLimitEnabled())
      {
        int limitStep = flowState + 103;
        flowCounter = limitStep % 128;
        int limitParity = limitStep % 2;
        byte[] remainingKey = {};
        // ImageFormat.getBitsPerPixel returns -1 for format 0, so the offset is 127.
        int remainingOffset = ImageFormat.getBitsPerPixel(0) + 128;
        Object[] remainingName = new Object[1];
        decrypt(null, null, remainingKey, remainingOffset, remainingName);
        int remaining;
        if ((!response.isNull(((String) remainingName[0]).intern()) ? 0 : 1) == 0)
        {
          BasicFragment fragment = discoverFragment;
          byte[] valueKey = {};
          int valueOffset = 175 - AndroidCharacter.getMirror('0');
          Object[] valueName = new Object[1];
          decrypt(null, null, valueKey, valueOffset, valueName);
          remaining = fragment.toInt(response.opt(((String) valueName[0]).intern()));
          // Negative remaining values are stored as 0, as in processFeed.
          if ((remaining <= 0 ? 1 : 0) != 0)
          {
            remaining = 0;
          }
        }
        else
        {
          remaining = 0;
        }
        DiscoverHelper.getInstance().setRemaining(remaining);
      }
      else
      {
        DiscoverHelper.getInstance().setLimitEnabled(false);
      }
      DiscoverFragment.setPrimaryCount(discoverFragment, 0);
      byte[] primaryKey = {};
      // The shift is 0 for any fling velocity below 65536, giving 127.
      int primaryOffset = 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
      Object[] primaryName = new Object[1];
      decrypt(null, null, primaryKey, primaryOffset, primaryName);
      if ((!response.isNull(((String) primaryName[0]).intern()) ? 98 : 20) != 20)
      {
        int primaryStep = flowCounter + 117;
        flowState = primaryStep % 128;
        int primaryParity = primaryStep % 2;
        DiscoverFragment fragment = discoverFragment;
        byte[] valueKey = {};
        // A packed position of 0 is a group position, so getPackedPositionChild gives -1 and the
        // offset is 126 + 1 = 127.
        int valueOffset = 126 - ExpandableListView.getPackedPositionChild(0L);
        Object[] valueName = new Object[1];
        decrypt(null, null, valueKey, valueOffset, valueName);
        DiscoverFragment.setPrimaryCount(fragment, fragment.toInt(response.opt(((String) valueName[0]).intern())));
        if ((DiscoverFragment.access$5300(discoverFragment) <= 0 ? 1 : 0) == 1)
        {
          DiscoverFragment.setPrimaryCount(discoverFragment, 0);
        }
      }
      // Reset before reading so that an absent field leaves 0.
      DiscoverFragment.setSecondaryCount(discoverFragment, 0);
      byte[] secondaryKey = {};
      int secondaryOffset = 127 - ExpandableListView.getPackedPositionGroup(0L);
      Object[] secondaryName = new Object[1];
      decrypt(null, null, secondaryKey, secondaryOffset, secondaryName);
      if (!response.isNull(((String) secondaryName[0]).intern()))
      {
        int secondaryStep = flowCounter + 47;
        flowState = secondaryStep % 128;
        // The two branches read the same field and clamp it alike; they differ only in how the
        // offset is computed.
        if (secondaryStep % 2 == 0)
        {
          DiscoverFragment fragment = discoverFragment;
          byte[] valueKey = {};
          int valueOffset = ViewConfiguration.getKeyRepeatTimeout() / 16 + 67;
          Object[] valueName = new Object[1];
          decrypt(null, null, valueKey, valueOffset, valueName);
          DiscoverFragment.setSecondaryCount(fragment, fragment.toInt(response.opt(((String) valueName[0]).intern())));
          if ((DiscoverFragment.getSecondaryCount(discoverFragment) <= 0 ? 1 : 0) != 0)
          {
            DiscoverFragment.setSecondaryCount(discoverFragment, 0);
          }
        }
        else
        {
          DiscoverFragment fragment = discoverFragment;
          byte[] valueKey = {};
          int valueOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
          Object[] valueName = new Object[1];
          decrypt(null, null, valueKey, valueOffset, valueName);
          DiscoverFragment.setSecondaryCount(fragment, fragment.toInt(response.opt(((String) valueName[0]).intern())));
          if ((DiscoverFragment.getSecondaryCount(discoverFragment) <= 0 ? 66 : 58) == 66)
          {
            DiscoverFragment.setSecondaryCount(discoverFragment, 0);
          }
        }
      }
      // The flag is set and the notice shown after both counters have been stored.
      DiscoverFragment.setLimitReached(discoverFragment, true);
      DiscoverFragment.showLimitReached(discoverFragment);
      return;
    }
    // Every other code sets access$4600 to true and passes the code and message to access$5400.
    DiscoverFragment.access$4600(discoverFragment, true);
    DiscoverFragment.access$5400(discoverFragment, errorCode, errorMessage);
  }

  // Decodes an obfuscated string into out[0].
  private static void decrypt(int[] intInput, char[] charInput, byte[] byteInput, int offset, Object[] out)
  {
    // Every Throwable raised inside, including checked exceptions from reflection, leaves through
    // sneakyThrow, so callers need no throws clause.
    try
    {
      DecodeCursor cursor = new DecodeCursor();
      char[] table = DiscoverFragment$22.alphabet;
      if ((table != null ? 72 : 62) != 62)
      {
        int length = table.length;
        char[] mapped = new char[length];
        for (int index = 0; index < length; index++)
        {
          int step = decodeCounter + 7;
          decodeState = step % 128;
          int parity = step % 2;
          char symbol = table[index];
          char charValue;
          try
          {
            Object[] arguments = {(int) symbol};
            // The mapping method is looked up once and cached in ReflectionCache under a fixed
            // key, and later calls reuse it.
            Object method = ReflectionCache.methods.get(-1773083432);
            if (method == null)
            {
              method = ((Class) ReflectionCache.loadClass(1995
                - (ViewConfiguration.getTapTimeout() >> 16), (char) TextUtils.indexOf("", ""),
                27 - TextUtils.lastIndexOf("", '0', 0, 0))).getMethod("", int.class);
              ReflectionCache.methods.put(-1773083432, method);
            }
            charValue = (Character) ((Method) method).invoke(null, arguments);
          }
          catch (Throwable e)
          {
            // Reflection wraps errors from the invoked method; its cause is rethrown so callers
            // see the original exception.
            Throwable cause = e.getCause();
            if (cause != null)
            {
              throw cause;
            }
            throw e;
          }
          mapped[index] = charValue;
        }
        int done = decodeState + 39;
        decodeCounter = done % 128;
        int doneParity = done % 2;
        table = mapped;
      }
      // The per-call key is computed from keySeed by a second reflected method, which is also
      // cached after its first lookup.
      int seed = DiscoverFragment$22.keySeed;
      int key;
      try
      {
        Object[] arguments = {seed};
        Object method = ReflectionCache.methods.get(-1180936822);
        if (method == null)
        {
          float pointLength = PointF.length(0.0F, 0.0F);
          int classIndex = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 884;
          char classKey = (char) (AndroidCharacter.getMirror('0') - 48);
          double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
          Class decoderClass = (Class) ReflectionCache.loadClass(classIndex, classKey,
            42 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
          byte start = (byte) -1;
          byte nameLength = (byte) (start + 1);
          Object[] name = new Object[1];
          // decodeName is called with start -1, length 0 and seed 0, and returns the name of the
          // method that derives the key.
          decodeName(start, nameLength, (byte) nameLength, name);
          method = decoderClass.getMethod((String) name[0], int.class);
          ReflectionCache.methods.put(-1180936822, method);
        }
        key = (Integer) ((Method) method).invoke(null, arguments);
      }
      catch (Throwable e)
      {
        Throwable cause = e.getCause();
        if (cause != null)
        {
          throw cause;
        }
        throw e;
      }
      // The input form is chosen by the two static flags: bytes first, then chars, then ints.
      if ((useByteInput ? 0 : 1) != 0)
      {
        if (useCharInput)
        {
          int length = charInput.length;
          char[] chars;
          Exception e;
          try
          {
            cursor.length = length;
            chars = new char[cursor.length];
            cursor.index = 0;
          }
          catch (Exception failure)
          {
            e = failure;
            throw e;
          }
          while (true)
          {
            if ((cursor.index < cursor.length ? 1 : 0) != 1)
            {
              out[0] = new String(chars);
              return;
            }
            try
            {
              // The input is walked from the end: for length 3, index 0 reads charInput[2] and
              // index 2 reads charInput[0].
              chars[cursor.index] = (char) (table[charInput[cursor.length - 1 - cursor.index] - offset] - key);
              try
              {
                Object[] arguments = new Object[2];
                // The cursor is passed twice to the reflected method, which must move cursor.index
                // forward, since this loop has no increment of its own.
                arguments[1] = cursor;
                arguments[0] = cursor;
                Object method = ReflectionCache.methods.get(1090187998);
                if (method == null)
                {
                  Class advanceClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getDoubleTapTimeout()
                    >> 16) + 1582, (char) (KeyEvent.normalizeMetaState(0) + 13367),
                    KeyEvent.keyCodeFromString("") + 1);
                  byte start = (byte) -1;
                  byte nameLength = (byte) (start + 1);
                  Object[] name = new Object[1];
                  decodeName(start, nameLength, (byte) (nameLength + 1), name);
                  method = advanceClass.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methods.put(1090187998, method);
                }
                ((Method) method).invoke(null, arguments);
              }
              catch (Throwable failure)
              {
                Throwable cause = failure.getCause();
                if (cause != null)
                {
                  throw cause;
                }
                throw failure;
              }
            }
            catch (Exception failure)
            {
              e = failure;
              break;
            }
          }
          throw e;
        }
        cursor.length = intInput.length;
        char[] chars = new char[cursor.length];
        cursor.index = 0;
        while (cursor.index < cursor.length)
        {
          // The int path subtracts the offset before the table lookup, where the byte path adds
          // it.
          chars[cursor.index] = (char) (table[intInput[cursor.length - 1 - cursor.index] - offset] - key);
          cursor.index++;
        }
        String result = new String(chars);
        int tail = decodeCounter + 111;
        decodeState = tail % 128;
        if ((tail % 2 == 0 ? 99 : 48) != 99)
        {
          out[0] = result;
          return;
        }
        try
        {
          int trap = ((Object[]) null).length;
          out[0] = result;
          return;
        }
        catch (Throwable e)
        {
          throw e;
        }
      }
      // Byte path: each output character is the table entry at the input byte plus the offset,
      // minus the key.
      int step = decodeState + 35;
      decodeCounter = step % 128;
      int parity = step % 2;
      cursor.length = byteInput.length;
      char[] chars = new char[cursor.length];
      cursor.index = 0;
      while ((cursor.index < cursor.length ? 1 : 0) != 0)
      {
        // Bytes are signed, so with offset 127 a byte of -5 reads table[122]; the index must fall
        // inside the table or the lookup throws.
        chars[cursor.index] = (char) (table[byteInput[cursor.length - 1 - cursor.index] + offset] - key);
        try
        {
          Object[] arguments = new Object[2];
          arguments[1] = cursor;
          arguments[0] = cursor;
          Object method = ReflectionCache.methods.get(1090187998);
          if (method == null)
          {
            Class advanceClass = (Class) ReflectionCache.loadClass(1582
              - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
              (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 13367),
              1 - TextUtils.getCapsMode("", 0, 0));
            byte start = (byte) -1;
            byte nameLength = (byte) (start + 1);
            Object[] name = new Object[1];
            // Called with start -1, length 0 and seed 1 to name the cursor-advancing method; the
            // result is cached under its own key.
            decodeName(start, nameLength, (byte) (nameLength + 1), name);
            method = advanceClass.getMethod((String) name[0], Object.class, Object.class);
            ReflectionCache.methods.put(1090187998, method);
          }
          ((Method) method).invoke(null, arguments);
        }
        catch (Throwable e)
        {
          Throwable cause = e.getCause();
          if (cause != null)
          {
            throw cause;
          }
          throw e;
        }
      }
      // The decoded string goes into out[0], which is where every caller reads it.
      out[0] = new String(chars);
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }

  // Builds a short method name from NAME_TABLE into out[0].
  private static void decodeName(short start, int length, int seed, Object[] out)
  {
    // Reading starts at start + 5, because position is raised before each table access.
    int position = start + 4;
    byte[] table = NAME_TABLE;
    // The output holds length × 2 + 1 bytes; with length 0 only the first byte is written and the
    // table is never read.
    int size = length * 2 + 1;
    int value = seed + 113;
    byte[] result = new byte[size];
    int count;
    if (table == null)
    {
      count = 0;
      // With no table, the first byte comes from position and size instead of from seed.
      value = position + size;
    }
    else
    {
      count = 0;
    }
    while (true)
    {
      int written = count + 1;
      result[count] = (byte) value;
      if (written == size)
      {
        // The hibyte constructor maps each byte to a char in 0..255, so negative bytes become
        // 128..255.
        out[0] = new String(result, 0);
        return;
      }
      position++;
      byte delta = table[position];
      count = written;
      // Each later byte is the previous value plus the next table entry, cut to 8 bits when
      // stored.
      value = delta + value;
    }
  }

  /**
   * The cast to T is erased at runtime, so the Throwable is rethrown as it is, neither wrapped nor
   * declared; the return type lets callers write throw sneakyThrow(e).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
