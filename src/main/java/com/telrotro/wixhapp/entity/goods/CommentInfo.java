/*
 * One user comment on goods, with the author's name, avatar, text and photos, each both readable
 * and settable.
 */
package com.telrotro.wixhapp.entity.goods;

import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;

/**
 * A comment on a goods item; images holds photo URLs separated by ';'.
 */
public class CommentInfo extends BaseEntity {
    private String customerName;
    private String headImage;
    private String content;
    /**
     * images is one joined string, so photos a.jpg and b.jpg arrive as "a.jpg;b.jpg" and must be
     * split on ';' before they can be shown.
     */
    private String images;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
