/*
 * Reply holding one page of comments in pageData, which starts as an empty list instead of null.
 */
package com.telrotro.wixhapp.bean.core;

import com.telrotro.core.base.mvpbase.baseImpl.BaseBean;
import com.telrotro.wixhapp.entity.goods.CommentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply carrying a page of comments.
 */
public class CommentBean extends BaseBean {
    private List<CommentInfo> pageData = new ArrayList<>();

    public List<CommentInfo> getPageData() {
        return pageData;
    }
}
