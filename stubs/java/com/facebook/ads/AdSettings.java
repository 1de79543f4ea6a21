// Stand-in for the Audience Network SDK's settings: there are no test devices to register.
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
    }
}
