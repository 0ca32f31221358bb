/*
 * Defaults for page count, rows per page and items per row.
 */
package com.telrotro.core.views.swiper;

public class SwiperConfig {
    public static final int DEFAULT_TOTAL_PAGE = 1;
    public static final int DEFAULT_TOTAL_ROW = 2;
    public static final int DEFAULT_COUNT_PER_ROW = 5;
}
