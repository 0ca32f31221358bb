/*
 * Meets the search-result contract with a presenter whose list, page and id methods are all empty,
 * so calls from the view start no request and trigger no view callback.
 */
package com.telrotro.wixhapp.presenter.goods;

import com.telrotro.core.base.mvpbase.baseImpl.BasePresenterImpl;
import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.contact.goods.SearchResultContact;

public class SearchResultPresenter extends BasePresenterImpl<SearchResultContact.view> implements SearchResultContact.presenter {

    public SearchResultPresenter(SearchResultContact.view view) {
        super(view);
    }

    @Override
    public void getListData(Dto<String, Object> dto) {

    }

    @Override
    public void getPageData(Dto<String, Object> dto, int page) {

    }

    @Override
    public void getById(Long id) {

    }
}
