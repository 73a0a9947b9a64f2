/*
 * Flat row model for a multi-type list adapter: nullable string fields plus an optional type,
 * which getItemType maps to the adapter's view type.
 */
package app.bill3

import com.chad.library.adapter.base.entity.MultiItemEntity

class BillItem : MultiItemEntity{

    var title: String?=null
    var subtitle: String?=null
    var content: String?=null
    var remark: String?=null
    var label: String?=null
    var code: String?=null
    var value: String?=null
    var type: Int?=null
    var extra: String?=null

    // type 1 uses layout 0, anything else (including unset) uses layout 1
    override fun getItemType(): Int {
       var type = this.type
        // The local copy lets the nullable var be smart-cast; for example, type 2 or null gives 1.
        if (type!=null&& 1 ==type){
            return  0
        }else{
            return  1
        }
    }

}
