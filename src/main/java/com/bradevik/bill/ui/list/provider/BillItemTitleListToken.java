/*
 * Gson type token whose getType() yields List<BillItemTitle>; BillItemsProvider uses it to parse
 * its asset JSON into typed title objects.
 */
package com.bradevik.bill.ui.list.provider;

import com.google.gson.reflect.TypeToken;
import com.bradevik.bill.entity.BillItemTitle;

import java.util.List;

class BillItemTitleListToken extends TypeToken<List<BillItemTitle>> {
    public final BillItemsProvider provider;

    public BillItemTitleListToken(BillItemsProvider provider) {
        super();
        this.provider = provider;
    }
}
