/*
 * A shop's name, logo and two rating levels, exposed through getters only.
 */
package com.telrotro.wixhapp.entity.core;

import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;

/**
 * A shop: name, logo and its two rating levels.
 */
public class CompanyInfo extends BaseEntity {
    private String companyName;
    private String companyLogo;
    /**
     * Both ratings are boxed Doubles and stay null when no value was given, so callers must check
     * them before unboxing.
     */
    private Double serviceLevel;
    private Double descriptionEvaluationLevel;

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public Double getServiceLevel() {
        return serviceLevel;
    }

    public Double getDescriptionEvaluationLevel() {
        return descriptionEvaluationLevel;
    }
}
