/*
 * Reply holding one shop's details; companyInfo stays null until filled.
 */
package com.telrotro.wixhapp.bean.core;

import com.telrotro.core.base.mvpbase.baseImpl.BaseBean;
import com.telrotro.wixhapp.entity.core.CompanyInfo;

/**
 * Reply carrying a shop.
 */
public class CompanyBean extends BaseBean {
    private CompanyInfo companyInfo;

    public CompanyInfo getCompanyInfo() {
        return companyInfo;
    }
}
