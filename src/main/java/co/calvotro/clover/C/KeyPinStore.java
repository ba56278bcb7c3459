/*
 * Builds, once per process, an SSLContext whose trust manager accepts only server chains that
 * verify against two certificates read from the app's assets. The constructor parses each asset as
 * a certificate, stores both in a fresh in-memory KeyStore under two aliases, builds
 * default-algorithm trust managers from it and initializes the context, while getInstance creates
 * the instance lazily. Protocol, type and alias names come from decryptString, which relies on
 * stateIndex having been set by the static initializer.
 */
package co.calvotro.clover.C;

import co.calvotro.clover.Utilities.CloverApp;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 *  Singleton holding an SSLContext whose trust store contains only the two certificates
 *  bundled in the app's assets.
 */
public class KeyPinStore {

    /**
     * Evaluated during construction before the constructor body runs, so the context exists early
     * but is only usable after the init call at the end of the constructor.
     */
    SSLContext sslContext = SSLContext.getInstance(decryptString(new char[]{}, true, 3, 210, 2).intern());

    private final String legacyCertAsset = "clover2019.crt";
    private final String currentCertAsset = "clover_certificate_new.crt";
    private final String x509Type = decryptString(new char[]{}, true, 5, 187, 3).intern();

    private final String legacyAlias = decryptString(new char[]{}, false, 4, 236, 4).intern();
    private final String currentAlias = decryptString(new char[]{}, true, 8, 234, 1).intern();

    private KeyPinStore() throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException {
        // Each stream is closed in finally so it is released even when parsing throws; a parse
        // failure propagates out of getInstance.
        InputStream caInput = new BufferedInputStream(CloverApp.getInstance().appContext.getAssets().open(legacyCertAsset));
        Certificate legacyCert;
        try {
            legacyCert = CertificateFactory.getInstance(x509Type).generateCertificate(caInput);
        } finally {
            caInput.close();
        }

        caInput = new BufferedInputStream(CloverApp.getInstance().appContext.getAssets().open(currentCertAsset));
        Certificate currentCert;
        try {
            currentCert = CertificateFactory.getInstance(x509Type).generateCertificate(caInput);
        } finally {
            caInput.close();
        }

        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with a null stream and password gives an empty store, which is required before
        // any entry can be set.
        keyStore.load(null, null);
        keyStore.setCertificateEntry(legacyAlias, legacyCert);
        keyStore.setCertificateEntry(currentAlias, currentCert);

        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);

        // Null key managers means no client certificate is offered; a null SecureRandom makes the
        // context use the default source.
        sslContext.init(null, tmf.getTrustManagers(), null);
    }

    private static KeyPinStore instance = null;

    /**
     * Synchronized so concurrent first calls build a single instance; if the constructor throws,
     * instance stays null and the next call tries again.
     */
    public static synchronized KeyPinStore getInstance() throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException {
        if (instance == null) {
            instance = new KeyPinStore();
        }
        return instance;
    }

    // Decodes an encoded string: shifts every char by tb minus stateIndex, rotates the result
    // left by lg positions and, when ec is set, reverses it.
    private static String decryptString(final char []clp, boolean ec, int dt, int tb, int lg){
        // Each char becomes clp[pi] + tb - stateIndex, wrapping within the 16-bit char range; clp
        // must hold at least dt chars.
        char[] cyp = new char[dt];
        for (int pi = 0; pi < dt; pi++) {
            cyp[pi] = ((char) ((clp[pi] + tb)));
            cyp[pi] = ((char) (cyp[pi] - stateIndex));
        }
        if(lg > 0) {
            final char []tp = new char[dt];
            System.arraycopy(cyp, 0, tp, 0, dt);
            // For dt 5, lg 2 and "abcde", the first lg chars move to the end and the rest to the
            // front, giving "cdeab".
            System.arraycopy(tp, 0, cyp, dt - lg, lg);
            System.arraycopy(tp, lg, cyp, 0, dt - lg);
        }
        char[] output = ec ? new char[dt] : cyp;
        if(ec) for (int pi = 0; pi < dt; pi++) {
            output[pi] = cyp[dt - pi - 1];
        }
        return new String(output);
    }

    static void initStateSeed(){
        stateIndex = 129;
    }

    /**
     * Set to 129 by the static block when the class initializes, which happens before any instance
     * field calls decryptString.
     */
    private static int stateIndex;
    static{
        initStateSeed();
    }
}
