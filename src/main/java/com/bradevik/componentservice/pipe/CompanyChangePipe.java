/*
 * Listener contract announcing a company switch or a house-number mode change, each passing
 * possibly null company data.
 */
package com.bradevik.componentservice.pipe;

import androidx.annotation.Nullable;

import com.bradevik.componentservice.entity.CompanyData;

/**
 * 公司切换
 */
public interface CompanyChangePipe {

    void onCompanyChange(@Nullable CompanyData companyData);

    void onHouseNumberChange(@Nullable CompanyData companyData);
}
