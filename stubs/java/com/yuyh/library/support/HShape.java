// Stand-in for the HShape annotation of the com.yuyh guide-view library, which no registry serves.
package com.yuyh.library.support;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HShape {
}
