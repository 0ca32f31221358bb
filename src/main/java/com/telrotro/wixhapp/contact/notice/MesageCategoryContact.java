/*
 * Groups a view contract typed to MessageCategory with a presenter contract; both add nothing
 * beyond the core base interfaces.
 */
package com.telrotro.wixhapp.contact.notice;

import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.BaseView;
import com.telrotro.wixhapp.entity.notice.MessageCategory;

public interface MesageCategoryContact {

    interface view extends BaseView<MessageCategory> {
    }

    interface presenter extends BasePresenter {
    }
}
