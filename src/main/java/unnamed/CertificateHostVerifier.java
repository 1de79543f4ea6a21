/*
 * Decides whether a TLS peer's certificate matches the host being connected to. verify takes the
 * first certificate from the session and passes it to verifyHostname. IP-address hosts get a text
 * match against IP subject alternative names; other hosts get a DNS match in which a name may open
 * with one wildcard label. Only subject alternative names are read, never the subject's common
 * name.
 */
package unnamed;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

/**
 * Holds no state, so the single shared INSTANCE is enough, and the private constructor keeps it
 * the only one.
 */
public final class CertificateHostVerifier implements HostnameVerifier {
    private CertificateHostVerifier() {
    }

    public static final CertificateHostVerifier INSTANCE = new CertificateHostVerifier();

    /**
     * IP-address names (GeneralName tag 7) come first, then DNS names (tag 2); the certificate's
     * alternative names are read twice, once per tag.
     */
    public static List<String> getSubjectAltNames(X509Certificate certificate) {
        List subjectAltNames = getSubjectAltNamesOfType(certificate, 7);
        List dnsSubjectAltNames = getSubjectAltNamesOfType(certificate, 2);
        List<String> altNames = new ArrayList(subjectAltNames.size() + dnsSubjectAltNames.size());
        altNames.addAll(subjectAltNames);
        altNames.addAll(dnsSubjectAltNames);
        return altNames;
    }

    /**
     * Each entry is a list holding the tag, then the value. Entries that are too short, have a
     * null tag or value, or carry another tag are skipped. A certificate without the extension, or
     * one that fails to parse, yields an empty list, so callers see no match rather than an
     * exception.
     */
    private static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        List<String> result = new ArrayList();
        try {
            Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (List<?> subjectAltName : subjectAltNames) {
                if (subjectAltName != null && subjectAltName.size() >= 2) {
                    Integer altNameType = (Integer) subjectAltName.get(0);
                    if (altNameType != null) {
                        if (altNameType.intValue() == type) {
                            String altName = (String) subjectAltName.get(1);
                            if (altName != null) {
                                result.add(altName);
                            }
                        }
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
        }
        return Collections.emptyList();
    }

    private boolean verifyIpAddress(String ipAddress, X509Certificate certificate) {
        List<String> subjectAltNames = getSubjectAltNamesOfType(certificate, 7);
        int count = subjectAltNames.size();
        for (int i = 0; i < count; i++) {
            if (ipAddress.equalsIgnoreCase((String) subjectAltNames.get(i))) {
                return true;
            }
        }
        return false;
    }

    private boolean verifyDnsName(String hostName, X509Certificate certificate) {
        String lowerCaseHostName = hostName.toLowerCase(Locale.US);
        for (String altName : getSubjectAltNamesOfType(certificate, 2)) {
            if (matchDnsPattern(lowerCaseHostName, altName)) {
                return true;
            }
        }
        return false;
    }

    public boolean matchDnsPattern(String hostName, String pattern) {
        if (hostName == null || hostName.length() == 0 || hostName.startsWith(".") || hostName.endsWith("..")) {
            return false;
        }
        if (pattern == null || pattern.length() == 0 || pattern.startsWith(".") || pattern.endsWith("..")) {
            return false;
        }
        // Both sides get a trailing dot, so "a.com" and "a.com." compare equal; the host must
        // already be lower case, since only the pattern is lower-cased.
        if (!hostName.endsWith(".")) {
            hostName = hostName + '.';
        }
        if (!pattern.endsWith(".")) {
            pattern = pattern + '.';
        }
        pattern = pattern.toLowerCase(Locale.US);
        if (!pattern.contains("*")) {
            return hostName.equals(pattern);
        }
        // Only a leading "*." is allowed, and indexOf with 42 (the code of '*') from index 1
        // rejects a second wildcard. A host shorter than the pattern leaves the wildcard nothing
        // to cover, so "b.com." fails against "*.b.com.".
        if (!pattern.startsWith("*.") || pattern.indexOf(42, 1) != -1 || hostName.length() < pattern.length()) {
            return false;
        }
        if ("*.".equals(pattern)) {
            return false;
        }
        String suffix = pattern.substring(1);
        if (!hostName.endsWith(suffix)) {
            return false;
        }
        // The wildcard may only cover a single label
        int suffixStartIndexInHostName = hostName.length() - suffix.length();
        // Example: host "a.b.com." with suffix ".b.com." has the suffix start at 1, and no dot
        // (code 46) comes before it, so it matches. For "x.a.b.com." the suffix starts at 3 with a
        // dot at 1, so it fails.
        if (suffixStartIndexInHostName <= 0 || hostName.lastIndexOf(46, suffixStartIndexInHostName - 1) == -1) {
            return true;
        }
        return false;
    }

    public boolean verifyHostname(String hostname, X509Certificate certificate) {
        if (IpAddressUtils.isIpAddress(hostname)) {
            return verifyIpAddress(hostname, certificate);
        }
        return verifyDnsName(hostname, certificate);
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        try {
            // Only the peer's own certificate, the first in the array, is checked; an unverified
            // peer raises SSLException and the host is rejected.
            return verifyHostname(hostname, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException e) {
            return false;
        }
    }
}
