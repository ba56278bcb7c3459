package com.galrivia.certificatetransparency;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

/**
 * Builds a hostname verifier that adds a certificate-transparency check to a delegate verifier:
 * for the included hosts, the server's certificate must carry signed certificate timestamps
 * (RFC 6962, section 3.3). The timestamps' signatures are not checked against a log list.
 */
public class CTHostnameVerifierBuilder {

  /** X.509v3 extension holding the certificate's embedded SCT list. */
  private static final String SCT_LIST_OID = "1.3.6.1.4.1.11129.2.4.2";

  private final HostnameVerifier delegate;
  private final Set<String> includeHosts = new LinkedHashSet<>();

  public CTHostnameVerifierBuilder(HostnameVerifier delegate) {
    this.delegate = delegate;
  }

  /**
   * Checks the given host; a pattern "*.example.com" covers every subdomain of example.com.
   */
  public CTHostnameVerifierBuilder includeHost(String pattern) {
    // Patterns are stored lower-cased; host matching lower-cases the host too, so case never
    // matters.
    includeHosts.add(pattern.toLowerCase(Locale.ROOT));
    return this;
  }

  public HostnameVerifier build() {
    final HostnameVerifier delegate = this.delegate;
    // Copied here, so hosts added after build() do not change a verifier already built.
    final Set<String> hosts = new LinkedHashSet<>(includeHosts);
    return new HostnameVerifier() {
      @Override
      public boolean verify(String host, SSLSession session) {
        // The delegate runs first: the transparency check can only narrow what the delegate
        // accepts.
        if (!delegate.verify(host, session)) {
          return false;
        }
        // Hosts not listed pass on the delegate's answer alone.
        if (!isIncluded(hosts, host)) {
          return true;
        }
        Certificate[] chain;
        try {
          // A peer that was never verified has no chain to check, so it is rejected.
          chain = session.getPeerCertificates();
        } catch (SSLPeerUnverifiedException e) {
          return false;
        }
        // chain[0] is the server's own certificate; an empty chain or a non-X.509 certificate is
        // rejected.
        return chain.length > 0
            && chain[0] instanceof X509Certificate
            && countEmbeddedScts((X509Certificate) chain[0]) > 0;
      }
    };
  }

  /**
   * A null host never matches.
   */
  static boolean isIncluded(Set<String> hosts, String host) {
    if (host == null) {
      return false;
    }
    String name = host.toLowerCase(Locale.ROOT);
    for (String pattern : hosts) {
      if (pattern.startsWith("*.")) {
        // The suffix keeps its dot: "*.example.com" gives ".example.com", so "badexample.com" does
        // not match.
        String suffix = pattern.substring(1);
        // The length check stops ".example.com" itself from matching; "a.example.com" matches, and
        // "example.com" does not.
        if (name.endsWith(suffix) && name.length() > suffix.length()) {
          return true;
        }
      } else if (pattern.equals(name)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Counts the version-1 SCTs in the certificate's SCT list extension: the extension value is a
   * DER OCTET STRING holding an OCTET STRING, whose content is a TLS list (2-byte length) of
   * SCTs, each with a 2-byte length. Returns 0 when the extension is missing or malformed.
   */
  static int countEmbeddedScts(X509Certificate certificate) {
    byte[] value = certificate.getExtensionValue(SCT_LIST_OID);
    if (value == null) {
      return 0;
    }
    byte[] inner = derOctetString(value);
    byte[] list = inner == null ? null : derOctetString(inner);
    if (list == null || list.length < 2) {
      return 0;
    }
    // Big-endian 2-byte length covering the rest of the list, e.g. 120 bytes in all gives a header
    // of 118.
    int listLength = ((list[0] & 0xff) << 8) | (list[1] & 0xff);
    if (listLength != list.length - 2) {
      return 0;
    }
    int count = 0;
    int position = 2;
    while (position < list.length) {
      if (position + 2 > list.length) {
        return 0;
      }
      int sctLength = ((list[position] & 0xff) << 8) | (list[position + 1] & 0xff);
      position += 2;
      // A zero-length SCT or one running past the end makes the whole list count as malformed.
      if (sctLength == 0 || position + sctLength > list.length) {
        return 0;
      }
      // The first byte is the SCT version; 0 is version 1. Other versions are skipped, not treated
      // as errors.
      if (list[position] == 0) {
        count++;
      }
      position += sctLength;
    }
    return count;
  }

  /** The content of a DER OCTET STRING, or null when the bytes are not exactly one. */
  private static byte[] derOctetString(byte[] der) {
    // 0x04 is the DER OCTET STRING tag.
    if (der.length < 2 || der[0] != 0x04) {
      return null;
    }
    int length = der[1] & 0xff;
    int offset = 2;
    // Long form: the low seven bits give how many length bytes follow, e.g. 0x82 0x01 0x2C means
    // 300.
    if (length > 0x7f) {
      int lengthBytes = length & 0x7f;
      // At most three length bytes keeps the length below 2^24, so the int cannot overflow.
      if (lengthBytes == 0 || lengthBytes > 3 || der.length < 2 + lengthBytes) {
        return null;
      }
      length = 0;
      for (int i = 0; i < lengthBytes; i++) {
        length = (length << 8) | (der[2 + i] & 0xff);
      }
      offset += lengthBytes;
    }
    // Trailing bytes or too few content bytes both reject the input.
    if (offset + length != der.length) {
      return null;
    }
    byte[] content = new byte[length];
    System.arraycopy(der, offset, content, 0, length);
    return content;
  }
}
