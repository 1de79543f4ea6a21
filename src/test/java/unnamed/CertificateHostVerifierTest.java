/*
 * Tests host-name matching against one self-signed X.509 certificate decoded from base64 DER.
 * verify takes a host and an SSLSession. session() builds that session as a dynamic proxy where
 * any method returns the single peer certificate, or throws SSLPeerUnverifiedException when the
 * peer is null. The other tests call verifyHostname and matchDnsPattern directly.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import org.junit.Test;

public class CertificateHostVerifierTest {
    // CN=host.example.net; DNS: *.Example.com, www.test.org., 10.0.0.2, 1.2.3.256, fe80::1,
    // 1:2:3:4:5:6:7:8:9; IP: 10.0.0.1, 2001:db8::1
    private static final String CERT = "MIICATCCAaegAwIBAgIUcHvhxD423sg71/fpAzPaBYThON4wCgYIKoZIzj0EAwIwGzEZMBcGA1UEAwwQaG9zdC5leGFtcGxlLm5ldDAgFw0yNjEyMTgxMjI3NDZaGA8yMTI2MTEyNDEyMjc0NlowGzEZMBcGA1UEAwwQaG9zdC5leGFtcGxlLm5ldDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABMJk/nAIkLDXwI2QA8biSTvmeHQ+ukB3MzKDqXxRJMgLnFNidBwBwCZr3Jky3X2jstex9X0BtRupqCFWVLI/XVejgcYwgcMwHQYDVR0OBBYEFKITyeBv1y8XZxpHJZnTvZq4M26+MB8GA1UdIwQYMBaAFKITyeBv1y8XZxpHJZnTvZq4M26+MA8GA1UdEwEB/wQFMAMBAf8wcAYDVR0RBGkwZ4INKi5FeGFtcGxlLmNvbYINd3d3LnRlc3Qub3JnLoIIMTAuMC4wLjKCCTEuMi4zLjI1NoIHZmU4MDo6MYIRMToyOjM6NDo1OjY6Nzo4OjmHBAoAAAGHECABDbgAAAAAAAAAAAAAAAEwCgYIKoZIzj0EAwIDSAAwRQIhAKdLpzl8Zf9j11F/AIgz8+Yxa0GSRTjz85AoACeWMN7PAiB4UAamvF7w7g+3jhHmJjYspNd2F08vcOc7+Df0nWMZbA==";
    private final CertificateHostVerifier verifier = CertificateHostVerifier.INSTANCE;
    private final X509Certificate cert;

    public CertificateHostVerifierTest() throws Exception {
        // The certificate is parsed in the constructor, and JUnit builds a new instance for each
        // test, so every test parses its own copy.
        cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(CERT)));
    }

    private boolean matches(String host) {
        return verifier.verifyHostname(host, cert);
    }

    private static SSLSession session(final Certificate peer) {
        // The handler ignores which method is called, so only getPeerCertificates gives a sensible
        // answer.
        return (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(), new Class[]{SSLSession.class},
                (proxy, method, args) -> {
                    if (peer == null) throw new SSLPeerUnverifiedException("not verified");
                    return new Certificate[]{peer};
                });
    }

    @Test
    public void verifyChecksThePeerCertificateAgainstItsAltNames() {
        assertTrue(verifier.verify("a.example.com", session(cert)));
        // The CN alone does not match: this name is in no alternative name here, and verify
        // rejects it.
        assertFalse(verifier.verify("host.example.net", session(cert)));
        // A session whose peer is not verified makes verify return false instead of passing the
        // exception on.
        assertFalse(verifier.verify("a.example.com", session(null)));
    }

    @Test
    public void ipLiteralsMatchOnlyIpNamesAndOtherHostsOnlyDnsNames() {
        assertTrue(matches("10.0.0.1"));
        assertFalse(matches("10.0.0.2"));
        assertTrue(matches("1.2.3.256"));
        String ipv6 = CertificateHostVerifier.getSubjectAltNames(cert).get(1);
        // The entry is first checked to contain a colon. Its uppercase form must still match, so
        // IPv6 text compares without regard to case.
        assertTrue(ipv6.contains(":") && matches(ipv6.toUpperCase()));
        assertFalse(matches("fe80::1"));
        // fe80::1 is listed only as a DNS name, so as an IP literal it fails. Nine colon groups
        // are not valid IPv6, so 1:2:3:4:5:6:7:8:9 is treated as a host name and matches the DNS
        // entry.
        assertTrue(matches("1:2:3:4:5:6:7:8:9"));
        assertFalse(matches("10.0.0.3"));
    }

    @Test
    public void wildcardCoversOnlyOneLeadingLabel() {
        assertTrue(matches("a.example.com"));
        // The wildcard stands for exactly one label: "a.b" is two labels and the bare domain has
        // none.
        assertFalse(matches("a.b.example.com"));
        assertFalse(matches("example.com"));
        // A wildcard inside a label, two wildcards, and a lone wildcard over a single label are
        // all refused.
        assertFalse(verifier.matchDnsPattern("ab.example.com", "a*.example.com"));
        assertFalse(verifier.matchDnsPattern("a.b.com", "*.*.com"));
        assertFalse(verifier.matchDnsPattern("com", "*"));
    }

    @Test
    public void caseAndOneTrailingDotAreIgnored() {
        assertTrue(matches("A.EXAMPLE.COM"));
        assertTrue(matches("a.example.com."));
        assertTrue(matches("www.test.org"));
        assertTrue(matches("WWW.test.org."));
        assertFalse(matches("www.test.org.."));
        assertFalse(matches(".www.test.org"));
    }
}
