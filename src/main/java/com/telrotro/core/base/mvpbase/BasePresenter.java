package com.telrotro.core.base.mvpbase;

import com.telrotro.core.ccl.Dto;

/**
 * The loaders every presenter offers its screen.
 */
public interface BasePresenter {

    void getById(Long id);

    void getListData(Dto<String, Object> dto);

    void getPageData(Dto<String, Object> dto, int pageNum);

    /** Drops the view and disposes the running requests; the screen calls it when it is destroyed. */
    void detachView();
}
