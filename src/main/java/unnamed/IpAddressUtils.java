/*
 * Tells whether a host string is a dotted IPv4 literal or an IPv6 literal. For IPv6 it counts the
 * colon-separated groups on each side of at most one double colon.
 */
package unnamed;

import java.util.regex.Pattern;

public final class IpAddressUtils {
    private static final Pattern IPV4 = Pattern.compile("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
    private static final Pattern HEX_GROUP = Pattern.compile("[0-9a-fA-F]{1,4}");

    private IpAddressUtils() {
    }

    public static boolean isIpAddress(String host) {
        return host != null && (IPV4.matcher(host).matches() || isIpv6Address(host));
    }

    private static boolean isIpv6Address(String host) {
        // A second "::" rejects the address. ":::" is rejected too, because its first and last
        // matches start at different positions.
        int gap = host.indexOf("::");
        if (gap != host.lastIndexOf("::")) {
            return false;
        }
        int head = countGroups(gap < 0 ? host : host.substring(0, gap), gap < 0);
        int tail = gap < 0 ? 0 : countGroups(host.substring(gap + 2), true);
        if (head < 0 || tail < 0) {
            return false;
        }
        // Without a gap, all eight groups must be present. With a gap, the gap stands for at least
        // one group, so "::1" counts 0+1, which is at most 7.
        return gap < 0 ? head == 8 : head + tail <= 7;
    }

    // An IPv4 literal may end the address and stands for two groups.
    private static int countGroups(String part, boolean endsAddress) {
        if (part.isEmpty()) {
            return 0;
        }
        // Limit -1 keeps trailing empty parts, so "1:" produces an empty group that fails the hex
        // check and makes the method return -1.
        String[] groups = part.split(":", -1);
        int count = 0;
        for (int i = 0; i < groups.length; i++) {
            if (endsAddress && i == groups.length - 1 && IPV4.matcher(groups[i]).matches()) {
                count += 2;
            } else if (HEX_GROUP.matcher(groups[i]).matches()) {
                count++;
            } else {
                return -1;
            }
        }
        return count;
    }
}
