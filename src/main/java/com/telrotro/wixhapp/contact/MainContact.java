package com.telrotro.wixhapp.contact;

import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.BaseView;
import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;

/**
 * Contract of the main screen: no data beyond the base members.
 */
public interface MainContact {

    interface view extends BaseView<BaseEntity> {
    }

    interface presenter extends BasePresenter {
    }
}
