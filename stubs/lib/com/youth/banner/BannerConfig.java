// Stand-in for youth Banner 1.4 (not served by any registry here): banner indicator styles.
package com.youth.banner;

public class BannerConfig {

    /** A row of dots, the current one white. */
    public static final int CIRCLE_INDICATOR = 1;
    /** "current/total" at the bottom right. */
    public static final int NUM_INDICATOR = 2;
}
