/*
 * Pairs the order comment screen's view with its presenter. Each uploadImage call reports its
 * image URL through afterUploadImage, and doComment reports completion through afterComment.
 */
package com.telrotro.wixhapp.contact.goods;

import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.BaseView;
import com.telrotro.wixhapp.entity.core.UploadImage;
import com.telrotro.wixhapp.entity.goods.CommentInfo;

/**
 * Contract of the order comment screen: photo uploads and the comment.
 */
public interface CommentContact {

    interface view extends BaseView<CommentInfo> {
        void afterComment();

        void afterUploadImage(String imageUrl);
    }

    interface presenter extends BasePresenter {
        /**
         * Pictures and tags are each passed as a single string, not as lists.
         */
        void doComment(Long orderId, String content, Integer level, Integer star, String picture, String tags);

        void uploadImage(UploadImage uploadImage);
    }
}
