/*
 * Implements MainContact.presenter with getById, getListData and getPageData all left with empty
 * bodies; the constructor only passes the view to BasePresenterImpl, so this presenter sends no
 * requests.
 */
package com.telrotro.wixhapp.presenter;

import com.telrotro.core.base.mvpbase.baseImpl.BasePresenterImpl;
import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.contact.MainContact;

public class MainPresenter extends BasePresenterImpl<MainContact.view> implements MainContact.presenter {
    public MainPresenter(MainContact.view view) {
        super(view);
    }

    @Override
    public void getById(Long id) {

    }

    @Override
    public void getListData(Dto<String, Object> para) {

    }

    @Override
    public void getPageData(Dto<String, Object> para, int pageIndex) {

    }
}
