package com.telrotro.core.base.mvpbase;

import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;

import java.util.List;

/**
 * What every screen offers its presenter: the loaded data, the end of a refresh and the messages.
 */
public interface BaseView<T extends BaseEntity> {

    void setListData(List<T> list);

    void setEntity(T entity);

    void refreshComplete(boolean hasMore);

    void showToast(String msg);

    void showErrorDialog(String msg);

    void showLoading(String msg);

    void hideLoading();
}
