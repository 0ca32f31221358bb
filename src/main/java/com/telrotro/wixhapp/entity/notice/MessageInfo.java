/*
 * A read-only system notice with a title, a description and a creation time.
 */
package com.telrotro.wixhapp.entity.notice;

import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;

/**
 * A system notice.
 */
public class MessageInfo extends BaseEntity {
    private String articleTitle;
    private String articleDesc;
    /**
     * createTime is kept as the string received, not as a parsed date.
     */
    private String createTime;

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleDesc() {
        return articleDesc;
    }

    public String getCreateTime() {
        return createTime;
    }
}
