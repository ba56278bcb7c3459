package unnamed;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.ResourcesImpl;
import android.content.res.XmlResourceParser;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.DisplayAdjustments;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class DecryptingResourcesImpl
  extends DelegatingResourcesImpl
{
  // Parity counters; some parities lead into branches that fail on purpose
  private static int decodeState = 1;
  private TypedValue tmpValue;
  private final Object cacheLock;
  private Object[] cachedBlocks;
  private String[] cachedNames;
  private int[] cachedCookies;
  private byte keyByte;
  private long cipherState;
  public static final int KEY_BASE = 139;
  private static Method getMetricsMethod;
  private static Method loadValueMethod;
  private static Method getConfigMethod;
  private static Method getAdjustmentsMethod;
  private static Constructor parserCtor;
  private static Method openAssetMethod;
  private static Method newParserMethod;
  private static Method closeParserMethod;
  private static Field cachedBlocksField;
  private static Field cachedNamesField;
  private static Field cachedCookiesField;
  private static Field lastCachedIndexField;
  private static byte[] encoded;
  // Header of an asset that has to be decoded
  private static byte[] MAGIC;
  private static int counter;

  static {
    encoded = new byte[] {
    21, 90, -109, -80, -82, -3, 11, 13, 71, -1, -11, -70, -17, -12, 6, -4, 5, 17, 0,
    71, -39, 7, 38, -1, -11, -70, -11, 12, -12, 5, 8, 7, 56, -51, -10, 3, -4, 17, -7, -4, 72, -66, 15, -12,
    71, -40, -19, 3, 44, -40, -1, 14, -6, -68, -10, 5, 4, 79, -86, 13, 3, 78, -82, -3, 11, 13, 71, 44, -28,
    0, -3, 5, 3, 14, -19, 3, 44, -40, -1, 14, -6, 39, -33, -1, 9, -12, 35, -19, -16, 1, 51, -28, 0, -3, 5,
    3, 14, -19, 3, 44, -40, -1, 14, -6, 36, -35, 12, 1, -17, 44, -28, 0, -3, 5, 3, 14, -19, 3, 44, -40, -1,
    14, -6, 42, -42, 2, 6, 4, 6, -12, 1, 13, -7, 34, -31, 3, 47, -48, 2, 16, -13, 4, -13, 50, -35, -8, 5, 6,
    13, -22, 46, -22, -13, 4, 11, 8, -14, 11, -16, 41, -15, -15, 1, 16, -11, 44, -28, 0, -3, 5, 3, 14, -19,
    3, 44, -40, -1, 14, -6, -6, -33, -1, 9, 71, 13, -22, 12, -4, 3, 4, -13, 32, -9, -9, -7, 18, 4, -13, 51,
    -42, 3, 10, -1, 4, -12, 5, 19, -17, 13, -4, 3, -11, 12, -12, 5, 8, 7, 56, -51, -10, 3, -4, 17, -7, -4,
    72, -66, 15, -12, 71, -17, -48, 2, 16, -13, 41, -18, -11, 15, -4, 4, -11, -71, -8, 85, -76, 1, -3, 86,
    -84, 23, -9, 5, 7, 13, 3, -80, 15, -12, 6, -4, 5, 17, 0, 71, -39, 7, 38, -1, -11, -70, 4, -13, 50, -35,
    -8, 5, 6, 13, -22, 58, -33, -4, -9, 4, 1, 9, 10, -7, -4, 3, -7, -1, -2, 16 };
    MAGIC = new byte[] { -84, 112, -30, -117 };
    init();
    try {
      byte start = (byte) (encoded[250] + 2 - 1);
      byte offset = encoded[8];
      int i = decodeState + 41;
      counter = i % 128;
      Object[] name = new Object[1];
      decodeString(start, offset, (short) 102, name);
      loadValueMethod = ResourcesImpl.class.getDeclaredMethod((String) name[0], int.class, TypedValue.class, boolean.class);
      start = encoded[42];
      offset = encoded[8];
      name = new Object[1];
      decodeString(start, offset, (short) 150, name);
      getMetricsMethod = ResourcesImpl.class.getDeclaredMethod((String) name[0]);

      i = counter + 114 - 1;
      decodeState = i % 128;
      start = encoded[139];
      offset = encoded[8];
      name = new Object[1];
      decodeString(start, offset, (short) (offset ^ 0x18 | offset & 0x18), name);
      getConfigMethod = ResourcesImpl.class.getDeclaredMethod((String) name[0]);
      start = encoded[6];
      offset = encoded[8];
      byte first = encoded[0];
      name = new Object[1];
      decodeString(start, offset, (short) ((first & ~0) + (first | 0xffffffff)), name);
      getAdjustmentsMethod = ResourcesImpl.class.getDeclaredMethod((String) name[0]);

      i = (counter ^ 7) + ((counter & 7) << 1);
      decodeState = i % 128;
      loadValueMethod.setAccessible(true);
      getMetricsMethod.setAccessible(true);
      getConfigMethod.setAccessible(true);
      getAdjustmentsMethod.setAccessible(true);
      start = encoded[18];
      short length = (short) -encoded[3];
      name = new Object[1];
      decodeString(start, (byte) (start ^ 0x41 | start & 0x41), length, name);
      Class assetManagerClass = Class.forName((String) name[0]);
      first = encoded[0];
      offset = encoded[57];
      name = new Object[1];
      decodeString((byte) ((first & ~0) + (first | 0xffffffff)), offset, (short) 161, name);
      String openAssetName = (String) name[0];

      i = counter + 46 - 1;
      decodeState = i % 128;
      openAssetMethod = assetManagerClass.getDeclaredMethod(openAssetName, int.class, String.class);
      start = encoded[56];
      name = new Object[1];
      decodeString(start, (short) 65, (short) 265, name);
      Class<?> binaryParser = Class.forName((String) name[0]);
      parserCtor = binaryParser.getDeclaredConstructor(byte[].class);
      start = encoded[250];
      offset = encoded[61];
      name = new Object[1];
      decodeString(start, offset, (short) (KEY_BASE - 5), name);
      newParserMethod = binaryParser.getDeclaredMethod((String) name[0]);
      length = (short) encoded[18];
      name = new Object[1];
      decodeString(27, (short) 67, length, name);
      closeParserMethod = binaryParser.getDeclaredMethod((String) name[0]);
      parserCtor.setAccessible(true);

      start = encoded[30];
      offset = (byte) (start ^ 0x45 | start & 0x45);
      i = (counter & 0x75) + (counter | 0x75);
      decodeState = i % 128;
      length = (short) (offset ^ 0x80 | offset & 0x80);
      name = new Object[1];
      decodeString(start, offset, length, name);
      lastCachedIndexField = ResourcesImpl.class.getDeclaredField((String) name[0]);
      start = encoded[139];
      offset = (byte) (encoded[61] - 1);
      name = new Object[1];
      decodeString(start, offset, (short) 126, name);
      cachedBlocksField = ResourcesImpl.class.getDeclaredField((String) name[0]);
      start = encoded[201];
      offset = (byte) (encoded[61] - 1);
      name = new Object[1];
      decodeString(start, offset, (short) 182, name);
      cachedCookiesField = ResourcesImpl.class.getDeclaredField((String) name[0]);

      i = decodeState + 90 - 1;
      counter = i % 128;
      start = encoded[27];
      name = new Object[1];
      decodeString(start, (byte) (start ^ 0x41 | start & 0x41), (short) 224, name);
      cachedNamesField = ResourcesImpl.class.getDeclaredField((String) name[0]);
      lastCachedIndexField.setAccessible(true);
      cachedBlocksField.setAccessible(true);
      cachedCookiesField.setAccessible(true);
      cachedNamesField.setAccessible(true);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Copies assets, metrics, configuration and display adjustments from the wrapped instance, then
   * takes the wrapped instance's own XML block cache arrays, so both share one cache and a block
   * stored here is visible to the wrapped instance.
   */
  DecryptingResourcesImpl(ResourcesImpl res) {
    super(res.getAssets(), getMetrics(res), getConfig(res),
        getAdjustments(res));

    tmpValue = new TypedValue();

    cacheLock = new Object();

    // keyByte and cipherState feed transform in decodeAsset; changing either changes how every
    // stored asset key is recovered.
    keyByte = -48;
    cipherState = 408652861440L;

    try {
      delegate = res;
      // These are the same array objects the wrapped instance holds, not copies made here, so
      // writes in loadCachedXml land in its cache too.
      cachedBlocks = ((Object[]) cachedBlocksField.get(res));
      cachedCookies = ((int[]) cachedCookiesField.get(res));
      cachedNames = ((String[]) cachedNamesField.get(res));
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Reads the hidden display metrics of the wrapped instance through reflection; any reflection
   * failure becomes a RuntimeException.
   */
  private static DisplayMetrics getMetrics(ResourcesImpl o) {
    int i = (decodeState ^ 0x17) + ((decodeState & 0x17) << 1);
    counter = i % 128;
    DisplayMetrics metrics;
    try {
      metrics = (DisplayMetrics) getMetricsMethod.invoke(o);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    i = (counter & 0x71) + (counter | 0x71);
    decodeState = i % 128;
    return metrics;
  }

  private static Configuration getConfig(ResourcesImpl o) {
    int i = counter + 82 - 1;
    decodeState = i % 128;
    Configuration configuration;
    try {
      configuration = (Configuration) getConfigMethod.invoke(o);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    i = ((decodeState | 0x6f) << 1) - (decodeState ^ 0x6f);
    counter = i % 128;
    if (i % 2 != 0) {
      ((Object) null).hashCode();
    }
    return configuration;
  }

  private static DisplayAdjustments getAdjustments(ResourcesImpl o) {
    int i = counter + 93;
    decodeState = i % 128;
    DisplayAdjustments adjustments;
    try {
      adjustments = (DisplayAdjustments) getAdjustmentsMethod.invoke(o);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    i = counter + 55;
    decodeState = i % 128;
    if (i % 2 == 0) {
      int trap = 52 / 0;
    }
    return adjustments;
  }

  /**
   * Calls the hidden value lookup reflectively with this instance as receiver; the trailing TRUE
   * is the boolean argument of that lookup.
   */
  private void loadValue(int id, TypedValue tv) throws Resources.NotFoundException {
    int i = decodeState + 20 - 1;
    counter = i % 128;
    try {
      Method method;
      Object[] args;
      if (i % 2 != 0) {
        method = loadValueMethod;
        args = new Object[2];
        args[0] = id;
      } else {
        method = loadValueMethod;
        args = new Object[3];
        args[0] = id;
      }
      i = (decodeState & 0x37) + (decodeState | 0x37);
      counter = i % 128;
      if (i % 2 == 0) {
        args[1] = tv;
        args[2] = Boolean.TRUE;
      } else {
        args[0] = tv;
        args[2] = Boolean.TRUE;
      }
      method.invoke(this, args);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Only values of type 3 (TYPE_STRING, a file path) can be opened as XML; any other type ends in
   * NotFoundException carrying the id and the type in hex.
   */
  @Override
  final XmlResourceParser loadXmlResourceParser(int id, String type) throws Resources.NotFoundException {
    // tmpValue is reused across calls, so the lock keeps two threads from overwriting it between
    // loadValue and reading its fields.
    synchronized (cacheLock) {
      TypedValue tv = tmpValue;
      if (tv == null) {
        tv = new TypedValue();
        tmpValue = tv;
      }

      loadValue(id, tv);
      if (tv.type == 3) {
        int cookie = tv.assetCookie;
        return loadCachedXml(tv.string.toString(), id, cookie, type, tv.resourceId);
      }

      byte b = (byte) encoded[17];
      byte b2 = (byte) encoded[143];
      Object[] part = new Object[1];
      decodeString(b, b2, (short) 279, part);
      StringBuilder message = new StringBuilder((String) part[0]).append(Integer.toHexString(id));
      b = (byte) encoded[250];
      b2 = (byte) encoded[18];
      part = new Object[1];
      decodeString(b, b2, (short) (b2 | 0x11f), part);
      message.append((String) part[0]).append(Integer.toHexString(tv.type));
      b = (byte) encoded[206];
      b2 = (byte) encoded[18];
      part = new Object[1];
      decodeString(b, b2, (short) (b2 ^ 0x31 | b2 & 0x31), part);
      throw new Resources.NotFoundException(message.append((String) part[0]).toString());
    }
  }

  /**
   * An id of 0 never reaches the cache and always throws NotFoundException built from the file,
   * the tag and the id.
   */
  private XmlResourceParser loadCachedXml(String file, int id, int cookie, String tag, int resId)
    throws Resources.NotFoundException
  {
    if (id != 0) {
      try {
        // Locks on the shared block array so that lookup, eviction and insertion happen as one
        // step with respect to the wrapped instance.
        synchronized (cachedBlocks) {
          int[] cookies = cachedCookies;
          String[] names = cachedNames;
          Object[] blocks = cachedBlocks;
          int count = names.length;
          for (int i = 0; i < count; i = (i | 1) + (i & 1)) {
            // A hit needs both the same asset cookie and the same file name, since one path can
            // exist in several asset packages.
            if (cookies[i] == cookie && names[i] != null && names[i].equals(file)) {
              return (XmlResourceParser) newParserMethod.invoke(blocks[i]);
            }
          }

          // On a miss the block is opened and decoded, then stored in the slot after the last one
          // written, round robin.
          Object block = openCachedBlock(resId, cookie, file);
          if (block != null) {
            int oldest = lastCachedIndexField.getInt(this);
            // (oldest ^ 1) + ((oldest & 1) << 1) equals oldest + 1, so with count 4 and oldest 3
            // the next slot is 0.
            int next = ((oldest ^ 1) + ((oldest & 1) << 1)) % count;
            lastCachedIndexField.setInt(this, next);
            Object old = blocks[next];
            if (old != null) {
              // The evicted block is closed before its slot is reused.
              closeParserMethod.invoke(old);
            }
            cookies[next] = cookie;
            names[next] = file;
            blocks[next] = block;
            return (XmlResourceParser) newParserMethod.invoke(block);
          }
        }
      } catch (Exception e) {
        byte b = (byte) encoded[22];
        Object[] part = new Object[1];
        decodeString(27, b, (short) (b ^ 0x49 | b & 0x49), part);
        StringBuilder message = new StringBuilder((String) part[0]).append(file);
        b = (byte) encoded[17];
        byte b2 = (byte) encoded[18];
        part = new Object[1];
        decodeString(b, b2, (short) (b2 ^ 0xee | b2 & 0xee), part);
        message.append((String) part[0]).append(tag);
        b = (byte) encoded[139];
        b2 = (byte) encoded[18];
        short length = (short) encoded[86];
        part = new Object[1];
        decodeString(b, b2, length, part);
        Resources.NotFoundException e2 = new Resources.NotFoundException(
            message.append((String) part[0]).append(Integer.toHexString(id)).toString());
        // The original failure is kept as the cause of the NotFoundException.
        e2.initCause(e);
        throw e2;
      }
    }

    byte b = (byte) encoded[22];
    Object[] part = new Object[1];
    decodeString(27, b, (short) (b ^ 0x49 | b & 0x49), part);
    StringBuilder message = new StringBuilder((String) part[0]).append(file);
    b = (byte) encoded[17];
    byte b2 = (byte) encoded[18];
    part = new Object[1];
    decodeString(b, b2, (short) (b2 ^ 0xee | b2 & 0xee), part);
    message.append((String) part[0]).append(tag);
    b = (byte) encoded[139];
    b2 = (byte) encoded[18];
    short length = (short) encoded[86];
    part = new Object[1];
    decodeString(b, b2, length, part);
    throw new Resources.NotFoundException(
        message.append((String) part[0]).append(Integer.toHexString(id)).toString());
  }

  /**
   * Opens the asset, checks for the MAGIC header, and only decodes it when all header bytes match;
   * otherwise the reopened, unconsumed stream is parsed as is.
   */
  private Object openCachedBlock(int resId, int cookie, String file) {
    try {
      Method method = openAssetMethod;
      AssetManager assets = getAssets();
      Object[] args = new Object[] { cookie, file };
      int i = ((counter | 0x2d) << 1) - (counter ^ 0x2d);
      decodeState = i % 128;
      InputStream stream = (InputStream) method.invoke(assets, args);

      i = ((counter | 0x3b) << 1) - (counter ^ 0x3b);
      decodeState = i % 128;
      int i2 = i % 2 == 0 ? 1 : 0;
      boolean matched = true;

      // Compare the stream header with MAGIC; on a mismatch the asset is reopened and used as is
      while (i2 < MAGIC.length) {
        i = decodeState + 83;
        counter = i % 128;
        if (!matched) {
          break;
        }
        i = decodeState + 8 - 1;
        counter = i % 128;
        boolean same;
        if (i % 2 == 0) {
          same = (byte) stream.read() == MAGIC[i2];
        } else {
          byte read = (byte) stream.read();
          byte expected = MAGIC[i2];
          int trap = 90 / 0;
          same = read == expected;
        }
        if (!same) {
          stream.close();
          Method reopenMethod = openAssetMethod;
          AssetManager reopenAssets = getAssets();
          i = decodeState + 45;
          counter = i % 128;
          Object[] reopenArgs;
          if (i % 2 != 0) {
            reopenArgs = new Object[4];
            reopenArgs[0] = cookie;
            reopenArgs[0] = file;
          } else {
            reopenArgs = new Object[] { cookie, file };
          }
          stream = (InputStream) reopenMethod.invoke(reopenAssets, reopenArgs);
          matched = false;
        }
        i2 = (i2 | 0x1) + (i2 & 0x1);
      }

      // On a match, the stream position is just past the header, so raw holds the bytes after
      // MAGIC.
      byte[] raw = readStream(stream);
      stream.close();

      i = (counter ^ 0x5f) + ((counter & 0x5f) << 1);
      decodeState = i % 128;
      if (i % 2 == 0) {
        ((Object) null).hashCode();
      }
      if (matched) {
        raw = decodeAsset(raw, resId, file);
      }

      // The parser block is built from the raw or decoded bytes; if decodeAsset returns null, that
      // null is what reaches the constructor.
      return parserCtor.newInstance(new Object[] { raw });
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Reads the whole stream in 16 KiB chunks until read returns a negative count; an empty stream
   * gives an empty array.
   */
  private static byte[] readStream(InputStream is) throws IOException {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    byte[] buffer = new byte[16384];
    int i = ((decodeState | 0x3) << 1) - (decodeState ^ 0x3);
    counter = i % 128;
    for (;;) {
      int read = is.read(buffer, 0, 16384);
      if (read < 0) {
        break;
      }
      i = (decodeState ^ 0x3d) + ((decodeState & 0x3d) << 1);
      counter = i % 128;
      output.write(buffer, 0, read);
    }
    output.flush();

    byte[] raw = output.toByteArray();
    i = decodeState + 33;
    counter = i % 128;
    if (i % 2 != 0) {
      int length = ((Object[]) null).length;
    }

    return raw;
  }

  /**
   * Layout after the header: one type byte, one key length byte, the key, a 4-byte table seed, a
   * 4-byte output size, then the data. Any exception yields null instead of a thrown error.
   */
  public final byte[] decodeAsset(byte[] blob, int resId, String path) {
    try {
      int type = blob[0] & 0xFF;

      int i = counter + 101;
      decodeState = i % 128;

      int keyStart;
      int keyLen;
      byte[] key;
      if (i % 2 == 0) {
        keyStart = 118;
        byte b = blob[1];
        keyLen = b & 0x12be | b ^ 0x12be;
        key = new byte[keyLen];
      } else {
        // The key length is an unsigned byte, so keys run from 0 to 255 bytes; a length past the
        // blob end throws and leads to null.
        keyLen = blob[1] & 0xFF;
        key = new byte[keyLen];
        keyStart = 2;
      }

      i = (counter ^ 0x75) + ((counter & 0x75) << 1);
      decodeState = i % 128;
      System.arraycopy(blob, keyStart, key, 0, keyLen);

      byte keyByte = this.keyByte;
      long seed = cipherState;
      i = decodeState + 60 - 1;
      counter = i % 128;
      int sum;
      int tableSeed;
      if (i % 2 != 0) {
        transform(key, keyByte, seed);
        sum = keyStart << keyLen;
        tableSeed = readIntAt(blob, sum);
      } else {
        transform(key, keyByte, seed);
        int len = -(-keyLen);
        // (len | keyStart) + (keyStart & len) equals len + keyStart, so with a 16-byte key the
        // seed sits at offset 18.
        sum = (len | keyStart) + (keyStart & len);
        tableSeed = readIntAt(blob, sum);
      }
      byte[][] tables = CipherTables.create(tableSeed);
      // (sum & 0x6f) + (sum | 0x6f) - 107 equals sum + 4, so the size follows the seed; with sum
      // 18 it is at 22 and data starts at 26.
      int sizePos = (sum & 0x6f) + (sum | 0x6f) - 106 - 1;
      int size = readIntAt(blob, sizePos);
      int dataStart = sizePos + 4;
      ByteArrayInputStream input = new ByteArrayInputStream(blob, dataStart,
          (blob.length ^ -dataStart) + ((blob.length & -dataStart) << 1));
      BlockStream blockStream = new BlockStream(input, type, key, tables);

      i = counter + 105;
      decodeState = i % 128;
      // The output buffer takes the stored size, not the input length; a negative size throws and
      // gives null.
      byte[] out = new byte[size];
      blockStream.read(out);

      i = (counter & 0x5f) + (counter | 0x5f);
      decodeState = i % 128;
      return out;
    } catch (Exception e) {
      return null;
    }
  }

  // XORs the bytes whose bit is set in seed with key
  private void transform(byte[] data, byte key, long seed) {
    int i = decodeState + 111;
    counter = i % 128;
    int pos = 0;
    while (pos < data.length) {
      i = counter + 43;
      decodeState = i % 128;
      if ((1L << pos & seed) != 0L) {
        i = decodeState + 18 - 1;
        counter = i % 128;
        byte b = data[pos];
        data[pos] = (byte) (~b & key | ~key & b);
      }
      // This expression equals pos + 1.
      pos = ((pos | 0x67) << 1) - (pos ^ 0x67) - 101 - 1;
      i = (decodeState & 0x41) + (decodeState | 0x41);
      counter = i % 128;
    }
  }

  // Reads a little-endian int
  private static int readIntAt(byte[] data, int pos) {
    int i = decodeState + 52 - 1;
    counter = i % 128;
    int b0 = data[pos] & 0xFF;
    byte b1 = data[pos + 1];
    i = decodeState + 68 - 1;
    counter = i % 128;
    int low;
    int b2;
    int shift;
    if (i % 2 != 0) {
      low = b0 & (~b1 & 0xff | b1 & ~0xff) % 116;
      b2 = data[(pos & 4) + (pos | 4)] | 0x62af;
      shift = 108;
    } else {
      int high = (b1 & 0xff) << 8;
      low = b0 & high | b0 ^ high;
      // ((pos | 2) << 1) - (pos ^ 2) equals pos + 2.
      b2 = data[((pos | 2) << 1) - (pos ^ 2)] & 0xff;
      shift = 16;
    }
    i = (counter ^ 0x2f) + ((counter & 0x2f) << 1);
    decodeState = i % 128;
    int shifted = b2 << shift;
    // low & shifted | low ^ shifted equals low | shifted, which combines the non-overlapping byte
    // fields.
    int value = low & shifted | low ^ shifted;
    int b3 = (data[((pos | 3) << 1) - (pos ^ 3)] & 0xff) << 24;
    int result = b3 & value | value ^ b3;
    i = (decodeState & 0x27) + (decodeState | 0x27);
    counter = i % 128;
    return result;
  }

  static void init() {
    int i = ((decodeState | 0x3f) << 1) - (decodeState ^ 0x3f);
    counter = i % 128;
  }

  // Decodes a string from the encoded table into dst[0]
  private static void decodeString(int start, short offset, short length, Object[] dst) {
    int i = (decodeState ^ 0x67) + ((decodeState & 0x67) << 1);
    counter = i % 128;
    byte[] source = encoded;
    int negStart = -start;
    int size = (negStart ^ 0x20) + ((negStart & 0x20) << 1);
    i = decodeState + 81;
    counter = i % 128;
    int index = 290 - ~-length - 1;
    int value = offset + 33 - 1;
    byte[] chars = new byte[size];
    int last = (size & 0x17) + (size | 0x17) - 23 - 1;
    int pos;
    if (source == null) {
      i = decodeState + 40 - 1;
      counter = i % 128;
      pos = 0;
      int negValue = -value;
      value = ((last | negValue) << 1) - (negValue ^ last) + 3 - 1;
      i = (decodeState ^ 0x5b) + ((decodeState & 0x5b) << 1);
      counter = i % 128;
    } else {
      pos = 0;
    }
    while (true) {
      chars[pos] = (byte) value;
      if (pos == last) {
        // The four-argument String constructor with high byte 0 maps each byte to the char of the
        // same low value.
        String result = new String(chars, 0);
        i = (decodeState ^ 0x5b) + ((decodeState & 0x5b) << 1);
        counter = i % 128;
        dst[0] = result;
        return;
      }
      index = ((index | 1) << 1) - (index ^ 1);
      byte b = source[index];
      pos = (pos ^ 1) + ((pos & 1) << 1);
      int negB = -b;
      value = ((value | negB) << 1) - (negB ^ value) + 3 - 1;
      i = (decodeState ^ 0x5b) + ((decodeState & 0x5b) << 1);
      counter = i % 128;
    }
  }
}
