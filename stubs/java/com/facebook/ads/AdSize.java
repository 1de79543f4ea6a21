// Stand-in for the Audience Network SDK's banner size.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
