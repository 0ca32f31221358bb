/*
 * Ties a MesageContact view to the shared base presenter through its constructor. Its list,
 * single-item and page entry points accept their arguments and return without sending requests or
 * touching the view.
 */
package com.telrotro.wixhapp.presenter.notice;

import com.telrotro.core.base.mvpbase.baseImpl.BasePresenterImpl;
import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.contact.notice.MesageCategoryContact;

public class MessageCategoryPresenter extends BasePresenterImpl<MesageCategoryContact.view> implements MesageCategoryContact.presenter {

    public MessageCategoryPresenter(MesageCategoryContact.view view) {
        super(view);
    }

    @Override
    public void getListData(Dto<String, Object> dto) {

    }

    @Override
    public void getById(Long id) {

    }

    @Override
    public void getPageData(Dto<String, Object> dto, int pageNum) {

    }

}
