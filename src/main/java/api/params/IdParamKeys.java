/*
 * Key names for ID parameters, plus a default ID of "0", held as constants on a source-retained
 * annotation.
 */
package api.params;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 参数的key值
 */
@Retention(RetentionPolicy.SOURCE)
public @interface IdParamKeys {
    String defaultId = "0";
    String houseIdKey = "house_id";
    String subdistrictIdKey = "subdistrict_id";
    String contractIdKey = "contract_id";
    String billAllIdKey = "bill_all_id";
    String ciiIdKey = "cii_id";
}
