package com.telrotro.wixhapp.entity.goods;

import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;

/**
 * A case (past work) shown for a goods item; isLove is 1 when it is a favourite.
 */
public class GoodsCase extends BaseEntity {
    private String caseImgrl;
    private String caseTitle;
    private Integer isLove;

    public String getCaseImgrl() {
        return caseImgrl;
    }

    public String getCaseTitle() {
        return caseTitle;
    }

    public Integer getIsLove() {
        return isLove;
    }
}
