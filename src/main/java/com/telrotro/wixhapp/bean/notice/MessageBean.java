/*
 * Reply holding one page of notices in pageData, which is an empty list until filled.
 */
package com.telrotro.wixhapp.bean.notice;

import com.telrotro.core.base.mvpbase.baseImpl.BaseBean;
import com.telrotro.wixhapp.entity.notice.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply carrying a page of notices.
 */
public class MessageBean extends BaseBean {
    private List<MessageInfo> pageData = new ArrayList<>();

    public List<MessageInfo> getPageData() {
        return pageData;
    }
}
