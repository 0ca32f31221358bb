/*
 * Groups a view contract typed to MessageInfo with a presenter contract; neither adds members to
 * the base interfaces.
 */
package com.telrotro.wixhapp.contact.notice;

import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.BaseView;
import com.telrotro.wixhapp.entity.notice.MessageInfo;

public interface MesageContact {

    interface view extends BaseView<MessageInfo> {
    }

    interface presenter extends BasePresenter {
    }

}
