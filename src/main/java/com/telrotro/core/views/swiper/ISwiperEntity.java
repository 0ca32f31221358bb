/*
 * Contract for swiper grid items: an image to load and a title to show.
 */
package com.telrotro.core.views.swiper;

public interface ISwiperEntity{
    String getItemImage();

    String getItemTitle();
}
