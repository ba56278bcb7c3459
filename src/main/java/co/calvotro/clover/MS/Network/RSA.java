/*
 * Holds an asymmetric key pair and signs data with its private key. The constructor either
 * rebuilds both keys from Base64 tokens stored through APIAuthorization, or, when checkPrimary
 * returns false, generates a fresh 4096-bit pair and saves both encodings there, so later
 * constructions reuse it. The algorithm names for KeyFactory, KeyPairGenerator and Signature are
 * not literals: decodeString derives them from char arrays with a 16-round two-char block cipher.
 * Its round step and state advance are static methods found by reflection through DynamicLoader
 * and cached by numeric id. The keys live only in the instance fields, so sign and
 * getPublicKeyBytes depend on a completed constructor.
 */
package co.calvotro.clover.MS.Network;

import android.content.Context;
import android.graphics.Color;
import android.text.AndroidCharacter;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import co.calvotro.clover.C.APIAuthorization;
import co.calvotro.clover.Utilities.BugReport;

import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import unnamed.DecodeState;
import unnamed.DynamicLoader;

@Deprecated
public class RSA {
    /**
     * Byte table that decodeName walks, subtracting one entry per output byte.
     */
    public static final byte[] dataBytes = {};
    /**
     * Its low two bits (37 & 3 = 1) are the length seed passed to decodeName when naming the round
     * method.
     */
    public static final int seed = 37;
    // Counters driving opaque branch conditions
    private static int decodeSeed = 0;
    private static int decodeState = 1;
    private static int flowIndex = 0;
    private static int flowOffset = 1;
    // Key words of the string cipher
    private static char key3 = '\uf978';
    private static char key0 = '\u442a';
    private static char key2 = '\ua142';
    private static char key1 = '\u5e9b';
    /**
     * Set by the constructor; stays null if key parsing throws, because those exceptions are
     * reported rather than rethrown.
     */
    public PublicKey publicKey;
    PrivateKey privateKey;

    /**
     * Needs a Context because the stored tokens are read and written through APIAuthorization.
     */
    public RSA(final Context context) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {

        // Chooses between reusing stored keys and generating a new pair.
        if (APIAuthorization.checkPrimary() == true) {
            final String primaryToken = APIAuthorization.getPrimaryToken(context);
            final String secondaryToken = APIAuthorization.getSecondaryToken(context);
            String publicToken = "";
            if (secondaryToken != null) {
                publicToken = secondaryToken;
            } else {
                final int next = flowIndex + 81;
                flowOffset = next % 128;
                if (next % 2 == 0) {
                    final Object[] array = null;
                    final int length = array.length;
                }
                flowOffset = (flowIndex + 63) % 128;
            }
            // The private token is parsed as PKCS#8 and the public one as X.509, matching the
            // encodings getEncoded produced when the else branch saved them.
            final PKCS8EncodedKeySpec privateSpec = new PKCS8EncodedKeySpec(Base64.decode(primaryToken, Base64.DEFAULT));
            final X509EncodedKeySpec publicSpec = new X509EncodedKeySpec(Base64.decode(publicToken, Base64.DEFAULT));
            final Object[] algorithm = new Object[1];
            // combineMeasuredStates(0, 0) is 0 (it ORs its arguments), so the length argument is
            // 3.
            decodeString(new char[]{}, View.combineMeasuredStates(0, 0) + 3, algorithm);
            // One factory parses both halves, so both tokens must use the same key algorithm.
            final KeyFactory keyFactory = KeyFactory.getInstance(((String) algorithm[0]).intern());
            try {
                this.privateKey = keyFactory.generatePrivate(privateSpec);
                this.publicKey = keyFactory.generatePublic(publicSpec);
            } catch (InvalidKeySpecException ex) {
                BugReport.report(ex);
            } catch (Exception ex2) {
                BugReport.report(ex2);
            }
        } else {
            final Object[] algorithm = new Object[1];
            decodeString(new char[]{}, 3 - KeyEvent.keyCodeFromString(""), algorithm);
            final KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(((String) algorithm[0]).intern());
            // Generation runs only when no primary key is stored, and its result is persisted
            // right after.
            keyPairGenerator.initialize(4096);
            final KeyPair genKeyPair = keyPairGenerator.genKeyPair();
            this.publicKey = genKeyPair.getPublic();
            this.privateKey = genKeyPair.getPrivate();
            // Base64.DEFAULT inserts line breaks; Base64.decode in the other branch accepts them,
            // so the round trip restores the same bytes.
            APIAuthorization.savePrimaryKey(context, new String(Base64.encode(this.privateKey.getEncoded(), Base64.DEFAULT)));
            APIAuthorization.saveSecondaryKey(context, new String(Base64.encode(this.publicKey.getEncoded(), Base64.DEFAULT)));
            flowIndex = (flowOffset + 79) % 128;
        }

    }

