/*
 * Checks that PinningTrustManager refuses an expired server certificate even when that certificate
 * is pinned and its issuer is still valid. The certificates are made with Spongy Castle's
 * generator. The PinningManager is allocated without its constructor, and reflection fills its
 * private fields with both certificates and a platform trust manager over a key store that holds
 * them. checkServerTrusted must then throw a CertificateException whose cause is a
 * CertificateExpiredException.
 */
package co.calvotro.clover.MS.Network;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.TrustManagerFactory;
import javax.security.auth.x500.X500Principal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.spongycastle.x509.X509V3CertificateGenerator;

/** The pinning trust manager over a chain of self-made certificates. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class PinningTrustManagerTest {

    /**
     * Milliseconds in one day, used to place validity windows around the current time.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Makes a v3 certificate for subject, carrying the public key of keys and signed by signer
     * under the issuer name, valid from from to to in epoch milliseconds. The serial number is
     * from, so two certificates made with the same start share a serial.
     */
    private static X509Certificate certificate(String subject, KeyPair keys, String issuer, PrivateKey signer,
            long from, long to) throws Exception {
        X509V3CertificateGenerator generator = new X509V3CertificateGenerator();
        generator.setSerialNumber(BigInteger.valueOf(from));
        generator.setSubjectDN(new X500Principal(subject));
        generator.setIssuerDN(new X500Principal(issuer));
        generator.setNotBefore(new Date(from));
        generator.setNotAfter(new Date(to));
        generator.setPublicKey(keys.getPublic());
        generator.setSignatureAlgorithm("SHA256withRSA");
        return generator.generate(signer);
    }

    // The manager as its constructor leaves it, with these two pinned certificates (its own reads hidden assets).
    private static PinningManager pinning(X509Certificate primary, X509Certificate secondary) throws Exception {
        // The instance comes from allocateInstance on sun.misc.Unsafe, reached by reflection, so
        // no constructor runs. Every field stays null or 0 until set below, and this needs a JVM
        // that exposes that class.
        Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        Object allocator = unsafe.get(null);
        PinningManager manager = (PinningManager) allocator.getClass().getMethod("allocateInstance", Class.class)
                .invoke(allocator, PinningManager.class);
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null, null) initializes an empty key store; entries cannot be added before it is
        // loaded.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("primary", primary);
        keyStore.setCertificateEntry("secondary", secondary);
        // A factory of the default algorithm, initialized from this key store, treats the two
        // stored certificates as its trust anchors. getTrustManagers()[0] takes the first manager
        // it returns.
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        set(manager, "primaryCertificate", primary);
        set(manager, "secondaryCertificate", secondary);
        set(manager, "trustManager", factory.getTrustManagers()[0]);
        return manager;
    }

    /**
     * Looks the field up only on the target's own class, so a field declared in a superclass
     * throws NoSuchFieldException.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Test
    public void anExpiredServerCertificateIsRefusedBesideAValidIntermediate() throws Exception {
        KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
        // Both key pairs are fresh 2048-bit RSA keys for every run.
        rsa.initialize(2048);
        KeyPair caKeys = rsa.generateKeyPair();
        KeyPair serverKeys = rsa.generateKeyPair();
        long now = System.currentTimeMillis();
        // The intermediate is self-signed, with the same keys and the same name as subject and
        // issuer. It is valid from one day ago to 365 days ahead.
        X509Certificate intermediate = certificate("CN=Intermediate", caKeys, "CN=Intermediate", caKeys.getPrivate(),
                now - DAY, now + 365 * DAY);
        // The server certificate is signed by the intermediate's key and names it as issuer. It
        // runs from 30 days ago to 1 day ago, so at now it expired one day earlier.
        X509Certificate server = certificate("CN=Server", serverKeys, "CN=Intermediate", caKeys.getPrivate(),
                now - 30 * DAY, now - DAY);
        // Both certificates of the chain are pinned, which leaves expiry as the only reason for
        // refusal this test sets up.
        PinningTrustManager trustManager = new PinningTrustManager(pinning(server, intermediate));

        CertificateException refused = assertThrows(CertificateException.class,
                () -> trustManager.checkServerTrusted(new X509Certificate[] {server, intermediate}, "RSA"));
        // A CertificateException with any other cause, such as a failed chain check, fails here.
        assertTrue(refused.getCause() instanceof CertificateExpiredException);
    }
}
