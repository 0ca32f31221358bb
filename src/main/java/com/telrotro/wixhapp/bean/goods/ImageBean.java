/*
 * Reply holding image entries in listData, which is an empty list until filled.
 */
package com.telrotro.wixhapp.bean.goods;

import com.telrotro.core.base.mvpbase.baseImpl.BaseBean;
import com.telrotro.wixhapp.entity.goods.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply carrying image URLs.
 */
public class ImageBean extends BaseBean {
    private List<ImageInfo> listData = new ArrayList<>();

    public List<ImageInfo> getListData() {
        return listData;
    }
}
