/*
 * Finds a company entry by id in a list, and writes a company label into a TextView from the
 * current company's name plus one of two house-number strings.
 */
package com.bradevik.componentservice.util;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bradevik.basic.utils.AppUtils;
import com.bradevik.componentservice.entity.ComListEntity;
import com.bradevik.componentservice.entity.CompanyData;

import java.util.ArrayList;

public class CompanyTextUtils {
    @Nullable
    public static ComListEntity findCompany(ArrayList<ComListEntity> coList, String coId) {
        // A null or empty list returns null; otherwise the first entry whose id matches wins, and
        // TextUtils.equals lets a null coId match an entry whose id is null.
        if (!AppUtils.isCollectionNotEmpty(coList)) {
            return null;
        }
        for (ComListEntity comListEntity : coList) {
            if (TextUtils.equals(comListEntity.getCoId(), coId)) {
                return comListEntity;
            }
        }
        return null;
    }

    public static void setCompanyText(TextView textView, CompanyData companyData) {
        if (textView == null) {
            return;
        }
        // Null data clears any earlier label rather than leaving it shown.
        if (companyData == null) {
            textView.setText(null);
            return;
        }
        String company = "";
        ComListEntity coData = companyData.getCurrentCompany();
        if (coData != null) {
            company = coData.getCoName();
        }
        // Type 1 appends the Tao number and any other type the Jian number; a null number appends
        // nothing, so a company named "A" with no number shows just "A".
        if (companyData.getHouseNumberType() != 1) {
            textView.setText(String.format("%s%s", company, companyData.getHouseNumberJian() != null ? companyData.getHouseNumberJian() : ""));
        } else {
            textView.setText(String.format("%s%s", company, companyData.getHouseNumberTao() != null ? companyData.getHouseNumberTao() : ""));
        }
    }
}
