/*
 * Checks a server certificate by hashing the leaf certificate's public key and comparing the
 * result against two stored pins, and opens HTTPS connections with a pinned socket factory.
 * checkServerTrusted checks the chain and auth type, builds a hex string of the encoded key,
 * digests it and Base64-encodes it, then hands the result to verifyPin. The text constants used in
 * checks and messages come from decryptString, which reads static decoder state. The static
 * initializer sets that state through initState, so it must run before any decode.
 */
package co.calvotro.clover.C;

import android.util.Base64;

import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.AppEvent;
import co.calvotro.clover.Utilities.BugReport;

import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class SSLPinningManager implements X509TrustManager {

    @SuppressWarnings("checkstyle:MethodName")
    @Override
    public final void checkServerTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
        assert chain != null;
        // A null chain is rejected even when assertions are disabled, because the explicit check
        // repeats the assert.
        if (chain == null) { throw new IllegalArgumentException(decryptString(127, new byte[]{}, null, null).intern()); }

        assert chain.length > 0;
        if (chain.length <= 0) { throw new IllegalArgumentException(decryptString(127, new byte[]{}, null, null).intern()); }

        assert authType != null && authType.equalsIgnoreCase(decryptString(127, new byte[]{}, null, null).intern());
        // The auth type must match the expected value ignoring case, and a null auth type fails.
        if (! (authType != null && authType.equalsIgnoreCase(decryptString(127, new byte[]{}, null, null).intern()))) {
            throw new CertificateException(decryptString(127, new byte[]{}, null, null).intern());
        }

        //Pin the full public key
        final RSAPublicKey publicKey = (RSAPublicKey)chain[0].getPublicKey();
        // Signum 1 makes BigInteger read the encoded key bytes as unsigned, so a first byte such
        // as 0x80 still gives a positive hex string; leading zero bytes are dropped.
        final String pin = new BigInteger(1, publicKey.getEncoded()).toString(16);

        //Hash the pin
        String hashedPin = "";
        try {
            // Base64.DEFAULT adds a trailing newline, which is why the rejection message trims the
            // hash.
            hashedPin = Base64.encodeToString(MessageDigest.getInstance(decryptString(127, new byte[]{}, null, null).intern()).digest(pin.getBytes()), Base64.DEFAULT);
        } catch (final Exception e) {
            // The exception is reported and checking continues with the unchanged initial value.
            BugReport.report(e);
        }

        //Check the hash against the pinned hashes
        final boolean valid = verifyPin(hashedPin);
        assert valid;
        if (!valid) {
            // The trimmed hash is appended so that the rejected key's pin appears in the message.
            throw new CertificateException(decryptString(127, new byte[]{}, null, null).intern() + hashedPin.trim());
        }
    }

    static {
        // Fills the decoder fields before any static method can decode a constant.
        initState();
    }

    /**
     * Client certificates are accepted without any check.
     */
    @Override
    public final void checkClientTrusted(final X509Certificate[] chain, final String authType) {
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return null;
    }

    @SuppressWarnings("all")
    public static HttpsURLConnection openPinnedConnection(final URL url) {
        // On any exception, an error code is tracked for the current session user and null is
        // returned.
        try {
            final TrustManager[] trustManagers = new TrustManager[] {new SSLPinningManager()};
            final SSLContext sc = SSLContext.getInstance(decryptString(127, new byte[]{}, null, null).intern());
            assert sc != null;
            sc.init(null, trustManagers, null);
            final HttpsURLConnection connection = (HttpsURLConnection)url.openConnection();
            assert connection != null;

            // The installed socket factory comes from KeyPinStore's shared context.
            connection.setSSLSocketFactory(KeyPinStore.getInstance().sslContext.getSocketFactory());
            return connection;
        } catch (final Exception e) {
            AppEvent.trackErrorCode(SessionHelper.getUserId(), Constants.clientCode);
        }
        return null;
    }

    /**
     * Reads hashedPin by index up to each pin's length, so a hash shorter than a pin throws
     * StringIndexOutOfBoundsException.
     */
    private static boolean verifyPin(final String hashedPin) {

        //Each flag is cleared on the first mismatching character; the comparison always runs to the end.
        boolean firstPinMatches = true;
        for (int i = 0; i < decryptString(127, new byte[]{}, null, null).intern().length(); i++) {
            if (hashedPin.charAt(i) != decryptString(127, new byte[]{}, null, null).intern().charAt(i)) {
                firstPinMatches = false;
            }
        }

        boolean secondPinMatches = true;
        for (int i = 0; i < decryptString(127, new byte[]{}, null, null).intern().length(); i++) {
            if (hashedPin.charAt(i) != decryptString(127, new byte[]{}, null, null).intern().charAt(i)) {
                secondPinMatches = false;
            }
        }

        //Valid if either pin matched
        if (!secondPinMatches) {
            return firstPinMatches;
        }
        return true;
    }

    /**
     * Selects the byte-array branch of decryptString; decodeFromChars picks the char branch only
     * when this is false.
     */
    private static boolean decodeFromBytes;

    static void initState() {
        decodeFromBytes = true;
        decodeFromChars = true;
        keyTable = new char[]{};
        offset = 99;
    }

    private static char[] keyTable;
    private static int offset;
    private static boolean decodeFromChars;

    /**
     * Walks the input from its last element to its first, so the last element becomes the first
     * character. Each element, shifted by x, indexes keyTable, and offset is subtracted from the
     * entry.
     */
    private static String decryptString(int x, byte[] bytes, char[] chars, int[] ints) {
        String str;
        if (decodeFromBytes) {
            int length = bytes.length;
            char[] dec = new char[length];
            for (int counter = 0; counter < length; counter++) {
                dec[counter] = (char)((keyTable[bytes[length - 1 - counter] + x]) - offset);
            }
            str = new String(dec);
        } else if (decodeFromChars) {
            int length = chars.length;
            char[] dec = new char[length];
            // The char and int branches subtract x from each element, where the byte branch adds
            // it.
            for (int counter = 0; counter < length; counter++) {
                dec[counter] = (char)((keyTable[chars[length - 1 - counter] - x]) - offset);
            }
            str = new String(dec);
        } else {
            int length = ints.length;
            char[] dec = new char[length];
            for (int counter = 0; counter < length; counter++) {
                dec[counter] = (char)((keyTable[ints[length - 1 - counter] - x]) - offset);
            }
            str = new String(dec);
        }
        return str;
    }
}