    /**
     * Returns the public key in its standard encoding; a null publicKey from a failed constructor
     * makes this throw NullPointerException.
     */
    public byte[] getPublicKeyBytes() {
        final int next = flowOffset + 107;
        flowIndex = next % 128;
        final byte[] encoded = this.publicKey.getEncoded();
        if (next % 2 != 0) {
            final int n = 59 / 0;
        }
        flowIndex = (flowOffset + 33) % 128;
        return encoded;
    }

    /**
     * Signs data with the private key using the algorithm name decoded with length 13, since
     * Color.green(0) is 0. Every failure inside the try, including a null private key, is printed,
     * reported and turned into a null return, so callers must check for null.
     */
    public byte[] sign(byte[] data) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, SignatureException {
        flowOffset = (flowIndex + 91) % 128;
        final byte[] signature;
        try {
            final Object[] algorithm = new Object[1];
            decodeString(new char[]{}, Color.green(0) + 13, algorithm);
            final Signature instance = Signature.getInstance(((String) algorithm[0]).intern());
            instance.initSign(this.privateKey);
            instance.update(data);
            signature = instance.sign();
        } catch (Exception ex) {
            ex.printStackTrace();
            BugReport.report(ex);
            return null;
        }
        final int next = flowOffset + 103;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            final Object[] array = null;
            final int length = array.length;
        }
        return signature;
    }

    /** The signature of the data; the name the upload and sign-in clients use. */
    public byte[] encrypt(byte[] data) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, SignatureException {
        return sign(data);
    }

    /**
     * Decodes an obfuscated string: pairs of chars go through a 16-round block cipher
     * whose round function is looked up reflectively.
     */
    private static void decodeString(char[] encoded, int length, Object[] out) {
        try {
            // state.index walks the input two chars at a time; only the reflected advance method
            // moves it forward.
            final DecodeState state = new DecodeState();
            final char[] decoded = new char[encoded.length];
            state.index = 0;
            final char[] block = new char[2];
            decodeState = (decodeSeed + 3) % 128;
            while (state.index < encoded.length) {
                decodeState = (decodeSeed + 39) % 128;
                block[0] = encoded[state.index];
                block[1] = encoded[state.index + 1];
                // Feistel-style TEA pattern: sum starts at 58224 and drops by 40503 each round, so
                // after round 0 it is 17721 and after round 1 it is -22782.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    final char right = block[1];
                    // Java precedence reads this as (block[0] + sum) ^ ((block[0] << 4) + k),
                    // where k is the low 16 bits of key0 XORed with the long constant.
                    final int mixedRight = block[0] + sum ^ (block[0] << 4) + (char) (int) (key0 ^ 0x91cc56f5ae6b9a0bL);
                    final int shiftedRight = block[0] >>> 5;
                    final char roundKeyRight = key1;
                    final char newRight;
                    try {
                        final Object[] args = new Object[4];
                        args[3] = (int) roundKeyRight;
                        args[2] = shiftedRight;
                        args[1] = mixedRight;
                        args[0] = (int) right;
                        // The round method is looked up once and cached under 87103898; both
                        // half-steps share that entry, so the later lookup block only runs if the
                        // cache is still empty.
                        Object method = DynamicLoader.methodCache.get(87103898);
                        if (method == null) {
                            final Class loaded = (Class) DynamicLoader.loadClass(1085
                                    - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                    android.os.Process.getGidForName("") + 50);
                            final byte lengthSeed = (byte) (seed & 3);
                            final byte offsetSeed = (byte) (lengthSeed - 1);
                            final Object[] name = new Object[1];
                            decodeName(lengthSeed, offsetSeed, (byte) offsetSeed, name);
                            // Expects a static method taking four ints (the half being replaced,
                            // the mixed value, the shifted value and the round key) and returning
                            // a Character.
                            method = loaded.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            DynamicLoader.methodCache.put(87103898, method);
                        }
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps the callee's exception in InvocationTargetException;
                        // rethrowing the cause surfaces the original error.
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The right half is replaced before the left step is mixed, so the left step
                    // uses the new right value, as a Feistel round requires.
                    block[1] = newRight;
                    final char left = block[0];
                    final int mixedLeft = block[1] + sum ^ (block[1] << 4) + (char) (int) (key2 ^ 0x91cc56f5ae6b9a0bL);
                    final int shiftedLeft = block[1] >>> 5;
                    final char roundKeyLeft = key3;
                    final char newLeft;
                    try {
                        final Object[] args = new Object[4];
                        args[3] = (int) roundKeyLeft;
                        args[2] = shiftedLeft;
                        args[1] = mixedLeft;
                        args[0] = (int) left;
                        Object method = DynamicLoader.methodCache.get(87103898);
                        if (method == null) {
                            final Class loaded = (Class) DynamicLoader.loadClass(Color.red(0) + 1085,
                                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (android.os.Process.myTid() >> 22) + 49);
                            final byte lengthSeed = (byte) (seed & 3);
                            final byte offsetSeed = (byte) (lengthSeed - 1);
                            final Object[] name = new Object[1];
                            decodeName(lengthSeed, offsetSeed, (byte) offsetSeed, name);
                            method = loaded.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            DynamicLoader.methodCache.put(87103898, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = newLeft;
                    sum -= 40503;
                }
                // Decoded chars go back to the positions they were read from.
                decoded[state.index] = block[0];
                decoded[state.index + 1] = block[1];
                // Advances the state to the next pair
                try {
                    final Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = DynamicLoader.methodCache.get(-371574924);
                    if (method == null) {
                        final int classSeed = 1638 - AndroidCharacter.getMirror('0');
                        final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        final Class loaded = (Class) DynamicLoader.loadClass(classSeed,
                                (char) (204
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1);
                        final byte lengthSeed = (byte) 0;
                        final byte offsetSeed = (byte) lengthSeed;
                        final Object[] name = new Object[1];
                        decodeName(lengthSeed, offsetSeed, (byte) offsetSeed, name);
                        // The advance method takes the state twice as Object and must move
                        // state.index forward, or the while loop never ends.
                        method = loaded.getMethod((String) name[0], Object.class, Object.class);
                        DynamicLoader.methodCache.put(-371574924, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars are kept; length must not exceed the decoded array or
            // the String constructor throws. The result goes out through out[0] because the method
            // is void.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // rethrow lets checked Throwables escape a method that declares none; the throw
            // statement here only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string by running differences: the first byte is base * 55 + 67, and each later
     * byte is the previous one minus data[offset], with offset rising by one. The output length is
     * 1 - lengthSeed * 3, so a lengthSeed of 0 gives a one-byte name.
     */
    private static void decodeName(byte base, short lengthSeed, short offsetSeed, Object[] out) {
        final int length = 1 - lengthSeed * 3;
        final byte[] data = dataBytes;
        int offset = 4 - offsetSeed * 3;
        int value = base * 55 + 67;
        final byte[] result = new byte[length];
        int index = 0;
        // A null table negates the start value and skips one entry.
        if (data == null) {
            value = -value + length;
            offset++;
        }
        while (true) {
            final int nextIndex = index + 1;
            result[index] = (byte) value;
            // The check follows the write, so exactly length bytes are stored before returning.
            if (nextIndex == length) {
                // This String constructor uses each byte as the low 8 bits of a char whose high
                // byte is 0.
                out[0] = new String(result, 0);
                return;
            }
            value = -data[offset] + value;
            offset++;
            index = nextIndex;
        }
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown unchanged. The
     * RuntimeException return type lets callers write throw rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
